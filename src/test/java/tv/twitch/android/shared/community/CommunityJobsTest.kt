/*
 * Runs the community features end to end against a local GraphQL server and hand-driven pub-sub
 * listeners, then checks what the parsed models and views hold. Each GraphQL test registers a
 * canned answer per operation name in gql.answers and calls the real API class. It then inspects
 * both the parsed result and the variables the request sent, read back through gql.variablesOf.
 * Pub-sub tests replace the SDK controller with an object that keeps each topic's listener in a
 * map, so a test can push raw JSON into eventTopicData. Hype train tests run queued main-looper
 * work while they wait and call prepareNextEvent to let the next update through.
 */
package tv.twitch.android.shared.community

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.R as AppCompatR
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.twitch.android.api.typeadapterfactory.ChatPubSubTypeAdapterFactories
import tv.twitch.android.core.pubsub.GsonPubSubFactory
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.VoteInPollError
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.communitypoints.ClaimCommunityPointsStatus
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.models.communitypoints.PointGainMultiplier
import tv.twitch.android.models.communitypoints.PointGainMultiplierReason
import tv.twitch.android.models.communitypoints.RewardFlowCustomModel
import tv.twitch.android.models.communitypoints.RewardFlowEmoteModel
import tv.twitch.android.models.leaderboard.ChannelLeaderboard
import tv.twitch.android.models.leaderboard.ChannelLeaderboardRank
import tv.twitch.android.models.leaderboard.ChannelLeaderboardUser
import tv.twitch.android.models.leaderboard.ChannelLeaderboards
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.models.leaderboard.badge.LeaderboardBadgeSet
import tv.twitch.android.models.leaderboard.badge.LeaderboardPodiumBadges
import tv.twitch.android.models.VoteInPollsResponse
import tv.twitch.android.sdk.GenericSubscriberListener
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.sdk.IPubsubController
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApi
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationSource
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainResponse
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainReward
import tv.twitch.android.shared.api.two.communitypoints.CommunityPointsApiImpl
import tv.twitch.android.shared.api.two.communitypoints.CommunityPointsParser
import tv.twitch.android.shared.api.two.communitypoints.PollModelParser
import tv.twitch.android.shared.api.two.communitypoints.PollsApiImpl
import tv.twitch.android.shared.api.two.communitypoints.PredictionParser
import tv.twitch.android.shared.celebrations.data.CelebrationConfigManager
import tv.twitch.android.shared.celebrations.data.PubSubCelebrationsProvider
import tv.twitch.android.shared.celebrations.model.CelebrationIntensity
import tv.twitch.android.shared.celebrations.model.CelebrationIntensityParser
import tv.twitch.android.shared.celebrations.typeadapterfactory.CelebrationsTypeAdapterFactories
import tv.twitch.android.shared.community.points.R as PointsR
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.core.SelectionInterstitial
import tv.twitch.android.shared.community.points.pub.models.UserPrediction
import tv.twitch.android.shared.community.points.tray.Icon
import tv.twitch.android.shared.community.points.ui.getRewardTitle
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardFlowViewDelegate
import tv.twitch.android.shared.hypetrain.data.HypeTrainDataSource
import tv.twitch.android.shared.hypetrain.data.HypeTrainEventProvider
import tv.twitch.android.shared.hypetrain.data.HypeTrainPubSubParser
import tv.twitch.android.shared.hypetrain.data.HypeTrainPubSubTypeAdaptorFactories
import tv.twitch.android.shared.hypetrain.model.HypeTrainEvent
import tv.twitch.android.shared.hypetrain.model.HypeTrainEventType
import tv.twitch.android.shared.community.points.pub.models.UserPredictionErrorCode
import tv.twitch.android.shared.community.points.pub.models.UserPredictionResult
import tv.twitch.android.shared.leaderboards.LeaderboardsViewModelMapper
import tv.twitch.android.shared.polls.pub.PollModelResponse
import tv.twitch.android.shared.polls.pub.PollState
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.util.CoreDateUtil

