package tv.twitch.android.feature.clipfinity

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.clipfinity.preference.ClipfinitySharedPreferences
import tv.twitch.android.models.clips.ClipsSort
import tv.twitch.android.models.clips.FeedType
import tv.twitch.android.shared.experiments.SavantSettingsPreferencesFile
import tv.twitch.android.shared.report.impl.ReportAbuseDialogFragment
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment
import tv.twitch.android.shared.ui.elements.R as UiElementsR
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.installPlayServices
import tv.twitch.android.testing.onScreen
import tv.twitch.android.testing.shownWord
import tv.twitch.android.testing.sized
import tv.twitch.android.testing.tapWord
import tv.twitch.android.testing.viewsOf

/** The local server's answer to the category "chess"'s top clips: one clip, "A great play" of the channel 42. */
internal const val TOP_CHESS_CLIPS_ANSWER = """{"game":{"clips":{"edges":[{"cursor":null,"node":{"__typename":"Clip",
    "url":"https://clips.localhost/AClipSlug","slug":"AClipSlug","createdAt":"2026-01-01T00:00:00Z","title":"A great play",
    "id":"777","durationSeconds":30,"viewCount":3,"creationState":"CREATED","tiny":"","small":"","medium":"",
    "game":{"name":"chess","displayName":"Chess"},
    "broadcaster":{"displayName":"Streamer","login":"streamer","id":"42","profileImageURL":null,"roles":null,"stream":null},
    "curator":null,"broadcast":null,"videoQualities":[{"quality":"480","frameRate":30.0,"sourceURL":"https://localhost/clip-480.mp4"}],
    "video":null,"playbackAccessToken":null,"videoOffsetSeconds":null}}]}}}"""

