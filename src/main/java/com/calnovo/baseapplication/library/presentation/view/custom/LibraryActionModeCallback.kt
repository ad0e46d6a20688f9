/*
 * Drives the contextual action bar for bulk selection in one library tab. The menu is inflated
 * once. Each prepare pass, or each onSelectedItemsChanged call, hides, enables and tints items
 * according to the tab and rebinds the click lambdas, either to listener methods or to no-ops.
 * Enable flags live in enabledIconsMap and are written by the setters, so callers set the flags
 * first and then trigger a setup pass for them to show. Clicks go through onActionItemClicked to
 * whichever lambda the last setup bound.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.creative.machine.R
import com.calnovo.baseapplication.common.presentation.extensions.tintIcon
import com.calnovo.baseapplication.library.presentation.view.model.LibraryTab

class LibraryActionModeCallback(
    private val context: Context?,
    private val libraryTabId: LibraryTab,
    private val libraryActionModeListener: LibraryActionModeListener
) : ActionMode.Callback {

    /**
     * Keyed by the position constants. A missing key reads as false, so every item is disabled
     * until its setter is called.
     */
    private val enabledIconsMap: MutableMap<Int, Boolean> = mutableMapOf()

    /**
     * Rebound on each setup pass; the isInitialized checks in onActionItemClicked cover clicks
     * that arrive before the first pass.
     */
    private lateinit var downloadActionListener: () -> Unit
    private lateinit var archiveActionListener: () -> Unit
    private lateinit var unArchiveActionListener: () -> Unit
    private lateinit var deleteActionListener: () -> Unit

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_library_bulk, menu)
        return true
    }

    /**
     * Runs whenever the action mode is prepared, so items reflect the enable flags current at that
     * moment.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        setupActionMode(menu)
        return false
    }

    /**
     * Lets the caller reapply the same tab setup to a menu after changing flags, without waiting
     * for a prepare pass.
     */
    fun onSelectedItemsChanged(menu: Menu) = setupActionMode(menu)

    /**
     * Each of the four known items is reported as handled even when its lambda is unbound or a
     * no-op; any other id returns false. The delete id comes from the sdk resources, not the
     * app's.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_download -> {
                if (::downloadActionListener.isInitialized) {
                    downloadActionListener()
                }
                true
            }
            R.id.action_archive -> {
                if (::archiveActionListener.isInitialized) {
                    archiveActionListener()
                }
                true
            }
            R.id.action_unarchive -> {
                if (::unArchiveActionListener.isInitialized) {
                    unArchiveActionListener()
                }
                true
            }
            com.calnovo.sdk.R.id.action_delete -> {
                if (::deleteActionListener.isInitialized) {
                    deleteActionListener()
                }
                true
            }
            else -> false
        }
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        libraryActionModeListener.onDestroyActionMode()
    }

    /**
     * Tabs other than these four leave the menu exactly as inflated, with no lambdas bound.
     */
    private fun setupActionMode(menu: Menu) {
        when (libraryTabId) {
            LibraryTab.ISSUES -> setUpMagazineActionMode(menu)
            LibraryTab.BOOKMARKS -> setUpBookmarksActionMode(menu)
            LibraryTab.DOWNLOADED -> setUpDownloadedActionMode(menu)
            LibraryTab.ARCHIVED -> setUpArchivedActionMode(menu)
            else -> {
            }
        }
    }

    /**
     * Archived tab: download, unarchive and delete are configured; archive is hidden and its
     * lambda does nothing.
     */
    private fun setUpArchivedActionMode(menu: Menu) {
        menu.findItem(R.id.action_download).run {
            setupMenuItem(this, R.drawable.ic_action_download, isDownloadMenuItemEnabled())
        }
        downloadActionListener = libraryActionModeListener::onBulkDownloadClicked
        menu.findItem(R.id.action_archive).run {
            isVisible = false
        }
        archiveActionListener = {
        }
        menu.findItem(R.id.action_unarchive).run {
            setupMenuItem(this, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled())
        }
        unArchiveActionListener = libraryActionModeListener::onBulkUnArchivedClicked
        menu.findItem(com.calnovo.sdk.R.id.action_delete).run {
            setupMenuItem(this, com.calnovo.sdk.R.drawable.ic_action_delete, isDeleteMenuItemEnabled())
        }
        deleteActionListener = libraryActionModeListener::onBulkDeleteClicked
    }

    /**
     * Downloaded tab: archive, unarchive and delete are configured; download is hidden and its
     * lambda does nothing.
     */
    private fun setUpDownloadedActionMode(menu: Menu) {
        menu.findItem(R.id.action_download).run {
            isVisible = false
        }
        downloadActionListener = {
        }
        menu.findItem(R.id.action_archive).run {
            setupMenuItem(this, R.drawable.ic_action_archive, isArchiveMenuItemEnabled())
        }
        archiveActionListener = libraryActionModeListener::onBulkArchivedClicked
        menu.findItem(R.id.action_unarchive).run {
            setupMenuItem(this, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled())
        }
        unArchiveActionListener = libraryActionModeListener::onBulkUnArchivedClicked
        menu.findItem(com.calnovo.sdk.R.id.action_delete).run {
            setupMenuItem(this, com.calnovo.sdk.R.drawable.ic_action_delete, isDeleteMenuItemEnabled())
        }
        deleteActionListener = libraryActionModeListener::onBulkDeleteClicked
    }

    /**
     * Bookmarks tab: only delete is offered, and it is the one item made visible explicitly here;
     * the other three are hidden with no-op lambdas.
     */
    private fun setUpBookmarksActionMode(menu: Menu) {
        menu.findItem(R.id.action_download).run {
            isVisible = false
        }
        downloadActionListener = {
        }
        menu.findItem(R.id.action_archive).run {
            isVisible = false
        }
        archiveActionListener = {
        }
        menu.findItem(R.id.action_unarchive).run {
            isVisible = false
        }
        unArchiveActionListener = {
        }
        menu.findItem(com.calnovo.sdk.R.id.action_delete).run {
            isVisible = true
            setupMenuItem(this, com.calnovo.sdk.R.drawable.ic_action_delete, isDeleteMenuItemEnabled())
        }
        deleteActionListener = libraryActionModeListener::onBulkDeleteClicked
    }

    /**
     * Issues tab: download, archive and delete are configured; unarchive is hidden and its lambda
     * does nothing.
     */
    private fun setUpMagazineActionMode(menu: Menu) {
        menu.findItem(R.id.action_download).run {
            setupMenuItem(this, R.drawable.ic_action_download, isDownloadMenuItemEnabled())
        }
        downloadActionListener = libraryActionModeListener::onBulkDownloadClicked
        menu.findItem(R.id.action_archive).run {
            setupMenuItem(this, R.drawable.ic_action_archive, isArchiveMenuItemEnabled())
        }
        archiveActionListener = libraryActionModeListener::onBulkArchivedClicked
        menu.findItem(R.id.action_unarchive).run {
            isVisible = false
        }
        unArchiveActionListener = {
        }
        menu.findItem(com.calnovo.sdk.R.id.action_delete).run {
            setupMenuItem(this, com.calnovo.sdk.R.drawable.ic_action_delete, isDeleteMenuItemEnabled())
        }
        deleteActionListener = libraryActionModeListener::onBulkDeleteClicked
    }

    /**
     * Enabled items are tinted with secondary_label and disabled ones with tertiary_label. The
     * enabled state is always applied, but the icon is replaced only when the context is non-null
     * and tintIcon returns a drawable.
     */
    private fun setupMenuItem(menuItem: MenuItem, res: Int, isEnabled: Boolean) {
        val tintColor = if (isEnabled) {
            com.calnovo.sdk.R.color.secondary_label
        } else {
            com.calnovo.sdk.R.color.tertiary_label
        }
        menuItem.isEnabled = isEnabled
        context?.tintIcon(res, tintColor)?.let {
            menuItem.icon = it
        }
    }

    /**
     * Each getter falls back to false for a key no setter has written.
     */
    fun isArchiveMenuItemEnabled(): Boolean = enabledIconsMap.getOrElse(ARCHIVE_ICON_POSITION) { false }

    fun isDeleteMenuItemEnabled(): Boolean = enabledIconsMap.getOrElse(DELETE_ICON_POSITION) { false }

    fun isDownloadMenuItemEnabled(): Boolean = enabledIconsMap.getOrElse(DOWNLOAD_ICON_POSITION) { false }

    fun isUnarchiveMenuItemEnabled(): Boolean = enabledIconsMap.getOrElse(UNARCHIVE_ICON_POSITION) { false }

    /**
     * The setters only store the flag; the menu changes on the next prepare pass or
     * onSelectedItemsChanged call.
     */
    fun setArchiveMenuItemEnabled(flag: Boolean) {
        enabledIconsMap[ARCHIVE_ICON_POSITION] = flag
    }

    fun setDeleteMenuItemEnabled(flag: Boolean) {
        enabledIconsMap[DELETE_ICON_POSITION] = flag
    }

    fun setDownloadMenuItemEnabled(flag: Boolean) {
        enabledIconsMap[DOWNLOAD_ICON_POSITION] = flag
    }

    fun setUnarchiveMenuItemEnabled(flag: Boolean) {
        enabledIconsMap[UNARCHIVE_ICON_POSITION] = flag
    }

    /**
     * Implemented by the host: the four bulk callbacks are bound per tab in the setup methods, and
     * onDestroyActionMode is forwarded when the action mode ends.
     */
    interface LibraryActionModeListener {
        fun onBulkDownloadClicked()
        fun onBulkArchivedClicked()
        fun onBulkUnArchivedClicked()
        fun onBulkDeleteClicked()
        fun onDestroyActionMode()
    }

    /**
     * These values serve only as enabledIconsMap keys; for example, setDeleteMenuItemEnabled(true)
     * stores true under key 1, which isDeleteMenuItemEnabled then reads back.
     */
    companion object {
        private const val DOWNLOAD_ICON_POSITION = 0
        private const val ARCHIVE_ICON_POSITION = 2
        private const val UNARCHIVE_ICON_POSITION = 3
        private const val DELETE_ICON_POSITION = 1
    }
}
