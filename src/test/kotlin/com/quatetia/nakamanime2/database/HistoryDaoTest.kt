/*
 * Exercises the app database's DAO. A favourite is inserted, read, observed and deleted. Of two
 * last-visited rows with one key, the later one is read back. A scroll row is observed after its
 * insert. Suspend calls run under runBlocking on the IO dispatcher, while LiveData queries are
 * polled on the main looper.
 */
package com.quatetia.nakamanime2.database

import android.os.Looper
import androidx.lifecycle.LiveData
import app.history.Favourite
import app.history.LastVisited
import app.history.Scroll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryDaoTest {

    private fun <T> LiveData<List<T>>.awaitSize(n: Int): List<T> {
        // An empty forever-observer makes the LiveData active, so its query runs and value fills.
        observeForever { }
        // Polls up to 100 times with 20 ms sleeps, about two seconds, and returns as soon as the
        // list has exactly n rows.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { if (it.size == n) return it }
            Thread.sleep(20)
        }
        throw AssertionError("expected $n rows, got $value")
    }

    @Test
    fun favouritesLastVisitedAndDownloads() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).dao()
        // Each DAO call is wrapped in runBlocking on Dispatchers.IO, so it completes before the
        // next line runs.
        val io = { block: () -> Unit -> runBlocking(Dispatchers.IO) { block() } }

        io { dao.insertFavourite(Favourite(key = "k1", name = "Uno", isFavourite = true)) }
        var saved: Favourite? = null
        io { saved = dao.getFavourite("k1") }
        assertEquals("Uno", saved!!.name)
        assertEquals(listOf(saved), dao.observeFavourites().awaitSize(1))
        io { dao.deleteFavourite(saved!!) }
        dao.observeFavourites().awaitSize(0)
        io { assertNull(dao.getFavourite("k1") as Favourite?) }

        io {
            dao.insertLastVisited(LastVisited("ep1", "Episodio 1", "Serie", 10L, "p"))
            dao.insertLastVisited(LastVisited("ep1", "Episodio 1", "Serie", 42L, "p"))
            assertEquals(42L, dao.getLastVisited("ep1").time)
        }

        io { dao.insertScroll(Scroll(scrolls = 1)) }
        assertEquals(1, dao.observeScrolls().awaitSize(1)[0].scrolls)
    }
}
