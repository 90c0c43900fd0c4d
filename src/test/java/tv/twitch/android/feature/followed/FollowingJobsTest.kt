/*
 * Exercises following flows end to end. Each test sets canned JSON answers on a LocalGqlServer
 * keyed by operation name, starts the main screen through MainScreenHost, and waits on the main
 * thread for the views those answers should produce. setUp starts the server and stores a
 * logged-in account (token, user id 1234, name "viewer"); tearDown stops the server. Assertions
 * read the variables each operation was sent with through variablesOf, so both the request and the
 * rendered result are checked. openChannelNotFollowed is shared by the channel-page tests and
 * returns once the follow button is enabled.
 */
package tv.twitch.android.feature.followed

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.browse.BrowseFragment
import tv.twitch.android.feature.profile.ProfileViewPagerFragment
import tv.twitch.android.feature.profile.R
import tv.twitch.android.feature.viewer.main.R as MainR
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.models.profile.ProfileCardResponse
import tv.twitch.android.models.profile.ProfileResponseModel
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.show
import tv.twitch.android.testing.viewsOf

/**
 * Following, as the main screen's graph builds it for a logged-in viewer, against a local GraphQL
 * server: the following page, the channel page's follow button and a category's in the toolbar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class FollowingJobsTest {
    /**
     * JUnit builds a fresh test instance per test, so answers set in one test do not carry into
     * the next.
     */
    private val gql = LocalGqlServer()

    @Before
    fun setUp() {
        gql.start()
        // The account is stored before any screen starts, so the main screen is built for a
        // logged-in viewer.
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
            username = "viewer"
        }
    }

    @After
    fun tearDown() = gql.stop()

    @Test
    fun theFollowingPageListsTheFollowedCategories() {
        // One followed category with display name "Chess" and no live channels; the page is
        // expected to show that display name.
        gql.answers["FollowedContentFirstPageQuery"] = """{"currentUser":{"followedGames":{"nodes":[{"__typename":"Game","id":"33",
            "name":"chess","viewersCount":10,"followersCount":5,"displayName":"Chess","broadcastersCount":2,"boxArtURL":null,"gameTags":[],"coverURL":null}]},
            "followedLiveUsers":{"pageInfo":{"hasNextPage":false},"edges":[]}}}"""

        // A logged-in viewer's main screen opens on the following page.
        val main = MainScreenHost.start()
        // The following fragment appears asynchronously, so the lookup waits until it exists;
        // single() then fails if more than one was added.
        awaitOnMain { main.supportFragmentManager.fragments.any { it is FollowingFragment } }
        val page = main.supportFragmentManager.fragments.filterIsInstance<FollowingFragment>().single()

        // The first-page query is expected to ask for 25 streams.
        assertEquals(25, gql.variablesOf("FollowedContentFirstPageQuery").getInt("streamsLimit"))
        awaitOnMain { page.requireView().viewsOf<TextView>().any { it.text.toString() == "Chess" } }
    }

    /** The channel page of a channel the viewer does not follow, its follow state loaded. */
    private fun openChannelNotFollowed(): ProfileViewPagerFragment {
        // A null follower with canFollow true describes a channel the viewer does not yet follow.
        gql.answers["IsFollowingUserQuery"] = """{"user":{"self":{"follower":null,"canFollow":true}}}"""
        // The channel id 7 is what the follow and unfollow mutations are later expected to send as
        // targetId.
        val model = ProfileResponseModel.DefaultProfileResponse(
            ChannelModel(id = 7, name = "streamer", displayName = "Streamer"),
            ProfileCardResponse(heroPreset = HeroPreset.CreatorColour, creatorColorInt = null)
        )
        val pager = MainScreenHost.start().show(ProfileViewPagerFragment().apply {
            arguments = Bundle().apply { putParcelable("parcelableProfileResponseModel", model) }
        })
        gql.variablesOf("IsFollowingUserQuery")
        // The profile card (with the follow button) is in the main screen's header container.
        awaitOnMain { pager.requireActivity().findViewById<View>(R.id.follow_button)?.isEnabled == true }
        return pager
    }

    @Test
    fun theFollowButtonOfAChannelNotFollowedSaysFollow() {
        val root = openChannelNotFollowed().requireActivity().window.decorView

        val label = root.findViewById<TextView>(R.id.follow_button_text)
        // The label is compared with the localized follow string rather than a literal, so the
        // check holds in the test's locale.
        assertEquals(root.context.getString(tv.twitch.android.core.strings.R.string.follow), label.text.toString())
        assertTrue(label.isShown)
    }

    @Test
    fun theFollowButtonFollowsTheChannelAndTheSheetUnfollowsIt() {
        // Both mutation answers are set up front because the test follows and then unfollows in
        // one run.
        gql.answers["FollowUserMutation"] = """{"followUser":{"follow":{"disableNotifications":false},"error":null}}"""
        gql.answers["UnfollowUserMutation"] = """{"unfollowUser":{"follow":{"disableNotifications":false}}}"""
        val pager = openChannelNotFollowed()
        val root = pager.requireActivity().window.decorView

        root.findViewById<View>(R.id.follow_button).performClick()

        // targetId is the channel id 7 as a string, and a plain follow keeps notifications
        // enabled.
        assertEquals("7", gql.variablesOf("FollowUserMutation").getString("targetId"))
        assertFalse(gql.variablesOf("FollowUserMutation").getBoolean("disableNotifications"))
        // The caret showing is the sign that the follow result reached the button.
        awaitOnMain { root.findViewById<View>(R.id.follow_button_caret).visibility == View.VISIBLE }

        // A second tap on the now-followed button is expected to bring up the unfollow button.
        root.findViewById<View>(R.id.follow_button).performClick()
        // This is a lambda, so each call looks the unfollow button up again after it has been
        // attached.
        val unfollow = { pager.requireActivity().findViewById<View>(R.id.unfollow_button) }
        awaitOnMain { unfollow()?.isShown == true }
        unfollow().performClick()

        assertEquals("7", gql.variablesOf("UnfollowUserMutation").getString("targetId"))
        // The caret leaving VISIBLE shows the unfollow took effect on the button.
        awaitOnMain { root.findViewById<View>(R.id.follow_button_caret).visibility != View.VISIBLE }
    }

    @Test
    fun aRefusedFollowTellsTheRateLimitAndLeavesTheChannelUnfollowed() {
        // A FORBIDDEN error code with no follow is expected to surface as the rate-limit message.
        gql.answers["FollowUserMutation"] = """{"followUser":{"follow":null,"error":{"code":"FORBIDDEN"}}}"""
        val root = openChannelNotFollowed().requireActivity().window.decorView

        root.findViewById<View>(R.id.follow_button).performClick()

        // Other pages' loads (the following page under this one, or a page of an earlier test)
        // may fail and toast the network error at any time, so the wait is for the job's toast.
        val rateLimit = root.context.getString(tv.twitch.android.core.strings.R.string.follow_error_rate_limit)
        // The first lambda builds the failure message and names the latest toast, so a different
        // toast is easy to tell apart.
        awaitOnMain({ "no \"$rateLimit\" toast; latest: ${ShadowToast.getTextOfLatestToast()}" }) { ShadowToast.showedToast(rateLimit) }
        // The caret must be GONE, not just invisible, so the channel still reads as unfollowed.
        assertEquals(View.GONE, root.findViewById<View>(R.id.follow_button_caret).visibility)
    }

    @Test
    fun aCategoryTappedInBrowseIsFollowedAndUnfollowedWithTheToolbarButton() {
        // The same category JSON serves the top-games list and both game mutation answers.
        val game = """{"__typename":"Game","id":"33","name":"chess","viewersCount":10,"followersCount":5,"displayName":"Chess Masters",
            "broadcastersCount":2,"boxArtURL":null,"gameTags":[],"coverURL":null}"""
        gql.answers["TopGamesQuery"] = """{"games":{"edges":[{"cursor":"c1","trackingID":"t1","node":$game}],"pageInfo":{"hasNextPage":false}}}"""
        gql.answers["IsFollowingGameQuery"] = """{"game":{"self":{"follow":null}}}"""
        gql.answers["FollowGameMutation"] = """{"followGame":{"game":$game}}"""
        gql.answers["UnfollowGameMutation"] = """{"unfollowGame":{"game":$game}}"""
        val main = MainScreenHost.start()
        main.show(BrowseFragment())
        // Only shown views count, so hidden text views with the same name are ignored.
        val name = { main.window.decorView.viewsOf<TextView>().firstOrNull { it.isShown && it.text.toString() == "Chess Masters" } }
        awaitOnMain { name() != null }
        // Walks up from the name's text view to its first clickable ancestor and taps it; first()
        // throws if no ancestor is clickable.
        generateSequence<View>(name()) { it.parent as? View }.first { it.isClickable }.performClick()

        // Opening the category queries its follow state by the name "chess", not by id or display
        // name.
        assertEquals("chess", gql.variablesOf("IsFollowingGameQuery").getString("name"))
        // This is a lambda, so every check reads the action view from the toolbar's current menu.
        val button = { main.findViewById<Toolbar>(MainR.id.toolbar).menu.findItem(MainR.id.action_follow).actionView as ImageView }
        // The button is on the toolbar, laid out, with its word and its image.
        val shows = { word: String, image: Int ->
            button().run { isShown && isEnabled && width > 0 && height > 0 && contentDescription == word && drawable?.let { shadowOf(it).createdFromResId } == image }
        }
        // The content description and the drawable's resource id must both match for the state to
        // count as shown.
        awaitOnMain { shows("Follow", CoreR.drawable.follow_button_selector) }
        button().performClick()
        // The follow mutation carries the category id "33", while the state query used the name.
        assertEquals("33", gql.variablesOf("FollowGameMutation").getString("gameID"))
        awaitOnMain { shows("Unfollow", CoreR.drawable.unfollow_button_selector) }

        // Unfollowing asks first.
        button().performClick()
        // The unfollow mutation is expected only after the dialog's positive button is pressed.
        awaitOnMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("33", gql.variablesOf("UnfollowGameMutation").getString("gameID"))
        awaitOnMain { shows("Follow", CoreR.drawable.follow_button_selector) }
    }
}
