/*
 * Renders one search suggestion row with a start image, a title text and an optional end area.
 * `bind` runs four steps, and all but the click step branch on the five
 * `SuggestedContentRecyclerModel` subtypes. Before branching, the start image and title steps
 * reset state that some branches change (the image tint, the title's compound drawables and its
 * color). This keeps a reused row from carrying a previous subtype's look. The first listener goes
 * on the touch region view and the second on the end view group.
 */
package tv.twitch.android.search.ui.suggestion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.search.R
import tv.twitch.android.search.suggestion.SuggestedContentRecyclerModel
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.strings.R as StringsR

class SearchSuggestionItemViewDelegate(
    context: Context,
    root: View,
) : BaseViewDelegate(context, root) {
    /**
     * Views found once at construction. Each bind changes only their content, listeners and
     * visibility.
     */
    private val startImage: NetworkImageWidget = root.findViewById(R.id.start_image_view)
    private val title: TextView = root.findViewById(R.id.middle_text_view)
    private val touchRegion: ViewGroup = root.findViewById(R.id.touch_region_view)
    private val endViewGroup: ViewGroup = root.findViewById(R.id.end_viewgroup)
    private val endImage: ImageView = root.findViewById(R.id.end_image_view)
    private val endTextView: TextView = root.findViewById(R.id.end_text_view)

    constructor(
        context: Context,
        container: ViewGroup? = null,
    ) : this(
        context = context,
        root =
            LayoutInflater.from(context).inflate(
                R.layout.search_suggestion_item_view,
                container,
                false,
            ),
    )

    /**
     * Both listeners default to null, and passing null to `setOnClickListener` replaces any
     * listener set by an earlier bind on this view.
     */
    fun bind(
        model: SuggestedContentRecyclerModel,
        startImageClickListener: View.OnClickListener? = null,
        touchRegionClickListener: View.OnClickListener? = null,
    ) {
        configureStartImage(model)
        configureTitle(model)
        configureTouchRegion(startImageClickListener, touchRegionClickListener)
        configureEndViewGroup(model)
    }

    private fun configureStartImage(model: SuggestedContentRecyclerModel) {
        with(startImage) {
            // Resets the tint that the Query and PastQuery branches apply, so a later category or
            // channel image on the same view is not tinted.
            setColorFilter(0)
            when (model) {
                is SuggestedContentRecyclerModel.Category -> {
                    visibility = View.VISIBLE
                    setPlaceholderResId(CoreR.drawable.ic_game_placeholder)
                    setFallbackId(CoreR.drawable.ic_game_placeholder)
                    setImageDisplayMode(GlideHelper.DisplayMode.ROUNDED_CORNERS)
                    setImageURL(model.content.boxArtUrl)
                }
                is SuggestedContentRecyclerModel.Channel -> {
                    visibility = View.VISIBLE
                    setPlaceholderResId(CoreR.drawable.user_placeholder_circular)
                    setFallbackId(R.drawable.ic_round_channel_fallback_thumbnail)
                    setImageDisplayMode(GlideHelper.DisplayMode.CIRCLE_CROP)
                    setImageURL(model.content.channel.logo)
                }
                is SuggestedContentRecyclerModel.Query -> {
                    visibility = View.VISIBLE
                    // Query and PastQuery show local drawables tinted with different colors
                    // instead of loading a URL.
                    setColorFilter(ContextCompat.getColor(context, CoreR.color.text_alt_2))
                    setImageResource(CoreR.drawable.ic_search)
                }
                is SuggestedContentRecyclerModel.PastQuery -> {
                    visibility = View.VISIBLE
                    setColorFilter(ContextCompat.getColor(context, CoreR.color.text_base))
                    setImageResource(R.drawable.ic_search_history)
                }
                is SuggestedContentRecyclerModel.DirectToChannel -> {
                    // Only visibility changes here. The image settings from any earlier bind stay
                    // on the hidden view.
                    visibility = View.GONE
                }
            }
        }
    }

    private fun configureTouchRegion(
        startImageClickListener: View.OnClickListener?,
        touchRegionClickListener: View.OnClickListener?,
    ) {
        touchRegion.setOnClickListener(startImageClickListener)
        endViewGroup.setOnClickListener(touchRegionClickListener)
    }

    private fun configureTitle(model: SuggestedContentRecyclerModel) {
        with(title) {
            // Channel may add a partner badge and PastQuery changes the text color, so both are
            // reset first for every subtype.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            setTextColor(ContextCompat.getColor(context, CoreR.color.text_base))
            when (model) {
                is SuggestedContentRecyclerModel.Category -> {
                    text = model.displayText
                }
                is SuggestedContentRecyclerModel.Channel -> {
                    text = model.displayText
                    if (model.content.channel.isPartner) {
                        // The badge goes in the end slot of the relative drawables, so it follows
                        // the text's layout direction.
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_partner_badge_small, 0)
                    }
                }
                is SuggestedContentRecyclerModel.Query -> {
                    text = model.displayText
                }
                is SuggestedContentRecyclerModel.PastQuery -> {
                    setTextColor(ContextCompat.getColor(context, CoreR.color.text_link))
                    // PastQuery shows the raw stored query in link color rather than
                    // `displayText`.
                    text = model.content.query
                }
                is SuggestedContentRecyclerModel.DirectToChannel -> {
                    // The channel name fills the format argument of the `direct_to_channel_search`
                    // string.
                    text = context.getString(
                        StringsR.string.direct_to_channel_search,
                        model.content.channelName,
                    )
                }
            }
        }
    }

    private fun configureEndViewGroup(model: SuggestedContentRecyclerModel) {
        when (model) {
            is SuggestedContentRecyclerModel.Channel -> {
                // One flag drives both the badge text and the whole end group. An offline channel
                // hides both, and the end image is always hidden for channels.
                val isLive = model.content.isCurrentlyLive
                with(endImage) {
                    visibility = View.GONE
                }
                with(endTextView) {
                    // The outer delegate's `context` is named explicitly because, inside
                    // `with(endTextView)`, a bare `context` would resolve to the TextView's
                    // context.
                    text = this@SearchSuggestionItemViewDelegate.context.getString(model.streamBadgeTextResId)
                    visibilityForBoolean(this, isLive)
                }
                visibilityForBoolean(endViewGroup, isLive)
            }
            is SuggestedContentRecyclerModel.Category,
            is SuggestedContentRecyclerModel.Query,
            is SuggestedContentRecyclerModel.DirectToChannel,
            -> {
                // These subtypes hide the whole end group but leave its child views as an earlier
                // bind set them.
                endViewGroup.visibility = View.GONE
            }
            is SuggestedContentRecyclerModel.PastQuery -> {
                // Both children get explicit visibility because a Channel bind may have hidden the
                // image or shown the text on this view.
                endViewGroup.visibility = View.VISIBLE
                // PastQuery shows the end image with no text. No image is set here; the layout gives it.
                endImage.visibility = View.VISIBLE
                endTextView.visibility = View.GONE
            }
        }
    }
}
