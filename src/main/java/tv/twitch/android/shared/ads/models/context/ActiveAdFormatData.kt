/*
 * Gives every kind of ad that is playing a shared pair: an optional AdFormat and a format name
 * string. Callers can read both without knowing the concrete ad type. The video subclasses set
 * adFormat, while the audio and display subclasses leave it null.
 */
package tv.twitch.android.shared.ads.models.context

import tv.twitch.android.models.ads.AdFormat
import tv.twitch.android.models.ads.MultiAdFormat
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.ads.models.AudioAd
import tv.twitch.android.shared.ads.models.display.DisplayAdInfo

sealed class ActiveAdFormatData(val adFormat: AdFormat?, val formatName: String) {

    data class ActiveClientVideoAdData(val adMetadata: AdMetadata) :
            ActiveAdFormatData(AdFormat.StandardVideoAd, MultiAdFormat.StandardVideo.rawFormatValue)

    data class ActiveSureStreamAdData(val sureStreamAdMetadata: SureStreamAdMetadata) :
            ActiveAdFormatData(sureStreamAdMetadata.adFormat, when (sureStreamAdMetadata.adFormat) {
                AdFormat.StandardVideoAd -> MultiAdFormat.StandardVideo
                AdFormat.MultiplayerAd -> MultiAdFormat.MultiplayerVideo
            }.rawFormatValue)

    data class ActiveAudioAdData(val audioAd: AudioAd) :
            ActiveAdFormatData(null, MultiAdFormat.StandardAudio.rawFormatValue)

    data class ActiveDisplayAdData(val displayAdInfo: DisplayAdInfo) :
            ActiveAdFormatData(null, MultiAdFormat.LeftThird.rawFormatValue)
}
