package tv.twitch.android.shared.community

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.core.pubsub.GsonPubSubFactory
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.VoteInPollError
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.communitypoints.ClaimCommunityPointsStatus
import tv.twitch.android.models.communitypoints.PointGainMultiplier
import tv.twitch.android.models.communitypoints.PointGainMultiplierReason
import tv.twitch.android.models.leaderboard.ChannelLeaderboard
import tv.twitch.android.models.leaderboard.ChannelLeaderboardRank
import tv.twitch.android.models.leaderboard.ChannelLeaderboardUser
import tv.twitch.android.models.leaderboard.ChannelLeaderboards
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.models.leaderboard.badge.LeaderboardBadgeSet
import tv.twitch.android.models.leaderboard.badge.LeaderboardPodiumBadges
import tv.twitch.android.models.VoteInPollsResponse
import tv.twitch.android.network.graphql.LocalGraphQl
import tv.twitch.android.sdk.GenericSubscriberListener
import tv.twitch.android.sdk.IPubsubController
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
import tv.twitch.android.shared.community.points.pub.models.UserPrediction
import tv.twitch.android.shared.community.points.pub.models.UserPredictionErrorCode
import tv.twitch.android.shared.community.points.pub.models.UserPredictionResult
import tv.twitch.android.shared.leaderboards.LeaderboardsViewModelMapper
import tv.twitch.android.shared.polls.pub.PollModelResponse
import tv.twitch.android.shared.polls.pub.PollState
import tv.twitch.android.util.CoreDateUtil

