/*
 * Converts GraphQL whisper query results and live whisper pub-sub events into the app's whisper
 * thread, message and paging models. Thread parsing hands each thread's first message edge to
 * message parsing, and the two query-level methods map every edge through these and take the last
 * edge's cursor for the next page. Message text is tokenized by one of two paths, chosen once at
 * construction from an experiment: the SDK chat controller fed an emote string, or the tokenizer
 * wrapper fed emote range objects. Missing GraphQL fields fall back to empty strings, empty lists,
 * zero, false or -1, while the pub-sub path reads its event fields directly.
 */
package tv.twitch.android.api.parsers

import java.text.ParseException

import javax.inject.Inject

import tv.twitch.ResultContainer
import tv.twitch.android.models.chat.MessageBadge
import tv.twitch.android.provider.chat.model.ChatMessageTokenizerWrapper
import tv.twitch.android.provider.chat.model.IChatMessageParser
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.social.IWhispersParser
import tv.twitch.android.provider.social.model.UserWhisperThreadsResponse
import tv.twitch.android.provider.social.model.WhisperMessageModel
import tv.twitch.android.provider.social.model.WhisperMessagesResponse
import tv.twitch.android.provider.social.model.WhisperParticipantModel
import tv.twitch.android.provider.social.model.WhisperThreadModel
import tv.twitch.android.provider.social.model.pubsub.WhisperPubSubEvent
import tv.twitch.android.sdk.ChatController
import tv.twitch.android.sdk.MessageTokenizer
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.NullableUtils
import tv.twitch.chat.ChatMessageInfo
import tv.twitch.chat.ChatTokenizationOptions
import tv.twitch.chat.library.tokenization.EmoteRange
import tv.twitch.gql.UserWhisperThreadsQuery
import tv.twitch.gql.WhisperMessageQuery
import tv.twitch.gql.fragment.WhisperMessageFragment
import tv.twitch.gql.fragment.WhisperThreadFragment

/**
 * The experiment group is read only once, in the constructor, so a later change of group affects
 * only parsers built after it.
 */
