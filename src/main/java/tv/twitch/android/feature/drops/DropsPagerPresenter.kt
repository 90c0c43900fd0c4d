/*
 * Owns the Drops pager adapter, built once from the page provider and tied to this presenter's
 * lifecycle; it hands the adapter to each attached view delegate, cleans up the tab layout when
 * the view detaches and opens the help page in a browser.
 */
package tv.twitch.android.feature.drops

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.PresenterPagerAdapter
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.routing.routers.BrowserRouter

class DropsPagerPresenter @Inject constructor(
    private val fragmentActivity: FragmentActivity,
    private val browserRouter: BrowserRouter,
    dropsPageProvider: DropsPageProvider
) : BasePresenter() {

    private val dropsPagerAdapter = PresenterPagerAdapter(dropsPageProvider)
    private var viewDelegate: DropsPagerViewDelegate? = null

    init {
        registerInternalObjectForLifecycleEvents(dropsPagerAdapter)
    }

    fun attach(viewDelegate: DropsPagerViewDelegate) {
        this.viewDelegate = viewDelegate
        viewDelegate.setAdapter(dropsPagerAdapter)
    }

    override fun onViewDetached() {
        // Null until attach has been called, in which case nothing is cleaned.
        viewDelegate?.cleanUpTabLayout()
        super.onViewDetached()
    }

    fun onInfoMenuItemSelected() {
        browserRouter.launchBrowserWithUrl(fragmentActivity, R.string.drops_help_url)
    }
}
