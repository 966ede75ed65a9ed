/*
 * Application entry point. onCreate initializes Firebase first, then builds the AppComponent and
 * registers the lifecycle callbacks. androidInjector gives dagger a dispatching injector created
 * from that component.
 */
package com.mv.base

import android.app.Activity
import android.app.Application
import app.bookmark.ui.AppLifecycleCallbacks
import app.core.contract.AppComponent
import app.core.di.ComponentModule
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Starts Firebase, builds the application component and injects every activity as it is created.
 */
class BaseApplication : Application(), HasAndroidInjector {

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // androidInjector reads this lateinit field, so any injection before this line throws
        // UninitializedPropertyAccessException.
        appComponent = AppComponent(ComponentModule(), this, null)
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))
    }

    fun injectActivity(activity: Activity) {
        AndroidInjection.inject(activity)
    }

    override fun androidInjector(): AndroidInjector<Any> = appComponent.createDispatchingInjector()
}
