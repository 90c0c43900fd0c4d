/*
 * Builds a flat snapshot of broadcast settings for tracking from either of two parameter sources.
 * The primary constructor takes every field directly. The two secondary constructors map IRL
 * parameters or screen-capture parameters onto it, leaving nullable fields null where that source
 * has no value.
 */
package tv.twitch.android.shared.broadcast.tracking

import tv.twitch.android.app.broadcast.IrlBroadcastParams
import tv.twitch.android.app.broadcast.ScreenCaptureParams
import tv.twitch.android.app.broadcast.quality.VideoResolution

data class MobileBroadcastTrackingModel(
    val category: String,
    val videoBitrate: Int,
    val videoFrameRate: Int,
    val videoWidth: Int,
    val videoHeight: Int,
    val recommendedBitrate: Int?,
    val recommendedFrameRate: Int?,
    val recommendedWidth: Int?,
    val recommendedHeight: Int?,
    val ingestServerId: Int?,
    val ingestServerName: String?,
    val broadcastLanguage: String,
    val resolution: VideoResolution,
    val usesRecommendedParams: Boolean?
) {
    /**
     * The IRL path always passes 3000 as bitrate and 30 as frame rate rather than reading them
     * from the params. Width and height come from the given resolution, and all recommended fields
     * and usesRecommendedParams are null.
     */
    constructor(
        startParams: IrlBroadcastParams,
        resolution: VideoResolution
    ) : this(
        startParams.startBroadcastParams.categoryName,
        3000,
        30,
        resolution.dimensions.width,
        resolution.dimensions.height,
        null,
        null,
        null,
        null,
        startParams.ingestServerModel.serverId,
        startParams.ingestServerModel.serverName,
        startParams.startBroadcastParams.broadcastLanguage,
        resolution,
        null
    )

    /**
     * Screen capture also fills the recommended fields. usesRecommendedParams is true only when
     * the chosen quality params equal the recommended ones under ==, so a differing bitrate, frame
     * rate or resolution makes it false. Ingest server id and name are null when no server is
     * selected.
     */
    constructor(screenCaptureParams: ScreenCaptureParams) : this(
        screenCaptureParams.broadcastingParams.categoryName,
        screenCaptureParams.streamQualityParams.bitrate,
        screenCaptureParams.streamQualityParams.frameRate,
        screenCaptureParams.streamQualityParams.nativeResolution.width,
        screenCaptureParams.streamQualityParams.nativeResolution.height,
        screenCaptureParams.recommendedQualityParams.bitrate,
        screenCaptureParams.recommendedQualityParams.frameRate,
        screenCaptureParams.recommendedQualityParams.nativeResolution.width,
        screenCaptureParams.recommendedQualityParams.nativeResolution.height,
        screenCaptureParams.selectedIngestServer?.serverId,
        screenCaptureParams.selectedIngestServer?.serverName,
        screenCaptureParams.broadcastingParams.broadcastLanguage,
        screenCaptureParams.streamQualityParams.resolution,
        screenCaptureParams.streamQualityParams == screenCaptureParams.recommendedQualityParams
    )
}
