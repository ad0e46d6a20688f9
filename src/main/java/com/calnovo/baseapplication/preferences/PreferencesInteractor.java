package com.calnovo.baseapplication.preferences;

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;

/**
 * Reader and library preferences as the preferences screens read and save them. Java, so that
 * Kotlin callers read getHas...() as the properties hasDeliveryEmailNotification and
 * hasMarketingEmailNotification.
 */
public interface PreferencesInteractor {
    int getDefaultReadingMode();

    String[] getReadingModes();

    boolean getDownloadUsingCellular();

    boolean getEnableThumbnailNavigation();

    boolean getHasDeliveryEmailNotification();

    boolean getHasMarketingEmailNotification();

    /**
     * Reading modes are read back as an int but saved as a ReadMode.
     */
    void saveDefaultReadingMode(ReadMode mode);

    void saveDownloadUsingCellular(boolean value);

    void saveEnableThumbnailNavigation(boolean value);

    boolean isUserLogged();

    boolean getAutomaticallyDownloadIssues();

    void saveAutomaticallyDownloadIssues(boolean automaticallyDownloadIssues);

    AutoDeleteMode getAutoDeleteMode();

    void saveAutoDeleteMode(AutoDeleteMode autoDeleteMode);

    /**
     * Email notification switches are kept per type string. The same type must be used to read and
     * to save a switch.
     */
    boolean getEmailNotification(String type);

    void saveEmailNotification(String type, boolean enabled);
}
