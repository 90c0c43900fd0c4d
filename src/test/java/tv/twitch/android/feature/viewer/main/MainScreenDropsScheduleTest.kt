package tv.twitch.android.feature.viewer.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.drops.DropsPagerFragment
import tv.twitch.android.feature.drops.R as DropsR
import tv.twitch.android.feature.drops.router.InventoryRouterImpl
import tv.twitch.android.feature.schedule.management.impl.ScheduleManagementFragment
import tv.twitch.android.feature.schedule.management.impl.ScheduleManagementRouterImpl
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.shared.navigation.FragmentRouter
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.allViews
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.scrolledTo
import tv.twitch.android.testing.sized
import tv.twitch.android.testing.viewsOf

/**
 * The drops pager and the schedule manager, opened over the main screen by their routers; the drops pages as the
 * drops inventory link opens them, with the viewer's drops from a local GraphQL server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class MainScreenDropsScheduleTest {

    @Test
    fun theDropsPagerAndTheScheduleManagerOpenFromTheirRouters() {
        val host = MainScreenHost.start()
        val categoryRouter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CategoryRouter::class.java)) { _, _, _ -> null } as CategoryRouter

        InventoryRouterImpl(FragmentRouter(), categoryRouter).showInventory(host)
        awaitOnMain { host.supportFragmentManager.fragments.any { it is DropsPagerFragment && it.view != null } }
        val drops = host.supportFragmentManager.fragments.filterIsInstance<DropsPagerFragment>().single()
        val pager = drops.requireView().findViewById<ViewPager>(DropsR.id.inventory_view_pager)
        assertTrue(pager.adapter!!.count > 0)

        ScheduleManagementRouterImpl(FragmentRouter()).goToScheduleManagement(host, null)
        awaitOnMain { host.supportFragmentManager.fragments.any { it is ScheduleManagementFragment && it.view != null } }
        val schedule = host.supportFragmentManager.fragments.filterIsInstance<ScheduleManagementFragment>().single()
        val list = schedule.requireView().findViewById<ViewGroup>(tv.twitch.android.feature.schedule.management.impl.R.id.schedule_fragment_container)
        assertEquals(1, list.childCount)
    }

    private val campaign = """"__typename":"DropCampaign","id":"campaign-1","name":"Spring Drops","game":{"id":"g1","name":"Game",
        "boxArtURL":null},"owner":{"name":"Maker"},"imageURL":"","accountLinkURL":null,"detailsURL":null,
        "startAt":"2026-01-01T00:00:00Z","endAt":"2027-01-01T00:00:00Z","status":"ACTIVE","self":{"isAccountConnected":true}"""

    /** The viewer's inventory: a reward claimed earlier, and the campaign in progress with its drop, watched in full. */
    private fun inventory(dropClaimed: Boolean) = """{"currentUser":{"id":"1234","inventory":{"gameEventDrops":[{
        "__typename":"UserDropReward","isConnected":true,"lastAwardedAt":"2026-02-01T00:00:00Z","totalCount":1,
        "benefit":{"id":"b0","name":"Old Hat","game":{"id":"g1","name":"Game"},"imageAssetURL":"","accountLinkURL":""}}],
        "dropCampaignsInProgress":[{$campaign,"timeBasedDrops":[{"__typename":"TimeBasedDrop","id":"drop-1","name":"Watch",
        "requiredMinutesWatched":60,"startAt":"2026-01-01T00:00:00Z","endAt":"2027-01-01T00:00:00Z","preconditionDrops":null,
        "benefitEdges":[{"__typename":"DropBenefitEdge","benefit":{"id":"b1","game":{"name":"Game"},"imageAssetURL":"",
        "name":"Blue Hat","entitlementLimit":1},"entitlementLimit":1}],
        "self":{"currentMinutesWatched":60,"hasPreconditionsMet":true,"isClaimed":$dropClaimed,"dropInstanceID":"instance-1"}}]}]}}}"""

    private fun View.shownTexts() = allViews().filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    /** The drops page's list on [page] of its pager, on the main screen opened by the drops inventory link. */
    private fun dropsList(page: Int): RecyclerView {
        val main = MainScreenHost.openLink("https://www.twitch.tv/drops/inventory")
        awaitOnMain { main.supportFragmentManager.fragments.any { it is DropsPagerFragment && it.view != null } }
        val pager = main.supportFragmentManager.fragments.filterIsInstance<DropsPagerFragment>().single().requireView()
            .findViewById<ViewPager>(DropsR.id.inventory_view_pager)
        pager.setCurrentItem(page, false)
        // The page on screen: the pager lays its neighbour out beside it.
        fun list() = pager.allViews().filterIsInstance<RecyclerView>().firstOrNull { it.getGlobalVisibleRect(Rect()) && it.adapter!!.itemCount > 1 }
        awaitOnMain { list() != null }
        return list()!!
    }

    private fun withViewer(test: (LocalGqlServer) -> Unit) {
        val gql = LocalGqlServer()
        gql.start()
        try {
            TwitchAccountManager().apply {
                setAuthToken("token")
                userId = 1234
                username = "viewer"
            }
            test(gql)
        } finally {
            gql.stop()
        }
    }

    /**
     * The drops inventory link lists the campaign in progress and the rewards claimed, under their headers; the
     * drop watched in full offers its claim, which sends the claim, and the row, reloaded, no longer offers it.
     */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Config(qualifiers = "w411dp-h891dp")
    fun theInventoryLinkListsTheDropsAndClaimingADropSendsTheClaim() = withViewer { gql ->
        gql.answers["UserInventoryQuery"] = inventory(dropClaimed = false)
        gql.answers["ClaimDropRewardsMutation"] = """{"claimDropRewards":{"dropInstanceID":"instance-1","status":"ELIGIBLE_FOR_ALL",
            "dropType":{"id":"drop-1","campaign":{"id":"campaign-1"}},"isUserAccountConnected":true}}"""
        val list = dropsList(0)
        awaitOnMain({ "the inventory shows ${list.shownTexts()}" }) {
            list.shownTexts().containsAll(listOf("In progress", "Spring Drops", "Blue Hat", "Claimed", "Old Hat"))
        }
        // The row's claim (the button in its container) shows, laid out with its word, while the drop is claimable.
        fun claimOffered() = list.allViews().single { it.id == DropsR.id.claim_drop_container }.isShown
        val claim = list.allViews().single { it.id == DropsR.id.claim_drop_button } as TextView
        awaitOnMain({ "the claim measures ${claim.width}x${claim.height}" }) { claimOffered() && claim.width > 0 && claim.height > 0 }
        assertEquals("Claim", claim.text.toString())

        gql.answers["UserInventoryQuery"] = inventory(dropClaimed = true)
        claim.performClick()

        assertEquals("instance-1", gql.variablesOf("ClaimDropRewardsMutation").getString("dropInstanceId"))
        awaitOnMain({ "the row still offers the claim; sent: ${gql.operations.map { it.optString("operationName") }}" }) { !claimOffered() }
    }

    /**
     * The campaigns page, with an open campaign and none expired, lists the open campaign under its header, below
     * the notice that drops can differ by region, to its end.
     */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Config(qualifiers = "w411dp-h891dp")
    fun theCampaignsPageListsTheOpenCampaignsToTheEnd() = withViewer { gql ->
        gql.answers["UserDropAvailableCampaignsQuery"] = """{"currentUser":{"id":"1234","dropCampaigns":[{$campaign}]}}"""
        val list = dropsList(1)

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        awaitOnMain({ "the campaigns page shows ${list.shownTexts()}" }) {
            list.shownTexts().containsAll(listOf("Some drops may not be available in your region", "Open campaigns", "Game"))
        }
    }

    /** The Chess campaign, the viewer's game account not connected. */
    private val chessCampaign = """"__typename":"DropCampaign","id":"campaign-chess","name":"Winter Arena","game":{"id":"g2","name":"Chess",
        "boxArtURL":null},"owner":{"name":"ChessCo"},"imageURL":"","accountLinkURL":"https://chessco.example/link","detailsURL":"https://chessco.example",
        "startAt":"2026-01-01T00:00:00Z","endAt":"2027-01-01T00:00:00Z","status":"ACTIVE","self":{"isAccountConnected":false}"""

    /** A time-based drop of the Chess campaign, rewarding [name], with [watched] of its [minutes] watched; locked while the drop [after] is not earned. */
    private fun chessDrop(id: String, name: String, minutes: Int, watched: Int = 0, after: String? = null) = """{"__typename":"TimeBasedDrop",
        "id":"$id","name":"$name","requiredMinutesWatched":$minutes,"startAt":"2026-01-01T00:00:00Z","endAt":"2027-01-01T00:00:00Z",
        "preconditionDrops":${after?.let { """[{"id":"$it"}]""" }},"benefitEdges":[{"__typename":"DropBenefitEdge","benefit":{"id":"b-$id",
        "game":{"name":"Chess"},"imageAssetURL":"","name":"$name","entitlementLimit":1},"entitlementLimit":1}],
        "self":{"currentMinutesWatched":$watched,"hasPreconditionsMet":${after == null},"isClaimed":false,"dropInstanceID":null}}"""

    private val chessCampaignPage = """{"currentUser":{"id":"1234","dropCampaign":{$chessCampaign,"timeBasedDrops":[
        ${chessDrop("knight", "Knight Emblem", 60)},${chessDrop("bishop", "Bishop Banner", 120, after = "knight")}]}}}"""

    /** The text view showing [text] whole on screen under [root], scrolled to where its page scrolls; null while there is none. */
    private fun shownWhole(root: View, text: String) = root.viewsOf<TextView>().firstOrNull { it.text.toString() == text && it.isShown }
        ?.scrolledTo().sized()

    /** Taps the row of [list] that shows [text], once it shows whole on screen. */
    private fun tapRow(list: RecyclerView, text: String) {
        val row = { list.viewsOf<TextView>().firstOrNull { it.text.toString() == text }?.let { generateSequence(it as View) { v -> v.parent as? View }.first { v -> v.parent == list } } }
        awaitOnMain({ "the row '$text' is not whole on screen: ${list.shownTexts()}" }) { row().sized() != null }
        row()!!.performClick()
    }

    /**
     * The campaigns page opens a campaign on its page: its rewards, its earn and redeem steps and, the game account
     * not connected, the connect button, each whole on screen (scrolled to); the connect button, once the warning about
     * leaving the app is confirmed, opens the campaign's account link.
     */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Config(qualifiers = "w411dp-h891dp")
    fun aCampaignsPageShowsItsRewardsAndStepsAndItsConnectButtonOpensTheAccountLink() = withViewer { gql ->
        gql.answers["UserDropAvailableCampaignsQuery"] = """{"currentUser":{"id":"1234","dropCampaigns":[{$chessCampaign}]}}"""
        gql.answers["UserDropCampaignQuery"] = chessCampaignPage
        val list = dropsList(1)
        val page = list.rootView
        tapRow(list, "Chess")

        val texts = listOf("Knight Emblem", "Bishop Banner", "Watch for 1 hour to earn Knight Emblem.",
            "Claim your rewards any time from your Drops inventory.", "Connect account")
        awaitOnMain({ "the campaign's page shows ${texts.map { "$it: ${shownWhole(page, it) != null}" }} of ${page.shownTexts()}" }) {
            texts.all { shownWhole(page, it) != null }
        }
        assertTrue(page.shownTexts().none { it == "Something went wrong" })

        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "a.browser"; name = "a.browser.Browser" } })
        shownWhole(page, "Connect account")!!.performClick()
        awaitOnMain { ShadowDialog.getLatestDialog()?.let { shownWhole(it.window!!.decorView, "Confirm") } != null }
        val warning = ShadowDialog.getLatestDialog().window!!.decorView
        shownWhole(warning, "Confirm")!!.performClick()
        assertEquals("https://chessco.example/link", shadowOf(app).nextStartedActivity.dataString)
    }

    /**
     * A drop of the campaign in progress that waits for an earlier drop opens on its page, which explains the lock and
     * offers "See channels" and "Campaign details", each whole on screen; "Campaign details" opens the campaign's page.
     */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Config(qualifiers = "w411dp-h891dp")
    fun aLockedDropsPageExplainsTheLockAndOpensItsCampaignsPage() = withViewer { gql ->
        gql.answers["UserInventoryQuery"] = """{"currentUser":{"id":"1234","inventory":{"gameEventDrops":[],"dropCampaignsInProgress":[{
            $chessCampaign,"timeBasedDrops":[${chessDrop("knight", "Knight Emblem", 60, watched = 30)},
            ${chessDrop("bishop", "Bishop Banner", 120, after = "knight")}]}]}}}"""
        gql.answers["UserDropCampaignQuery"] = chessCampaignPage
        val list = dropsList(0)
        val page = list.rootView
        tapRow(list, "Bishop Banner")

        val texts = listOf("Earn the earlier drops first", "See channels", "Campaign details")
        awaitOnMain({ "the drop's page shows ${texts.map { "$it: ${shownWhole(page, it) != null}" }} of ${page.shownTexts()}" }) {
            texts.all { shownWhole(page, it) != null }
        }
        shownWhole(page, "Campaign details")!!.performClick()

        assertEquals("campaign-chess", gql.variablesOf("UserDropCampaignQuery").getString("id"))
        awaitOnMain({ "the campaign's page shows ${page.shownTexts()}" }) { shownWhole(page, "Watch for 1 hour to earn Knight Emblem.") != null }
    }
}
