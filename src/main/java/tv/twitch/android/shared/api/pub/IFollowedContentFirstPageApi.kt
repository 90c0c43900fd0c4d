/*
 * Fetches one FollowedFirstPageContent; getHosts is an Int, not a Boolean.
 */
package tv.twitch.android.shared.api.pub

import io.reactivex.Single

interface IFollowedContentFirstPageApi {
    fun getFirstPage(limit: Int, getHosts: Int): Single<FollowedFirstPageContent>
}
