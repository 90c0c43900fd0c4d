package tv.twitch.android.feature.theatre.radio

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the radio's bottom sheet (song, artist and links) when the presenter asks for it.
 */
class TwitchRadioBottomSheetViewFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<TwitchRadioBottomSheetViewDelegate>() {
    override fun createViewDelegate(): TwitchRadioBottomSheetViewDelegate = TwitchRadioBottomSheetViewDelegate(activity)
}
