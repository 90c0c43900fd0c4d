/*
 * Drives the channel page as the main screen's graph builds it. Each test puts canned GraphQL
 * answers, keyed by operation name, into a LocalGqlServer, starts a MainScreenHost, and shows a
 * profile fragment. awaitOnMain then polls for the expected views, fragments, toasts or started
 * activities. setUp starts the server before each test. tearDown stops it and removes the
 * computation-scheduler handler that the failure test installs. The tests cover loading by name, a
 * failed load, the more-options menu, the schedule, referrals, video sections, subscriber-only
 * cards and clip cards.
 */
package tv.twitch.android.feature.profile

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.clipfinity.ClipfinityActivity
import tv.twitch.android.feature.theatre.TheatreModeFragment
import tv.twitch.android.feature.referral.link.R as ReferralR
import tv.twitch.android.feature.viewer.main.R as MainR
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.Playable
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.models.profile.ProfileCardResponse
import tv.twitch.android.models.profile.ProfileResponseModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.models.VodAndInitialPosition
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.clips.list.R as ClipsR
import tv.twitch.android.shared.navigation.FragmentRouter
import tv.twitch.android.shared.ui.cards.R as CardsR
import tv.twitch.android.shared.ui.cards.vod.VodRecyclerItem
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.onScreen
import tv.twitch.android.testing.show
import tv.twitch.android.testing.sized
import tv.twitch.android.testing.viewsOf

