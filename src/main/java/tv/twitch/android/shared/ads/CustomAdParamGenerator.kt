package tv.twitch.android.shared.ads

import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.tags.Tag

/**
 * Builds the custom targeting parameters of ad requests.
 */
class CustomAdParamGenerator @Inject constructor() {

    companion object {
        private const val MATURE_TAG = "mature"

        /**
         * The content's tags (their tracking ids) as one comma-separated value, with a mature
         * channel marked; null when there is nothing to send.
         */
        fun tagsAsString(channel: ChannelModel, tags: List<Tag>): String? {
            val values = tags.map { it.trackingString }.toMutableList()
            if (channel.isMature == true) {
                values.add(MATURE_TAG)
            }
            return values.takeIf { it.isNotEmpty() }?.joinToString(",")
        }
    }
}
