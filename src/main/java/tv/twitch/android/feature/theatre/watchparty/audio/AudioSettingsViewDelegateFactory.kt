package tv.twitch.android.feature.theatre.watchparty.audio

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the watch party's audio and subtitles sheet when AudioAndSubtitlesSettingsPresenter
 * shows it; the presenter puts it in the theatre's bottom sheet.
 */
class AudioSettingsViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<AudioAndSubtitlesSettingsViewDelegate>() {
    override fun createViewDelegate(): AudioAndSubtitlesSettingsViewDelegate =
        AudioAndSubtitlesSettingsViewDelegate(activity)
}
