/*
 * Loads the current user's emote sets through GraphQL and turns them into the chat library's
 * EmoteSet and Emote models. Two folds filter as they build: emote sets with no id are skipped,
 * and so are emotes with no id or no token. Optional text and lists that are missing become empty
 * values instead of failing the parse.
 */
package tv.twitch.android.api.chat

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.chat.ChatLibEmoteApi
import tv.twitch.chat.library.model.Emote
import tv.twitch.chat.library.model.EmoteSet
import tv.twitch.gql.UserEmotesQuery
import tv.twitch.gql.fragment.EmoteSetFragment

class ChatLibEmoteApiImpl @Inject constructor(
    private val graphQlService: GraphQlService
) : ChatLibEmoteApi {
    override fun getEmoteSetsForUser(): Single<List<EmoteSet>> {
        return graphQlService.singleForQuery(UserEmotesQuery(), ::parseEmoteSets)
    }

    /**
     * Returns null when currentUser or its emoteSets is absent. Otherwise it returns a list, which
     * may be empty.
     */
    private fun parseEmoteSets(response: UserEmotesQuery.Data): List<EmoteSet>? {
        return response.currentUser?.emoteSets?.fold(mutableListOf(), { acc, emoteSet ->
            val exists = emoteSet.emoteSetFragment.id?.let { id ->
                val ownerDisplayName = emoteSet.emoteSetFragment.owner?.emoteOwnerFragment?.displayName.orEmpty()
                val emotes = emoteSet.emoteSetFragment.emotes?.transformEmotes().orEmpty()
                EmoteSet(id, emotes, ownerDisplayName)
            }

            exists?.let { acc.add(it) }

            acc
        })
    }

    /**
     * Null entries, and entries missing either id or token, are dropped. For [A(id, token), null,
     * B(id, no token)] the result is [A].
     */
    private fun List<EmoteSetFragment.Emote?>.transformEmotes(): List<Emote> {
        return fold(mutableListOf()) { acc, emote ->
            (emote?.emoteFragment?.id to emote?.emoteFragment?.token).let { (id, token) ->
                val exists = if (id != null && token != null) {
                    // Each modifier keeps only its code. An absent modifier list becomes an empty
                    // list.
                    val modifiers = emote?.modifiers?.map { Emote.Modifier(it.code) } ?: emptyList()
                    Emote(id, Emote.Token.Exact(token), modifiers)
                } else {
                    null
                }
                exists?.let { acc.add(it) }

                acc
            }
        }
    }
}
