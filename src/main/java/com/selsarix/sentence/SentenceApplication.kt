package com.selsarix.sentence

import android.app.Application
import com.facebook.FacebookSdk
import com.orhanobut.hawk.Hawk
import com.selsarix.sentence.di.module.AppModuleKt
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * Sets up what every screen, service and receiver reads from the start: Hawk storage, logging, the
 * Facebook SDK (whose own init provider this build does not merge) and the Koin graph.
 */
open class SentenceApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Hawk.init(this).build()
        androidx.work.WorkManager.initialize(this, androidx.work.Configuration.Builder().build())
        Timber.plant(Timber.DebugTree())
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        startKoin {
            androidContext(this@SentenceApplication)
            modules(AppModuleKt.getModule())
        }
    }
}
