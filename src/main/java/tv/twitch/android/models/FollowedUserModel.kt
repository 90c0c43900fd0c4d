/*
 * Describes a followed channel's offline details, adding last broadcast time, a tracking id and a
 * notification setting to the base model.
 */
package tv.twitch.android.models

import java.util.Date
import java.util.UUID
import tv.twitch.android.models.base.OfflineChannelModelBase

/**
 * trackingId defaults to a fresh random UUID for each instance.
 */
class FollowedUserModel(
        override val id: Int, override val name: String,
        override val displayName: String,
        override val followers: Int,
        override val profileImageUrl: String?,
        override val newVideoCount: Int,
        val lastBroadcast: Date?,
        var trackingId: String = UUID.randomUUID().toString(),
        var notificationsEnabled: Boolean = false,
) : OfflineChannelModelBase()
