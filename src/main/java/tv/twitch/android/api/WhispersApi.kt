package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.WhispersParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.social.IWhispersApi
import tv.twitch.android.provider.social.model.UserWhisperThreadsResponse
import tv.twitch.android.provider.social.model.WhisperPermissionType
import tv.twitch.android.provider.social.model.WhisperPermissionsResponse
import tv.twitch.android.provider.social.model.WhisperSettingsResponse
import tv.twitch.gql.UpdateWhisperSettingsMutation
import tv.twitch.gql.UpdateWhisperThreadMutation
import tv.twitch.gql.UserWhisperThreadsQuery
import tv.twitch.gql.WhisperPermissionsQuery
import tv.twitch.gql.WhisperSettingsGetterQuery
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
                WhisperPermissionsResponse(
                    send = parsePermission(permissions?.send),
                    receive = parsePermission(permissions?.receive),
                    whitelistedUntil = data.whisperThread?.whitelistedUntil
                )
            },
            networkFirst = true
        )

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

    override fun getUserWhisperThreads(limit: Int, cursor: String?): Single<UserWhisperThreadsResponse> =
        gqlService.singleForQuery(
            UserWhisperThreadsQuery(limit = Optional.present(limit), cursor = Optional.presentIfNotNull(cursor)),
            { data -> whispersParser.parseUserWhisperThreads(data) },
            networkFirst = true
        )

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

    private fun parsePermission(type: GqlWhisperPermissionType?): WhisperPermissionType =
        WhisperPermissionType.values().firstOrNull { it.name == type?.rawValue } ?: WhisperPermissionType.UNKNOWN
}
