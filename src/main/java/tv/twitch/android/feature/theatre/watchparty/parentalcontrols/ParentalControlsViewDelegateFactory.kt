package tv.twitch.android.feature.theatre.watchparty.parentalcontrols

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.feature.theatre.R

/**
 * Inflates the parental controls notice (with a null parent) when ParentalControlsPresenter shows
 * it; the presenter adds it to the theatre's extra view container.
 */
class ParentalControlsViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<ParentalControlsViewDelegate>() {
    override fun createViewDelegate(): ParentalControlsViewDelegate = ParentalControlsViewDelegate(
        LayoutInflater.from(activity).inflate(R.layout.watch_parties_parental_control_notice, null, false)
    )
}
