package tv.twitch.android.feature.profile.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.time.Instant
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.hypetrain.R as HypeTrainR
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.provider.chat.R as ChatProviderR
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.settings.SettingsActivity
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonActionModel
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonModel
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.emotecard.EmoteCardDialogFragment
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.ExperimentDebugPreferencesFile
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.LocalPubSub
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.show
import tv.twitch.android.testing.sized
import tv.twitch.android.testing.shownWord
import tv.twitch.android.testing.tapWord
import tv.twitch.android.testing.startLocalChat
import tv.twitch.android.testing.tap
import tv.twitch.android.testing.viewsOf
import tv.twitch.chat.ChatUserInfo

/** The page whose child the chat tab is (its view model is the parent's). */
class ChatTabParent : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = CONTAINER }

    companion object {
        const val CONTAINER = 0x7f0f0001
    }
}

/**
 * A channel's chat tab as the main screen's graph builds it: its chat view is created, joins the
 * channel's chat through the chat library (the KMP_CHAT flag on) on a local IRC server, and shows
 * the message another viewer sends there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChannelChatViewJobTest {
    private val irc = MockWebServer()
    private val gql = LocalGqlServer()
    private val pubsub = LocalPubSub()

    @Before
    fun startServers() {
        startLocalChat(irc, "hello from the local server")
        gql.start()
        pubsub.start()
    }

    @After
    fun tearDown() {
        irc.shutdown()
        gql.stop()
        pubsub.stop()
        System.clearProperty("network.url.chat")
        ExperimentCache.setFetchedMiniExperimentsMap(null)
    }

    @Test
    fun theChatTabShowsAMessageReceivedInTheChannelsChat() {
        val chat = openChatTab(isPartner = false)

        val list = chat.requireView().findViewById<RecyclerView>(R.id.chat_message_recycler_view)
        awaitOnMain({ "no message shown; the chat list holds ${list.adapter?.itemCount} items" }) {
            list.viewsOf<TextView>().any { it.text.contains("hello from the local server") }
        }
        assertTrue(list.viewsOf<TextView>().any { it.text.contains("Other") })
        // Typed text offers the send button, laid out with its icon.
        chat.requireView().findViewById<EditText>(R.id.message_input).setText("hi")
        val send = chat.requireView().findViewById<View>(R.id.message_send)
        awaitOnMain({ "the send button is ${send.width}x${send.height}" }) { send.isShown && send.width > 0 && send.height > 0 }
    }

    /** In a room whose ROOMSTATE has subscriber-only mode on, the chat tells the viewer so. */
    @Test
    fun aSubscriberOnlyRoomsChatSaysSo() = MockWebServer().use { room ->
        startLocalChat(room, "hello", roomState = "emote-only=0;followers-only=-1;r9k=0;slow=0;subs-only=1")
        val list = openChatTab(isPartner = false).requireView().findViewById<RecyclerView>(R.id.chat_message_recycler_view)

        awaitOnMain({ "the chat says nothing of subscriber-only mode: ${list.viewsOf<TextView>().map { it.text }}" }) {
            list.viewsOf<TextView>().any { it.isShown && it.width > 0 && it.height > 0 && it.text.contains("Subscriber-only mode is on.") }
        }
    }

    /**
     * A partner channel's chat tab asks for the channel's leaderboards once chat knows its
     * channel: the leaderboards read the channel from the chat's properties.
     */
    @Test
    fun aPartnerChannelsChatTabFetchesTheChannelsLeaderboards() {
        openChatTab(isPartner = true)

        assertEquals("5", gql.variablesOf("ChannelLeaderboardsQuery").getString("channelId"))
    }

    /**
     * With the leaderboards' portrait redesign on, the leaderboards header takes the chat header's
     * place: the chat header is hidden.
     */
    @Test
    fun withTheLeaderboardsRedesignTheChatHeaderGivesWayToTheLeaderboards() {
        val experiment = Experiment.LEADERBOARDS_V4
        ExperimentCache.setFetchedMiniExperimentsMap(
            ExperimentCache.getFetchedMiniExperimentsMap().orEmpty() +
                (experiment.id to MiniExperimentModel(experiment.id, version = 1, experimentType = 1))
        )
        ExperimentDebugPreferencesFile(RuntimeEnvironment.getApplication()).overrideGroupForExperiment(experiment, experiment.onGroup)

        val chatHeader = openChatTab(isPartner = true).requireView().findViewById<View>(R.id.chat_header_container)

        awaitOnMain({ "the chat header is still shown" }) { chatHeader.visibility != View.VISIBLE }
    }

    /**
     * A viewer banned in the channel (the chat reports the local user as banned) gets the banned
     * overlay; its "request unban" opens the unban request form.
     */
    @Test
    fun aBannedUserCanOpenTheUnbanRequestForm() {
        gql.answers["LastUnbanRequestQuery"] = """{"user":null,"chatRoomBanStatus":null}"""
        gql.answers["UserModChatLogsQuery"] = """{"channel":null}"""
        val chat = openChatTab(isPartner = false)
        val banned = ChatUserInfo().apply {
            displayName = "Viewer"
            userMode.banned = true
        }

        // The overlay offers the request once it has rendered the ban (its note button is then gone). The chat
        // subscribes to its channel's updates on an io thread, so the ban is given again until the chat has it.
        val overlay = chat.requireView().findViewById<View>(R.id.chat_banned_replacement_container)
        awaitOnMain({ "the banned overlay offers no unban request" }) {
            chat.chatConnectionController.onChannelLocalUserChanged(5, banned)
            overlay.findViewById<View>(R.id.button_view_note)?.visibility == View.GONE &&
                overlay.findViewById<View>(R.id.button_request).isShown
        }
        val request = overlay.findViewById<TextView>(R.id.button_request)
        assertTrue("the request is \"${request.text}\", ${request.width}x${request.height}", request.text == "Request unban" && request.width > 0 && request.height > 0)
        request.performClick()

        val decor = chat.requireActivity().window.decorView
        awaitOnMain({ "the unban request form is not shown" }) {
            decor.findViewById<View>(R.id.unban_request_input)?.isShown == true
        }
        val form = decor.findViewById<View>(R.id.unban_request_input).parent as View
        assertEquals(listOf("Submit", "Cancel"), listOf(R.id.confirm_button, R.id.cancel_button).map { form.findViewById<TextView>(it).text.toString() })
    }

    /**
     * In a channel whose chat needs a verified email, a viewer whose email is not verified taps the chat's restriction
     * banner; its sheet's action opens the email's unverified page in the settings.
     */
    @Test
    fun theVerifiedOnlyChatsActionOpensTheUnverifiedEmailPage() {
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 3
            email = "owl@example.org"
        }
        val partial = """{"__typename":"ChatPartialVerificationConfig","minimumAccountAgeInMinutes":0,"minimumFollowerAgeInMinutes":0,
            "shouldRestrictBasedOnAccountAge":false,"shouldRestrictBasedOnFollowerAge":false,"shouldRestrictFirstTimeChatters":false}"""
        gql.answers["ChatRestrictionsFromId"] = """{"user":{"chatSettings":{"accountVerificationOptions":{"__typename":"ChatAccountVerificationOptions",
            "emailVerificationMode":"ALL","phoneVerificationMode":"NONE","partialEmailVerificationConfig":$partial,"partialPhoneVerificationConfig":$partial,
            "isModeratorExempt":false,"isSubscriberExempt":false,"isVIPExempt":false},"followersOnlyDurationMinutes":null,"isSubscribersOnlyModeEnabled":false,
            "isEmoteOnlyModeEnabled":false,"slowModeDurationSeconds":null},"self":{"chatRestrictedReasons":[],"isFirstTimeChatter":false}}}"""
        val activity = openChatTab(isPartner = false).requireActivity()

        activity.tapWord("Verified accounts only")
        activity.tapWord("Go to system settings")
        val intent = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == SettingsActivity::class.java.name }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        awaitOnMain({ "the unverified page does not show" }) { settings.shownWord("Your current email is owl@example.org") != null }
    }

    /** Sharing a private callout in chat opens its tray above the chat input. */
    @Test
    fun sharingACalloutInChatShowsItsTrayAboveTheInput() {
        val chat = openChatTab(isPartner = false)
        val action = PrivateCalloutsCommonActionModel("a", "MODAL", "m", "", "I watched it!", "Share your callout", "", "")

        chat.chatViewPresenter.shareCalloutInChat(PrivateCalloutsCommonModel("c", "", "", "", action, "share"))

        val tray = chat.requireView().findViewById<View>(R.id.chat_tray)
        awaitOnMain({ "the callout's tray is not shown" }) {
            tray.isShown && tray.findViewById<TextView>(R.id.banner_title).text == "Share your callout"
        }
    }

    /** A logged-in viewer's channel points button gives way to a callout's tray shown above the chat input. */
    @Test
    fun aCalloutsTrayHidesTheChannelPointsButton() {
        val chat = openChannelPointsChat()
        val button = chat.requireView().findViewById<View>(R.id.community_points_button_layout)

        val action = PrivateCalloutsCommonActionModel("a", "MODAL", "m", "", "I watched it!", "Share your callout", "", "")
        chat.chatViewPresenter.shareCalloutInChat(PrivateCalloutsCommonModel("c", "", "", "", action, "share"))

        awaitOnMain({ "the channel points button is still shown" }) { button.visibility != View.VISIBLE }
    }

    /** A reward the channel creates while its chat is open shows in the channel points drawer: the channel's points topic reports it. */
    @Test
    fun aRewardCreatedOverPubSubShowsInTheChannelPointsDrawer() {
        gql.answers["CommunityPointsPredictionQuery"] = """{"user":null}"""
        gql.answers["CommunityGoalQuery"] = """{"user":null}"""
        val chat = openChannelPointsChat()
        chat.requireView().findViewById<View>(R.id.community_points_button_layout).performClick()

        pubsub.publish("community-points-channel-v1.5", """{"type":"custom-reward-created","data":{"new_reward":{"id":"r1","channel_id":5,
            "title":"Hydrate","prompt":"","cost":100,"image":null,"default_image":{"url_1x":"","url_2x":"","url_4x":""},"background_color":"#00C7AC",
            "is_user_input_required":false,"is_sub_only":false,"is_enabled":true,"is_paused":false,"is_in_stock":true,
            "max_per_stream":{"is_enabled":false,"max_per_stream":0},"cooldown_expires_at":null}}}""")

        val decor = chat.requireActivity().window.decorView
        awaitOnMain({ "the drawer shows no new reward: ${decor.viewsOf<TextView>().filter { it.isShown }.map { it.text }}" }) {
            decor.viewsOf<TextView>().any { it.isShown && it.text == "Hydrate" }
        }
    }

    /**
     * A hype train running in the channel when its chat tab opens shows in the chat's community
     * highlights: the hype train presenter adds its banner to the highlights the chat view shows.
     */
    @Test
    fun aRunningHypeTrainShowsInTheChatsHighlights() {
        gql.answers["HypeTrainExecutionQuery"] = """{"user":{"channel":{"id":"5","hypeTrain":{"execution":{
            "__typename":"HypeTrainExecution","id":"train-1","startedAt":"2026-01-01T00:00:00Z","expiresAt":"2099-01-01T00:00:00Z",
            "updatedAt":"2026-01-01T00:00:00Z","endedAt":null,"isActive":true,"endReason":null,
            "progress":{"__typename":"HypeTrainProgress","level":{"__typename":"HypeTrainLevel","id":"level-1","value":1,"goal":100,"rewards":[]},
                "goal":100,"progression":40,"total":40,"remainingSeconds":300},
            "conductors":[],"participations":[],
            "config":{"__typename":"HypeTrainConfig","id":"config-1","isEnabled":true,"levelDurationSeconds":300,"difficulty":"EASY",
                "difficultySettings":[],"conductorRewards":[],"notificationThresholds":[],"participationConversionRates":[],"calloutEmote":null}}}}}}"""

        val chat = openChatTab(isPartner = false)

        awaitOnMain({ "the chat's highlights show no hype train" }) {
            chat.requireView().findViewById<ViewPager2>(R.id.highlights_pager)?.let { it.isShown && it.adapter?.itemCount == 1 } == true
        }
        assertEquals("Hype Train", chat.requireView().findViewById<TextView>(R.id.title).text)
    }

    /**
     * With the hype train debug on, the chat's debug panel opens the hype train's debug sheet, whose
     * Start starts a train: its banner announces it, then shows the train's level; Level up moves it on.
     */
    @Test
    fun theHypeTrainDebugSheetStartsATrainAndLevelsItUp() {
        val context = RuntimeEnvironment.getApplication()
        CommerceDebugSharedPreferenceFile(context, SharedPrefsUtil.getDebugPrefs(context)).isHypeTrainDebugEnabled = true
        val chat = openChatTab(isPartner = false)
        val entry = { chat.requireView().viewsOf<TextView>().firstOrNull { it.id == ChatProviderR.id.hype_train_debug_view && it.isShown && it.text == "Hype train" } }
        awaitOnMain({ "the chat's debug panel offers no hype train" }) { entry() != null }
        entry()!!.performClick()

        val decor = chat.requireActivity().window.decorView
        val button = { word: String -> decor.viewsOf<TextView>().firstOrNull { it.isShown && it.text == word && it.width > 0 && it.height > 0 } }
        awaitOnMain({ "the hype train debug sheet shows no Start" }) { button("Start") != null }
        button("Start")!!.performClick()

        val announcement = { decor.findViewById<TextView>(HypeTrainR.id.announcement_small) }
        awaitOnMain({ "the banner does not announce the train" }) { announcement()?.isShown == true }
        val level = decor.findViewById<TextView>(HypeTrainR.id.level)
        awaitOnMain({ "the banner does not show its level again" }) { level.isShown && level.text == "Level 1" && !announcement().isShown }

        button("Level up")!!.performClick()
        awaitOnMain({ "the banner does not show the next level: ${level.text}" }) { level.isShown && level.text == "Level 2" }
    }

    /**
     * Chat settings -> identity: the badge grid and the name colour grid show their choices, and
     * choosing a badge and a colour sends them.
     */
    @Test
    fun theIdentityPageShowsTheBadgeAndColourGridsAndSendsTheChoices() {
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 3
        }
        gql.answers["ChatIdentityQuery"] = """{"user":{"id":"3","login":"viewer","displayName":"Viewer","chatColor":"#FF0000",
            "availableBadges":[{"__typename":"Badge","setID":"premium","imageUrlNormal":"","imageUrlDouble":"","imageUrlQuadruple":"","version":"1","title":"Prime"}],
            "selectedBadge":null,"subscriptionSettings":null},
            "channel":{"id":"5","displayName":"SomeChannel","self":{"displayBadges":[],"availableBadges":[],"selectedBadge":null,
            "isFounder":false,"isModerator":false,"isVIP":false,"subscriptionBenefit":null,"subscriptionTenure":null}},"channelFlair":null}"""
        gql.answers["SelectGlobalBadgeMutation"] = """{"selectGlobalBadge":{"isSuccessful":true,"user":{"id":"3"}}}"""
        val view = openChatTab(isPartner = false).requireView()
        view.findViewById<View>(R.id.view_chat_settings).performClick()
        val identity = view.rootView.findViewById<ViewGroup>(R.id.identity_container)
        awaitOnMain({ "the chat settings show no identity row" }) { identity?.isShown == true }
        identity.getChildAt(0).performClick()

        val badges = { view.rootView.findViewById<View>(R.id.grid_global_badges).viewsOf<NetworkImageWidget>() }
        val colours = { view.rootView.findViewById<View>(R.id.grid_name_colors).viewsOf<ImageView>() }
        awaitOnMain({ "the identity grids show ${badges().size} badges and ${colours().size} colours" }) {
            badges().size == 2 && colours().size > 1
        }
        badges().first().performClick()
        assertEquals("premium", gql.variablesOf("SelectGlobalBadgeMutation").getJSONObject("input").getString("badgeSetID"))
        colours()[1].performClick()
        assertEquals("Blue", gql.variablesOf("UpdateChatColorMutation").getJSONObject("input").getString("color"))
    }

    /**
     * A viewer wearing a global badge and no channel badge turns on the custom channel badge: the
     * channel's own badge is chosen, not the global one.
     */
    @Test
    fun turningOnTheCustomChannelBadgeChoosesAChannelBadgeNotTheGlobalOne() {
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 3
        }
        val badge = { set: String, title: String -> """{"__typename":"Badge","setID":"$set","imageUrlNormal":"","imageUrlDouble":"","imageUrlQuadruple":"","version":"1","title":"$title"}""" }
        gql.answers["ChatIdentityQuery"] = """{"user":{"id":"3","login":"viewer","displayName":"Viewer","chatColor":"#FF0000",
            "availableBadges":[${badge("premium", "Prime")}],"selectedBadge":${badge("premium", "Prime")},"subscriptionSettings":null},
            "channel":{"id":"5","displayName":"SomeChannel","self":{"displayBadges":[],"availableBadges":[${badge("subscriber", "Subscriber")}],"selectedBadge":null,
            "isFounder":false,"isModerator":false,"isVIP":false,"subscriptionBenefit":null,"subscriptionTenure":null}},"channelFlair":null}"""
        gql.answers["SelectChannelBadgeMutation"] = """{"selectChannelBadge":{"isSuccessful":true,"user":{"id":"3"}}}"""
        val view = openChatTab(isPartner = false).requireView()
        view.findViewById<View>(R.id.view_chat_settings).performClick()
        val identity = view.rootView.findViewById<ViewGroup>(R.id.identity_container)
        awaitOnMain({ "the chat settings show no identity row" }) { identity?.isShown == true }
        identity.getChildAt(0).performClick()

        val row = { view.rootView.findViewById<View>(R.id.custom_badge_toggle_row) }
        awaitOnMain({ "the identity page offers no custom channel badge" }) { row()?.isShown == true }
        row().findViewById<View>(R.id.toggle).performClick()
        assertEquals("subscriber", gql.variablesOf("SelectChannelBadgeMutation").getJSONObject("input").getString("badgeSetID"))
    }

    /**
     * A logged-in viewer's channel poll shows in the chat's highlights; its Vote opens the poll's
     * voting sheet, where Vote sends the vote for the option chosen and the sheet then shows it cast.
     */
    @Test
    fun thePollBannersVoteOpensTheVotingSheetWhichVotesForTheChosenOption() {
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 3
        }
        gql.answers["ViewablePollQuery"] = """{"user":{"viewablePoll":{"id":"p1","title":"Best map?","status":"ACTIVE",
            "startedAt":"2026-01-01T00:00:00Z","durationSeconds":60,"choices":[{"id":"c1","title":"Dust","votes":{"total":3},"tokens":{"bits":0}}],
            "settings":{"bitsVotes":{"isEnabled":false,"cost":0},"communityPointsVotes":{"cost":100,"isEnabled":false}},
            "topBitsContributor":null,"topCommunityPointsContributor":null,"self":{"voter":null},"votes":{"total":3}}}}"""
        gql.answers["PollsCommunityPointsVoteQuery"] = """{"user":{"channel":{"communityPointsSettings":{"isEnabled":true,"name":null,"image":null},"self":null}}}"""
        gql.answers["BitsBalanceInChannelQuery"] = """{"currentUser":{"bitsBalance":0},"user":null}"""
        gql.answers["BitsProductsQuery"] = """{"currentUser":null}"""
        gql.answers["PollsVoteMutation"] = """{"voteInPoll":{"error":null}}"""
        val view = openChatTab(isPartner = false).requireView()
        awaitOnMain({ "the chat's highlights show no poll" }) { view.findViewById<View>(R.id.highlight_cta)?.isShown == true }

        view.findViewById<View>(R.id.highlight_cta).performClick()

        awaitOnMain({ "the poll's voting sheet is not shown" }) { view.findViewById<View>(R.id.poll_question)?.isShown == true }
        val options = view.findViewById<RecyclerView>(R.id.poll_items_container)
        awaitOnMain({ "the sheet lists no option" }) { options.findViewById<View>(R.id.vote_container) != null }
        val option = options.findViewById<View>(R.id.vote_container)
        awaitOnMain({ "the option is ${option.width}x${option.height}" }) { option.width > 0 && option.height > 0 }
        option.performClick()
        val vote = view.findViewById<View>(R.id.vote_button)
        awaitOnMain({ "Vote is not enabled by the choice" }) { vote.isEnabled }
        vote.performClick()
        val sent = gql.variablesOf("PollsVoteMutation").toString()
        assertTrue(sent, sent.contains("\"choiceID\":\"c1\"") && sent.contains("\"pollID\":\"p1\""))
        awaitOnMain({ "the sheet does not show the vote cast" }) { !vote.isShown }
    }

    /**
     * The channel points drawer that the button opens lists the channel's rewards as the server
     * gives them; redeeming one (confirmed) sends its redemption.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theChannelPointsDrawerListsTheServersRewardsAndRedeemsOne() {
        gql.answers["CommunityPointsCustomRewardsQuery"] = """{"user":{"channel":{"communityPointsSettings":{"customRewards":[{
            "id":"r1","title":"Hydrate!","image":null,"backgroundColor":"#00C7AC","cost":100,"isEnabled":true,"isInStock":true,
            "isPaused":false,"isSubOnly":false,"isUserInputRequired":false,"prompt":null,
            "defaultImage":{"__typename":"CommunityPointsImage","url":"","url2x":"","url4x":""}}]}}}}"""
        gql.answers["RedeemCommunityPointsCustomReward"] = """{"redeemCommunityPointsCustomReward":{"error":null}}"""
        val decor = openChannelPointsDrawer()
        awaitOnMain({ "the drawer lists no reward" }) { decor.viewsOf<TextView>().any { it.text.toString() == "Hydrate!" && it.isShown } }
        val reward = decor.viewsOf<TextView>().first { it.text.toString() == "Hydrate!" }.parent as View
        val confirm = { decor.findViewById<View>(R.id.confirm_button_container) }
        // The reward's tile (the tapped container, holding its title and cost) is laid out.
        val tile = reward.findViewById<View>(R.id.reward_container)
        awaitOnMain({ "the reward's tile measures ${tile.width}x${tile.height}" }) { tile.width > 0 && tile.height > 0 }
        tile.performClick()
        awaitOnMain({ "the reward asks for no confirmation" }) { confirm()?.isShown == true }
        confirm().performClick()

        val redemption = gql.variablesOf("RedeemCommunityPointsCustomReward").toString()
        assertTrue(redemption, redemption.contains("\"rewardID\":\"r1\"") && redemption.contains("\"cost\":100"))
        // Once redeemed, the drawer is back and the reward can be redeemed again.
        awaitOnMain({ "the drawer is not back after the redemption" }) { reward.isShown && confirm()?.isShown != true }
        reward.findViewById<View>(R.id.reward_container).performClick()
        awaitOnMain({ "the reward asks for no confirmation the second time" }) { confirm()?.isShown == true }
    }

    /**
     * An automatic reward the server lists, choosing an emote to unlock: the drawer's emote grid
     * offers the channel's emote, and unlocking it (confirmed) sends the unlock with the reward's
     * cost; the drawer then shows the emote unlocked.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theChannelPointsDrawerUnlocksAChosenEmote() {
        gql.answers["CommunityPointsAutomaticRewardsQuery"] = """{"user":{"channel":{"communityPointsSettings":{"automaticRewards":[{
            "id":"a1","type":"CHOSEN_SUB_EMOTE_UNLOCK","image":null,"backgroundColor":null,"cost":250,"minimumCost":1,"isEnabled":true,
            "defaultBackgroundColor":"#00C7AC","defaultCost":300,"defaultImage":{"__typename":"CommunityPointsImage","url":"","url2x":"","url4x":""}}]}}}}"""
        gql.answers["UnlockChosenSubscriberEmoteMutation"] = """{"unlockChosenSubscriberEmote":{"balance":250,"error":null}}"""
        val decor = openChannelPointsDrawer(
            """[{"emote":{"__typename":"CommunityPointsEmote","id":"e1","token":"Hype1"},"id":"v1","isUnlockable":true,"modifications":[]}]"""
        )
        awaitOnMain({ "the drawer lists no emote unlock" }) { decor.viewsOf<TextView>().any { it.text.toString() == "Choose an emote to unlock" && it.isShown } }
        (decor.viewsOf<TextView>().first { it.text.toString() == "Choose an emote to unlock" }.parent as View).findViewById<View>(R.id.reward_container).performClick()
        awaitOnMain({ "the drawer shows no emote to choose" }) { decor.findViewById<View>(R.id.emote_icon)?.isShown == true }
        (decor.findViewById<View>(R.id.emote_icon).parent as View).performClick()
        val confirm = { decor.findViewById<TextView>(R.id.confirm_button) }
        awaitOnMain({ "the chosen emote asks for no confirmation" }) { confirm()?.isShown == true && confirm().text == "Unlock reward" }
        decor.findViewById<View>(R.id.confirm_button_container).performClick()

        val unlock = gql.variablesOf("UnlockChosenSubscriberEmoteMutation").toString()
        assertTrue(unlock, unlock.contains("\"emoteID\":\"e1\"") && unlock.contains("\"cost\":250"))
        awaitOnMain({ "the drawer does not show the emote unlocked" }) { confirm()?.isShown == true && confirm().text == "Emote unlocked" }
    }

    /**
     * An active prediction in the channel shows its banner in the chat's highlights; the banner's tap
     * shows the prediction's outcomes on screen with their titles, percentages and predict buttons,
     * and the left outcome's button predicts on it with the default amount.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun thePredictionBannerShowsTheOutcomesAndTheLeftButtonPredictsOnIt() {
        // The prediction's banner animates without end: frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val outcome = { id: String, title: String, points: Int -> """{"__typename":"PredictionOutcome","id":"$id","color":"BLUE","title":"$title",
            "totalPoints":$points,"totalUsers":2,"topPredictors":[],"badge":null}""" }
        gql.answers["CommunityPointsPredictionQuery"] = """{"user":{"channel":{"activePredictionEvents":[{"__typename":"PredictionEvent","id":"e1",
            "channel":{"id":"5"},"createdAt":"${Instant.ofEpochSecond(Instant.now().epochSecond)}","createdBy":null,"endedAt":null,"outcomes":[${outcome("o1", "White wins", 5000)},
            ${outcome("o2", "Black wins", 3000)}],"predictionWindowSeconds":600,"status":"ACTIVE","title":"Who wins this game?",
            "winningOutcome":null}],"lockedPredictionEvents":null,"resolvedPredictionEvents":null}}}"""
        gql.answers["GetUserPredictionsForChannelQuery"] = """{"user":{"channel":{"self":{"recentPredictions":[]}}}}"""
        gql.answers["PredictionEventRegionRestrictionQuery"] = """{"predictionEvent":null}"""
        gql.answers["UserPredictionSettingsQuery"] = """{"user":{"predictionsSettings":{"hasAcceptedTOS":true}}}"""
        gql.answers["MakeCommunityPointsPredictionMutation"] = """{"makePrediction":{"error":null,"prediction":null}}"""
        val chat = openChannelPointsChat()
        val banner = { chat.requireView().findViewById<View>(R.id.prediction_highlight_container) }
        awaitOnMain({ "the chat's highlights show no prediction" }) { banner()?.isShown == true }
        banner().performClick()

        // Once the sheet has slid up, an outcome's view shows a word and a size, and lies on screen inside each of its
        // parents up to the window's; so does the sheet's dismiss button, with its icon.
        val decor = chat.requireActivity().window.decorView
        val sheet = { generateSequence(decor.findViewById<View>(R.id.left_outcome_title)) { it.parent as? View }.firstOrNull { it.id == R.id.bottom_sheet } }
        val y = { v: View -> IntArray(2).also(v::getLocationOnScreen)[1] }
        val onScreen = { v: View -> v.isShown && v.width > 0 && v.height > 0 &&
            generateSequence(v.parent as? View) { it.parent as? View }.all { y(v) >= y(it) && y(v) + v.height <= y(it) + it.height } }
        val shown = { id: Int -> decor.findViewById<TextView>(id)?.takeIf { it.text.isNotBlank() && onScreen(it) } }
        val dismiss = { sheet()?.findViewById<ImageView>(R.id.dismiss_button)?.takeIf { it.drawable != null && onScreen(it) } }
        val ids = listOf(R.id.left_outcome_title, R.id.left_outcome_percentage, R.id.right_outcome_title, R.id.right_outcome_percentage,
            R.id.outcome_left_spend, R.id.outcome_right_spend)
        val where = { of: List<Int> -> "the outcomes and dismiss button lie at " +
            "${(of.map { decor.findViewById<View>(it) } + sheet()?.findViewById(R.id.dismiss_button)).map { it?.run { "${(this as? TextView)?.text} y=${y(this)} ${width}x$height" } }}" }
        awaitOnMain({ where(ids) }) {
            ids.all { shown(it) != null } && BottomSheetBehavior.from(sheet()!!).state == BottomSheetBehavior.STATE_EXPANDED && dismiss() != null
        }
        assertEquals(listOf("White wins", "63%", "Black wins", "38%", "10 *", "10 *"), ids.map { shown(it)!!.text.toString() })
        // A tap expands the details: once laid out, they show the pools too and still hold the predict button.
        val details = decor.findViewById<View>(R.id.prediction_event_details_container)
        details.performClick()
        awaitOnMain({ "expanded, " + where(ids + R.id.channel_points_pool_left_amount) }) {
            details.height == details.measuredHeight && !details.isLayoutRequested &&
                (ids + R.id.channel_points_pool_left_amount).all { shown(it) != null } && dismiss() != null
        }
        shown(R.id.outcome_left_spend)!!.performClick()

        val input = gql.variablesOf("MakeCommunityPointsPredictionMutation").getJSONObject("input")
        assertEquals(listOf("e1", "o1", 10), listOf(input.getString("eventID"), input.getString("outcomeID"), input.getInt("points")))
    }

    /**
     * Logs a viewer in with channel points (and [emoteVariants], the channel's unlockable emotes),
     * opens channel 5's chat tab, and opens its channel points drawer; returns the window's views.
     */
    private fun openChannelPointsDrawer(emoteVariants: String = "null"): View {
        gql.answers["CommunityPointsPredictionQuery"] = """{"user":null}"""
        gql.answers["CommunityGoalQuery"] = """{"user":null}"""
        gql.answers["UserEmotes"] = """{"currentUser":null}"""
        gql.answers["SubscriptionProductsQuery"] = """{"user":null}"""
        val chat = openChannelPointsChat(emoteVariants)
        chat.requireView().findViewById<View>(R.id.community_points_button_layout).performClick()
        return chat.requireActivity().window.decorView
    }

    /** Logs a viewer in, with channel points on in channel 5 (its unlockable [emoteVariants]), where the viewer has 500 points. */
    private fun logInWithChannelPoints(emoteVariants: String = "null") {
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 3
        }
        CommunityPointsPreferencesFile(RuntimeEnvironment.getApplication()).enabledRewards = "rewards"
        gql.answers["CommunityPointsSettingsQuery"] = """{"user":{"channel":{"self":{"communityPoints":{"balance":500,"availableClaim":null,
            "activeMultipliers":null,"limitedEarnings":null,"canRedeemRewardsForFree":false}},"communityPointsSettings":{"isEnabled":true,
            "isAvailable":true,"defaultImage":{"__typename":"CommunityPointsImage","url":"","url2x":"","url4x":""},"emoteVariants":$emoteVariants}}}}"""
    }

    /**
     * Opens channel 5's chat tab for a logged-in viewer, with channel points on (and [emoteVariants]), once the room's
     * message and the channel points button show.
     */
    private fun openChannelPointsChat(emoteVariants: String = "null"): ChannelChatViewFragment {
        logInWithChannelPoints(emoteVariants)
        val chat = openChatTab(isPartner = false)
        // The server answers the join with the viewer's and the room's state before its message.
        val list = chat.requireView().findViewById<RecyclerView>(R.id.chat_message_recycler_view)
        awaitOnMain({ "the room's message is not shown" }) { list.viewsOf<TextView>().any { it.text.contains("hello from the local server") } }
        val button = chat.requireView().findViewById<View>(R.id.community_points_button_layout)
        awaitOnMain({ "the channel points button is not shown" }) { button.visibility == View.VISIBLE }
        return chat
    }

    /** Opens channel 5's chat tab under its parent page, its chat on the local servers. */
    private fun openChatTab(isPartner: Boolean): ChannelChatViewFragment {
        val host = MainScreenHost.start()
        val parent = host.show(ChatTabParent())
        val chat = ChannelChatViewFragment().apply {
            arguments = Bundle().apply {
                putParcelable("channel", ChannelModel(id = 5, name = "somechannel", displayName = "SomeChannel", isPartner = isPartner))
            }
        }
        parent.childFragmentManager.beginTransaction().add(ChatTabParent.CONTAINER, chat).commitNow()
        return chat
    }

    /**
     * In the chat tab, an emote tapped in a chat message (a touch at its place in the row) opens its card; the emote
     * picker lists the viewer's emotes from the server, and a tapped one goes into the message.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anEmoteTappedInAMessageOpensItsCardAndTheEmotePickerListsTheViewersEmotes() = MockWebServer().use { room ->
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 3
        }
        val sets = """[{"__typename":"EmoteSet","id":"0","emotes":[{"__typename":"Emote","modifiers":null,"id":"25","setID":"0",
            "token":"Kappa","assetType":"STATIC","type":"GLOBALS"}],"owner":null}]"""
        gql.answers["UserEmotes"] = """{"currentUser":{"id":"3","emoteSets":$sets}}"""
        gql.answers["AvailableEmoteSetsQuery"] = """{"user":{"channel":{"self":{"availableEmoteSets":$sets}}}}"""
        gql.answers["EmoteCardQuery"] = """{"emote":{"id":"25","token":"Kappa","type":"GLOBALS","assetType":"STATIC","setID":"0",
            "owner":null,"bitsBadgeTierSummary":null,"subscriptionSummaries":null},"user":null}"""
        startLocalChat(room, "hello Kappa", tags = ";emotes=25:6-10")
        val chat = openChatTab(isPartner = false)
        val activity = chat.requireActivity()
        val view = chat.requireView()

        val row = { view.findViewById<View>(R.id.chat_message_recycler_view).viewsOf<TextView>().firstOrNull { "hello Kappa" in it.text.toString() }.sized() }
        awaitOnMain({ "the message is not on screen" }) { row() != null }
        val kappa = row()!!.text.toString().indexOf("Kappa")
        activity.tap(row()!!, kappa, kappa + "Kappa".length)
        val card = { activity.supportFragmentManager.fragments.filterIsInstance<EmoteCardDialogFragment>().singleOrNull() }
        val shown = { id: Int -> card()?.view?.findViewById<TextView>(id).sized()?.text?.toString() }
        awaitOnMain({ "the card shows ${shown(R.id.emote_card_name)}, ${shown(R.id.emote_card_type)}" }) {
            shown(R.id.emote_card_name) == "Kappa" && shown(R.id.emote_card_type) == "Global Emote"
        }
        card()!!.dialog!!.cancel()
        awaitOnMain({ "the card stays" }) { card() == null }

        val button = { view.findViewById<View>(R.id.emoticon_picker).sized() }
        awaitOnMain({ "the emote button is not on screen" }) { button() != null }
        button()!!.performClick()
        val picker = { view.viewsOf<RecyclerView>().firstOrNull { it.isShown && it.findViewById<View?>(R.id.emote_icon) != null } }
        awaitOnMain({ "the picker lists ${picker()?.adapter?.itemCount} emotes" }) { picker()?.adapter?.itemCount == 1 && picker()!!.getChildAt(0).sized() != null }
        picker()!!.getChildAt(0).performClick()
        assertEquals("Kappa", view.findViewById<EditText>(R.id.message_input).text.toString().trim())
    }
}
