package com.selsarix.sentence

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [what] gives a value, for at most [timeoutMs]. */
fun <T : Any> waitFor(timeoutMs: Long = 5000, what: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        what()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