/** Polls, predictions, channel points, hype trains, raids, leaderboards and celebrations as the app runs them. */
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theChannelsActivePollIsShownAndAVoteOnAnEndedPollIsRefused() {
        val polls = PollsApiImpl(LocalGraphQl.service(server), PollModelParser())
        LocalGraphQl.answer(server, mapOf("ViewablePollQuery" to listOf("""{"user":{"viewablePoll":{"id":"p1","title":"Best map?","status":"ACTIVE",
            "startedAt":"2024-01-02T03:04:05Z","durationSeconds":60,
            "choices":[{"id":"c1","title":"Dust","votes":{"total":3},"tokens":{"bits":0}},{"id":"c2","title":"Inferno","votes":{"total":1},"tokens":{"bits":0}}],
            "settings":{"bitsVotes":{"isEnabled":false,"cost":0},"communityPointsVotes":{"cost":100,"isEnabled":true}},
            "topBitsContributor":null,"topCommunityPointsContributor":null,"self":{"voter":null},"votes":{"total":4}}}}"""),
            "PollsVoteMutation" to listOf("""{"voteInPoll":{"error":{"code":"POLL_NOT_ACTIVE"}}}""")))

        val poll = (polls.getPollModel("12").timeout(10, TimeUnit.SECONDS).blockingGet() as PollModelResponse.Success).pollModel
        assertEquals(PollState.Active, poll.state)
        assertEquals(listOf("Dust" to 3, "Inferno" to 1), poll.choices.map { it.title to it.votes.total })
        assertEquals(60_000L, poll.durationMS)
        assertTrue(server.takeRequest().body.readUtf8().contains("\"channelId\":\"12\""))

        val vote = polls.voteInPoll("c1", "p1", "3", "v1", null, 100).timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(VoteInPollsResponse.Error(VoteInPollError.NO_POLL), vote)
        assertTrue(server.takeRequest().body.readUtf8().contains("\"channelPoints\":100"))
    }

    @Test
    fun claimingTheChannelPointsBonusGivesTheEarnedPointsAndTheSubscriberMultiplier() {
        val api = CommunityPointsApiImpl(LocalGraphQl.service(server), CommunityPointsParser(CoreDateUtil()), PredictionParser(CoreDateUtil()))
        LocalGraphQl.answer(server, mapOf("ClaimCommunityPointsMutation" to listOf(
            """{"claimCommunityPoints":{"claim":{"id":"claim-1","multipliers":[{"factor":0.2,"reasonCode":"SUB_T1"}],"pointsEarnedTotal":60,"pointsEarnedBaseline":50},"error":null}}"""
        )))

        val (claim, status) = api.claimCommunityPoints(ChannelModel(id = 12, name = "somechannel"), "claim-1").timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals(ClaimCommunityPointsStatus.SUCCESS, status)
        assertEquals(60 to 50, claim.pointsEarnedSession to claim.pointsEarnedSinceLastClaim)
        assertEquals(listOf(PointGainMultiplier(0.2, PointGainMultiplierReason.SUB_T1)), claim.multipliers)
        val request = server.takeRequest().body.readUtf8()
        assertTrue(request, request.contains("\"channelID\":\"12\"") && request.contains("\"claimID\":\"claim-1\""))
    }

    @Test
    fun aPredictionIsPlacedWithItsPointsAndARefusalSaysWhy() {
        val api = CommunityPointsApiImpl(LocalGraphQl.service(server), CommunityPointsParser(CoreDateUtil()), PredictionParser(CoreDateUtil()))
        LocalGraphQl.answer(server, mapOf("MakeCommunityPointsPredictionMutation" to listOf(
            """{"makePrediction":{"error":{"code":"NOT_ENOUGH_POINTS"},"prediction":null}}"""
        )))

        val result = api.makePrediction(UserPrediction("e1", "o2", 250)).timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals(UserPredictionResult.Error(UserPredictionErrorCode.NOT_ENOUGH_POINTS), result)
        val request = server.takeRequest().body.readUtf8()
        assertTrue(request, listOf("\"eventID\":\"e1\"", "\"outcomeID\":\"o2\"", "\"points\":250", "\"transactionID\":\"").all { it in request })
    }

    @Test
    fun aCelebrationFromPubSubGetsTheFireworksOfItsIntensity() {
        val context = RuntimeEnvironment.getApplication()
        val listeners = mutableMapOf<String, GenericSubscriberListener>()
        val pubsub = object : IPubsubController {
            override fun connectGenericTopicListener(topicURI: String, userID: Int, genericSubscriberListener: GenericSubscriberListener) {
                listeners[topicURI] = genericSubscriberListener
            }
            override fun disconnectGenericTopicListener(topicURI: String) { listeners.remove(topicURI) }
        }
        val controller = PubSubController(pubsub, TwitchAccountManager(context), GsonPubSubFactory(CelebrationsTypeAdapterFactories().getFactories()))
        val provider = PubSubCelebrationsProvider(controller)
        val events = provider.celebrationsObserver().test()
        provider.bind(12)

        listeners.values.single().eventTopicData("""{"type":"celebration-initiated","data":{"celebration":{
            "celebration_id":"c1","enabled":true,"event_type":"BITS_CHEER","event_threshold":100,"effect":"FIREWORKS",
            "area":"EVERYWHERE","intensity":30,"duration_milliseconds":3000},"benefactor_name":"Fan","event_amount":500,
            "emotes":[],"primary_color_hex":null}}""")

        val event = events.values().single()
        assertEquals("Fan", event.container.benefactorName)
        val configs = CelebrationConfigManager(context, CelebrationIntensityParser())
        // Intensity 30 of 0-100 is the third of the seven levels.
        assertEquals(configs.getConfigForFirework(CelebrationIntensity.Cool, 3000), configs.getConfig(event))
        assertTrue(configs.getConfig(event).sizePx > 0)
    }

    @Test
    fun theCheerLeaderboardListsItsRanksWithTheirBadgesAndMarksTheViewer() {
        val account = TwitchAccountManager(RuntimeEnvironment.getApplication()).apply { userId = 7 }
        val ranks = listOf(
            ChannelLeaderboardRank(1, 25_000, ChannelLeaderboardUser("9", "Whale")),
            ChannelLeaderboardRank(2, 500, ChannelLeaderboardUser("7", "Viewer"))
        )
        val badges = LeaderboardPodiumBadges(null, null, null)
        val badgeSet = LeaderboardBadgeSet(badges, badges, emptyMap(), mapOf(1L..999L to "small.png", 1000L..99_999L to "big.png"))

        val rows = LeaderboardsViewModelMapper(account, NumberFormat.getInstance(Locale.US)).channelLeaderboardsToViewModels(
            LeaderboardType.CHEER, ChannelLeaderboards(ChannelLeaderboard("b", ranks, null), null), badgeSet
        )

        assertEquals(listOf("big.png", "small.png"), rows.map { it.quantityIconUrl })
        assertEquals(listOf("25,000", "500"), rows.map { it.quantity })
        assertEquals(listOf(false, true), rows.map { it.isCurrentUser })
    }
}
