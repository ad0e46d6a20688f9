/*
 * Screen that lists third-party library licenses. onCreate injects the presenter through a
 * component built from the application's component, then inflates the view binding and sets it as
 * content. It then configures the toolbar and asks the presenter for the licenses. The presenter
 * answers through showThirdPartyLicense, which fills the RecyclerView with a new adapter, so the
 * list appears only after that callback.
 */
package com.calnovo.baseapplication.settings.presentation

import androidx.recyclerview.widget.LinearLayoutManager
import com.creative.machine.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.binding.ThirdPartyLibrariesBinding
import com.calnovo.baseapplication.di.component.ThirdPartyLicenseComponent
import com.calnovo.baseapplication.di.module.ThirdPartyLicenseModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.settings.presentation.adapter.ThirdPartyLibrariesAdapter
import com.calnovo.baseapplication.settings.presentation.model.ThirdPartyLibraryItem
import com.calnovo.core.presentation.view.CalnovoToolbar
import javax.inject.Inject
import android.os.Bundle

/**
 * Activity that show all the third party licenses.
 */
class ThirdPartyLibrariesActivity : BaseActivity(), ThirdPartyLibrariesView {

    /**
     * Assigned by inject in initializeInjector; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var presenter: ThirdPartyLibrariesPresenter

    /**
     * Assigned in onCreate before the presenter is asked for licenses, because setupAdapter reads
     * it when the callback arrives.
     */
    private lateinit var binding: ThirdPartyLibrariesBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the presenter is used at the end of onCreate.
        initializeInjector()
        binding = ThirdPartyLibrariesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is looked up with findViewById, so this must run after setContentView.
        setToolbar()
        getThirdPartyLibrariesLicenses()
    }

    override fun trackScreen(vararg params: String) {
        //This screen does not required analytics.
    }

    override fun initializeInjector() {
        ThirdPartyLicenseComponent.builder().applicationComponent((application as CalnovoApplication).applicationComponent)
            .thirdPartyLicenseModule(ThirdPartyLicenseModule(this))
            .build()
            .inject(this)
    }

    private fun getThirdPartyLibrariesLicenses() {
        presenter.getThirdPartyLibrariesLicense()
    }

    override fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<ThirdPartyLibraryItem>) {
        setupAdapter(thirdPartyLicenseItems)
    }

    /**
     * Inflates the RecyclerView and Adapter.
     *
     * @param thirdPartyLicenseItems Array with all third party licences.
     */
    private fun setupAdapter(thirdPartyLicenseItems: ArrayList<ThirdPartyLibraryItem>) {
        // Each call creates a new adapter and layout manager, so a repeated callback replaces the
        // list instead of appending to it.
        val adapter = ThirdPartyLibrariesAdapter(thirdPartyLicenseItems)
        binding.activityThirdPartyLibrariesRv.adapter = adapter
        binding.activityThirdPartyLibrariesRv.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Inflates the Toolbar and add listeners.
     */
    private fun setToolbar() {
        val calnovoToolbar: CalnovoToolbar = findViewById(R.id.toolbar)
        calnovoToolbar.attachToActivity(this)
        calnovoToolbar.setBackNavigationEnabled(true)
        calnovoToolbar.setTitleEnabled(true)
        calnovoToolbar.setTitleText(getString(R.string.title_activity_third_party_libraries))
    }
}
