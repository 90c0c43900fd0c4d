package tv.twitch.android.feature.theatre.watchparty.parentalcontrols

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.feature.theatre.R

/**
 * Inflates the parental controls PIN entry (with a null parent) when
 * ParentalControlsPinEntryPresenter shows it; the presenter adds it to the extra view container.
 */
class ParentalControlsPinEntryViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<ParentalControlsPinEntryViewDelegate>() {
    override fun createViewDelegate(): ParentalControlsPinEntryViewDelegate = ParentalControlsPinEntryViewDelegate(
        LayoutInflater.from(activity).inflate(R.layout.watch_parties_parental_control_pin_entry, null, false)
    )
}
