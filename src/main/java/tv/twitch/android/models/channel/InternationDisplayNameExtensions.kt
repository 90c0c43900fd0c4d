@file:JvmName("InternationDisplayNameExtensionsKt")

package tv.twitch.android.models.channel

import android.content.Context
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.social.ChatUser

/**
 * The display name as shown to people: an ASCII display name alone, any other display name
 * together with the login.
 */
fun ChannelInfo.internationalDisplayName(context: Context): String =
    DisplayNameFormatter.internationalizedDisplayName(context, displayName, name)

fun internationalDisplayName(chatUser: ChatUser, context: Context): String =
    DisplayNameFormatter.internationalizedDisplayName(context, chatUser.displayName, chatUser.username)

fun ClipModel.internationalDisplayName(context: Context): String =
    DisplayNameFormatter.internationalizedDisplayName(context, broadcasterDisplayName, broadcasterName)
