/*
 * Runs under a plain Application with native graphics, so real bitmaps are drawn and decoded. One
 * test renders a red 120×80 view through the view model's saveToFile and checks both the PNG and
 * its saved row. The other tests fill a temporary bucket folder, point the firebase.storage.dir
 * property at it, and drive the view model's SourceFirebase helper through its progress listener,
 * checking the files under editDir and the picture edit rows. Each test gets a fresh database, and
 * the After step restores or clears the property.
 */
package com.selsarix.sentence.edit

import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.selsarix.sentence.db.SentenceDatabase
import com.selsarix.sentence.db.dao.PictureEditDao
import com.selsarix.sentence.db.repository.PictureEditRepository
import com.selsarix.sentence.download.SourceFirebase
import com.selsarix.sentence.model.TypePic
import com.selsarix.sentence.viewmodel.PictureEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** J19: the editor's view model saves the picture, and SourceFirebase fills the picture lists from Storage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureEditorTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var database: SentenceDatabase
    private lateinit var viewModel: PictureEditViewModel
    /**
     * Keeps the property's value from before any test changes it.
     */
    private val storageDir: String? = System.getProperty("firebase.storage.dir")

    @Before
    fun openDatabase() {
        SentenceDatabase.setInstance(null)
        database = SentenceDatabase.companion.getDatabase(context)
        viewModel = PictureEditViewModel(context, PictureEditRepository(database.pictureEditDao))
    }

    @After
    fun closeDatabase() {
        database.close()
        SentenceDatabase.setInstance(null)
        if (storageDir == null) System.clearProperty("firebase.storage.dir") else System.setProperty("firebase.storage.dir", storageDir)
    }

    @Test
    fun savingTheEditorWritesAPngAndASavedRow() {
        var drawnOn: Thread? = null
        val canvas = object : FrameLayout(context) {
            // Records the thread that draws the view, so the test can require drawing on the main
            // thread.
            override fun draw(c: Canvas) = super.draw(c).also { drawnOn = Thread.currentThread() }
        }.apply { setBackgroundColor(Color.RED) }
        // Measured and laid out at exactly 120×80, so the saved bitmap must have that size.
        canvas.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY))
        canvas.layout(0, 0, 120, 80)

        val saving = viewModel.saveToFile(canvas)
        // Waits for completion while idling the main looper, where the drawing happens; calling
        // await in runBlocking first would block the thread the draw needs.
        waitUntil { saving.isCompleted }
        val path = runBlocking { saving.await() }

        assertEquals(Looper.getMainLooper().thread, drawnOn)
        assertTrue(path.endsWith(".png"))
        val picture = File(path).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(120, picture.width)
        assertEquals(80, picture.height)
        // The centre pixel must be the background red.
        assertEquals(Color.RED, picture.getPixel(60, 40))
        assertEquals(listOf(path), database.pictureSaveDao.getAllSaves().await().map { it.picPath })
    }

    @Test
    fun firstPackAndLoadMoreOfATypeLandInOneFolderAndInRows() {
        val bucket = folder.newFolder("bucket")
        File(bucket, "edit/mood").mkdirs()
        // Eight files under edit/mood with text content; only their bytes are compared, never
        // decoded.
        for (i in 0 until 8) File(bucket, "edit/mood/$i.jpeg").writeText("mood $i")
        System.setProperty("firebase.storage.dir", bucket.path)
        val source = viewModel.helper
        val percents = ArrayList<Float>()
        var completed = 0
        source.progressListener = object : SourceFirebase.DownloadProgressListener {
            override fun onPictureDownloaded(percent: Float, path: String) { percents += percent }
            override fun onComplete() { completed++ }
            override fun onPictureFailed(percent: Float) = throw AssertionError("picture failed at $percent %")
        }
        // A type name as the store spells it; both downloads must use one folder for it.
        val mood = TypePic(4, "Mood")

        // The first pack comes first, then load-more asks for items 5 to 8; together they must
        // produce all eight rows.
        source.startDownloadFirstTime(viewModel, listOf(mood))
        waitUntil { completed == 1 }
        // Each run must end its progress at 100 percent.
        assertEquals(100f, percents.last())
        source.downloadEditPictures(viewModel, mood, 5, 8)
        waitUntil { completed == 2 }
        assertEquals(100f, percents.last())

        var rows = emptyList<com.selsarix.sentence.model.PictureEdit>()
        // Rows may land after completion, so the DAO is polled on IO until all eight are in.
        waitUntil {
            rows = runBlocking { withContext(Dispatchers.IO) { database.pictureEditDao.getEditsByType(4) } }
            rows.size == 8
        }
        // Stored files must sit under editDir in a lower-case type folder with a .jpg extension,
        // although the bucket names them .jpeg and the type is spelled "Mood".
        val expected = (0 until 8).map { File(source.editDir, "mood/$it.jpg").path }
        assertEquals(expected.toSet(), rows.map { it.picPath }.toSet())
        for (i in 0 until 8) assertEquals("mood $i", File(expected[i]).readText())
    }

    @Test
    fun firstPacksOfTwoTypesAllLandBeforeCompletionAndAStockedEditorCompletesAtOnce() {
        val bucket = folder.newFolder("bucket")
        for (type in listOf("mood", "love")) {
            File(bucket, "edit/$type").mkdirs()
            for (i in 0 until 5) File(bucket, "edit/$type/$i.jpeg").writeText("$type $i")
        }
        System.setProperty("firebase.storage.dir", bucket.path)
        // Released by the first completion.
        val firstDone = CountDownLatch(1)
        // Love is counted once a completion came, or after a second: after Mood's pack is in.
        val dao = object : PictureEditDao by database.pictureEditDao {
            override fun countByType(type: Int): Int {
                if (type == 1) firstDone.await(1, TimeUnit.SECONDS)
                return database.pictureEditDao.countByType(type)
            }
        }
        val editor = PictureEditViewModel(context, PictureEditRepository(dao))
        var downloaded = 0
        var completed = 0
        editor.helper.progressListener = object : SourceFirebase.DownloadProgressListener {
            override fun onPictureDownloaded(percent: Float, path: String) { downloaded++ }
            override fun onComplete() { completed++; firstDone.countDown() }
            override fun onPictureFailed(percent: Float) = throw AssertionError("picture failed at $percent %")
        }
        val types = listOf(TypePic(4, "Mood"), TypePic(1, "Love"))

        editor.helper.startDownloadFirstTime(editor, types)
        waitUntil { completed == 1 }
        // At the first completion, all ten pictures (five per type) must already be downloaded.
        assertEquals(10, downloaded)
        // Both types' rows must then be stored, five each.
        waitUntil { runBlocking(Dispatchers.IO) { dao.countByType(4) + dao.countByType(1) } == 10 }

        // A second start with both types stocked must complete without downloading anything: the
        // count stays at 10 and the helper is not left running.
        editor.helper.startDownloadFirstTime(editor, types)
        waitUntil { completed == 2 }
        assertEquals(10, downloaded)
        assertFalse(editor.helper.running)
    }
}
