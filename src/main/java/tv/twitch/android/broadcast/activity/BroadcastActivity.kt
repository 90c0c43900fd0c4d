/*
 * Hosts the broadcast flow. On a fresh start it asks the router for the first page, then sets up
 * the toolbar, watches the user's live status and refreshes the game-broadcast requirements in the
 * background. When an Online status arrives and the top landing fragment is not a
 * BroadcastFragment that is mobile broadcasting, the activity closes through the router. A
 * fragment lifecycle callback, registered only while the activity is resumed, widens the container
 * for the broadcast fragment and narrows it again when that fragment detaches. Back presses,
 * permission results and post-resume go to the current fragment first, and the collapsible action
 * bar interface maps onto the app bar and toolbar, with several of its calls doing nothing.
 */
package tv.twitch.android.broadcast.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import tv.twitch.android.app.broadcast.LiveStatus
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirementsProvider
import tv.twitch.android.broadcast.irl.BroadcastFragment
import tv.twitch.android.broadcast.onboarding.setup.permission.GameBroadcastPermissionsFragment
import tv.twitch.android.core.activities.ToolbarMode
import tv.twitch.android.core.activities.TwitchDaggerActivity
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.broadcast.CurrentUserLiveStatusProvider
import tv.twitch.android.util.async

class BroadcastActivity : TwitchDaggerActivity(), HasCollapsibleActionBar {

    companion object {
        private const val EXTRA_MEDIUM = "medium"

        /**
         * Starts this activity. The bundle's extras are copied first and the medium is put after
         * them, so a non-null medium overwrites any "medium" key in the bundle. A null bundle or
         * null medium skips that step.
         */
        fun create(activity: FragmentActivity, medium: String?, bundle: Bundle?) {
            val intent = Intent(activity, BroadcastActivity::class.java)
            bundle?.let { intent.putExtras(it) }
            medium?.let { intent.putExtra(EXTRA_MEDIUM, it) }
            activity.startActivity(intent)
        }
    }

    private lateinit var appBarLayout: AppBarLayout
    private lateinit var toolBar: Toolbar
    private lateinit var fragmentContainer: FrameLayout

    @Inject
    lateinit var currentUserLiveStatusProvider: CurrentUserLiveStatusProvider

    @Inject
    lateinit var fragmentRouter: IFragmentRouter

    @Inject
    lateinit var activityRouter: BroadcastActivityRouter

