/*
 * Hosts the clip pager. On first creation it adds a ClipfinityPagerFragment that receives the
 * launching intent's extras as its arguments. It also lends a container for overlay views and lets
 * the landing fragment handle back presses first.
 */
package tv.twitch.android.feature.clipfinity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.activities.TwitchDaggerActivity
import tv.twitch.android.feature.clipfinity.pager.ClipfinityPagerFragment
import tv.twitch.android.routing.routers.IFragmentRouter

class ClipfinityActivity : TwitchDaggerActivity(), ExtraViewContainer {
    private lateinit var extraViewContainer: ViewGroup

    companion object {}

    @Inject
    lateinit var fragmentRouter: IFragmentRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.clipfinity_activity)
        extraViewContainer = findViewById(R.id.extra_view_container)
        // After recreation the fragment manager restores the existing pager fragment, so adding
        // another one here would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = ClipfinityPagerFragment()
            fragment.arguments = intent.extras
            fragmentRouter.addDefaultFragmentWithoutBackStack(this, fragment, "clipfinityPagerFragment")
        }
    }

    /**
     * Null views are ignored by both add and remove.
     */
    override fun addExtraView(view: View?) {
        view?.let { extraViewContainer.addView(it) }
    }

    override fun removeExtraView(view: View?) {
        view?.let { extraViewContainer.removeView(it) }
    }

    override fun onBackPressed() {
        val topFragment = fragmentRouter.getCurrentLandingFragment(this)
        val backPressListener: BackPressListener? = topFragment as? BackPressListener
        // Falls through to the default back handling unless the top fragment is a
        // BackPressListener that returns true to consume the press.
        if (backPressListener == null || !backPressListener.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
