package tv.twitch.android.shared.api.pub.emailverification

import io.reactivex.Single
import tv.twitch.android.network.graphql.GraphQlCallback

interface AccountVerificationApi {
    /**
     * Verifies the contact method behind [opaqueId]; emits whether it is now verified.
     */
    fun sendAccountVerification(opaqueId: String): Single<Boolean>

    /**
     * Checks [validationCode] for the user's email.
     */
    fun sendAccountVerification(
        userId: String,
        email: String,
        validationCode: String,
        callback: GraphQlCallback<in AccountVerificationResult>
    )

    /**
     * Asks for a new verification code to be sent to [email].
     */
    fun requestAccountVerification(userId: String, email: String)
}
