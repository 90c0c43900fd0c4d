/*
 * Builds the category screen from the inflated layout and exposes the list and search child
 * delegates for the presenter to drive. render only updates the Next button. A click on it emits
 * the selected category together with the state's tracking info, which is the only event this view
 * sends.
 */
package tv.twitch.android.broadcast.onboarding.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.gamesearch.CategorySelectionViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

/**
 * The category screen: a search row on top, the suggested categories below and a Next button
 * that is enabled once a category is selected.
 */
class GameBroadcastCategoryViewDelegate(context: Context, root: View) :
    RxViewDelegate<GameBroadcastCategoryPresenter.State, GameBroadcastCategoryViewDelegate.NextButtonClicked>(context, root) {

    /**
     * Both fields come from the state that was last rendered.
     */
    data class NextButtonClicked(
        val category: GameBroadcastCategoryModel,
        val trackingInfo: GameBroadcastCategoryPresenter.CategoryTrackingInfo
    ) : ViewDelegateEvent

    constructor(inflater: LayoutInflater, container: ViewGroup?) : this(
        inflater.context,
        inflater.inflate(R.layout.fragment_game_broadcast_category, container, false)
    )

    private val nextButton: View = findView(R.id.next_button)

    val categoryListViewDelegate: ContentListViewDelegate =
        ContentListViewDelegate.createCustom(
            LayoutInflater.from(context),
            findView(R.id.game_broadcast_category_list_container),
            ListViewDelegateConfig.rowsWithDefaultDivider(context),
            NoContentConfig.createDefaultConfig(context),
        ).also {
            it.removeFromParentAndAddTo(findView(R.id.game_broadcast_category_list_container))
        }

    /**
     * The search row's view is created in code and added to category_container.
     */
    val categorySearchViewDelegate = CategorySelectionViewDelegate(context).also {
        findView<ViewGroup>(R.id.category_container).addView(it.contentView)
    }

    override fun render(state: GameBroadcastCategoryPresenter.State) {
        val selected = state.selectedCategory
        // The button is disabled while nothing is selected, and the listener below ignores a click
        // when there is no selection.
        nextButton.isEnabled = selected != null
        // Replaced on every render, so a click sends the selection of the latest state.
        nextButton.setOnClickListener {
            selected?.let { pushEvent(NextButtonClicked(it, state.getTrackingInfo())) }
        }
    }
}
