/*
 * Builds the strip's view delegate from the activity each time the factory is asked to create one.
 */
package tv.twitch.android.feature.theatre.watchparty.metadata

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the watch party's metadata strip when PrimeVideoMetadataOverlayPresenter shows it.
 */
class PrimeVideoMetadataOverlayViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<PrimeVideoMetadataOverlayViewDelegate>() {
    /**
     * A new delegate, and so a new inflated layout, on each call.
     */
    override fun createViewDelegate(): PrimeVideoMetadataOverlayViewDelegate =
        PrimeVideoMetadataOverlayViewDelegate(activity)
}
