/*
 * Builds the delete entry for the video options menu and sends the delete request. The entry's
 * visibility flag is true only when a logged-in user's id equals the VOD's broadcasterId.
 * deleteVideo passes the VOD's broadcastId, as a string, to the VOD API and returns the resulting
 * Completable for the caller to subscribe to.
 */
package tv.twitch.android.shared.videos.list.optionsmenu

import io.reactivex.Completable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.IVodApi

class DeleteVideoOptionPresenter @Inject constructor(
    private val twitchAccountManager: TwitchAccountManager,
    private val vodApi: IVodApi
) : BasePresenter() {

    fun buildOption(vodModel: VodModel): VideoMenuOption = VideoMenuOption(
        VideoMenuOptionType.DELETE,
        videoCreatorMatchesLoggedInUser(vodModel),
        vodModel
    )

    /**
     * Whether the logged-in user matches the creator/owner of the VOD they're trying to delete
     */
    private fun videoCreatorMatchesLoggedInUser(model: VodModel): Boolean {
        val loggedInUserId = if (twitchAccountManager.isLoggedIn()) {
            twitchAccountManager.getUserId()
        } else {
            null
        }

        // When logged out, the id is null, so the result is false whatever broadcasterId holds.
        return loggedInUserId != null && model.broadcasterId == loggedInUserId
    }

    fun deleteVideo(vodModel: VodModel): Completable {
        val vodId = vodModel.broadcastId.toString()
        return vodApi.deleteVod(vodId)
    }
}