    @Inject
    lateinit var gameBroadcastRequirementsProvider: GameBroadcastRequirementsProvider

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_broadcast)
        // Routing runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragments itself, so the first page is added only once.
        if (savedInstanceState == null) {
            activityRouter.routeToStart()
        }
        appBarLayout = findViewById(R.id.app_bar_layout)
        toolBar = findViewById(R.id.actionBar)
        setSupportActionBar(toolBar)
        toolBar.setNavigationOnClickListener {
            onBackPressed()
        }
        fragmentContainer = findViewById(R.id.fragment_container)
        // Only Online updates get through the filter. Each one closes the activity unless this
        // screen is the one doing the broadcasting, for example when the user goes live elsewhere
        // while the selection page is showing.
        disposables.add(currentUserLiveStatusProvider.getCurrentUserStatusUpdates()
                .ofType(LiveStatus.Online::class.java)
                .subscribe { onLiveStatusUpdate() })
        // This refreshes the game-broadcast requirements in the background and ignores the result;
        // a failed part (such as the network test) shows in the requirements the pages read.
        // The subscription is held only so onDestroy can dispose of it.
        disposables.add(gameBroadcastRequirementsProvider.update().async().subscribe({}, {}))
    }

    override fun onResume() {
        super.onResume()
        // Registering with true also reports nested child fragments. Unregistering in onPause
        // means the width changes happen only while the activity is resumed.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, true)
    }

    override fun onPause() {
        super.onPause()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback)
    }

    /**
     * Reacts to an Online status: the activity stays open only when this screen is itself the
     * mobile IRL stream.
     */
    private fun onLiveStatusUpdate() {
        if (!isIrlStreaming()) {
            activityRouter.exitActivity()
        }
    }

    /**
     * Both conditions must hold. If a BroadcastFragment is on top but the provider does not report
     * mobile broadcasting, the result is false.
     */
    private fun isIrlStreaming(): Boolean {
        val topFragment = fragmentRouter.getCurrentLandingFragment(this)
        return topFragment is BroadcastFragment &&
                currentUserLiveStatusProvider.isMobileBroadcasting
    }

    // The broadcast fragment uses the full width; otherwise the container falls back to the single-column width
    private val fragmentLifecycleCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
            // Only BroadcastFragment changes the width. Other fragments leave the container at
            // whatever width it already has.
            if (f is BroadcastFragment) {
                fragmentContainer.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            }
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            if (f is BroadcastFragment) {
                // Resets the width to the single-column dimension, converted to pixels, when the
                // broadcast fragment leaves.
                fragmentContainer.layoutParams.width = resources.getDimensionPixelSize(CoreR.dimen.single_column_item_width)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Tints the menu items with the base text color before the default handling builds the
        // menu.
        ThemeManager.tintMenuItems(this, toolBar, menu, CoreR.color.text_base)
        return super.onCreateOptionsMenu(menu)
    }

    // Forward permission results to the pre-broadcast fragment
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Finds the page by the tag string BroadcastActivityRouter uses for PreBroadcastFragment.
        // If no such fragment is present, nothing is forwarded.
        val preBroadcastFragment = supportFragmentManager.findFragmentByTag(
            "PreBroadcastFragmentTag")
        preBroadcastFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        val topFragment = fragmentRouter.getCurrentLandingFragment(this)
        // The back press is consumed only when the top fragment is a BackPressListener and returns
        // true. In every other case it falls through to the default handling.
        if ((topFragment as? BackPressListener)?.onBackPressed() == true) { return }
        super.onBackPressed()
    }

    override fun onPostResume() {
        super.onPostResume()
        (fragmentRouter.getCurrentLandingFragment(this) as? GameBroadcastPermissionsFragment)?.onPostResume()
    }

    override fun onDestroy() {
        // Disposes the live-status subscription and the requirements refresh before the activity
        // is torn down.
        disposables.clear()
        super.onDestroy()
    }

    override fun getAppBarLayout(): AppBarLayout = appBarLayout

    override fun getSupportActionBarView(): ActionBar? = supportActionBar

    override fun getToolbar(): Toolbar = toolBar

    /**
     * This activity has no tabs, and the interface methods with empty bodies below do nothing
     * here.
     */
    override fun getTabLayout(): TabLayout? = null

    override fun setToolbarMode(mode: ToolbarMode?) {}

    override fun setActionBarScrollFlags(flags: Int) {}

    override fun unsetActionBarScrollFlags() {}

    /**
     * Expands the app bar at once, without animation.
     */
    override fun expandActionBar() { appBarLayout.setExpanded(true, false) }

    override fun collapseActionBar(animate: Boolean) { appBarLayout.setExpanded(false, animate) }

    override fun enableCollapsibleActionBarTitle() {}

    override fun disableCollapsibleActionBarTitle() {}

    override fun setToolbarTitle(title: String) { toolBar.title = title }

    override fun getToolbarTitle(): CharSequence? = toolBar.title

    override fun setActionBarColor(color: Int) { appBarLayout.setBackgroundColor(color) }

    override fun unsetActionBarColor() {
        // Restores the body background color in place of any color set with setActionBarColor.
        appBarLayout.setBackgroundColor(ContextCompat.getColor(this, CoreR.color.background_body))
    }

    override fun unsetTabLayoutColors() {}

    /**
     * The collapsible action bar height is always reported as 0.
     */
    override fun getCollapsibleActionBarHeight(): Int { return 0 }
}
