/*
 * Creates the Prime Video details sheet's view delegate for the activity on each request.
 */
package tv.twitch.android.feature.theatre.watchparty.metadata

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the Prime Video details sheet when PrimeVideoDetailsPresenter shows it.
 */
class PrimeVideoDetailsViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<PrimeVideoDetailsViewDelegate>() {
    /**
     * Uses the default binding inflation in PrimeVideoDetailsViewDelegate's constructor.
     */
    override fun createViewDelegate(): PrimeVideoDetailsViewDelegate = PrimeVideoDetailsViewDelegate(activity)
}
