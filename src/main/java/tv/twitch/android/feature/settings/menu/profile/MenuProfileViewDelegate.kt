/*
 * Renders the menu's profile header from presenter state: display name, avatar, and a button whose
 * tint and label switch on whether the broadcast is live. Each call to render rewrites the text
 * and image, sets the button's visibility and replaces the click listeners. The listeners push
 * Event values into the RxViewDelegate stream for the presenter to handle. The status badge is
 * held in a public field because render never updates it.
 */
package tv.twitch.android.feature.settings.menu.profile

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.feature.settings.menu.R.id
import tv.twitch.android.models.UserModel
import tv.twitch.android.shared.profile.iconbadge.ProfileIconBadgeViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class MenuProfileViewDelegate(view: View) :
    RxViewDelegate<MenuProfilePresenter.State, MenuProfileViewDelegate.Event>(view) {
    /**
     * Public so code outside this class can drive the status indicator, which render leaves
     * untouched.
     */
    val profileIconBadgeViewDelegate =
        ProfileIconBadgeViewDelegate(findView(id.menu_profile_status_indicator))
    private val profileIcon = findView<NetworkImageWidget>(id.menu_profile_icon)
    private val profileUsername = findView<TextView>(id.menu_profile_username)
    private val liveButtonContainer = findView<View>(id.menu_profile_live_button)
    private val liveButtonText = findView<TextView>(id.menu_profile_live_button_text)

    sealed class Event : ViewDelegateEvent {
        object ProfileIconClicked : Event()
        // Carries the live flag captured when the button was last rendered, so the receiver knows
        // which label the user tapped.
        data class LiveButtonClicked(val isLive: Boolean) : Event()
    }

    /**
     * Every field is rewritten on each call, so rendering the same state twice leaves the views as
     * they were.
     */
    override fun render(state: MenuProfilePresenter.State) {
        initializeProfile(state.userModel)
        setLiveButton(state.isGoLiveButtonVisible, state.params.isLive)
    }

    private fun initializeProfile(model: UserModel) {
        profileUsername.text = model.displayName
        profileIcon.setImageURL(model.logoURL)
        // Assigning a new listener on each render replaces the old one rather than stacking
        // listeners.
        profileIcon.setOnClickListener {
            pushEvent(Event.ProfileIconClicked)
        }
    }

    private fun setLiveButton(isVisible: Boolean, isLive: Boolean) {
        // Tint, label and listener are still applied below when the button is hidden.
        liveButtonContainer.visibilityForBoolean(isVisible)
        // Example: isLive true gives a red tint and the "live" label; false gives purple_9 and the
        // "go live" label.
        val backgroundColor =
            if (isLive) color.red else color.twitch_purple_9
        val label = if (isLive) string.live else string.go_live
        // A single-colour ColorStateList gives the same tint in every view state, pressed or not.
        liveButtonContainer.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, backgroundColor)
        )
        liveButtonText.setText(label)
        liveButtonContainer.setOnClickListener {
            // isLive is captured at render time; the next render replaces this listener with one
            // holding the new value.
            pushEvent(Event.LiveButtonClicked(isLive))
        }
    }
}
