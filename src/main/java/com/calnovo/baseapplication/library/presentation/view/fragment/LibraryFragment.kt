/*
 * Shows the user's library as a pager of four lists, one per LibraryTab, all filled from a single
 * userLibrary.issues() read in refresh. A long press selects a row and starts an action mode whose
 * menu items follow the selection; each bulk action runs on a copy of the selected ids and then
 * ends the mode. Changing pages also ends the mode. From onStart to onStop the fragment binds to
 * LibrarySyncService without creating it, shows sync progress only while a sync runs and refreshes
 * the lists when one succeeds.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calnovo.baseapplication.base.di.application.HasApplicationComponent
import com.calnovo.baseapplication.binding.FragmentLibraryBinding
import com.calnovo.baseapplication.binding.ItemLibraryPublicationIssuesBinding
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService
import com.calnovo.baseapplication.library.presentation.view.custom.LibraryActionModeCallback
import com.calnovo.baseapplication.library.presentation.view.model.LibraryTab
import com.calnovo.sdk.library.LibraryIssue
import com.creative.machine.R
import shared.core.ui.view.extension.hide
import shared.core.ui.view.extension.show

/**
 * The home screen's library tab: the user's library, one list per [LibraryTab]. A long press starts
 * the bulk action mode, whose enabled actions follow the selection. A running library sync shows
 * its progress above the lists and refreshes them when it succeeds.
 */
