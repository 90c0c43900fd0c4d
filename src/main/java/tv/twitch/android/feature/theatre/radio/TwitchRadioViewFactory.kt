package tv.twitch.android.feature.theatre.radio

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the radio's now-playing view when the presenter asks for it; the presenter's container
 * holds it.
 */
class TwitchRadioViewFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<TwitchRadioViewDelegate>() {
    override fun createViewDelegate(): TwitchRadioViewDelegate = TwitchRadioViewDelegate(activity, null)
}
