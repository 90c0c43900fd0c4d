package tv.twitch.android.shared.ad.vast.parser.pub

import tv.twitch.android.shared.ads.models.vast.VastConvertedResult
import tv.twitch.android.shared.ads.models.vast.VastParseResult

/** Turns a parsed VAST document into the video or audio ads the players play. */
interface VastConverter {
    fun convertToVideoAdVastModel(vastParseResult: VastParseResult): VastConvertedResult

    fun convertToAudioAdVastModel(vastParseResult: VastParseResult): VastConvertedResult

    fun convertToError(): VastConvertedResult
}
