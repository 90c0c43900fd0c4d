/*
 * Opens the search screen by starting the search page-load latency timer and then handing a new
 * SearchFragment and the caller's bundle to the fragment router under one fixed back-stack tag.
 */
package tv.twitch.android.search.router

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.SearchRouter
import tv.twitch.android.search.SearchFragment
import tv.twitch.android.shared.search.SearchTracker

class SearchRouterImpl @Inject constructor(
    private val searchTracker: SearchTracker,
    private val fragmentRouter: IFragmentRouter
) : SearchRouter {

    /**
     * The timer starts before the fragment is built. Every call builds a new fragment but passes
     * the same tag.
     */
    override fun showSearch(fragmentActivity: FragmentActivity, bundle: Bundle) {
        searchTracker.startPageLoadLatency()
        val fragment = SearchFragment()
        fragmentRouter.addOrReturnToFragment(
            fragmentActivity,
            fragment,
            Companion.BACKSTACK_TAG,
            bundle
        )
    }

    companion object {
        private const val BACKSTACK_TAG = "MainSearchFragment"
    }

}
