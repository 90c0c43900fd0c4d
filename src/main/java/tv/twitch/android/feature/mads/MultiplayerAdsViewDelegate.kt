/*
 * Shows a multiplayer ads poll panel from pushed ViewState values and sends collapse-toggle taps
 * back as MadsViewEvent.ToggleCollapse through the event dispatcher. render first switches the
 * constraint layout between two ConstraintSets captured at construction. For an Updating state it
 * then fills the title and subtitle. Last, it sizes the root for the device and orientation, using
 * layoutForLandscapeTablet on landscape tablets. The choices grid is wired up by
 * attachPollChoiceAdapter, while the progress and countdown delegates are built lazily on first
 * access.
 */
package tv.twitch.android.feature.mads

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter.MadsStateUpdateEvent.MadsViewEvent
import tv.twitch.android.feature.mads.pollprogress.AdPollProgressViewDelegate
import tv.twitch.android.models.ads.MultiplayerAdPollChoice
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.menus.message.CountdownTextViewDelegate

class MultiplayerAdsViewDelegate(view: View) : RxViewDelegate<MultiplayerAdsViewDelegate.ViewState, MadsViewEvent>(view.context, view) {

    /**
     * Updating carries the live poll data. Complete has no fields; render treats it as collapsed
     * and hides the collapse button.
     */
    sealed class ViewState : ViewDelegateState {
        data class Updating(
            val title: String,
            val choices: List<MultiplayerAdPollChoice>,
            val showVoteProgress: Boolean,
            val isCollapsed: Boolean,
            val selectedId: String?,
            val bitsPerVote: Int,
            val loggedOutUserVote: Boolean,
            val isBitsReward: Boolean
        ) : ViewState()
        object Complete : ViewState()
    }

    private val titleText = findView<TextView>(R.id.multiplayer_ads_title)
    private val madsSubtitle = findView<TextView>(R.id.multiplayer_ads_subtitle)
    /**
     * Read before any render changes the colour, so every Updating render can restore the layout's
     * original subtitle colours.
     */
    private val defaultSubtitleColors = madsSubtitle.textColors
    private val collapseGroup = findView<Group>(R.id.multiplayer_ads_collapse_group)
    private val collapseButton = findView<View>(R.id.multiplayer_ads_toggle_collapse)
    private val constraintRoot = view.findViewById<ConstraintLayout>(R.id.multiplayer_ads_constraint_layout_root)
    private val halfMargin = context.resources.getDimension(tv.twitch.android.core.resources.R.dimen.default_margin_half).toInt()
    private val fullMargin = context.resources.getDimension(tv.twitch.android.core.resources.R.dimen.default_margin).toInt()
    /**
     * These two sets hold the expanded and collapsed constraint layouts; collapseOrExpandView
     * applies one of them to constraintRoot on each render.
     */
    private val expandedConstraintSet = ConstraintSet()
    private val collapsedConstraintSet = ConstraintSet()
    private val experience = Experience.getInstance()

    /**
     * Both delegates are Lazy holders: the view delegate is created, and for progress attached to
     * its container, only when .value is first read.
     */
    val pollProgressViewDelegate = lazy {
        val progressContainer = view.findViewById<ViewGroup>(R.id.multiplayer_ads_progress_container)
        AdPollProgressViewDelegate.createAndAttachToContainer(context, progressContainer)
    }

    val countdownTextViewDelegate = lazy {
        CountdownTextViewDelegate(
            context,
            findView(R.id.multiplayer_ads_time_countdown),
            CountdownTextViewDelegate.CountdownTextViewModel()
        )
    }

    /**
     * This block runs after the property initializers above, so constraintRoot is already found.
     * The expanded set snapshots the inflated layout before any collapse is applied, and the
     * collapsed set copies constraints from the multiplayer_ads_collapsed layout resource.
     */
    init {
        expandedConstraintSet.clone(constraintRoot)
        collapsedConstraintSet.clone(context, R.layout.multiplayer_ads_collapsed)
    }

    companion object {
        /**
         * The layout is inflated with attachToRoot false so the returned view is the layout root,
         * which is then added to the container explicitly.
         */
        fun createAndAddToContainer(container: ViewGroup): MultiplayerAdsViewDelegate {
            val viewDelegate = MultiplayerAdsViewDelegate(
                LayoutInflater.from(container.context).inflate(R.layout.multiplayer_ads, container, false)
            )
            container.addView(viewDelegate.contentView)
            return viewDelegate
        }
    }

    /**
     * Every call builds a new list view in a grid of four columns and adds it to the grid
     * container, so calling it twice would show two grids.
     */
    fun attachPollChoiceAdapter(adapter: TwitchAdapter) {
        val choicesGridView = findView<ViewGroup>(R.id.multiplayer_ads_choices_grid_container)
        val choiceViewDelegate = ContentListViewDelegate.createCustom(
            LayoutInflater.from(context),
            choicesGridView,
            ListViewDelegateConfig.custom(
                null,
                SpanCountStrategy.ConstantItemCount(4),
                1
            ),
            layoutResId = R.layout.multiplayer_ads_choices)
        choicesGridView.addView(choiceViewDelegate.contentView)
        choiceViewDelegate.setAdapter(adapter)
    }

