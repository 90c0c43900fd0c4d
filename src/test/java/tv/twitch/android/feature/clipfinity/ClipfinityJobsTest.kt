package tv.twitch.android.feature.clipfinity

import android.app.Activity
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.feature.clipfinity.preference.ClipfinitySharedPreferences
import tv.twitch.android.models.clips.FeedType
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.viewsOf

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

    @Test
    fun aCategorysClipFeedShowsTheClipsTheServerGives() {
        gql.answers["TopClipsByGameQuery"] = """{"game":{"clips":{"edges":[{"cursor":null,"node":{"__typename":"Clip",
            "url":"https://clips.localhost/AClipSlug","slug":"AClipSlug","createdAt":"2026-01-01T00:00:00Z","title":"A great play",
            "id":"777","durationSeconds":30,"viewCount":3,"creationState":"CREATED","tiny":"","small":"","medium":"",
            "game":{"name":"chess","displayName":"Chess"},
            "broadcaster":{"displayName":"Streamer","login":"streamer","id":"42","profileImageURL":null,"roles":null,"stream":null},
            "curator":null,"broadcast":null,"videoQualities":[{"quality":"480","frameRate":30.0,"sourceURL":"https://localhost/clip-480.mp4"}],
            "video":null,"playbackAccessToken":null,"videoOffsetSeconds":null}}]}}}"""
        ClipfinitySharedPreferences(ApplicationContext.instance.context).hasSeenUserEducation = true
        val from = Robolectric.buildActivity(Activity::class.java).get()
        ClipfinityRouterImpl().showClipFeed(from, FeedType.Game("chess"), null, null, null, null)

        val feed = Robolectric.buildActivity(ClipfinityActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        assertEquals("chess", gql.variablesOf("TopClipsByGameQuery").getString("name"))
        awaitOnMain { feed.window.decorView.viewsOf<TextView>().any { it.text.toString() == "A great play" } }
    }
}
