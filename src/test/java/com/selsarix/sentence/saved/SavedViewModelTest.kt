/*
 * Checks SavedViewModel against a real Room database and files in a JUnit TemporaryFolder, and
 * checks that SavedBackground can be laid out at zero height. The database singleton is reset
 * before and after each test, so every test gets its own instance and closes it. The plain
 * Application in @Config keeps the app's own Application class out of these tests.
 */
package com.selsarix.sentence.saved

import android.app.Activity
import android.app.Application
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.repository.PictureSaveRepository
import com.selsarix.sentence.edit.await
import com.selsarix.sentence.model.PictureSave
import com.selsarix.sentence.ui.customview.SavedBackground
import com.selsarix.sentence.viewmodel.SavedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J20: the saved gallery lists the saved pictures and removes one with its file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavedViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var database: SentenceDatabase

    @Before
    fun openDatabase() {
        // Clears any cached instance so getDatabase builds a fresh database for this test.
        SentenceDatabase.setInstance(null)
        database = SentenceDatabase.companion.getDatabase(context)
    }

    @After
    fun closeDatabase() {
        database.close()
        SentenceDatabase.setInstance(null)
    }

    @Test
    fun savedPicturesAreListedAndRemovingOneDeletesItsFileAndRow() {
        val kept = folder.newFile("kept.png")
        val removed = folder.newFile("removed.png")
        runBlocking(Dispatchers.IO) {
            // Two rows whose paths are real files, so removing one can be checked on disk as well
            // as in the list.
            database.pictureSaveDao.insert(PictureSave(kept.path, 1000))
            database.pictureSaveDao.insert(PictureSave(removed.path, 2000))
        }
        val viewModel = SavedViewModel(context, PictureSaveRepository(database.pictureSaveDao))

        // The list is awaited until it holds both rows, because the view model fills it
        // asynchronously.
        val listed = viewModel.pictures.await { it.size == 2 }
        assertEquals(setOf(kept.path, removed.path), listed.map { it.picPath }.toSet())

        // The item passed in comes from the listed data, as the gallery would pass it.
        viewModel.removeData(listed.first { it.picPath == removed.path })

        assertEquals(listOf(kept.path), viewModel.pictures.await { it.size == 1 }.map { it.picPath })
        // The removed picture's file is gone from disk, while the other file stays.
        assertFalse(removed.exists())
        assertTrue(kept.exists())
    }

    @Test
    fun theGalleryBackgroundTakesAZeroHeight() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val background = SavedBackground(activity, null)
        activity.setContentView(background)
        // A layout with top and bottom both 0 gives a zero height, and the view must accept it
        // without failing.
        background.layout(0, 0, 100, 0)
        assertEquals(0, background.height)
    }
}
