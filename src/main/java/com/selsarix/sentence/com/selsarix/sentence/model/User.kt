/*
 * Stores a user's ids, contact fields, counters, timestamps and follower list, all mutable and
 * mostly nullable. Counters default to 0, role to -1, timestamps to null and listFollower to a
 * fresh empty list.
 */
package com.selsarix.sentence.com.selsarix.sentence.model

import androidx.annotation.Keep
import com.google.firebase.Timestamp

@Keep
data class User(
    var uid: String,
    var displayName: String?,
    var email: String?,
    var facebookId: String?,
    var role: Int? = -1,
    var quoteNum: Int? = 0,
    var followerNum: Int? = 0,
    var followingNum: Int? = 0,
    var view: Int? = 0,
    var createTime: Timestamp? = null,
    var updateTime: Timestamp? = null,
    var listFollower: ArrayList<String>? = ArrayList()
) {
    /**
     * Sets uid, displayName, email and facebookId to empty strings, so User() has role -1 and zero
     * counters rather than nulls.
     */
    constructor() : this("", "", "", "")

    override fun toString(): String {
        return "User(uid=$uid, displayName=$displayName, email=$email, facebookId=$facebookId, role=$role, quoteNum=$quoteNum, followerNum=$followerNum, followingNum=$followingNum, view=$view, createTime=$createTime, updateTime=$updateTime, listFollower=$listFollower)"
    }
}
