/*
 * Robolectric tests that open the user card of chatter "other" in channel 5's chat tab. A
 * MockWebServer stands in for the chat server, and a LocalGqlServer answers each GraphQL operation
 * by name from its answers map. Each test sets the answers it needs. Then openChatTab waits for
 * the chat to join, openCard asks the chat presenter to show the card, and card waits for the
 * dialog fragment's view. A tap on a card row is checked where it lands: as a command the chat
 * server heard, as the variables of a GraphQL operation, or as a dialog, sheet or web form found
 * by tag in the activity's fragment manager. tearDown shuts both servers and resets the billing
 * catalogue and fetched experiments after each test.
 */
package tv.twitch.android.feature.profile.chat

import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogFragment
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.ExperimentDebugPreferencesFile
import tv.twitch.android.shared.report.impl.ReportAbuseDialogFragment
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.subscriptions.R as SubscriptionsR
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.awaitTheStoreTakingNoPayment
import tv.twitch.android.testing.installPlayServices
import tv.twitch.android.testing.purchasableOffer
import tv.twitch.android.testing.show
import tv.twitch.android.testing.sized
import tv.twitch.android.testing.startLocalChat
import tv.twitch.android.testing.viewsOf
import tv.twitch.chat.ChatUserInfo

/**
 * The user card that a chatter's name opens in a channel's chat tab (ChatViewPresenter's
 * showChatUserDialog, as a tap on the name calls it), its chatter "other" (id 42) loaded from the
 * local GraphQL server: what its rows ask for is done by the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChatUserCardJobTest {
    /**
     * startLocalChat is given this server, the greeting text and heard, and the tests then look in
     * heard for the commands the chat sent.
     */
    private val irc = MockWebServer()
    private val gql = LocalGqlServer()
    /**
     * A CopyOnWriteArrayList, so awaitOnMain can search and print it while lines are still being
     * appended, with no ConcurrentModificationException.
     */
    private val heard = CopyOnWriteArrayList<String>()

    /**
     * Runs before each test, so every test starts with a chat server and the default answers. A
     * test that needs another answer overwrites the entry before calling openChatTab.
     */
    @Before
    fun startServers() {
        startLocalChat(irc, "hello from the local server", heard)
        gql.start()
        // The card's user query gives "other" with no subscription products, so no gift row is
        // offered unless the gift test swaps this answer.
        gql.answers["ChatUserQuery"] = """{"user":$OTHER,"channel":{"subscriptionProducts":[]}}"""
        // dropLast(1) strips OTHER's closing brace, so "isModerator":false is added inside the
        // same user object and the following } closes it. The banned test replaces the null
        // chatRoomBanStatus with a permanent one.
        gql.answers["ChatUserStatus"] = """{"user":${OTHER.dropLast(1)},"isModerator":false},"chatRoomBanStatus":null}"""
    }

    /**
     * Runs after each test, passing or failing. It resets process-wide state that tests change
     * (the billing catalogue, the chat URL property and the fetched experiment map), so one test's
     * setup does not carry into the next.
     */
    @After
    fun tearDown() {
        BillingClient.setCatalogue(emptyList())
        irc.shutdown()
        gql.stop()
        System.clearProperty("network.url.chat")
        ExperimentCache.setFetchedMiniExperimentsMap(null)
    }

    /** A moderator's timeout (of the card's 600 s) and ban on the card go to the channel's chat server as their commands. */
    @Test
    fun aModeratorsTimeoutAndBanFromTheCardReachTheChatServer() = timeoutAndBanFromTheCardReachTheChatServer(openChatTab().also { moderate(it) })

    /**
     * The channel's own user (somechannel, id 5), whose USERSTATE on joining is the broadcaster's (mod=0), is offered the
     * card's timeout and ban, and they reach the chat server.
     */
    @Test
    fun theBroadcastersTimeoutAndBanFromTheCardInTheirOwnChatReachTheChatServer() {
        // Signs in as user 5, somechannel, the same id and login as the ChannelModel that
        // openChatTab uses, so the viewer is the broadcaster and moderate is not called.
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 5
            username = "somechannel"
        }
        timeoutAndBanFromTheCardReachTheChatServer(openChatTab())
    }

    /**
     * Shared by both moderation tests. The card is opened once for the timeout and again for the
     * ban, each time waiting for its row before tapping it.
     */
    private fun timeoutAndBanFromTheCardReachTheChatServer(chat: ChannelChatViewFragment) {
        val timeout = openCard(chat).findViewById<TextView>(R.id.timeout_text)
        // The label is checked, not just visibility, so a row shown with other text still fails
        // with this message.
        awaitOnMain({ "the card offers no timeout" }) { timeout.sized()?.text == "Timeout" }
        timeout.performClick()
        // The command goes to #somechannel as a chat message: /timeout, the chatter's login, then
        // the card's 600 seconds.
        awaitOnMain({ "the chat server got no timeout; it heard $heard" }) { "PRIVMSG #somechannel :/timeout other 600" in heard }

        val ban = openCard(chat).findViewById<TextView>(R.id.ban_text)
        awaitOnMain({ "the card offers no ban" }) { ban.sized()?.text == "Ban" }
        ban.performClick()

        // The ban command carries only the login, with no duration.
        awaitOnMain({ "the chat server got no ban; it heard $heard" }) { "PRIVMSG #somechannel :/ban other" in heard }
    }

    /** A moderator sees on the card that the chatter is banned: its status is asked of channel 5 about chatter 42. */
    @Test
    fun aBannedChattersCardOffersTheModeratorAnUnban() {
        // The status now holds a permanent ban with no expiry; the rest of the answer matches
        // startServers.
        gql.answers["ChatUserStatus"] = """{"user":${OTHER.dropLast(1)},"isModerator":false},"chatRoomBanStatus":{"isPermanent":true,"expiresAt":null}}"""
        val chat = openChatTab().also { moderate(it) }

        val unban = openCard(chat).findViewById<View>(R.id.unban_text)
        awaitOnMain({ "the card offers no unban" }) { unban.isShown }
        // Read after the unban row shows. Channel id 5 comes from openChatTab's ChannelModel and
        // user id 42 from OTHER; the channel id is sent both as channelID and as channelIDString.
        val variables = gql.variablesOf("ChatUserStatus")
        assertEquals(listOf("5", "42", "5"), listOf("channelID", "userID", "channelIDString").map { variables.optString(it) })
    }

    /**
     * Reporting the chatter from the card opens the report dialog about them, which lists the
     * server's reasons: the one picked is sent with the report.
     */
    @Test
    fun reportFromTheCardListsTheReasonsAndSendsTheReport() {
        // A signed-in viewer, user 3, who is neither the broadcaster (5) nor made a moderator, so
        // the card must offer report but neither timeout nor ban.
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 3
        }
        // Two reasons, spam and harassment. The dialog is awaited until it shows one radio button
        // for each.
        gql.answers["ReportReasonQuery"] = """{"reportToSAndCountryReasons":{"disclosureText":null,"countryCode":"US",
            "toSAndCountryReasons":[{"id":"spam","isApplicableToCountryRegulations":false,"text":"Spam"},
            {"id":"harassment","isApplicableToCountryRegulations":false,"text":"Harassment"}]}}"""
        gql.answers["ReportContent"] = """{"reportContent":{"content":"CHAT_REPORT","contentID":""}}"""
        val chat = openChatTab()

        val card = openCard(chat)
        val report = card.findViewById<View>(R.id.report_text)
        awaitOnMain({ "the card offers no report" }) { report.isShown }
        assertFalse("a viewer is offered moderation", card.findViewById<View>(R.id.timeout_text).isShown || card.findViewById<View>(R.id.ban_text).isShown)
        report.performClick()

        val manager = chat.requireActivity().supportFragmentManager
        awaitOnMain({ "the report dialog lists no reasons" }) {
            // Looked up by tag on each check, since the dialog and its reasons appear
            // asynchronously after the tap.
            manager.findFragmentByTag(ReportAbuseDialogFragment.TAG)?.view?.viewsOf<RadioButton>()?.size == 2
        }
        val dialog = manager.findFragmentByTag(ReportAbuseDialogFragment.TAG)!!
        // The dialog's arguments describe the chatter: id 42 and login other, both from OTHER.
        val model = dialog.requireArguments().getParcelable<UserReportModel>("userReportInfo")!!
        assertEquals("42" to "other", model.userId to model.userName)
        // The reason is picked by its text; single() fails unless exactly one button reads
        // Harassment.
        dialog.requireView().viewsOf<RadioButton>().single { it.text.toString() == "Harassment" }.performClick()
        dialog.requireView().findViewById<EditText>(R.id.report_description).setText("rude to everyone")
        dialog.requireView().findViewById<View>(R.id.confirm_report_button).performClick()

        // The sent input holds the content type, the picked reason's id (harassment, not its label
        // Harassment) and the chatter's id 42.
        val input = gql.variablesOf("ReportContent").getJSONObject("input")
        assertEquals(listOf("CHAT_REPORT", "harassment", "42"), listOf("content", "reason", "targetID").map { input.optString(it) })
    }

    /** With the report wizard (SUPER_WIZARD) on, the card's report opens the web form about the chatter in the chat's channel. */
    @Test
    fun reportFromTheCardWithTheWizardOpensTheWebFormInTheChannel() {
        // SUPER_WIZARD is switched on in two places. It is added to the fetched experiment map
        // next to any entries already there (orEmpty covers a null map), and it is forced into its
        // on group through the debug override.
        val wizard = Experiment.SUPER_WIZARD
        ExperimentCache.setFetchedMiniExperimentsMap(
            ExperimentCache.getFetchedMiniExperimentsMap().orEmpty() + (wizard.id to MiniExperimentModel(wizard.id, version = 1, experimentType = 1))
        )
        ExperimentDebugPreferencesFile(RuntimeEnvironment.getApplication()).overrideGroupForExperiment(wizard, wizard.onGroup)
        val chat = openChatTab()

        val report = openCard(chat).findViewById<View>(R.id.report_text)
        awaitOnMain({ "the card offers no report" }) { report.isShown }
        report.performClick()

        val manager = chat.requireActivity().supportFragmentManager
        // With the wizard on, the tap is expected to open the web form dialog, found by its tag,
        // rather than ReportAbuseDialogFragment.
        awaitOnMain({ "no report form opened" }) { manager.findFragmentByTag("WebViewReportDialogFragment")?.view != null }
        val url = shadowOf(manager.findFragmentByTag("WebViewReportDialogFragment")!!.requireView().viewsOf<WebView>().single()).lastLoadedUrl
        // The URL must name the chatter's login in its path, the chat report type and channel id
        // 5. Passing url as the message shows it whenever a part is missing.
        assertTrue(url, url.contains("/other/report?") && url.contains("report-content-type=CHAT_REPORT") && url.contains("channel-id=5"))
    }

    /** Blocking the chatter from the card asks why: the reason picked goes with the block, made in the chat's context. */
    @Test
    fun blockFromTheCardSendsThePickedReasonInTheChatContext() {
        // The mutation's answer names target id 42.
        gql.answers["BlockUserMutation"] = """{"blockUser":{"targetUser":{"id":"42"}}}"""
        val chat = openChatTab()

        val block = openCard(chat).findViewById<View>(R.id.ignore_text)
        awaitOnMain({ "the card offers no block" }) { block.isShown }
        block.performClick()

        val manager = chat.requireActivity().supportFragmentManager
        // Tapping block opens a reason dialog under the tag IgnoreDialogTag instead of blocking at
        // once.
        awaitOnMain({ "no block reason dialog opened" }) { manager.findFragmentByTag("IgnoreDialogTag")?.view != null }
        val dialog = manager.findFragmentByTag("IgnoreDialogTag")!!.requireView()
        dialog.findViewById<View>(R.id.spam_view).performClick()
        dialog.findViewById<View>(R.id.confirm_button).performClick()

        val input = gql.variablesOf("BlockUserMutation").getJSONObject("input")
        // spam is the reason picked through spam_view, CHAT is the context of a block made from
        // chat, and 42 is the chatter.
        assertEquals(listOf("spam", "CHAT", "42"), listOf("reason", "sourceContext", "targetUserID").map { input.optString(it) })
    }

    /**
     * With Play services on the device, the card offers to gift the chatter a sub to the channel: the gift sheet
     * shows the channel's gift for them at the store's price, and buying it goes to the store, which takes no
     * payment here, and the app says so.
     */
    @Test
    fun giftFromTheCardShowsTheGiftSheetWhoseGiftGoesToTheStore() {
        // Play services are installed before the chat opens, since the gift offer depends on them.
        installPlayServices()
        // The store catalogue holds one in-app SKU, gift_1, at $4.99: 4,990,000 micros is 4.99
        // times a million. ${'$'} writes a literal dollar sign inside the raw string, where a bare
        // $ would start a template.
        BillingClient.setCatalogue(listOf(SkuDetails("""{"productId":"gift_1","type":"inapp","price":"${'$'}4.99",
            "price_amount_micros":4990000,"price_currency_code":"USD"}""")))
        // One tier 1000 product whose standard gifting holds one eligible Android offer, gift-1,
        // for exactly one recipient. Its external listing's previewSKU, gift_1, ties the offer to
        // the catalogue SKU and its price.
        val products = """[{"__typename":"SubscriptionProduct","id":"p1000","tier":"1000","emotes":[{"id":"e1"}],"gifting":{"standard":[
            {"offer":{"__typename":"Offer","id":"gift-1","platform":"ANDROID","eligibility":{"isEligible":true,"reasonCode":null},
            "listing":{"chargeModel":{"credit":null,"external":{"previewSKU":"gift_1","provider":"GOOGLE"}}},
            "giftType":"SINGLE_RECIPIENT","quantity":{"min":1,"max":1}}}]}}]"""
        // The card's query now returns these products, which gives the card its gift row. The gift
        // sheet's own query returns the same products, with recipient 42 and channel 5.
        gql.answers["ChatUserQuery"] = """{"user":$OTHER,"channel":{"subscriptionProducts":$products}}"""
        gql.answers["StandardGiftSubscriptionQuery"] = """{"recipient":{"id":"42","login":"other","displayName":"Other",
            "profileImageURL":null,"bannerImageURL":null},"channel":{"id":"5","login":"somechannel","displayName":"SomeChannel",
            "subscriptionProducts":$products}}"""
        // purchasableOffer builds the answer that links offer gift-1 to SKU gift_1 as a
        // single-recipient gift.
        gql.answers["PurchasableOfferQuery"] = purchasableOffer("gift-1", "gift_1", "SINGLE_RECIPIENT")
        val chat = openChatTab()

        val gift = openCard(chat).findViewById<View>(R.id.gift_sub_text)
        awaitOnMain({ "the card offers no gift" }) { gift.isShown }
        gift.performClick()

        val manager = chat.requireActivity().supportFragmentManager
        awaitOnMain({ "no gift sheet opened" }) { manager.findFragmentByTag("StandardGiftSubscriptionDialogFragment")?.view != null }
        // Cast to DialogFragment so its dialog can be handed to awaitTheStoreTakingNoPayment.
        val sheet = manager.findFragmentByTag("StandardGiftSubscriptionDialogFragment") as DialogFragment
        // The sheet asks for the gift by channel id 5 and recipient login other.
        assertEquals(listOf("5", "other"), gql.variablesOf("StandardGiftSubscriptionQuery").let { listOf(it.optString("channelId"), it.optString("login")) })
        val buy = sheet.requireView().findViewById<TextView>(SubscriptionsR.id.purchase_button)
        // The button must show the catalogue's price, $4.99; the message shows the text it had
        // instead.
        awaitOnMain({ "the sheet offers ${buy.text}" }) { buy.isShown && buy.text.contains("${'$'}4.99") }
        buy.performClick()
        awaitTheStoreTakingNoPayment(sheet.dialog)
    }

    /**
     * The card that the top subs contributor's name opens in the expanded hype train is the chat's:
     * reporting them from it opens the report dialog about them.
     */
    @Test
    fun reportFromTheHypeTrainConductorsCardOpensTheReportDialog() {
        // The chat tab asks for the channel's hype train, and this answer makes one active with
        // "other" as its subs conductor.
        gql.answers["HypeTrainExecutionQuery"] = HYPE_TRAIN
        val chat = openChatTab()
        // Waits for the banner's expand view, then taps its parent to open the expanded train.
        awaitOnMain({ "no hype train banner" }) { chat.requireView().findViewById<View>(R.id.expand)?.isShown == true }
        (chat.requireView().findViewById<View>(R.id.expand).parent as View).performClick()
        // The expanded train names the conductor by display name, Other.
        awaitOnMain({ "the expanded train shows no conductor" }) {
            chat.requireView().findViewById<TextView>(R.id.subs_conductor_text)?.text?.contains("Other") == true
        }
        // The conductor's name is a ClickableSpan inside the text. Its onClick is called directly,
        // as a tap on the name would call it, and single() requires exactly one such span.
        val conductor = chat.requireView().findViewById<TextView>(R.id.subs_conductor_text)
        (conductor.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(conductor) }

        // This uses card, not openCard, because the span has already opened the card and only its
        // view needs awaiting.
        val report = card(chat).findViewById<View>(R.id.report_text)
        awaitOnMain({ "the card offers no report" }) { report.isShown }
        report.performClick()

        val manager = chat.requireActivity().supportFragmentManager
        awaitOnMain({ "no report dialog opened" }) { manager.findFragmentByTag(ReportAbuseDialogFragment.TAG) != null }
        // The report dialog opened from the conductor's card is about login other, as from a chat
        // name.
        assertEquals("other", manager.findFragmentByTag(ReportAbuseDialogFragment.TAG)!!.requireArguments().getParcelable<UserReportModel>("userReportInfo")!!.userName)
    }

    /** Channel 5's chat tab on the local servers, once its chat has joined (another viewer's message shows). */
    private fun openChatTab(): ChannelChatViewFragment {
        // MainScreenHost provides the activity, and ChatTabParent gives a container for the chat
        // fragment as its child.
        val host = MainScreenHost.start()
        val parent = host.show(ChatTabParent())
        val chat = ChannelChatViewFragment().apply {
            arguments = Bundle().apply {
                // The channel that every test asserts on: id 5, login somechannel.
                putParcelable("channel", ChannelModel(id = 5, name = "somechannel", displayName = "SomeChannel"))
            }
        }
        // commitNow adds the fragment synchronously, so requireView on the next line already has a
        // view.
        parent.childFragmentManager.beginTransaction().add(ChatTabParent.CONTAINER, chat).commitNow()
        val list = chat.requireView().findViewById<RecyclerView>(R.id.chat_message_recycler_view)
        // The greeting only shows in the message list once the chat has joined, so later taps and
        // commands go to a live chat.
        awaitOnMain({ "the chat did not join" }) { list.viewsOf<TextView>().any { it.text.contains("hello from the local server") } }
        return chat
    }

    /** Makes the viewer a moderator of the chat. */
    private fun moderate(chat: ChannelChatViewFragment) {
        // Reports the local user in channel 5 as a moderator, then waits until the presenter's
        // isMod agrees, so a card opened afterwards can offer moderation.
        chat.chatConnectionController.onChannelLocalUserChanged(
            5,
            ChatUserInfo().apply {
                displayName = "Viewer"
                userMode.moderator = true
            }
        )
        awaitOnMain({ "the chat does not know the viewer moderates it" }) { chat.chatViewPresenter.isMod }
    }

    /** Opens the card of "other", as a tap on their name does, and returns its view. */
    private fun openCard(chat: ChannelChatViewFragment): View {
        // Asks by login, other, which is the login in OTHER that the card's queries return.
        chat.chatViewPresenter.showChatUserDialog("other")
        return card(chat)
    }

    /** The view of the user card once it opens. */
    private fun card(chat: ChannelChatViewFragment): View {
        val manager = chat.requireActivity().supportFragmentManager
        // as? makes a fragment of any other type under this tag count as not yet opened, and the
        // view check waits until the fragment has a view.
        awaitOnMain({ "no user card opened" }) { (manager.findFragmentByTag("ChatUserDialogTag") as? ChatUserDialogFragment)?.view != null }
        return manager.findFragmentByTag("ChatUserDialogTag")!!.requireView()
    }

    /**
     * OTHER is one User object, used whole and also, with its last brace dropped, extended with
     * more fields. HYPE_TRAIN's conductor has the same id and login, so that card is the same
     * chatter's.
     */
    private companion object {
        /**
         * Raw strings joined by + still form a compile-time constant, which const val requires.
         */
        const val OTHER = """{"__typename":"User","id":"42","login":"other","displayName":"Other","chatColor":null,""" +
            """"description":null,"profileImageURL":null,"bannerImageURL":null,"roles":null,""" +
            """"createdAt":"2020-01-01T00:00:00Z","hasTurbo":false}"""

        /** A running hype train whose top subs contributor is "other" (3 subs). */
        const val HYPE_TRAIN = """{"user":{"channel":{"id":"5","hypeTrain":{"execution":{
            "__typename":"HypeTrainExecution","id":"train-1","startedAt":"2026-01-01T00:00:00Z","expiresAt":"2099-01-01T00:00:00Z",
            "updatedAt":"2026-01-01T00:00:00Z","endedAt":null,"isActive":true,"endReason":null,
            "progress":{"__typename":"HypeTrainProgress","level":{"__typename":"HypeTrainLevel","id":"level-1","value":1,"goal":100,"rewards":[]},
                "goal":100,"progression":40,"total":40,"remainingSeconds":300},
            "conductors":[{"__typename":"HypeTrainConductor","source":"SUBS",
                "participation":[{"__typename":"HypeTrainParticipation","source":"SUBS","action":"TIER_1_SUB","quantity":3}],
                "user":{"__typename":"User","id":"42","displayName":"Other","login":"other"}}],"participations":[],
            "config":{"__typename":"HypeTrainConfig","id":"config-1","isEnabled":true,"levelDurationSeconds":300,"difficulty":"EASY",
                "difficultySettings":[],"conductorRewards":[],"notificationThresholds":[],"participationConversionRates":[],"calloutEmote":null}}}}}}"""
    }
}
