package tv.twitch.android.shared.subscriptions

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowBuild
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.profile.ProfileViewPagerFragment
import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.models.profile.ProfileCardResponse
import tv.twitch.android.models.profile.ProfileResponseModel
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel
import tv.twitch.android.settings.SettingsActivity
import tv.twitch.android.shared.experiments.SavantSettingsPreferencesFile
import tv.twitch.android.shared.subscriptions.R as SubscriptionsR
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment
import tv.twitch.android.shared.subscriptions.list.SubscriptionListFragment
import tv.twitch.android.shared.subscriptions.web.SubscriptionInfoDialog
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.LocalHttps
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.allViews
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.awaitTheStoreTakingNoPayment
import tv.twitch.android.testing.installPlayServices
import tv.twitch.android.testing.purchasableOffer
import tv.twitch.android.testing.show
import tv.twitch.android.testing.sized

/**
 * The subscription product page, the product sheet and the info sheet, opened on the main screen by
 * the router its graph gives the channel page's chat tab, for a logged-in viewer, with the channel's
 * products from a local GraphQL server and billing that answers unpaid; the info sheet's channel
 * product and price come from a local server on the API domain setting. Also the sheet as the
 * channel page's Subscribe opens it where Play services are on the device, and the viewer's
 * subscriptions list that the subscriptions link opens in the settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SubscriptionScreensGraphTest {
    private val gql = LocalGqlServer()
    private val api = MockWebServer()

    @Before
    fun setUp() {
        gql.start()
        api.useHttps(HandshakeCertificates.Builder().heldCertificate(LocalHttps.certificate()).build().sslSocketFactory(), false)
        api.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.requestUrl?.encodedPath) {
                "/api/channels/streamer/product" -> MockResponse().setBody("""{"id":101,"name":"streamer_sub","emoticons":[],"plans":[]}""")
                "/kraken/users/1234/promotions" -> MockResponse().setBody("""{"101":{"is_eligible_for_discount":false,"old_price":499,"new_price":499}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        api.start()
        SharedPrefsUtil.getDebugPrefs(RuntimeEnvironment.getApplication()).edit().putString("customApiDomain", "localhost:${api.port}").commit()
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
            username = "viewer"
        }
    }

    @After
    fun tearDown() {
        BillingClient.setCatalogue(emptyList())
        gql.stop()
        api.shutdown()
    }

    /**
     * The channel's tier 1 and tier 2 products; the viewer holds tier 1, bought on the web and not renewing, or
     * holds none and is offered tier 1 in the store.
     */
    private fun products(channelId: Int, displayName: String, subscribed: Boolean) = """{"user":{"login":"streamer","displayName":"$displayName",
        "profileImageURL":null,"self":null,"subscriptionProductsResult":{"__typename":"SubscriptionProductsConnection","nodes":[
        ${product(channelId, displayName, "1000", if (subscribed) """{"id":"b1","originID":"o1","platform":"WEB","endsAt":"2027-01-17T00:00:00Z",
            "renewsAt":null,"purchasedWithPrime":false,"gift":{"isGift":false},"product":{"id":"p1000","hasAdFree":true}}""" else "null",
            if (subscribed) "[]" else storeOffer)},
        ${product(channelId, displayName, "2000", "null")}]}}}"""

    /** Tier 1's offer in the store (Google Play), under its store product id. */
    private val storeOffer = """[{"__typename":"Offer","id":"offer-1000","platform":"ANDROID","eligibility":{"isEligible":true,
        "reasonCode":null},"listing":{"chargeModel":{"credit":null,"external":{"previewSKU":"sub_1000","provider":"GOOGLE"}}},
        "giftType":null,"quantity":null}]"""

    private fun product(channelId: Int, displayName: String, tier: String, benefit: String, offers: String = "[]") = """{"__typename":"SubscriptionProduct",
        "id":"p$tier","tier":"$tier","name":"streamer","emoteSetID":"s$tier","hasAdFree":true,
        "emotes":[{"token":"streamerHi$tier","id":"e$tier","assetType":"STATIC"}],"emoteModifiers":null,
        "owner":{"id":"$channelId","displayName":"$displayName","broadcastBadges":[]},"offers":$offers,"gifting":{"community":null},
        "self":{"benefit":$benefit}}"""

    /**
     * The router the main screen's graph injects into the channel page's chat tab (which opens the
     * subscribe flow), the tab taken as far as its creation under the page.
     */
    private fun routerOf(main: MainActivity): SubscriptionRouterImpl {
        gql.answers["IsFollowingUserQuery"] = """{"user":{"self":{"follower":null,"canFollow":true}}}"""
        val channel = ChannelModel(id = 7, name = "streamer", displayName = "Streamer")
        val model = ProfileResponseModel.DefaultProfileResponse(channel, ProfileCardResponse(heroPreset = HeroPreset.CreatorColour, creatorColorInt = null))
        val page = main.show(ProfileViewPagerFragment().apply { arguments = bundleOf("parcelableProfileResponseModel" to model) })
        val chat = ChannelChatViewFragment().apply { arguments = bundleOf("channelInfo" to channel) }
        page.childFragmentManager.beginTransaction().add(chat, "chat").setMaxLifecycle(chat, Lifecycle.State.CREATED).commitNow()
        return chat.subscriptionRouter as SubscriptionRouterImpl
    }

    /** The texts of the screen's views that are visible, with every parent up to the screen's root. */
    private fun shownTexts(fragment: androidx.fragment.app.Fragment): List<String> {
        val root = fragment.requireView()
        fun visible(view: View): Boolean = view.visibility == View.VISIBLE && (view === root || (view.parent as? View)?.let(::visible) == true)
        return root.allViews().filterIsInstance<TextView>().filter(::visible).map { it.text.toString() }
    }

    private fun described(fragment: androidx.fragment.app.Fragment) = fragment.requireView().let { root ->
        "shows ${shownTexts(fragment)} of ${root.allViews().filterIsInstance<TextView>().map { "${it.text}/${it.visibility}" }} (root ${root.visibility}, attached ${root.isAttachedToWindow})"
    }

    @Test
    fun thePageShowsTheViewersTierAndBenefitsTheSheetSaysAChannelIsNotOnSaleAndAmazonDevicesGetTheInfoSheet() {
        gql.answers["SubscriptionProductsQuery"] = products(7, "Streamer", subscribed = true)
        gql.answers["AmazonAccountConnectionQuery"] = """{"currentUser":null}"""
        val main = MainScreenHost.start()
        val router = routerOf(main)

        router.showSubscriptionProductFragment(main, 7, "Streamer", SubscriptionScreen.PROFILE_OTHER)

        assertEquals("7", gql.variablesOf("SubscriptionProductsQuery").getString("channelId"))
        val page = main.supportFragmentManager.fragments.filterIsInstance<SubscriptionProductFragment>().single()
        awaitOnMain({ "the page ${described(page)}" }) { "Tier 1" in shownTexts(page) }
        val texts = shownTexts(page)
        assertTrue(texts.toString(), texts.any { it.contains("Ends ") })
        assertTrue(texts.toString(), "You subscribed from a web browser. Manage this subscription there." in texts)
        assertTrue(texts.toString(), "1 emote" in texts && "Ad-free viewing" in texts)

        // A channel that sells no products offers nothing to buy here.
        gql.answers["SubscriptionProductsQuery"] = """{"user":{"login":"other","displayName":"Other","profileImageURL":null,"self":null,
            "subscriptionProductsResult":{"__typename":"SubscriptionProductsConnection","nodes":[]}}}"""
        router.showSubscriptionProductDialogFragment(
            main, SubscriptionChannelModel(8, "other", "Other"), SubscriptionScreen.PROFILE_OTHER, false, SubscribeButtonTrackingMetadata()
        )
        awaitOnMain { main.supportFragmentManager.fragments.any { it is SubscriptionProductDialogFragment && it.view != null } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<SubscriptionProductDialogFragment>().single()
        awaitOnMain({ "the sheet ${described(sheet)}" }) { "Subscriptions to Other are not available" in shownTexts(sheet) }

        // On an Amazon device the subscribe flow is the info sheet, with the channel's web product and its price.
        ShadowBuild.setManufacturer("Amazon")
        router.showSubscriptionDialog(main, SubscriptionChannelModel(7, "streamer", "Streamer"), SubscriptionScreen.PROFILE_OTHER, false, SubscribeButtonTrackingMetadata())
        awaitOnMain { main.supportFragmentManager.fragments.filterIsInstance<SubscriptionInfoDialog>().singleOrNull()?.view != null }
        val info = main.supportFragmentManager.fragments.filterIsInstance<SubscriptionInfoDialog>().single()
        awaitOnMain({ "the info sheet ${described(info)}" }) { shownTexts(info).let { "Subscribe" in it && "$4.99" in it } }
    }

    /** A subscriber's badge progress names a badge the channel does not have (it has no custom badges). */
    @Test
    fun aSubscribersPageOnAChannelWithoutCustomBadgesStillShowsTheViewersTier() {
        gql.answers["SubscriptionProductsQuery"] = products(7, "Streamer", subscribed = true).replace(
            """"self":null,"subscriptionProductsResult"""",
            """"self":{"subscriptionTenure":{"months":2},"subscriberBadgeProgress":[{"percentCompleted":0.5,"version":"0"},
            {"percentCompleted":0.5,"version":"3"}]},"subscriptionProductsResult""""
        )
        gql.answers["AmazonAccountConnectionQuery"] = """{"currentUser":null}"""
        val main = MainScreenHost.start()
        val router = routerOf(main)

        router.showSubscriptionProductFragment(main, 7, "Streamer", SubscriptionScreen.PROFILE_OTHER)

        val page = main.supportFragmentManager.fragments.filterIsInstance<SubscriptionProductFragment>().single()
        awaitOnMain({ "the page ${described(page)}" }) { "Tier 1" in shownTexts(page) }
    }

    /**
     * With Play services on the device (and the store's subscriptions on in the app's stored remote settings), the
     * channel page offers Subscribe, whose sheet shows the channel's products from the server's answer, tier 1 at
     * the store's price; buying it goes to the store, which takes no payment here, and the app says so.
     */
    @Test
    fun withPlayServicesTheChannelPageOffersSubscribingWhoseSheetShowsTheProductsAndBuyingGoesToTheStore() {
        installPlayServices()
        BillingClient.setCatalogue(listOf(SkuDetails("""{"productId":"sub_1000","type":"subs","price":"${'$'}4.99",
            "price_amount_micros":4990000,"price_currency_code":"USD","subscriptionPeriod":"P1M"}""")))
        gql.answers["PurchasableOfferQuery"] = purchasableOffer("offer-1000", "sub_1000", giftType = null)
        SavantSettingsPreferencesFile(RuntimeEnvironment.getApplication()).saveSavantSettingsJson("""{"google_iap_subs":true}""")
        gql.answers["SubscriptionProductsQuery"] = products(7, "Streamer", subscribed = false)
        gql.answers["AmazonAccountConnectionQuery"] = """{"currentUser":null}"""
        gql.answers["IsFollowingUserQuery"] = """{"user":{"self":{"follower":null,"canFollow":true}}}"""
        val main = MainScreenHost.start()
        val channel = ChannelModel(id = 7, name = "streamer", displayName = "Streamer")
        main.show(ProfileViewPagerFragment().apply {
            arguments = bundleOf("parcelableProfileResponseModel" to ProfileResponseModel.DefaultProfileResponse(
                channel, ProfileCardResponse(heroPreset = HeroPreset.CreatorColour, creatorColorInt = null)))
        })

        val subscribe = { main.findViewById<View>(tv.twitch.android.feature.profile.R.id.subscribe_button) }
        awaitOnMain({ "no Subscribe on the channel page" }) { subscribe()?.isShown == true }
        subscribe().performClick()
        awaitOnMain { main.supportFragmentManager.fragments.any { it is SubscriptionProductDialogFragment && it.view != null } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<SubscriptionProductDialogFragment>().single()
        awaitOnMain({ "the sheet ${described(sheet)}" }) { shownTexts(sheet).containsAll(listOf("Tier 1", "1 emote", "Ad-free viewing", "Subscribe for \$4.99")) }

        val price = sheet.requireView().allViews().filterIsInstance<TextView>().first { it.text.toString() == "Subscribe for \$4.99" }
        generateSequence(price as View) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(SubscriptionsR.id.subscribe_button_background) }.performClick()
        awaitTheStoreTakingNoPayment(sheet.dialog)
    }

    /** The channel page, for a channel selling tiers 1 and 2, where the store is not on the device: its Subscribe, whole on screen, tapped. */
    private fun tapTheChannelPagesSubscribe(): MainActivity {
        gql.answers["SubscriptionProductsQuery"] = products(7, "Streamer", subscribed = false)
        gql.answers["IsFollowingUserQuery"] = """{"user":{"self":{"follower":null,"canFollow":true}}}"""
        val main = MainScreenHost.start()
        main.show(ProfileViewPagerFragment().apply {
            arguments = bundleOf("parcelableProfileResponseModel" to ProfileResponseModel.DefaultProfileResponse(
                ChannelModel(id = 7, name = "streamer", displayName = "Streamer"), ProfileCardResponse(heroPreset = HeroPreset.CreatorColour, creatorColorInt = null)))
        })
        val subscribe = { main.findViewById<View?>(tv.twitch.android.feature.profile.R.id.subscribe_button).sized() }
        awaitOnMain({ "no Subscribe on the channel page" }) { subscribe()?.let { "Subscribe" in it.allViews().filterIsInstance<TextView>().map { t -> t.text.toString() } } == true }
        subscribe()!!.performClick()
        return main
    }

    /** On an Amazon device the channel page's Subscribe opens the info sheet with the channel's product and its price. */
    @Test
    fun onAnAmazonDeviceTheChannelPagesSubscribeOpensTheInfoSheet() {
        ShadowBuild.setManufacturer("Amazon")
        val main = tapTheChannelPagesSubscribe()
        awaitOnMain { main.supportFragmentManager.fragments.filterIsInstance<SubscriptionInfoDialog>().singleOrNull()?.view != null }
        val info = main.supportFragmentManager.fragments.filterIsInstance<SubscriptionInfoDialog>().single()
        awaitOnMain({ "the info sheet ${described(info)}" }) { shownTexts(info).let { "Subscribe" in it && "$4.99" in it } }
    }

    /** Without Play services the channel page's Subscribe opens the channel's subscribe page in the browser. */
    @Test
    fun withoutPlayServicesTheChannelPagesSubscribeOpensTheChannelsSubscribePageInTheBrowser() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "a.browser"; name = "a.browser.Browser" } })
        val main = tapTheChannelPagesSubscribe()
        assertEquals("https://www.example.com/subs/streamer", shadowOf(main).nextStartedActivity?.dataString)
    }

    /**
     * The subscriptions web link opens the viewer's subscriptions in the settings: a subscription gifted from an
     * Android purchase is listed once, and a tap opens its channel's product page there.
     */
    @Test
    fun theSubscriptionsLinkListsEachSubscriptionOnceAndATapOpensItsProductPage() {
        gql.answers["CurrentUserSubscriptionBenefitsQuery"] = """{"currentUser":{"hasPrime":false,"subscriptionBenefits":{"edges":[{"node":{
            "id":"s1","renewsAt":null,"endsAt":"2027-01-17T00:00:00Z","gift":{"giftDate":"2026-12-17T00:00:00Z","gifter":{"displayName":"Friend"},
            "isGift":true},"platform":"ANDROID","purchasedWithPrime":false,"product":{"tier":"1000","hasAdFree":true,
            "owner":{"id":"7","displayName":"Streamer","profileImageURL":null}}},"cursor":"c1"}],
            "pageInfo":{"hasNextPage":false,"hasPreviousPage":false}}}}"""
        gql.answers["SubscriptionProductsQuery"] = products(7, "Streamer", subscribed = true)
        gql.answers["AmazonAccountConnectionQuery"] = """{"currentUser":null}"""
        val main = MainScreenHost.openLink("https://www.twitch.tv/subscriptions")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = settings.supportFragmentManager.fragments.filterIsInstance<SubscriptionListFragment>().single().requireView()
            .allViews().filterIsInstance<RecyclerView>().single()
        fun rows() = list.allViews().filterIsInstance<TextView>().filter { it.text.contains("Streamer") }
        awaitOnMain({ "the list shows ${list.allViews().filterIsInstance<TextView>().map { it.text }}" }) { rows().isNotEmpty() }
        // The list fetches the Android subscriptions, then the others: both answered and bound.
        awaitOnMain { gql.operations.count { it.optString("operationName") == "CurrentUserSubscriptionBenefitsQuery" } == 2 }
        val bound = System.currentTimeMillis() + 500
        awaitOnMain { System.currentTimeMillis() > bound }
        assertEquals(1, rows().size)

        list.findContainingItemView(rows().single())!!.performClick()
        awaitOnMain { settings.supportFragmentManager.fragments.any { it is SubscriptionProductFragment && it.view != null } }
        val page = settings.supportFragmentManager.fragments.filterIsInstance<SubscriptionProductFragment>().single()
        awaitOnMain({ "the page ${described(page)}" }) { "Tier 1" in shownTexts(page) }
    }

    /**
     * The page's products fail to load (the server gives no data); Refresh while they still fail shows the error
     * again, and Refresh once they load shows the viewer's tier. The fetch's retries (after 2, 4 and 8 seconds)
     * pass at once on this clock.
     */
    @Test
    fun afterAFailedLoadRefreshTriesAgainAndShowsTheProducts() {
        gql.answers["AmazonAccountConnectionQuery"] = """{"currentUser":null}"""
        val main = MainScreenHost.start()
        val router = routerOf(main)
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            router.showSubscriptionProductFragment(main, 7, "Streamer", SubscriptionScreen.PROFILE_OTHER)

            val page = main.supportFragmentManager.fragments.filterIsInstance<SubscriptionProductFragment>().single()
            fun refresh() = page.requireView().allViews().filterIsInstance<TextView>().single { it.text == "Refresh" }
            awaitOnMain(30, { "the page ${described(page)}" }) { clock.advanceTimeBy(1, TimeUnit.SECONDS); "Refresh" in shownTexts(page) }
            refresh().performClick()
            awaitOnMain(30, { "the page ${described(page)}" }) { clock.advanceTimeBy(1, TimeUnit.SECONDS); "Refresh" in shownTexts(page) }

            gql.answers["SubscriptionProductsQuery"] = products(7, "Streamer", subscribed = true)
            refresh().performClick()
            awaitOnMain({ "the page ${described(page)}" }) { clock.advanceTimeBy(1, TimeUnit.SECONDS); "Tier 1" in shownTexts(page) }
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }
}
