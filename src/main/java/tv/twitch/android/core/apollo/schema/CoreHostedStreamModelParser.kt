/*
 * Builds a HostedStreamModel for a channel that is hosting another stream, and hands the hosted
 * stream itself to CoreStreamModelParser.
 */
package tv.twitch.android.core.apollo.schema

import javax.inject.Inject
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.gql.fragment.HostedStreamModelFragment

class CoreHostedStreamModelParser @Inject constructor(
    private val streamModelParser: CoreStreamModelParser
) {
    fun parseHostedStreamModel(hostedStreamModelFragment: HostedStreamModelFragment?): HostedStreamModel? {
        val streamModel = streamModelParser
            .parseStreamModel((hostedStreamModelFragment?.hosting?.stream?.streamModelFragment))
        // A model is produced only when the hosted stream parses; a null fragment, no hosting
        // target or an unparseable stream all return null, and a missing channel id becomes 0.
        return if (streamModel != null) {
            HostedStreamModel(
                channelId = hostedStreamModelFragment?.id?.toInt() ?: 0,
                name = hostedStreamModelFragment?.login,
                channelLogoURL = hostedStreamModelFragment?.profileImageURL,
                displayName = hostedStreamModelFragment?.displayName,
                hostedStream = streamModel
            )
        } else {
            null
        }
    }
}