/** Polls, predictions, channel points, hype trains, raids, leaderboards and celebrations as the app runs them. */
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own server,
     * answers and recorded variables.
     */
    private val gql = LocalGqlServer()

    @Before
    fun setUp() = gql.start()

    @After
    fun tearDown() {
        // Removes the computation scheduler hook set by the failed-poll test, so later tests get
        // the normal Rx scheduler again.
        gql.stop()
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    @Test
    fun theChannelsActivePollIsShownAndAVoteOnAnEndedPollIsRefused() {
        val polls = PollsApiImpl(gql.service(), PollModelParser())
        // The poll has two choices with 3 and 1 votes and a 60-second duration, which the
        // assertions expect as title-to-total pairs and as 60,000 ms.
        gql.answers["ViewablePollQuery"] = """{"user":{"viewablePoll":{"id":"p1","title":"Best map?","status":"ACTIVE",
            "startedAt":"2024-01-02T03:04:05Z","durationSeconds":60,
            "choices":[{"id":"c1","title":"Dust","votes":{"total":3},"tokens":{"bits":0}},{"id":"c2","title":"Inferno","votes":{"total":1},"tokens":{"bits":0}}],
            "settings":{"bitsVotes":{"isEnabled":false,"cost":0},"communityPointsVotes":{"cost":100,"isEnabled":true}},
            "topBitsContributor":null,"topCommunityPointsContributor":null,"self":{"voter":null},"votes":{"total":4}}}}"""
        gql.answers["PollsVoteMutation"] = """{"voteInPoll":{"error":{"code":"POLL_NOT_ACTIVE"}}}"""

        // The cast fails the test for any response other than Success, and the 10-second timeout
        // keeps a missing answer from hanging blockingGet.
        val poll = (polls.getPollModel("12").timeout(10, TimeUnit.SECONDS).blockingGet() as PollModelResponse.Success).pollModel
        assertEquals(PollState.Active, poll.state)
        assertEquals(listOf("Dust" to 3, "Inferno" to 1), poll.choices.map { it.title to it.votes.total })
        assertEquals(60_000L, poll.durationMS)
        assertTrue(gql.variablesOf("ViewablePollQuery").toString().contains("\"channelId\":\"12\""))

        // The server answers POLL_NOT_ACTIVE, which the API turns into VoteInPollError.NO_POLL.
        // The last argument, 100, goes out as the channelPoints variable.
        val vote = polls.voteInPoll("c1", "p1", "3", "v1", null, 100).timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(VoteInPollsResponse.Error(VoteInPollError.NO_POLL), vote)
        assertTrue(gql.variablesOf("PollsVoteMutation").toString().contains("\"channelPoints\":100"))
    }

    @Test
    fun claimingTheChannelPointsBonusGivesTheEarnedPointsAndTheSubscriberMultiplier() {
        val api = CommunityPointsApiImpl(gql.service(), CommunityPointsParser(CoreDateUtil()), PredictionParser(CoreDateUtil()))
        gql.answers["ClaimCommunityPointsMutation"] =
            """{"claimCommunityPoints":{"claim":{"id":"claim-1","multipliers":[{"factor":0.2,"reasonCode":"SUB_T1"}],"pointsEarnedTotal":60,"pointsEarnedBaseline":50},"error":null}}"""

        // The answer's pointsEarnedTotal of 60 and pointsEarnedBaseline of 50 land in
        // pointsEarnedSession and pointsEarnedSinceLastClaim. Its 0.2 factor with SUB_T1 becomes
        // one PointGainMultiplier.
        val (claim, status) = api.claimCommunityPoints(ChannelModel(id = 12, name = "somechannel"), "claim-1").timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals(ClaimCommunityPointsStatus.SUCCESS, status)
        assertEquals(60 to 50, claim.pointsEarnedSession to claim.pointsEarnedSinceLastClaim)
        assertEquals(listOf(PointGainMultiplier(0.2, PointGainMultiplierReason.SUB_T1)), claim.multipliers)
        val request = gql.variablesOf("ClaimCommunityPointsMutation").toString()
        // The numeric channel id 12 is sent as the string "12" under channelID; passing the
        // request as the message shows the variables when the check fails.
        assertTrue(request, request.contains("\"channelID\":\"12\"") && request.contains("\"claimID\":\"claim-1\""))
    }

    @Test
    fun aPredictionIsPlacedWithItsPointsAndARefusalSaysWhy() {
        val api = CommunityPointsApiImpl(gql.service(), CommunityPointsParser(CoreDateUtil()), PredictionParser(CoreDateUtil()))
        gql.answers["MakeCommunityPointsPredictionMutation"] = """{"makePrediction":{"error":{"code":"NOT_ENOUGH_POINTS"},"prediction":null}}"""

        // The answer holds an error code and a null prediction, so the result is the matching
        // Error rather than a placed prediction.
        val result = api.makePrediction(UserPrediction("e1", "o2", 250)).timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals(UserPredictionResult.Error(UserPredictionErrorCode.NOT_ENOUGH_POINTS), result)
        val request = gql.variablesOf("MakeCommunityPointsPredictionMutation").toString()
        // The test does not give a transactionID, so only the key's presence is checked and its
        // value is left open.
        assertTrue(request, listOf("\"eventID\":\"e1\"", "\"outcomeID\":\"o2\"", "\"points\":250", "\"transactionID\":\"").all { it in request })
    }

    @Test
    fun aCelebrationFromPubSubGetsTheFireworksOfItsIntensity() {
        val context = RuntimeEnvironment.getApplication()
        val listeners = mutableMapOf<String, GenericSubscriberListener>()
        // A fake SDK controller: connecting stores the listener under its topic and disconnecting
        // removes it, so the test can reach the listener the controller registered.
        val pubsub = object : IPubsubController {
            override fun connectGenericTopicListener(topicURI: String, userID: Int, genericSubscriberListener: GenericSubscriberListener) {
                listeners[topicURI] = genericSubscriberListener
            }
            override fun disconnectGenericTopicListener(topicURI: String) { listeners.remove(topicURI) }
        }
        val controller = PubSubController(pubsub, TwitchAccountManager(context), GsonPubSubFactory(CelebrationsTypeAdapterFactories().getFactories()))
        val provider = PubSubCelebrationsProvider(controller)
        // Subscribes before bind so that the celebration pushed next is captured.
        val events = provider.celebrationsObserver().test()
        // Binding to channel 12 connects the provider's topic. single() below fails unless exactly
        // one listener was stored.
        provider.bind(12)

        listeners.values.single().eventTopicData("""{"type":"celebration-initiated","data":{"celebration":{
            "celebration_id":"c1","enabled":true,"event_type":"BITS_CHEER","event_threshold":100,"effect":"FIREWORKS",
            "area":"EVERYWHERE","intensity":30,"duration_milliseconds":3000},"benefactor_name":"Fan","event_amount":500,
            "emotes":[],"primary_color_hex":null}}""")

        val event = events.values().single()
        assertEquals("Fan", event.container.benefactorName)
        // The manager maps the event's intensity and its 3000 ms duration to a firework config.
        // Comparing it with a config built directly checks both values.
        val configs = CelebrationConfigManager(context, CelebrationIntensityParser())
        // Intensity 30 of 0-100 is the third of the seven levels.
        assertEquals(configs.getConfigForFirework(CelebrationIntensity.Cool, 3000), configs.getConfig(event))
        assertTrue(configs.getConfig(event).sizePx > 0)
    }

    @Test
    fun theCheerLeaderboardListsItsRanksWithTheirBadgesAndMarksTheViewer() {
        // The viewer is user 7, which matches the second rank's user id "7", so only that row is
        // marked as the current user.
        val account = TwitchAccountManager(RuntimeEnvironment.getApplication()).apply { userId = 7 }
        val ranks = listOf(
            ChannelLeaderboardRank(1, 25_000, ChannelLeaderboardUser("9", "Whale")),
            ChannelLeaderboardRank(2, 500, ChannelLeaderboardUser("7", "Viewer"))
        )
        val badges = LeaderboardPodiumBadges(null, null, null)
        // Quantity icons come from the last map, keyed by ranges of amounts. 25,000 falls in
        // 1000..99,999 and gets big.png, while 500 falls in 1..999 and gets small.png. Both podium
        // badge sets are empty.
        val badgeSet = LeaderboardBadgeSet(badges, badges, emptyMap(), mapOf(1L..999L to "small.png", 1000L..99_999L to "big.png"))

        // The US number format makes 25000 read "25,000".
        val rows = LeaderboardsViewModelMapper(account, NumberFormat.getInstance(Locale.US)).channelLeaderboardsToViewModels(
            LeaderboardType.CHEER, ChannelLeaderboards(ChannelLeaderboard("b", ranks, null), null), badgeSet
        )

        assertEquals(listOf("big.png", "small.png"), rows.map { it.quantityIconUrl })
        assertEquals(listOf("25,000", "500"), rows.map { it.quantity })
        assertEquals(listOf(false, true), rows.map { it.isCurrentUser })
    }

    @Test
    fun aHypeTrainStartedOverPubSubProgressesAndLevelsUpInTheEventsTheBannerShows() {
        val listeners = mutableMapOf<String, GenericSubscriberListener>()
        val provider = hypeTrainProviderOverPubSub(listeners)
        val events = provider.hypeTrainEventObserver.test()
        // Polls for up to 10 seconds. Each pass runs queued main-looper work and returns find's
        // first non-null result, or else sleeps 20 ms. On timeout, the error lists the events
        // emitted so far.
        fun <T : Any> await(find: () -> T?): T {
            val deadline = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                find()?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("nothing came within 10 s; events: ${events.values()}")
        }
        // onActive and bind come first, and only then does the test wait for the topic listener,
        // which appears once the provider has subscribed.
        provider.onActive()
        provider.bind(12)
        // Builds level and progress JSON; progress(n, value) puts the same number in value and
        // total, with a goal of 1000.
        val level = { n: Int -> """{"value":$n,"goal":1000,"rewards":[]}""" }
        val progress = { n: Int, value: Int -> """{"level":${level(n)},"value":$value,"goal":1000,"total":$value,"remaining_seconds":250}""" }
        val topic = await { listeners.values.singleOrNull() }

        // The start carries the train id, an expiry of 300,000 ms and an EASY config with two
        // levels; its progress is level 1 at 100.
        topic.eventTopicData("""{"type":"hype-train-start","data":{"id":"t1","channel_id":"12","updated_at":1,"started_at":1,
            "expires_at":300000,"ended_at":null,"ending_reason":null,"participations":{},"conductors":{},
            "config":{"channel_id":"12","is_enabled":true,"difficulty":"EASY","difficulty_settings":{"EASY":[${level(1)},${level(2)}]},
            "conductor_rewards":{},"notification_thresholds":{},"participation_conversion_rates":{},"callout_emote_id":null},
            "progress":${progress(1, 100)}}}""")
        await { events.values().firstOrNull() }
        // Lets the next update through. Without this call the progression would stay queued behind
        // the start, as the ending test below relies on.
        provider.prepareNextEvent()
        // A 500-bit cheer by Fan moves level 1 from 100 to 600.
        topic.eventTopicData("""{"type":"hype-train-progression","data":{"sequence_id":2,"user_id":"9","user_login":"fan",
            "user_display_name":"Fan","source":"BITS","action":"CHEER","quantity":500,"progress":${progress(1, 600)}}}""")
        await { events.values().getOrNull(1) }
        provider.prepareNextEvent()
        // The level-up carries no train id, so the id on the third event has to carry over from
        // the start. Its time_to_expire of 600000 becomes the expiry.
        topic.eventTopicData("""{"type":"hype-train-level-up","data":{"time_to_expire":600000,"progress":${progress(2, 0)}}}""")
        await { events.values().getOrNull(2) }

        // Each event carries the train as the banner draws it after that event.
        val ongoing = events.values().map { it as HypeTrainEvent.Ongoing }
        assertEquals(listOf(HypeTrainEventType.Start, HypeTrainEventType.Progress, HypeTrainEventType.LevelUp), ongoing.map { it.eventType })
        // Each pair is level then progress: 100 at the start, 600 after the cheer, then level 2
        // starting again at 0.
        assertEquals(listOf(1 to 100, 1 to 600, 2 to 0), ongoing.map { it.execution.progress.level.levelValue to it.execution.progress.progress })
        assertEquals("Fan", ongoing[1].execution.progress.participation?.userDisplayName)
        assertEquals(Date(600_000), ongoing[2].execution.expiresAt)
        assertEquals("t1", ongoing[2].execution.id)
    }

    /** Updates still queued behind the shown event all count when the train ends: the end shows the train as the last of them left it. */
    @Test
    fun aHypeTrainEndingWhileUpdatesWaitEndsWithEveryWaitingUpdateApplied() {
        val listeners = mutableMapOf<String, GenericSubscriberListener>()
        val provider = hypeTrainProviderOverPubSub(listeners)
        val events = provider.hypeTrainEventObserver.test()
        provider.onActive()
        provider.bind(12)
        val level = { n: Int -> """{"value":$n,"goal":1000,"rewards":[]}""" }
        val progress = { n: Int, value: Int -> """{"level":${level(n)},"value":$value,"goal":1000,"total":$value,"remaining_seconds":250}""" }
        awaitOnMain { listeners.isNotEmpty() }
        // The listener is read only after the provider has connected its topic.
        val topic = listeners.values.single()

        topic.eventTopicData("""{"type":"hype-train-start","data":{"id":"t1","channel_id":"12","updated_at":1,"started_at":1,
            "expires_at":300000,"ended_at":null,"ending_reason":null,"participations":{},"conductors":{},
            "config":{"channel_id":"12","is_enabled":true,"difficulty":"EASY","difficulty_settings":{"EASY":[${level(1)},${level(2)}]},
            "conductor_rewards":{},"notification_thresholds":{},"participation_conversion_rates":{},"callout_emote_id":null},
            "progress":${progress(1, 100)}}}""")
        awaitOnMain { events.values().isNotEmpty() }
        // The start is still on screen, so the level-up and the progression wait until the end arrives.
        topic.eventTopicData("""{"type":"hype-train-level-up","data":{"time_to_expire":600000,"progress":${progress(2, 0)}}}""")
        // A 300-bit progression on level 2, sent after the level-up; the end should show the train
        // as this update leaves it.
        topic.eventTopicData("""{"type":"hype-train-progression","data":{"sequence_id":3,"user_id":"9","user_login":"fan",
            "user_display_name":"Fan","source":"BITS","action":"CHEER","quantity":300,"progress":${progress(2, 300)}}}""")
        // The end arrives while both updates still wait, and prepareNextEvent is called only after
        // it.
        topic.eventTopicData("""{"type":"hype-train-end","data":{"ended_at":900000,"ending_reason":"COMPLETED"}}""")
        provider.prepareNextEvent()
        // Searches all emitted events for the Ended one, because other events may come before it.
        val ended = { events.values().map { it as HypeTrainEvent.Ongoing }.firstOrNull { it.eventType == HypeTrainEventType.Ended } }
        awaitOnMain({ "no end came; events: ${events.values()}" }) { ended() != null }
        val last = ended()!!.execution.progress

        // Level 2 at 300 and Fan's participation both come from the last progression, so the
        // level-up and the progression were both applied before the end was shown.
        assertEquals(2 to 300, last.level.levelValue to last.progress)
        assertEquals("Fan", last.participation?.userDisplayName)
    }

    /** A conductor reward for a source the app does not know leaves the known sources' rewards in place. */
    @Test
    fun aHypeTrainKeepsTheBitsConductorBadgeWhenTheConfigAlsoRewardsAnUnknownSource() {
        val listeners = mutableMapOf<String, GenericSubscriberListener>()
        val provider = hypeTrainProviderOverPubSub(listeners)
        val events = provider.hypeTrainEventObserver.test()
        provider.onActive()
        provider.bind(12)
        awaitOnMain { listeners.isNotEmpty() }
        val level = """{"value":1,"goal":1000,"rewards":[]}"""
        // Builds a one-badge reward list for a conductor source, reusing the badge id as its image
        // name.
        val badge = { id: String -> """[{"id":"$id","type":"BADGE","group_id":"g","token":null,"badge_id":"$id","image_url":"https://example.com/$id.png"}]""" }

        // The config rewards conductors from two sources, BITS and EXPLICIT_PURCHASE, each with
        // one current badge.
        listeners.values.single().eventTopicData("""{"type":"hype-train-start","data":{"id":"t1","channel_id":"12","updated_at":1,"started_at":1,
            "expires_at":300000,"ended_at":null,"ending_reason":null,"participations":{},"conductors":{},
            "config":{"channel_id":"12","is_enabled":true,"difficulty":"EASY","difficulty_settings":{"EASY":[$level]},
            "conductor_rewards":{"BITS":{"CURRENT":${badge("bits")}},"EXPLICIT_PURCHASE":{"CURRENT":${badge("purchase")}}},
            "notification_thresholds":{},"participation_conversion_rates":{},"callout_emote_id":null},
            "progress":{"level":$level,"value":100,"goal":1000,"total":100,"remaining_seconds":250}}}""")
        awaitOnMain { events.values().isNotEmpty() }

        val rewards = (events.values().first() as HypeTrainEvent.Ongoing).execution.config.conductorRewards
        // Only the BITS entry remains, with its badge id and image URL. The other source is
        // dropped, and the start event is still emitted.
        assertEquals(listOf(HypeTrainParticipationSource.BITS to listOf<HypeTrainReward>(HypeTrainReward.HypeTrainBadgeReward("bits", "https://example.com/bits.png"))),
            rewards.map { it.source to it.rewards })
    }

    /** A hype train event provider over pub-sub (no train at first, no experiment on); its topics' listeners are put in [listeners]. */
    private fun hypeTrainProviderOverPubSub(listeners: MutableMap<String, GenericSubscriberListener>): HypeTrainEventProvider {
        val context = RuntimeEnvironment.getApplication()
        val pubsub = object : IPubsubController {
            override fun connectGenericTopicListener(topicURI: String, userID: Int, genericSubscriberListener: GenericSubscriberListener) {
                listeners[topicURI] = genericSubscriberListener
            }
            override fun disconnectGenericTopicListener(topicURI: String) { listeners.remove(topicURI) }
        }
        // The Gson factory gets the chat adapter factories built around the hype train ones, so
        // hype train pub-sub messages can be parsed.
        val gson = GsonPubSubFactory(ChatPubSubTypeAdapterFactories(HypeTrainPubSubTypeAdaptorFactories()).getFactories())
        val noTrainYet = object : HypeTrainApi {
            // The API reports no current train, so the first train comes from pub-sub.
            override fun getHypeTrain(channelId: String, isChannelPage: Boolean) = Single.just<HypeTrainResponse>(HypeTrainResponse.None)
        }
        // A dynamic proxy implementing ExperimentHelper that answers every call with false.
        val noExperiment = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExperimentHelper::class.java)) { _, _, _ -> false } as ExperimentHelper
        val dataSource = HypeTrainDataSource(PubSubController(pubsub, TwitchAccountManager(context), gson), noTrainYet, noExperiment)
        return HypeTrainEventProvider(dataSource, HypeTrainPubSubParser(CoreDateUtil()), CoreDateUtil())
    }

    /** A second channel's poll is its own: when its request fails, the first channel's poll is not shown for it. */
    @Test
    fun aSecondChannelsFailedPollRequestDoesNotShowTheFirstChannelsPoll() {
        val polls = PollsApiImpl(gql.service(), PollModelParser())
        gql.answers["ViewablePollQuery"] = """{"user":{"viewablePoll":{"id":"p1","title":"Best map?","status":"ACTIVE","startedAt":"2024-01-02T03:04:05Z",
            "durationSeconds":60,"choices":[],"settings":{"bitsVotes":{"isEnabled":false,"cost":0},"communityPointsVotes":{"cost":100,"isEnabled":true}},
            "topBitsContributor":null,"topCommunityPointsContributor":null,"self":{"voter":null},"votes":{"total":0}}}}"""
        val first = polls.getPollModel("12").timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals("Best map?", (first as PollModelResponse.Success).pollModel.title)

        // Channel 34's answer cannot be read; its retries (after 2, 4 and 8 seconds) pass at once on this clock.
        gql.answers["ViewablePollQuery"] = "{"
        val clock = TestScheduler()
        // A TestScheduler becomes the computation scheduler, so retry delays wait on virtual time;
        // tearDown removes this hook.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val second = polls.getPollModel("34").test()
        // Each check moves the virtual clock forward one second until the request ends, so the
        // retry delays pass without real waiting.
        awaitOnMain { clock.advanceTimeBy(1, TimeUnit.SECONDS); second.isTerminated }
        // The failed request ends without any value, so channel 12's poll is not handed out for
        // channel 34.
        assertEquals(emptyList<PollModelResponse>(), second.values())
    }

    /** A custom reward that costs the viewer's whole balance can still be redeemed: its button takes the tap. */
    @Test
    fun aRewardCostingExactlyTheBalanceCanBeRedeemed() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), AppCompatR.style.Theme_AppCompat)
        val flow = CommunityPointsRewardFlowViewDelegate(
            context,
            LayoutInflater.from(context).inflate(PointsR.layout.community_points_error_screen, null, false),
            CommunityPointsUtil()
        )
        val events = flow.eventObserver().test()
        // The reward costs 500, the same as the first ChannelSettings value below, so cost and
        // balance are equal.
        val reward = CommunityPointsReward.Custom("r1", CommunityPointsRewardType.CUSTOM_REWARD, "#00C8AF", 500, true, "Hydrate",
            true, false, false, false, "Drink some water", "https://example.com/r1.png", null)
        val state = CommunityPointsRewardFlowViewDelegate.State.CustomRedeemPrompt(
            RewardFlowCustomModel("12", "somechannel", reward, "t1"),
            ChannelSettings(500, false, Icon.UserGeneratedIcon("https://example.com/points.png"), "Points")
        )

        flow.render(state)
        // The tap goes to the button's container. The assertions then check that the button inside
        // is enabled and that the tap emits ConfirmButtonPressed with the rendered state.
        flow.contentView.findViewById<View>(PointsR.id.confirm_button_container).performClick()

        assertTrue(flow.contentView.findViewById<View>(PointsR.id.confirm_button).isEnabled)
        events.assertValue(CommunityPointsRewardFlowViewDelegate.Event.ConfirmButtonPressed(state))
    }

    /** Once a chosen sub emote is unlocked, the reward screen's title says so. */
    @Test
    fun aChosenSubEmoteUnlockShowsTheSuccessTitle() {
        val context = RuntimeEnvironment.getApplication()
        // The unlock reward costs 1000 against the 5000 in the channel settings, and emoteId "25"
        // gives the chosen emote.
        val reward = CommunityPointsReward.Automatic(CommunityPointsRewardType.CHOSEN_SUB_EMOTE_UNLOCK, "#00C8AF", 1000, true, "https://example.com/e.png")
        val settings = ChannelSettings(5000, false, Icon.UserGeneratedIcon("https://example.com/points.png"), "Points")
        val success = SelectionInterstitial.UnlockEmoteSuccess(RewardFlowEmoteModel("12", "somechannel", reward, "t1", emoteId = "25"), settings)

        // The title comes from the reward together with the success interstitial, and here it
        // resolves to the reward_redemption_success string.
        assertEquals(context.getString(StringsR.string.reward_redemption_success), reward.getRewardTitle(context, success))
    }
}
