/*
 * Renders a community highlight banner from a Visible or Compact state into an inflated layout,
 * and turns taps and countdown expiry into Events sent through pushEvent. render picks the branch
 * by state subtype, and helpers then set the icon, title and subtitle text, the secondary action,
 * the title icon and the progress countdown. The only mutable field carried between renders is
 * progressAnimator, and every render path cancels the previous animator before setting or clearing
 * progress. The banner and CTA listeners are installed once at construction, while the action
 * button's listener is replaced on each Visible render that has an action.
 */
package tv.twitch.android.shared.community.highlights

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class DefaultCommunityHighlightViewDelegate constructor(
    context: Context,
) : RxViewDelegate<DefaultCommunityHighlightViewDelegate.State, DefaultCommunityHighlightViewDelegate.Event>(
    context, LayoutInflater.from(context).inflate(R.layout.default_community_highlight_layout, null)
) {

    private val container = findView<ViewGroup>(R.id.highlight_container)
    private val icon = findView<NetworkImageWidget>(R.id.highlight_icon)
    private val defaultIcon = findView<ImageView>(R.id.default_icon)
    private val actionButton = findView<ImageView>(R.id.banner_action_icon)
    private val title = findView<TextView>(R.id.highlight_header)
    private val subtitle = findView<TextView>(R.id.highlight_subheader)
    private val cta = findView<TextView>(R.id.highlight_cta)
    private val progressBar = findView<ProgressBar>(R.id.highlight_progress_indicator)
    private val titleIcon = findView<ImageView>(R.id.title_icon)
    /**
     * Holds the running countdown animation so the next render can detach its listeners and cancel
     * it; it stays null until a countdown with nonzero duration and remaining time arrives.
     */
    private var progressAnimator: ObjectAnimator? = null

    init {
        container.setOnClickListener { pushEvent(Event.BannerClicked) }
        cta.setOnClickListener { pushEvent(Event.CTAClicked) }
    }

    override fun render(state: State) {
        // Both branches below call setIconVisibility, which sets defaultIcon's visibility again,
        // so this line's result is overwritten for every State subtype.
        defaultIcon.visibilityForBoolean(state is State.Compact)

        if (state is State.Visible) {
            cta.setTextAndVisibilityIfValid(state.ctaText)
            setIconVisibility(state.bannerIcon)
            updateTextBySubtitle(state.title, state.subtitle)
            handleSecondaryActions(state)
            setupBannerProgress(state.countdownModel)
            handleSubtitleLineLimit(state.subtitleLineLimit)
            setTitleIcon(state.titleIcon)
            // This replaces the text set by updateTextBySubtitle with a Spannable of the same
            // title, after starting image loads for its spans; the maxLines chosen there still
            // apply.
            title.setIconInsideInSpannedTitleTextView(SpannableString.valueOf(state.title))
        } else if (state is State.Compact) {
            cta.setTextAndVisibilityIfValid(state.ctaText)
            setIconVisibility(state.bannerIcon)
            // Passing null hides the subtitle and gives the title two lines; Compact has no
            // subtitle line limit or secondary action of its own.
            updateTextBySubtitle(state.title, null)
            setupBannerProgress(state.countdownModel)
            // These views are hidden explicitly, because settings from an earlier Visible render
            // would otherwise stay on screen.
            actionButton.visibility = View.GONE
            titleIcon.visibility = View.GONE
        }
    }

    /**
     * A null icon hides both image views. Drawable clears the background and tint a previous
     * DrawableWithBackground render may have left, while DrawableWithBackground adds a purple
     * circle and tints the image white.
     */
    private fun setIconVisibility(bannerIcon: BannerIcon?) {
        icon.visibilityForBoolean(bannerIcon is BannerIcon.ImageUrl)
        defaultIcon.visibilityForBoolean(bannerIcon is BannerIcon.DrawableWithBackground || bannerIcon is BannerIcon.Drawable)
        if (bannerIcon is BannerIcon.Drawable) {
            defaultIcon.setImageResource(bannerIcon.res)
            defaultIcon.setBackgroundResource(0)
            defaultIcon.imageTintList = null
        } else if (bannerIcon is BannerIcon.DrawableWithBackground) {
            defaultIcon.setImageResource(bannerIcon.res)
            defaultIcon.setBackgroundResource(CoreR.drawable.ic_circle_filled_purple)
            defaultIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, CoreR.color.white))
        } else if (bannerIcon is BannerIcon.ImageUrl) {
            icon.setImageURL(bannerIcon.url)
        }
    }

    /**
     * The title's line budget depends on the subtitle: a null or empty subtitle hides it and lets
     * the title wrap to two lines, and any other subtitle limits the title to one line above it.
     */
    private fun updateTextBySubtitle(titleText: CharSequence, subtitleText: CharSequence?) {
        title.text = titleText
        if (subtitleText.isNullOrEmpty()) {
            title.maxLines = 2
            subtitle.visibility = View.GONE
        } else {
            title.maxLines = 1
            subtitle.text = subtitleText
            subtitle.visibility = View.VISIBLE
        }
    }

    /**
     * For None the button's image and previous click listener are left as they were; only the
     * visibility change below hides it.
     */
    private fun handleSecondaryActions(visible: State.Visible) {
        when (visible.bannerActionType) {
            is BannerActionType.Dismissible -> {
                actionButton.setImageResource(CoreR.drawable.ic_close)
                actionButton.setOnClickListener { pushEvent(Event.DismissClicked) }
            }
            is BannerActionType.Expandable -> {
                actionButton.setImageResource(CoreR.drawable.ic_arrow_down)
                actionButton.setOnClickListener { pushEvent(Event.ExpandClicked) }
            }

            is BannerActionType.None -> {
                //No-op
            }
        }
        actionButton.visibilityForBoolean(visible.bannerActionType !is BannerActionType.None)
    }

    /**
     * A null limit keeps whatever maxLines the subtitle already had from an earlier render or the
     * layout.
     */
    private fun handleSubtitleLineLimit(limit: Int?) {
        limit?.let { subtitle.maxLines = it }
    }

    private fun TextView.setIconInsideInSpannedTitleTextView(spannable: Spannable) {
        // Images referenced by spans in the title are loaded with this view as the target; the
        // qualified this selects the delegate's context rather than the TextView's.
        GlideHelper.loadImagesFromSpannedAndGetTargets(this@DefaultCommunityHighlightViewDelegate.context, spannable, this)
        this.text = spannable
    }

    /**
     * A null resource hides the title icon; otherwise the image is set and the icon is shown.
     */
    private fun setTitleIcon(iconRes: Int?) {
        iconRes?.let {
            titleIcon.setImageResource(it)
            titleIcon.visibility = View.VISIBLE
        } ?: run {
            titleIcon.visibility = View.GONE
        }
    }

    /**
     * A null countdown, or a zero duration or remaining time, stops any running animation and
     * empties the bar without emitting CountdownComplete. Otherwise the bar animates from the
     * remaining time down to zero.
     */
    private fun setupBannerProgress(countdown: BannerCountdown?) {
        countdown?.let { counter ->
            if (counter.durationMS == 0L || counter.remainingTimeMS == 0L) {
                progressAnimator?.let { reset(it) }
                progressBar.progress = 0
            } else {
                bannerProgressAnimation(counter.durationMS.toInt(), counter.remainingTimeMS.toInt())
            }
        } ?: run {
            progressAnimator?.let { reset(it) }
            progressBar.progress = 0
        }
    }

    private fun reset(animator: ObjectAnimator) {
        // Listeners are removed before cancel because cancel also calls onAnimationEnd, which
        // would otherwise push CountdownComplete for an animation that was only replaced.
        animator.removeAllListeners()
        animator.cancel()
    }

    /**
     * The bar's max is the full duration and its start is the remaining time, both in
     * milliseconds, and the animation length equals the remaining time. For example, a duration of
     * 10000 and remaining time of 4000 give a bar at 40% that falls linearly to 0 over 4000 ms,
     * one unit per millisecond.
     */
    private fun bannerProgressAnimation(max: Int, progress: Int) {
        progressBar.max = max
        progressBar.progress = progress
        progressAnimator?.let { reset(it) }
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0).apply {
            interpolator = linearInterpolator
            duration = progressBar.progress.toLong()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Only natural completion reaches this listener, because reset detaches it
                    // before cancelling, so reaching zero is the condition for reporting the
                    // countdown as finished.
                    if (progressBar.progress <= 0) {
                        pushEvent(Event.CountdownComplete)
                    }
                }
            })
        }
        progressAnimator?.start()
    }

    companion object {
        /**
         * One LinearInterpolator is shared by every instance's animators.
         */
        private val linearInterpolator = LinearInterpolator()
    }

    sealed class State : ViewDelegateState {
        /**
         * Visible is the full banner, with optional subtitle, icon, secondary action, countdown,
         * title icon and subtitle line limit.
         */
        data class Visible(
            val title: CharSequence,
            val subtitle: CharSequence?,
            val ctaText: CharSequence?,
            val bannerIcon: BannerIcon? = null,
            val bannerActionType: BannerActionType = BannerActionType.None,
            val countdownModel: BannerCountdown? = null,
            val titleIcon: Int? = null,
            val subtitleLineLimit: Int? = null,
            private val annotationSpanHelper: AnnotationSpanHelper? = null
        ) : State()

        /**
         * Compact always has an icon and shows no subtitle, action button or title icon.
         */
        data class Compact(
            val title: CharSequence,
            val bannerIcon: BannerIcon,
            val ctaText: CharSequence?,
            val countdownModel: BannerCountdown? = null
            ) : State()
    }

    sealed class BannerIcon {
        data class ImageUrl(val url: String) : BannerIcon()
        data class Drawable(val res: Int) : BannerIcon()
        data class DrawableWithBackground(val res: Int) : BannerIcon()
    }

    sealed class BannerActionType {
        object Dismissible : BannerActionType()
        object Expandable : BannerActionType()
        object None : BannerActionType()
    }

    /**
     * Both values are milliseconds, and a zero in either one turns the countdown off and empties
     * the progress bar.
     */
    data class BannerCountdown(val durationMS: Long, val remainingTimeMS: Long)

    /**
     * BannerClicked and CTAClicked come from listeners set at construction, DismissClicked and
     * ExpandClicked come from the action button, and CountdownComplete comes from the progress
     * animation ending at zero.
     */
    sealed class Event : ViewDelegateEvent {
        object CountdownComplete : Event()
        object DismissClicked : Event()
        object ExpandClicked : Event()
        object BannerClicked : Event()
        object CTAClicked : Event()
    }
}
