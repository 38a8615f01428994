package com.selsarix.sentence.edit

import androidx.lifecycle.LiveData
import com.selsarix.sentence.waitFor

/** Runs the main looper until [ready] holds (background work posts its results there), for at most 10 s. */
fun waitUntil(ready: () -> Boolean) {
    waitFor(10_000) { ready().takeIf { it } }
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
