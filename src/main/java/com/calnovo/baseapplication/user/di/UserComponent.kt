/*
 * Gets the application component once from the activity's application. Each inject builds fresh
 * interactors and a presenter for its target and sets them on the target's fields. The navigator
 * comes from the constructor's activity, not from the target.
 */
package com.calnovo.baseapplication.user.di

import android.app.Activity
import com.calnovo.baseapplication.base.di.application.HasApplicationComponent
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.profile.presenter.ForgotPasswordPresenterImpl
import com.calnovo.baseapplication.profile.presenter.GigyaNavigationPresenter
import com.calnovo.baseapplication.signup.presenter.SignUpPresenter
import com.calnovo.baseapplication.user.analytics.AuthenticationTrackerInteractor
import com.calnovo.baseapplication.user.domain.AuthenticationConfigurationInteractor
import com.calnovo.baseapplication.user.domain.interactor.ForgotPasswordInteractor
import com.calnovo.baseapplication.user.domain.signup.SignUpInteractor
import com.calnovo.baseapplication.user.presentation.view.activity.ForgotPasswordActivity
import com.calnovo.baseapplication.user.presentation.view.activity.SignUpActivity

/**
 * Builds the sign-up and forgot-password screens' presenters from the application's component.
 */
class UserComponent(private val activity: Activity) {
    /**
     * The cast throws ClassCastException when the UserComponent is constructed if the application
     * does not implement HasApplicationComponent.
     */
    private val app = (activity.application as HasApplicationComponent).applicationComponent

    fun inject(target: SignUpActivity) {
        // One navigator is shared by the sign-up presenter and the navigation listener. One
        // configuration repository is shared by the sign-up and authentication configuration
        // interactors.
        val navigator = AppNavigator(activity)
        val configuration = app.configurationRepository()
        target.presenter = SignUpPresenter(
            target,
            SignUpInteractor(app.gigyaAccounts(), app.userManagerRepository(), configuration),
            AuthenticationTrackerInteractor(app.analyticsRepository()),
            AuthenticationConfigurationInteractor(configuration),
            app.resourcesRepository(), navigator, app.coroutineDispatchers()
        )
        // The target also gets a navigation listener built on the same navigator and the analytics
        // repository.
        target.gigyaAuthListener = GigyaNavigationPresenter(navigator, app.analyticsRepository())
    }

    /**
     * The forgot-password presenter gets only its interactor and the dispatchers, with no
     * navigator or analytics.
     */
    fun inject(target: ForgotPasswordActivity) {
        target.presenter = ForgotPasswordPresenterImpl(
            target, ForgotPasswordInteractor(app.gigyaAccounts(), app.configurationRepository()),
            app.coroutineDispatchers()
        )
    }
}
