/*
 * Hosts the channel preferences screens in one activity whose toolbar sits inside an AppBarLayout.
 * On a fresh start it asks ChannelPreferencesRouter to put the main preferences fragment in place,
 * then wires the toolbar as the support action bar. It answers its fragments'
 * HasCollapsibleActionBar calls by expanding, collapsing or recoloring that app bar, while the
 * scroll-flag, title-collapse, tab and toolbar-mode calls do nothing.
 */
package tv.twitch.android.feature.channelprefs

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.activities.ToolbarMode
import tv.twitch.android.core.activities.TwitchDaggerActivity
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.resources.R.color

class ChannelPreferencesActivity : TwitchDaggerActivity(), HasCollapsibleActionBar {

    @Inject
    lateinit var channelPreferencesRouter: ChannelPreferencesRouter

    private lateinit var appBarLayout: AppBarLayout
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_channel_preferences)

        // Runs only when savedInstanceState is null, so the main fragment is added once, on first
        // creation, and not again after the activity is recreated with saved state.
        savedInstanceState ?: channelPreferencesRouter.showMainChannelPreferences(this)

        appBarLayout = findViewById(R.id.app_bar_layout)
        toolbar = findViewById(R.id.actionBar)
        setSupportActionBar(toolbar)
        // The toolbar's navigation icon acts like the back key.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Menu item icons are tinted to the base text color before the default handling runs.
        ThemeManager.tintMenuItems(this, toolbar, menu, color.text_base)
        return super.onCreateOptionsMenu(menu)
    }

    override fun getTabLayout(): TabLayout? = null
    /**
     * Expanding never animates, while collapsing animates only when the caller asks for it.
     */
    override fun expandActionBar() = appBarLayout.setExpanded(true, false)
    override fun collapseActionBar(animate: Boolean) = appBarLayout.setExpanded(false, animate)
    override fun setActionBarScrollFlags(flags: Int) {}
    override fun unsetActionBarScrollFlags() {}
    override fun disableCollapsibleActionBarTitle() {}
    override fun enableCollapsibleActionBarTitle() {}
    /**
     * This screen has no collapsible area or tab row, so it reports zero height here and null from
     * getTabLayout.
     */
    override fun getCollapsibleActionBarHeight(): Int = 0
    override fun getAppBarLayout(): AppBarLayout = appBarLayout
    override fun getSupportActionBarView(): ActionBar? = supportActionBar
    override fun getToolbar(): Toolbar = toolbar
    override fun getToolbarTitle(): CharSequence? = toolbar.title

    override fun setToolbarTitle(title: String) {
        toolbar.title = title
    }

    override fun setActionBarColor(color: Int) = appBarLayout.setBackgroundColor(color)

    /**
     * Resets the bar to the body background color after setActionBarColor has changed it.
     */
    override fun unsetActionBarColor() = appBarLayout.setBackgroundColor(ContextCompat.getColor(this, color.background_body))
    override fun unsetTabLayoutColors() = Unit
    override fun setToolbarMode(mode: ToolbarMode?) = Unit
}
