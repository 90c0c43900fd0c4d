/*
 * Contract for observing a user's emote sets as a Flow of lists.
 */
package tv.twitch.chat.library

import kotlinx.coroutines.flow.Flow
import tv.twitch.chat.library.model.EmoteSet

interface UserEmoteSetsRepository {

    fun observeEmoteSets(userId: Int): Flow<List<EmoteSet>>
}
