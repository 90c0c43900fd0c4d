/*
 * Groups the freeform text input delegate and a tags list delegate on one inflated view. The list
 * is bound to that view's selected_tags_container. Its own render ignores the state, so each child
 * must be driven separately.
 */
package tv.twitch.android.shared.tags.freeform

import android.view.View
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.tags.R
import tv.twitch.android.shared.tags.SelectedTagsEvent
import tv.twitch.android.shared.tags.TagsListViewDelegate

class FreeformTagsViewDelegate constructor(view: View) : RxViewDelegate<FreeformTagsPresenter.State, SelectedTagsEvent>(view) {
    val textInput: FreeformTagsTextInputViewDelegate = FreeformTagsTextInputViewDelegate(context, contentView)
    val tagsViewDelegate: TagsListViewDelegate = TagsListViewDelegate(
        context,
        view.findViewById(R.id.selected_tags_container),
        true,
        true
    )

    /**
     * Intentionally empty; nothing here reacts to presenter state.
     */
    override fun render(state: FreeformTagsPresenter.State) {
    }
}
