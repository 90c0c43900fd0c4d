package tv.twitch.android.shared.player.audiofocus

import android.media.AudioManager
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.models.player.AudioFocusEvent

/**
 * Requests and gives up the system's audio focus for a player, and turns focus changes into the
 * actions the player takes. Only a transient loss marks the player as paused by the focus loss,
 * so regaining focus resumes it; after a permanent loss the viewer resumes.
 */
class AudioFocusPresenter @Inject constructor(private val audioManager: AudioManager) {
    private val actionSubject = PublishSubject.create<AudioFocusAction>()
    private var isPausedFromAudioFocusLoss = false

    val actionObserver: Flowable<AudioFocusAction>
        get() = actionSubject.toFlowable(BackpressureStrategy.BUFFER)

    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                actionSubject.onNext(AudioFocusAction.ResetAudioLevel)
                actionSubject.onNext(AudioFocusAction.MaybeResumePlayer(isPausedFromAudioFocusLoss))
                isPausedFromAudioFocusLoss = false
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                isPausedFromAudioFocusLoss = false
                actionSubject.onNext(AudioFocusAction.MaybePausePlayer)
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                isPausedFromAudioFocusLoss = true
                actionSubject.onNext(AudioFocusAction.MaybePausePlayer)
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> actionSubject.onNext(AudioFocusAction.SetDuckAudioLevel)
        }
    }

    /**
     * Passes focus changes on to an ad: it pauses on a loss, resumes only after a transient one,
     * and follows the audio level.
     */
    fun pushAudioFocusEventsBasedOnActions(audioFocusEventUpdater: DataUpdater<AudioFocusEvent>) {
        actionObserver.subscribe { action ->
            when (action) {
                AudioFocusAction.ResetAudioLevel -> AudioFocusEvent.ResetAudioLevel
                is AudioFocusAction.MaybeResumePlayer -> AudioFocusEvent.ResumeAd.takeIf { action.isPausedFromAudioFocusLoss }
                AudioFocusAction.MaybePausePlayer -> AudioFocusEvent.PauseAd
                AudioFocusAction.SetDuckAudioLevel -> AudioFocusEvent.DuckAudioLevel
            }?.let { audioFocusEventUpdater.pushUpdate(it) }
        }
    }

    @Suppress("DEPRECATION")
    fun requestAudioFocus(): Boolean = audioManager.requestAudioFocus(
        focusChangeListener,
        AudioManager.STREAM_MUSIC,
        AudioManager.AUDIOFOCUS_GAIN
    ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    @Suppress("DEPRECATION")
    fun requestAbandonFocus() {
        isPausedFromAudioFocusLoss = false
        audioManager.abandonAudioFocus(focusChangeListener)
    }
}
