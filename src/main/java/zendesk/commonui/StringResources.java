/*
 * Holds a flat table of named int constants with no logic of its own; other code reads them by
 * name. Most fields are constant variables initialised in place, so javac copies their values into
 * each class that reads them, and a change here reaches those readers only when they are
 * recompiled. The four zui_attachment_indicator fields are blank finals assigned in the static
 * block instead, so readers load them at run time, and the first such read triggers this class's
 * initialization.
 */
package zendesk.commonui;

/**
 * Declared final so it cannot be subclassed. With no constructor declared, Java still supplies a
 * public no-argument one, but an instance carries no state because every field is static.
 */
public final class StringResources {
    public static final int abc_action_bar_home_description = 2131951681;
    public static final int abc_action_bar_up_description = 2131951682;
    public static final int abc_action_menu_overflow_description = 2131951683;
    public static final int abc_action_mode_done = 2131951684;
    public static final int abc_activity_chooser_view_see_all = 2131951685;
    public static final int abc_activitychooserview_choose_application = 2131951686;
    public static final int abc_capital_off = 2131951687;
    public static final int abc_capital_on = 2131951688;
    public static final int abc_menu_alt_shortcut_label = 2131951689;
    public static final int abc_menu_ctrl_shortcut_label = 2131951690;
    public static final int abc_menu_delete_shortcut_label = 2131951691;
    public static final int abc_menu_enter_shortcut_label = 2131951692;
    public static final int abc_menu_function_shortcut_label = 2131951693;
    public static final int abc_menu_meta_shortcut_label = 2131951694;
    public static final int abc_menu_shift_shortcut_label = 2131951695;
    public static final int abc_menu_space_shortcut_label = 2131951696;
    public static final int abc_menu_sym_shortcut_label = 2131951697;
    public static final int abc_prepend_shortcut_label = 2131951698;
    public static final int abc_search_hint = 2131951699;
    public static final int abc_searchview_description_clear = 2131951700;
    public static final int abc_searchview_description_query = 2131951701;
    public static final int abc_searchview_description_search = 2131951702;
    public static final int abc_searchview_description_submit = 2131951703;
    public static final int abc_searchview_description_voice = 2131951704;
    public static final int abc_shareactionprovider_share_with = 2131951705;
    public static final int abc_shareactionprovider_share_with_application = 2131951706;
    public static final int abc_toolbar_collapse_description = 2131951707;
    /**
     * Each value is distinct from every other field here. The values mostly rise with the
     * alphabetical order of the names but have gaps: abc_toolbar_collapse_description holds
     * 2131951707, and this field jumps to 2131952035.
     */
    public static final int appbar_scrolling_view_behavior = 2131952035;
    public static final int belvedere_dialog_camera = 2131952068;
    public static final int belvedere_dialog_gallery = 2131952069;
    public static final int belvedere_fam_desc_collapse_fam = 2131952070;
    public static final int belvedere_fam_desc_expand_fam = 2131952071;
    public static final int belvedere_fam_desc_open_gallery = 2131952072;
    public static final int belvedere_fam_desc_open_google_photos = 2131952073;
    public static final int belvedere_image_stream_file_too_large = 2131952074;
    public static final int belvedere_image_stream_title = 2131952075;
    public static final int belvedere_image_stream_unknown_app = 2131952076;
    public static final int belvedere_permissions_denied = 2131952077;
    public static final int belvedere_sdk_fpa_suffix_v2 = 2131952078;
    public static final int belvedere_stream_item_camera_tile_desc = 2131952079;
    public static final int belvedere_stream_item_select_file_desc = 2131952080;
    public static final int belvedere_stream_item_select_image_desc = 2131952081;
    public static final int belvedere_stream_item_unselect_file_desc = 2131952082;
    public static final int belvedere_stream_item_unselect_image_desc = 2131952083;
    public static final int belvedere_toolbar_desc_collapse = 2131952084;
    public static final int bottom_sheet_behavior = 2131952089;
    public static final int character_counter_content_description = 2131952114;
    public static final int character_counter_pattern = 2131952116;
    public static final int fab_transformation_scrim_behavior = 2131952269;
    public static final int fab_transformation_sheet_behavior = 2131952270;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952350;
    public static final int mtrl_chip_close_icon_content_description = 2131952422;
    public static final int password_toggle_content_description = 2131952540;
    public static final int path_password_eye = 2131952541;
    public static final int path_password_eye_mask_strike_through = 2131952542;
    public static final int path_password_eye_mask_visible = 2131952543;
    public static final int path_password_strike_through = 2131952544;
    public static final int search_menu_title = 2131952725;
    public static final int status_bar_notification_info_overflow = 2131952786;
    /**
     * Declared without an initializer, so this field and the next three are blank finals. The
     * compiler requires the static block to assign each of them exactly once, and a missing or
     * repeated assignment fails compilation. Because they are not compile-time constants, they
     * cannot serve as switch case labels, unlike the fields above.
     */
    public static final int zui_attachment_indicator_accessibility;
    public static final int zui_attachment_indicator_n_attachments_selected_accessibility;
    public static final int zui_attachment_indicator_no_attachments_selected_accessibility;
    public static final int zui_attachment_indicator_one_attachments_selected_accessibility;
    /**
     * From here on the fields are constant variables again. Their values continue the run of the
     * four blank finals, which hold 2131953154 through 2131953157, so zui_bot_label takes
     * 2131953158 and each following field rises by one.
     */
    public static final int zui_bot_label = 2131953158;
    public static final int zui_button_label_no = 2131953159;
    public static final int zui_button_label_yes = 2131953160;
    public static final int zui_cell_text_suggested_article_header = 2131953161;
    public static final int zui_cell_text_suggested_articles_header = 2131953162;
    public static final int zui_failed_message_copy = 2131953163;
    public static final int zui_failed_message_delete = 2131953164;
    public static final int zui_failed_message_retry = 2131953165;
    public static final int zui_hint_type_message = 2131953166;
    public static final int zui_hint_write_a_message = 2131953167;
    public static final int zui_label_dialog_delete_btn = 2131953168;
    public static final int zui_label_dialog_retry_btn = 2131953169;
    public static final int zui_label_failed = 2131953170;
    public static final int zui_label_reconnecting = 2131953171;
    public static final int zui_label_retry_now = 2131953172;
    public static final int zui_label_send = 2131953173;
    public static final int zui_label_sent = 2131953174;
    public static final int zui_label_tap_retry = 2131953175;
    /**
     * Closes the contiguous zui run at 2131953176, nineteen values counted from zui_bot_label, all
     * initialised in place.
     */
    public static final int zui_retry_button_label = 2131953176;

    static {
        // Runs once, when the class is initialised, in textual order. Any read of these four
        // fields sees the assigned values, because accessing a static field that is not a constant
        // variable forces this initialization first. For example, reading
        // zui_attachment_indicator_accessibility yields 2131953154, since the JVM completes this
        // line before the read returns.
        zui_attachment_indicator_accessibility = 2131953154;
        zui_attachment_indicator_n_attachments_selected_accessibility = 2131953155;
        zui_attachment_indicator_no_attachments_selected_accessibility = 2131953156;
        // Last assignment in the block. After it, all four blank finals are definitely assigned,
        // which the compiler checks at the end of the static initializer.
        zui_attachment_indicator_one_attachments_selected_accessibility = 2131953157;
    }
}
