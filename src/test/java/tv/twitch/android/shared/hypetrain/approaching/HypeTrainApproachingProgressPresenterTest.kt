/*
 * Feeds approaching hype-train models to the progress presenter and watches its events for the
 * countdown-expired event. Each model maps contribution positions, counting from 1, to expiry
 * dates set relative to the current time.
 */
package tv.twitch.android.shared.hypetrain.approaching

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApproaching
import tv.twitch.android.util.DateProvider

/**
 * An approaching hype train whose last contribution has already expired is reported as expired
 * at once; one still running is not.
 */
class HypeTrainApproachingProgressPresenterTest {

    /**
     * Expiries are keyed 1, 2 and so on in argument order, so the last date is the last
     * contribution's expiry. The other arguments are fixed.
     */
    private fun approaching(vararg expiries: Date) = HypeTrainApproaching(
        "approaching", 3, false, "9147FF",
        expiries.withIndex().associate { (i, date) -> i + 1 to date }, emptyList(), emptyList()
    )

    @Test
    fun expiredWindowIsReportedOnlyWhenItsLastContributionHasExpired() {
        val presenter = HypeTrainApproachingProgressPresenter(EventDispatcher(), DateProvider())
        val events = presenter.eventObserver.test()
        // Offsets of a minute and a second keep both cases clear of the current instant.
        val now = System.currentTimeMillis()

        // The last expiry is a minute ahead, so no event is expected.
        presenter.updateApproaching(approaching(Date(now - 60_000), Date(now + 60_000)))
        assertEquals(0, events.valueCount())

        // Both expiries are in the past, so the event is expected at once, with no timer to wait
        // on.
        presenter.updateApproaching(approaching(Date(now - 60_000), Date(now - 1_000)))
        events.assertValue(HypeTrainApproachingProgressPresenter.CountdownEvent.CountdownExpired)
    }
}
