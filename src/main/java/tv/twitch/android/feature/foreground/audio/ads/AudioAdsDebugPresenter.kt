/*
 * Loads a sample VAST audio ad pod from a raw resource, parses it, converts it and hands the
 * result to the foreground audio ad presenter to play. Three gates must all pass first: the
 * AUDIO_ADS binary experiment is in its on group, the "show_audio_ad" debug preference is true,
 * and the debug build config is enabled. Parsing completes asynchronously, so conversion and the
 * start call happen in the subscription callback rather than in the calling thread's flow.
 */
package tv.twitch.android.feature.foreground.audio.ads

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.foreground.audio.ads.foreground.AudioAdsForegroundPresenter
import tv.twitch.android.models.ads.MultiAdFormatMetadata
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.ad.vast.parser.pub.VastConverter
import tv.twitch.android.shared.ad.vast.parser.pub.VastParser
import tv.twitch.android.shared.ads.R
import tv.twitch.android.shared.ads.models.vast.VastConvertedResult
import tv.twitch.android.util.FileUtil

class AudioAdsDebugPresenter @Inject constructor(
    @Named("DebugPrefs") private val debugPreferences: SharedPreferences,
    private val experimentHelper: ExperimentHelper,
    private val audioAdsForegroundPresenter: AudioAdsForegroundPresenter,
    private val context: Context,
    private val vastParser: VastParser,
    private val vastConverter: VastConverter
) : BasePresenter() {

    /**
     * Being a getter, this asks the experiment helper again on every read, so a change of group is
     * picked up on the next call.
     */
    private val isExperimentActive: Boolean
        get() = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.AUDIO_ADS)

    // Plays the bundled sample VAST pod when the debug toggle is on in a debug build.
    fun showDebugAudioAd() {
        // The preference defaults to false when the key is absent, so nothing plays unless the
        // toggle was explicitly set.
        if (isExperimentActive && debugPreferences.getBoolean("show_audio_ad", false)) {
            if (BuildConfigUtil.isDebugConfigEnabled()) {
                val inputStream = context.resources.openRawResource(R.raw.audio_ad_pod)
                // The whole resource is read into one string before the stream is closed, because
                // the parser takes text rather than a stream.
                val text = with(FileUtil) { inputStream.readToString() }
                inputStream.close()
                // The converter runs only once the parser emits a result.
                vastParser.parseVast(text).directSubscribe {
                    val result = vastConverter.convertToAudioAdVastModel(it)
                    // Any converted result other than AudioVast is dropped without starting
                    // playback or reporting anything.
                    if (result is VastConvertedResult.AudioVast) {
                        audioAdsForegroundPresenter.startAudioAds(
                            result.audioAdsPod,
                            MultiAdFormatMetadata(
                                30,
                                "commercialId",
                                "adSessionId",
                                "radsToken",
                                "decision"
                            )
                        )
                    }
                }
            }
        }
    }

    companion object
}
