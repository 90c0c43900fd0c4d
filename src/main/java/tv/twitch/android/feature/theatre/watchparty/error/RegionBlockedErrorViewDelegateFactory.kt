/*
 * Creates the region blocked gate's view delegate for the activity whenever the factory needs a
 * view.
 */
package tv.twitch.android.feature.theatre.watchparty.error

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the region blocked gate when RegionBlockedErrorGatePresenter first shows it.
 */
class RegionBlockedErrorViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<RegionBlockedErrorViewDelegate>() {
    /**
     * Each call builds a new view delegate with the activity as its Context.
     */
    override fun createViewDelegate(): RegionBlockedErrorViewDelegate = RegionBlockedErrorViewDelegate(activity)
}
