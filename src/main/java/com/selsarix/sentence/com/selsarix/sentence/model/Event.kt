/*
 * Holds an on/off flag, a name and a nullable list of URL strings, each with a default so Event()
 * needs no arguments.
 */
package com.selsarix.sentence.com.selsarix.sentence.model

import androidx.annotation.Keep

@Keep
data class Event(
    var enable: Boolean = false,
    var name: String = "",
    var url: ArrayList<String>? = ArrayList()
) {
    override fun toString(): String {
        return "name: $name - enable: $enable - url: $url"
    }
}
