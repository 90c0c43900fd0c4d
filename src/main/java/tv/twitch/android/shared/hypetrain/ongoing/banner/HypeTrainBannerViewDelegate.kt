/*
 * Renders the ongoing hype train banner from each HypeTrainViewState and reports back to the
 * presenter through ViewEvents. render picks one routine per transition kind. The animated
 * routines push OnRenderStarted, chain HypeTrainBannerAnimator steps through nested completion
 * callbacks, and push OnRenderCompleted from the innermost callback. The animator shares the view
 * binding and the compact-mode flag, which render sets before any routine runs. The animator asks
 * for countdown visibility changes through a callback that this class turns into
 * Show/HideCountdownRequested events. Each render call makes the banner clickable again, and the
 * completed and expired paths turn clicks off.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.core.resources.BitsIconUtil
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.hypetrain.R
import tv.twitch.android.feature.hypetrain.databinding.HypeTrainEmptyLayoutBinding
import tv.twitch.android.shared.hypetrain.model.HypeTrainEvent
import tv.twitch.android.shared.hypetrain.model.HypeTrainViewState
import tv.twitch.android.shared.hypetrain.model.HypeTrainViewTransition
import tv.twitch.android.shared.hypetrain.model.LargeContributionViewModel
import tv.twitch.android.shared.hypetrain.model.ProgressViewModel
import tv.twitch.android.shared.hypetrain.ongoing.banner.expandIcon.HypeTrainExpandIconViewDelegate
import tv.twitch.android.shared.ui.elements.span.MediaSpan
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.shared.ui.menus.message.CountdownTextViewDelegate
import tv.twitch.android.util.NumberFormatUtil

class HypeTrainBannerViewDelegate(
    private val viewBinding: HypeTrainEmptyLayoutBinding,
    private val annotationSpanHelper: AnnotationSpanHelper
) : RxViewDelegate<HypeTrainViewState, HypeTrainBannerViewDelegate.ViewEvent>(viewBinding.root) {
    /**
     * Starts invisible and goes back to invisible when its countdown completes.
     */
    val countDownTextViewDelegate =
        CountdownTextViewDelegate(
            context,
            viewBinding.countdown,
            CountdownTextViewDelegate.CountdownTextViewModel(
                visibilityOnInit = View.INVISIBLE,
                visibilityOnComplete = View.INVISIBLE
            )
        )
    /**
     * The trailing lambda lets the animator show or hide the countdown through
     * setCountdownVisible, which emits events instead of touching the countdown view.
     */
    private val animator =
        HypeTrainBannerAnimator(context, annotationSpanHelper, viewBinding) { setCountdownVisible(it) }
    /**
     * Drives the expand icon inside the banner's own layout.
     */
    val expandIconViewDelegate = HypeTrainExpandIconViewDelegate(context, viewBinding.expand)

    init {
        // Banner taps turn into OnBannerClicked only while contentView is clickable, which
        // setClickable toggles.
        contentView.setOnClickListener {
            pushEvent(ViewEvent.OnBannerClicked)
        }
    }

    /**
     * MATCH_PARENT params alone do not position a ConstraintLayout child, so the overlay also gets
     * all four edges pinned to the parent. The edges are connected by the view's id.
     */
    fun addOverlayView(viewDelegate: BaseViewDelegate) {
        viewBinding.root.addView(
            viewDelegate.contentView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )

        // Cloning first keeps the constraints of the existing children. applyTo then writes the
        // merged set back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewBinding.root)
        constraintSet.matchParentConstraints(viewDelegate.contentView)
        constraintSet.applyTo(viewBinding.root)
    }

    /**
     * Only the view is removed. Constraints added for it by addOverlayView stay in the root's
     * constraint set.
     */
    fun removeView(viewDelegate: BaseViewDelegate) {
        viewBinding.root.removeView(viewDelegate.contentView)
    }

    /**
     * Clickability is restored on every state, since the completed and expired paths turn it off.
     * Compact mode is pushed to the animator before dispatch because the routines read
     * animator.isCompactMode.
     */
    override fun render(state: HypeTrainViewState) {
        setClickable(true)
        animator.isCompactMode = state.isInCompactMode
        val isInCompactMode = state.isInCompactMode

        // The Default transition redraws progress without animating it.
        when (val viewTransition = state.viewTransition) {
            is HypeTrainViewTransition.Start -> renderStart(viewTransition)
            is HypeTrainViewTransition.ProgressUpdate -> renderProgressUpdate(viewTransition, isInCompactMode)
            is HypeTrainViewTransition.LevelUp -> renderLevelUp(viewTransition)
            is HypeTrainViewTransition.LargeContribution -> renderLargeContribution(viewTransition, isInCompactMode)
            is HypeTrainViewTransition.Default -> renderDefault(viewTransition.currentProgress, isInCompactMode, shouldAnimateProgress = false)
            is HypeTrainViewTransition.ConductorUpdate -> renderConductorUpdate(viewTransition)
            is HypeTrainViewTransition.Completed -> renderCompleted(viewTransition)
            is HypeTrainViewTransition.Expired -> renderExpired(viewTransition.event)
            // The rewards are shown by the rewards banner's own presenter.
            is HypeTrainViewTransition.Rewards -> Unit
        }
    }

    /**
     * Shared by the progress, large-contribution and default paths. It sets the level and subtitle
     * text, then has the animator apply the layout and progress percentage. duration 0 and a null
     * completion are passed through unless the caller overrides them.
     */
    private fun renderDefault(
        model: ProgressViewModel,
        isInCompactMode: Boolean,
        shouldAnimateProgress: Boolean = true,
        duration: Long = 0,
        completion: (() -> Unit)? = null
    ) {
        viewBinding.level.text = context.getString(StringsR.string.hype_train_level, model.currentLevel)

        // Compact mode wins even on the final level: it shows the plain title, and the final-level
        // subtitle is used only in the full layout.
        val subtitle = if (isInCompactMode) {
                context.getString(StringsR.string.hype_train_title)
            } else if (model.isFinalLevel) {
                context.getString(StringsR.string.hype_train_final_level_subtitle)
            } else { context.getString(StringsR.string.hype_train_level_subtitle) }

        viewBinding.subtitle.text = subtitle

        // Rounds to the nearest whole percent and is not clamped. For example, 333 of 1000 gives
        // 33.3, which becomes 33, while 1200 of 1000 gives 120.
        val progress = ((model.progress.toFloat() / model.goal.toFloat()) * 100).roundToInt()
        val layoutId =
            if (isInCompactMode)
                R.layout.hype_train_default_compact_layout
            else R.layout.hype_train_default_layout

        animator.applyDefaultLayout(layoutId, progress, duration, shouldAnimateProgress, completion)
    }

    /**
     * Progress animates by default here. OnRenderCompleted is pushed only when the animator
     * reports that the default-layout change has finished.
     */
    private fun renderProgressUpdate(update: HypeTrainViewTransition.ProgressUpdate, isInCompactMode: Boolean) {
        pushEvent(ViewEvent.OnRenderStarted(update.event))
        renderDefault(update.newProgress, isInCompactMode, completion = {
            pushEvent(ViewEvent.OnRenderCompleted(update.event))
        })
    }

    /**
     * The announcement text with the emote is built before any animation starts. The sequence is:
     * fade out, scroll it with a duration of 3000, fade out again, show the instructions as small
     * text, then report completion.
     */
    private fun renderStart(start: HypeTrainViewTransition.Start) {
        pushEvent(ViewEvent.OnRenderStarted(start.event))
        // build scrolling string
        val scrollingText = animator.renderEmotesForScrollingAnnouncement(StringsR.string.hype_train_started, start.emoteId)
        // transition to start of scrolling
        animator.fadeOut {
            // start scrolling
            animator.scrollText(scrollingText, 3000) {
                animator.fadeOut {
                    // fade out and update text to second part of text
                    animator.fadeInSmallText(context.getString(StringsR.string.hype_train_started_instructions)) {
                        // rendering completed
                        pushEvent(ViewEvent.OnRenderCompleted(start.event))
                    }
                }
            }
        }
    }

    /**
     * The bar is first shown as full with 100 percent, for the level just finished. Then the emote
     * announcement scrolls with a duration of 2500, and finally the level-complete message for
     * previousLevel appears.
     */
    private fun renderLevelUp(up: HypeTrainViewTransition.LevelUp) {
        pushEvent(ViewEvent.OnRenderStarted(up.event))
        // build scrolling string
        val scrollingText = animator.renderEmotesForScrollingAnnouncement(StringsR.string.hype_train_hype, up.emoteId)
        // run each animation in sequential order, then report completion

        animator.fadeOut {
            animator.fadeInLargeText(context.getString(StringsR.string.hype_train_percentage, 100), true) {
                animator.fadeOut {
                    animator.scrollText(scrollingText, 2500) {
                        animator.fadeOut {
                            // Unlike the 100 percent step, which passes true, this step's flag
                            // depends on compact mode.
                            animator.fadeInLargeText(
                                context.getString(StringsR.string.hype_train_level_complete, up.previousLevel),
                                !animator.isCompactMode
                            ) {
                                pushEvent(ViewEvent.OnRenderCompleted(up.event))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * All text is built up front so the callbacks only swap content. The steps are: scroll the
     * callout emote announcement, show the last completed level, then show a start-aligned summary
     * of subs and bits. At the end, clicks are turned off.
     */
    private fun renderCompleted(completed: HypeTrainViewTransition.Completed) {
        pushEvent(ViewEvent.OnRenderStarted(completed.event))
        // build scrolling string
        val scrollingText = animator.renderEmotesForScrollingAnnouncement(StringsR.string.hype_train_completed, completed.calloutEmoteId)
        // Both icons are tinted with the base text color so they match the surrounding text.
        val iconTintColor = ContextCompat.getColor(context, ResourcesR.color.text_base)

        // The plural form is chosen by totalSubs. The "subs-icon" annotation becomes the tinted
        // star image, and the count argument is the abbreviated form from NumberFormatUtil.
        val subscriptions = annotationSpanHelper.createAnnotatedSpannable(
            StringsR.plurals.hype_train_completed_participation_subs,
            mapOf(
                "subs-icon" to AnnotationSpanArgType.LocalImageWithTint(
                    ResourcesR.drawable.ic_subscribe_button_star_filled,
                    iconTintColor,
                    MediaSpan.Type.SmallEmote
                )
            ),
            completed.totalSubs,
            *arrayOf(NumberFormatUtil.api24PlusLocalizedAbbreviation(completed.totalSubs))
        )

        // Bits use full locale grouping instead of abbreviation. In a US locale, 12345 is shown as
        // "12,345".
        val bits = annotationSpanHelper.createAnnotatedSpannable(
            StringsR.plurals.hype_train_completed_participation_bits,
            mapOf(
                "bits-icon" to AnnotationSpanArgType.LocalImageWithTint(
                    ResourcesR.drawable.ic_bits,
                    iconTintColor,
                    MediaSpan.Type.SmallEmote
                )
            ),
            completed.totalBits,
            *arrayOf(NumberFormat.getInstance(Locale.getDefault()).format(completed.totalBits))
        )

        // The subs line comes first, then the bits line, separated by a newline.
        val subtitleText = SpannableStringBuilder().apply {
            append(subscriptions)
            append("\n")
            append(bits)
        }

        animator.fadeOut {
            // start scrolling
            animator.scrollText(scrollingText, 3000) {
                animator.fadeOut {
                    // fade out and update text to second part of text
                    animator.fadeInSmallText(
                        context.getString(StringsR.string.hype_train_completed_level, completed.lastCompletedLevel)
                    ) {
                        animator.fadeOut {
                            animator.fadeInSmallText(
                                subtitleText,
                                Gravity.START
                            ) {
                                // rendering completed
                                setClickable(false)
                                pushEvent(ViewEvent.OnRenderCompleted(completed.event))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The progress bar is redrawn without animating, then the message and icon for the
     * contribution kind fade in. The when is used as a value, so each LargeContributionViewModel
     * kind needs its own branch.
     */
    private fun renderLargeContribution(contribution: HypeTrainViewTransition.LargeContribution, isInCompactMode: Boolean) {
        pushEvent(ViewEvent.OnRenderStarted(contribution.event))

        renderDefault(contribution.progress, isInCompactMode, shouldAnimateProgress = false)
        val (text, drawable) = when (val contributionModel = contribution.contributionViewModel) {
            is LargeContributionViewModel.Bits -> {
                // The Bits plural and the bits icon are both chosen from the cheer quantity. The
                // quantity also fills the message, after the display name.
                context.resources.getQuantityString(StringsR.plurals.hype_train_large_cheer, contributionModel.quantity, contributionModel.userDisplayName, contributionModel.quantity) to
                    BitsIconUtil.getBitsDrawableResId(contributionModel.quantity)
            }
            is LargeContributionViewModel.Sub -> {
                // A single sub has no plural form. The message takes the display name and the tier
                // number.
                context.resources.getString(StringsR.string.hype_train_large_sub, contributionModel.userDisplayName, contributionModel.tierNumber) to
                    R.drawable.ic_hype_train_subscribe
            }
            is LargeContributionViewModel.SubGift -> {
                // Gift plurals are chosen by quantity. The message takes the display name, the
                // quantity and the tier.
                context.resources.getQuantityString(StringsR.plurals.hype_train_large_gift, contributionModel.quantity, contributionModel.userDisplayName, contributionModel.quantity, contributionModel.tierNumber) to
                    R.drawable.ic_hype_train_gift
            }
        }

        // Uses the animator's large-contribution fade-out rather than the plain fadeOut used by
        // the other sequences.
        animator.fadeOutForLargeContribution {
            animator.fadeInIconWithText(text, drawable) {
                pushEvent(ViewEvent.OnRenderCompleted(contribution.event))
            }
        }
    }

    /**
     * Nothing is animated here. Clicks are turned off between two back-to-back events.
     */
    private fun renderExpired(ongoing: HypeTrainEvent.Ongoing) {
        pushEvent(ViewEvent.OnRenderStarted(ongoing))
        setClickable(false)
        pushEvent(ViewEvent.OnRenderCompleted(ongoing))
    }

    /**
     * No view changes are made here. Both events are pushed at once, in started-then-completed
     * order.
     */
    private fun renderConductorUpdate(update: HypeTrainViewTransition.ConductorUpdate) {
        pushEvent(ViewEvent.OnRenderStarted(update.event))
        pushEvent(ViewEvent.OnRenderCompleted(update.event))
    }

    /**
     * render sets this to true each time; the completed and expired paths set it to false.
     */
    internal fun setClickable(clickable: Boolean) {
        contentView.isClickable = clickable
    }

    /**
     * Called only through the lambda given to the animator.
     */
    private fun setCountdownVisible(visible: Boolean) {
        if (visible) {
            pushEvent(ViewEvent.ShowCountdownRequested)
        } else {
            pushEvent(ViewEvent.HideCountdownRequested)
        }
    }

    /**
     * Connects each edge of the view to the same edge of the parent, so the view fills the parent.
     */
    private fun ConstraintSet.matchParentConstraints(view: View) {
        listOf(ConstraintSet.TOP, ConstraintSet.BOTTOM, ConstraintSet.START, ConstraintSet.END).forEach {
            connect(view.id, it, ConstraintSet.PARENT_ID, it)
        }
    }

    companion object;

    /**
     * Started and completed events carry the same Ongoing event, so a listener can pair them.
     */
    sealed class ViewEvent : ViewDelegateEvent {
        data class OnRenderStarted(val event: HypeTrainEvent.Ongoing) : ViewEvent()
        data class OnRenderCompleted(val event: HypeTrainEvent.Ongoing) : ViewEvent()
        object OnBannerClicked : ViewEvent()
        object HideCountdownRequested : ViewEvent()
        object ShowCountdownRequested : ViewEvent()
    }

    class Factory @Inject constructor(
        private val activity: FragmentActivity,
        private val annotationSpanHelper: AnnotationSpanHelper
    ) : ViewDelegateFactory<HypeTrainBannerViewDelegate>() {

        /**
         * The inflate call here is given no parent, so whoever hosts the root view must attach it.
         */
        override fun createViewDelegate(): HypeTrainBannerViewDelegate {
            val viewBinding = HypeTrainEmptyLayoutBinding.inflate(LayoutInflater.from(activity))
            return HypeTrainBannerViewDelegate(viewBinding, annotationSpanHelper)
        }
    }
}
