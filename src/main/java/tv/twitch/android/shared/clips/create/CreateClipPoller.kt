/*
 * Fetches a clip by slug and emits it only when its creation state is CREATED; any other state is
 * turned into an error so the retry operator can try the request again.
 */
package tv.twitch.android.shared.clips.create

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.models.clips.ClipCreationState
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.network.retryWithInterval
import tv.twitch.android.shared.api.pub.clips.IClipsApi

class CreateClipPoller @Inject constructor(private val api: IClipsApi) {

    fun createSingle(slug: String): Single<ClipModel> {
        return api.requestClipInfo(slug)
            .flatMap {
                // Only CREATED succeeds; every other creation state goes down the error path.
                if (it.clipCreationState == ClipCreationState.CREATED) {
                    Single.just(it)
                } else {
                    Single.error(Throwable("CreateClipPoller - clip creationState never reached CREATED"))
                }
            }
            .retryWithInterval(4, 3000L)
    }

    companion object
}
