/*
 * Shows a channel-offline screen for skippable onboarding. create inflates the layout, and
 * construction looks up the message text and builds a UserProfileViewDelegate over the layout root
 * with the channel_thumbnail id. bind then fills in the message.
 */
package tv.twitch.android.feature.onboarding.skippable

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.onboarding.R
import tv.twitch.android.shared.ui.elements.span.bold
import tv.twitch.android.shared.user.impl.UserProfileViewDelegate
import tv.twitch.android.core.strings.R as StringsR

class SkippableOnboardingOfflineViewDelegate(
    context: Context, view: View
) : BaseViewDelegate(context, view) {
    companion object {
        fun create(context: Context, container: ViewGroup?): SkippableOnboardingOfflineViewDelegate {
            val view =
                LayoutInflater.from(context).inflate(R.layout.skippable_onboarding_offline, container, false)
            return SkippableOnboardingOfflineViewDelegate(context, view)
        }
    }

    private val text = view.findViewById<TextView>(R.id.no_longer_live)
    /**
     * Exposed so callers can bind profile data into the thumbnail area of this layout.
     */
    val userProfileViewDelegate: UserProfileViewDelegate = UserProfileViewDelegate(
        context,
        findView(R.id.skippable_onboarding_root),
        R.id.channel_thumbnail
    )

    /**
     * Formats is_no_longer_live with the channel name, then bolds that name inside the result. A
     * channel named foo shows foo in bold and the rest of the sentence in normal weight.
     */
    fun bind(channelName: String) {
        text.text = SpannableString(
            context.getString(StringsR.string.is_no_longer_live, channelName)
        ).bold(channelName)
    }
}
