/*
 * Reports the creation and completion of ad metadata groups as analytics events. Each of the four
 * public callbacks picks a pipeline step. Two private senders then add an ad class label and map
 * their own metadata type onto a shared set of fields. sendEvent builds one property map and sends
 * it under a single event name. No state is kept between calls, so the callbacks can be called in
 * any order and any number of times.
 */
package tv.twitch.android.shared.player

import javax.inject.Inject
import tv.twitch.android.models.ads.MultiAdFormatMetadata
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.shared.analytics.AnalyticsTracker

class HlsMetadataTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun onMafGroupCreated(multiAdFormatMetadata: MultiAdFormatMetadata) {
        sendMafEvent("hls_metadata_group_created", multiAdFormatMetadata)
    }

    fun onMafGroupCompleted(multiAdFormatMetadata: MultiAdFormatMetadata) {
        sendMafEvent("hls_metadata_group_completed", multiAdFormatMetadata)
    }

    fun onSureStreamGroupCreated(sureStreamAdMetadata: SureStreamAdMetadata) {
        sendSureStreamEvent("hls_metadata_group_created", sureStreamAdMetadata)
    }

    fun onSureStreamGroupCompleted(sureStreamAdMetadata: SureStreamAdMetadata) {
        sendSureStreamEvent("hls_metadata_group_completed", sureStreamAdMetadata)
    }

    /**
     * MAF metadata already gives the duration as an Int, so durationSeconds is passed through
     * unchanged.
     */
    private fun sendMafEvent(pipelineStep: String, metadata: MultiAdFormatMetadata) {
        sendEvent(
            className = "twitch-maf-ad",
            pipelineStep = pipelineStep,
            metadataGroupId = metadata.metadataGroupId,
            duration = metadata.durationSeconds,
            commercialId = metadata.commercialId,
            radsToken = metadata.radsToken
        )
    }

    /**
     * toInt() narrows duration to Int, so a fractional value such as 29.9 becomes 29.
     */
    private fun sendSureStreamEvent(pipelineStep: String, metadata: SureStreamAdMetadata) {
        sendEvent(
            className = "twitch-stitched-ad",
            pipelineStep = pipelineStep,
            metadataGroupId = metadata.metadataGroupId,
            duration = metadata.duration.toInt(),
            commercialId = metadata.commercialId,
            radsToken = metadata.radsToken
        )
    }

    /**
     * commercialId and radsToken may be null and go into the map as null values; the token is
     * stored under the key rad_token.
     */
    private fun sendEvent(
        className: String,
        pipelineStep: String,
        metadataGroupId: String,
        duration: Int,
        commercialId: String?,
        radsToken: String?
    ) = analyticsTracker.trackEvent(
        HLS_EVENT,
        mapOf(
            "class" to className,
            "pipeline_step" to pipelineStep,
            "metadata_group_id" to metadataGroupId,
            "duration" to duration,
            "commercial_id" to commercialId,
            "rad_token" to radsToken
        )
    )

    /**
     * All events share this one name, and the class and pipeline_step properties tell them apart.
     */
    companion object {
        private const val HLS_EVENT = "mobile_hls_event"
    }
}
