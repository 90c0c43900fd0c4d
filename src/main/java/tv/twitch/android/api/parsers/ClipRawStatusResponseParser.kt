package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.clips.ClipQualityOption
import tv.twitch.android.models.clips.ClipRawStatusResponse
import tv.twitch.gql.ClipRawStatusQuery

class ClipRawStatusResponseParser @Inject constructor() {

    /**
     * The raw media of the clip being edited: its spritesheet and video, the frame strip, and the
     * default trim (starting at the default offset and lasting the clip's current duration).
     * Throws when the clip is missing, so the request fails.
     */
    fun parseClipRawStatusResponse(data: ClipRawStatusQuery.Data): ClipRawStatusResponse {
        val clip = data.clip ?: throw IllegalStateException("Clip raw status missing")
        val rawMedia = clip.rawMedia
        return ClipRawStatusResponse(
            rawMediaSpritesheetUrl = rawMedia.spritesheetURL,
            rawMediaVideoUrl = rawMedia.videoURL,
            filmStripNumFrames = rawMedia.filmStripFrames,
            rawMediaDuration = rawMedia.duration,
            defaultClipInitialOffset = rawMedia.defaultClipInitialOffset,
            defaultClipDuration = clip.durationSeconds.toLong(),
            frameWidth = rawMedia.frameWidth,
            frameHeight = rawMedia.frameHeight,
            qualityOptions = clip.rawVideoQualities?.map {
                ClipQualityOption(
                    quality = it.quality,
                    sourceUrl = it.sourceURL,
                    frameRate = it.frameRate?.toInt()
                )
            }
        )
    }
}
