package com.selsarix.sentence.com.selsarix.sentence.ui.profile

import androidx.fragment.app.Fragment

class ProfileFragment : Fragment() {
    object ProfileArgs {
        val userIdKey = "user_id"
    }
}
