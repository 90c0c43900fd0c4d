/*
 * Holds the state of one ad session and derives its identifiers each time they are read. The state
 * is the player state, session format, manifest, consent flag, pbyp theatre state and volume. Each
 * derived property switches over the sealed AdSessionFormat or AdSessionManifest, so a new subtype
 * has to be handled in every such when. The manifest is private and is reached only through
 * videoSessionId.
 */
package tv.twitch.android.shared.ads.models.context

import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.ads.context.SessionPlayerState
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.shared.ads.models.context.AdSessionFormat.ClientInterruptiveAd
import tv.twitch.android.shared.ads.models.context.AdSessionFormat.MultiAdFormatAd
import tv.twitch.android.shared.ads.models.context.AdSessionFormat.SureStreamVideoAd
import tv.twitch.android.shared.ads.models.context.AdSessionManifest.LiveManifest
import tv.twitch.android.shared.ads.models.context.AdSessionManifest.VodManifest
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState

data class AdSessionContext(
    val sessionPlayerState: SessionPlayerState,
    val adSessionFormat: AdSessionFormat,
    private val adSessionManifest: AdSessionManifest,
    val isComScoreConsentGiven: Boolean,
    val pbypState: PbypTheatreState,
    val playerVolume: Float?,
) {

    val channel: ChannelModel
        get() = sessionPlayerState.commonSessionPlayerState.channel

    /**
     * Only SureStream formats count as stitched; multi-ad and client interruptive formats never
     * do.
     */
    val isStitched: Boolean
        get() = adSessionFormat is SureStreamVideoAd

    /**
     * The ad break length in seconds for this AdSessionFormat, or null when it is not known.
     */
    val breakLengthSeconds: Int? get() {
        // Multi-ad sessions report the duration from their metadata and SureStream sessions give
        // no length. Client interruptive sessions always report a fixed 30 without reading any
        // field.
        return when (adSessionFormat) {
            is MultiAdFormatAd -> adSessionFormat.multiAdFormatMetadata.durationSeconds
            is SureStreamVideoAd -> null
            is ClientInterruptiveAd -> 30
        }
    }

    /**
     * The break position of this ad session.
     */
    val breakPosition: AdBreakPosition get() = when (adSessionFormat) {
        is MultiAdFormatAd -> AdBreakPosition.Midroll
        is SureStreamVideoAd -> adSessionFormat.sureStreamAdMetadata!!.adBreakPosition
        is ClientInterruptiveAd -> adSessionFormat.adBreakPosition!!
    }

    /**
     * Like breakPosition, commercialId and radsToken, this reads SureStream metadata with !!, so
     * it throws a NullPointerException if that metadata was never set. Multi-ad sessions read
     * their metadata and client interruptive sessions read their own field.
     */
    val adSessionId: String? get() = when (adSessionFormat) {
        is MultiAdFormatAd -> adSessionFormat.multiAdFormatMetadata.adSessionId
        is SureStreamVideoAd -> adSessionFormat.sureStreamAdMetadata!!.adSessionId
        is ClientInterruptiveAd -> adSessionFormat.adSessionId
    }

    /**
     * Client interruptive sessions carry no commercial id, so only the multi-ad and SureStream
     * formats can return one.
     */
    val commercialId: String? get() {
        return when (adSessionFormat) {
            is MultiAdFormatAd -> adSessionFormat.multiAdFormatMetadata.commercialId
            is SureStreamVideoAd -> adSessionFormat.sureStreamAdMetadata!!.commercialId
            is ClientInterruptiveAd -> null
        }
    }

    val radsToken: String? get() {
        return when (adSessionFormat) {
            is MultiAdFormatAd -> adSessionFormat.multiAdFormatMetadata.radsToken
            is SureStreamVideoAd -> adSessionFormat.sureStreamAdMetadata!!.radsToken
            is ClientInterruptiveAd -> adSessionFormat.radsToken
        }
    }

    /**
     * Only live manifests supply a video session id; VOD sessions always yield null.
     */
    val videoSessionId: String? get() {
        return when (adSessionManifest) {
            is LiveManifest -> adSessionManifest.videoSessionId
            is VodManifest -> null
        }
    }
}
