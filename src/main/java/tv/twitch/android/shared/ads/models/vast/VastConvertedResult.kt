/*
 * Outcome of converting a VAST response: a video VAST model, an audio ad pod or neither, each with
 * the parsing errors gathered.
 */
package tv.twitch.android.shared.ads.models.vast

import tv.twitch.android.shared.ads.models.AudioAdsPod
import tv.twitch.android.shared.ads.models.sdk.VAST

/* ktlint-disable max-line-length */
sealed class VastConvertedResult {
    /**
     * Shared by all three variants, so errors can be read without checking which variant it is.
     */
    abstract val errors: List<ParsingError>

    data class VideoVast(
        val vast: VAST,
        override val errors: List<ParsingError>
    ) : VastConvertedResult()

    data class AudioVast(
        val audioAdsPod: AudioAdsPod,
        override val errors: List<ParsingError>
    ) : VastConvertedResult()

    data class UnexpectedVast(
        override val errors: List<ParsingError>
    ) : VastConvertedResult() {
        // Wraps a single error in a one-element list.
        constructor(error: ParsingError) : this(listOf(error))
    }
}
/* ktlint-enable max-line-length */
