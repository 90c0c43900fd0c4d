/*
 * Shows how far a community points goal has progressed: its description, the needed and
 * contributed amounts, a progress bar, a percent label and a pointer that slides along the layout.
 * A Loaded state fills every view, while Loading leaves them as they were. The pointer and its
 * arrow are moved by rewriting their horizontal bias in the ConstraintLayout root. The event type
 * is Any, and this class pushes no events.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.math.min
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.presenters.GoalContributionPresenter
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.NumberFormatUtil
import tv.twitch.android.core.strings.R as StringsR

class GoalContributionDetailsViewDelegate(context: Context, private val root: ConstraintLayout) :
    RxViewDelegate<GoalContributionPresenter.State, Any>(context, root) {

    private val descriptionText = findView<TextView>(R.id.goal_description_text)
    private val pointsContributed = findView<TextView>(R.id.goal_points_raised)
    private val amountNeeded = findView<TextView>(R.id.goal_amount_needed)
    private val pointerImage = findView<NetworkImageWidget>(R.id.goal_pointer_image)
    private val pointerText = findView<TextView>(R.id.goal_pointer_text)
    private val progressBar = findView<ProgressBar>(R.id.goal_details_progress_bar)

    override fun render(state: GoalContributionPresenter.State) {
        when (state) {
            is GoalContributionPresenter.State.Loading -> {
                // Nothing to show while loading
            }
            is GoalContributionPresenter.State.Loaded -> {
                descriptionText.text = state.goal.description
                amountNeeded.text = NumberFormatUtil.format(state.goal.amountNeeded)
                // Progress is stored in hundredths of a percent. Because the percentage is
                // truncated first, only multiples of 100 are ever set.
                progressBar.max = 10000
                pointerImage.setImageURL(
                    state.goal.image?.url4x
                        ?: state.goal.defaultImage.url4x
                )
                updateProgress(state.goal.pointsContributed, state.goal.amountNeeded)
            }
        }
    }

    private fun updateProgress(pointsContributed: Int, amountNeeded: Int) {
        this.pointsContributed.text = NumberFormatUtil.format(pointsContributed)
        // Example: 2500 of 10000 gives fraction 0.25, percentage 25, progress 2500 and bias 0.25.
        // For 1 of 3, fraction 0.333 truncates to 33.
        val fraction = pointsContributed.toFloat() / amountNeeded
        val percentage = (100 * fraction).toInt()
        progressBar.progress = percentage * 100
        pointerText.text = context.getString(StringsR.string.goal_percent_raised_text, percentage)
        // The bias is capped at 1 so an over-funded goal keeps the pointer at the end, while the
        // percent text, which is not capped, can exceed 100.
        setHorizontalBias(root, R.id.goal_pointer, min(fraction, 1.0f))
        setHorizontalBias(root, R.id.goal_pointer_arrow, min(fraction, 1.0f))
    }

    /**
     * Copies the layout's current constraints, changes one bias and applies the result back, so
     * each call re-applies the whole constraint set.
     */
    private fun setHorizontalBias(layout: ConstraintLayout, id: Int, bias: Float) {
        val set = ConstraintSet()
        set.clone(layout)
        set.setHorizontalBias(id, bias)
        set.applyTo(layout)
    }

    companion object
}
