/*
 * Builds a custom live-up notification model from a broadcast-info query or directly from its
 * fragment, giving null when any step of the chain is missing.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.CustomLiveUpModel
import tv.twitch.gql.ChannelBroadcastInfoQuery
import tv.twitch.gql.fragment.LiveUpNotificationFragment

class CustomLiveUpModelParser @Inject constructor() {
    fun parseFromChannelBroadcastInfoQuery(data: ChannelBroadcastInfoQuery.Data): CustomLiveUpModel? {
        return data.user?.broadcastSettings?.liveUpNotificationInfo?.liveUpNotificationFragment?.let {
            parseCustomLiveUpModel(it)
        }
    }

    fun parseCustomLiveUpModel(data: LiveUpNotificationFragment): CustomLiveUpModel? {
        // Only a null isDefault yields no model; the notification text is passed through
        // unchanged.
        return data.isDefault?.let { isDefault ->
            CustomLiveUpModel(
                isDefault,
                data.liveUpNotification
            )
        }
    }
}
