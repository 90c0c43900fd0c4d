/*
 * Keeps the player and audio-ads presenters alive in a singleton so audio can outlive the playback
 * activity. The activity's destruction only marks them for teardown, and onDestroy then destroys
 * them. A later setComponentsForBackgroundPlayback clears that mark.
 */
package tv.twitch.android.shared.background.audio

import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.shared.audio.ads.AudioAdsPresenter
import tv.twitch.android.shared.player.presenters.PlayerPresenter

@Singleton
class BackgroundAudioPlayerHolder @Inject constructor() {
    private var shouldDestroyComponents = false
    var playerPresenter: PlayerPresenter? = null
        private set
    private var audioAdsPresenter: AudioAdsPresenter? = null

    fun setComponentsForBackgroundPlayback(
        playerPresenter: PlayerPresenter,
        audioAdsPresenter: AudioAdsPresenter?
    ) {
        // Resetting here means presenters handed over after an activity was destroyed are not torn
        // down by a pending onDestroy.
        shouldDestroyComponents = false
        this.playerPresenter = playerPresenter
        this.audioAdsPresenter = audioAdsPresenter
    }

    fun onPlaybackActivityDestroyed() {
        shouldDestroyComponents = true
    }

    /**
     * Drops references without destroying the presenters.
     */
    fun clearComponents() {
        playerPresenter = null
        audioAdsPresenter = null
    }

    fun onDestroy() {
        if (shouldDestroyComponents) {
            playerPresenter?.also {
                it.setIsBeingUsedInBackgroundAudio(false)
                it.onDestroy()
            }
            audioAdsPresenter?.also {
                it.setIsBeingUsedInBackgroundAudio(false)
                it.onDestroy()
            }
            clearComponents()
        }
    }
}
