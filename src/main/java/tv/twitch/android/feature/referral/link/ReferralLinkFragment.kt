/*
 * Hosts the referral link screen. onCreate registers the injected presenter for lifecycle events.
 * onCreateView hides the bottom navigation, sets the title, inflates the screen's view delegate
 * and attaches it to that presenter. onDestroyView shows the navigation again, so each view
 * creation is balanced by its destruction.
 */
package tv.twitch.android.feature.referral.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.activities.HasBottomNavigation
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

class ReferralLinkFragment : TwitchDaggerFragment() {

    @Inject
    @JvmField
    var hasBottomNavigation: HasBottomNavigation? = null
    @Inject
    lateinit var referralLinkPresenter: ReferralLinkPresenter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before any view exists.
        registerForLifecycleEvents(referralLinkPresenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        hasBottomNavigation?.hideBottomNavigation()
        setPageTitle(R.string.referral_link_title)

        val viewDelegate = ReferralLinkViewDelegate.createAndAddToContainer(inflater, container)
        // Attach only after inflation, so the presenter receives a delegate whose child views are
        // already built.
        referralLinkPresenter.attach(viewDelegate)

        return viewDelegate.contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        hasBottomNavigation?.showBottomNavigation()
    }
}