/**
 * The channel page as the main screen's graph builds it, loading from a local GraphQL server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class ProfileJobsTest {
    /**
     * Each answer is placed in answers before the screen that sends that operation is shown;
     * variablesOf reads back the variables a request sent.
     */
    private val gql = LocalGqlServer()

    @Before
    fun setUp() = gql.start()

    @After
    fun tearDown() {
        gql.stop()
        // A null handler restores RxJava's own computation scheduler, so the TestScheduler
        // installed by one test does not carry over to the next.
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    /**
     * The channelId "7", login "streamer" and displayName "Streamer" match streamerModel, which
     * lets assertions compare the loaded profile with the in-memory one.
     */
    private val streamerProfile = """{"user":{"__typename":"User","channelMetadata":null,"primaryColorHex":null,"stream":null,
        "channelId":"7","profileViewCount":1,"followers":{"totalCount":3},"description":"Chess all day","login":"streamer",
        "displayName":"Streamer","profileImageURL":null,"bannerImageURL":null,"roles":null,"lastBroadcast":null,"broadcastSettings":null},
        "activeStreamResponse":null}"""

    /**
     * Tests that show the pager directly use this model, so no profile query is needed.
     */
    private val streamerModel = ProfileResponseModel.DefaultProfileResponse(
        ChannelModel(id = 7, name = "streamer", displayName = "Streamer"),
        ProfileCardResponse(heroPreset = HeroPreset.CreatorColour, creatorColorInt = null)
    )

    @Test
    fun openingAChannelByNameLoadsItsProfileAndShowsItsPages() {
        gql.answers["ProfileFromChannelNameQuery"] = streamerProfile
        val host = MainScreenHost.start()

        // The loader is asked for the channel named "streamer"; the next assertion checks that
        // this name reaches the query's channelName variable.
        ProfileLoadingFragment.show(FragmentRouter(), host, -1, "streamer", null, null)

        assertEquals("streamer", gql.variablesOf("ProfileFromChannelNameQuery").getString("channelName"))
        // The pager appears only after the query is answered, so the test waits for it before
        // reading its arguments.
        awaitOnMain { host.supportFragmentManager.fragments.any { it is ProfileViewPagerFragment } }
        val pager = host.supportFragmentManager.fragments.filterIsInstance<ProfileViewPagerFragment>().single()
        // The loaded profile travels in the pager's arguments under the same key the other tests
        // use; !! fails if it is missing.
        val profile = pager.requireArguments().getParcelable<ProfileResponseModel>("parcelableProfileResponseModel")!!
        assertEquals("Streamer", profile.channelModel.displayName)
    }

    @Test
    fun aChannelThatCannotBeLoadedIsToldAndItsLoaderClosed() {
        // A null user is the answer for a channel that cannot be loaded.
        gql.answers["ProfileFromChannelNameQuery"] = """{"user":null,"activeStreamResponse":null}"""
        val host = MainScreenHost.start()
        // A failed query is retried three times, 2, 4 and 8 s apart (exponentialBackoff on the
        // computation scheduler): this clock lets those waits pass at once.
        val retryClock = TestScheduler()
        // Installed before the loader is shown, so the retry waits it schedules run on retryClock,
        // which moves only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { retryClock }

        ProfileLoadingFragment.show(FragmentRouter(), host, -1, "nobody", null, null)

        // Other pages' failed loads may toast the network error first: the wait is for this toast.
        val loadError = host.getString(tv.twitch.android.core.strings.R.string.channel_load_error)
        // Each poll advances retryClock by one second, so the 2 + 4 + 8 = 14 seconds of waits pass
        // after about 14 polls. The failure message reports the latest toast shown.
        awaitOnMain({ "no \"$loadError\" toast; latest: ${ShadowToast.getTextOfLatestToast()}" }) {
            retryClock.advanceTimeBy(1, TimeUnit.SECONDS); ShadowToast.showedToast(loadError)
        }
        // After the error toast, the loading fragment must be removed from the host.
        awaitOnMain { host.supportFragmentManager.fragments.none { it is ProfileLoadingFragment } }
    }

    @Test
    fun theChannelsMoreOptionsWhisperAndShareTheChannel() {
        // Signs in a viewer with id 1, which differs from the channel's id 7, so the page is
        // someone else's channel.
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1
            username = "viewer"
        }
        val host = MainScreenHost.start()
        host.show(ProfileViewPagerFragment().apply {
            arguments = Bundle().apply { putParcelable("parcelableProfileResponseModel", streamerModel) }
        })

        // The toolbar button may appear only after the page has loaded, so the test waits for it
        // before clicking.
        awaitOnMain({ "the toolbar shows no more-options button" }) { host.findViewById<View>(MainR.id.more_options_profile) != null }
        host.findViewById<View>(MainR.id.more_options_profile).performClick()
        host.findViewById<View>(R.id.whisper).performClick()
        awaitOnMain({ "no whisper thread opened" }) {
            (host.supportFragmentManager.findFragmentByTag("WhisperDialogTag") as? DialogFragment)?.dialog?.isShowing == true
        }

        // The menu is opened again for the second choice, Share.
        host.findViewById<View>(MainR.id.more_options_profile).performClick()
        host.findViewById<View>(R.id.share).performClick()
        // Share must start a chooser whose wrapped intent's text contains the channel's login.
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("streamer"))
    }

    @Test
    fun theScheduleTabListsTheChannelsComingStreams() {
        // One scheduled segment, titled "Sunday chess", with no next page; the test then looks for
        // that title on screen.
        gql.answers["UserScheduleQuery"] = """{"user":{"channel":{"schedule":{"id":"sched1","interruption":null,"nextSegment":null,
            "segmentList":{"pageInfo":{"hasNextPage":false},"edges":[{"cursor":"c1","node":{"__typename":"ScheduleSegment","id":"seg1",
            "startAt":"2027-01-10T18:00:00Z","categories":[],"endAt":"2027-01-10T20:00:00Z","isCancelled":false,"title":"Sunday chess",
            "hasReminder":false,"repeatEndsAfterCount":null,"baseSegmentID":"base1"}}]}}},"stream":null}}"""

        val pager = MainScreenHost.start().show(ProfileViewPagerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("parcelableProfileResponseModel", streamerModel)
                // profileScope "schedule" opens the pager on the schedule tab.
                putString("profileScope", "schedule")
            }
        })

        // The schedule query's user variable carries the channel id 7 as a string.
        assertEquals("7", gql.variablesOf("UserScheduleQuery").getString("user"))
        awaitOnMain { pager.requireView().viewsOf<TextView>().any { it.isShown && it.text.toString() == "Sunday chess" } }
    }

    @Test
    fun theOwnChannelsReferralLinkPageChartsTheDaysReferrals() {
        // The signed-in id 7 equals the channel's id, so the page is the user's own channel, and a
        // referral link is set.
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 7
            username = "streamer"
            referralLink = "https://localhost/r/streamer"
        }
        // The daily counts 4 and 5 add up to the totalReferrals value of 9.
        gql.answers["ReferralLinkSummary"] = """{"user":{"creatorReferralSummary":{"averageReferrals":4,"totalReferrals":9,
            "days":[{"date":"2027-01-10T00:00:00Z","referralCountSum":4},{"date":"2027-01-11T00:00:00Z","referralCountSum":5}]}}}"""
        val model = ProfileResponseModel.DefaultProfileResponse(
            ChannelModel(id = 7, name = "streamer", displayName = "Streamer"),
            ProfileCardResponse(heroPreset = HeroPreset.CreatorColour, creatorColorInt = null)
        )
        val root = MainScreenHost.start().show(ProfileViewPagerFragment().apply {
            arguments = Bundle().apply { putParcelable("parcelableProfileResponseModel", model) }
        }).requireActivity().window.decorView
        awaitOnMain { root.findViewById<View>(R.id.view_referral_link)?.isShown == true }

        root.findViewById<View>(R.id.view_referral_link).performClick()

        // The wait ends only when the total is shown and reads "9".
        awaitOnMain { root.findViewById<TextView>(ReferralR.id.total_viewers_amount)?.takeIf { it.isShown }?.text?.toString() == "9" }
        // The chart's one data set holds the daily counts in day order: 4 and 5.
        assertEquals(listOf(4f, 5f), root.findViewById<BarChart>(ReferralR.id.chart).data.dataSets.single().values.map { it.y })
    }

    /**
     * The Videos tab shows a section per video type; a section's full list (its header tapped)
     * takes the channel page's place, and Back shows the page again on its Videos tab with its
     * sections: for Uploads, then Highlights.
     */
    /** The channel's videos, one a page: "Opening traps", restricted to subscribers where [restricted]. */
    private fun videos(restricted: Boolean = false) = """{"user":{"videos":{"__typename":"VideoConnection","edges":[{"cursor":"c1","node":{
            "__typename":"Video","id":"v1","broadcastType":"HIGHLIGHT","vodDate":"2026-01-01T00:00:00Z","owner":{"__typename":"User",
            "stream":null,"channelId":"7","profileViewCount":1,"followers":{"totalCount":3},"description":"","login":"streamer",
            "displayName":"Streamer","profileImageURL":null,"bannerImageURL":null,"roles":null,"lastBroadcast":null,"broadcastSettings":null},
            "game":null,"self":{"isRestricted":$restricted,"viewingHistory":null},"lengthSeconds":600,"previewThumbnailURLMedium":null,
            "previewThumbnailURLLarge":null,"publishedAt":null,"vodTitle":"Opening traps","vodViewCount":5,"contentTags":[],
            "resourceRestriction":${if (restricted) """{"type":"SUB_ONLY_LIVE","options":[]}""" else "null"}}}],"pageInfo":{"hasNextPage":true}}}}"""

    /**
     * Returns the host activity, not the fragment, because the videos tests search the whole
     * window.
     */
    private fun openVideosTab() = MainScreenHost.start().also { main ->
        main.show(ProfileViewPagerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("parcelableProfileResponseModel", streamerModel)
                putString("profileScope", "videos")
            }
        })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun backFromAVideosSectionsFullListShowsTheChannelsVideosTabAgain() {
        gql.answers["ChannelVodsQuery"] = videos()
        val main = openVideosTab()
        // Finds the first TextView in the window whose text is the section name, passed through
        // sized(); scrolledTo scrolls the list 100 px down each time this yields null.
        val header = { section: String -> main.window.decorView.viewsOf<TextView>().firstOrNull { it.text.toString() == section }.sized() }
        // The sections lie one under another: the list is scrolled down until the section's header shows whole.
        val scrolledTo = { section: String ->
            header(section) ?: null.also { main.findViewById<RecyclerView?>(CoreR.id.videos_gridview)?.scrollBy(0, 100) }
        }

        // Each section makes a full round trip: open its full list, press Back, and find its
        // header again.
        for (section in listOf("Uploads", "Highlights")) {
            awaitOnMain({ "the Videos tab shows no $section section; it shows " +
                main.window.decorView.viewsOf<TextView>().filter { it.isShown }.map { "'${it.text}' on screen ${it.onScreen()}" } }) { scrolledTo(section) != null }
            // Walks from the header up through its parents to the first clickable view and taps
            // that; first throws if no ancestor is clickable.
            generateSequence<View>(header(section)) { it.parent as? View }.first { it.isClickable }.performClick()
            // The full list must be a resumed ChannelVideoListFragment, which means it has taken
            // the channel page's place.
            awaitOnMain({ "no full list of $section" }) { main.supportFragmentManager.fragments.any { it is ChannelVideoListFragment && it.isResumed } }

            // After Back the list may be at a different offset, so scrolledTo scrolls again until
            // the header shows.
            main.onBackPressed()
            awaitOnMain({ "the channel page's Videos tab does not show its $section section again" }) { scrolledTo(section) != null }
        }
    }

    /**
     * A video restricted to subscribers (with neither tier option) shows Subscribe whole on its card in the Videos tab; a tap
     * opens the channel's subscription: without the store on the device, its subscribe page in the browser.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aSubscriberOnlyVideosSubscribeOpensTheChannelsSubscription() {
        // restricted = true marks the video restricted with a SUB_ONLY_LIVE restriction and an
        // empty options list.
        gql.answers["ChannelVodsQuery"] = videos(restricted = true)
        val main = openVideosTab()
        val subscribe = { main.findViewById<TextView?>(CardsR.id.sub_only_subscribe_button).sized() }
        awaitOnMain({ "no Subscribe on the card: ${main.findViewById<View?>(CardsR.id.sub_only_subscribe_button)?.onScreen()}" }) {
            subscribe()?.text?.toString() == "Subscribe"
        }
        // Registers an activity for viewing the https address, so the package manager reports a
        // browser for the subscribe link.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "a.browser"; name = "a.browser.Browser" } })
        subscribe()!!.performClick()
        // The started activity's data must be the subscribe address built from the channel's
        // login.
        assertEquals("https://www.example.com/subs/streamer", shadowOf(main).nextStartedActivity?.dataString)
    }

    /**
     * A card that showed a video for subscribers only and is reused, while the list scrolls, for a free video takes taps
     * again and no longer dims the thumbnail.
     */
    @Test
    fun aCardReusedFromASubscriberOnlyVideoForAFreeOneTakesTapsAgain() {
        // Every method is a no-op or returns nothing, and the video lookup never emits, so the
        // cards bind with no watched position.
        val main = MainScreenHost.start()
        val noPositions = object : IResumeWatchingFetcher {
            override fun reset() = Unit
            override fun putLastWatchedPositionForVideo(userId: Int, videoId: String?, position: Int, skipPutAmplitudeRequest: Boolean) = Completable.complete()
            override fun hasPositionForVod(vodId: String) = false
            override fun getLastWatchedPositionInSecondsForVod(vodModel: VodModel): Int? = null
            override fun updateCachedLastWatchedPosition(vodId: String, positionInSeconds: Int) = Unit
            override fun getVodModelAndInitialPositionFromVodPlayable(playable: Playable, startPosition: Int?, vodId: String, sync: Boolean) =
                Single.never<VodAndInitialPosition>()
        }
        // The first item is restricted to subscribers and the second is free.
        val adapter = TwitchAdapter().apply {
            setAdapterItems(listOf(
                VodRecyclerItem(main, VodModel("v1", 1, title = "Opening traps", isRestricted = true), false, null, noPositions),
                VodRecyclerItem(main, VodModel("v2", 2, title = "Endgames"), false, null, noPositions)
            ))
        }
        // One holder is created with the first item's view type and bound to the restricted item,
        // then to the free one, as recycling would do.
        val card = adapter.onCreateViewHolder(FrameLayout(main), adapter.getItemViewType(0))
        adapter.onBindViewHolder(card, 0)
        adapter.onBindViewHolder(card, 1)

        // After the second bind, the card must take taps again and its thumbnail layout must have
        // no foreground.
        assertTrue("the free video's card takes no taps", card.itemView.isClickable)
        assertNull(card.itemView.findViewById<FrameLayout>(CardsR.id.vod_thumbnail_layout).foreground)
    }

    /**
     * A clip card in the Clips tab that leaves the window into the list's view cache and comes back (detached and
     * attached again, with no new bind) still opens its clip when tapped.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aClipCardBackFromTheViewCacheStillOpensItsClip() {
        // One clip titled "A great play"; the card finder below matches on that title.
        gql.answers["TopClipsByUserQuery"] = """{"user":{"clips":{"edges":[{"cursor":null,"node":{"__typename":"Clip",
            "url":"https://clips.localhost/AClipSlug","slug":"AClipSlug","createdAt":"2026-01-01T00:00:00Z","title":"A great play",
            "id":"777","durationSeconds":30,"viewCount":3,"creationState":"CREATED","tiny":"","small":"","medium":"","game":null,
            "broadcaster":{"displayName":"Streamer","login":"streamer","id":"7","profileImageURL":null,"roles":null,"stream":null},
            "curator":null,"broadcast":null,"videoQualities":[],"video":null,"playbackAccessToken":null,"videoOffsetSeconds":null}}]}}}"""
        val main = MainScreenHost.start()
        main.show(ProfileViewPagerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("parcelableProfileResponseModel", streamerModel)
                putString("profileScope", "clips")
            }
        })
        // The card is looked up again on each call because the list can replace its views: a
        // clip-root view that is a direct child of a RecyclerView, is on screen, and contains the
        // title.
        val card = { main.window.decorView.viewsOf<View>().firstOrNull { card -> card.id == ClipsR.id.root && card.parent is RecyclerView &&
            card.onScreen() != null && card.viewsOf<TextView>().any { it.text.toString() == "A great play" } } }
        awaitOnMain({ "no clip card in the Clips tab" }) { card() != null }
        val list = card()!!.parent as RecyclerView
        // The holder is taken before the detach and attach calls, so those calls act on the same
        // holder.
        val holder = list.getChildViewHolder(card()!!)

        // Detaching and then attaching the same holder with no new bind is what a card returning
        // from the view cache goes through.
        list.adapter!!.onViewDetachedFromWindow(holder)
        list.adapter!!.onViewAttachedToWindow(holder)
        card()!!.performClick()

        // Either result counts as opening the clip: a started ClipfinityActivity or an added
        // TheatreModeFragment.
        awaitOnMain({ "the tapped card opened nothing" }) {
            shadowOf(main).peekNextStartedActivity()?.component?.className == ClipfinityActivity::class.java.name ||
                main.supportFragmentManager.fragments.any { it is TheatreModeFragment }
        }
    }
}
