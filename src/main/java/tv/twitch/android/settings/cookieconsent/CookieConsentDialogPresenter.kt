/*
 * Shows a non-cancelable cookie consent dialog when the server-side consent state says the user
 * has not submitted preferences and should be notified. While the presenter is active it pairs the
 * latest values of two consent streams and hands each pair to updateDialog, which checks the
 * consent options, a holder check and a flag before building a dialog. Each dialog action clears
 * that flag and records a tracker click. Accept stores all-tracking consent as allowed, manage
 * opens the personalized-ads settings screen, and close stores it as denied and shows a snackbar
 * on a view attached beforehand through attachViewForSnackbar.
 */
package tv.twitch.android.settings.cookieconsent

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import tv.twitch.android.app.core.SnackbarHelperWrapper
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.models.privacy.ConsentOptions
import tv.twitch.android.models.privacy.UserDataConsent
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.shared.privacy.PrivacyConsentHolder
import tv.twitch.android.shared.privacy.ServerSideConsentProvider
import tv.twitch.android.shared.privacy.ServerSideConsentTracker
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class CookieConsentDialogPresenter @Inject constructor(
        private val activity: FragmentActivity,
        private val serverSideConsentProvider: ServerSideConsentProvider,
        private val settingsRouter: SettingsRouter,
        internal val serverSideConsentTracker: ServerSideConsentTracker,
        private val experimentHelper: ExperimentHelper,
        private val privacyConsentHolder: PrivacyConsentHolder,
        private val annotationSpanHelper: AnnotationSpanHelper,
        private val browserRouter: BrowserRouter,
        private val snackbarHelperWrapper: SnackbarHelperWrapper
) : BasePresenter() {

    /**
     * Optional snackbar target; if attachViewForSnackbar was never called, the close action still
     * dismisses and denies tracking but shows no snackbar.
     */
    private var viewForSnackbar: View? = null
    /**
     * Set when a dialog is built and cleared by each of the three dialog actions. combineLatest
     * re-emits whenever either stream changes, so without this flag every emission while the
     * notification conditions hold would build another dialog on top of the first.
     */
    private var hasExistingDialog = false

    /**
     * The ViewGroup is kept only as the parent passed to the snackbar helper when the close action
     * runs.
     */
    fun attachViewForSnackbar(view: ViewGroup) {
        this.viewForSnackbar = view
    }

    override fun onActive() {
        super.onActive()

        // combineLatest emits only after both sources have produced a value, then again on every
        // change of either, pairing the latest of each. The subscription is disposed when the
        // presenter goes inactive, so each onActive starts a fresh one.
        directSubscribe(
                Flowable.combineLatest(
                        serverSideConsentProvider.hasUserSubmittedConsentPreferencesObservable(),
                        serverSideConsentProvider.observeUserDataConsent(),
                        BiFunction { userHasSubmittedConsent: Boolean, userDataConsent: UserDataConsent -> userHasSubmittedConsent to userDataConsent }
                ),
                DisposeOn.INACTIVE,
                onNext = { (userHasSubmittedConsent, userDataConsent) ->
                    updateDialog(userHasSubmittedConsent, userDataConsent.consentOptions)
                }
        )
    }

    /**
     * Builds a dialog only when preferences are unsubmitted, the options ask for a notification,
     * the user is not flagged underage, the holder allows cookie consent and no dialog is already
     * open; otherwise the emission is ignored.
     */
    private fun updateDialog(userHasSubmittedConsent: Boolean, options: ConsentOptions) {
        val shouldShowDismissButton = options.shouldShowDismissButton
        val isUnderage = options.isDeniedUnderage
        val showNotification = options.shouldShowNotification

        // Underage denial overrides the notification request. For example, shouldShowNotification
        // = true with isDeniedUnderage = true gives false here, so no dialog is shown.
        val shouldShowNotification = showNotification && !isUnderage

        // Once the user has submitted preferences, no combination of options brings the dialog
        // back.
        if (!userHasSubmittedConsent && shouldShowNotification) {
            // The flag is set before tracking and building, so later emissions are skipped until
            // one of the dialog actions clears it again.
            if (privacyConsentHolder.shouldUseCookieConsent() && !hasExistingDialog) {
                hasExistingDialog = true
                serverSideConsentTracker.trackNotificationShown()
                buildAndShowCookieConsentDialog(shouldShowDismissButton)
            }
        }
    }

    /**
     * The dismiss option from the server is only a request. The close button and matching body
     * text also depend on the holder's experiment-based check.
     */
    private fun buildAndShowCookieConsentDialog(showDismissButton: Boolean) {
        // Both checks must agree. For example, a server value of true with a holder result of
        // false leaves the close button hidden and selects the plain message.
        val enableDismissButton = privacyConsentHolder.shouldShowDismissButton(experimentHelper) && showDismissButton

        // The body string is chosen to match whether the close button is shown, so the text never
        // refers to a dismiss option that is absent.
        val bodyTextRes = if (enableDismissButton) {
            string.cookie_consent_dialog_message_with_dismiss_button
        } else {
            string.cookie_consent_dialog_message
        }

        // The dialog is passed as not cancelable, so it is left only through accept, manage or
        // close. Each of these dismisses it, resets hasExistingDialog and tracks its click before
        // doing its own work. The consent writes from accept and close run asynchronously, and
        // their follow-up tracking happens only on success.
        TwitchAlertDialog.create(
                context = activity,
                title = activity.getString(string.cookie_consent_dialog_title),
                body = annotationSpanHelper.createAnnotatedSpannable(
                        bodyTextRes, mapOf(
                    ANNOTATION_COOKIE_CONSENT_URL to AnnotationSpanArgType.BoldClickable(
                            onClick = {
                                browserRouter.launchBrowserWithUrl(
                                        activity = activity,
                                        url = "https://www.twitch.tv/p/legal/cookie-notice/"
                                )
                            }
                    )
            )
                ),
                primaryButtonModel = TwitchAlertDialogButtonModel.Default(
                        text = activity.getString(string.cookie_consent_dialog_accept_text),
                        clickListener = {
                            it.dismiss()
                            hasExistingDialog = false

                            serverSideConsentTracker.trackNotificationClick(
                                    ServerSideConsentTracker.NotificationClickAction.ACCEPT_CONSENT
                            )

                            asyncSubscribe(
                                    source = serverSideConsentProvider.setAllTrackingConsent(
                                            allowTracking = true
                                    ),
                                    onSuccess = { userDataConsent ->
                                        serverSideConsentTracker.trackConsentGiven(
                                                consentGivenWithDataSaleToggledOff = false,
                                                userVendorConsent = userDataConsent.userVendorConsent,
                                                gdprUserPreferences = userDataConsent.gdprUserPreferences
                                        )
                                    }
                            )
                        }
                ),
                secondaryButtonModel = TwitchAlertDialogButtonModel.Default(
                        text = activity.getString(string.cookie_consent_dialog_manage_text),
                        buttonBackgroundColorResId = color.twitch_purple_10,
                        textColorResId = color.background_base,
                        clickListener = {
                            it.dismiss()
                            hasExistingDialog = false

                            serverSideConsentTracker.trackNotificationClick(
                                    ServerSideConsentTracker.NotificationClickAction.MANAGE_CONSENT
                            )

                            settingsRouter.showSettings(
                                    activity = activity,
                                    settingsDestination = SettingsDestination.PersonalizedAds,
                                    origin = "privacy_notification"
                            )
                        }
                ),
                cancelable = false,
                showCloseButton = enableDismissButton,
                onCloseClicked = {
                    it.dismiss()
                    hasExistingDialog = false

                    serverSideConsentTracker.trackNotificationClick(
                            ServerSideConsentTracker.NotificationClickAction.CLOSE_NOTIFICATION
                    )

                    asyncSubscribe(
                            source = serverSideConsentProvider.setAllTrackingConsent(
                                    allowTracking = false
                            ),
                            onSuccess = {
                                serverSideConsentTracker.trackConsentDisabled(
                                        disableReason = ServerSideConsentTracker.DisableReason.DISMISS_BUTTON
                                )
                            }
                    )

                    viewForSnackbar?.let { viewForSnackbar ->
                        snackbarHelperWrapper.createDefaultSnackbar(
                                viewForSnackbar, string.cookie_consent_dismiss_snackbar_text
                        )
                    }
                }
        ).show()
    }

    /**
     * The annotation key that createAnnotatedSpannable looks for in the body strings. The span it
     * marks becomes a bold clickable link that opens the cookie notice page in the browser.
     */
    companion object {
        private const val ANNOTATION_COOKIE_CONSENT_URL = "cookie_notice_url"
    }
}
