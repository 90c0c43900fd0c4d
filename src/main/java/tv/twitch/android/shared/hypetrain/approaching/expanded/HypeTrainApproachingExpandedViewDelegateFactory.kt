/*
 * Creates the expanded approaching view delegate for dependency injection, using the injected
 * activity as the context for inflation.
 */
package tv.twitch.android.shared.hypetrain.approaching.expanded

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class HypeTrainApproachingExpandedViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<HypeTrainApproachingExpandedViewDelegate>() {

    /**
     * Each call inflates a new layout.
     */
    override fun createViewDelegate() = HypeTrainApproachingExpandedViewDelegate(
        context = activity
    )

}
