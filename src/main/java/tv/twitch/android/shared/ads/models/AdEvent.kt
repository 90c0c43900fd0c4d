/*
 * Models every ad lifecycle signal as one closed hierarchy: fetch results, clicks, errors,
 * client-side and SureStream video playback, display ads, audio ads and multi-format failures.
 * Consumers can match exhaustively on the sealed branches. The three marker interfaces let them
 * catch playback start, session end and resume across formats with one type check. Client-side
 * events carry AdMetadata, while SureStream events carry SureStreamAdMetadata and mostly a
 * tracking snapshot.
 */
package tv.twitch.android.shared.ads.models

import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.shared.ads.models.display.DisplayAdInfo

sealed class AdEvent {
    sealed class AdFetchEvent : AdEvent() {
        /**
         * adRequestInfo is private, so callers cannot read it, but as a data class constructor
         * property it still takes part in equals, hashCode, copy and toString.
         */
        data class EligibilityCheckCompleted(
            val shouldRequestAd: Boolean,
            private val adRequestInfo: AdRequestInfo
        ) : AdFetchEvent()

        data class VideoAdRequestResponse(val adRequestInfo: AdRequestInfo) : AdFetchEvent()
    }

    sealed class ClickEvent : AdEvent() {
        object LearnMore : ClickEvent()
        object AppInstall : ClickEvent()
    }

    sealed class AdErrorEvent : AdEvent() {
        data class AdsNotAvailable(val adRequestInfo: AdRequestInfo) : AdErrorEvent()

        data class VideoAdError(
            val adRequestInfo: AdRequestInfo,
            val adErrorCode: String,
            val adErrorType: String,
            val errorMessage: String
        ) : AdErrorEvent()

        data class AdRequestError(
            val adRequestInfo: AdRequestInfo,
            val code: String?,
            val type: String?,
            val description: String?
        ) : AdErrorEvent()

        object ErrorCreatingAdSessionContext : AdErrorEvent()
    }

    /**
     * These marker interfaces have no members and do not extend AdEvent. Here they are implemented
     * by the ClientSide, SureStream and AudioAd start, end and resume events, so a single `is`
     * check covers all three formats.
     */
    interface AdPlaybackStartedEvent

    interface AdSessionEndedEvent

    interface AdResumeEvent

    sealed class ClientSide: AdEvent() {
        data class AdLoading(val adMetadata: AdMetadata) : ClientSide()

        data class AdPlaybackStarted(val adMetadata: AdMetadata) : ClientSide(), AdPlaybackStartedEvent {
            /**
             * Read through adMetadata on each access rather than stored, so it is not part of this
             * class's equals or hashCode, unlike the SureStream snapshot constructor parameters.
             */
            val playerAdTrackingSnapshot: IPlayerAdTrackingSnapshot
                get() = adMetadata.adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot
        }

        data class AdPlaybackCompleted(val adMetadata: AdMetadata) : ClientSide(), AdSessionEndedEvent

        data class AdCompletionRate(val completionRate: CompletionRate, val adMetadata: AdMetadata) : ClientSide()

        data class AdClickThrough(val adMetadata: AdMetadata, val isAppInstallAd: Boolean) : ClientSide()

        data class AdResume(val adMetadata: AdMetadata) : ClientSide(), AdResumeEvent

        data class AdPause(val adMetadata: AdMetadata) : ClientSide()

        data class AdBufferingStart(val adMetadata: AdMetadata) : ClientSide()

        data class AdBufferingEnd(val adMetadata: AdMetadata) : ClientSide()
    }

    sealed class SureStream : AdEvent() {
        /**
         * Abstract, so any SureStream event exposes its metadata without a cast to the concrete
         * subtype; each subclass supplies it as a constructor property.
         */
        abstract val sureStreamAdMetadata: SureStreamAdMetadata

        data class AdPlaybackStarted(
            override val sureStreamAdMetadata: SureStreamAdMetadata,
            val playerAdTrackingSnapshot: IPlayerAdTrackingSnapshot,
        ) : SureStream(), AdPlaybackStartedEvent

        data class AdPlaybackCompleted(
            override val sureStreamAdMetadata: SureStreamAdMetadata,
            val playerAdTrackingSnapshot: IPlayerAdTrackingSnapshot,
        ) : SureStream(), AdSessionEndedEvent

        data class AdCompletionRate(
            val completionRate: CompletionRate,
            override val sureStreamAdMetadata: SureStreamAdMetadata,
            val playerAdTrackingSnapshot: IPlayerAdTrackingSnapshot,
        ) : SureStream()

        /**
         * The private url, like isFromCta, still counts toward equality and toString even though
         * callers cannot read it.
         */
        data class VideoAdClick(
            override val sureStreamAdMetadata: SureStreamAdMetadata,
            val playerAdTrackingSnapshot: IPlayerAdTrackingSnapshot,
            val isFromCta: Boolean,
            private val url: String?,
        ) : SureStream()

        data class AdResume(
            override val sureStreamAdMetadata: SureStreamAdMetadata
        ) : SureStream(), AdResumeEvent

        data class AdPause(
            override val sureStreamAdMetadata: SureStreamAdMetadata
        ) : SureStream()

        data class AdBufferingStart(
            override val sureStreamAdMetadata: SureStreamAdMetadata
        ) : SureStream()

        data class AdBufferingEnd(
            override val sureStreamAdMetadata: SureStreamAdMetadata
        ) : SureStream()
    }

    sealed class DisplayAd : AdEvent() {
        data class Start(val displayAdInfo: DisplayAdInfo) : DisplayAd()
        /**
         * Singleton objects carry no data, so every End is the same instance and compares equal.
         */
        object End : DisplayAd()
    }

    sealed class AudioAd: AdEvent() {
        /**
         * The model type is fully qualified because inside this scope the name AudioAd resolves to
         * the enclosing sealed class.
         */
        data class Start(val audioAd: tv.twitch.android.shared.ads.models.AudioAd) : AudioAd(), AdPlaybackStartedEvent
        object End : AudioAd(), AdSessionEndedEvent
        /**
         * This is the one AudioAd event that carries no payload-free marker and takes a context
         * instead.
         */
        data class SendToBackground(val audioAdsContext: AudioAdsContext) : AudioAd()
        object AdResume : AudioAd(), AdResumeEvent
        object AdPause : AudioAd()
    }

    sealed class MultiAdFormat : AdEvent() {
        /**
         * The only subtype here, so a match on MultiAdFormat has exactly one case.
         */
        object AdRequestFailed : MultiAdFormat()
    }
}
