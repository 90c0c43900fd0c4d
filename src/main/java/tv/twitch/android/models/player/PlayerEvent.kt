/*
 * Models the events a player reports as a closed hierarchy, so a `when` over PlayerEvent or Ads
 * can be exhaustive without an else branch. Each ad event carries one ad model except
 * OnSurestreamAdEnded, which carries nothing and is therefore a single object. PlayerMetadata
 * wraps a PlayerMetadataModel.
 */
package tv.twitch.android.models.player

import tv.twitch.android.models.ads.AdQuartileEvent
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.ads.MultiAdFormatMetadata
import tv.twitch.android.models.ads.PbypPreflightMessage
import tv.twitch.android.models.ads.SureStreamAdMetadata

sealed class PlayerEvent {

    sealed class Ads : PlayerEvent() {
        data class OnSurestreamAdStarted(val adMetadata: SureStreamAdMetadata) : Ads()
        data class OnSurestreamAdQuartile(val adQuartileEvent: AdQuartileEvent) : Ads()
        object OnSurestreamAdEnded : Ads()
        data class OnHlsMidrollRequested(val midrollMetadata: ClientAdRequestMetadata.ClientMidrollMetadata) :
            Ads()

        data class OnPbypPreflightMessage(val pbypPreflightMessage: PbypPreflightMessage) : Ads()
        data class OnMultiformatAdRequested(val multiAdFormatMetadata: MultiAdFormatMetadata) : Ads()
    }

    data class PlayerMetadata(val playerMetadataModel: PlayerMetadataModel) : PlayerEvent()
}
