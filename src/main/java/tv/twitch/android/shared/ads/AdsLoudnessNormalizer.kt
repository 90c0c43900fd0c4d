package tv.twitch.android.shared.ads

import javax.inject.Inject
import kotlin.math.pow
import tv.twitch.android.models.ads.MultiAdFormat
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.player.core.TwitchPlayer

/**
 * Gives the audio level an ad plays at so that it sounds as loud as the stream it interrupts: the
 * stream's loudness (from the current player's metadata) against the loudness ads are mastered
 * to. Null, when normalization is off or the stream reports no loudness, leaves the volume as is.
 */
class AdsLoudnessNormalizer @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {
    private var currentPlayer: TwitchPlayer? = null

    fun setCurrentPlayer(player: TwitchPlayer?) {
        currentPlayer = player
    }

    fun getNormalizedAudioLevel(format: MultiAdFormat): Float? {
        if (!experimentHelper.isInOnGroupForBinaryExperiment(Experiment.VIDEO_ADS_LOUDNESS_NORMALIZATION)) {
            return null
        }
        val streamLoudness = currentPlayer?.streamLoudness ?: return null
        val adLoudness = if (format.isAudioAd()) AUDIO_AD_LOUDNESS_LUFS else VIDEO_AD_LOUDNESS_LUFS
        // Gain in dB turned into a linear level; an ad is never played louder than full volume.
        return 10f.pow((streamLoudness - adLoudness) / 20f).coerceIn(0f, 1f)
    }

    private companion object {
        // Broadcast ads are mastered to -24 LUFS (ATSC A/85), streamed audio to -16 LUFS (AES TD1004).
        const val VIDEO_AD_LOUDNESS_LUFS = -24f
        const val AUDIO_AD_LOUDNESS_LUFS = -16f
    }
}
