/*
 * Declares the GraphQL account calls as Rx Singles, except the username check, which reports
 * through a callback. The three phone-code calls share UpdatePhoneNumberRequestInfoModel as input
 * and each return their own sealed result type.
 */
package tv.twitch.android.shared.login.components.pub

import io.reactivex.Single
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.shared.login.components.pub.models.RemovePhoneNumberResponse
import tv.twitch.android.shared.login.components.pub.models.ResendPhoneNumberVerificationCodeResponse
import tv.twitch.android.shared.login.components.pub.models.UpdateEmailResult
import tv.twitch.android.shared.login.components.pub.models.UpdateOrAddPhoneNumberResponse
import tv.twitch.android.shared.login.components.pub.models.UpdatePhoneNumberRequestInfoModel
import tv.twitch.android.shared.login.components.pub.models.VerifyPhoneNumberResponse

/**
 * The account's GraphQL calls: phone number, e-mail, device tokens and username checks.
 */
interface GqlAccountApi {
    /**
     * A property that returns a Single, so callers subscribe to it like the other calls.
     */
    val canUpdateEmail: Single<Boolean>

    fun removePhoneNumber(): Single<RemovePhoneNumberResponse>

    fun updateOrAddPhoneNumber(
        updatePhoneNumberRequestInfoModel: UpdatePhoneNumberRequestInfoModel
    ): Single<UpdateOrAddPhoneNumberResponse>

    fun verifyPhoneNumberWithVerificationCode(
        updatePhoneNumberRequestInfoModel: UpdatePhoneNumberRequestInfoModel
    ): Single<VerifyPhoneNumberResponse>

    fun resendPhoneNumberVerificationCode(
        updatePhoneNumberRequestInfoModel: UpdatePhoneNumberRequestInfoModel
    ): Single<ResendPhoneNumberVerificationCodeResponse>

    /**
     * Returns Single<Unit>, which carries no data, only completion or an error. daysLimit is the
     * only optional argument.
     */
    fun addDeviceToken(
        deviceId: String,
        deviceToken: String,
        capabilities: List<String>,
        platform: String,
        deviceModel: String,
        daysLimit: String?
    ): Single<Unit>

    fun deleteDeviceToken(deviceToken: String, userId: String): Single<Unit>

    /**
     * The callback is typed GraphQlCallback<in Boolean>, so a callback that accepts any supertype
     * of Boolean, such as Any, can be passed.
     */
    fun checkUsernameTaken(username: String, callback: GraphQlCallback<in Boolean>)

    /**
     * Returns UpdateEmailResult, whose Error text may be null.
     */
    fun updateUserEmail(userId: String, email: String): Single<UpdateEmailResult>

    fun setIsEmailReusable(isReusable: Boolean, userId: String): Single<Boolean>
}
