/*
 * Shows one multi-option prediction as a title, a subtitle, a closing-time countdown and a pager
 * of outcome pages. The pager's adapter is set from outside through `adapter`. Each render fills
 * the texts once details are loaded and then may move the pager to a requested page. The class
 * builds the countdown delegate but never updates it.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R as StringR
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.ui.menus.message.CountdownTextViewDelegate

/**
 * Details of one multi-option prediction: a pager with one page per outcome (the pages come from
 * MultiOptionPredictionDetailsAdapterBinder), opened at the page the list screen asked for.
 */
class MultiOptionPredictionDetailsViewDelegate(
    context: Context
) : RxViewDelegate<MultiOptionPredictionDetailsViewDelegate.IndexedState, ViewDelegateEvent>(
    context,
    LayoutInflater.from(context).inflate(R.layout.prediction_option_detail_pager, null, false)
) {
    private val title = findView<TextView>(R.id.prediction_event_title)
    private val subtitle = findView<TextView>(R.id.prediction_event_subtitle)
    private val pager = findView<ViewPager2>(R.id.option_details_pager)

    /**
     * Built once from the layout's countdown view and the closing-time string; it is public so the
     * owner can drive it, since render leaves it alone.
     */
    val countdownTextViewDelegate = CountdownTextViewDelegate(
        context,
        findView(R.id.prediction_event_countdown),
        CountdownTextViewDelegate.CountdownTextViewModel(StringR.string.prediction_submission_closing_time)
    )

    /**
     * This only forwards to the pager, so the pager never holds a separate copy of the adapter;
     * setting null removes all pages.
     */
    var adapter: RecyclerView.Adapter<*>?
        get() = pager.adapter
        set(value) {
            pager.adapter = value
        }

    override fun render(state: IndexedState) {
        when (val viewState = state.viewState) {
            // Loading changes nothing, so any title and subtitle rendered earlier stay on screen.
            PredictionViewDelegateState.Loading -> Unit
            is PredictionViewDelegateState.DetailsLoaded -> {
                title.text = viewState.predictionDetails.title
                subtitle.text = viewState.predictionDetails.subtitle
            }
        }
        // Null keeps the page the user is on.
        state.initialPage?.let { pager.setCurrentItem(it, false) }
    }

    /**
     * The page index travels with the view state; for example, initialPage 2 jumps straight to the
     * third outcome page without animation.
     */
    data class IndexedState(
        val initialPage: Int?,
        val viewState: PredictionViewDelegateState
    ) : ViewDelegateState
}
