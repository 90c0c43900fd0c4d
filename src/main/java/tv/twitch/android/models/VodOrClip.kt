/*
 * Holds either a VOD or a clip, so callers can branch on which one with a when expression.
 */
package tv.twitch.android.models

import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.videos.VodModel

sealed class VodOrClip {
    data class Vod(val vod: VodModel) : VodOrClip()
    data class Clip(val clip: ClipModel) : VodOrClip()
}
