package tv.twitch.android.shared.bits

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.profile.ProfileScope
import tv.twitch.android.feature.profile.ProfileViewPagerFragment
import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.models.profile.ProfileCardResponse
import tv.twitch.android.models.profile.ProfileResponseModel
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.allViews
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.show
import tv.twitch.android.testing.sized
import tv.twitch.android.testing.startLocalChat

/**
 * Buying Bits from a channel's chat tab on the main screen, for a logged-in viewer holding none:
 * the channel's cheermotes, cheer settings, the balance and the Bits products come from a local
 * GraphQL server, and the store (the billing stand-in) sells none of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BitsPurchaseJobTest {
    private val gql = LocalGqlServer()
    /** The chat server, started by the test whose chat joins the channel's room. */
    private val irc = MockWebServer()

    @Before
    fun setUp() {
        gql.start()
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
            username = "viewer"
        }
    }

    @After
    fun tearDown() {
        gql.stop()
        irc.shutdown()
        System.clearProperty("network.url.chat")
        ExperimentCache.setFetchedMiniExperimentsMap(null)
    }

    private val cheerGroup = """{"__typename":"CheermoteGroup","templateURL":"https://localhost/PREFIX/BACKGROUND/ANIMATION/TIER/SCALE.EXTENSION",
        "nodes":[{"__typename":"Cheermote","id":"c1","prefix":"Cheer","type":"FIRST_PARTY","campaign":null,
        "tiers":[{"bits":1,"canShowInBitsCard":true},{"bits":100,"canShowInBitsCard":true},{"bits":1000,"canShowInBitsCard":true}]}]}"""

    private fun Fragment.allFragments(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.allFragments() }

    private fun View.shown(): Boolean = visibility == View.VISIBLE && ((parent as? View)?.shown() ?: true)

    private fun View.shownTexts() = allViews().filterIsInstance<TextView>().filter { it.shown() }.map { it.text.toString() }

    /** The channel's cheermotes (Cheer 1, 100 and 1000) and its cheer settings, the viewer's [balance] and the Bits products. */
    private fun serveBits(balance: Int) {
        gql.answers["GlobalCheerConfigQuery"] = """{"cheerConfig":{"displayConfig":{"backgrounds":["dark","light"],
            "colors":[{"bits":1,"color":"#979797"},{"bits":100,"color":"#9c3ee8"}],"order":["FIRST_PARTY"],"scales":["1","2"],
            "types":[{"animation":"static","extension":"png"}]},"globalCheerGroups":[$cheerGroup]}}"""
        gql.answers["CheerInfoQuery"] = """{"user":{"cheer":{"cheerGroups":[$cheerGroup]}}}"""
        gql.answers["BitsBalanceInChannelQuery"] = """{"currentUser":{"bitsBalance":$balance},"user":{"self":null}}"""
        gql.answers["ChannelCheerSettingsQuery"] = """{"user":{"cheer":{"settings":{"cheerMinimumBits":1,"emoteMinimumBits":1}}}}"""
        gql.answers["BitsProductsQuery"] = """{"currentUser":{"bitsProducts":[{"amount":100,"id":"bits100","offerID":"o100",
            "promo":null,"type":"PURCHASED_PRODUCT","restrictedToCurrencies":[]}]}}"""
    }

    /** The channel page's chat tab, opened from the main screen, once its Bits button shows (the cheermotes are in). */
    private fun openChatTab(): View {
        val main = MainScreenHost.start()
        val channel = ChannelModel(id = 7, name = "streamer", displayName = "Streamer")
        val model = ProfileResponseModel.DefaultProfileResponse(channel, ProfileCardResponse(heroPreset = HeroPreset.CreatorColour, creatorColorInt = null))
        val page = main.show(ProfileViewPagerFragment().apply { arguments = bundleOf("parcelableProfileResponseModel" to model) })
        page.requireView().allViews().filterIsInstance<ViewPager>().single().currentItem = ProfileScope.CHAT.ordinal
        awaitOnMain { page.allFragments().any { it is ChannelChatViewFragment && it.view != null } }
        val chat = page.allFragments().filterIsInstance<ChannelChatViewFragment>().single().requireView()
        val bitsButton = chat.findViewById<View>(tv.twitch.android.shared.chat.R.id.bit_picker)
        awaitOnMain({ "no Bits button; sent: ${gql.operations.map { it.optString("operationName") }}" }) { bitsButton.shown() }
        return chat
    }

    private fun View.getBits() = allViews().filterIsInstance<TextView>().firstOrNull { it.id == R.id.bits_button && it.shown() }

    @Test
    fun aViewerWithoutBitsWhoTypesACheerIsOfferedGetBitsWhichOpensTheBitsStore() {
        serveBits(balance = 0)
        val chat = openChatTab()

        // Typing a cheer the balance does not cover offers Get Bits.
        chat.findViewById<View>(tv.twitch.android.shared.chat.R.id.bit_picker).performClick()
        chat.findViewById<EditText>(tv.twitch.android.shared.chat.R.id.message_input).setText("Cheer100 hi")
        awaitOnMain({ "the Bits panel shows ${chat.shownTexts()}" }) { chat.getBits()?.text == "Get Bits" }

        // Get Bits opens the Bits store sheet with the products the store sells: none.
        chat.getBits()!!.performClick()
        gql.variablesOf("BitsProductsQuery")
        awaitOnMain({ "the chat tab shows ${chat.shownTexts()}" }) { "Nothing here yet" in chat.shownTexts() }
    }

    /**
     * A sponsor matches half of each Sponsor cheer of 100 or more, up to 100 bonus Bits a viewer, and this viewer has
     * had 20: typing "Sponsor100 Sponsor100" shows the 200 Bits with the 80 bonus Bits that are left, not 100.
     */
    @Test
    fun aSponsoredCheerShowsNoMoreBonusBitsThanTheViewersLimitLeaves() {
        serveBits(balance = 500)
        val sponsor = """{"__typename":"Cheermote","id":"c2","prefix":"Sponsor","type":"SPONSORED","campaign":{"id":"camp1",
            "bitsTotal":10000,"bitsUsed":0,"minimumBitsAmount":1,"brandImageURL":"https://localhost/brand.png","brandName":"Brand",
            "userLimit":100,"thresholds":[{"matchedPercent":0.5,"minimumBits":100}],"self":{"bitsUsed":20,"canBeSponsored":true}},
            "tiers":[{"bits":1,"canShowInBitsCard":true},{"bits":100,"canShowInBitsCard":true}]}"""
        gql.answers["CheerInfoQuery"] = """{"user":{"cheer":{"cheerGroups":[${cheerGroup.replace("}]}]}", "}]},$sponsor]}")}]}}}"""
        val chat = openChatTab()

        chat.findViewById<EditText>(tv.twitch.android.shared.chat.R.id.message_input).setText("Sponsor100 Sponsor100")
        awaitOnMain({ "the Bits panel shows ${chat.shownTexts()}" }) { "Cheering 200 + 80 Bits" in chat.shownTexts() }
    }

    /**
     * With 500 Bits in the channel's chat, Send on "Cheer1000 too much" sends nothing: the chat server hears no message,
     * no cheer goes to the server, and the input keeps it while the panel says what is missing; "Cheer100 great play"
     * is sent as a cheer of 100 once its countdown ends.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aCheerTheBalanceDoesNotCoverIsNotSentWhileOneItCoversIs() {
        serveBits(balance = 500)
        gql.answers["SendCheerMutation"] = """{"sendCheer":{"validationError":null}}"""
        val heard = CopyOnWriteArrayList<String>()
        startLocalChat(irc, "hello", heard)
        val chat = openChatTab()
        val input = chat.findViewById<EditText>(tv.twitch.android.shared.chat.R.id.message_input)
        val send = { chat.findViewById<View>(tv.twitch.android.shared.chat.R.id.message_send).sized() }
        awaitOnMain({ "the chat did not join: $heard" }) { heard.any { it.startsWith("JOIN") } }

        input.setText("Cheer1000 too much")
        awaitOnMain({ "the Bits panel shows ${chat.shownTexts()}" }) { chat.getBits()?.text == "Get Bits" && send() != null }
        send()!!.performClick()
        assertEquals("Cheer1000 too much", input.text.toString())

        input.setText("Cheer100 great play")
        awaitOnMain({ "Send is not on screen" }) { send() != null }
        send()!!.performClick()
        val cheer = gql.variablesOf("SendCheerMutation").getJSONObject("input")
        assertEquals("Cheer100 great play 100 7", "${cheer.getString("content")} ${cheer.getInt("bits")} ${cheer.getString("targetID")}")
        assertEquals(1, gql.operations.count { it.optString("operationName") == "SendCheerMutation" })
        assertTrue(heard.toString(), heard.none { it.startsWith("PRIVMSG") })
    }
}
