package com.calnovo.baseapplication.initialization.presentation.view

import com.calnovo.baseapplication.base.di.application.HasApplicationComponent
import com.calnovo.baseapplication.di.component.ApplicationComponent

class CalnovoApplication : HasApplicationComponent() {
    override lateinit var applicationComponent: ApplicationComponent

    override fun onCreate() {
        super.onCreate()
        applicationComponent = ApplicationComponent(this)
    }
}