class WhispersParser @Inject constructor(
    private val coreDateUtil: CoreDateUtil,
    private val chatController: ChatController,
    private val chatMessageParser: IChatMessageParser,
    private val chatMessageTokenizer: ChatMessageTokenizerWrapper,
    experimentHelper: ExperimentHelper
) : IWhispersParser {
    // The SDK tokenizer is used unless the whispers chat parsing experiment is on.
    private val useSDKForChatParsing: Boolean = !experimentHelper.isInOnGroupForBinaryExperiment(
        Experiment.WHISPERS_CHAT_PARSING
    )

    /**
     * A null thread still yields a model, with an empty id, no participants, an empty message
     * model, zero unread and not archived or muted.
     */
    fun parseWhisperThread(whisperThread: WhisperThreadFragment?): WhisperThreadModel {
        return WhisperThreadModel(
            whisperThread?.id ?: "",
            whisperThread?.participants?.filterNotNull()?.mapNotNull { participant ->
                participant?.let {
                    WhisperParticipantModel(
                        it.login,
                        it.displayName,
                        it.chatColor,
                        it.id
                    )
                }
            } ?: emptyList(),
            parseWhisperMessageFragment(whisperThread?.messages?.edges?.firstOrNull()?.node?.whisperMessageFragment),
            whisperThread?.unreadMessagesCount ?: 0,
            whisperThread?.isArchived ?: false,
            whisperThread?.isMuted ?: false
        )
    }

    /**
     * Never returns null: a null fragment gives an empty id, no badges, time 0, no tokens and
     * sender id -1.
     */
    fun parseWhisperMessageFragment(whisperMessageFragment: WhisperMessageFragment?): WhisperMessageModel {

        // Null badge entries are kept as badges with empty set id and version rather than dropped.
        val badges =
            whisperMessageFragment?.from?.displayBadges?.map { displayBadge ->
                MessageBadge(
                    displayBadge?.setID ?: "",
                    displayBadge?.version ?: ""
                )
            }?.toMutableList() ?: mutableListOf()

        // The parsed date's milliseconds are divided by 1000 to get whole seconds, so
        // 1,700,000,000,500 ms becomes 1,700,000,000; a missing sentAt and a ParseException both
        // give 0.
        val time = try {
            whisperMessageFragment?.sentAt?.let {
                (coreDateUtil.getStandardizeDateString(it).time / 1000).toInt()
            } ?: 0
        } catch (nfe: ParseException) {
            0
        }

        val options: ChatTokenizationOptions = MessageTokenizer.defaultTokenizationOptions()

        // Tokens are built only when the text is present; with no text the emotes are ignored and
        // the list is empty.
        val tokens = whisperMessageFragment?.content?.content?.let { content ->
            if (useSDKForChatParsing) {
                // Emote ranges are passed to the SDK as "id:start-end/" entries.
                var emotesString = ""

                whisperMessageFragment.content?.emotes?.let { emotes ->
                    for (emote: WhisperMessageFragment.Emote? in emotes) {
                        emote?.let {
                            // Null emotes are skipped; an emote 25 spanning 0 to 4 and emote 88
                            // spanning 6 to 9 give "25:0-4/88:6-9/".
                            emotesString += "${emote.emoteID}:${emote.from}-${emote.to}/"
                        }
                    }
                }

                val emoteParseResult = ResultContainer<ChatMessageInfo>()
                // The controller fills emoteParseResult as an out parameter, so its result is read
                // only after this call returns.
                chatController.tokenizeServerMessage(content, options, emotesString, emoteParseResult)
                // The SDK's tokens are converted into the app's token model by the chat message
                // parser.
                chatMessageParser.tokens(emoteParseResult.result.tokens)
            } else {
                // The default option flags are passed one by one so this path uses the same
                // emoticon, mention, URL and bits settings as the SDK path.
                chatMessageTokenizer.tokenizeMessage(
                    content,
                    whisperMessageFragment.content?.emotes?.filterNotNull()?.mapNotNull {
                        // Each emote's id and both bounds go through NullableUtils.ifNotNull, and
                        // mapNotNull drops any emote for which that returns null.
                        NullableUtils.ifNotNull(
                            it.emoteID,
                            it.from,
                            it.to
                        ) { id, from, to ->
                            EmoteRange(
                                id,
                                from,
                                to
                            )
                        }
                    } ?: emptyList(),
                    options.emoticons,
                    options.mentions,
                    options.urls,
                    options.bits
                )
            }
        } ?: emptyList()

        return WhisperMessageModel(
            whisperMessageFragment?.id ?: "",
            badges,
            whisperMessageFragment?.from?.displayName.orEmpty(),
            time,
            tokens,
            whisperMessageFragment?.from?.id?.toInt() ?: -1,
            whisperMessageFragment?.from?.login.orEmpty()
        )
    }

    /**
     * With no thread this yields an empty message list, an empty last-read model and a null
     * cursor.
     */
    fun parseWhisperMessages(data: WhisperMessageQuery.Data): WhisperMessagesResponse {
        return WhisperMessagesResponse(
            data.whisperThread?.messages?.edges?.map {
                // Each edge's node is parsed in edge order, so the list follows the query's
                // ordering.
                parseWhisperMessageFragment(it.node.whisperMessageFragment)
            } ?: emptyList(),
            parseWhisperMessageFragment(data.whisperThread?.userLastMessageRead?.whisperMessageFragment),
            data.whisperThread?.messages?.edges?.lastOrNull()?.cursor
        )
    }

    /**
     * A missing user or connection gives no threads, a null cursor, no next page and zero total
     * unread.
     */
    fun parseUserWhisperThreads(data: UserWhisperThreadsQuery.Data): UserWhisperThreadsResponse {
        return UserWhisperThreadsResponse(
            data.currentUser?.whisperThreads?.edges?.map { parseWhisperThread(it.node.whisperThreadFragment) }
                ?: emptyList(),
            data.currentUser?.whisperThreads?.edges?.lastOrNull()?.cursor,
            data.currentUser?.whisperThreads?.pageInfo?.hasNextPage ?: false,
            data.currentUser?.whisperThreads?.totalUnreadCount ?: 0
        )
    }

    /**
     * Uses the same tokenizer choice as fragment parsing, but takes the time stamp as given
     * instead of converting a date string to seconds.
     */
    override fun parsePubSubEvent(whisperPubSubEvent: WhisperPubSubEvent): WhisperMessageModel {

        val options: ChatTokenizationOptions = MessageTokenizer.defaultTokenizationOptions()

        val tokens = if (useSDKForChatParsing) {
            // Emote ranges are passed to the SDK as "id:start-end/" entries.
            var emotesString = ""

            // Every emote on the event is written to the string; this path has no null entries to
            // skip.
            for (emote: WhisperPubSubEvent.DataObject.Tags.Emote in whisperPubSubEvent.dataObject.tags.emotes) {
                emotesString += "${emote.id}:${emote.start}-${emote.end}/"
            }

            val emoteParseResult = ResultContainer<ChatMessageInfo>()
            chatController.tokenizeServerMessage(
                whisperPubSubEvent.dataObject.body,
                options,
                emotesString,
                emoteParseResult
            )

            chatMessageParser.tokens(emoteParseResult.result.tokens)
        } else {
            chatMessageTokenizer.tokenizeMessage(
                whisperPubSubEvent.dataObject.body,
                whisperPubSubEvent.dataObject.tags.emotes.map { emote ->
                    EmoteRange(
                        emote.id,
                        emote.start,
                        emote.end
                    )
                },
                options.emoticons,
                options.mentions,
                options.urls,
                options.bits
            )
        }

        // Badges map one to one onto MessageBadge, keeping their id and version unchanged.
        return WhisperMessageModel(
            whisperPubSubEvent.dataObject.messageId,
            whisperPubSubEvent.dataObject.tags.badges.map { badge -> MessageBadge(badge.id, badge.version) },
            whisperPubSubEvent.dataObject.tags.senderDisplayName,
            whisperPubSubEvent.dataObject.sentTimeStamp,
            tokens,
            whisperPubSubEvent.dataObject.senderId,
            whisperPubSubEvent.dataObject.tags.senderLogin
        )
    }
}
