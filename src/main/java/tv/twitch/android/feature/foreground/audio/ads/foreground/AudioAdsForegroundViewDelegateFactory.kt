/*
 * Creates the audio ad view delegate using the injected FragmentActivity as its Context, so its
 * views inflate with the activity's theme.
 */
package tv.twitch.android.feature.foreground.audio.ads.foreground

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class AudioAdsForegroundViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<AudioAdsForegroundViewDelegate>() {

    override fun createViewDelegate(): AudioAdsForegroundViewDelegate {
        return AudioAdsForegroundViewDelegate(activity)
    }
}
