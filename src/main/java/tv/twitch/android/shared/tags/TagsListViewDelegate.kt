/*
 * Renders a list of tags as pill views inside a row, either as a flow layout or as a scrollable
 * row, and reports tag clicks and removals as events. Each render clears the tag container and
 * rebuilds one TagsPillViewDelegate per tag, choosing the binding by the state's tag style.
 * Removable pills push a RemoveTag event and then drop their own view through removeTag. The row
 * container is shown or hidden to match whether any tags are present.
 */
package tv.twitch.android.shared.tags

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import tv.twitch.android.app.core.applyMargins
import tv.twitch.android.app.core.children
import tv.twitch.android.app.core.removeFromParent
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.models.tags.Tag

/**
 * With attachToRoot set to true, inflate returns rowContainer itself rather than the inflated
 * layout, so root is the row container.
 */
class TagsListViewDelegate(
    context: Context,
    private val rowContainer: ViewGroup,
    private val isBigTag: Boolean,
    private val useFlowLayout: Boolean = false,
    root: ViewGroup = (LayoutInflater.from(context).inflate(
        if (useFlowLayout) R.layout.tag_flow else R.layout.tag_scrollable_row,
        rowContainer, true
    ) as ViewGroup)
) : RxViewDelegate<TagsListPresenter.State, TagsListViewDelegate.Event>(context, root) {

    /**
     * The lookup searches the whole row container, so the inflated layout must hold a view with
     * this id.
     */
    private val tagContainer: ViewGroup = root.findViewById(R.id.tag_container)

    override fun render(state: TagsListPresenter.State) {
        when (state.tagStyle) {
            TagStyle.REMOVABLE -> bindRemovableTags(state.tags)
            TagStyle.NONE,
            TagStyle.LOCKED -> bindTags(state.tags, state.tagStyle)
            else -> Unit
        }
    }

    private fun bindRemovableTags(tags: List<Tag>) {
        prepareContainerAndRunAction(tags) {
            // Tags whose isApplicable() is false get no pill, but row visibility was already set
            // from the unfiltered list.
            tags.filter { it.isApplicable() }
                .forEach { tag ->
                    val tagPill = TagsPillViewDelegate(context, tagContainer, isBigTag)
                    tagPill.bindTag(tag, TagStyle.REMOVABLE) { curatedTag ->
                        pushEvent(Event.RemoveTag(curatedTag))
                        // The event goes out first and then the view is removed locally, so the
                        // row can update without waiting for a new state.
                        removeTag(curatedTag)
                    }
                    tagPill.contentView.applyMargins(
                        start = context.resources.getDimension(CoreR.dimen.default_margin_half).toInt(),
                        end = context.resources.getDimension(CoreR.dimen.default_margin_half).toInt()
                    )
                    tagContainer.addView(tagPill.contentView)
                }
        }
    }

    private fun bindTags(tags: List<Tag>, tagStyle: TagStyle) {
        prepareContainerAndRunAction(tags) {
            tags.forEach { tag ->
                val tagPill = TagsPillViewDelegate(context, tagContainer, isBigTag)
                tagPill.bindTag(tag, tagStyle) { pushEvent(Event.TagClick(tag)) }
                tagContainer.addView(tagPill.contentView)
            }
        }
    }

    internal fun removeTag(tag: Tag): Int {
        val tagViews = tagContainer.children.toList()
        // Matches a child only when its view tag is a Tag equal to the argument, and takes the
        // last match. For children [A, B, A], removing A drops index 2 and returns 2.
        val tagViewIndex = tagViews.indexOfLast { (it.tag as? Tag) == tag }
        if (tagViewIndex >= 0) {
            tagViews[tagViewIndex].removeFromParent()
        }
        rowContainer.visibilityForBoolean(tagContainer.childCount > 0)
        // Returns -1 when no child matched, in which case nothing is removed.
        return tagViewIndex
    }

    private fun prepareContainerAndRunAction(tags: List<Tag>, action: () -> Unit) {
        // Clearing before binding keeps repeated renders from stacking duplicate pills.
        rowContainer.visibilityForBoolean(tags.isNotEmpty())
        tagContainer.removeAllViews()
        action.invoke()
    }

    sealed class Event : ViewDelegateEvent {
        data class TagClick(val tag: Tag) : Event()
        data class RemoveTag(val tag: Tag) : Event()
    }
}
