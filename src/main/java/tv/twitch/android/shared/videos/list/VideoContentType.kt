/*
 * Kinds of video sections, each holding the string resource id used as its header.
 */
package tv.twitch.android.shared.videos.list

import tv.twitch.android.core.strings.R

enum class VideoContentType(val headerResId: Int) {
    COLLECTIONS(R.string.collections),
    UPLOADS(R.string.uploads),
    HIGHLIGHTS(R.string.channel_highlights_header),
    PAST_BROADCASTS(R.string.channel_past_broadcasts_header),
    PAST_PREMIERES(R.string.channel_past_premieres_header)
}