    override fun render(state: ViewState) {
        // Complete always collapses; Updating follows its own flag.
        val isCollapsed = state is ViewState.Complete || (state is ViewState.Updating && state.isCollapsed)
        collapseOrExpandView(isCollapsed)

        if (state is ViewState.Complete) {
            collapseButton.visibility = View.GONE
        } else if (state is ViewState.Updating) {
            // The text is assigned only when it differs, so an unchanged title is not reset on
            // every render.
            if (titleText.text != state.title) {
                titleText.text = state.title
            }

            // The colour is reset first so that only the logged-out branch below ends up with the
            // error colour.
            madsSubtitle.setTextColor(defaultSubtitleColors)
            if (state.loggedOutUserVote) {
                madsSubtitle.setTextColor(ContextCompat.getColor(context, tv.twitch.android.core.resources.R.color.text_error))
                madsSubtitle.text = context.resources.getString(tv.twitch.android.core.strings.R.string.mads_poll_logged_out_subtitle)
            } else if (state.isBitsReward) {
                // The wide side padding is set here and cleared in the else branch; the logged-out
                // branch keeps whatever padding the previous render left.
                val subtitlePadding = context.resources.getDimensionPixelSize(tv.twitch.android.core.resources.R.dimen.default_margin_quintuple)
                madsSubtitle.setPadding(subtitlePadding, 0, subtitlePadding, 0)
                // The plural form is chosen by bitsPerVote, and the same value fills the format
                // argument: 1 selects the singular form and 5 the plural.
                madsSubtitle.text = context.resources.getQuantityString(
                    tv.twitch.android.core.strings.R.plurals.mads_poll_subtitle,
                    state.bitsPerVote,
                    state.bitsPerVote)
            } else {
                madsSubtitle.setPadding(0, 0, 0, 0)
                madsSubtitle.text = context.resources.getString(tv.twitch.android.core.strings.R.string.mads_poll_subtitle_unknown_reward)
            }

            // The listener captures this state and pushes the inverse of its isCollapsed flag. The
            // view does not toggle itself; it changes only when the presenter renders a new state.
            // The listener is replaced on every Updating render so it always inverts the latest
            // flag.
            collapseButton.setOnClickListener { eventDispatcher.pushEvent((MadsViewEvent.ToggleCollapse(!state.isCollapsed))) }
        }

        val isTablet = experience.isTablet()
        val isLandscape = experience.isLandscapeMode(context)
        val screenHeight = context.resources.displayMetrics.heightPixels

        if (isTablet && isLandscape) {
            layoutForLandscapeTablet(state, screenHeight)
        } else {
            // Only an expanded Updating state in landscape takes the full screen height: on a
            // phone in landscape with heightPixels 1080, the root gets height 1080. Every other
            // case wraps its content.
            constraintRoot.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                if (state is ViewState.Updating && isLandscape && !isCollapsed) screenHeight else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The collapsed layout drops the top padding and hides every view in collapseGroup; the
     * expanded layout restores a full top margin.
     */
    private fun collapseOrExpandView(isCollapsed: Boolean) {
        if (isCollapsed) {
            constraintRoot.setPadding(halfMargin, 0, halfMargin, halfMargin)
            collapsedConstraintSet.applyTo(constraintRoot)
            collapseGroup.visibility = View.GONE
        } else {
            constraintRoot.setPadding(halfMargin, fullMargin, halfMargin, halfMargin)
            expandedConstraintSet.applyTo(constraintRoot)
            collapseGroup.visibility = View.VISIBLE
        }
    }

    private fun layoutForLandscapeTablet(state: ViewState, height: Int) {
        // The destructuring is positional, so it depends on the field order of TabletLayoutState.
        // The collapsed and Complete cases pin the panel to the top with an offset, while the
        // expanded case centres it vertically with a fixed size and no offset.
        val (verticalGravity, topOffset, viewHeight, width) = when (state) {
            is ViewState.Updating -> {
                if (state.isCollapsed) {
                    TabletLayoutState(
                        Gravity.TOP,
                        context.resources.getDimensionPixelOffset(R.dimen.multiplayer_ads_tablet_top_offset),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        context.resources.getDimensionPixelSize(R.dimen.multiplayer_ads_tablet_collapsed_width)
                    )
                } else {
                    TabletLayoutState(
                        Gravity.CENTER_VERTICAL,
                        0,
                        context.resources.getDimensionPixelSize(R.dimen.multiplayer_ads_tablet_height),
                        context.resources.getDimensionPixelSize(R.dimen.multiplayer_ads_tablet_width)
                    )
                }
            }
            is ViewState.Complete -> {
                TabletLayoutState(
                    Gravity.TOP,
                    context.resources.getDimensionPixelOffset(R.dimen.multiplayer_ads_tablet_top_offset),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    context.resources.getDimensionPixelSize(R.dimen.multiplayer_ads_tablet_completed_width)
                )
            }
        }
        // The outer view spans the full screen height, padded down by topOffset. The panel is
        // placed inside it, centred horizontally, with the chosen vertical gravity.
        contentView.setPadding(0, topOffset, 0, 0)
        contentView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        constraintRoot.layoutParams = FrameLayout.LayoutParams(width, viewHeight, Gravity.CENTER_HORIZONTAL or verticalGravity)
        constraintRoot.background = constraintRoot.resources.getDrawable(tv.twitch.android.core.resources.R.drawable.rounded_background_base_large)
    }

    /**
     * This holder lets the when expression above return four values at once. Its height field is
     * unpacked there as viewHeight.
     */
    private data class TabletLayoutState(
        val verticalGravity: Int,
        val topOffset: Int,
        val height: Int,
        val width: Int
    )
}
