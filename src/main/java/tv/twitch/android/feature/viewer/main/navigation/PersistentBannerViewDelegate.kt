/*
 * Binds a banner layout's text, icon, buttons, dismiss control and margins so a caller can set
 * each part on its own. Each setter touches only its own views. The nullable resource setters hide
 * the matching view instead of clearing it. The margin setters rewrite the holder's layout params
 * in place.
 */
package tv.twitch.android.feature.viewer.main.navigation

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.viewer.main.R

class PersistentBannerViewDelegate internal constructor(context: Context, root: View) : BaseViewDelegate(context, root) {

    /**
     * All views are looked up once at construction, so root must already hold this layout.
     */
    private val explanationText: TextView = root.findViewById(R.id.explanation_text)
    private val clickActionText: TextView = root.findViewById(R.id.click_action_text)
    private val dismissButton: ImageView = root.findViewById(R.id.dismiss_button)
    private val bannerHolder: View = root.findViewById(R.id.banner_holder)
    private val cookieImage: ImageView = root.findViewById(R.id.gdpr_cookie_image)
    private val leftButton: Button = root.findViewById(R.id.left_button)
    private val rightButton: Button = root.findViewById(R.id.right_button)

    fun setExplanationText(@StringRes stringRes: Int) {
        explanationText.text = context.getString(stringRes)
    }

    /**
     * Null sets the action text to GONE, so it takes no space. A resource id sets the text and
     * makes the view visible again.
     */
    fun setClickActionText(@StringRes textRes: Int?) {
        textRes?.let {
            clickActionText.setText(it)
            clickActionText.setVisibility(View.VISIBLE)
        } ?: run {
            clickActionText.setVisibility(View.GONE)
        }
    }

    /**
     * Sets the listener on the whole content view, so taps on the banner that the buttons and
     * dismiss icon don't consume reach this listener.
     */
    fun setClickListener(clickListener: View.OnClickListener) {
        contentView.setOnClickListener(clickListener)
    }

    fun setLeftButtonClickListener(clickListener: View.OnClickListener) {
        leftButton.setOnClickListener(clickListener)
    }

    fun setRightButtonClickListener(clickListener: View.OnClickListener) {
        rightButton.setOnClickListener(clickListener)
    }

    fun setDismissClickListener(clickListener: View.OnClickListener) {
        dismissButton.setOnClickListener(clickListener)
    }

    fun setShowDismissButton(visible: Boolean) {
        dismissButton.visibilityForBoolean(visible)
    }

    /**
     * Both buttons share one visibility flag and cannot be shown separately here.
     */
    fun setShowButtons(visible: Boolean) {
        leftButton.visibilityForBoolean(visible)
        rightButton.visibilityForBoolean(visible)
    }

    /**
     * The cast requires bannerHolder's parent to be a FrameLayout and throws ClassCastException
     * otherwise. Assigning the params back, instead of only changing them, makes the view request
     * a new layout so the pixel margin takes effect.
     */
    fun setBottomMargin(bottomMargin: Int) {
        var params = bannerHolder.layoutParams as FrameLayout.LayoutParams
        params.bottomMargin = bottomMargin
        bannerHolder.layoutParams = params
    }

    /**
     * Same FrameLayout precondition as setBottomMargin; only the right margin changes.
     */
    fun setRightMargin(rightMargin: Int) {
        var params = bannerHolder.layoutParams as FrameLayout.LayoutParams
        params.rightMargin = rightMargin
        bannerHolder.layoutParams = params
    }

    /**
     * Null hides the icon. A resource id shows it and sets that drawable.
     */
    fun setLeftIcon(@DrawableRes iconRes: Int?) {
        iconRes?.let {
            cookieImage.setVisibility(View.VISIBLE)
            cookieImage.setImageResource(it)
        } ?: run {
            cookieImage.setVisibility(View.GONE)
        }
    }
}
