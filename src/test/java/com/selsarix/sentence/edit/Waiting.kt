package com.selsarix.sentence.edit

import android.os.Looper
import androidx.lifecycle.LiveData
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [ready] holds (background work posts its results there), for at most 10 s. */
fun waitUntil(ready: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!ready()) {
        if (System.currentTimeMillis() > end) fail("timed out")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The first value of this LiveData that [accept] takes. */
fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
    var result: T? = null
    val observer = androidx.lifecycle.Observer<T> { if (it != null && accept(it)) result = it }
    observeForever(observer)
    waitUntil { result != null }
    removeObserver(observer)
    return result!!
}
