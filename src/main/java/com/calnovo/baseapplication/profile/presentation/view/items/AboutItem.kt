package com.calnovo.baseapplication.profile.presentation.view.items

/**
 * One row of a settings screen; BaseSettingsFragment shows each kind with its own layout.
 */
sealed class AboutItem(val title: String)

/** A section header. */
class TitleSection(title: String) : AboutItem(title)

/** A row with an optional description and icon; clickable when it has a listener. */
class HowToNavigateItem(
    title: String,
    val description: String? = null,
    val resourceIcon: ItemIcons? = null,
    val clickListener: (() -> Unit)? = null
) : AboutItem(title)

/** A clickable row that runs an action. */
class ActionItem(title: String, val description: String, val onClickAction: () -> Unit) : AboutItem(title)

/** An on/off setting; the change is handed to [onValueChangedAction]. */
class ToggleItem(
    title: String,
    val description: String,
    val onValueChangedAction: (Boolean) -> Unit,
    var valueChecked: Boolean
) : AboutItem(title)

/** A choice among the options of the menu [menuResId]; the chosen option id goes to [onItemSelected]. */
class SelectItem(
    title: String,
    val description: String,
    val onItemSelected: (Int) -> Unit,
    val menuResId: Int,
    var selectedOptionId: Int
) : AboutItem(title)

/** A choice among reading modes; the chosen option value goes to [onOptionSelected]. */
class ReadingModeItem(
    title: String,
    val description: String,
    val onOptionSelected: (Int) -> Unit,
    val options: List<ReadingModeOption>,
    var selectedValue: Int
) : AboutItem(title)

/**
 * value doubles as the popup menu item id. With duplicate values, the label shows the first match.
 */
data class ReadingModeOption(val title: String, val value: Int)

/** The app version row. */
class AppVersionItem(title: String, val subtitle: String, val onClick: () -> Unit) : AboutItem(title)

/**
 * The adapter reads only Resource icons.
 */
sealed class ItemIcons {
    data class Resource(val resId: Int) : ItemIcons()
}
