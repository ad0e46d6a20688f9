/*
 * A bottom sheet offering three sort options: most popular, recommended and alphabetical. The
 * recommended option is hidden when the configuration disables it. The first highlight comes from
 * the saved state, or else from the arguments set by newInstance. A tap records the option, moves
 * the highlight, tells the listener, and dismisses the sheet 300 ms later. The host must call
 * setListener both after creating the sheet and after it is restored, because the listener is not
 * saved.
 */
package com.calnovo.baseapplication.category.sort

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.creative.machine.R
import com.calnovo.baseapplication.base.presentation.custom.BaseBottomSheet
import com.calnovo.baseapplication.categories.domain.model.SortType
import com.calnovo.baseapplication.categories.domain.model.SortType.AlphabeticalSort
import com.calnovo.baseapplication.categories.domain.model.SortType.MostPopularSort
import com.calnovo.baseapplication.categories.domain.model.SortType.RecommendedSort
import com.calnovo.baseapplication.binding.SortBottomSheetBinding
import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import core.common.data.domain.repository.ConfigurationRepository
import shared.core.ui.view.extension.hide

class CategorySortBottomSheet : BaseBottomSheet() {

    interface SortSelectionListener {
        fun onSortSelected(selectedOption: SortType)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window throws
     * through the !!.
     */
    private var _binding: SortBottomSheetBinding? = null
    private val binding: SortBottomSheetBinding get() = _binding!!

    /**
     * This is a plain field that is lost on recreation. The host attaches it again.
     */
    private var listener: SortSelectionListener? = null
    /**
     * Stays null until configureViews reads it. It then follows each tap and is written to the
     * saved state.
     */
    private var selectedSorting: SortType? = null

    /**
     * The application is cast to CalnovoApplication, which assumes the sheet is attached to an
     * activity of that app.
     */
    private val applicationComponent: ApplicationComponent
        get() = (activity?.application as CalnovoApplication).applicationComponent

    /**
     * Resolved lazily on first use in configureViews, when the sheet already has its activity.
     */
    private val configurationRepository: ConfigurationRepository by lazy {
        applicationComponent.configurationRepository()
    }

    companion object {
        const val SORTING = "SORTING"
        /**
         * The host activity uses this tag both to show the sheet and to find it again.
         */
        val TAG: String = CategorySortBottomSheet::class.java.simpleName

        /**
         * The initial sort goes into the fragment arguments, which the framework restores along
         * with the fragment.
         */
        fun newInstance(sortingType: SortType): CategorySortBottomSheet = CategorySortBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(SORTING, sortingType)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SortBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews(savedInstanceState)
        setListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The current selection is saved, and it may differ from the argument once the user has
        // tapped.
        outState.putParcelable(SORTING, selectedSorting)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not held.
        _binding = null
    }

    private fun configureViews(savedInstanceState: Bundle?) {
        binding.zbshHeader.setTitle(getString(R.string.issue_list_sort_title))
        binding.zbshHeader.setSubTitle(null)

        // The recommended option is only offered when the configuration enables it.
        if (!configurationRepository.isRecommendedSortEnabled()) {
            binding.recommendedSortType.hide()
        }
        // The saved state wins over the arguments. For example, a sheet opened with Alphabetical,
        // then tapped on MostPopular and rotated within the 300 ms, comes back on MostPopular.
        selectedSorting = (savedInstanceState ?: arguments)?.getParcelable(SORTING)
        // If neither bundle holds a sort, no option is highlighted.
        selectedSorting?.let { toggleOptions(it) }
    }

    private fun selectOption(selectedOption: SortType) {
        selectedSorting = selectedOption
        toggleOptions(selectedOption)
        // The listener hears about the choice at once, before the sheet closes. With no listener
        // set, the tap only moves the highlight.
        listener?.onSortSelected(selectedOption)
        // Dismiss shortly after the new selection has been shown, unless the sheet has been
        // detached meanwhile; leaving the app in that time still dismisses it.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) dismissAllowingStateLoss()
        }, 300L)
    }

    private fun setListeners() {
        binding.mostPopularSortType.setOnClickListener { selectOption(MostPopularSort) }
        binding.recommendedSortType.setOnClickListener { selectOption(RecommendedSort) }
        binding.alphabeticalSortType.setOnClickListener { selectOption(AlphabeticalSort) }
    }

    private fun toggleOptions(option: SortType) {
        // The update is posted to run on a later pass of the main looper instead of running
        // inline.
        Handler(Looper.getMainLooper()).post {
            binding.mostPopularSortType.setSelectedStatus(option == MostPopularSort)
            // jumpDrawablesToCurrentState skips the state transition animation, so the new
            // highlight shows at once.
            binding.mostPopularSortType.jumpDrawablesToCurrentState()
            binding.recommendedSortType.setSelectedStatus(option == RecommendedSort)
            binding.recommendedSortType.jumpDrawablesToCurrentState()
            binding.alphabeticalSortType.setSelectedStatus(option == AlphabeticalSort)
            binding.alphabeticalSortType.jumpDrawablesToCurrentState()
        }
    }

    /**
     * Must be called after newInstance, and again on any restored instance.
     */
    fun setListener(listener: SortSelectionListener) {
        this.listener = listener
    }
}
