/*
 * Points firebase.storage.dir at a temporary bucket, builds a MusicDownloadViewModel over a real
 * MusicDownloader and starts it, then waits for the state LiveData to leave DOWNLOADING. With
 * music/Baroque.mp3 present, the state must be SUCCESS with progress at 100, and AppUtils must
 * report the music and return the same bytes. With an empty bucket, the state must be FAIL and
 * AppUtils must report no music.
 */
package com.selsarix.sentence.music

import android.app.Application
import com.selsarix.sentence.edit.await
import com.selsarix.sentence.music.download.MusicDownloader
import com.selsarix.sentence.ui.music.MusicDownloadViewModel
import com.selsarix.sentence.ui.music.MusicDownloadViewModel.DownloadState
import com.selsarix.sentence.util.AppUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** J22: the music is downloaded where the player and Home look for it; a failed download leaves none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicDownloadTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context: Application = RuntimeEnvironment.getApplication()
    private val storageDir: String? = System.getProperty("firebase.storage.dir")

    @After
    fun restoreStorage() {
        // Puts the property back as it was, or clears it if it was unset.
        if (storageDir == null) System.clearProperty("firebase.storage.dir") else System.setProperty("firebase.storage.dir", storageDir)
    }

    private fun download(bucket: File): MusicDownloadViewModel {
        System.setProperty("firebase.storage.dir", bucket.path)
        return MusicDownloadViewModel(context, MusicDownloader(context)).apply { startDownload() }
    }

    @Test
    fun downloadedMusicIsTheFileThePlayerPlays() {
        val bucket = folder.newFolder("bucket")
        // 300,000 bytes repeating 0 to 250 (index mod 251), so a shifted or truncated copy fails
        // the byte comparison.
        val music = ByteArray(300_000) { (it % 251).toByte() }
        File(bucket, "music").mkdirs()
        File(bucket, "music/Baroque.mp3").writeBytes(music)

        val viewModel = download(bucket)

        // The filter skips DOWNLOADING values and returns the first end state.
        assertEquals(DownloadState.SUCCESS, viewModel.state.await { it != DownloadState.DOWNLOADING })
        assertEquals(100f, viewModel.progress.value)
        assertTrue(AppUtils.isMusicDownloaded(context))
        assertArrayEquals(music, AppUtils.getMusicFile(context).readBytes())
    }

    @Test
    fun missingMusicFailsAndIsNotTakenAsDownloaded() {
        // An empty bucket has no music/Baroque.mp3 to fetch.
        val viewModel = download(folder.newFolder("empty"))

        assertEquals(DownloadState.FAIL, viewModel.state.await { it != DownloadState.DOWNLOADING })
        assertFalse(AppUtils.isMusicDownloaded(context))
    }
}
