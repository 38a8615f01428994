/*
 * Exercises the Room-backed SentenceRepository. Before and after each test, setInstance(null)
 * makes the next getDatabase call build a new instance, and the After step closes the open one.
 * Helpers insert rows on the IO dispatcher and read LiveData by observing it while idling the main
 * looper. The tests cover queries by category, user, likes and creation time, paging, lookup by
 * firebase id, the singleton under two simultaneous first calls, and migration of a version-one
 * file.
 */
package com.selsarix.sentence.db

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.selsarix.sentence.db.repository.SentenceRepository
import com.selsarix.sentence.model.Sentence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SentenceRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var repository: SentenceRepository

    @Before
    fun openDatabase() {
        SentenceDatabase.setInstance(null)
        repository = SentenceRepository(SentenceDatabase.companion.getDatabase(context).sentenceDao)
    }

    @After
    fun closeDatabase() {
        SentenceDatabase.getInstance().close()
        SentenceDatabase.setInstance(null)
    }

    /**
     * Builds a quote whose firebase id also names its texts, e.g. "en a" and "vi a"; created is in
     * epoch milliseconds.
     */
    private fun sentence(fid: String, type: Int, user: String, likes: Int, created: Long, liked: Boolean = false) =
        Sentence("en $fid", "vi $fid").apply {
            firebaseId = fid; this.type = type; userId = user; likeTotal = likes; createdTimeDb = Date(created); isLike = liked
        }

    private fun save(vararg sentences: Sentence) = runBlocking(Dispatchers.IO) { sentences.forEach { repository.insertSentence(it) } }

    /**
     * Runs a blocking DAO call off the main thread, which Room rejects by default.
     */
    private fun <T> io(block: () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * Observes and idles the main looper for up to five seconds until a value arrives; if none
     * arrives, result!! throws.
     */
    private fun <T> LiveData<T>.await(): T {
        var result: T? = null
        observeForever { result = it }
        val end = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun savedQuoteComesBackByCategoryByUserAndPagedByLikes() {
        save(sentence("a", 1, "u1", 5, 1000), sentence("b", 2, "u2", 9, 2000), sentence("c", 1, "u1", 1, 3000))

        // Category 1 holds a and c; the expected order c, a is newest first by creation time (3000
        // before 1000), not by likes.
        assertEquals(listOf("c", "a"), repository.getSentencesByCategory(1).await().map { it.firebaseId })
        assertEquals(listOf("c", "a"), repository.getSentencesByUser("u1").await().map { it.firebaseId })
        assertEquals(2, io { repository.countByUser("u1") })
        assertTrue(io { repository.hasSentencesFor("u2") })
        assertFalse(io { repository.hasSentencesFor("nobody") })

        val page = runBlocking {
            // A refresh with a null key and a load size of 2 yields b (9 likes) then a (5) across
            // all categories, so paging is ordered most-liked first; nextKey 2 points past the two
            // rows loaded.
            repository.allSentencesPagingSource.load(PagingSource.LoadParams.Refresh(null, 2, false))
        } as PagingSource.LoadResult.Page
        assertEquals(listOf("b", "a"), page.data.map { it.firebaseId })
        assertEquals(2, page.nextKey)
    }

    @Test
    fun likedListAndLikedCountFollowTheLikeFlag() {
        // Only a has its like flag set.
        save(sentence("a", 1, "u1", 0, 1000, liked = true), sentence("b", 1, "u1", 0, 2000))

        assertEquals(listOf("a"), repository.likedSentences.await().map { it.firebaseId })
        assertTrue(io { repository.hasLikedSentences() })
    }

    @Test
    fun newCountTakesOnlyQuotesCreatedAfterTheBaseline() {
        save(sentence("a", 1, "u1", 0, 1000), sentence("b", 1, "u1", 0, 2000), sentence("c", 1, "u1", 0, 3000))

        // A baseline of 2000 counts only c (3000), so the bound is strictly after; 999 takes all
        // three.
        assertEquals(1, io { repository.countSince(2000) })
        assertEquals(3, io { repository.countSince(999) })
    }

    @Test
    fun firstIsTheNewestAndRandomReachesOthers() {
        save(sentence("a", 1, "u1", 0, 1000), sentence("b", 1, "u1", 0, 3000), sentence("c", 1, "u1", 0, 2000))

        // b is the latest by creation time even though it was inserted second.
        assertEquals("b", io { repository.latestSentence }.firebaseId)
        // Sixty draws from three rows must reach every row; a fixed pick would fail this.
        val picked = (1..60).map { io { repository.randomSentence }.firebaseId }.toSet()
        assertEquals(setOf("a", "b", "c"), picked)
    }

    @Test
    fun quoteIsFoundAndDeletedByItsFirebaseId() {
        save(sentence("a", 1, "u1", 0, 1000), sentence("b", 1, "u1", 0, 2000))

        assertEquals("en b", io { repository.getSentenceById("b") }.english)
        runBlocking(Dispatchers.IO) { repository.deleteSentence("b") }
        assertNull(io { repository.getSentenceById("b") })
        assertEquals("a", io { repository.getSentenceById("a") }.firebaseId)
    }

    @Test
    fun twoFirstCallsAtOnceShareOneDatabase() {
        // Closing clears the instance, so both threads make a first call.
        closeDatabase()
        val opened = arrayOfNulls<SentenceDatabase>(2)
        val callers = (0..1).map { i -> Thread { opened[i] = SentenceDatabase.companion.getDatabase(context) } }
        // Both callers find no instance and wait at the lock before either builds one.
        synchronized(SentenceDatabase.companion) {
            callers.forEach { it.start() }
            // Waits until each thread is BLOCKED on the monitor this test holds; leaving the block
            // lets them in one at a time, and the second must return the first one's instance.
            callers.forEach { while (it.state != Thread.State.BLOCKED) Thread.sleep(1) }
        }
        callers.forEach { it.join() }
        assertSame(opened[0], opened[1])
    }

    @Test
    fun versionOneDatabaseMigratesToFourKeepingItsRows() {
        closeDatabase()
        // Writes a raw version-one schema under the file name getDatabase opens, after deleting
        // any earlier file.
        val file = context.getDatabasePath("sentence_database")
        file.parentFile!!.mkdirs()
        file.delete()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `Sentence_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isLike` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `english` TEXT NOT NULL, `vietnamese` TEXT NOT NULL, `englishEncrypt` TEXT NOT NULL, `vietnameseEncrypt` TEXT NOT NULL, `author` TEXT NOT NULL, `firebaseId` TEXT NOT NULL, `likeTotal` INTEGER NOT NULL, `textEnSize` REAL NOT NULL, `textVnSize` REAL NOT NULL)")
            execSQL("CREATE TABLE `Picture_Sample_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `picPath` TEXT NOT NULL)")
            execSQL("CREATE TABLE `Picture_edit_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `picPath` TEXT NOT NULL, `type` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `Picture_Save_Table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `picPath` TEXT NOT NULL)")
            execSQL("INSERT INTO Sentence_table VALUES (7, 1, 2, 0, 'Hello', 'Xin chao', '', '', 'Me', 'f7', 3, 0, 0)")
            execSQL("INSERT INTO Picture_Save_Table VALUES (1, '/p.png')")
            // Setting user_version to 1 makes Room run its migrations from 1 on the next open.
            version = 1
            close()
        }

        repository = SentenceRepository(SentenceDatabase.companion.getDatabase(context).sentenceDao)

        // Row 7 must survive. commentCount and userId are absent from the version-one table, so
        // they are expected to come back as 0 and null, and the saved picture's new timeCreated as
        // 0.
        val kept = io { repository.getSentenceAt(7) }
        assertEquals("Hello", kept.english)
        assertEquals(0, kept.commentCount)
        assertNull(kept.userId)
        assertEquals(0L, SentenceDatabase.getInstance().pictureSaveDao.allSaves.await().single().timeCreated)
    }
}
