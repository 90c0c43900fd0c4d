/*
 * Hosts the stream controls settings screens and acts as their collapsible action bar host. On a
 * fresh start it asks the injected router to show the main settings, then binds the toolbar and
 * app bar from the layout. Title calls go to the toolbar, while expand, collapse and color calls
 * go to the AppBarLayout. Several interface methods do nothing, the bar height is reported as zero
 * and there is no tab layout. The lateinit views are assigned only in onCreate, so the other
 * overrides must not run before it.
 */
package tv.twitch.android.broadcast.gamebroadcast.settings

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.gamebroadcast.StreamControlsSettingsRouter
import tv.twitch.android.core.activities.ToolbarMode
import tv.twitch.android.core.activities.TwitchDaggerActivity
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.resources.R as CoreResourcesR

class StreamControlsSettingsActivity : TwitchDaggerActivity(), HasCollapsibleActionBar {

    private lateinit var mToolbar: Toolbar
    private lateinit var appBarLayout: AppBarLayout

    @Inject
    lateinit var streamControlsSettingsRouter: StreamControlsSettingsRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_stream_controls_settings)

        // Only on a first creation, so the router is not asked to show the main settings again on
        // top of whatever state the system restores after recreation.
        if (savedInstanceState == null) {
            streamControlsSettingsRouter.showStreamControlsMainSettings()
        }

        appBarLayout = findViewById(R.id.app_bar_layout)
        mToolbar = findViewById(R.id.actionBar)
        setSupportActionBar(mToolbar)
        // The navigation icon runs the same handling as the system back button.
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setToolbarTitle(title: String) {
        mToolbar.title = title
    }

    override fun getAppBarLayout(): AppBarLayout {
        return appBarLayout
    }

    override fun getToolbarTitle(): CharSequence {
        return mToolbar.title
    }

    override fun setActionBarScrollFlags(scrollFlags: Int) {
        // Unused
    }

    override fun unsetActionBarScrollFlags() {
        // Unused
    }

    override fun collapseActionBar(requestFocus: Boolean) {
        // The flag is passed as the second argument of setExpanded, which AppBarLayout treats as
        // whether to animate.
        appBarLayout.setExpanded(false, requestFocus)
    }

    override fun expandActionBar() {
        // Expands without animation.
        appBarLayout.setExpanded(true, false)
    }

    override fun disableCollapsibleActionBarTitle() {
        // Unused
    }

    override fun enableCollapsibleActionBarTitle() {
        // Unused
    }

    override fun setActionBarColor(color: Int) {
        appBarLayout.setBackgroundColor(color)
    }

    override fun unsetActionBarColor() {
        // Resets to the core body background color rather than clearing the color.
        appBarLayout.setBackgroundColor(ContextCompat.getColor(this, CoreResourcesR.color.background_body))
    }

    override fun getToolbar(): Toolbar {
        return mToolbar
    }

    override fun getSupportActionBarView(): ActionBar? {
        return supportActionBar
    }

    override fun setToolbarMode(mode: ToolbarMode) {
        // Unused
    }

    override fun getCollapsibleActionBarHeight(): Int {
        // Zero, so there is no extra collapsible bar height to account for.
        return 0
    }

    override fun unsetTabLayoutColors() {
        // Unused
    }

    override fun getTabLayout(): TabLayout? {
        // No tabs are offered by this screen.
        return null
    }
}
