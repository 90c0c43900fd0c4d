/*
 * Wraps an AudioAdsPresenter so background playback can start or resume audio ads and pass media
 * notification actions to it. The wrapped presenter is registered for lifecycle events at
 * construction. When this presenter goes inactive, it first asks the wrapped presenter to send its
 * audio ads context with false, and only then runs the base inactive handling.
 */
package tv.twitch.android.feature.background.audio.ads

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.ads.MultiAdFormatMetadata
import tv.twitch.android.shared.ads.models.AudioAdsContext
import tv.twitch.android.shared.ads.models.AudioAdsPod
import tv.twitch.android.shared.audio.ads.AudioAdsPresenter

class AudioAdsBackgroundPresenter @Inject constructor(
    private val audioAdsPresenter: AudioAdsPresenter
) : RxPresenter<AudioAdsPresenter.State, BaseViewDelegate>() {

    init {
        registerSubPresentersForLifecycleEvents(audioAdsPresenter)
    }

    fun startAudioAds(audioAdsPod: AudioAdsPod, multiAdFormatMetadata: MultiAdFormatMetadata) =
        audioAdsPresenter.startAudioAds(audioAdsPod, multiAdFormatMetadata)

    fun continueAudioAds(audioAdsContext: AudioAdsContext) =
        audioAdsPresenter.continueAudioAds(audioAdsContext)

    /**
     * Only the toggle-playback and becoming-noisy actions reach the audio ads presenter.
     * Launch-app, stop, null and any other action are ignored.
     */
    fun handleNotificationAction(action: String?) {
        when (action) {
            "tv.twitch.android.media.action.toggleplayback" -> audioAdsPresenter.togglePlayPause()
            "tv.twitch.android.media.action.audiobecomingnoisy" -> audioAdsPresenter.pause()
            "tv.twitch.android.media.action.launchapp" -> Unit
            "tv.twitch.android.media.action.stop" -> Unit
            null -> Unit
            else -> Unit
        }
    }

    override fun onInactive() {
        audioAdsPresenter.sendAudioAdsContext(false)
        super.onInactive()
    }
}
