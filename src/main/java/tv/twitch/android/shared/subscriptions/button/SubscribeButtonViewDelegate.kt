/*
 * Inflates the subscribe button layout and redraws it from one ViewState at a time, turning a
 * click into a Clicked event. create inflates the layout, the constructor binds the button, text
 * and icon views, and init gives the icon its star selector. render applies the style's
 * background, the state's enabled, selected and activated flags, the text color and size, and the
 * icon tint. It also replaces the click listener, so each click reports the state last rendered.
 * The sealed ViewState subclasses fix the flags for each label, while the caller picks the style.
 */
package tv.twitch.android.shared.subscriptions.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType

/**
 * The constructor is private, so instances come from create; screen is stored as given and is not
 * read by this class.
 */
class SubscribeButtonViewDelegate private constructor(val screen: SubscriptionScreen, context: Context, view: View) : RxViewDelegate<SubscribeButtonViewDelegate.ViewState, SubscribeButtonViewDelegate.ViewEvent>(context, view) {
    private val subscribeButton: ViewGroup = view.findViewById(R.id.subscribe_button)
    private val subscribeText: TextView = view.findViewById(R.id.subscribe_text)
    private val subscribeIcon: AppCompatImageView = view.findViewById(R.id.subscribe_icon)

    companion object {
        fun create(context: Context, screen: SubscriptionScreen): SubscribeButtonViewDelegate {
            // Inflating with a null parent and attachToRoot false returns a detached view that the
            // caller must add to a container.
            val view = LayoutInflater.from(context).inflate(R.layout.subscribe_button_view, null, false)
            return SubscribeButtonViewDelegate(screen, context, view)
        }
    }

    /**
     * The defaults describe a hidden, disabled, unselected button with no text; each subclass
     * overrides only what its label needs.
     */
    sealed class ViewState(
        val isVisible: Boolean = false,
        open val isEnabled: Boolean = false,
        val isSelected: Boolean = false,
        val isActivated: Boolean = false,
        val isStarVisible: Boolean = false,
        val textResId: Int? = null,
        open val buttonStyle: SubscribeButtonStyle = SubscribeButtonStyle.Default,
    ) : ViewDelegateState {
        object Hidden : ViewState()
        data class Subscribe(override val buttonStyle: SubscribeButtonStyle) : ViewState(
            isVisible = true,
            isEnabled = true,
            textResId = CoreStringsR.string.subscribe
        )

        /**
         * isEnabled and buttonStyle are overridden and passed to the base, so data class equality
         * and copy include them.
         */
        data class GiftASub(override val isEnabled: Boolean, override val buttonStyle: SubscribeButtonStyle) : ViewState(
            isVisible = true,
            isEnabled = isEnabled,
            isActivated = true,
            isStarVisible = true,
            textResId = CoreStringsR.string.gift_a_sub
        )

        data class Subscribed(override val isEnabled: Boolean, override val buttonStyle: SubscribeButtonStyle) : ViewState(
            isVisible = true,
            isEnabled = isEnabled,
            isSelected = true,
            isStarVisible = true,
            textResId = CoreStringsR.string.subscribed
        )

        /**
         * Looks like Subscribed but is always disabled, so Android does not deliver clicks to the
         * button.
         */
        data class SubscribedToTier2PlusSubOnlyStream(override val buttonStyle: SubscribeButtonStyle) : ViewState(
            isVisible = true,
            isEnabled = false,
            isSelected = true,
            isStarVisible = true,
            textResId = CoreStringsR.string.subscribed
        )
    }

    sealed class ViewEvent : ViewDelegateEvent {
        data class Clicked(
            private val view: View,
            val pageType: SubscriptionPageType,
            val subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata
        ) : ViewEvent()
    }

    init {
        subscribeIcon.setImageResource(CoreResourcesR.drawable.subscribe_button_star_selector)
    }

    override fun render(state: ViewState) {
        // The text color selector doubles as the icon tint, so the text and the star follow the
        // same state colors; the lookup can return null.
        val iconTintList: ColorStateList? = ContextCompat.getColorStateList(context, state.buttonStyle.textColorResId)
        state.isVisible.also { subscribeButton.visibility = if (it) View.VISIBLE else View.GONE }

        // The background and flags are set only when visible, so rendering Hidden leaves the
        // previous values on the gone button.
        if (state.isVisible) {
            subscribeButton.setBackgroundResource(state.buttonStyle.backgroundResId)
            subscribeButton.isEnabled = state.isEnabled
            subscribeButton.isSelected = state.isSelected
            subscribeButton.isActivated = state.isActivated
        }

        subscribeText.apply {
            setTextColor(iconTintList)
            // getDimensionPixelSize already returns pixels, so the size is set in PX units to
            // avoid scaling it a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(state.buttonStyle.textFontSizeId).toFloat()
            )
        }
        subscribeIcon.apply {
            // A style may force the icon state; otherwise the star state can also show it
            val isIconVisible = if (state.buttonStyle.useStyleIconVisibility) {
                state.buttonStyle.setIconVisible
            } else {
                state.buttonStyle.setIconVisible || state.isStarVisible
            }
            // Tint is applied only when the icon shows, so a hidden icon keeps whatever tint it
            // had before.
            if (isIconVisible) {
                ImageViewCompat.setImageTintList(this, iconTintList)
            }
            visibilityForBoolean(isIconVisible)
            // Selection drives the star selector and follows isStarVisible, even when the style
            // hides the icon.
            isSelected = state.isStarVisible
        }
        // Hidden has no textResId, so the text keeps its previous value.
        state.textResId?.apply {
            subscribeText.setText(this)
        }
        // A new listener is set on every render and captures this state, so a click always reports
        // the label and page type last rendered.
        subscribeButton.setOnClickListener {
            // Only GiftASub leads to the gift page; Subscribe and both subscribed states map to
            // the subscribe page.
            val pageType = if (state is ViewState.GiftASub) SubscriptionPageType.GiftPageType else SubscriptionPageType.SubscribePageType
            val eventDispatcher = this@SubscribeButtonViewDelegate.eventDispatcher
            // For Subscribed this wraps the subscribed string; a null textResId yields null
            // metadata text.
            val stringResource = state.textResId?.let { StringResource.fromStringId(it) }
            val subscribeButtonTrackingMetadata = SubscribeButtonTrackingMetadata(stringResource)
            eventDispatcher.pushEvent(ViewEvent.Clicked(it, pageType, subscribeButtonTrackingMetadata))
        }
    }
}
