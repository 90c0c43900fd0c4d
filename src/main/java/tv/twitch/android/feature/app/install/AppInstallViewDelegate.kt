/*
 * Shows an app-install ad card with icon, title, a localized call-to-action button and an overflow
 * button, and reports taps as presenter events. Rendering is driven by presenter state. A loaded,
 * visible ad fills and shows the card, while a hidden or finished ad hides it. The experience's
 * portrait mode chooses between a full-width light layout with a divider and a centered,
 * bottom-anchored dark overlay. In the overlay, the presenter's initialLandscape flag decides
 * whether the card slides in. The flattened view list exposed at the end gives callers every view
 * in the card.
 */
package tv.twitch.android.feature.app.install

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.player.R.dimen
import tv.twitch.android.shared.ui.elements.AnimationUtil
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

class AppInstallViewDelegate(root: View) :
    RxViewDelegate<AppInstallPresenter.State, AppInstallPresenter.Event>(root.context, root) {

    companion object {
        /**
         * Inflates with no parent and without attaching, so the caller must add the view to a
         * container itself.
         */
        fun create(context: Context): AppInstallViewDelegate {
            val view = LayoutInflater.from(context).inflate(R.layout.app_install_view_delegate, null, false)
            return AppInstallViewDelegate(view)
        }
    }

    private val iconView: ImageView = root.findViewById<ImageView>(R.id.app_install_ad_icon)
    private val appName: TextView = root.findViewById<TextView>(R.id.app_install_product_name)
    private val tagPill = contentView.findViewById<View>(R.id.tag_pill)
    private val tagLabel = contentView.findViewById<TextView>(tv.twitch.android.shared.tags.R.id.tag_label)
    private val ctaButton = root.findViewById<TextView>(R.id.app_install_install_button)
    private val overflowButton = root.findViewById<ImageView>(R.id.app_install_overflow_button)
    private val wrapper: ViewGroup = root.findViewById<ViewGroup>(R.id.app_install_data_wrapper)
    private val space: View = root.findViewById<View>(R.id.app_install_space)

    init {
        tagLabel.text = context.resources.getString(string.ad_label)

        ctaButton.setOnClickListener {
            pushEvent(AppInstallPresenter.Event.InstallClicked)
        }
        overflowButton.setOnClickListener {
            pushEvent(AppInstallPresenter.Event.OverflowClicked)
        }
        // Starts hidden, so nothing appears until a visible AdInfoLoaded state arrives.
        hide()
    }

    override fun render(state: AppInstallPresenter.State) {
        when (state) {
            is AppInstallPresenter.State.AdInfoLoaded -> {
                if (state.visible) {
                    // The state's initialLandscape flag is passed on and used only to decide
                    // whether to animate the landscape layout.
                    showAppInstall(state.adMetadata.appInstallInfo, state.experience, state.initialLandscape)
                } else {
                    hide()
                }
            }
            is AppInstallPresenter.State.AdFinished -> {
                hide()
            }
        }
    }

    private fun showAppInstall(appInstallInfo: AdMetadata.AppInstallInfo, experience: Experience, isLandscape: Boolean) {
        GlideHelper
            .createDefaultRequestOptions(
                context,
                appInstallInfo.iconUrl,
                GlideHelper.RequestOptionsBundle(
                    tintColor = null,
                    displayMode = GlideHelper.DisplayMode.ROUNDED_CORNERS
                )
            )
            .into(iconView)
        appName.text = appInstallInfo.appTitle
        // A null or unrecognized button label falls back to the generic install string.
        ctaButton.text = localizeButtonText(appInstallInfo.buttonText)
        show()

        // Layout follows the experience's portrait check rather than the landscape flag, so both
        // can be true or false independently.
        if ((experience.isPortraitMode(context))) {
            layoutForPortrait()
        } else {
            layoutForLandscape(isLandscape)
        }
    }

    private fun layoutForPortrait() {
        // Stops any slide-in left running from a landscape layout before the portrait layout is
        // applied.
        contentView.animation?.cancel()
        contentView.clearAnimation()
        contentView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Restores the children that animateForLandscape hides, in case the slide-in never
        // completed.
        wrapper.visibility = VISIBLE
        ctaButton.visibility = VISIBLE
        overflowButton.visibility = VISIBLE
        space.visibility = VISIBLE
        contentView.background =
            ResourcesCompat.getDrawable(
                context.resources,
                drawable.background_body_with_bottom_divider,
                null
            )
        // Portrait uses base text colors and the secondary button style on a body background.
        setContentColors(
            ResourcesCompat.getColor(context.resources, color.text_base, null),
            ResourcesCompat.getColor(context.resources, color.ad_tag_text_color, null),
            ResourcesCompat.getColor(context.resources, color.text_base, null),
            ResourcesCompat.getDrawable(
                context.resources,
                drawable.secondary_button_bg,
                null
            ),
            ResourcesCompat.getColorStateList(
                context.resources,
                color.secondary_button_text_colors,
                null
            )
        )
        tagPill.setBackgroundResource(drawable.tag_background_ad)
        overflowButton.visibilityForBoolean(true)
    }

    /**
     * Depth-first walk that appends each view before its children, so the list starts with the
     * root.
     */
    private fun getAllViews(v: View, viewList: MutableList<View>) {
        viewList.add(v)
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                getAllViews(v.getChildAt(i), viewList)
            }
        }
    }

    private fun layoutForLandscape(shouldAnimate: Boolean) {
        val layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
        // The overlay floats above the bottom edge by the landscape bottom-margin dimension.
        layoutParams.bottomMargin = context.resources.getDimensionPixelSize(dimen.app_install_landscape_margin_bottom)
        contentView.layoutParams = layoutParams

        if (shouldAnimate) {
            animateForLandscape()
        }

        // Landscape uses a translucent dark background with light grey text and the primary button
        // style.
        contentView.setBackgroundResource(drawable.rounded_opac_black)
        setContentColors(
            ResourcesCompat.getColor(context.resources, color.hinted_grey_14, null),
            ResourcesCompat.getColor(context.resources, color.opac_w_13, null),
            ResourcesCompat.getColor(context.resources, color.hinted_grey_14, null),
            ResourcesCompat.getDrawable(
                context.resources,
                drawable.primary_button_bg,
                null
            ),
            ResourcesCompat.getColorStateList(
                context.resources,
                color.primary_button_text_colors,
                null
            )
        )
        tagPill.setBackgroundResource(drawable.tag_background_overlay)
        // The overflow button stays hidden in landscape, and the slide-in completion below never
        // re-shows it.
        overflowButton.visibilityForBoolean(false)
    }

    private fun animateForLandscape() {
        // Children are collapsed so the card slides in small. They are revealed once the 500 ms
        // slide ends.
        wrapper.visibility = GONE
        ctaButton.visibility = GONE
        overflowButton.visibility = GONE
        space.visibility = GONE
        AnimationUtil.slideInFromBottom(contentView, 500L) {
            wrapper.visibility = VISIBLE
            ctaButton.visibility = VISIBLE
            space.visibility = VISIBLE

            // A delayed transition on contentView animates the newly visible children into place
            // over another 500 ms.
            val transitionSet = TransitionHelper.createDefaultTransitionSet(duration = 500L)
            TransitionHelper.beginDelayedTransition(contentView, transition = transitionSet)
        }
    }

    /**
     * Matches the ad's English label exactly and case-sensitively. For example, "Shop Now" maps to
     * ad_install_shop_now, but "shop now" falls through to ad_install_install.
     */
    private fun localizeButtonText(text: String?): String {
        val localizedText = when (text) {
            "Subscribe" -> string.ad_install_subscribe

            "Learn More" -> string.ad_install_learn_more

            "Pre-order" -> string.ad_install_pre_order

            "Get Started" -> string.ad_install_get_started

            "Sign up" -> string.ad_install_sign_up

            "Try for free" -> string.ad_install_try_for_free

            "Get Tickets" -> string.ad_install_get_tickets

            "Shop Now" -> string.ad_install_shop_now

            "Play for free" -> string.ad_install_play_for_free

            "Watch Now" -> string.ad_install_watch_now

            "Watch More" -> string.ad_install_watch_more

            "Book Now" -> string.ad_install_book_now

            else -> string.ad_install_install
        }
        return context.getString(localizedText)
    }

    /**
     * Applies one color set to the name, tag, overflow icon and button, so portrait and landscape
     * differ only in the values passed.
     */
    private fun setContentColors(
        appNameColor: Int,
        tagColor: Int,
        overflowColor: Int,
        ctaBackground: Drawable?,
        ctaColor: ColorStateList?
    ) {
        appName.setTextColor(appNameColor)
        tagLabel.setTextColor(tagColor)
        overflowButton.setColorFilter(overflowColor)
        ctaButton.background = ctaBackground
        ctaButton.setTextColor(ctaColor)
    }

    /**
     * Returns contentView and all of its descendants in pre-order as a new list on each call.
     */
    fun getAllViews(): List<View> {
        val list = mutableListOf<View>()
        getAllViews(contentView, list)
        return list
    }
}
