/*
 * Reads notification settings through a callback and returns a Disposable that ends the request,
 * and also offers a conditional settings update.
 */
package tv.twitch.android.shared.api.pub.notifications

import io.reactivex.disposables.Disposable
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.shared.api.pub.settings.UserNotificationSettingsQueryResponse

interface NotificationSettingsFetcher {
    fun getNotificationSettings(callback: GraphQlCallback<in UserNotificationSettingsQueryResponse>): Disposable

    fun updateNotificationSettingsIfNeeded()
}
