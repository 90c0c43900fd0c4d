/*
 * Pairs a list of top clips with an optional cursor, as returned by IClipsApi.getTopClips.
 */
package tv.twitch.android.shared.api.pub.clips

import tv.twitch.android.models.clips.ClipModel

data class TopClipsResponse(
        val models: List<ClipModel>,
        val cursor: String?)
