/*
 * Declares the unban request lifecycle for a channel: look up a user's last request, submit a new
 * one with text, cancel or acknowledge one by request id, and check for an approved request.
 */
package tv.twitch.android.provider.chat

import io.reactivex.Single
import tv.twitch.android.models.unbanrequests.ApprovedUnbanRequest
import tv.twitch.android.models.unbanrequests.UnbanRequest
import tv.twitch.android.provider.chat.model.CreateUnbanRequestResponse
import tv.twitch.android.provider.chat.model.ModifyUnbanRequestStatus
import tv.twitch.android.util.Optional

interface UnbanRequestApi {
    /**
     * Both lookups wrap their result in Optional, while cancel and acknowledge both answer with a
     * ModifyUnbanRequestStatus.
     */
    fun getUsersLastUnbanRequest(userId: String, channelId: String): Single<Optional<UnbanRequest>>
    fun cancelUnbanRequest(requestId: String): Single<ModifyUnbanRequestStatus>
    fun checkForApprovedUnbanRequest(channelId: String): Single<Optional<ApprovedUnbanRequest>>
    fun acknowledgeUnbanRequest(requestId: String): Single<ModifyUnbanRequestStatus>
    fun submitUnbanRequest(channelId: String, text: String): Single<CreateUnbanRequestResponse>
}
