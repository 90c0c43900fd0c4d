/*
 * Shows one prediction as a RecyclerView row: its title, total pooled points with a points icon, a
 * status subtitle or live countdown, a progress display of how points split between outcomes, and
 * a click that dispatches PredictionClicked. Exactly two outcomes use a pair of tinted left and
 * right ProgressBars, and any other count uses a MultiSegmentProgressBar weighted by each
 * outcome's points. Each view holder owns a CountdownTextPresenter. The presenter is attached once
 * when the holder is created and turned on and off as the row enters and leaves the window. The
 * item reuses one Calendar across binds to compute the countdown deadline.
 */
package tv.twitch.android.shared.community.points.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import javax.inject.Provider
import kotlin.math.roundToInt
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.communitypoints.CommunityPointsModel
import tv.twitch.android.shared.community.points.R as PointsR
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionOutcome
import tv.twitch.android.shared.community.points.pub.models.PredictionStatus
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.util.PredictionUtil
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardsViewDelegate
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.progress.MultiSegmentProgressBar
import tv.twitch.android.shared.ui.elements.span.MediaSpan
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.shared.ui.menus.message.CountdownTextPresenter
import tv.twitch.android.shared.ui.menus.message.CountdownTextViewDelegate
import tv.twitch.android.util.CalendarProvider
import tv.twitch.android.util.NumberFormatUtil

