package com.calnovo.baseapplication.base.presentation.activity

import androidx.appcompat.app.AppCompatActivity
import com.calnovo.baseapplication.base.di.activity.ActivityModule
import com.calnovo.baseapplication.base.di.application.HasApplicationComponent
import com.calnovo.baseapplication.di.component.ApplicationComponent

/**
 * Base of the app's screens: each holds its presenter and builds its component from the
 * application's component and its own activity module.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract val presenter: Any

    /**
     * Throws ClassCastException unless the manifest's application class extends
     * HasApplicationComponent.
     */
    val applicationComponent: ApplicationComponent
        get() = (application as HasApplicationComponent).applicationComponent

    /**
     * Built on first access, once per activity instance.
     */
    val activityModule: ActivityModule by lazy { ActivityModule(this) }

    /**
     * No-op by default; screens that need injection override it.
     */
    open fun initializeInjector() {}
}
