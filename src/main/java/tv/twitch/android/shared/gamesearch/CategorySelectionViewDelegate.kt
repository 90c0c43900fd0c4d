/*
 * Binds one category-picker row: construction flags decide whether the summary text, the optional
 * marker and the box art are visible, and they stay that way. A tap anywhere on the click layout
 * sends CategoryClicked to the presenter. Each render shows the chosen category's name and art, or
 * clears them. The tags area exists only if the layout has a container for it, and only a
 * CategoryChosen render changes its visibility.
 */
package tv.twitch.android.shared.gamesearch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.tags.TagsListViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.NullableUtils

/**
 * The default view is inflated with no parent; a caller may pass its own view, but it must contain
 * every id looked up below except the tags container.
 */
class CategorySelectionViewDelegate(
        context: Context, view: View = View.inflate(context, R.layout.game_search_recycler_item, null),
        @StringRes summaryMessageResId: Int? = null, showOptionalText:Boolean = false, private val displayBoxArt: Boolean = true,
) : RxViewDelegate<CategorySelectionPresenter.State, CategorySelectionViewDelegate.Event>(context, view) {
    sealed class Event : ViewDelegateEvent {
        object CategoryClicked : Event()
    }

    private val categoryTitle: TextView = findView(R.id.game_name)
    private val summaryView: TextView = findView(R.id.summary_message)
    private val clickLayout: View = findView(R.id.game_search_click_layout)
    private val categoryBoxArt: NetworkImageWidget = findView(R.id.category_box_art)
    private val optionalTextIndicator: View = findView(R.id.optional_text)

    /**
     * findViewById returns null when the layout lacks the container, making this null, so every
     * tag call on it is then skipped.
     */
    val tagsViewDelegate = NullableUtils.ifNotNull(view.findViewById<View>(R.id.category_tags_container))  { TagsListViewDelegate(context, it as ViewGroup, isBigTag = false, useFlowLayout = true) }

    init {
        // The summary is visible only when a resource id was given, and it is set once here and
        // never changed by render.
        visibilityForBoolean(summaryView, summaryMessageResId != null)
        summaryMessageResId?.let {
            summaryView.setText(it)
        }
        visibilityForBoolean(optionalTextIndicator, showOptionalText)

        // When box art is off, the image is hidden here, and render also skips loading any URL
        // into it.
        visibilityForBoolean(categoryBoxArt, displayBoxArt)

        clickLayout.setOnClickListener { pushEvent(Event.CategoryClicked) }
    }


    override fun render(state: CategorySelectionPresenter.State) {
        when(state) {
            // Tags visibility is not set here, so it stays as the last CategoryChosen render
            // left it.
            CategorySelectionPresenter.State.NoCategoryChosen -> {
                // Setting null clears the previous category name, so the row shows no title.
                categoryTitle.text = null
                if (displayBoxArt) { categoryBoxArt.setImageURL(null) }
            }
            is CategorySelectionPresenter.State.CategoryChosen -> {
                categoryTitle.text = state.category.displayName
                if (displayBoxArt) {
                    categoryBoxArt.setImageURL(state.category.boxArtUrl)
                }
                tagsViewDelegate?.setVisible(state.shouldShowCategoryTags)
            }
        }
    }

}
