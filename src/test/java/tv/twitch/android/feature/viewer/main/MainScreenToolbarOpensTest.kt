/*
 * Drives the main screen under Robolectric with the application's test graph and checks what its
 * toolbar items open. Each test starts a main screen through MainScreenHost and triggers an item
 * in one of two ways: onOptionsItemSelected with a RoboMenuItem, or performIdentifierAction on the
 * toolbar's real menu. It then waits with awaitOnMain until the expected fragment or dialog has a
 * view. Tests that need a signed-in viewer store a token, id and name through TwitchAccountManager
 * before the screen starts. Two tests run a LocalGqlServer and stop it in a finally block.
 */
package tv.twitch.android.feature.viewer.main

import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.catalog.ui.CatalogDrawerFragment
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.drops.DropsPagerFragment
import tv.twitch.android.feature.settings.menu.SettingsMenuDialogFragment
import tv.twitch.android.feature.viewer.main.debug.lifecycletest.MvpLifecycleTestFragment
import tv.twitch.android.network.OkHttpClientFactory
import tv.twitch.android.shared.ads.debug.AdsDebugSettingsDialogFragment
import tv.twitch.android.shared.commerce.debug.CommerceDebugDialogFragment
import tv.twitch.android.shared.community.debug.CommunityDebugDialogFragment
import tv.twitch.android.shared.creator.debug.CreatorDebugDialogFragment
import tv.twitch.android.shared.inspection.ExperimentDebugDialogFragment
import tv.twitch.android.shared.inspection.GqlInspectorDialogFragment
import tv.twitch.android.shared.inspection.NetworkStatsInspectorDialogFragment
import tv.twitch.android.shared.inspection.R as InspectionR
import tv.twitch.android.shared.latency.injection.LatencyInjectionSettingsFragment
import tv.twitch.android.shared.notifications.debug.NotificationsDebugFragment
import tv.twitch.android.shared.player.debug.PlayerDebugSettingsFragment
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.viewsOf

