/*
 * Drives the discovery screens (Discover feed, search, category, esports, tag filter and recent
 * searches) through MainScreenHost against a LocalGqlServer. Most tests store a canned JSON answer
 * under an operation name in gql.answers before the screen fetches, show a fragment, then check
 * both the variables the screen sent (gql.variablesOf or gql.operations) and the text the views
 * display, polling with awaitOnMain. One test feeds esports JSON straight into the shelf parsers
 * instead of going through a screen. The server, the Rx computation scheduler hook and the
 * experiment cache can outlive a test, so tearDown resets all three.
 */
package tv.twitch.android.feature.discovery

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.api.tags.DebugTagInjectorImpl
import tv.twitch.android.core.apollo.schema.AdPropertiesParser
import tv.twitch.android.core.apollo.schema.ChannelMetadataParser
import tv.twitch.android.core.apollo.schema.CoreChannelModelParser
import tv.twitch.android.core.apollo.schema.CoreGameModelParser
import tv.twitch.android.core.apollo.schema.CoreStreamModelParser
import tv.twitch.android.core.apollo.schema.CoreTagModelParser
import tv.twitch.android.core.apollo.schema.CoreVodModelParser
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.category.CategoryFragment
import tv.twitch.android.feature.clipfinity.TOP_CHESS_CLIPS_ANSWER
import tv.twitch.android.feature.esports.landing.EsportsLandingFragment
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.models.ContentType
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.tags.TagSubOnlyLiveEligibilityProvider
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.android.search.R as SearchR
import tv.twitch.android.search.SearchFragment
import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.api.two.discover.ShelfTitleParser
import tv.twitch.android.shared.api.two.discover.VerticalsParser
import tv.twitch.android.shared.clips.list.ClipRecyclerItem
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.ExperimentDebugPreferencesFile
import tv.twitch.android.shared.navigation.FragmentRouter
import tv.twitch.android.shared.preferences.RecentSearchManager
import tv.twitch.android.shared.tags.R as TagsR
import tv.twitch.android.shared.tags.TagsRouterImpl
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.onScreen
import tv.twitch.android.testing.show
import tv.twitch.android.testing.sized
import tv.twitch.android.testing.viewsOf
import tv.twitch.gql.VerticalDirectoryQuery
import tv.twitch.gql.type.RecommendationsContext

