/*
 * Shows a prediction banner for three states (active, resolved and inactive), runs its animations
 * through PredictionHighlightAnimation and reports taps as events. An Active render fills the
 * title and description and starts a progress timer whose end pushes DismissBanner. For a
 * two-option prediction it also sets the outcome point amounts and runs the description text
 * animation. The menu and dismiss icons stay unclickable until that animation ends, or until the
 * render itself enables them for multi-option predictions. Compact mode swaps the title and icons
 * for the prediction icon and a scrolling one-line description.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.ui.PredictionHighlightAnimation
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.util.PredictionUtil
import tv.twitch.android.shared.community.points.util.setTextWithLoadedSpanImages
import tv.twitch.android.shared.ui.elements.span.MediaSpan
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.NumberFormatUtil

class PredictionHighlightViewDelegate(
        context: Context,
        private val predictionUtil: PredictionUtil,
        private val communityPointsUtil: CommunityPointsUtil,
        experience: Experience)
    : RxViewDelegate<PredictionHighlightViewDelegate.State, PredictionHighlightViewDelegate.Event>(context, View.inflate(context, R.layout.prediction_banner_layout, null)) {

    /**
     * Taps on the banner body, the menu icon or the dismiss icon; DismissBanner is also pushed
     * when the progress timer runs out.
     */
    sealed class Event : ViewDelegateEvent {
        object HighlightClicked : Event()
        object DismissBanner : Event()
        object MenuClicked : Event()
    }

    private val predictionIcon = findView<ImageView>(R.id.prediction_icon)
    private val titleText = findView<TextView>(R.id.title_text)
    private val descriptionText = findView<TextView>(R.id.prediction_event_description_text)
    private val outcomeText = findView<TextView>(R.id.outcome_description_text)
    private val menuIcon = findView<ImageView>(R.id.menu_icon)
    private val dismissIcon = findView<ImageView>(R.id.dismiss_icon)
    private val predictionHighlightContainer = findView<ViewGroup>(R.id.prediction_highlight_container)
    private val marqueeBg = findView<View>(R.id.marquee_bg)
    private val marqueeText = findView<TextView>(R.id.marquee_text)
    private val progressIndicator = findView<ProgressBar>(R.id.highlight_timing_indicator)
    private val annotationSpanHelper = AnnotationSpanHelper(context)
    /**
     * Shared by the Active and Resolved progress animations, so an expired timer emits the same
     * DismissBanner event as tapping the dismiss icon.
     */
    private val progressEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            pushEvent(Event.DismissBanner)
        }
    }

    /**
     * Kotlin runs property initializers in declaration order, so the views passed here must stay
     * declared above this line or they would still be null.
     */
    private val predictionAnimations = PredictionHighlightAnimation(outcomeText, descriptionText, progressIndicator, marqueeText,
            marqueeBg, experience)

    sealed class State : ViewDelegateState {
        object Inactive : State()
        // totalDurationMs and timeRemainingMs set the progress timer; the two outcome amounts are
        // used only when isMultiOption is false.
        data class Active(val predictionTitle: String,
                          val firstOutcomeAmount: Int,
                          val secondOutcomeAmount: Int,
                          val channelSettings: ChannelSettings,
                          val showStartMarquee: DesiredStartMarquee,
                          val totalDurationMs: Long,
                          val timeRemainingMs: Long,
                          val isCompact: Boolean,
                          val isMultiOption : Boolean) : State()

        // showStartMarquee is a plain flag here: true plays a single result marquee naming
        // winningOutcomeTitle.
        data class Resolved(val predictionTitle: String,
                            val winningOutcomeTitle: String,
                            val topPredictors: List<Prediction>,
                            val totalWinnings: Int,
                            val pointsImageUrl: String?,
                            val totalPredictors: Int,
                            val showStartMarquee: Boolean,
                            val isCompact: Boolean) : State()
    }

    /**
     * NONE leaves any running marquee alone; SINGLE plays the started message; FULL plays the
     * started message followed by the explanation naming the channel's points.
     */
    enum class DesiredStartMarquee {
        NONE,
        SINGLE,
        FULL
    }

    /**
     * The icons start with no listeners and not clickable, so taps during the intro animation do
     * nothing; only the container reacts from the start.
     */
    init {
        menuIcon.isClickable = false
        dismissIcon.isClickable = false
        menuIcon.setOnClickListener(null)
        dismissIcon.setOnClickListener(null)
        predictionHighlightContainer.setOnClickListener { pushEvent(Event.HighlightClicked) }
    }

    /**
     * Only the end callback matters: it unlocks the menu and dismiss icons once the description
     * animation finishes.
     */
    private fun startHighlightAnimation(){
        val descriptionAnimator = predictionAnimations.startDescriptionTextAnimation()
        descriptionAnimator.addListener(object: Animator.AnimatorListener{
            override fun onAnimationEnd(animation: Animator) {
                // this listener is used to set the dismiss and menu icon to clickable after the animation
                setDismissAndMenuClickable()
            }
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}

        })
    }

    /**
     * Each render restarts animations, so calling it repeatedly with the same state replays them.
     */
    override fun render(state: State) {
        when (state) {
            is State.Active -> {
                titleText.text = context.getString(StringsR.string.prediction_callout_title, state.channelSettings.pointsName)
                descriptionText.text = state.predictionTitle
                updateVisibilityForCompact(state.isCompact)
                // Passing both values lets the timer resume partway; for example, 30000 total and
                // 12000 remaining starts the bar partway through instead of from the beginning.
                predictionAnimations.startProgressAnimation(progressEndListener, state.totalDurationMs, state.timeRemainingMs)
                if (state.isMultiOption) {
                    //No need to wait for text animation as it does not exist in a multi option prediction
                    //When no text animation, we have to manually set the dismiss and menu icon to clickable
                    setDismissAndMenuClickable()
                } else {
                    setOutcomeText(outcomeText, state.channelSettings.imageUrl, state.firstOutcomeAmount, state.secondOutcomeAmount)
                    startHighlightAnimation()
                }

                // The description animation just started is stopped again in compact mode, where
                // the menu and dismiss icons are hidden anyway.
                if (state.isCompact) {
                    predictionAnimations.cancelDescriptionTextAnimations()
                }

                when (state.showStartMarquee) {
                    DesiredStartMarquee.FULL -> {
                        // Cancelling first keeps a marquee from an earlier render from overlapping
                        // the new one.
                        predictionAnimations.cancelMarqueeAnimations()
                        predictionAnimations.doubleMarqueeAnimation(
                                context.getString(StringsR.string.prediction_started),
                                context.getString(StringsR.string.prediction_explanation, state.channelSettings.pointsName))
                    }
                    DesiredStartMarquee.SINGLE -> {
                        predictionAnimations.cancelMarqueeAnimations()
                        predictionAnimations.singleMarqueeAnimation(context.getString(StringsR.string.prediction_started))
                    }
                    DesiredStartMarquee.NONE -> {
                        // do nothing
                    }
                }
            }
            is State.Inactive -> predictionAnimations.cancelAnimationsAndResetTextViews()
            is State.Resolved -> {
                titleText.text = context.getString(StringsR.string.prediction_combine_prompt_result, state.predictionTitle, state.winningOutcomeTitle)
                descriptionText.setTextWithLoadedSpanImages(context, predictionUtil.getPayoutText(state.topPredictors, state.pointsImageUrl, state.totalWinnings, state.totalPredictors))
                // The active timer and description animation are stopped before the result timer
                // starts, so the old timer's end cannot dismiss the result early.
                predictionAnimations.cancelProgressAnimation()
                predictionAnimations.cancelDescriptionTextAnimations()
                predictionAnimations.startProgressAnimation(progressEndListener)
                updateVisibilityForCompact(state.isCompact)
                if (state.showStartMarquee) {
                    predictionAnimations.cancelMarqueeAnimations()
                    predictionAnimations.singleMarqueeAnimation(context.getString(StringsR.string.prediction_result, state.winningOutcomeTitle))
                }
            }
        }
    }

    /**
     * Safe to run more than once, since it only replaces the same two listeners.
     */
    private fun setDismissAndMenuClickable(){
        menuIcon.isClickable = true
        dismissIcon.isClickable = true
        menuIcon.setOnClickListener { pushEvent(Event.MenuClicked) }
        dismissIcon.setOnClickListener { pushEvent(Event.DismissBanner) }
    }

    /**
     * Example: isCompact true hides dismiss, menu and title, shows the prediction icon and makes
     * the description a single selected line with marquee ellipsizing; false reverses each of
     * these.
     */
    private fun updateVisibilityForCompact(isCompact: Boolean) {
        dismissIcon.visibilityForBoolean(!isCompact)
        menuIcon.visibilityForBoolean(!isCompact)
        titleText.visibilityForBoolean(!isCompact)

        predictionIcon.visibilityForBoolean(isCompact)

        // A TextView marquee scrolls only while the view is selected or focused, so selection is
        // tied to compact mode.
        descriptionText.isSelected = isCompact
        if (isCompact) {
            descriptionText.isSingleLine = true
            descriptionText.ellipsize = TextUtils.TruncateAt.MARQUEE
        } else {
            descriptionText.isSingleLine = false
            descriptionText.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Writes into the given TextView rather than the outcomeText property; the local val below
     * shadows that property's name.
     */
    private fun setOutcomeText(textView: TextView, pointsImageUrl: String?, firstOutcomeAmount: Int, secondOutcomeAmount: Int) {
        val pointsImageSpanArgType = communityPointsUtil.getCommunityPointsIconSpanArg(pointsImageUrl,
                ContextCompat.getColor(textView.context, ResourcesR.color.text_base), type = MediaSpan.Type.Reward)

        // The "points-image" annotation in the string resource is replaced by the points icon
        // span, and the two abbreviated amounts fill the format arguments in order.
        val outcomeText = annotationSpanHelper.createAnnotatedSpannable(StringsR.string.prediction_callout_points_spent,
                mapOf("points-image" to pointsImageSpanArgType),
                *arrayOf(NumberFormatUtil.api24PlusLocalizedAbbreviation(firstOutcomeAmount),
                        NumberFormatUtil.api24PlusLocalizedAbbreviation(secondOutcomeAmount)))

        textView.setTextWithLoadedSpanImages(textView.context, outcomeText)
    }
}
