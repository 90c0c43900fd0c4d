/*
 * Renders a displayed leaderboards-pager state into a real view delegate and checks the contribute
 * button for the selected page. CHEER is selected while the channel can gift subs but not buy
 * bits. The button therefore shows the cheer text but is disabled. A click still emits a
 * contribution event carrying the type and the button text.
 */
package tv.twitch.android.shared.leaderboards.pager

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.shared.leaderboards.R
import tv.twitch.android.shared.leaderboards.repository.eligibility.ChannelPurchaseEligibility

@RunWith(RobolectricTestRunner::class)
class LeaderboardsPagerViewDelegateTest {

    @Test
    fun selectedPageSetsTheContributionButtonAndAnIneligibleTypeDisablesIt() {
        // The Material Components theme lets the layout's Material views inflate.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), MaterialR.style.Theme_MaterialComponents)
        val viewDelegate = LeaderboardsPagerViewDelegate(context)
        // Subscribing before render captures the click event.
        val events = viewDelegate.eventObserver().test()

        viewDelegate.render(
            LeaderboardsPagerPresenter.State.Displayed(
                LeaderboardType.CHEER,
                listOf(LeaderboardType.SUB_GIFT, LeaderboardType.CHEER),
                ChannelPurchaseEligibility(canGiftSubs = true, canPurchaseBits = false)
            )
        )

        val button = viewDelegate.contentView.findViewById<Button>(R.id.contribute_cta_button)
        assertEquals(View.VISIBLE, button.visibility)
        val cheerText = context.getString(StringsR.string.leaderboard_send_a_cheer)
        assertEquals(cheerText, button.text.toString())
        // canPurchaseBits = false disables the button for the cheer page.
        assertFalse(button.isEnabled)
        // performClick calls the click listener even on a disabled view, so this checks the
        // event's content, not whether a user could tap.
        button.performClick()
        // single() fails unless exactly one event was emitted.
        val click = events.values().single() as LeaderboardsPagerViewDelegate.Event.MakeContributionClicked
        assertEquals(LeaderboardType.CHEER, click.type)
        assertEquals(cheerText, click.buttonText.getString(context))
    }
}