/** What the main screen's toolbar opens: the settings menu (and its rows' pages) from the profile icon, the UI catalog and the debug dialogs, inspectors and screens from its debug items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class MainScreenToolbarOpensTest {

    /** The network stats inspector, once made, listens to the app's (process-wide) HTTP clients. */
    @After
    fun tearDown() {
        // Runs after every test, so a listener left by the inspector test never reaches the tests
        // that follow.
        OkHttpClientFactory.getInstance().trafficStatsListener = null
    }

    @Test
    fun theProfileIconOpensTheSettingsMenuWhoseRowsOpenTheirPages() {
        // Stores a viewer's token, id and name before the main screen starts, so the screen is
        // built for a logged-in account.
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
            username = "viewer"
        }
        val main = MainScreenHost.start()

        // Tapping the toolbar's profile image is what opens the SettingsMenuDialogFragment looked
        // for below.
        main.findViewById<View>(tv.twitch.android.shared.user.impl.R.id.profile_pic_toolbar_image).performClick()

        // The menu's rows come with the mode of the page shown (Following) before it opened.
        val drops = main.getString(tv.twitch.android.core.strings.R.string.drops_page_title)
        // Looks the row up again on each call, because neither the dialog fragment nor its view
        // need exist yet; null until the menu shows a TextView with the localized drops title.
        fun dropsRow() = main.supportFragmentManager.fragments.filterIsInstance<SettingsMenuDialogFragment>().singleOrNull()
            ?.view?.viewsOf<TextView>()?.firstOrNull { it.text == drops }
        // Both shown and laid out with a height are required, so the click below lands on a real
        // row.
        awaitOnMain({ "the settings menu shows no Drops row" }) { dropsRow()?.run { isShown && height > 0 } == true }
        // The title's TextView may have no click listener itself; walking up its parents to the
        // first view that has one clicks the row as a tap would, and first throws if no ancestor
        // has a listener.
        generateSequence(dropsRow() as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The row has worked once a DropsPagerFragment is added with a created view.
        awaitOnMain { main.supportFragmentManager.fragments.any { it is DropsPagerFragment && it.view != null } }
    }

    @Test
    fun theCatalogItemOpensTheCatalogAndItsAvatarPage() {
        val main = MainScreenHost.start()

        // Calls the activity's item handler directly with a fake item that carries only the id, so
        // the item need not be visible in the toolbar.
        main.onOptionsItemSelected(RoboMenuItem(R.id.core_ui_catalog))
        // isLaidOut is awaited, not just a view, so the NavigationView inside can be looked up and
        // driven.
        awaitOnMain { main.supportFragmentManager.fragments.any { it is CatalogDrawerFragment && it.view?.isLaidOut == true } }
        val catalog = main.supportFragmentManager.fragments.filterIsInstance<CatalogDrawerFragment>().single().requireView()

        // performIdentifierAction runs the item's action as a tap would; the flags value 0 asks
        // for no extra behaviour.
        catalog.findViewById<NavigationView>(tv.twitch.android.core.ui.catalog.R.id.navigation_view).menu
            .performIdentifierAction(tv.twitch.android.core.ui.catalog.R.id.catalog_avatar, 0)
        // The avatar page is expected to put exactly one view into the component container.
        assertEquals(1, catalog.findViewById<FrameLayout>(tv.twitch.android.core.ui.catalog.R.id.component_view).childCount)
    }

    @Test
    fun theDebugItemsOpenTheirDebugDialogs() {
        val main = MainScreenHost.start()

        // Item ids paired with the fragment class each should open, tried in map order on one
        // activity; isInstance lets a subclass pass too.
        mapOf(
            R.id.commerce_settings to CommerceDebugDialogFragment::class.java,
            R.id.community_settings to CommunityDebugDialogFragment::class.java,
            R.id.creator_settings to CreatorDebugDialogFragment::class.java,
            R.id.latency_injection_settings to LatencyInjectionSettingsFragment::class.java,
            R.id.debug_gql_dialog to GqlInspectorDialogFragment::class.java,
            R.id.debug_network_dialog to NetworkStatsInspectorDialogFragment::class.java
        ).forEach { (item, dialog) ->
            main.onOptionsItemSelected(RoboMenuItem(item))
            // The message lambda names the missing dialog's class, so a failure tells which of the
            // six items broke.
            awaitOnMain({ "${dialog.simpleName} not shown" }) { main.supportFragmentManager.fragments.any { dialog.isInstance(it) && it.view != null } }
        }
    }

    /** A returning user of the debuggable app finds the other debug screens in the overflow menu, each opened by its item. */
    @Test
    fun theOverflowMenusDebugItemsOpenTheAdsPlayerNotificationsLifecycleSpadeAndExperimentScreens() {
        // Started before the main screen, and stopped in the finally block even when a wait fails.
        val gql = LocalGqlServer()
        gql.start() // the app is debuggable from here
        try {
            TwitchAccountManager().apply {
                setAuthToken("token")
                userId = 1234
                username = "viewer"
            }
            val main = MainScreenHost.start()
            // The real toolbar menu is used here, unlike the RoboMenuItem tests, so each item must
            // actually be in it and visible.
            val menu = main.findViewById<Toolbar>(R.id.toolbar).menu
            // Returns a predicate rather than a Boolean, so awaitOnMain can re-evaluate it until a
            // fragment of that class has a shown view.
            fun shown(screen: Class<*>) = { main.supportFragmentManager.fragments.any { screen.isInstance(it) && it.view?.isShown == true } }

            // The Spade item is checked through the latest Robolectric dialog and its
            // spade_debug_enabled view, not through the fragment manager.
            mapOf(
                R.id.ad_debug_settings to shown(AdsDebugSettingsDialogFragment::class.java),
                R.id.player_debug_menu to shown(PlayerDebugSettingsFragment::class.java),
                R.id.notification_debug_menu to shown(NotificationsDebugFragment::class.java),
                R.id.debug_mvp_lifecycle to shown(MvpLifecycleTestFragment::class.java),
                R.id.debug_experiment_dialog to shown(ExperimentDebugDialogFragment::class.java),
                R.id.debug_spade_dialog to { ShadowDialog.getLatestDialog()?.findViewById<View>(InspectionR.id.spade_debug_enabled)?.isShown == true }
            ).forEach { (id, screenShown) ->
                val name = main.resources.getResourceEntryName(id)
                // Waits for each item to be present, visible and titled before acting; on failure
                // the resource entry name says which item was missing.
                awaitOnMain({ "the menu offers no $name" }) { menu.findItem(id)?.run { isVisible && !title.isNullOrBlank() } == true }
                menu.performIdentifierAction(id, 0)
                // The failure message reads the item's title, which the previous wait has already
                // shown to be non-blank.
                awaitOnMain({ "${menu.findItem(id).title} did not open its screen" }, screenShown)
            }
        } finally {
            gql.stop()
        }
    }

    @Test
    fun theCommunityDebugMenuLabelsItsSwitchesAndItsResetRow() {
        val main = MainScreenHost.start()

        main.onOptionsItemSelected(RoboMenuItem(R.id.community_settings))
        // Re-queried on each call because the dialog fragment and its view appear only after the
        // item is handled.
        val dialog = { main.supportFragmentManager.fragments.filterIsInstance<CommunityDebugDialogFragment>().singleOrNull()?.view }
        awaitOnMain { dialog() != null }

        val switches = dialog()!!.viewsOf<CompoundButton>()
        // Exactly eight switches, each with a label; the joined labels become the failure message.
        assertTrue(switches.map { it.text }.toString(), switches.size == 8 && switches.all { it.text.isNotBlank() })
        // The only labelled TextView that is not a switch is taken as the reset row; single fails
        // if there are none or several.
        dialog()!!.viewsOf<TextView>().single { it !is CompoundButton && it.text.isNotBlank() }.performClick()
        // ShadowToast keeps the text of the last toast shown, which confirms the reset ran.
        assertEquals("Community points onboarding has reset", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theNetworkStatsInspectorListsTheRequestsSentWhileItRecords() {
        val gql = LocalGqlServer()
        gql.start()
        try {
            val main = MainScreenHost.start()
            main.onOptionsItemSelected(RoboMenuItem(R.id.debug_network_dialog))
            awaitOnMain { main.supportFragmentManager.fragments.any { it is NetworkStatsInspectorDialogFragment && it.view != null } }
            // Kept as the inspector's root view; its switch and list are read from it below.
            val inspector = main.supportFragmentManager.fragments.filterIsInstance<NetworkStatsInspectorDialogFragment>().single().requireView()

            // Its switch turns recording on: the requests of the main screen opened again are listed.
            inspector.findViewById<SwitchCompat>(InspectionR.id.enabled_switch).performClick()
            // A second main screen is started only to send fresh requests while recording is on;
            // the activity itself is not used.
            MainScreenHost.start()
            // Passes as soon as at least one recorded request is listed.
            awaitOnMain { inspector.findViewById<RecyclerView>(InspectionR.id.recycler_view).adapter!!.itemCount > 0 }
        } finally {
            gql.stop()
        }
    }
}
