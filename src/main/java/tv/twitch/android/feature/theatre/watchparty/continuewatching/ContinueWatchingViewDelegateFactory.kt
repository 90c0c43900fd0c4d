/*
 * Creates a new ContinueWatchingViewDelegate for the activity each time the factory is asked for a
 * view delegate.
 */
package tv.twitch.android.feature.theatre.watchparty.continuewatching

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the ended watch party's overlay when ContinueWatchingOverlayPresenter shows it.
 */
class ContinueWatchingViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<ContinueWatchingViewDelegate>() {
    /**
     * The activity serves as the view delegate's Context.
     */
    override fun createViewDelegate(): ContinueWatchingViewDelegate = ContinueWatchingViewDelegate(activity)
}
