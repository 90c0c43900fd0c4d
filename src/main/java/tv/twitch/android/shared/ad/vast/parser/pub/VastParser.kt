package tv.twitch.android.shared.ad.vast.parser.pub

import io.reactivex.Single
import tv.twitch.android.shared.ads.models.vast.VastParseResult

/** Reads a VAST document (its inline and wrapper ads) into the parse result. */
interface VastParser {
    fun parseVast(vastResponse: String): Single<VastParseResult>
}
