/*
 * Ends a session on the server. It first deletes the user's device token and then revokes the
 * current auth token, reporting the result through the two callbacks. A failed device-token
 * deletion is logged and swallowed, so revocation still runs. Deletion of the Firebase instance id
 * is subscribed separately, with no callback; a failure there only files a non-fatal crash report.
 * Under UI tests the success callback fires without any network call.
 */
package tv.twitch.android.shared.login.components.api

import android.annotation.SuppressLint

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.network.retrofit.ErrorResponse
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.util.UiTestUtilHelper
import tv.twitch.android.util.async

class RevokeTokensManager @Inject constructor(
    private val accountApi: AccountApi,
    private val crashReporter: CrashReporterUtil,
    private val uiTestUtilHelper: UiTestUtilHelper
) {
    /**
     * Both Disposables are dropped, so neither call can be cancelled from here.
     */
    @SuppressLint("CheckResult")
    fun revokeTokens(
        currentAuthToken: String,
        userId: String,
        onRevokeTokenSuccess: () -> Unit,
        onRevokeTokenFailure: (ErrorResponse?) -> Unit
    ) {
        if (uiTestUtilHelper.isRunningUiTests()) {
            onRevokeTokenSuccess()
            return
        }

        accountApi.deleteDeviceToken(userId)
            .async()
            .doOnError { throwable ->
                crashReporter.logNonFatalException(
                    throwable,
                    R.string.failed_to_remove_token_from_twitch_server
                )
            }
            .onErrorReturn { Single.just(Unit) }
            .flatMap { accountApi.revokeAuthToken(currentAuthToken) }
            .subscribe(
                {
                    when (it) {
                        is TwitchResponse.Success -> onRevokeTokenSuccess()
                        is TwitchResponse.Failure -> onRevokeTokenFailure(it.errorResponse)
                    }
                },
                {
                    // A stream error has no ErrorResponse, so the failure callback gets null.
                    onRevokeTokenFailure(null)
                }
            )

        accountApi.deleteFirebaseInstanceId()
            .async()
            .subscribe(
                {
                    // No-op
                },
                {
                    crashReporter.logNonFatalException(
                        it,
                        R.string.fcm_token_failure_on_logout
                    )
                }
            )
    }
}
