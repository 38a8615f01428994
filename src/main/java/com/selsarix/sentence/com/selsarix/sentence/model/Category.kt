/*
 * Holds a category's integer key and display name; toString returns only the name.
 */
package com.selsarix.sentence.com.selsarix.sentence.model

import androidx.annotation.Keep

@Keep
data class Category(val key: Int,
                    val name: String) {
    override fun toString(): String {
        return name
    }
}
