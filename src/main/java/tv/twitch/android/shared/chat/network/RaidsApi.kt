/*
 * Wraps the raid GraphQL mutations behind IRaidsApi. Each method runs its mutation through
 * GraphQlService.singleForMutation with a lambda that turns the response data into the returned
 * value. Join and leave discard the payload and report only completion or error. Create and cancel
 * fold nullable response fields and error codes into status types, and go extracts the raid id.
 * Nothing is cached between calls, and each call issues one new mutation.
 */
package tv.twitch.android.shared.chat.network

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.chat.CancelRaidStatus
import tv.twitch.android.models.chat.CreateRaidStatus
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.chat.IRaidsApi
import tv.twitch.gql.CancelRaidMutation
import tv.twitch.gql.CreateRaidMutation
import tv.twitch.gql.GoRaidMutation
import tv.twitch.gql.JoinRaidMutation
import tv.twitch.gql.LeaveRaidMutation
import tv.twitch.gql.type.CancelRaidErrorCode
import tv.twitch.gql.type.CreateRaidErrorCode
import tv.twitch.gql.type.CreateRaidInput

class RaidsApi @Inject constructor(
    private val graphQlService: GraphQlService
) : IRaidsApi {

    /**
     * The empty lambda maps the response to Unit, and ignoreElement drops it, so subscribers see
     * only completion or the request's error; leaveRaid works the same way.
     */
    override fun joinRaid(raidId: String): Completable {
        val joinRaidQuery = JoinRaidMutation(raidId)
        return graphQlService.singleForMutation(joinRaidQuery) {}.ignoreElement()
    }

    override fun leaveRaid(raidId: String): Completable {
        val leaveRaidQuery = LeaveRaidMutation(raidId)
        return graphQlService.singleForMutation(leaveRaidQuery) {}.ignoreElement()
    }

    override fun createRaid(sourceChannelId: String, targetChannelId: String): Single<CreateRaidStatus> {
        val createRaidQuery = CreateRaidMutation(CreateRaidInput(sourceChannelId, targetChannelId))
        // A missing createRaid payload yields Unknown rather than an error, so this lambda always
        // produces a status.
        return graphQlService.singleForMutation(createRaidQuery) {

            val createRaid = it.createRaid

            when {
                createRaid == null -> CreateRaidStatus.Unknown
                createRaid.error?.code != null -> {
                    // This when is an expression over the enum with no else, so Kotlin requires a
                    // branch for every CreateRaidErrorCode value; a code added to the schema stops
                    // compilation until it is mapped here.
                    when (createRaid.error.code) {
                        CreateRaidErrorCode.ALREADY_RAIDING -> CreateRaidStatus.AlreadyRaiding
                        CreateRaidErrorCode.CANNOT_RAID_YOURSELF -> CreateRaidStatus.CannotRaidYourself
                        CreateRaidErrorCode.CANNOT_RAID_THIS_CHANNEL -> CreateRaidStatus.CannotRaidThisChannel
                        CreateRaidErrorCode.INVALID_CHANNEL -> CreateRaidStatus.InvalidChannel
                        CreateRaidErrorCode.TOO_MANY_VIEWERS_TO_RAID -> CreateRaidStatus.TooManyViewers
                        CreateRaidErrorCode.TARGET_OUT_OF_NETWORK -> CreateRaidStatus.OutOfNetwork
                        CreateRaidErrorCode.TARGET_DISABLED_RAIDS -> CreateRaidStatus.TargetDisabledRaids
                        CreateRaidErrorCode.UNKNOWN__ -> CreateRaidStatus.Unknown
                    }
                }
                else -> CreateRaidStatus.Success(
                    isMature = createRaid.notices?.isMature == true,
                    chatRestricted = createRaid.notices?.hasRestrictedChat == true
                )
            }
        }
    }

    override fun goRaid(channelId: String): Single<String> {
        val goRaidQuery = GoRaidMutation(channelId)
        // Fails with a parse error when either goRaid or its raid is absent from the response.
        return graphQlService.singleForMutation(goRaidQuery) { it.goRaid?.raid?.id }
    }

    override fun cancelRaid(channelId: String): Single<CancelRaidStatus> {
        val goRaidQuery = CancelRaidMutation(channelId)
        return graphQlService.singleForMutation(goRaidQuery) {
            val cancelRaid = it.cancelRaid
            when {
                cancelRaid == null -> CancelRaidStatus.UNKNOWN
                // Only INVALID_CHANNEL and NO_ACTIVE_RAID get their own status; any other code
                // falls to UNKNOWN through else.
                cancelRaid.error?.code != null -> when (cancelRaid.error.code) {
                    CancelRaidErrorCode.INVALID_CHANNEL -> CancelRaidStatus.INVALID_CHANNEL
                    CancelRaidErrorCode.NO_ACTIVE_RAID -> CancelRaidStatus.NO_ACTIVE_RAID
                    else -> CancelRaidStatus.UNKNOWN
                } ?: CancelRaidStatus.SUCCESS
                else -> CancelRaidStatus.SUCCESS
            }
        }
    }
}
