/*
 * Builds the banner's view states and the compact pill content for gift-sub highlights.
 * createViewState chooses the compact or full layout from the shared highlight state. Both layouts
 * carry a countdown derived from the start time and duration, so switching layouts resumes the
 * timer rather than restarting it. The presenter also uses the compact text and icon when it
 * registers the pill, so the pill and the compact banner show the same content.
 */
package tv.twitch.android.shared.chat.pinnedchatmessage.giftsub

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import kotlin.math.max
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.community.highlights.CommunityHighlightState
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.toHtmlSpanned

class GiftSubBannerViewStateFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val annotationSpanHelper: AnnotationSpanHelper
    ) {
    fun createViewState(
        presenterState: GiftSubBannerPresenter.State.Loaded,
        highlightState: CommunityHighlightState
    ): DefaultCommunityHighlightViewDelegate.State {
        // Only the Compact highlight state maps to the compact layout. Every other highlight state
        // gets the full banner.
        return if (highlightState is CommunityHighlightState.Compact) {
            DefaultCommunityHighlightViewDelegate.State.Compact(
                getCompactText(presenterState.userName, presenterState.subGiftCount),
                DefaultCommunityHighlightViewDelegate.BannerIcon.DrawableWithBackground(getCompactIcon()),
                null,
                getCountdown(presenterState.startTime, presenterState.durationMS)
            )
        } else {
            val internationalizedName = DisplayNameFormatter.internationalizedDisplayName(
                activity,
                presenterState.userName,
                null
            )
            DefaultCommunityHighlightViewDelegate.State.Visible(
                activity.resources.getQuantityString(
                    StringsR.plurals.sub_mass_gift_pinned_chat_msg_html,
                    presenterState.subGiftCount,
                    internationalizedName,
                    presenterState.subGiftCount
                ).toHtmlSpanned(),
                null,
                null,
                DefaultCommunityHighlightViewDelegate.BannerIcon.Drawable(R.drawable.ic_gift_colored),
                DefaultCommunityHighlightViewDelegate.BannerActionType.Dismissible,
                getCountdown(presenterState.startTime, presenterState.durationMS)
            )
        }
    }

    fun getCompactText(userName: String, subGiftCount: Int): CharSequence {
        val internationalizedName = DisplayNameFormatter.internationalizedDisplayName(
            activity,
            userName,
            null
        )
        // The "subGiftCount" annotation in the string resource is colored with the link color. The
        // arguments follow in this order: count, then display name.
        return annotationSpanHelper.createAnnotatedSpannable(
            StringsR.string.sub_gift_compact_highlight,
            mapOf("subGiftCount" to AnnotationSpanArgType.ForegroundColor(
                ContextCompat.getColor(activity, R.color.text_link)
            )),
            subGiftCount.toString(),
            internationalizedName
        )
    }

    /**
     * This is the plain gift drawable, which differs from the colored one used in the full banner.
     */
    fun getCompactIcon(): Int {
        return R.drawable.ic_gift
    }

    /**
     * Remaining time is start + duration − now, floored at 0. For example, a start of 1000,
     * duration of 15000 and now of 11000 gives 5000 ms left; a now of 20000 gives 0.
     */
    private fun getCountdown(startTime: Long, durationMs: Long): DefaultCommunityHighlightViewDelegate.BannerCountdown {
        return DefaultCommunityHighlightViewDelegate.BannerCountdown(
            durationMs,
            max(startTime + durationMs - System.currentTimeMillis(), 0L))
    }
}
