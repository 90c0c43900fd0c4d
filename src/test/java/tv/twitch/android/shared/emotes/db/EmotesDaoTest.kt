/*
 * Runs the emotes DAO against an in-memory Room database: insert, insert an existing id again,
 * read the frequent list, remove by id, and clear. Each Rx call is made blocking, so every write
 * has finished before the next read.
 */
package tv.twitch.android.shared.emotes.db

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The frequently used emotes as Room stores them: most used first, then most recently used; an
 * emote stored again replaces its row.
 */
@RunWith(RobolectricTestRunner::class)
class EmotesDaoTest {

    @Test
    fun frequentEmotesAreOrderedByUsesThenRecencyAndCanBeRemovedAndCleared() {
        // The database is in memory, so nothing outlives this test. Main-thread queries are
        // allowed because the blocking calls run on the test thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EmotesDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = database.emotesDao()

        dao.insertEmotes(listOf(
            EmoteEntity("1", "Kappa", 2, 100L, "GLOBAL", null),
            EmoteEntity("2", "PogChamp", 2, 200L, "GLOBAL", null),
            EmoteEntity("3", "subHype", 1, 300L, "SUBSCRIPTIONS", 42)
        )).blockingAwait()
        // Inserting id "3" again, with 5 uses at time 400, replaces its row, so it moves from last
        // place (1 use) to first.
        dao.insertEmotes(listOf(EmoteEntity("3", "subHype", 5, 400L, "SUBSCRIPTIONS", 42))).blockingAwait()

        // "2" and "1" both have 2 uses, and "2" at 200 is more recent than "1" at 100, so the
        // order is 3, 2, 1.
        assertEquals(listOf("3", "2", "1"), dao.getFrequentEmotes().blockingGet().map { it.id })
        // The replacing row still carries owner id 42.
        assertEquals(42, dao.getFrequentEmotes().blockingGet().first().ownerId)

        dao.removeEmotes(listOf("3", "1")).blockingAwait()
        assertEquals(listOf("2"), dao.getFrequentEmotes().blockingGet().map { it.id })

        dao.clear().blockingAwait()
        assertTrue(dao.getFrequentEmotes().blockingGet().isEmpty())
        // The test closes the database itself; there is no @After method.
        database.close()
    }
}
