/*
 * Renders a follow toggle image from a FollowingState and forwards clicks from that same view.
 * Each call to updateButtonState first resets alpha to full. It then sets the image, talkback
 * text, enabled flag and visibility that the given state's branch chooses.
 */
package tv.twitch.android.shared.follow.button

import android.content.Context
import android.view.View
import android.widget.ImageView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR

class FollowButtonViewDelegate(context: Context, root: ImageView) :
    BaseViewDelegate(context, root) {

    /**
     * Casts the base class's contentView on each access, so it fails if that view is not an
     * ImageView.
     */
    private val followButton: ImageView get() = contentView as ImageView

    fun updateButtonState(state: FollowingState) {
        // Reset first so that only the UPDATING and PENDING branch leaves the button dimmed.
        // States matched by no branch get only this reset.
        followButton.alpha = 1f
        when (state) {
            FollowingState.DISABLED -> {
                followButton.isEnabled = false
                setVisibility(View.GONE)
            }
            // UNKNOWN is drawn exactly like NOT_FOLLOWED, as an enabled follow button.
            FollowingState.UNKNOWN -> {
                followButton.contentDescription = context.getString(StringsR.string.follow_talkback)
                followButton.setImageResource(R.drawable.follow_button_selector)
                followButton.isEnabled = true
                setVisibility(View.VISIBLE)
            }
            FollowingState.NOT_FOLLOWED -> {
                followButton.contentDescription = context.getString(StringsR.string.follow_talkback)
                followButton.setImageResource(R.drawable.follow_button_selector)
                followButton.isEnabled = true
                setVisibility(View.VISIBLE)
            }
            FollowingState.FOLLOWED -> {
                followButton.contentDescription = context.getString(StringsR.string.unfollow_talkback)
                followButton.isEnabled = true
                setVisibility(View.VISIBLE)
                followButton.setImageResource(R.drawable.unfollow_button_selector)
            }
            // While in these states the button stays visible at half alpha but cannot be tapped.
            // The image is left as an earlier call set it.
            FollowingState.UPDATING, FollowingState.PENDING -> {
                followButton.alpha = 0.5f
                followButton.contentDescription =
                    context.getString(StringsR.string.follow_pending_talkback)
                followButton.isEnabled = false
                setVisibility(View.VISIBLE)
            }
            else -> {
            }
        }
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        followButton.setOnClickListener(listener)
    }
}
