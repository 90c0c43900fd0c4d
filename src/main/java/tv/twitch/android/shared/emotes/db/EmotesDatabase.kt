package tv.twitch.android.shared.emotes.db

import androidx.room.RoomDatabase

/**
 * The database of the user's frequently used emotes (one table, emotes). Room builds it from
 * [EmotesDatabase_Impl].
 */
abstract class EmotesDatabase : RoomDatabase() {
    abstract fun emotesDao(): EmotesDao
}
