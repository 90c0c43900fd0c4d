/*
 * Sends consent-related analytics events, each tagged with the current consent session id, the
 * privacy law and a consent string. The public track methods build an Event and push it into a
 * PublishSubject. The init block subscribes to that subject inside a switchMap over the
 * server-side user data consent, so each event is enriched with the latest consent before it
 * reaches the analytics tracker. Events carrying a callback go through the immediate tracking path
 * and the rest through the regular one. Events pushed before the consent provider's first emission
 * have no subscriber and are not tracked.
 */
package tv.twitch.android.shared.privacy

import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.json.JSONObject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.privacy.GdprUserPreferences
import tv.twitch.android.models.privacy.UserVendorConsent
import tv.twitch.android.network.retrofit.ApiCallback
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.util.flow

class ServerSideConsentTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val consentSessionId: ConsentSessionId,
    serverSideConsentProvider: ServerSideConsentProvider
) : BasePresenter() {

    /**
     * Values sent under the action property of the dialog click event.
     */
    enum class NotificationClickAction(val trackingValue: String) {
        ACCEPT_CONSENT("accept"),
        MANAGE_CONSENT("manage_consent"),
        CLOSE_NOTIFICATION("close")
    }

    enum class DisableReason(val trackingValue: String) {
        UNDERAGE("underage"),
        DISMISS_BUTTON("dismiss_button")
    }

    /**
     * Carries an event from the track methods to the stream in init. The properties map stays
     * mutable because the stream adds privacy_law and consent_string to it in place.
     */
    private sealed class Event {
        abstract val name: String
        abstract val properties: MutableMap<String, Any>

        data class UiEvent(
            override val name: String,
            override val properties: MutableMap<String, Any>
        ) : Event()

        /**
         * Also carries the optional tracker callback and the consent choice the event reports; a
         * non-null vendor consent here is used for the consent string instead of the server
         * consent.
         */
        data class ConsentActionEvent(
            override val name: String,
            override val properties: MutableMap<String, Any>,
            val callback: ApiCallback<Void>?,
            val userVendorConsent: UserVendorConsent?,
            val gdprUserPreferences: GdprUserPreferences?
        ) : Event()
    }

    /**
     * Has no replay, so only events pushed while the inner switchMap subscription is active are
     * delivered.
     */
    private val eventSubject: PublishSubject<Event> = PublishSubject.create()

    /**
     * switchMap subscribes to eventSubject again on each new consent emission and drops the old
     * subscription, so every later event is tagged with the newest consent.
     */
    init {
        // Every tracked event is enriched with the privacy law and consent string of the latest user data consent
        val eventFlowable: Flowable<Event> =
            serverSideConsentProvider.observeUserDataConsent().switchMap { userDataConsent ->
                eventSubject
                    .map { event ->
                        event.properties["privacy_law"] =
                            userDataConsent.consentOptions.privacyLawName.toString()

                        // A consent action event with a non-null vendor consent is described by
                        // the choice it carries. Every other event uses the latest server consent,
                        // including trackConsentDisabled, which passes null.
                        val consentString = if (event is Event.ConsentActionEvent && event.userVendorConsent != null) {
                            buildConsentString(event.userVendorConsent, event.gdprUserPreferences)
                        } else {
                            buildConsentString(userDataConsent.userVendorConsent, userDataConsent.gdprUserPreferences)
                        }
                        event.properties["consent_string"] = consentString
                        event
                    }
                    .flow()
            }
        // Only consent action events with a callback use trackEventImmediate, which receives that
        // callback; UI events and consent actions without a callback go through trackEvent.
        directSubscribe(eventFlowable, onNext = { event ->
            if (event is Event.ConsentActionEvent && event.callback != null) {
                analyticsTracker.trackEventImmediate(event.name, event.properties, event.callback)
            } else {
                analyticsTracker.trackEvent(event.name, event.properties)
            }
        })
    }

    // Public API

    fun trackNotificationShown() {
        // The session is renewed before the event is built because getTrackingProperties reads the
        // session id at build time, so the shown event already carries the new id.
        startNewSession()
        trackUiEvent(CONSENT_DIALOG_SHOWN_EVENT)
    }

    fun trackNotificationClick(notificationClickAction: NotificationClickAction) {
        trackUiEvent(
            CONSENT_DIALOG_CLICK_EVENT,
            properties = mutableMapOf(ACTION_KEY to notificationClickAction.trackingValue)
        )
    }

    fun trackConsentGiven(
        consentGivenWithDataSaleToggledOff: Boolean,
        callback: ApiCallback<Void>? = null,
        userVendorConsent: UserVendorConsent?,
        gdprUserPreferences: GdprUserPreferences?
    ) {
        // True yields consent_mixed and false yields consent_given; both are sent as a consent_set
        // event.
        val trackingValue =
            if (consentGivenWithDataSaleToggledOff) CONSENT_MIXED_ACTION_KEY_VALUE else CONSENT_GIVEN_ACTION_KEY_VALUE

        trackConsentActionEvent(
            name = CONSENT_SET_EVENT,
            properties = mutableMapOf(CONSENT_ACTION_KEY to trackingValue),
            callback = callback,
            userVendorConsent = userVendorConsent,
            gdprUserPreferences = gdprUserPreferences
        )
    }

    fun trackConsentDenied(
        callback: ApiCallback<Void>? = null,
        userVendorConsent: UserVendorConsent?,
        gdprUserPreferences: GdprUserPreferences?
    ) {
        trackConsentActionEvent(
            name = CONSENT_SET_EVENT,
            properties = mutableMapOf(CONSENT_ACTION_KEY to CONSENT_DENIED_ACTION_KEY_VALUE),
            callback = callback,
            userVendorConsent = userVendorConsent,
            gdprUserPreferences = gdprUserPreferences
        )
    }

    /**
     * Passes no consent choice, so the consent string falls back to the latest server consent.
     */
    fun trackConsentDisabled(callback: ApiCallback<Void>? = null, disableReason: DisableReason) {
        trackConsentActionEvent(
            name = CONSENT_DISABLED_EVENT,
            properties = mutableMapOf(CONSENT_REASON_KEY to disableReason.trackingValue),
            callback = callback,
            userVendorConsent = null,
            gdprUserPreferences = null
        )
    }

    fun trackConsentToolShown() {
        trackUiEvent(CONSENT_TOOL_SHOWN_EVENT)
    }

    fun trackConsentToolInteraction(action: String) {
        trackUiEvent(CONSENT_TOOL_CLICK_EVENT, properties = mutableMapOf(ACTION_KEY to action))
    }

    // Private helpers

    private fun startNewSession() {
        consentSessionId.startNewSession()
    }

    private fun trackUiEvent(name: String, properties: MutableMap<String, Any> = mutableMapOf()) {
        val event = Event.UiEvent(name, getTrackingProperties(properties))
        eventSubject.onNext(event)
    }

    private fun trackConsentActionEvent(
        name: String,
        properties: MutableMap<String, Any>,
        callback: ApiCallback<Void>?,
        userVendorConsent: UserVendorConsent?,
        gdprUserPreferences: GdprUserPreferences?
    ) {
        val event = Event.ConsentActionEvent(
            name,
            getTrackingProperties(properties),
            callback,
            userVendorConsent,
            gdprUserPreferences
        )
        eventSubject.onNext(event)
    }

    /**
     * Writes the session id into the caller's map and returns that same map, so the event keeps
     * the map the caller created.
     */
    private fun getTrackingProperties(properties: MutableMap<String, Any>): MutableMap<String, Any> {
        properties[CONSENT_SESSION_ID_KEY] = consentSessionId.toString()
        return properties
    }

    /**
     * Builds a flat JSON object with one boolean per vendor, keyed by the string form of the
     * vendor name. If preferences are present, it adds one boolean per purpose and one per special
     * feature opt-in, keyed by IAB id. JSONObject.put replaces existing keys, so a later entry
     * with the same key overwrites an earlier one. With no vendors and null preferences the result
     * is {}.
     */
    private fun buildConsentString(
        userVendorConsent: UserVendorConsent,
        gdprUserPreferences: GdprUserPreferences?
    ): String {
        val jsonObject = JSONObject()
        userVendorConsent.vendorConsentSettings.forEach { vendorConsent ->
            jsonObject.put(vendorConsent.name.toString(), vendorConsent.consentStatus.isGiven)
        }
        gdprUserPreferences?.let { gdprUserPreference ->
            gdprUserPreference.purpose.forEach {
                jsonObject.put(it.iabInformation.id, it.consentStatus.isGiven)
            }
            gdprUserPreference.specialFeatureOptIns.forEach {
                jsonObject.put(it.iabInformation.id, it.consentStatus.isGiven)
            }
        }
        return jsonObject.toString()
    }

    companion object {
        private const val CONSENT_DIALOG_SHOWN_EVENT = "consent_dialog_shown"
        private const val CONSENT_DIALOG_CLICK_EVENT = "consent_dialog_click"
        private const val CONSENT_TOOL_SHOWN_EVENT = "consent_tool_shown"
        private const val CONSENT_TOOL_CLICK_EVENT = "consent_tool_click"
        private const val CONSENT_SET_EVENT = "consent_set"
        private const val CONSENT_DISABLED_EVENT = "consent_disabled"
        private const val ACTION_KEY = "action"
        private const val CONSENT_ACTION_KEY = "consent_action"
        private const val CONSENT_REASON_KEY = "reason"
        private const val CONSENT_SESSION_ID_KEY = "consent_session_id"
        private const val CONSENT_GIVEN_ACTION_KEY_VALUE = "consent_given"
        private const val CONSENT_MIXED_ACTION_KEY_VALUE = "consent_mixed"
        private const val CONSENT_DENIED_ACTION_KEY_VALUE = "consent_denied"
    }
}
