package com.selsarix.sentence

import androidx.work.impl.WorkManagerImpl
import com.selsarix.sentence.db.SentenceDatabase
import org.koin.core.context.stopKoin

/**
 * Robolectric builds a new Application for every test but keeps one class loader, so the
 * process-wide singletons that SentenceApplication starts (Koin, WorkManager) and the Room instance
 * would outlive the test that made them, and a second start throws. Robolectric picks this class by
 * its name (Test + the manifest's application class) and it clears them before the app starts again,
 * as a fresh process would.
 */
class TestSentenceApplication : SentenceApplication() {
    override fun onCreate() {
        stopKoin()
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        SentenceDatabase.setInstance(null)
        super.onCreate()
    }
}
