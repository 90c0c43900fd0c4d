package tv.twitch.android.shared.email.verifyemail

import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.shared.api.pub.emailverification.AccountVerificationApi
import tv.twitch.android.shared.api.pub.emailverification.AccountVerificationResult
import tv.twitch.android.util.ToastUtil

/**
 * Handles an email-verification deep link (twitch.tv/email-verification/<code>?user_id=<id>).
 */
class VerifyAccountDeepLinkHelper @Inject constructor(
    private val accountManager: TwitchAccountManager,
    private val accountVerificationApi: AccountVerificationApi,
    private val toastUtil: ToastUtil
) {
    /**
     * The link is taken only when it belongs to the logged-in user and that user has an email to
     * verify: the code is then sent for validation, and the result shown as a toast (a success
     * also marks the account's email verified). Returns whether the link was taken.
     */
    fun maybeVerifyAccount(userId: String, code: String): Boolean {
        val email = accountManager.email
        if (!accountManager.isLoggedIn || userId != accountManager.userId.toString() || email.isNullOrBlank()) {
            return false
        }
        accountVerificationApi.sendAccountVerification(
            userId,
            email,
            code,
            object : GraphQlCallback<AccountVerificationResult> {
                override fun onRequestSucceeded(response: AccountVerificationResult) {
                    if (response is AccountVerificationResult.Success) {
                        accountManager.isEmailVerified = true
                        toastUtil.showToast(R.string.email_has_been_verified)
                    } else {
                        toastUtil.showToast(R.string.invalid_verification_code_error)
                    }
                }

                override fun onRequestFailed() {
                    toastUtil.showToast(R.string.invalid_verification_code_error)
                }
            }
        )
        return true
    }
}