/**
 * The discovery pages as the main screen's graph builds them, fetching from a local GraphQL server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class DiscoveryJobsTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own server,
     * started in setUp and stopped in tearDown.
     */
    private val gql = LocalGqlServer()

    /**
     * Runs before each test, so the server is already listening when the screen under test sends
     * its first query.
     */
    @Before
    fun setUp() = gql.start()

    /**
     * Besides stopping the server, this clears the two process-wide hooks that single tests set,
     * so later tests in the same JVM do not inherit them: a TestScheduler that nobody advances, or
     * an experiment that is switched on.
     */
    @After
    fun tearDown() {
        gql.stop()
        // A null handler puts back RxJava's own computation scheduler after the network-error test
        // replaced it.
        RxJavaPlugins.setComputationSchedulerHandler(null)
        // Drops the experiment entry that the unfollow test adds to the fetched map.
        ExperimentCache.setFetchedMiniExperimentsMap(null)
    }

    /**
     * Counts the items of the first RecyclerView in the fragment's view tree. It gives -1 when
     * there is no list or the list has no adapter, so a "> 0" check fails until the list is both
     * present and filled. requireView throws if the fragment has no view yet.
     */
    private fun Fragment.listItems(): Int = requireView().viewsOf<RecyclerView>().firstOrNull()?.adapter?.itemCount ?: -1

    @Test
    fun theDiscoverFeedShowsTheShelvesTheServerRecommends() {
        // One CAROUSEL shelf holding a single Game, "chess", shown as "Chess". It is stored before
        // the page is shown, because showing the page sends the query.
        gql.answers["DiscoveryTabQuery"] = """{"featuredStreams":[],"shelves":{"edges":[{"node":{"id":"shelf1","displayType":"CAROUSEL",
            "trackingInfo":{"reasonTarget":null,"reasonTargetType":null,"reasonType":"popular","rowName":"TopGames"},
            "title":{"__typename":"ShelfTitle","shelfTitleContext":null,"key":"top","fallbackLocalizedTitle":"Top categories","localizedTitleTokens":[]},
            "content":{"edges":[{"promotionsCampaignID":"","sourceType":"POPULAR","trackingID":"t1","node":{"__typename":"Game","id":"33",
            "name":"chess","viewersCount":10,"followersCount":5,"displayName":"Chess","broadcastersCount":2,"boxArtURL":null,"gameTags":[],"coverURL":null}}]}}}]}}"""

        val page = MainScreenHost.start().show(DynamicContentFragment.Discovery())

        // The page sends its language with the query, and the test environment's locale makes that
        // "en-us".
        assertEquals("en-us", gql.variablesOf("DiscoveryTabQuery").getString("language"))
        awaitOnMain { page.listItems() > 0 }
    }

    /** A category card on a Discover shelf, tapped, opens that category's page. */
    @Test
    fun aCategoryTappedOnADiscoverShelfOpensItsPage() {
        // The same one-category shelf as the test above; its card reads "Chess".
        gql.answers["DiscoveryTabQuery"] = """{"featuredStreams":[],"shelves":{"edges":[{"node":{"id":"shelf1","displayType":"CAROUSEL",
            "trackingInfo":{"reasonTarget":null,"reasonTargetType":null,"reasonType":"popular","rowName":"TopGames"},
            "title":{"__typename":"ShelfTitle","shelfTitleContext":null,"key":"top","fallbackLocalizedTitle":"Top categories","localizedTitleTokens":[]},
            "content":{"edges":[{"promotionsCampaignID":"","sourceType":"POPULAR","trackingID":"t1","node":{"__typename":"Game","id":"33",
            "name":"chess","viewersCount":10,"followersCount":5,"displayName":"Chess","broadcastersCount":2,"boxArtURL":null,"gameTags":[],"coverURL":null}}]}}}]}}"""
        val main = MainScreenHost.start()
        main.show(DynamicContentFragment.Discovery())
        // The card's title text, passed through sized(), which the waits treat as missing until
        // the view is whole on screen. The tap below therefore only happens on a laid-out card.
        fun card() = main.window.decorView.viewsOf<TextView>().firstOrNull { it.text.toString() == "Chess" }.sized()
        awaitOnMain({ "no Chess card whole on screen" }) { card() != null }

        // The title TextView has no click listener of its own, so the walk climbs parents to the
        // first view that has one, which is the card. The walk stops at the root, where the parent
        // is no longer a View, and first throws if no ancestor is clickable.
        generateSequence(card() as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        awaitOnMain({ "the category page did not open" }) { main.supportFragmentManager.fragments.any { it is CategoryFragment } }
    }

    @Test
    fun aFeedTheServerCannotGiveIsToldAsANetworkError() {
        // The feed's query is tried again after 2, 4 and 8 seconds (exponentialBackoff); this clock lets them pass at once.
        val clock = TestScheduler()
        // Every request for the computation scheduler now gets the test clock, so the retry delays
        // only pass when the clock is advanced. It is set before the page is shown so the page's
        // retry chain picks it up. No answer is stored for DiscoveryTabQuery, so each attempt
        // fails.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val page = MainScreenHost.start().show(DynamicContentFragment.Discovery())

        // The variables are not used; the call is made only for the feed's request. With one
        // second added on each poll, the 2 + 4 + 8 = 14 seconds of back-off pass after about
        // fourteen polls, and only then can the network-error toast appear.
        gql.variablesOf("DiscoveryTabQuery")
        // Another toast (a debug aid's, from an earlier test's work still running) may come in between, so any shown toast counts.
        awaitOnMain { clock.advanceTimeBy(1, TimeUnit.SECONDS); ShadowToast.showedToast(page.getString(tv.twitch.android.core.strings.R.string.network_error)) }
    }

    /**
     * isShown also requires every ancestor to be visible. The text must match exactly, so "Chess"
     * does not match "Chess Classics".
     */
    private fun MainActivity.shows(text: String) = window.decorView.viewsOf<TextView>().any { it.isShown && it.text.toString() == text }

    @Test
    fun typingASearchSuggestsWhatTheServerOffers() {
        // One suggestion, "chess openings", whose matchingCharacters 0 to 3 cover the typed "che".
        gql.answers["SearchSuggestionsQuery"] = """{"searchSuggestions":{"edges":[{"node":{"content":null,"matchingCharacters":{"start":0,"end":3},
            "id":"s1","text":"chess openings"}}],"tracking":{"modelTrackingID":"m1","responseID":"r1"}}}"""
        val main = MainScreenHost.start()
        main.show(SearchFragment())

        // submit = false only changes the text, which asks for suggestions without running a
        // search. single() fails the test unless the screen has exactly one SearchView.
        main.window.decorView.viewsOf<SearchView>().single().setQuery("che", false)

        assertEquals("che", gql.variablesOf("SearchSuggestionsQuery").getString("queryFragment"))
        awaitOnMain { main.shows("chess openings") }
    }

    @Test
    fun aSubmittedSearchShowsTheChannelsAndCategoriesTheServerFinds() {
        // One category ("Chess Classics") and one channel ("ChessClub"). The categories tab reuses
        // this same answer further down.
        gql.answers["SearchForQuery"] = """{"searchFor":{"videos":null,"channelsWithTag":null,"relatedLiveChannels":null,
            "games":{"cursor":null,"pageInfo":{"hasNextPage":false},"score":2,"items":[{"__typename":"Game","id":"33","name":"chess",
            "viewersCount":10,"followersCount":5,"displayName":"Chess Classics","broadcastersCount":2,"boxArtURL":null,"gameTags":[],"coverURL":null}]},
            "channels":{"cursor":null,"pageInfo":{"hasNextPage":false},"score":1,"items":[{"__typename":"User","stream":null,"channelId":"7",
            "profileViewCount":0,"followers":{"totalCount":3},"description":null,"login":"chessclub","displayName":"ChessClub",
            "profileImageURL":null,"bannerImageURL":null,"roles":{"isPartner":false,"isAffiliate":false},"lastBroadcast":{"startedAt":null},
            "broadcastSettings":{"isMature":false},"self":null}]}}}"""
        val main = MainScreenHost.start()
        main.show(SearchFragment())

        // submit = true runs the full search, which sends SearchForQuery rather than suggestions.
        main.window.decorView.viewsOf<SearchView>().single().setQuery("chess", true)

        assertEquals("chess", gql.variablesOf("SearchForQuery").getString("userQuery"))
        awaitOnMain { main.shows("ChessClub") && main.shows("Chess Classics") }

        // The categories tab lists the same answer's categories on a page of its own.
        (main.window.decorView.viewsOf<TextView>().first { it.text.toString() == "Categories" }.parent as View).performClick()
        // The categories page lives under search_games. Before that page exists the chain yields
        // null, and "== true" turns that into a failed poll instead of an exception.
        awaitOnMain { main.findViewById<View>(CoreR.id.search_games)?.viewsOf<TextView>()?.any { it.isShown && it.text.toString() == "Chess Classics" } == true }
    }

    /** With follow in search on, a logged-in viewer's Unfollow on a followed channel found by a search unfollows it. */
    @Test
    fun unfollowingAChannelInTheSearchResultsUnfollowsIt() {
        // Logs a viewer in, because follow actions need a signed-in account.
        TwitchAccountManager().apply { setAuthToken("token"); userId = 1234; username = "viewer" }
        val experiment = Experiment.OFFLINE_SEARCH
        // Adds the experiment to the fetched map with version 1 and keeps any entries already
        // there, so the experiment is known to the app. The next line puts the viewer in its on
        // group through the debug override.
        ExperimentCache.setFetchedMiniExperimentsMap(ExperimentCache.getFetchedMiniExperimentsMap().orEmpty() + (experiment.id to MiniExperimentModel(experiment.id, version = 1, experimentType = 1)))
        ExperimentDebugPreferencesFile(ApplicationContext.instance.context).overrideGroupForExperiment(experiment, experiment.onGroup)
        // The channel's self.follower is non-null, which marks it as followed, so its row offers
        // Unfollow instead of Follow.
        gql.answers["SearchForQuery"] = """{"searchFor":{"videos":null,"channelsWithTag":null,"relatedLiveChannels":null,"games":null,
            "channels":{"cursor":null,"pageInfo":{"hasNextPage":false},"score":1,"items":[{"__typename":"User","stream":null,"channelId":"7",
            "profileViewCount":0,"followers":{"totalCount":3},"description":null,"login":"chessclub","displayName":"ChessClub",
            "profileImageURL":null,"bannerImageURL":null,"roles":{"isPartner":false,"isAffiliate":false},"lastBroadcast":{"startedAt":null},
            "broadcastSettings":{"isMature":false},"self":{"follower":{"notificationSettings":{"isEnabled":true}},"canFollow":true}}]}}}"""
        gql.answers["UnfollowUserMutation"] = """{"unfollowUser":{"follow":{"disableNotifications":false}}}"""
        val main = MainScreenHost.start()
        main.show(SearchFragment())
        main.window.decorView.viewsOf<SearchView>().single().setQuery("chess", true)
        // Finds the first view anywhere in the window with that id, and counts it only once it is
        // whole on screen.
        fun button(id: Int) = main.window.decorView.viewsOf<View>().firstOrNull { it.id == id }.sized()
        awaitOnMain({ "no Unfollow whole on screen" }) { button(SearchR.id.unfollow_button) != null }

        button(SearchR.id.unfollow_button)!!.performClick()

        // The mutation's targetId is the found channel's channelId, "7".
        assertEquals("7", gql.variablesOf("UnfollowUserMutation").getString("targetId"))
        // Once the unfollow succeeds, the row swaps its Unfollow for the full Follow button.
        awaitOnMain({ "the row shows no Follow after the unfollow" }) { button(SearchR.id.follow_button_full) != null }
    }

    @Test
    fun theCategoryPageShowsTheCategoryTheServerDescribes() {
        gql.answers["Game"] = """{"game":{"__typename":"Game","id":"33","name":"chess","viewersCount":10,"followersCount":5,
            "displayName":"Chess Classics","broadcastersCount":2,"boxArtURL":null,"gameTags":[],"coverURL":null}}"""
        val main = MainScreenHost.start()
        // The "game" argument names the category to open; the page looks it up by that name.
        main.show(CategoryFragment(), Bundle().apply { putString("game", "chess") })

        assertEquals("chess", gql.variablesOf("Game").getString("name"))
        // The page also asks for the category's live streams under the same name. No answer is
        // stored for that query; only its request is checked.
        assertEquals("chess", gql.variablesOf("StreamsForGameQuery").getString("name"))
        awaitOnMain { main.shows("Chess Classics") }
    }

    /** The category's clips page lists the server's clip to play as a category's clip, the player type its tracker reports. */
    @Test
    fun theCategorysClipsPagePlaysItsClipsAsTheCategorysClips() {
        // The same one-clip answer the clip-feed tests use, holding a single clip, "A great play".
        gql.answers["TopClipsByGameQuery"] = TOP_CHESS_CLIPS_ANSWER
        val main = MainScreenHost.start()
        // contentType Clips opens the category page on its clips list instead of its streams.
        main.show(CategoryFragment(), Bundle().apply { putString("game", "chess"); putSerializable("contentType", FilterableContentType.Clips) })
        // Collects the clip items from every list that uses a TwitchSectionAdapter, reading each
        // position. Items of other kinds, such as headers, are skipped.
        fun clips() = main.window.decorView.viewsOf<RecyclerView>().mapNotNull { it.adapter as? TwitchSectionAdapter }
            .flatMap { adapter -> (0 until adapter.itemCount).mapNotNull { adapter.getItemAtPosition(it) as? ClipRecyclerItem } }

        assertEquals("chess", gql.variablesOf("TopClipsByGameQuery").getString("name"))
        awaitOnMain({ "no clip listed" }) { clips().isNotEmpty() }
        // Exactly one clip is listed, and it carries CLIPS_GAME as the player type it will report.
        assertEquals(listOf(VideoRequestPlayerType.CLIPS_GAME), clips().map { it.playerType })
    }

    @Test
    fun theEsportsPageListsTheShelvesTheServerSends() {
        // One ShelfTitle JSON, reused as the directory's title and subtitle and as the edge's
        // metadata title.
        val title = """{"__typename":"ShelfTitle","shelfTitleContext":null,"key":"esports","fallbackLocalizedTitle":"Esports","localizedTitleTokens":[]}"""
        // A single CATEGORY_SELECTOR shelf with one Game, "Chess Masters".
        gql.answers["VerticalDirectoryQuery"] = """{"verticalDirectory":{"id":"v1","trackingID":"t1","subtitle":$title,"title":$title,
            "shelfGroups":[{"__typename":"VerticalShelfGroup","contentContext":[],"id":"g1","trackingID":"g1","title":null,"subtitle":null,
            "shelves":[{"__typename":"VerticalShelf","content":{"edges":[{"cursor":"c1","trackingID":"e1","metadata":{"hasLive":false,"title":$title,"subtitle":null},
            "node":{"__typename":"Game","id":"33","name":"chess","viewersCount":10,"followersCount":5,"displayName":"Chess Masters","broadcastersCount":2,
            "boxArtURL":null,"gameTags":[],"coverURL":null}}],"pageInfo":{"hasNextPage":false}},"contentContext":[],"id":"s1","trackingID":"s1",
            "title":null,"subtitle":null,"type":"CATEGORY_SELECTOR"}]}]}}"""
        val main = MainScreenHost.start()

        main.show(EsportsLandingFragment())

        // Called only for the request; the query's variables are not checked here.
        gql.variablesOf("VerticalDirectoryQuery")
        awaitOnMain { main.shows("Chess Masters") }
    }

    @Test
    fun aReplayOnAnEsportsShelfIsTrackedAsAVideo() {
        val title = """{"__typename":"ShelfTitle","shelfTitleContext":null,"key":"esports","fallbackLocalizedTitle":"Esports","localizedTitleTokens":[]}"""
        // A single REPLAYS shelf whose only node is a Video titled "Final".
        val json = """{"verticalDirectory":{"id":"v1","trackingID":"t1","subtitle":$title,"title":$title,
            "shelfGroups":[{"__typename":"VerticalShelfGroup","contentContext":[],"id":"g1","trackingID":"g1","title":null,"subtitle":null,
            "shelves":[{"__typename":"VerticalShelf","content":{"edges":[{"cursor":"c1","trackingID":"e1","metadata":null,
            "node":{"__typename":"Video","id":"77","broadcastType":null,"vodDate":"2020-01-01T00:00:00Z","owner":null,"game":null,"self":null,
            "lengthSeconds":60,"previewThumbnailURLMedium":null,"previewThumbnailURLLarge":null,"publishedAt":null,"vodTitle":"Final",
            "vodViewCount":3,"contentTags":null,"resourceRestriction":null}}],"pageInfo":{"hasNextPage":false}},"contentContext":[],
            "id":"s1","trackingID":"s1","title":null,"subtitle":null,"type":"REPLAYS"}]}]}}"""
        // The generated operation's adapter parses the data JSON directly, with no server and no
        // custom scalars. The constructor's arguments only identify the operation here.
        val data = VerticalDirectoryQuery("esports", RecommendationsContext(), 1, 10, false).adapter()
            .fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)
        // Turns every freeform-tag feature off, so the tag parsers neither add nor inject tags.
        val freeform = object : FreeformTagsExperiment {
            override fun isFreeformTagsEnabled() = false
            override fun isFreeformTagsInSearchEnabled() = false
            override fun shouldInjectFakeFreeformTags() = false
        }
        // No tag counts as sub-only live.
        val subOnly = object : TagSubOnlyLiveEligibilityProvider { override fun isSubOnlyLiveTag(tagId: String) = false }
        val tags = CoreTagModelParser(subOnly, DebugTagInjectorImpl(), freeform)
        val channels = CoreChannelModelParser(ChannelMetadataParser(AdPropertiesParser()))
        val games = CoreGameModelParser(tags)
        // Builds the same chain of parsers that the shelves feed through in the app, wired by
        // hand: channels feed streams and VODs, and tags feed every parser.
        val parser = VerticalsParser(CoreStreamModelParser(channels, tags), games, CoreVodModelParser(channels, freeform, tags), tags, ShelfTitleParser(games))

        // The nav tag lambda returns one fixed tag. !! fails the test if parsing returns null, and
        // each single() requires exactly one group, one shelf and one item.
        val node = parser.parseVerticalDirectory(data) { _, _, _ -> NavTag(null, "esports") }!!.shelfGroups.single().shelves.single().content.contentList.single()

        // The cast throws if the node did not become a Replay, so the REPLAYS shelf must map a
        // Video to that type.
        assertEquals("Final", (node as VerticalShelfContentNode.Replay).vodModel.title)
        // A replay is tracked with the content type VOD.
        assertEquals(ContentType.VOD, node.trackingInfo.contentType)
    }

    @Test
    fun theTagFilterSearchesTheTagsTheViewerTypes() {
        val main = MainScreenHost.start()
        // Opens the tag search with no tags selected, in category scope, and a callback that does
        // nothing.
        TagsRouterImpl(FragmentRouter()).showTagSearch(main, null, emptyList(), TagScope.CATEGORY) {}
        // The tag search is a dialog: its views are in the dialog's window, not the main screen's.
        awaitOnMain { (main.supportFragmentManager.findFragmentByTag("TagsRouter") as? DialogFragment)?.dialog?.isShowing == true }
        // requireDialog throws if the fragment has no dialog. The wait above ensures it is
        // showing.
        val dialog = (main.supportFragmentManager.findFragmentByTag("TagsRouter") as DialogFragment).requireDialog()
        // The category scope's first list is a search for no text, answered with no tags.
        assertEquals("", gql.variablesOf("SearchCategoryTagsQuery").getString("userQuery"))
        // Stored only after the empty-text query has gone out, so that first list stays empty and
        // only the later "spe" search returns Speedrun.
        gql.answers["SearchCategoryTagsQuery"] = """{"searchCategoryTags":[{"__typename":"Tag","id":"t1","localizedName":"Speedrun",
            "tagName":"speedrun","isAutomated":false,"isLanguageTag":false,"localizedDescription":"Fast runs","scope":"CATEGORY"}]}"""

        // Typing into the field sends a new SearchCategoryTagsQuery carrying the typed text.
        dialog.findViewById<EditText>(TagsR.id.tag_search_field).setText("spe")

        // Two SearchCategoryTagsQuery requests are sent. Scanning every operation finds the one
        // carrying "spe", whichever one variablesOf would return.
        awaitOnMain({ "sent: ${gql.operations}" }) {
            gql.operations.any { it.optString("operationName") == "SearchCategoryTagsQuery" && it.getJSONObject("variables").getString("userQuery") == "spe" }
        }
        // The match is looked for in the dialog's own window, where the tag search draws its
        // views.
        awaitOnMain { dialog.window!!.decorView.viewsOf<TextView>().any { it.isShown && it.text.toString() == "Speedrun" } }
    }

    /** Each recent search's delete control shows its image, whole on screen; deleting the middle, the last and the first row each takes that search off the list and out of the store. */
    @Test
    fun deletingARecentSearchTakesThatRowOff() {
        // The same store the search screen reads its recent searches from.
        val recent = RecentSearchManager(ApplicationContext.instance.context)
        // Adding a, b, c, d makes the list read newest first: d, c, b, a.
        listOf("a", "b", "c", "d").forEach { recent.addRecentSearch(it) }
        val main = MainScreenHost.start()
        main.show(SearchFragment())
        // The rows' query texts, counting only rows that are whole on screen.
        fun rows() = main.window.decorView.viewsOf<TextView>().filter { it.id == SearchR.id.middle_text_view && it.sized() != null }
        // Orders the texts from top to bottom on screen, so the check covers the order shown, not
        // just which rows exist.
        fun shown() = rows().sortedBy { it.onScreen()!!.top }.map { it.text.toString() }
        // Climbs from the query text to the RecyclerView's direct child, which is the whole row.
        // From there it takes the row's end image, and keeps it only if the image has a drawable
        // and a content description and is whole on screen.
        fun deleteOf(query: String) = rows().firstOrNull { it.text.toString() == query }
            ?.let { generateSequence(it as View) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }
            ?.findViewById<ImageView>(SearchR.id.end_image_view)?.takeIf { it.drawable != null && !it.contentDescription.isNullOrEmpty() }.sized()

        // From d, c, b, a: deleting c (a middle row) leaves d, b, a; then a (the last row) leaves
        // d, b; then d (the first row) leaves b.
        for ((query, left) in listOf("c" to listOf("d", "b", "a"), "a" to listOf("d", "b"), "d" to listOf("b"))) {
            awaitOnMain({ "\"$query\" shows no delete image whole on screen; recent searches shown: ${shown()}" }) { deleteOf(query) != null }
            // The image itself may not hold the listener, so the click goes to its nearest
            // clickable ancestor.
            generateSequence(deleteOf(query) as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            awaitOnMain({ "after deleting \"$query\" the list shows ${shown()}, not $left" }) { shown() == left }
            // The store must drop the same search and keep the newest-first order shown on screen.
            assertEquals(left, recent.recentSearches)
        }
    }

    /** Two esports categories opened one after the other each show their own sub-directory: its shelf's title and items. */
    @Test
    fun twoEsportsCategoriesEachShowTheirOwnSubDirectory() {
        // A ShelfTitle whose fallback text and single TextToken both carry the given text.
        fun title(text: String) = """{"__typename":"ShelfTitle","shelfTitleContext":null,"key":"k","fallbackLocalizedTitle":"$text",
            "localizedTitleTokens":[{"node":{"__typename":"TextToken","hasEmphasis":false,"location":"NO_LINK","text":"$text"}}]}"""
        fun game(id: Int, name: String) = """{"__typename":"Game","id":"$id","name":"$name","viewersCount":10,"followersCount":5,"displayName":"$name",
            "broadcastersCount":2,"boxArtURL":null,"gameTags":[],"coverURL":null}"""
        // A VOD with an owner, titled by its argument. Each category's video gets a distinct id.
        fun video(id: Int, title: String) = """{"__typename":"Video","id":"$id","broadcastType":"ARCHIVE","vodDate":"2026-01-01T00:00:00Z",
            "owner":{"__typename":"User","stream":null,"channelId":"7","profileViewCount":1,"followers":{"totalCount":3},"description":"",
            "login":"streamer","displayName":"Streamer","profileImageURL":null,"bannerImageURL":null,"roles":null,"lastBroadcast":null,
            "broadcastSettings":null},"game":null,"self":null,"lengthSeconds":600,"previewThumbnailURLMedium":null,"previewThumbnailURLLarge":null,
            "publishedAt":null,"vodTitle":"$title","vodViewCount":5,"contentTags":[],"resourceRestriction":null}"""
        // One edge per node. The shelf's id is "s" followed by its type.
        fun shelf(type: String, name: String, vararg nodes: String) = """{"__typename":"VerticalShelf","content":{"edges":[${nodes.joinToString(",") {
            """{"cursor":"c","trackingID":"e","metadata":{"hasLive":false,"title":${title("")},"subtitle":null},"node":$it}""" }}],
            "pageInfo":{"hasNextPage":false}},"contentContext":[],"id":"s$type","trackingID":"s","title":${title(name)},"subtitle":null,"type":"$type"}"""
        // The same JSON serves the landing and the sub-directory, under the given root field. The
        // context goes into both contentContext arrays: an empty string leaves them empty, while a
        // game's JSON names the category.
        fun directory(field: String, shelf: String, context: String) = """{"$field":{"id":"v1","trackingID":"t1","subtitle":${title("")},
            "title":${title("Esports")},"shelfGroups":[{"__typename":"VerticalShelfGroup","contentContext":[$context],"id":"g1","trackingID":"g1","title":null,
            "subtitle":null,"shelves":[$shelf]}],"contentContext":[$context]}}"""
        // The landing page has one category selector with Chess Masters (id 33) and Go Masters (id
        // 34).
        gql.answers["VerticalDirectoryQuery"] = directory("verticalDirectory", shelf("CATEGORY_SELECTOR", "", game(33, "Chess Masters"), game(34, "Go Masters")), "")
        val main = MainScreenHost.start()
        main.show(EsportsLandingFragment())

        // Each row destructures as id, category name, shelf title and VOD title. A List supplies
        // component1 to component4 for this.
        for ((id, name, shelfName, item) in listOf(listOf("33", "Chess Masters", "Openings tonight", "Sicilian traps"), listOf("34", "Go Masters", "Nine stones", "Komi explained"))) {
            // Replaced before each tap, so the second category gets its own shelf and VOD (video
            // ids 330 and 340) and not the first category's answer.
            gql.answers["VerticalSubDirectoryQuery"] = directory("verticalSubDirectory", shelf("REPLAYS", shelfName, video(id.toInt() * 10, item)), game(id.toInt(), name))
            fun card() = main.window.decorView.viewsOf<TextView>().firstOrNull { it.text.toString() == name }.sized()
            awaitOnMain({ "$name shows no card whole on screen" }) { card() != null }
            generateSequence(card() as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

            // lastOrNull checks the newest sub-directory request. In the second round its
            // categoryIDs must be ["34"], not the earlier ["33"].
            awaitOnMain({ "sent: ${gql.operations.map { it.optString("operationName") + it.optJSONObject("variables") }}" }) {
                gql.operations.lastOrNull { it.optString("operationName") == "VerticalSubDirectoryQuery" }?.getJSONObject("variables")
                    ?.getJSONObject("contentContext")?.getJSONArray("categoryIDs")?.toString() == "[\"$id\"]"
            }
            // Both the shelf title and the VOD title must be whole on screen, which shows that the
            // page rendered this category's answer.
            awaitOnMain({ "$name's page does not show \"$shelfName\" and \"$item\" whole on screen; shown: ${main.window.decorView.viewsOf<TextView>().filter { it.isShown }.map { it.text.toString() + ":" + (it.sized() != null) }}" }) {
                listOf(shelfName, item).all { text -> main.window.decorView.viewsOf<TextView>().any { it.text.toString() == text && it.sized() != null } }
            }
            // Back to the landing page, so the next round can find and tap the other category's
            // card.
            main.onBackPressedDispatcher.onBackPressed()
        }
    }
}