class LibraryFragment : Fragment(), LibraryActionModeCallback.LibraryActionModeListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the sync callbacks use safe calls
     * because they can arrive after the view is gone.
     */
    private var binding: FragmentLibraryBinding? = null
    /**
     * Resolved on first use, which needs the fragment attached to its activity.
     */
    private val userLibrary by lazy {
        (requireActivity().application as HasApplicationComponent).applicationComponent.userLibrary()
    }
    /**
     * One adapter per tab in enum order, so pages[tab.ordinal] is that tab's adapter; the adapters
     * live as long as the fragment, not the view.
     */
    private val pages = LibraryTab.values().map { IssuesAdapter(it) }
    /**
     * Selected issue ids in the order chosen; only onDestroyActionMode clears the whole set.
     */
    private val selected = linkedSetOf<String>()
    private var actionMode: ActionMode? = null
    private var actionModeCallback: LibraryActionModeCallback? = null
    /**
     * Tab where the current selection was made; it decides what bulk delete does.
     */
    private var actionModeTab = LibraryTab.ISSUES

    private val syncConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = (binder as? LibrarySyncService.LocalBinder)?.service ?: return
            // A service that is not running leaves the sync view hidden and gets no listeners.
            if (!service.isRunning) return
            binding?.librarySyncView?.show()
            service.setOnSyncSuccessListener { refresh() }
            service.setOnStoppedListener { binding?.librarySyncView?.hide() }
        }

        override fun onServiceDisconnected(name: ComponentName?) = Unit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLibraryBinding.inflate(inflater, container, false).also { binding = it }.run {
            // Both start hidden; the sync connection shows the sync view when a sync is running.
            librarySelectAll.hide()
            librarySyncView.hide()
            libraryViewPager.adapter = TabsAdapter()
            libraryViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Ending the mode on a page change stops a selection from carrying over to
                    // another tab.
                    actionMode?.finish()
                }
            })
            libraryTabLayout.setupWithViewPager(libraryViewPager)
            root
        }

    override fun onStart() {
        super.onStart()
        // Reloads the lists each time the fragment starts, so changes made elsewhere are shown.
        refresh()
        // Flags 0 leaves out BIND_AUTO_CREATE, so this bind never creates the service; the
        // connection fires only when the service already exists.
        requireContext().bindService(Intent(requireContext(), LibrarySyncService::class.java), syncConnection, 0)
    }

    override fun onStop() {
        // Unbinds in onStop, which pairs with the bind in onStart.
        requireContext().unbindService(syncConnection)
        super.onStop()
    }

    override fun onDestroyView() {
        // Ends any action mode before the binding is dropped.
        actionMode?.finish()
        binding = null
        super.onDestroyView()
    }

    override fun onBulkDownloadClicked() = act { userLibrary.download(it) }

    override fun onBulkArchivedClicked() = act { userLibrary.archive(it) }

    override fun onBulkUnArchivedClicked() = act { userLibrary.unarchive(it) }

    /**
     * On the bookmarks tab, delete removes bookmarks; on any other tab it deletes downloads.
     */
    override fun onBulkDeleteClicked() = act {
        if (actionModeTab == LibraryTab.BOOKMARKS) userLibrary.removeBookmarks(it) else userLibrary.deleteDownloads(it)
    }

    /**
     * Drops the mode and the callback so the next selection builds new ones, then refreshes so no
     * row keeps its highlight.
     */
    override fun onDestroyActionMode() {
        actionMode = null
        actionModeCallback = null
        selected.clear()
        refresh()
    }

    /**
     * The action gets a copy of the selection, so its ids stay intact if ending the mode clears
     * the selected set.
     */
    private fun act(action: (Set<String>) -> Unit) {
        action(selected.toSet())
        actionMode?.finish()
    }

    private fun refresh() {
        // One read feeds all tabs, and an issue can appear in several: a bookmarked, downloaded,
        // unarchived issue shows under ISSUES, BOOKMARKS and DOWNLOADED.
        val issues = userLibrary.issues()
        pages.forEach { page ->
            page.issues = issues.filter { it.isIn(page.tab) }
            page.notifyDataSetChanged()
        }
    }

    /**
     * ISSUES and ARCHIVED split the library between them: archived issues appear only under
     * ARCHIVED, all others under ISSUES.
     */
    private fun LibraryIssue.isIn(tab: LibraryTab) = when (tab) {
        LibraryTab.ISSUES -> !archived
        LibraryTab.BOOKMARKS -> bookmarked
        LibraryTab.DOWNLOADED -> downloaded
        LibraryTab.ARCHIVED -> archived
    }

    /** Selects or unselects [issue]; the action mode starts with the first selection and ends with the last. */
    private fun toggle(tab: LibraryTab, issue: LibraryIssue) {
        // remove returns false for an id that is not yet selected, so the same line adds it; a
        // second tap on a row removes it.
        if (!selected.remove(issue.issueId)) selected += issue.issueId
        // Unselecting the last item ends the mode.
        if (selected.isEmpty()) {
            actionMode?.finish()
            return
        }
        actionModeTab = tab
        // The callback is kept for the whole mode and is created with the tab of the first
        // selection.
        val callback = actionModeCallback ?: LibraryActionModeCallback(requireContext(), tab, this)
        actionModeCallback = callback
        // Menu items follow the selected rows of this tab: with one downloaded and one
        // undownloaded issue selected, download and delete are both enabled. On the bookmarks tab,
        // delete is always enabled.
        val chosen = pages[tab.ordinal].issues.filter { it.issueId in selected }
        callback.setDownloadMenuItemEnabled(chosen.any { !it.downloaded })
        callback.setArchiveMenuItemEnabled(chosen.any { !it.archived })
        callback.setUnarchiveMenuItemEnabled(chosen.any { it.archived })
        callback.setDeleteMenuItemEnabled(tab == LibraryTab.BOOKMARKS || chosen.any { it.downloaded })
        // The mode starts only with the first selection; if the activity returns no mode, the
        // title and highlight are left unchanged.
        val mode = actionMode ?: requireActivity().startActionMode(callback) ?: return
        actionMode = mode
        mode.title = getString(R.string.library_selected_count, selected.size)
        callback.onSelectedItemsChanged(mode.menu)
        // Rebinds this tab's rows so the selected ones get the highlight background.
        pages[tab.ordinal].notifyDataSetChanged()
    }

    private inner class TabsAdapter : PagerAdapter() {
        override fun getCount() = pages.size

        override fun getPageTitle(position: Int): CharSequence = getString(pages[position].tab.title)

        /**
         * instantiateItem returns the page view itself, so the page matches only its own view.
         */
        override fun isViewFromObject(view: View, page: Any) = view === page

        /**
         * Pages are built on demand and use the adapters kept in pages, so refresh reaches every
         * page.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            RecyclerView(container.context).apply {
                contentDescription = getString(pages[position].tab.title)
                layoutManager = LinearLayoutManager(context)
                adapter = pages[position]
                container.addView(this)
            }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
    }

    private inner class IssuesAdapter(val tab: LibraryTab) : RecyclerView.Adapter<IssueHolder>() {
        var issues = emptyList<LibraryIssue>()

        override fun getItemCount() = issues.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            IssueHolder(ItemLibraryPublicationIssuesBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: IssueHolder, position: Int) = with(holder.binding) {
            val issue = issues[position]
            tvIssueName.text = issue.issueName
            tvPublicationName.text = issue.publicationName
            // Resource 0 clears the highlight on a recycled row.
            root.setBackgroundResource(if (issue.issueId in selected) R.color.library_selected_background else 0)
            // A long press always toggles and consumes the event; a plain tap toggles only while
            // an action mode is active.
            root.setOnLongClickListener { toggle(tab, issue).let { true } }
            root.setOnClickListener { if (actionMode != null) toggle(tab, issue) }
        }
    }

    private class IssueHolder(val binding: ItemLibraryPublicationIssuesBinding) : RecyclerView.ViewHolder(binding.root)
}
