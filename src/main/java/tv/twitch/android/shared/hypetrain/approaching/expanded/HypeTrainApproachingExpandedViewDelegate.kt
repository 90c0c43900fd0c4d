/*
 * Inflates the expanded "approaching" layout and gives callers two ways to fill it: a progress
 * delegate bound to the layout's countdown progress view, and a method that installs an
 * emote-reward list with a supplied adapter. The public constructor inflates the binding from a
 * context, and the private constructor passes its root to the Rx view delegate base. Rendering
 * state does nothing here, so all visible content comes through those two members.
 */
package tv.twitch.android.shared.hypetrain.approaching.expanded

import android.content.Context
import android.view.LayoutInflater
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R
import tv.twitch.android.feature.hypetrain.R as HypeTrainR
import tv.twitch.android.feature.hypetrain.databinding.HypeTrainApproachingExpandedLayoutBinding
import tv.twitch.android.shared.hypetrain.approaching.HypeTrainApproachingProgressViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListOrGridSpacingItemDecoration
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig

class HypeTrainApproachingExpandedViewDelegate private constructor(
    private val viewBinding: HypeTrainApproachingExpandedLayoutBinding
) : RxViewDelegate<HypeTrainApproachingExpandedPresenter.State, HypeTrainApproachingExpandedPresenter.Event.View>(viewBinding.root) {
    
    /**
     * Inflates with no parent, so the root stays detached until the caller attaches the delegate's
     * view.
     */
    constructor(context: Context): this(
        viewBinding = HypeTrainApproachingExpandedLayoutBinding.inflate(LayoutInflater.from(context))
    )

    /**
     * Intentionally empty: presenter state changes never update this view.
     */
    override fun render(state: HypeTrainApproachingExpandedPresenter.State) {
    }

    /**
     * Created once per instance, wrapping the countdown progress view from this same binding.
     */
    val progressViewDelegate = HypeTrainApproachingProgressViewDelegate(viewBinding.countdownProgress)

    /**
     * Each call builds a new list delegate from the hype train emote rewards layout and sets the
     * given adapter on it.
     */
    fun setEmoteRewardAdapter(adapter: TwitchAdapter) {
        val layoutInflater = LayoutInflater.from(context)
        // Items are spaced by the quadruple default margin, and the span count strategy uses a
        // constant item count of 5.
        val emoteRewardsContentListViewDelegate = ContentListViewDelegate.createCustom(
            inflater = layoutInflater,
            parent = viewBinding.levelEmoteRewardsListContainer,
            config = ListViewDelegateConfig.custom(
                itemDecoration = ListOrGridSpacingItemDecoration(context, R.dimen.default_margin_quadruple),
                spanCountStrategy = SpanCountStrategy.ConstantItemCount(5)
            ),
            layoutResId = HypeTrainR.layout.hype_train_emote_rewards_list_layout
        )
        // The list's view is attached to the rewards container before the adapter is set.
        emoteRewardsContentListViewDelegate.removeFromParentAndAddTo(viewBinding.levelEmoteRewardsListContainer)
        emoteRewardsContentListViewDelegate.setAdapter(adapter)
    }

    companion object
}
