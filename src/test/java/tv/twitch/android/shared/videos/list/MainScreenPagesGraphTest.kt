/*
 * Tests that pages opened by the esports, video, browse, collections and tags routers can be
 * injected by MainActivity's injector. A dynamic proxy stands in for the fragment router and
 * records each fragment it is given. injectOpened then injects every recorded fragment, and the
 * assertions read fields that are set by injection or by the router's arguments. The activity is
 * created lazily and injected by the application before it injects any page. Tests index into
 * opened, so the order of the router calls decides which page sits at which position.
 */
package tv.twitch.android.shared.videos.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.fragments.TwitchFragment
import tv.twitch.android.feature.browse.router.BrowseRouterImpl
import tv.twitch.android.feature.browse.vertical.BrowseVerticalFragment
import tv.twitch.android.feature.collections.CollectionItemsListFragment
import tv.twitch.android.feature.collections.CollectionsRouterImpl
import tv.twitch.android.feature.esports.EsportsRouterImpl
import tv.twitch.android.feature.esports.category.EsportsCategoryFragment
import tv.twitch.android.feature.esports.contentlist.EsportsContentListFragment
import tv.twitch.android.feature.esports.landing.EsportsLandingFragment
import tv.twitch.android.feature.profile.VideoRouterImpl
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.models.CollectionModel
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.esports.EsportsCategoryLauncherModel
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.IntentRouter
import tv.twitch.android.search.SearchFragment
import tv.twitch.android.shared.api.pub.ShelfType
import tv.twitch.android.shared.api.pub.VerticalShelfContent
import tv.twitch.android.shared.api.pub.VodRequestType
import tv.twitch.android.shared.player.routing.PlayerRouter
import tv.twitch.android.shared.tags.TagsRouterImpl
import tv.twitch.android.shared.tags.search.TagSearchFragment
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.show

/**
 * The main screen's pages that the esports, video, browse, collection and tag routers open: each
 * router hands its page (with the arguments it gives) to a fragment router that keeps it, and the
 * main activity's injector then injects it as it does when the page attaches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class MainScreenPagesGraphTest {
    /**
     * Fragments are kept in the order the routers hand them over; the tests cast by index into
     * this list.
     */
    private val opened = mutableListOf<Fragment>()
    /**
     * One handler serves every IFragmentRouter method: it takes the single Fragment argument,
     * attaches the first Bundle argument (if any) as its arguments, and records it. Boolean
     * methods get true, and any other method gets null.
     */
    private val fragmentRouter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IFragmentRouter::class.java)) { _, method, args ->
        val fragment = args.filterIsInstance<Fragment>().single()
        args.filterIsInstance<Bundle>().firstOrNull()?.let { fragment.arguments = it }
        opened += fragment
        if (method.returnType == java.lang.Boolean.TYPE) true else null
    } as IFragmentRouter
    /**
     * Every intent-router call is ignored and returns null.
     */
    private val intentRouter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IntentRouter::class.java)) { _, _, _ -> null } as IntentRouter
    /**
     * The esports router and its player router both use the recording fragment router, so the
     * pages they open land in opened too.
     */
    private val esportsRouter = EsportsRouterImpl(fragmentRouter, intentRouter, PlayerRouter(fragmentRouter))

    /**
     * The activity is built only on first use, inside a test, after the Robolectric application
     * exists. It is injected through the application's injector so that its own androidInjector is
     * ready to inject the pages.
     */
    private val activity by lazy {
        Robolectric.buildActivity(MainActivity::class.java).get().also {
            (ApplicationContext.instance.context as HasAndroidInjector).androidInjector().inject(it)
        }
    }

    /**
     * Each recorded page is injected as the activity would inject it when the page attaches.
     */
    private fun injectOpened() = opened.forEach { activity.androidInjector().inject(it) }

    @Test
    fun theMainScreenInjectsTheEsportsPages() {
        // These three calls fill opened[0] to opened[2] in this order: landing, category, content
        // list.
        esportsRouter.addOrReturnToEsports(activity, null)
        esportsRouter.showEsportsCategory(activity, EsportsCategoryLauncherModel.FromInternal("42", "Chess", "Chess"), null)
        esportsRouter.showEsportsContentList(activity, VerticalShelfContent(false, "", emptyList(), ShelfType.Replays), "request", "Chess", null)
        injectOpened()

        assertNotNull((opened[0] as EsportsLandingFragment).presenter)
        assertNotNull((opened[1] as EsportsCategoryFragment).esportsCategoryPresenter)
        // The shelf type passed to the router reaches the fragment, through its arguments and
        // injection.
        assertEquals(ShelfType.Replays, (opened[2] as EsportsContentListFragment).shelfType)
    }

    @Test
    fun theMainScreenInjectsTheVideoBrowseCollectionTagAndSearchPages() {
        VideoRouterImpl(fragmentRouter).showVideoListForGames(activity, "highlights", "Videos", "Highlights", "Chess", null)
        BrowseRouterImpl(fragmentRouter, esportsRouter, PlayerRouter(fragmentRouter))
            .showBrowseVertical(activity, "music", null, "Music", "browse_music", NavTag(null, "browse"), null, null)
        CollectionsRouterImpl(fragmentRouter).showCollectionItems(activity, CollectionModel(id = "c1", title = "Best of"))
        TagsRouterImpl(fragmentRouter).showTagSearch(activity, null, emptyList(), TagScope.LIVE_CHANNELS) {}
        // The search page is added directly rather than through a router, as opened[4].
        opened += SearchFragment()
        injectOpened()

        // The game's list reads the content type its router set.
        assertEquals(VodRequestType.HIGHLIGHT, (opened[0] as GameVideoListFragment).mVodRequestType)
        assertNotNull((opened[1] as BrowseVerticalFragment).presenter)
        // The collection model given to the router is the one the injected page holds.
        assertEquals("Best of", (opened[2] as CollectionItemsListFragment).mCollectionModel.title)
        assertNotNull((opened[3] as TagSearchFragment).presenter)
        assertNotNull((opened[4] as SearchFragment).presenter)
    }

    /** Closing the mini player's overlay leaves the shown page whole on screen, so its presenter stays active. */
    @Test
    fun aShownPageStaysActiveWhenTheMiniPlayerOverlayCloses() {
        val page = MainScreenHost.start().show(SearchFragment())
        assertTrue(page.presenter.isActive)

        // The overlay-closed transition is delivered straight to the page, with no real player
        // involved.
        page.onPlayerVisibilityTransition(TwitchFragment.VisibilityTransition.OVERLAY_CLOSED)
        assertTrue(page.presenter.isActive)
    }
}
