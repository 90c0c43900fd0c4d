/*
 * Drives the channel preferences activity under Robolectric against a local GraphQL server, whose
 * canned answers are keyed by operation name. It checks what each settings page shows and which
 * mutation variables it sends. Before each test builds its activity, the server starts and a
 * logged-in streamer's token and ids are stored, so pages load for that account; the server stops
 * after each test. Tests wait with awaitOnMain until the main thread reaches a state, then read
 * the recorded requests through variablesOf or operations. For layout checks, shownWhole scrolls
 * views into place and hands their screen positions to assertApart.
 */
package tv.twitch.android.feature.channelprefs

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.search.AutohostListSearchDialogFragment
import tv.twitch.android.feature.channelprefs.channelsettings.ChannelSettingsFragment
import tv.twitch.android.feature.channelprefs.emotes.EmotesSettingsFragment
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.assertApart
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.onScreen
import tv.twitch.android.testing.scrolledTo
import tv.twitch.android.testing.show
import tv.twitch.android.testing.sized
import tv.twitch.android.testing.viewsOf

/** The channel preferences pages for a logged-in streamer, against a local GraphQL server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class ChannelPreferencesJobsTest {
    /**
     * JUnit builds a fresh test instance for each test, so answers set in one test never reach
     * another.
     */
    private val gql = LocalGqlServer()

    @Before
    fun setUp() {
        gql.start()
        // The account is filled in before any activity exists, so every page a test builds sees
        // this logged-in streamer.
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
            username = "streamer"
        }
    }

    @After
    fun tearDown() = gql.stop()

    @Test
    fun theChannelSettingsPageOffersAutohostingAndRaidsWhenTheSquadSettingsDoNotLoad() {
        val screen = Robolectric.buildActivity(ChannelPreferencesActivity::class.java).setup().get()
        val page = screen.show(ChannelSettingsFragment())

        // This checks that the page asked for squad settings. This test registers no answer for
        // that query, which is the failing load its name describes.
        gql.variablesOf("SquadStreamSettingsQuery")
        awaitOnMain { page.requireView().viewsOf<TextView>().any { it.text.toString() == screen.getString(StringsR.string.raids_title) } }
        // Only visible, non-empty texts count. The exact list therefore means no squad entry
        // shows, and autohosting comes before raids.
        val shown = page.requireView().viewsOf<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }
        assertEquals(listOf(StringsR.string.autohosting_title, StringsR.string.raids_title).map(screen::getString), shown)
    }

    @Test
    fun theRaidAndSquadStreamPagesShowTheSavedChoiceAndSendTheOnePicked() {
        gql.answers["SquadStreamSettingsQuery"] = """{"currentUser":{"squadStreamSettings":{"canAccessSquads":true,"incomingInvitePolicy":"ALL"}}}"""
        gql.answers["RaidSettingsQuery"] = """{"currentUser":{"raidSettings":{"incomingRaidsPolicy":"ALL"}}}"""
        val screen = Robolectric.buildActivity(ChannelPreferencesActivity::class.java).setup().get()
        screen.show(ChannelSettingsFragment())
        awaitOnMain { screen.findViewById<View>(R.id.squad_streams).isShown }

        // Opens an entry and waits until the radio of the saved choice (the answers' ALL, shown as
        // the allow row) is checked. It then taps the block row and requires NONE in the named
        // field of the mutation's input.
        fun pick(entry: Int, saved: Int, picked: Int, mutation: String, field: String) {
            screen.findViewById<View>(entry).performClick()
            awaitOnMain { screen.findViewById<View>(saved)?.viewsOf<RadioButton>()?.single()?.isChecked == true }
            screen.findViewById<View>(picked).performClick()
            assertEquals("NONE", gql.variablesOf(mutation).getJSONObject("input").getString(field))
        }
        pick(R.id.raids, R.id.raids_allow, R.id.raids_block, "RaidSettingsMutation", "incomingRaidsPolicy")
        // Back returns to the settings list, so the squad entry can be opened next.
        screen.onBackPressedDispatcher.onBackPressed()
        pick(R.id.squad_streams, R.id.squads_allow, R.id.squads_block, "SquadSettingsMutation", "incomingInvitePolicy")
    }

    @Test
    fun pickingTheSameRaidChoiceAgainAfterItsSaveFailedSendsItAgain() {
        gql.answers["RaidSettingsQuery"] = """{"currentUser":{"raidSettings":{"incomingRaidsPolicy":"ALL"}}}"""
        gql.answers["SquadStreamSettingsQuery"] = """{"currentUser":{"squadStreamSettings":{"canAccessSquads":true,"incomingInvitePolicy":"ALL"}}}"""
        // A null update means the server saved nothing, which the page handles as a failed save.
        gql.answers["RaidSettingsMutation"] = """{"updateRaidSettings":null}"""
        val screen = Robolectric.buildActivity(ChannelPreferencesActivity::class.java).setup().get()
        screen.show(ChannelSettingsFragment())
        awaitOnMain { screen.findViewById<View>(R.id.raids)?.isShown == true }
        screen.findViewById<View>(R.id.raids).performClick()
        awaitOnMain { screen.findViewById<View>(R.id.raids_allow)?.viewsOf<RadioButton>()?.single()?.isChecked == true }

        // The server saves nothing, so the save fails (after the request's three retries, 14 s)
        // and the network error toast shows.
        screen.findViewById<View>(R.id.raids_block).performClick()
        awaitOnMain(30, { "no error toast" }) { ShadowToast.getLatestToast() != null }
        // Counts every recorded request with this operation name.
        fun saves() = gql.operations.count { it.optString("operationName") == "RaidSettingsMutation" }
        // Taken after the toast, when the failed save's retries are over, so any later rise comes
        // from a new request.
        val failedSaves = saves()
        // The same choice as the failed save; the page must still send it rather than treat it as
        // already selected.
        screen.findViewById<View>(R.id.raids_block).performClick()
        awaitOnMain { saves() > failedSaves }
    }

    @Test
    fun theAutohostPageShowsTheChannelsSettingsAndSavesAChange() {
        val saved = """{"__typename":"AutohostSettings","enabled":true,"teamHost":false,"deprioritizeVodcast":true,"strategy":"ORDERED"}"""
        gql.answers["AutohostSettingsQuery"] = """{"currentUser":{"autohostSettings":$saved}}"""
        // This answer differs from the loaded settings in teamHost and deprioritizeVodcast, so the
        // final wait shows the page redrew from the saved response.
        gql.answers["AutohostSettingsMutation"] = """{"updateAutohostSettings":{"user":{"autohostSettings":
            {"__typename":"AutohostSettings","enabled":true,"teamHost":true,"deprioritizeVodcast":false,"strategy":"ORDERED"}}}}"""
        val screen = Robolectric.buildActivity(ChannelPreferencesActivity::class.java).setup().get()
        screen.show(ChannelSettingsFragment())
        val switch = { id: Int -> screen.findViewById<CompoundButton>(id) }

        screen.findViewById<View>(R.id.autohosting).performClick()
        // Waiting on the enabled switch ensures the loaded settings are bound before the team
        // switch is tapped.
        awaitOnMain { switch(R.id.autohost_enabled)?.isChecked == true }
        switch(R.id.team_autohost_enabled).performClick()

        // The tap on the team switch must send willAutohostTeam true in the mutation's input.
        assertTrue(gql.variablesOf("AutohostSettingsMutation").getJSONObject("input").getBoolean("willAutohostTeam"))
        // The page then shows the settings as the server saved them.
        awaitOnMain { switch(R.id.prerecorded_autohost_enabled).isChecked }
    }

    /** A query typed after a hosting list search failed is searched too (this build has no search operation, so each fails with the network error). */
    @Test
    fun aQueryTypedAfterAFailedHostingSearchIsSearchedToo() {
        val screen = Robolectric.buildActivity(ChannelPreferencesActivity::class.java).setup().get()
        val search = AutohostListSearchDialogFragment().also { it.show(screen.supportFragmentManager, "search") }
        screen.supportFragmentManager.executePendingTransactions()
        val input = search.requireView().findViewById<SearchView>(R.id.hosting_search_input)
        // Toasts shown before this point are left out of the count.
        val before = ShadowToast.shownToastCount()

        // The presenter takes the typed text from a subscription made on a background thread, so the
        // first query is typed again (after the search's pause) until that subscription takes it.
        var waits = 0
        awaitOnMain(30, { "the first query shows no error" }) {
            // Retypes on every 25th poll, alternating texts, so each retype differs from the last.
            // Traced: poll 0 sets "chess" (waits becomes 1), poll 25 sets "chess club" (26), poll
            // 50 sets "chess" again (51).
            if (waits++ % 25 == 0) input.setQuery(if (waits % 50 == 1) "chess" else "chess club", false)
            ShadowToast.shownToastCount() > before
        }
        // The second query must raise the count past the first one's toasts, which shows the
        // search still runs after a failure.
        val afterFirst = ShadowToast.shownToastCount()
        input.setQuery("music", false)
        awaitOnMain({ "the second query is not searched" }) { ShadowToast.shownToastCount() > afterFirst }
    }

    @Test
    fun aPartnersEntryOpensTheEmoteSettingsWithTheChannelsEmotes() {
        // Partner status is set before the activity is built, so the main screen has it from the
        // start.
        TwitchAccountManager().setPartner(true)
        gql.answers["ChannelPrefsEmotesQuery"] = """{"currentUser":{"subscriptionProducts":[{"emotes":[{"__typename":"Emote","id":"e1",
            "setID":"s1","token":"StreamerHi","assetType":"STATIC","type":"SUBSCRIPTIONS"}],"tier":"1000","emoteModifiers":[]}],
            "roles":{"isPartner":true,"isAffiliate":false},"isInGoodStanding":true,"subscriberScore":null,"emoticonPrefix":null}}"""
        val screen = Robolectric.buildActivity(ChannelPreferencesActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.partner_settings).performClick()

        // This checks that the emote query was sent before the wait on its list.
        gql.variablesOf("ChannelPrefsEmotesQuery")
        awaitOnMain {
            // singleOrNull gives null while the page is missing or present twice, so the wait
            // continues. It ends once the page's first list holds at least one row.
            val page = screen.supportFragmentManager.fragments.filterIsInstance<EmotesSettingsFragment>().singleOrNull()
            (page?.view?.viewsOf<RecyclerView>()?.firstOrNull()?.adapter?.itemCount ?: 0) > 0
        }
    }

    /** The views of [ids], each whole on screen (scrolled to), where they lie; null for one that is not. */
    private fun ChannelPreferencesActivity.shownWhole(ids: List<Int>) = ids.map { id ->
        findViewById<View?>(id)?.scrolledTo().sized()?.onScreen()
    }

    /** The autohost page's hosting priority opens the priority page: its two choices one under the other, the saved one chosen. */
    @Test
    fun theHostingPriorityPageShowsItsTwoChoicesApartWithTheSavedOneChosen() {
        val saved = """{"__typename":"AutohostSettings","enabled":true,"teamHost":false,"deprioritizeVodcast":true,"strategy":"RANDOM"}"""
        gql.answers["AutohostSettingsQuery"] = """{"currentUser":{"autohostSettings":$saved}}"""
        // Both answers give RANDOM, so the priority page must show that as the saved strategy.
        gql.answers["AutohostPriorityQuery"] = """{"currentUser":{"autohostSettings":{"strategy":"RANDOM"}}}"""
        val screen = Robolectric.buildActivity(ChannelPreferencesActivity::class.java).setup().get()
        screen.show(ChannelSettingsFragment())
        screen.findViewById<View>(R.id.autohosting).performClick()
        // The priority entry must be scrolled to and whole on screen before it can be tapped.
        awaitOnMain { screen.shownWhole(listOf(R.id.autohost_priority)).single() != null }
        screen.findViewById<View>(R.id.autohost_priority).performClick()

        val choices = listOf(R.id.autohost_ordered, R.id.autohost_random)
        // The failure message prints the positions found so far, and null marks a choice that is
        // not yet whole on screen.
        awaitOnMain({ "the choices lie at ${screen.shownWhole(choices)}" }) { screen.shownWhole(choices).all { it != null } }
        // The wait just before ensures both positions are present, so filterNotNull drops nothing
        // here.
        assertApart(screen.shownWhole(choices).filterNotNull())
        val random = screen.findViewById<View>(R.id.autohost_random)
        assertEquals(screen.getString(StringsR.string.hosting_priority_random_option_title), random.viewsOf<TextView>().first().text.toString())
        // The random row's only radio must be checked, because RANDOM is the saved strategy.
        assertTrue(random.viewsOf<RadioButton>().single().isChecked)
    }

    /** A partner's emote settings show the progress toward the next emote: its texts and bar one under another. */
    @Test
    fun aPartnersEmoteSettingsShowTheProgressTowardTheNextEmoteApart() {
        TwitchAccountManager().setPartner(true)
        // The subscriberScore values give the progress block something to show; the product list
        // is empty, so no emote rows compete with it.
        gql.answers["ChannelPrefsEmotesQuery"] = """{"currentUser":{"subscriptionProducts":[],"roles":{"isPartner":true,"isAffiliate":false},
            "isInGoodStanding":true,"subscriberScore":{"current":40,"next":60,"currentEmoteLimit":5,"nextEmoteLimit":7},"emoticonPrefix":null}}"""
        val screen = Robolectric.buildActivity(ChannelPreferencesActivity::class.java).setup().get()
        awaitOnMain { screen.shownWhole(listOf(R.id.partner_settings)).single() != null }
        screen.findViewById<View>(R.id.partner_settings).performClick()

        val block = listOf(R.id.mission_text, R.id.reward_text, R.id.amount_remaining, R.id.progress_bar)
        // The wait also needs the mission text filled in, so the layout check runs on populated
        // views rather than empty ones.
        awaitOnMain({ "the progress lies at ${screen.shownWhole(block)}" }) {
            screen.findViewById<TextView?>(R.id.mission_text)?.text?.isNotEmpty() == true && screen.shownWhole(block).all { it != null }
        }
        // The block is checked in the order listed: mission, reward, remaining amount, then bar.
        assertApart(screen.shownWhole(block).filterNotNull())
    }
}
