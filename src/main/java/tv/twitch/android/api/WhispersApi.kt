/*
 * Wraps the whisper GraphQL operations behind IWhispersApi: each method builds a query or
 * mutation, runs it through GraphQlService and turns the response into a provider model, either
 * inline or through WhispersParser. Queries pass networkFirst = true, while mutations don't set
 * it. Mutations whose reply is not needed map the data to itself and drop it with ignoreElement,
 * so callers only learn whether the call succeeded. Server enum values are matched to local enums
 * by name, with UNKNOWN as the fallback.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.api.parsers.WhispersParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.social.IWhispersApi
import tv.twitch.android.provider.social.model.SendWhisperError
import tv.twitch.android.provider.social.model.UserWhisperThreadsResponse
import tv.twitch.android.provider.social.model.WhisperMessagesResponse
import tv.twitch.android.provider.social.model.WhisperPermissionType
import tv.twitch.android.provider.social.model.WhisperPermissionsResponse
import tv.twitch.android.provider.social.model.WhisperSettingsResponse
import tv.twitch.android.provider.social.model.WhisperThreadModel
import tv.twitch.gql.SendWhisperMutation
import tv.twitch.gql.UpdateWhisperSettingsMutation
import tv.twitch.gql.UpdateWhisperThreadMutation
import tv.twitch.gql.UserWhisperThreadsQuery
import tv.twitch.gql.WhisperMessageQuery
import tv.twitch.gql.WhisperPermissionsQuery
import tv.twitch.gql.WhisperSettingsGetterQuery
import tv.twitch.gql.WhisperThreadQuery
import tv.twitch.gql.type.SendWhisperInput
import tv.twitch.gql.type.UpdateWhisperSettingsInput
import tv.twitch.gql.type.UpdateWhisperThreadInput
import tv.twitch.gql.type.WhisperPermissionType as GqlWhisperPermissionType

class WhispersApi @Inject constructor(
    private val gqlService: GraphQlService,
    private val whispersParser: WhispersParser
) : IWhispersApi {

    /**
     * Whether the signed-in user may whisper the given user in the thread, and be whispered back.
     * A missing permission is UNKNOWN.
     */
    override fun getWhisperPermissions(username: String, threadId: String): Single<WhisperPermissionsResponse> =
        gqlService.singleForQuery(
            WhisperPermissionsQuery(login = Optional.Present(username), threadId = Optional.Present(threadId)),
            { data ->
                val permissions = data.user?.self?.whisperPermissions
                // Both permissions come from the user's self node while whitelistedUntil comes
                // from the thread node; a missing link on either path gives UNKNOWN permissions or
                // a null whitelistedUntil.
                WhisperPermissionsResponse(
                    send = parsePermission(permissions?.send),
                    receive = parsePermission(permissions?.receive),
                    whitelistedUntil = data.whisperThread?.whitelistedUntil
                )
            },
            networkFirst = true
        )

    /**
     * A missing current user or missing settings reads as not blocking strangers.
     */
    override fun getWhispersSettings(): Single<WhisperSettingsResponse> =
        gqlService.singleForQuery(
            WhisperSettingsGetterQuery(),
            { data ->
                WhisperSettingsResponse(data.currentUser?.whisperSettings?.isBlockingWhispersFromStrangers ?: false)
            },
            networkFirst = true
        )

    /**
     * Emits the setting as the server now holds it; a reply without it keeps the requested value.
     */
    override fun setBlockWhispersFromStrangers(enabled: Boolean): Single<WhisperSettingsResponse> =
        gqlService.singleForMutation(
            UpdateWhisperSettingsMutation(
                UpdateWhisperSettingsInput(isBlockingWhispersFromStrangers = Optional.Present(enabled))
            ),
            { data ->
                WhisperSettingsResponse(
                    data.updateWhisperSettings?.user?.whisperSettings?.isBlockingWhispersFromStrangers ?: enabled
                )
            }
        )

    /**
     * A null cursor is left absent from the request rather than sent as an explicit null; limit is
     * always sent.
     */
    override fun getUserWhisperThreads(limit: Int, cursor: String?): Single<UserWhisperThreadsResponse> =
        gqlService.singleForQuery(
            UserWhisperThreadsQuery(limit = Optional.present(limit), cursor = Optional.presentIfNotNull(cursor)),
            { data -> whispersParser.parseUserWhisperThreads(data) },
            networkFirst = true
        )

    /**
     * Each null flag is left absent, so only the flags given are sent; with both null the input
     * carries just the thread id.
     */
    override fun updateWhisperThread(threadId: String, isArchived: Boolean?, isMuted: Boolean?): Completable =
        gqlService.singleForMutation(
            UpdateWhisperThreadMutation(
                UpdateWhisperThreadInput(
                    isArchived = Optional.presentIfNotNull(isArchived),
                    isMuted = Optional.presentIfNotNull(isMuted),
                    threadID = threadId
                )
            ),
            { data -> data }
        ).ignoreElement()

    /**
     * The fragment is null when the reply has no thread; that case is passed to
     * WhispersParser.parseWhisperThread as is.
     */
    override fun getWhisperThread(threadId: String): Single<WhisperThreadModel> =
        gqlService.singleForQuery(
            WhisperThreadQuery(Optional.Present(threadId)),
            { data -> whispersParser.parseWhisperThread(data.whisperThread?.whisperThreadFragment) },
            networkFirst = true
        )

    /**
     * limit is sent as numMessages; a null cursor is left absent as in getUserWhisperThreads.
     */
    override fun getWhisperMessages(threadId: String, cursor: String?, limit: Int): Single<WhisperMessagesResponse> =
        gqlService.singleForQuery(
            WhisperMessageQuery(
                thread = Optional.Present(threadId),
                cursor = Optional.presentIfNotNull(cursor),
                numMessages = Optional.Present(limit)
            ),
            { data -> whispersParser.parseWhisperMessages(data) },
            networkFirst = true
        )

    /**
     * A reply naming no error and no sent message counts as not delivered.
     */
    override fun sendWhisper(recipientUserId: String, message: String): Maybe<SendWhisperError> =
        gqlService.singleForMutation(
            SendWhisperMutation(SendWhisperInput(message, UUID.randomUUID().toString(), recipientUserId)),
            { data -> data }
        ).flatMapMaybe { data ->
            val result = data.sendWhisper
            // An error code takes precedence and is matched to a SendWhisperError entry by its raw
            // value, falling back to UNKNOWN; with no error, a null result or a null message gives
            // NOT_DELIVERED.
            val error = when {
                result?.error != null ->
                    SendWhisperError.values().firstOrNull { it.name == result.error.code.rawValue } ?: SendWhisperError.UNKNOWN
                result?.message == null -> SendWhisperError.NOT_DELIVERED
                else -> null
            }
            // A successful send completes the Maybe without a value, so only a failed send emits.
            if (error == null) Maybe.empty() else Maybe.just(error)
        }

    /**
     * Only lastReadMessageID and threadID are set, leaving archive, mute and whitelist fields
     * absent so they are not sent.
     */
    override fun markWhisperThreadRead(threadId: String, lastReadMessageId: String): Completable =
        gqlService.singleForMutation(
            UpdateWhisperThreadMutation(
                UpdateWhisperThreadInput(lastReadMessageID = Optional.Present(lastReadMessageId), threadID = threadId)
            ),
            { data -> data }
        ).ignoreElement()

    /**
     * Sends removeWhitelist = true with the thread id and nothing else.
     */
    override fun removeWhisperThreadWhitelist(threadId: String): Completable =
        gqlService.singleForMutation(
            UpdateWhisperThreadMutation(UpdateWhisperThreadInput(removeWhitelist = Optional.Present(true), threadID = threadId)),
            { data -> data }
        ).ignoreElement()

    /**
     * Matches the GraphQL raw value against local names; a null type or a name with no local entry
     * gives UNKNOWN.
     */
    private fun parsePermission(type: GqlWhisperPermissionType?): WhisperPermissionType =
        WhisperPermissionType.values().firstOrNull { it.name == type?.rawValue } ?: WhisperPermissionType.UNKNOWN
}
