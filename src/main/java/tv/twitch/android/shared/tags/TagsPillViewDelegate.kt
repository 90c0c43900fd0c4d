/*
 * Builds a pill view from the tag_pill layout and fills it from a tag model. Both public bind
 * methods first run the private bind, which stores the tag on the view, restores the background
 * captured at inflation, enlarges padding and text for big tags, sets the label and clears
 * selection. They then wire or disable clicks and apply the style's background or icon.
 * setSelected can be called later to toggle the selected state and text colour without rebinding.
 */
package tv.twitch.android.shared.tags

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag

/** Displays a pill-shaped view containing a label representing a tag. */
class TagsPillViewDelegate(context: Context, container: ViewGroup?, private val isBigTag: Boolean) :
    BaseViewDelegate(
        context,
        LayoutInflater.from(context).inflate(R.layout.tag_pill, container, false)
    ) {

    private val tagLabel: TextView = contentView.findViewById(R.id.tag_label)
    private val tagIcon: ImageView = contentView.findViewById(R.id.tag_icon)
    /**
     * Captured once at inflation so each bind can undo a subscriber background that an earlier
     * bind of the same view applied.
     */
    private val defaultBackground = contentView.background

    /**
     * Binding applies an icon or background but never hides the icon; the default background is
     * restored on every bind.
     */
    fun bindDefaultTag(model: CuratedTag, listener: ((tag: CuratedTag) -> Unit)?, style: TagStyle = TagStyle.NONE) {
        // Runs first so that the style handling below overrides the default background it
        // restores.
        bind(model, false)

        // The listener captures this model, so a click reports the tag from the latest bind;
        // without a listener the view is only marked non-clickable.
        if (listener != null) {
            contentView.setOnClickListener { listener.invoke(model) }
        } else {
            contentView.isClickable = false
        }
        when (style) {
            TagStyle.NONE -> {
                // Under NONE only a subscriber-only live tag gets the subscriber background; every
                // other tag keeps the default restored in bind.
                if (model.isSubOnlyLiveTag) {
                    contentView.setBackgroundResource(CoreR.drawable.tag_background_subscriber_stream)
                }
            }

            TagStyle.LOCKED -> {
                tagIcon.setImageResource(CoreR.drawable.ic_lock)
                // The icon gets a content description so accessibility services can announce the
                // locked state.
                tagIcon.contentDescription =
                    tagIcon.context.getString(StringsR.string.content_description_locked_tag)
                tagIcon.visibilityForBoolean(true)
            }

            TagStyle.REMOVABLE -> {
                tagIcon.setImageResource(CoreR.drawable.ic_close_small_deprecated)
                tagIcon.contentDescription =
                    tagIcon.context.getString(StringsR.string.content_description_remove_tag)
                tagIcon.visibilityForBoolean(true)
            }
            else -> {}
        }
    }

    fun bindTag(tag: Tag, style: TagStyle = TagStyle.NONE, listener: ((tag: Tag) -> Unit)?) {
        bind(tag, false)

        if (listener != null) {
            contentView.setOnClickListener { listener.invoke(tag) }
        } else {
            contentView.isClickable = false
        }

        when {
            // Branches are tried in order; NONE with a tag that is not subscriber-only matches
            // none of them and keeps the default background.
            style == TagStyle.NONE && tag.isSubOnly() -> {
                contentView.setBackgroundResource(CoreR.drawable.tag_background_subscriber_stream)
            }
            style == TagStyle.LOCKED -> {
                tagIcon.setImageResource(CoreR.drawable.ic_lock)
                tagIcon.contentDescription =
                    tagIcon.context.getString(StringsR.string.content_description_locked_tag)
                tagIcon.visibilityForBoolean(true)
            }
            style == TagStyle.REMOVABLE -> {
                tagIcon.setImageResource(CoreR.drawable.ic_close_small_deprecated)
                tagIcon.contentDescription =
                    tagIcon.context.getString(StringsR.string.content_description_remove_tag)
                tagIcon.visibilityForBoolean(true)
            }
        }
    }

    /**
     * Both callers pass false here, so every bind starts with the pill unselected and its text in
     * the base colour.
     */
    private fun bind(tag: Tag, isSelected: Boolean) {
        contentView.tag = tag
        contentView.background = defaultBackground

        // isBigTag is fixed per instance, so a big pill always gets large horizontal and small
        // vertical padding plus the medium font, while other pills keep the layout's own padding
        // and size.
        if (isBigTag) {
            val marginSmall = context.resources.getDimensionPixelSize(CoreR.dimen.default_margin)
            val marginLarge = context.resources.getDimensionPixelSize(CoreR.dimen.default_margin_large)
            val textSize = context.resources.getDimensionPixelSize(CoreR.dimen.font_medium)

            contentView.setPadding(marginLarge, marginSmall, marginLarge, marginSmall)
            // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps the size from
            // being scaled again as sp.
            tagLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        tagLabel.text = tag.displayName
        setSelected(isSelected)
    }

    /** Changes the view's selected state. */
    fun setSelected(isSelected: Boolean) {
        // Selected pills show white text and unselected ones the base text colour.
        contentView.isSelected = isSelected
        tagLabel.setTextColor(
            ContextCompat.getColor(context, if (isSelected) CoreR.color.white else CoreR.color.text_base)
        )
    }
}
