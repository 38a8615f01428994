/*
 * Pairs a picture path with a category code from the companion's TYPE constants; id sits outside
 * the constructor, so data-class equals, hashCode and copy ignore it.
 */
package com.selsarix.sentence.model

import androidx.annotation.Keep

@Keep
data class PictureEdit(
        var picPath : String,
        var type : Int
) {

    var id = 0

    companion object {
        const val TYPE_LOVE = 1
        const val TYPE_FAMILY = 2
        const val TYPE_FRIEND = 3
        const val TYPE_MOOD = 4
        const val TYPE_NATURE = 5
        const val TYPE_CREATION = 6

        const val TYPE_BLUR = 7
    }
}
