/*
 * Drives an AudioFocusPresenter through the focus-change listener it registers with the
 * Robolectric AudioManager, and records every action it emits. Focus has to be requested first,
 * because the listener is taken from the shadow's last focus request. Each later focus change is
 * then handed straight to that listener, and the recorded stream shows the presenter's answer to
 * each one.
 */
package tv.twitch.android.shared.player.audiofocus

import android.media.AudioManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioFocusPresenterTest {
    private val audioManager = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)

    @Test
    fun onlyATransientLossResumesWhenFocusReturns() {
        val presenter = AudioFocusPresenter(audioManager)
        val actions = presenter.actionObserver.test()
        presenter.requestAudioFocus()
        // lastAudioFocusRequest only has a value after requestAudioFocus has run, which is why the
        // request comes before this line.
        val listener = shadowOf(audioManager).lastAudioFocusRequest.listener

        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)

        // Each loss gives a pause followed by a reset. The gain after the transient loss resumes
        // with true, while the gain after the permanent loss gives false.
        actions.assertValues(
            AudioFocusAction.MaybePausePlayer,
            AudioFocusAction.ResetAudioLevel,
            AudioFocusAction.MaybeResumePlayer(true),
            AudioFocusAction.MaybePausePlayer,
            AudioFocusAction.ResetAudioLevel,
            AudioFocusAction.MaybeResumePlayer(false)
        )
    }
}
