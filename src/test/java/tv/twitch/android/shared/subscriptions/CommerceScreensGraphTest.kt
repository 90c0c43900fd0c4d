/*
 * Robolectric tests, on the graph test application, that check the commerce screens as the main
 * activity's dependency graph builds them. The first test checks that drops and commerce fragments
 * receive their presenters and tracker. The second checks that a postal code entered in its own
 * sheet lets a gift purchase continue. Two more check that the subscribe success dialog closes on
 * its own while backgrounded and that it holds portrait. The last checks the Prime linking
 * screen's buttons. Process-wide state such as the account manager, preferences and experiment
 * cache is set before the main screen host starts.
 */
package tv.twitch.android.shared.subscriptions

import android.content.pm.ActivityInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.drops.DropsPagerFragment
import tv.twitch.android.feature.drops.campaign.details.DropCampaignFragment
import tv.twitch.android.feature.drops.inventory.details.DropDetailsFragment
import tv.twitch.android.feature.drops.inventory.details.DropDetailsModel
import tv.twitch.android.feature.prime.linking.R as PrimeR
import tv.twitch.android.feature.prime.linking.activity.PrimeLinkingActivity
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.primelinking.PrimeLinkingModel
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.shared.billing.R as BillingR
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCaptureDialogFragment
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCapturePresenter
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.ExperimentDebugPreferencesFile
import tv.twitch.android.shared.fused.locale.FusedLocalePreferences
import tv.twitch.android.shared.subscriptions.gift.StandardGiftSubscriptionDialogFragment
import tv.twitch.android.shared.subscriptions.gift.StandardGiftSubscriptionPresenter
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment
import tv.twitch.android.shared.subscriptions.web.SubscriptionWebViewFragment
import tv.twitch.android.shared.subscriptions.web.SubscribeSuccessDialog
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.onScreen
import tv.twitch.android.testing.sized

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class CommerceScreensGraphTest {

    @Test
    fun theMainScreensGraphInjectsTheDropsAndCommerceSheetsWithTheArgumentsTheirRoutersGive() {
        // The activity is only created, not set up, so its lifecycle never runs; injecting it by
        // hand from the application's injector gives it the androidInjector that every fragment
        // below is injected through.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        (ApplicationContext.instance.context as HasAndroidInjector).androidInjector().inject(activity)
        val injector = activity.androidInjector()

        val pager = DropsPagerFragment()
        // Each bundle uses the key and value type that the fragment's router would put there, so
        // injection sees the same arguments as real navigation.
        val campaign = DropCampaignFragment().apply { arguments = bundleOf("stringDropCampaignId" to "campaign-1") }
        val drop = DropDetailsFragment().apply {
            arguments = bundleOf(
                "parcelableDropDetailsModel" to DropDetailsModel.ClaimedDrop("Drop", "drop-1", "Game", "", true, null, 1, null)
            )
        }
        // This fragment gets no arguments, and only its tracker is checked below.
        val web = SubscriptionWebViewFragment()
        val gift = StandardGiftSubscriptionDialogFragment().apply {
            arguments = bundleOf("channelId" to 7, "loginUsername" to "login", "displayName" to "Name")
        }
        val postalCode = PostalCodeCaptureDialogFragment().apply {
            arguments = bundleOf(PostalCodeCaptureDialogFragment.POSTAL_CODE_PRODUCT_TYPE_KEY to CommerceProductType.StandardGift)
        }
        // The fragments are injected without being attached to any activity, so this checks the
        // graph's bindings alone and not any view or lifecycle.
        listOf(pager, campaign, drop, web, gift, postalCode).forEach { injector.inject(it) }

        // A non-null presenter means the graph resolved that fragment's presenter, together with
        // whatever its arguments fed into it.
        assertNotNull(pager.presenter)
        assertNotNull(campaign.presenter)
        assertNotNull(gift.presenter)
        assertNotNull(postalCode.presenter)
        assertNotNull(web.tracker)
    }

    /**
     * A gift bought from the US, with postal code collection on: the gift sheet asks for the postal code in a
     * sheet of its own (its own graph), and the code the viewer enters there, once stored, lets the purchase go on.
     */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    fun thePostalCodeEnteredInItsSheetLetsTheGiftPurchaseGoOn() {
        // The server answers each GraphQL operation by name from its answers map; the finally
        // block stops it even when a wait below fails.
        val gql = LocalGqlServer()
        gql.start()
        try {
            // The residence query reports no stored residence, and the mutation answers with the
            // same code that is typed into the sheet below.
            gql.answers["UserResidenceQuery"] = """{"currentUser":{"residence":null}}"""
            gql.answers["SetUserResidenceMutation"] = """{"setUserResidence":{"user":{"residence":{"postalCode":"98101"}}}}"""
            // The viewer is logged in before the main screen host starts, so the screen and the
            // gift presenter see an account with id 1234.
            TwitchAccountManager().apply {
                setAuthToken("token")
                userId = 1234
                username = "viewer"
            }
            val app = RuntimeEnvironment.getApplication()
            // A US country code, plus the experiment forced to a group through the debug override,
            // are the conditions under which this flow asks for a postal code.
            FusedLocalePreferences(app).ipCountryCode = "US"
            val experiment = Experiment.COLLECT_POSTAL_CODE
            ExperimentCache.setFetchedMiniExperimentsMap(mapOf(experiment.id to MiniExperimentModel(experiment.id, version = 1, experimentType = 1)))
            ExperimentDebugPreferencesFile(app).overrideGroupForExperiment(experiment, "strict_variant_11.6")
            val main = MainScreenHost.start()
            val gift = StandardGiftSubscriptionDialogFragment().apply {
                arguments = bundleOf("channelId" to 7, "loginUsername" to "login", "displayName" to "Name")
            }
            main.androidInjector().inject(gift)
            // Reflection reads the gift presenter's private postal code presenter, so the prompt
            // is driven directly rather than through the gift sheet's purchase buttons.
            val prompt = StandardGiftSubscriptionPresenter::class.java.getDeclaredField("postalCodeCapturePresenter")
                .apply { isAccessible = true }.get(gift.presenter) as PostalCodeCapturePresenter

            // test() records every emitted value; the purchase counts as going on only when
            // exactly one true has been emitted.
            val goOn = prompt.maybeShowPostalCodePrompt(CommerceProductType.StandardGift).test()
            // The sheet must be in the fragment manager with its view inflated before the text
            // field and button can be found.
            awaitOnMain({ "no postal code sheet" }) { main.supportFragmentManager.fragments.any { it is PostalCodeCaptureDialogFragment && it.view != null } }
            val sheet = main.supportFragmentManager.fragments.filterIsInstance<PostalCodeCaptureDialogFragment>().single().requireView()
            sheet.findViewById<EditText>(BillingR.id.postal_code_entry_edit_text).setText("98101")
            // Submitting the code should send the residence mutation, whose answer then lets the
            // prompt emit.
            sheet.findViewById<android.view.View>(BillingR.id.submit_postal_code).performClick()

            // On failure, the message lists the operation names the server received, which shows
            // whether the mutation was ever sent.
            awaitOnMain({ "the purchase did not go on; sent: ${gql.operations.map { it.optString("operationName") }}" }) { goOn.values() == listOf(true) }
        } finally {
            gql.stop()
        }
    }

    /** The subscribe success dialog closes on its own after 3.4 s, also when the app went to the background meanwhile. */
    @Test
    fun theSubscribeSuccessDialogClosesOnItsOwnWhileTheAppIsInTheBackground() {
        // setup() takes the activity through create, start, resume and visible, so the dialog is
        // shown on a live screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        SubscribeSuccessDialog.showNewInstanceWithFragmentManager(false, arrayListOf(), main.get().supportFragmentManager)
        main.get().supportFragmentManager.executePendingTransactions()
        // Pausing, stopping and saving state puts the activity in the background state, where
        // fragment transactions can no longer be committed normally.
        main.pause().stop().saveInstanceState(android.os.Bundle())

        // Advancing the paused main looper by 3400 ms runs every delayed task due by then,
        // including the dialog's own close.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3400))
        // Resuming runs anything deferred while stopped before the check below.
        main.start().resume()
        assertTrue(main.get().supportFragmentManager.fragments.none { it is SubscribeSuccessDialog })
        main.pause().stop().destroy()
    }

    /** While the subscribe success dialog shows, the screen is held in portrait. */
    @Test
    fun theSubscribeSuccessDialogHoldsTheScreenInPortrait() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        SubscribeSuccessDialog.showNewInstanceWithFragmentManager(false, arrayListOf(), main.get().supportFragmentManager)
        main.get().supportFragmentManager.executePendingTransactions()

        // Either portrait constant counts, since both keep the screen upright.
        assertTrue(main.get().requestedOrientation in setOf(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT))
        main.pause().stop().destroy()
    }

    /**
     * The Prime linking screen, as the subscribe sheet's router (from the main screen's graph) starts it for a channel's
     * Prime offer, words its two buttons, Log in and Cancel, whole on screen; Cancel closes it.
     */
    @Test
    fun thePrimeLinkingScreensButtonsAreWordedAndCancelClosesIt() {
        val main = MainScreenHost.start()
        val sheet = SubscriptionProductDialogFragment.create(SubscriptionChannelModel(7, "streamer", "Streamer"), SubscriptionScreen.PROFILE_OTHER)
        main.androidInjector().inject(sheet)
        // Robolectric records the started intent instead of launching it; nextStartedActivity
        // hands that intent to the PrimeLinkingActivity built next.
        sheet.primeLinkingRouter.showPrimeLinkingActivity(main, PrimeLinkingModel(7, "Streamer", "prime-offer", "p1000"))
        val prime = Robolectric.buildActivity(PrimeLinkingActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        val button = { id: Int -> prime.findViewById<TextView?>(id).sized() }
        // On failure, the message shows each button's text and onScreen result, to tell a missing
        // label from a button cut off the screen.
        awaitOnMain({ "the buttons show ${listOf(PrimeR.id.prime_linking_login_button, PrimeR.id.prime_linking_cancel_button).map { prime.findViewById<TextView?>(it)?.let { b -> "'${b.text}' ${b.onScreen()}" } }}" }) {
            button(PrimeR.id.prime_linking_login_button)?.text?.toString() == "Log in" && button(PrimeR.id.prime_linking_cancel_button)?.text?.toString() == "Cancel"
        }
        // The wait above has already shown the button is non-null.
        button(PrimeR.id.prime_linking_cancel_button)!!.performClick()
        // isFinishing is true only if the Cancel click called finish on the activity.
        assertTrue(prime.isFinishing)
    }
}
