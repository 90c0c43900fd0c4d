/*
 * Renders one goal as a recycler row with its title, an icon on a rounded coloured background, the
 * percent of points contributed with a progress bar, and either a live countdown or a resolved
 * label. Each view holder gets its own countdown presenter from the injected provider and attaches
 * a view delegate whose formatter turns remaining seconds into text. The presenter is marked
 * active only while the row is attached to the window. Binding computes the progress, fills the
 * views, switches between countdown and ended text based on the goal status, and sets a click
 * listener that pushes a GoalClicked event carrying the goal to the shared dispatcher.
 */
package tv.twitch.android.shared.community.points.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar
import java.util.Date

import javax.inject.Provider

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R.dimen
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.models.communitychallenges.submodel.GoalState
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardsViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.menus.message.CountdownTextPresenter
import tv.twitch.android.shared.ui.menus.message.CountdownTextViewDelegate
import tv.twitch.android.util.CalendarProvider

class GoalItem(
    context: Context,
    model: Goal,
    private val eventDispatcher: EventDispatcher<CommunityPointsRewardsViewDelegate.ViewEvent>,
    private val countdownProvider: Provider<CountdownTextPresenter>,
    private val calendarProvider: CalendarProvider
) : ModelRecyclerAdapterItem<Goal>(context, model) {

    class GoalItemViewHolder(itemView: View, context: Context, countdownProvider: Provider<CountdownTextPresenter>,
                             calendarProvider: CalendarProvider)
        : AbstractTwitchRecyclerViewHolder(itemView) {

        val container: ViewGroup = itemView.findViewById(R.id.goal_item_container)
        val titleText: TextView = itemView.findViewById(R.id.goal_title)
        val endedText: TextView = itemView.findViewById(R.id.goal_ended_text)
        private val countdownText: TextView = itemView.findViewById(R.id.goal_countdown_text)
        val percentRaised: TextView = itemView.findViewById(R.id.percent_raised)
        val percentRaisedSubtext: TextView = itemView.findViewById(R.id.percent_raised_subtext)
        val icon: NetworkImageWidget = itemView.findViewById(R.id.goal_icon)
        val progressBar: ProgressBar = itemView.findViewById(R.id.goal_progress_bar)
        /**
         * Obtained once per view holder, so a recycled row keeps the same presenter across
         * bindings and each row has its own countdown.
         */
        val countdownPresenter: CountdownTextPresenter = countdownProvider.get()

        init {
            // The formatter receives remaining seconds: 3600 gives the countdown string with the
            // largest whole period between now and one hour ahead, 30 gives the last-minute
            // string, and 1 or less gives the resolved string.
            val countdownViewDelegate = CountdownTextViewDelegate(
                context,
                countdownText,
                CountdownTextViewDelegate.CountdownTextViewModel(formatter = {
                    when {
                        // Seconds remaining > 60
                        it > 60 -> context.getString(
                            string.goal_countdown,
                            DateUtil.largestWholeTimePeriodWithLocalizedUnit(context, addSecondsToNow(calendarProvider, it)))
                        // 1 < Seconds remaining <= 60
                        it > 1 -> context.getString(string.goal_countdown_last_minute)
                        // Seconds remaining <= 1
                        else -> context.getString(string.goal_resolved)
                    }
                })
            )
            countdownPresenter.attach(countdownViewDelegate)
        }

        /**
         * Active and inactive calls follow window attachment, so only rows currently attached have
         * an active countdown presenter.
         */
        override fun onViewAttachedToWindow() {
            countdownPresenter.onActive()
        }

        override fun onViewDetachedFromWindow() {
            countdownPresenter.onInactive()
        }

        companion object {
            /**
             * Builds the target date from the provider's current calendar so DateUtil can measure
             * the period from now; the Long is narrowed to Int because Calendar.add takes an int
             * amount.
             */
            private fun addSecondsToNow(calendarProvider: CalendarProvider, seconds: Long): Date {
                val futureCalendarInstance = calendarProvider.getCalendarInstance()
                futureCalendarInstance.add(Calendar.SECOND, seconds.toInt())
                return futureCalendarInstance.time
            }
        }
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Integer percent truncated toward zero: 250 of 1000 gives 25, and 999 of 1000 gives 99.
        // Contributions above the amount needed give values over 100. With amountNeeded zero,
        // float division gives infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
        val progress = (100 * model.pointsContributed.toFloat() / model.amountNeeded.toFloat()).toInt()
        (viewHolder as? GoalItemViewHolder)?.apply {
            titleText.text = model.title
            endedText.text = context.getString(string.goal_resolved)
            setImage(this)
            setCountdownText(this)
            percentRaised.text = context.getString(string.goal_number_as_percent, progress)
            progressBar.progress = progress
            percentRaisedSubtext.text = context.getString(string.goal_percent_raised_subtext)

            // The listener is replaced on every bind, so a recycled holder reports the goal it
            // currently shows.
            container.setOnClickListener {
                eventDispatcher.pushEvent(CommunityPointsRewardsViewDelegate.ViewEvent.GoalClicked(model))
            }
        }
    }

    private fun setCountdownText(viewHolder: GoalItemViewHolder) {
        // Ended text is shown for every status other than Started.
        viewHolder.endedText.visibilityForBoolean(model.status != GoalState.Started)
        // Only started goals get a countdown; a started goal whose endedAt is null also falls
        // through to the hide branch.
        val countdownLength = if (model.status == GoalState.Started) model.endedAt else null
        countdownLength?.let {
            // Copies the end date into a fresh calendar for the presenter, which then counts down
            // to it.
            val calendarInstance = calendarProvider.getCalendarInstance().apply { time = it }
            viewHolder.countdownPresenter.updateCountdown(calendarInstance)
            viewHolder.countdownPresenter.show()
        } ?: run {
            // Hiding the presenter here keeps a recycled holder from showing a countdown left over
            // from a started goal.
            viewHolder.countdownPresenter.hide()
            viewHolder.endedText.text = context.getString(string.goal_resolved)
        }
    }

    private fun setImage(viewHolder: GoalItemViewHolder) {
        val radius = context.resources.getDimension(dimen.card_radius)
        // RoundRectShape takes eight values, an x and y radius for each of the four corners, so
        // every corner gets the card radius; the null inset and inner radii make a solid shape.
        val outerRadius = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val backgroundDrawable = ShapeDrawable(RoundRectShape(outerRadius, null, null)).apply {
            // Color.parseColor throws IllegalArgumentException if the colour string cannot be
            // parsed.
            paint.color = Color.parseColor(model.backgroundColor)
        }
        viewHolder.icon.background = backgroundDrawable
        // Uses the goal's own 1x image and falls back to the default image's 1x URL when the goal
        // has none.
        viewHolder.icon.setImageURL(model.image?.url1x ?: model.defaultImage.url1x)
    }

    override fun newViewHolderGenerator() = ViewHolderGenerator {
        GoalItemViewHolder(it, context, countdownProvider, calendarProvider)
    }

    override fun getViewHolderResId(): Int {
        return R.layout.goal_item
    }
}
