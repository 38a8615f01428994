/*
 * Asks Koin, through its Java entry point, for each of eleven view model classes and checks that
 * each object returned is an instance of the class asked for. A missing definition or an
 * unresolvable dependency in the app module makes get throw, which fails the test.
 */
package com.selsarix.sentence.di

import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeViewModel
import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileViewModel
import com.selsarix.sentence.com.selsarix.sentence.ui.rank.RankViewModel
import com.selsarix.sentence.data.sentence.AddDialogViewModel
import com.selsarix.sentence.dialog.login.CloudViewModel
import com.selsarix.sentence.ui.music.MusicDownloadViewModel
import com.selsarix.sentence.viewmodel.PictureEditViewModel
import com.selsarix.sentence.viewmodel.SavedViewModel
import com.selsarix.sentence.viewmodel.PictureSampleViewModel
import com.selsarix.sentence.viewmodel.SentenceViewModel2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** DI: the app starts Koin with its module (SentenceApplication) and every view model resolves from it. */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    @Test
    fun everyViewModelResolvesFromTheAppModule() {
        // isInstance also catches a definition registered under one class that builds another.
        listOf(SentenceViewModel2::class.java, PictureSampleViewModel::class.java, com.selsarix.sentence.ui.list.SentenceViewModel::class.java,
            PictureEditViewModel::class.java, SavedViewModel::class.java, AddDialogViewModel::class.java, UserLikeViewModel::class.java,
            CloudViewModel::class.java, ProfileViewModel::class.java, RankViewModel::class.java, MusicDownloadViewModel::class.java
        ).forEach { assertTrue(it.isInstance(KoinJavaComponent.get(it))) }
    }
}
