/*
 * Copies a ChannelInfo's id, name and display name into a SubscriptionChannelModel.
 */
@file:JvmName("SubscriptionChannelModelKt")

package tv.twitch.android.models.subscriptions

import tv.twitch.android.models.channel.ChannelInfo

fun ChannelInfo.toSubscriptionChannelModel(): SubscriptionChannelModel =
    SubscriptionChannelModel(id, name, displayName)