/**
 * The clip feed as a category's clips open it: the router starts the feed's activity, the graph
 * injects it and its pager, which fetches the category's top clips (a local GraphQL server here)
 * and shows them one a page. The viewer has seen the feed's swipe hint before: the hint's arrow
 * animation starts itself again each time it ends while it shows (until touched), and Robolectric
 * runs frames by moving its clock on, so an activity showing it never comes to rest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class ClipfinityJobsTest {
    private val gql = LocalGqlServer()

    @Before
    fun setUp() = gql.start()

    @After
    fun tearDown() = gql.stop()

    /** The feed of the category "chess", opened by its router (in [sort] where given), with the server's one clip ("A great play" of the channel 42). */
    private fun openFeed(sort: ClipsSort? = null): ClipfinityActivity {
        gql.answers["TopClipsByGameQuery"] = TOP_CHESS_CLIPS_ANSWER
        ClipfinitySharedPreferences(ApplicationContext.instance.context).hasSeenUserEducation = true
        val from = Robolectric.buildActivity(Activity::class.java).get()
        ClipfinityRouterImpl().showClipFeed(from, FeedType.Game("chess"), sort, null, null, null)

        return Robolectric.buildActivity(ClipfinityActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    @Test
    fun aCategorysClipFeedShowsTheClipsTheServerGives() {
        val feed = openFeed()

        assertEquals("chess", gql.variablesOf("TopClipsByGameQuery").getString("name"))
        awaitOnMain { feed.window.decorView.viewsOf<TextView>().any { it.text.toString() == "A great play" } }
    }

    /**
     * On a clip of a channel the viewer does not follow, the clip's info (tapped open) offers Follow;
     * following shows the notifications bell, which turns them off, and, the channel's subscription
     * being on offer in the store (Play services on the device), Subscribe, which opens the
     * subscription sheet.
     */
    @Test
    fun aClipsChannelIsFollowedItsNotificationsToggledAndItsSubscriptionOpened() {
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
            username = "viewer"
        }
        installPlayServices()
        SavantSettingsPreferencesFile(RuntimeEnvironment.getApplication()).saveSavantSettingsJson("""{"google_iap_subs":true}""")
        gql.answers["IsFollowingUserQuery"] = """{"user":{"self":{"follower":null,"canFollow":true}}}"""
        gql.answers["FollowUserMutation"] = """{"followUser":{"follow":{"disableNotifications":false},"error":null}}"""
        gql.answers["SubscriptionProductsQuery"] = """{"user":{"login":"streamer","displayName":"Streamer","profileImageURL":null,"self":null,
            "subscriptionProductsResult":{"__typename":"SubscriptionProductsConnection","nodes":[{"__typename":"SubscriptionProduct",
            "id":"p1000","tier":"1000","name":"streamer","emoteSetID":"s1000","hasAdFree":true,"emotes":[],"emoteModifiers":null,
            "owner":{"id":"42","displayName":"Streamer","broadcastBadges":[]},"gifting":{"community":null},"self":{"benefit":null},
            "offers":[{"__typename":"Offer","id":"offer-1000","platform":"ANDROID","eligibility":{"isEligible":true,"reasonCode":null},
            "listing":{"chargeModel":{"credit":null,"external":{"previewSKU":"sub_1000","provider":"GOOGLE"}}},"giftType":null,"quantity":null}]}]}}}"""
        val feed = openFeed()
        val page = { id: Int -> feed.window.decorView.findViewById<View?>(id).sized() }
        awaitOnMain({ "the clip's info does not show" }) { page(R.id.clip_info_container) != null }

        page(R.id.clip_info_container)!!.performClick()
        val follow = { page(R.id.follow_text_button)?.takeIf { button -> button.viewsOf<TextView>().any { it.sized() != null && it.text.toString() == "Follow" } } }
        awaitOnMain({ "no Follow on the clip" }) { follow() != null }
        follow()!!.performClick()
        assertEquals("42", gql.variablesOf("FollowUserMutation").getString("targetId"))
        awaitOnMain({ "no notifications bell once followed" }) { page(R.id.notifications_button) != null }
        page(R.id.notifications_button)!!.performClick()
        val setting = gql.variablesOf("SetChannelNotificationSettingsMutation").getJSONObject("input")
        assertEquals("42" to "OFF", setting.getString("channelID") to setting.getString("settingState"))

        awaitOnMain({ "no Subscribe on the followed channel's clip" }) { page(R.id.subscribe_button) != null }
        page(R.id.subscribe_button)!!.performClick()
        awaitOnMain({ "no subscription sheet" }) { feed.supportFragmentManager.fragments.any { it is SubscriptionProductDialogFragment && it.view != null } }
    }

    /** The feed's overflow sheet has one row, Report clip, whole on screen, which opens the clip's report. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theOverflowSheetsReportRowOpensTheClipsReport() {
        val feed = openFeed()
        val decor = feed.window.decorView
        awaitOnMain({ "no overflow button on the clip" }) { decor.findViewById<View?>(R.id.clip_info_container).sized() != null && decor.findViewById<View?>(R.id.overflow_button).sized() != null }

        decor.findViewById<View>(R.id.overflow_button).performClick()
        val report = { decor.findViewById<View?>(UiElementsR.id.report_post_item).sized()?.takeIf { row -> row.viewsOf<TextView>().any { it.sized() != null && it.text.toString() == "Report clip" } } }
        awaitOnMain({ "the sheet's report row is not worded on screen: " + decor.findViewById<View?>(UiElementsR.id.report_post_item)?.viewsOf<View>()
            ?.map { "${it.javaClass.simpleName} '${(it as? TextView)?.text}' ${it.width}x${it.height} shown ${it.isShown} on screen ${it.onScreen()}" } }) { report() != null }
        report()!!.performClick()

        awaitOnMain({ "no report dialog" }) { feed.supportFragmentManager.findFragmentByTag(ReportAbuseDialogFragment.TAG) != null }
        val model = feed.supportFragmentManager.findFragmentByTag(ReportAbuseDialogFragment.TAG)!!.requireArguments().getParcelable<UserReportModel>("userReportInfo")!!
        assertEquals(ReportContentType.CLIP_REPORT to "AClipSlug", model.contentType to model.contentId)
    }

    /** A feed opened in a sort words it in its top bar; tapping it offers the other sorts. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theFeedsSortShowsAndItsTapOffersTheOtherSorts() {
        val feed = openFeed(ClipsSort.PopularWeek)

        feed.tapWord("Top 7D")
        awaitOnMain({ "no sort choices" }) { feed.shownWord("Top 24H") != null }
    }
}
