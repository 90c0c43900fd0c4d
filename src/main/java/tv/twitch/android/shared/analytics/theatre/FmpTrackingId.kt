/*
 * Holds the string that FmpTracker puts in front of each timer key, built from a playable, a
 * channel name or a stream manifest. A null id is allowed, and it makes the tracker skip all
 * timing for that id.
 */
package tv.twitch.android.shared.analytics.theatre

import java.util.regex.Pattern

import tv.twitch.android.models.PartialStreamModel
import tv.twitch.android.models.Playable
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel

data class FmpTrackingId(val id: String?) {
    companion object {
        fun fromPlayable(playable: Playable): FmpTrackingId {
            // A partial model uses its channel id when it has no name; a playable of any other
            // type yields null.
            val id = when (playable) {
                is PartialStreamModel -> playable.channelName ?: playable.channelId.toString()
                is StreamModel -> playable.channelName
                is HostedStreamModel -> {
                    playable.hostedStream?.channelName
                }
                else -> null
            }
            return FmpTrackingId(id)
        }

        fun fromChannelName(channelName: String?): FmpTrackingId {
            return FmpTrackingId(channelName)
        }

        fun fromManifestString(manifest: String?): FmpTrackingId {
            // A null manifest gives a null id, so tracking is skipped.
            manifest ?: return FmpTrackingId(null)
            var id: String? = null
            // BROADCAST-ID="(.*?)" = get the characters between the quotes after "BROADCAST-ID="
            // The parentheses () capture that as a `group`
            val pattern = Pattern.compile("BROADCAST-ID=\"(.*?)\"")
            val matcher = pattern.matcher(manifest)
            // Only the first match is used, and the lazy group stops at the first closing quote;
            // BROADCAST-ID="42" gives "id_42".
            if (matcher.find()) {
                id = "id_${matcher.group(1)}"
            }
            return FmpTrackingId(id)
        }
    }
}
