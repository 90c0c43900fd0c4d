package tv.twitch.android.shared.community.points.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import javax.inject.Inject
import tv.twitch.android.models.communitypoints.EmoteVariant
import tv.twitch.android.models.communitypoints.PointGainMultiplier
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.models.RewardClickInfo
import tv.twitch.android.shared.community.points.tray.Icon
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.span.MediaSpan
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.util.ColorUtil

/**
 * The channel's points icon (its own image, or the default one when the channel has none), the
 * reward backgrounds, and the figures the rewards screens show.
 */
class CommunityPointsUtil @Inject constructor() {

    fun getCommunityPointsIcon(imageUrl: String?): Icon =
        if (imageUrl.isNullOrBlank()) Icon.LocalIcon(R.drawable.ic_channel_points) else Icon.UserGeneratedIcon(imageUrl)

    /**
     * The channel's own icon is shown as it is; the default icon takes the tint, when one is given.
     */
    fun setPointsIcon(imageView: NetworkImageWidget, icon: Icon, context: Context, @ColorRes tintColorRes: Int? = null) {
        when (icon) {
            is Icon.UserGeneratedIcon -> {
                imageView.clearColorFilter()
                imageView.setImageURL(icon.url)
            }
            is Icon.LocalIcon -> {
                imageView.setImageURL(null)
                imageView.setImageResource(icon.iconResId)
                if (tintColorRes != null) {
                    imageView.setColorFilter(ContextCompat.getColor(context, tintColorRes))
                } else {
                    imageView.clearColorFilter()
                }
            }
        }
    }

    /**
     * The span argument that draws the points icon inside a text: the channel's image, or the
     * default icon tinted with [color].
     */
    fun getCommunityPointsIconSpanArg(imageUrl: String?, @ColorInt color: Int, type: MediaSpan.Type): AnnotationSpanArgType =
        if (imageUrl.isNullOrBlank()) {
            AnnotationSpanArgType.LocalImageWithTint(R.drawable.ic_channel_points, color, type)
        } else {
            AnnotationSpanArgType.RemoteImage(imageUrl, type)
        }

    /**
     * A rounded background in the reward's colour ("#RRGGBB"); an unreadable colour leaves it in
     * the app's accent colour.
     */
    fun createBackgroundDrawable(context: Context, backgroundColor: String?): Drawable =
        GradientDrawable().apply {
            cornerRadius = context.resources.displayMetrics.density * BACKGROUND_CORNER_RADIUS_DP
            setColor(ColorUtil().safeParseColor(backgroundColor) ?: DEFAULT_BACKGROUND_COLOR)
        }

    fun createChannelSettings(info: RewardClickInfo): ChannelSettings = ChannelSettings(
        balance = info.balance,
        canRedeemRewardsForFree = info.canRedeemForFree,
        icon = getCommunityPointsIcon(info.communityPointsIconUrl),
        pointsName = info.pointsName,
        imageUrl = info.communityPointsIconUrl
    )

    fun calculateUnlockableEmotes(emoteVariants: List<EmoteVariant>): List<EmoteVariant> =
        emoteVariants.filter { it.isUnlockable }

    /**
     * The total rate at which points are earned: the base rate plus each multiplier's factor,
     * to one decimal (a 0.2 and a 0.5 factor give 1.7).
     */
    fun calculateMultiplier(multipliers: List<PointGainMultiplier>): Double =
        Math.round((1.0 + multipliers.sumOf { it.factor }) * 10) / 10.0

    private companion object {
        const val BACKGROUND_CORNER_RADIUS_DP = 4f
        const val DEFAULT_BACKGROUND_COLOR = 0xFF9147FF.toInt()
    }
}
