/*
 * Builds a resolved prediction with three outcomes and checks the details model the factory makes
 * from it: outcome order, the winner's index, each outcome's share of the points and its color.
 * The factory gets a real PredictionUtil whose badge provider reads from a fake API that returns
 * no badges.
 */
package tv.twitch.android.shared.community.points.ui

import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.core.strings.DateUtilWrapper
import tv.twitch.android.shared.api.pub.BadgeKey
import tv.twitch.android.shared.api.pub.IChatBadgesApi
import tv.twitch.android.shared.badges.ChatBadgeProvider
import tv.twitch.android.shared.community.points.presenters.PredictionState
import tv.twitch.android.shared.community.points.pub.models.PredictionColor
import tv.twitch.android.shared.community.points.pub.models.PredictionCreator
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionOutcome
import tv.twitch.android.shared.community.points.pub.models.PredictionStatus
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.util.PredictionUtil
import tv.twitch.android.util.NumberFormatUtil

@RunWith(RobolectricTestRunner::class)
class PredictionDetailsUIModelFactoryTest {

    /**
     * A badge API that answers both calls with empty maps.
     */
    private val badgesApi = object : IChatBadgesApi {
        override fun getChannelBadges(channelID: String): Single<Map<BadgeKey, String>> = Single.just(emptyMap())
        override fun getGlobalBadges(): Single<Map<BadgeKey, String>> = Single.just(emptyMap())
    }

    @Test
    fun resolvedEventKeepsOutcomeOrderAndPointsAtTheWinner() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val factory = PredictionDetailsUIModelFactory(
            activity,
            NumberFormatUtil,
            PredictionUtil(activity, CommunityPointsUtil(), ChatBadgeProvider(badgesApi)),
            DateUtilWrapper(activity)
        )
        // The points 600, 300 and 100 add up to 1000, so the first outcome holds 60 percent; each
        // title is its id in upper case.
        val outcomes = listOf("a" to 600, "b" to 300, "c" to 100).map { (id, points) ->
            PredictionOutcome(PredictionColor.PINK, id, id.uppercase(), points, 2, emptyList(), null)
        }
        // The event has status RESOLVED, and its last argument, "c", is the id of the outcome
        // expected as the winner.
        val event = PredictionEvent(
            "1", Date(), PredictionCreator("streamer", "1"), null, null, "e", outcomes, 60,
            PredictionStatus.RESOLVED, "Who wins?", "c"
        )

        val model = factory.createPredictionDetailsUIModel(event, PredictionState.PredictionStatusState.RESOLVED)

        // The winner "c" has the fewest points yet sits at index 2, so outcomes keep their given
        // order and are not sorted by points.
        assertEquals(2, model.winningOutcomeIndex)
        assertEquals(listOf("A", "B", "C"), model.outcomeDetailsList.map { it.title })
        assertEquals(60, model.outcomeDetailsList[0].percentage)
        // An outcome's color is the resource of its PredictionColor.
        assertEquals(PredictionColor.PINK.colorResId, model.outcomeDetailsList[2].color)
        // Resolved without endedAt: no subtitle, and no detail lines.
        assertNull(model.subtitle)
        assertNull(model.detailText)
    }
}
