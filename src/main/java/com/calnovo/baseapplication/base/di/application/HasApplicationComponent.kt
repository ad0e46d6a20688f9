package com.calnovo.baseapplication.base.di.application

import android.app.Application
import com.calnovo.baseapplication.di.component.ApplicationComponent

/**
 * The application that holds the app-wide component; it is the Context that screens, services and
 * the reader integration start from.
 */
abstract class HasApplicationComponent : Application() {
    /**
     * Every screen casts its application to this type to reach this component.
     */
    abstract val applicationComponent: ApplicationComponent
}
