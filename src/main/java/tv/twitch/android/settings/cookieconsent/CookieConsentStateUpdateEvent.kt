/*
 * Defines the closed set of state-update events for the cookie consent screen: checkbox toggles on
 * single items or whole section headers, accordion, details and link taps, a save, and the arrival
 * of the user's current consent.
 */
package tv.twitch.android.settings.cookieconsent

import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.models.privacy.UserDataConsent

sealed class CookieConsentStateUpdateEvent : StateUpdateEvent {
    data class ContentChecked(val cookieConsentItem: CookieConsentItem) : CookieConsentStateUpdateEvent()
    data class MasterChecked(val cookieConsentItem: CookieConsentItem.SectionHeader) : CookieConsentStateUpdateEvent()
    data class AccordionClicked(val accordionInfo: CookieConsentViewDelegate.AccordionInfo) : CookieConsentStateUpdateEvent()
    data class DetailsClicked(val cookieConsentItem: CookieConsentItem) : CookieConsentStateUpdateEvent()
    /**
     * Carries no payload, so one shared instance stands for every save.
     */
    object ChangeSaved : CookieConsentStateUpdateEvent()
    data class CurrentConsentRetrieved(val userDataConsent: UserDataConsent) : CookieConsentStateUpdateEvent()
    data class LinkClicked(val link: String) : CookieConsentStateUpdateEvent()
}
