package tv.twitch.android.shared.bits

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import org.junit.After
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
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.allViews
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.show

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
    fun tearDown() = gql.stop()

    private val cheerGroup = """{"__typename":"CheermoteGroup","templateURL":"https://localhost/PREFIX/BACKGROUND/ANIMATION/TIER/SCALE.EXTENSION",
        "nodes":[{"__typename":"Cheermote","id":"c1","prefix":"Cheer","type":"FIRST_PARTY","campaign":null,
        "tiers":[{"bits":1,"canShowInBitsCard":true},{"bits":100,"canShowInBitsCard":true}]}]}"""

    private fun Fragment.allFragments(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.allFragments() }

    private fun View.shown(): Boolean = visibility == View.VISIBLE && ((parent as? View)?.shown() ?: true)

    private fun View.shownTexts() = allViews().filterIsInstance<TextView>().filter { it.shown() }.map { it.text.toString() }

    @Test
    fun aViewerWithoutBitsWhoTypesACheerIsOfferedGetBitsWhichOpensTheBitsStore() {
        gql.answers["GlobalCheerConfigQuery"] = """{"cheerConfig":{"displayConfig":{"backgrounds":["dark","light"],
            "colors":[{"bits":1,"color":"#979797"},{"bits":100,"color":"#9c3ee8"}],"order":["FIRST_PARTY"],"scales":["1","2"],
            "types":[{"animation":"static","extension":"png"}]},"globalCheerGroups":[$cheerGroup]}}"""
        gql.answers["CheerInfoQuery"] = """{"user":{"cheer":{"cheerGroups":[$cheerGroup]}}}"""
        gql.answers["BitsBalanceInChannelQuery"] = """{"currentUser":{"bitsBalance":0},"user":{"self":null}}"""
        gql.answers["ChannelCheerSettingsQuery"] = """{"user":{"cheer":{"settings":{"cheerMinimumBits":1,"emoteMinimumBits":1}}}}"""
        gql.answers["BitsProductsQuery"] = """{"currentUser":{"bitsProducts":[{"amount":100,"id":"bits100","offerID":"o100",
            "promo":null,"type":"PURCHASED_PRODUCT","restrictedToCurrencies":[]}]}}"""
        val main = MainScreenHost.start()
        val channel = ChannelModel(id = 7, name = "streamer", displayName = "Streamer")
        val model = ProfileResponseModel.DefaultProfileResponse(channel, ProfileCardResponse(heroPreset = HeroPreset.CreatorColour, creatorColorInt = null))
        val page = main.show(ProfileViewPagerFragment().apply { arguments = bundleOf("parcelableProfileResponseModel" to model) })

        // The page's chat tab.
        page.requireView().allViews().filterIsInstance<ViewPager>().single().currentItem = ProfileScope.CHAT.ordinal
        awaitOnMain { page.allFragments().any { it is ChannelChatViewFragment && it.view != null } }
        val chat = page.allFragments().filterIsInstance<ChannelChatViewFragment>().single().requireView()

        // Chat's Bits button shows once the channel's cheermotes are in; typing a cheer the balance does not cover
        // offers Get Bits.
        val bitsButton = chat.findViewById<View>(tv.twitch.android.shared.chat.R.id.bit_picker)
        awaitOnMain({ "no Bits button; sent: ${gql.operations.map { it.optString("operationName") }}" }) { bitsButton.shown() }
        bitsButton.performClick()
        chat.findViewById<EditText>(tv.twitch.android.shared.chat.R.id.message_input).setText("Cheer100 hi")
        fun getBits() = chat.allViews().filterIsInstance<TextView>().firstOrNull { it.id == R.id.bits_button && it.shown() }
        awaitOnMain({ "the Bits panel shows ${chat.shownTexts()}" }) { getBits()?.text == "Get Bits" }

        // Get Bits opens the Bits store sheet with the products the store sells: none.
        getBits()!!.performClick()
        gql.variablesOf("BitsProductsQuery")
        awaitOnMain({ "the chat tab shows ${chat.shownTexts()}" }) { "Nothing here yet" in chat.shownTexts() }
    }
}
