package com.calnovo.baseapplication.di.component

import android.app.Application
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.catalogue.CatalogueService
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.library.UserLibrary
import com.calnovo.billing.BillingService
import com.calnovo.services.gigya.GigyaAccounts
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import shared.common.data.domain.repository.user.UserManagerRepository

/**
 * App-wide dependencies, created once by the application and handed to every screen's component.
 */
open class ApplicationComponent(private val application: Application) {
    private val configurationRepository by lazy { ConfigurationRepository(application) }
    private val resourcesRepository by lazy { ResourcesRepository(application) }
    private val analyticsRepository by lazy { CalnovoAnalyticsRepository(application) }
    private val billingService by lazy { BillingService(application) }

    fun application(): Application = application

    open fun configurationRepository(): ConfigurationRepository = configurationRepository

    open fun resourcesRepository(): ResourcesRepository = resourcesRepository

    open fun analyticsRepository(): CalnovoAnalyticsRepository = analyticsRepository

    open fun coroutineDispatchers(): CoroutineDispatchers = CoroutineDispatchers()

    /** The reader SDK's user library, the one its reader downloads issues into. */
    open fun userLibrary(): UserLibrary = CalnovoPro.sdk().userLibrary

    open fun billingService(): BillingService = billingService

    private val catalogueService by lazy { CatalogueService(application) }

    open fun catalogueService(): CatalogueService = catalogueService

    open fun userManagerRepository(): UserManagerRepository = userManagerRepository

    private val userManagerRepository by lazy { UserManagerRepository(application) }

    private val gigyaAccounts by lazy { GigyaAccounts() }

    open fun gigyaAccounts(): GigyaAccounts = gigyaAccounts
}
