/*
 * Derives prediction payout figures and badge URLs from one prediction event with three outcomes,
 * and separately checks how point-gain multipliers combine. A fake badges API supplies a single
 * global badge. The badge provider loads that badge before the prediction utility is built on top
 * of it. Every total, percentage and ratio below is computed over the points of all three outcomes
 * together.
 */
package tv.twitch.android.shared.community.points.util

import io.reactivex.Single
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.models.communitypoints.PointGainMultiplier
import tv.twitch.android.models.communitypoints.PointGainMultiplierReason
import tv.twitch.android.shared.api.pub.BadgeKey
import tv.twitch.android.shared.api.pub.IChatBadgesApi
import tv.twitch.android.shared.badges.ChatBadgeProvider
import tv.twitch.android.shared.community.points.pub.models.Badge
import tv.twitch.android.shared.community.points.pub.models.PredictionColor
import tv.twitch.android.shared.community.points.pub.models.PredictionCreator
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionOutcome
import tv.twitch.android.shared.community.points.pub.models.PredictionStatus

@RunWith(RobolectricTestRunner::class)
class PredictionUtilTest {

    /**
     * Channel badges come back empty, so the only URL the provider can resolve is the global
     * "predictions"/"blue-1" badge, which every outcome built by outcome() carries.
     */
    private val badgesApi = object : IChatBadgesApi {
        override fun getChannelBadges(channelID: String): Single<Map<BadgeKey, String>> = Single.just(emptyMap())
        override fun getGlobalBadges(): Single<Map<BadgeKey, String>> =
            Single.just(mapOf(BadgeKey("predictions", "blue-1") to "https://badge/blue-1"))
    }

    /**
     * Only the id and the points differ between outcomes; the color, the count argument 1, the
     * empty list and the badge are the same for each.
     */
    private fun outcome(id: String, points: Int) =
        PredictionOutcome(PredictionColor.BLUE, id, id, points, 1, emptyList(), Badge("predictions", "blue-1"))

    @Test
    fun sharesReturnsBadgesAndMultiplier() {
        // blockingAwait holds the test until the global badges are fetched, so the badge lookups
        // below run against a loaded provider.
        val badges = ChatBadgeProvider(badgesApi).also { it.fetchGlobalBadges().blockingAwait() }
        val pointsUtil = CommunityPointsUtil()
        val util = PredictionUtil(RuntimeEnvironment.getApplication(), pointsUtil, badges)
        val yes = outcome("yes", 750)
        val no = outcome("no", 250)
        val empty = outcome("maybe", 0)
        val event = PredictionEvent(
            "1", Date(), PredictionCreator("streamer", "1"),
            null, null, "e", listOf(yes, no, empty), 60, PredictionStatus.ACTIVE, "title", null
        )

        // The total is 750 + 250 + 0 = 1000 points.
        assertEquals(1000, util.getPredictionEventTotalPoints(event))
        // 750 of 1000 points is 75 percent, compared within 0.001.
        assertEquals(75.0, util.getPredictionOutcomePercentage(event, yes), 0.001)
        // The outcome "no" holds 250 of the 1000 points, so its return is 1000 / 250 = 4, written
        // as "1:4".
        assertEquals("1:4", util.generateReturnRatioString(event, no))
        // An outcome with zero points is expected to give "1:1" rather than a division by zero.
        assertEquals("1:1", util.generateReturnRatioString(event, empty))
        assertEquals("https://badge/blue-1", util.getPredictionBadgeUrl(yes.badge, 1))
        // A null badge gives a null URL.
        assertNull(util.getPredictionBadgeUrl(null, 1))
        // The two multipliers are expected to add onto a base of 1: 1 + 0.2 + 0.5 = 1.7, compared
        // with zero tolerance; both use the enum's first reason.
        assertEquals(
            1.7,
            pointsUtil.calculateMultiplier(
                listOf(PointGainMultiplier(0.2, PointGainMultiplierReason.values().first()), PointGainMultiplier(0.5, PointGainMultiplierReason.values().first()))
            ),
            0.0
        )
    }
}
