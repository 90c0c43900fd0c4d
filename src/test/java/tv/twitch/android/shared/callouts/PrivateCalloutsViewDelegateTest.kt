/*
 * Renders a PrivateCalloutsViewDelegate in two states and reads its inflated views by id. In the
 * Visible state the layout shows the UI model's title and no progress bar, and a click on the
 * call-to-action emits ClaimMoment with the callout. In the Empty state the layout is hidden.
 * Events are collected by a test observer subscribed before the first render.
 */
package tv.twitch.android.shared.callouts

import android.view.View
import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonModel

@RunWith(RobolectricTestRunner::class)
class PrivateCalloutsViewDelegateTest {

    @Test
    fun aVisibleMomentCalloutShowsItsTextAndClaimButtonAndEmptyHidesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The delegate's layout uses AppCompat attributes, so the theme is set before the delegate
        // inflates it.
        activity.setTheme(AppCompatR.style.Theme_AppCompat)
        val viewDelegate = PrivateCalloutsViewDelegate(activity, null, PrivateCalloutsAnimation())
        val events = viewDelegate.eventObserver().test()
        // Only the id, body and type are filled in; the type is the COMMUNITY_MOMENT value.
        val callout = PrivateCalloutsCommonModel("m1", "", "body", "", null, PrivateCalloutsType.COMMUNITY_MOMENT.value)
        // The countdown is disabled, which goes with the progress bar staying gone below.
        val uiModel = PrivateCalloutUiModel(
            icon = PrivateCalloutIconUiModel.UrlIconUiModel(imageUrl = ""),
            title = StringResource.fromString("A moment happened"),
            ctaButtonText = StringResource.fromString("Claim"),
            ctaButtonActionType = PrivateCalloutsActionType.CLAIM_MOMENT,
            isCountdownEnabled = false
        )
        // Looks views up in the delegate's content view each time, so the lookups see the state of
        // the latest render.
        fun view(id: Int) = viewDelegate.contentView.findViewById<View>(id)

        viewDelegate.render(PrivateCalloutsPresenter.State.Visible(null, uiModel, callout, 0L))
        assertEquals(View.VISIBLE, view(R.id.callout_layout).visibility)
        assertEquals("A moment happened", (view(R.id.title_text) as TextView).text.toString())
        assertEquals(View.GONE, view(R.id.pc_progress_bar).visibility)
        // The action type CLAIM_MOMENT makes the click emit ClaimMoment carrying the same callout
        // object that was rendered.
        view(R.id.cta_button).performClick()
        events.assertValue(PrivateCalloutsViewDelegate.ViewEvent.ClaimMoment(callout))

        // The Empty state hides the whole callout layout, not just its contents.
        viewDelegate.render(PrivateCalloutsPresenter.State.Empty(null))
        assertEquals(View.GONE, view(R.id.callout_layout).visibility)
    }
}
