/*
 * Inflates the tag selector layout and shows at most one removable tag pill in its container.
 * Clicks on the search area and the pill's remove action become TagSelectorContainerEvent values
 * for the presenter.
 */
package tv.twitch.android.shared.filterable.content.filtersort.tags

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.filterable.content.R
import tv.twitch.android.shared.tags.TagStyle
import tv.twitch.android.shared.tags.TagsPillViewDelegate
import tv.twitch.android.util.NullableUtils

/**
 * Contains TagsPillViewDelegate and binds to selected Tag
 */
class TagSelectorContainerViewDelegate private constructor(
    context: Context,
    view: View
) : BaseViewDelegate(context, view) {
    private val container: ViewGroup
    private val tagsPillViewDelegate: TagsPillViewDelegate
    private val clickLayout: View
    /**
     * Both event kinds pass through this dispatcher, and getEventObserver exposes them as a
     * Flowable.
     */
    val eventDispatcher: EventDispatcher<TagSelectorContainerEvent>

    constructor(context: Context, container: ViewGroup?) : this(context, LayoutInflater.from(context).inflate(R.layout.tag_selector_container_view, container, false))

    fun getEventObserver(): Flowable<TagSelectorContainerEvent> {
        return eventDispatcher.eventObserver()
    }

    /**
     * Clears the container first, so the single pill view is never added twice; a null tag leaves
     * the container empty.
     */
    fun rebindForDisplay(tag: Tag?) {
        container.removeAllViews()
        NullableUtils.ifNotNull(tag) { activeTag ->
            container.addView(tagsPillViewDelegate.getContentView())
            tagsPillViewDelegate.bindTag(activeTag, TagStyle.REMOVABLE) { removeTag -> eventDispatcher.pushEvent(TagSelectorContainerEvent.TagRemoved(removeTag)) }
        }
    }

    init {
        container = view.findViewById<ViewGroup>(R.id.tag_selector_applied_tag_container)
        clickLayout = view.findViewById<View>(R.id.tag_search_click_layout)
        eventDispatcher = EventDispatcher()
        // One pill view is built here with the container as its parent, and every rebind reuses
        // it.
        tagsPillViewDelegate = TagsPillViewDelegate(context, container, true)
        clickLayout.setOnClickListener { view: View? ->
            eventDispatcher.pushEvent(
                TagSelectorContainerEvent.OnSearchAllTagsClicked
            )
        }
    }
}
