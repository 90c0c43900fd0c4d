/*
 * Shows a row of tag pills in a container and records which tags were bound. Each bind call clears
 * the record, then builds one pill per tag through the horizontal container.
 */
package tv.twitch.android.shared.tags

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.ui.elements.view.DynamicHorizontalContainerViewDelegate

/**
 * With attachToRoot true, inflate returns the container itself, so the default root is the
 * container rather than the inflated row.
 */
class TagRowViewDelegate(
    context: Context,
    private val container: ViewGroup,
    gravity: Int = Gravity.START,
    root: ViewGroup = LayoutInflater.from(context)
            .inflate(R.layout.tag_static_row, container, true) as ViewGroup
) : BaseViewDelegate(context, root) {

    private val horizontalContainerViewDelegate: DynamicHorizontalContainerViewDelegate

    init {
        val layout = root.findViewById<LinearLayout>(R.id.tags_static_container)
        // The gravity argument is applied to the pill container once, at construction.
        horizontalContainerViewDelegate = DynamicHorizontalContainerViewDelegate(context, layout).apply {
            this.container.gravity = gravity
        }
    }

    /**
     * Filled only by the callbacks passed to bindElements, so it holds just the elements whose tag
     * is a Tag.
     */
    private val _tags: MutableList<Tag> = arrayListOf()
    val tags: List<Tag> get() = _tags

    fun bindTags(tags: List<Tag>, listener: ((Tag) -> Unit)?) {
        container.visibilityForBoolean(tags.isNotEmpty())
        // Clearing first stops repeated binds from piling up stale entries.
        _tags.clear()

        if (tags.isNotEmpty()) {
            horizontalContainerViewDelegate.bindElements(tags, { tag ->
                val tagView = TagsPillViewDelegate(
                    context,
                    horizontalContainerViewDelegate.container,
                    false
                )
                // The pill always gets a non-null lambda; when the listener is null, clicks do
                // nothing.
                tagView.bindTag(
                    tag = tag,
                    listener = { listener?.invoke(it) })
                tagView
            }, false, {
                (it.tag as? Tag)?.let { tag -> _tags.add(tag) }
            })
        }
    }

    /**
     * Works like bindTags, but only for curated tags, and it styles pills through bindDefaultTag.
     */
    fun bind(tags: List<CuratedTag>, listener: ((CuratedTag) -> Unit)?) {
        container.visibilityForBoolean(tags.isNotEmpty())
        _tags.clear()

        if (tags.isNotEmpty()) {
            horizontalContainerViewDelegate.bindElements(tags, { tag ->
                val tagView = TagsPillViewDelegate(
                    context,
                    horizontalContainerViewDelegate.container,
                    false
                )
                tagView.bindDefaultTag(
                    tag,
                    listener = { listener?.invoke(it) })
                tagView
            }, false, {
                (it.tag as? CuratedTag)?.let { tag -> _tags.add(tag) }
            })
        }
    }
}
