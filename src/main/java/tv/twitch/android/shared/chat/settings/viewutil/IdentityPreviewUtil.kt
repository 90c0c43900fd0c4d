/*
 * Renders a preview of a chat line as styled text. It shows one image span per badge, in list
 * order, followed by the display name in bold and, when a color is given, in that color.
 * getIdentityPreview joins the badge part and the name part in one builder and returns the result
 * as Spanned.
 */
package tv.twitch.android.shared.chat.settings.viewutil

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.text.toSpanned
import tv.twitch.android.models.chat.BadgeModel
import tv.twitch.android.shared.chat.settings.models.ChatAppearanceViewModel
import tv.twitch.android.shared.ui.elements.span.CenteredImageSpan
import tv.twitch.android.shared.ui.elements.span.MediaSpan
import tv.twitch.android.shared.ui.elements.span.UrlDrawable

/**
 * Builds a chat message preview from the user's badges and colored display name.
 */
object IdentityPreviewUtil {
    fun getIdentityPreview(model: ChatAppearanceViewModel): Spanned {
        return SpannableStringBuilder().apply {
            append(getBadgesSpan(model.displayBadges))
            append(getUsernameSpan(model.displayName, model.adjustedNameColor))
        }.toSpanned()
    }

    private fun getBadgesSpan(badges: List<BadgeModel>): Spanned {
        return SpannableStringBuilder().apply {
            for (badge in badges) {
                append(badgeSpan(badge))
            }
        }.toSpanned()
    }

    private fun getUsernameSpan(displayName: String, colorValue: Int?): Spanned {
        return SpannableString(displayName).apply {
            // With a null color only the bold style is applied, so the name keeps the text view's
            // default color.
            colorValue?.let {
                setSpan(
                    ForegroundColorSpan(colorValue),
                    0,
                    displayName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                displayName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun badgeSpan(badgeModel: BadgeModel): SpannableString {
        val badgeText = badgeModel.setId
        // A missing image URL is passed as an empty string instead of null.
        val drawable = UrlDrawable(badgeModel.imageUrl.orEmpty(), MediaSpan.Type.Badge)
        // The image span covers only the set id characters and replaces them with the badge image,
        // while the trailing space stays as plain text between badges; for setId "moderator" the
        // string is "moderator " with the span over indices 0 to 9.
        val spanString = SpannableString("$badgeText ").apply {
            setSpan(
                CenteredImageSpan(drawable),
                0,
                badgeText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanString
    }
}
