/*
 * Looks up the follow state of the channel behind a playable and emits only its isFollowing flag.
 */
package tv.twitch.android.feature.theatre.common

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.Playable
import tv.twitch.android.models.getChannelName
import tv.twitch.android.shared.api.pub.follow.IFollowApi

class PlayableChannelFollowingStatusProvider @Inject constructor(
    private val playable: Playable,
    private val followApi: IFollowApi
) {

    fun getFollowingStatus(): Single<Boolean> {
        return playable.getChannelName()
            ?.let { followApi.getChannelFollowState(it) }
            ?.map { it.isFollowing }
            ?: Single.error(Throwable("Cannot get channel name from playable type ${playable::class.simpleName}"))
    }
}
