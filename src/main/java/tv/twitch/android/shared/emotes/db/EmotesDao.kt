package tv.twitch.android.shared.emotes.db

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Access to the stored frequently used emotes. Every call runs when subscribed.
 */
interface EmotesDao {

    fun getFrequentEmotes(): Single<List<EmoteEntity>>

    /**
     * Inserts the emotes, replacing rows with the same id.
     */
    fun insertEmotes(emotes: List<EmoteEntity>): Completable

    fun removeEmotes(ids: List<String>): Completable

    /**
     * Deletes every stored emote.
     */
    fun clear(): Completable
}