class PredictionEventItem(
    context: Context,
    model: PredictionEvent,
    private val eventDispatcher: EventDispatcher<CommunityPointsRewardsViewDelegate.ViewEvent>,
    private val countdownProvider: Provider<CountdownTextPresenter>,
    private val calendarProvider: CalendarProvider,
    private val communityPointsModel: CommunityPointsModel,
    private val predictionUtil: PredictionUtil,
    private val communityPointsUtil: CommunityPointsUtil
) : ModelRecyclerAdapterItem<PredictionEvent>(context, model) {

    /**
     * Shared by every bind of this item. setTitleSubText overwrites its time before adding the
     * window, so no earlier deadline carries over.
     */
    private val calendarInstance: Calendar = calendarProvider.getCalendarInstance()
    private val annotationSpanHelper: AnnotationSpanHelper = AnnotationSpanHelper(context)

    /**
     * Created through newViewHolderGenerator. Each holder draws its own presenter from the
     * Provider, so countdowns in different rows do not share state.
     */
    class PredictionItemViewHolder(itemView: View, countdownProvider: Provider<CountdownTextPresenter>, context: Context) : AbstractTwitchRecyclerViewHolder(itemView) {

        val container: ViewGroup = itemView.findViewById(PointsR.id.prediction_event_item_container)
        val titleText: TextView = itemView.findViewById(PointsR.id.prediction_title)
        val totalPointsText: TextView = itemView.findViewById(PointsR.id.total_pooled_points)
        val rightProgress: ProgressBar = itemView.findViewById(PointsR.id.prediction_progress_right_indicator)
        val leftProgress: ProgressBar = itemView.findViewById(PointsR.id.prediction_progress_left_indicator)
        val multiProgress: MultiSegmentProgressBar = itemView.findViewById(PointsR.id.prediction_multi_bar)
        val subtitleText: TextView = itemView.findViewById(PointsR.id.prediction_sub_text)
        val pointsTotalSubtext: TextView = itemView.findViewById(PointsR.id.pool_text)
        private val countdownText: TextView = itemView.findViewById(PointsR.id.countdown_text)
        val countdownPresenter: CountdownTextPresenter = countdownProvider.get()

        init {
            // Attaching here, rather than in bind, ties the presenter to the countdown TextView
            // once for the holder's life, and later binds only update or hide it.
            countdownPresenter.attach(
                CountdownTextViewDelegate(
                    context,
                    countdownText,
                    CountdownTextViewDelegate.CountdownTextViewModel(
                        R.string.prediction_countdown,
                        0,
                        4
                    )
                )
            )
        }

        // The countdown only runs while the row is on screen: attaching activates the presenter
        // and detaching deactivates it.
        override fun onViewAttachedToWindow() {
            countdownPresenter.onActive()
        }

        override fun onViewDetachedFromWindow() {
            countdownPresenter.onInactive()
        }
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // A holder of any other type is ignored, and nothing is bound.
        val holder = viewHolder as? PredictionItemViewHolder
        if (holder != null) {
            setTitleSubText(holder)
            setPoolSubText(holder)

            holder.titleText.text = model.title
            // The icon is tinted with the message_input_button_off color and passed as the
            // "points-image" argument of the annotated points string built below.
            val imageSpanArg = communityPointsUtil.getCommunityPointsIconSpanArg(
                communityPointsModel.imageUrl,
                ContextCompat.getColor(context, tv.twitch.android.core.resources.R.color.message_input_button_off),
                type = MediaSpan.Type.Reward
            )

            // The same total feeds the label and the two-bar progress, where a total of 0 switches
            // the bars to the fixed fallback.
            val totalPoints = predictionUtil.getPredictionEventTotalPoints(model)
            holder.totalPointsText.let {
                val spanned = annotationSpanHelper.createAnnotatedSpannable(
                    R.string.prediction_points_spent,
                    mapOf("points-image" to imageSpanArg),
                    NumberFormatUtil.format(totalPoints)
                )
                // Image loading is started on the spanned text before it is set on the TextView.
                GlideHelper.loadImagesFromSpanned(context, spanned, holder.totalPointsText)
                it.text = spanned
            }

            // Exactly two outcomes put the first on the left bar and the last on the right. Any
            // other count, including 0, 1 or 3+, goes to the multi-segment bar. Both branches set
            // every visibility because a recycled holder may still show the other layout.
            if (model.outcomes.size == 2) {
                val leftOutcome = model.outcomes.first()
                val rightOutcome = model.outcomes.last()
                holder.multiProgress.visibility = View.GONE
                holder.rightProgress.visibility = View.VISIBLE
                holder.leftProgress.visibility = View.VISIBLE
                setProgressBar(holder.rightProgress, rightOutcome, totalPoints)
                setProgressBar(holder.leftProgress, leftOutcome,totalPoints)
            } else {
                holder.rightProgress.visibility = View.GONE
                holder.leftProgress.visibility = View.GONE
                holder.multiProgress.visibility = View.VISIBLE
                // Weights are raw point totals in outcome order. For example [300, 100, 100] gives
                // the first segment three times the width of each of the others.
                holder.multiProgress.setWeights(getPointsArray(model.outcomes))
            }

            // The listener is replaced on every bind so a click reports the event this holder
            // currently shows, not one from an earlier bind.
            holder.container.setOnClickListener {
                eventDispatcher.pushEvent(CommunityPointsRewardsViewDelegate.ViewEvent.PredictionClicked(model))
            }
        }
    }

    private fun setProgressBar(bar: ProgressBar, outcome: PredictionOutcome, totalPoints: Int) {
        bar.progressTintList = ContextCompat.getColorStateList(context, outcome.color.colorResId)
        // With no points spent yet, the bar is drawn as an even split
        bar.progress = if (totalPoints > 0) predictionUtil.getPredictionOutcomePercentage(model, outcome).roundToInt() - 1 else 49
    }

    private fun getPointsArray(list: List<PredictionOutcome>): IntArray {
        // Integer point totals keep the list's order so segments line up with the outcomes.
        return list.map { it.totalPoints }.toIntArray()
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view -> PredictionItemViewHolder(view, countdownProvider, context) }
    }

    override fun getViewHolderResId(): Int {
        return PointsR.layout.prediction_event_item
    }

    /**
     * Only ACTIVE hides the subtitle and shows the countdown. Every other status, including any
     * reaching the empty else branch, keeps the subtitle visible.
     */
    private fun setTitleSubText(holder: PredictionItemViewHolder) {
        holder.subtitleText.visibilityForBoolean(model.status != PredictionStatus.ACTIVE)
        when (model.status) {
            // Both pending states are shown the same as LOCKED, and the countdown is hidden.
            PredictionStatus.RESOLVE_PENDING,
            PredictionStatus.CANCEL_PENDING,
            PredictionStatus.LOCKED -> {
                holder.countdownPresenter.hide()
                holder.subtitleText.text = context.getString(R.string.prediction_item_locked)
            }
            // A canceled prediction shows the same resolved label as a resolved one.
            PredictionStatus.RESOLVED, PredictionStatus.CANCELED -> {
                holder.countdownPresenter.hide()
                holder.subtitleText.text = context.getString(R.string.prediction_item_resolved)
            }
            PredictionStatus.ACTIVE -> {
                // The deadline is createdAt plus predictionWindowSeconds. For example, with a
                // 300-second window the countdown targets five minutes after creation.
                calendarInstance.time = model.createdAt
                calendarInstance.add(Calendar.SECOND, model.predictionWindowSeconds)
                holder.countdownPresenter.updateCountdown(calendarInstance)
                holder.countdownPresenter.show()
            }
            else -> {
            }
        }
    }

    private fun setPoolSubText(holder: PredictionItemViewHolder) {
        // Only RESOLVED switches the pool label to the distribution text. CANCELED and every other
        // status keep the plain pool label.
        holder.pointsTotalSubtext.text = when(model.status) {
            PredictionStatus.RESOLVED ->
                context.getString(R.string.prediction_item_resolved_distribution)
            else ->
                context.getString(R.string.prediction_pool)
        }
    }
}
