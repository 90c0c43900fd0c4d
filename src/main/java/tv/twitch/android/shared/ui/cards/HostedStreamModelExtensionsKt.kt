/*
 * Builds the title shown when one channel hosts another. The hosting channel's internationalized
 * display name and the hosted channel's display name fill the channel_hosting_channel string
 * resource, and that text is then parsed as HTML so any markup it holds becomes styled spans.
 */
package tv.twitch.android.shared.ui.cards

import android.content.Context
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.util.toHtmlSpanned
import tv.twitch.android.core.strings.DisplayNameFormatter

fun HostedStreamModel.getHostingTitle(context: Context): CharSequence {
    val hostingChannelDisplayName = DisplayNameFormatter.internationalizedDisplayName(context, displayName, channelName)
    val hostedChannelDisplayName = hostedStream?.channel?.internationalDisplayName(context)

    val titleText = context.getString(
        R.string.channel_hosting_channel,
        hostingChannelDisplayName,
        hostedChannelDisplayName
    )
    return titleText.toHtmlSpanned()
}
