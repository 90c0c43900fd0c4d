/*
 * Defines the user actions the view reports: text edits carrying the new value, keyboard done, and
 * remove-number clicks.
 */
package tv.twitch.android.settings.phonenumber

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class PhoneSettingsViewEvent : ViewDelegateEvent {
    data class TextChanged(val value: String) : PhoneSettingsViewEvent()
    object KeyboardDonePressed : PhoneSettingsViewEvent()
    object RemovePhoneNumberClicked : PhoneSettingsViewEvent()
}
