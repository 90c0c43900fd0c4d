/*
 * Hosts the Prime linking flow. It routes to the login screen only on a fresh start, ties the
 * presenter to its lifecycle, attaches and shows a new view delegate, and lets the landing
 * fragment handle back presses first.
 */
package tv.twitch.android.feature.prime.linking.activity

import android.os.Bundle
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.activities.TwitchDaggerActivity
import tv.twitch.android.feature.prime.linking.routers.InternalPrimeLinkingRouter
import tv.twitch.android.routing.routers.IFragmentRouter

class PrimeLinkingActivity : TwitchDaggerActivity() {

    @Inject lateinit var fragmentRouter: IFragmentRouter
    @Inject lateinit var primeLinkingRouter: InternalPrimeLinkingRouter
    @Inject lateinit var presenter: PrimeLinkingActivityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the restored fragments are already present, so routing is skipped to avoid
        // adding the login screen twice.
        if (savedInstanceState == null) {
            primeLinkingRouter.routeToPrimeLogin()
        }
        registerForLifecycleEvents(presenter)
        val viewDelegate = PrimeLinkingActivityViewDelegate(layoutInflater)
        presenter.attach(viewDelegate)
        setContentView(viewDelegate.contentView)
    }

    override fun onBackPressed() {
        val currentFragment = fragmentRouter.getCurrentLandingFragment(this)
        val backPressListener = currentFragment as? BackPressListener

        // Only an explicit true stops default handling; fragments that are not listeners, or that
        // return false, fall through.
        if (backPressListener?.onBackPressed() == true) {
            return
        }

        super.onBackPressed()
    }
}
