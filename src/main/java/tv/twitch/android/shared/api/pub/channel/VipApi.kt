/*
 * Lists, grants and revokes a channel's VIPs. Grant and revoke wrap their result in a VipResponse
 * that pairs a success type with the matching error-code enum.
 */
package tv.twitch.android.shared.api.pub.channel

import io.reactivex.Single
import tv.twitch.android.models.channel.GetVipsResponse
import tv.twitch.android.models.channel.GrantVipResponse
import tv.twitch.android.models.channel.RevokeVipResponse
import tv.twitch.android.models.channel.VipResponse

interface VipApi {
    fun getVips(channelId: Int): Single<GetVipsResponse>

    /**
     * The channel id is an Int, while the user being granted is named by a String id.
     */
    fun grantVip(
        channelId: Int,
        userId: String
    ): Single<VipResponse<GrantVipResponse, GrantVIPErrorCode>>

    fun revokeVip(
        channelId: Int,
        userId: String
    ): Single<VipResponse<RevokeVipResponse, RevokeVIPErrorCode>>
}
