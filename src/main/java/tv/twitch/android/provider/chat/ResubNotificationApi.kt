/*
 * Declares fetching a channel's resub notification, wrapped in Optional, and spending its token
 * with a title id that may be null.
 */
package tv.twitch.android.provider.chat

import io.reactivex.Completable
import io.reactivex.Single
import tv.twitch.android.models.ResubNotification
import tv.twitch.android.util.Optional

interface ResubNotificationApi {
    /**
     * The channel id is an Int here but a String when using the token.
     */
    fun fetchResubNotification(channelId: Int, forceFetch: Boolean): Single<Optional<ResubNotification>>
    fun useResubNotificationToken(token: String, channelId: String, titleId: String?): Completable
}
