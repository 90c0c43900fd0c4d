/*
 * Binds one search-section result item to a thumbnail image and an overlay label drawn over it.
 * `bind` hands the item first to `configureThumbnail`, which picks one of three styling paths by
 * the item's subtype, then to `configureOverlayText`, which picks what the label shows. Stream,
 * RelatedStream and Video all use the video thumbnail path, while Category and Channel each have
 * their own. Every thumbnail path sets width, height, aspect ratio, placeholder, fallback, display
 * mode and URL, so an item of one type fully overwrites the look left by an item of another type
 * on a reused view.
 */
package tv.twitch.android.search.ui.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.AspectRatioUtils
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.search.R
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.core.resources.R as CoreR

class SectionItemThumbnailViewDelegate(
    context: Context,
    root: View,
) : BaseViewDelegate(context, root) {
    /**
     * Label over the thumbnail. Its visibility is set on every bind, so a hidden label from a
     * channel or category item does not leak into a stream or video item.
     */
    private val overlayTextView: TextView = root.findViewById(R.id.thumbnail_live_text)
    /**
     * Public so callers can reach the image widget directly. Its size and image source are
     * rewritten by each configure path.
     */
    val thumbnail: AspectRatioMaintainingNetworkImageWidget =
        root.findViewById(R.id.thumbnail_image_view)

    /**
     * Inflates without attaching (`attachToRoot` is false). The container, when given, only
     * supplies layout params, and the caller must add the root view itself.
     */
    constructor(
        context: Context,
        container: ViewGroup? = null,
    ) : this(
        context = context,
        root =
            LayoutInflater.from(context).inflate(
                R.layout.search_section_item_thumbnail_view,
                container,
                false,
            ),
    )

    /**
     * The two steps touch separate views, so their order does not matter. Both must run on every
     * bind to replace the previous item's state.
     */
    fun bind(item: SearchSectionViewHolder.Item) {
        configureThumbnail(item)
        configureOverlayText(item)
    }

    private fun configureThumbnail(item: SearchSectionViewHolder.Item) {
        // The `when` is exhaustive over five subtypes. For streams, the URL is null when
        // `streamUrlThumbnails` is null, and that null is passed on to `setImageURL` with the
        // video placeholder and fallback already set.
        when (item) {
            is SearchSectionViewHolder.Item.Stream -> {
                configureThumbnailForVideo(item.streamResponse.streamModel.streamUrlThumbnails?.preferredPreviewImageUrl)
            }
            is SearchSectionViewHolder.Item.RelatedStream -> {
                configureThumbnailForVideo(item.model.streamUrlThumbnails?.preferredPreviewImageUrl)
            }
            is SearchSectionViewHolder.Item.Category -> {
                configureThumbnailForCategory(item)
            }
            is SearchSectionViewHolder.Item.Video -> {
                configureThumbnailForVideo(item.model.thumbnailUrl)
            }
            is SearchSectionViewHolder.Item.Channel -> {
                configureThumbnailForChannel(item)
            }
        }
    }

    private fun configureThumbnailForCategory(category: SearchSectionViewHolder.Item.Category) {
        with(thumbnail) {
            // The params object is read, mutated and assigned back. Assigning through
            // `setLayoutParams` makes the view request a new layout, which mutating the object
            // alone would not. Only the width is fixed from a dimension. The height is left to
            // wrap content while the aspect ratio is set next.
            val params = layoutParams
            params.width = context.resources.getDimensionPixelSize(CoreR.dimen.search_game_width)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params
            setAspectRatio(AspectRatioUtils.getGameBoxArtAspectRatio(context))
            setPlaceholderResId(CoreR.drawable.ic_game_placeholder)
            setFallbackId(CoreR.drawable.ic_game_placeholder)
            setImageDisplayMode(GlideHelper.DisplayMode.NORMAL)
            // Like the video path, this passes `true` and the ephemeral cache refresh frequency.
            // The channel path uses the one-argument overload instead.
            setImageURL(category.model.boxArtUrl, true, NetworkImageWidget.CACHE_REFRESH_FREQUENCY_EPHEMERAL)
        }
    }

    private fun configureThumbnailForChannel(channel: SearchSectionViewHolder.Item.Channel) {
        with(thumbnail) {
            val params = layoutParams
            params.width = context.resources.getDimensionPixelSize(CoreR.dimen.search_profile_width)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params
            setAspectRatio(AspectRatioUtils.getAvatarAspectRatio(context))
            setPlaceholderResId(CoreR.drawable.user_placeholder_circular)
            // The placeholder comes from core resources, but the fallback is this module's round
            // channel drawable.
            setFallbackId(R.drawable.ic_round_channel_fallback_thumbnail)
            setImageDisplayMode(GlideHelper.DisplayMode.CIRCLE_CROP)

            setImageURL(channel.channelResponse.channelModel.logo)
        }
    }

    /**
     * Stream and RelatedStream show their badge text. Video shows its length run through
     * `DateUtil.convertSecondsToHMS` on the VOD background. Channel and Category hide the label.
     */
    private fun configureOverlayText(item: SearchSectionViewHolder.Item) = with(overlayTextView) {
        when (item) {
            is SearchSectionViewHolder.Item.Stream -> {
                configureOverlayTextForVideo(item.streamBadgeTextResId)
            }
            is SearchSectionViewHolder.Item.RelatedStream -> {
                configureOverlayTextForVideo(item.streamBadgeTextResId)
            }
            is SearchSectionViewHolder.Item.Video -> {
                visibility = View.VISIBLE

                val model = item.model
                // `model.length` is passed as seconds to the H:M:S formatter. The Video branch
                // does not clear compound drawables, unlike the stream path.
                text = DateUtil.convertSecondsToHMS(model.length)

                setBackgroundResource(R.drawable.vod_info_background)
            }
            is SearchSectionViewHolder.Item.Channel -> {
                visibility = View.GONE
            }
            is SearchSectionViewHolder.Item.Category -> {
                visibility = View.GONE
            }
        }
    }

    /**
     * Shared by both stream subtypes. It clears all four compound drawables before setting the
     * live indicator background, so no icon from an earlier bind stays beside the text.
     */
    private fun configureOverlayTextForVideo(@StringRes textId: Int) = with(overlayTextView) {
        visibility = View.VISIBLE
        text = context.getString(textId)
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        setBackgroundResource(CoreR.drawable.live_indicator_type)
    }

    /**
     * Used for streams and videos alike. `url` may be null, and the same ephemeral cache refresh
     * frequency is passed as in the category path.
     */
    private fun configureThumbnailForVideo(url: String?) {
        with(thumbnail) {
            val params = layoutParams
            params.width = context.resources.getDimensionPixelSize(CoreR.dimen.search_video_width)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params

            setAspectRatio(AspectRatioUtils.getVideoAspectRatio(context))
            setPlaceholderResId(CoreR.drawable.ic_video_placeholder)
            setFallbackId(CoreR.drawable.ic_video_placeholder)
            setImageDisplayMode(GlideHelper.DisplayMode.NORMAL)
            setImageURL(url, true, NetworkImageWidget.CACHE_REFRESH_FREQUENCY_EPHEMERAL)
        }
    }
}
