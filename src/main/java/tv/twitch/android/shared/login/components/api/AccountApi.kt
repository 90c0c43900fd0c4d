/*
 * Puts the account endpoints of a REST service, reached through the Retrofit interface
 * AccountService, and a GraphQL client, GqlAccountApi, behind one injectable entry point for
 * login, sign-up, password, phone, email and token work. Most REST methods take a request model,
 * call the matching AccountService method with the default trusted_request value, and turn the
 * Retrofit Response into a TwitchResponse through toTwitchResponse. The GraphQL methods pass their
 * arguments straight to gqlAccountApi. Push token registration and deletion combine the Firebase
 * instance id with a last-refresh time kept in DeviceTokenPreferencesFile. Smart Lock saving and
 * deletion use the Play Services Credentials client, and both return early when
 * arePlayServicesAvailable is false.
 */
package tv.twitch.android.shared.login.components.api

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.os.Build
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.ResolvableApiException
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import tv.twitch.android.app.core.GooglePlayServicesHelper
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.models.login.AuthyRequestModel
import tv.twitch.android.models.login.ChangePasswordResponse
import tv.twitch.android.models.login.LoginResponse
import tv.twitch.android.models.login.PasswordResetPhoneResponse
import tv.twitch.android.models.login.PhoneNumberValidationRequestInfoModel
import tv.twitch.android.models.notifications.NotificationDestination
import tv.twitch.android.models.notifications.PushNotificationType
import tv.twitch.android.models.security.PasswordStrengthRequestInfoModel
import tv.twitch.android.models.security.PasswordStrengthResponse
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.network.retrofit.EmptyContentResponse
import tv.twitch.android.network.retrofit.NoOpCallback
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.network.retrofit.toTwitchResponse
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.login.components.models.ChangePasswordRequestInfoModel
import tv.twitch.android.shared.login.components.models.ForgotPasswordRequestInfoModel
import tv.twitch.android.shared.login.components.models.ForgotUsernameRequestInfoModel
import tv.twitch.android.shared.login.components.models.LoginRequestInfoModel
import tv.twitch.android.shared.login.components.models.PasswordResetCompletionRequestInfoModel
import tv.twitch.android.shared.login.components.models.PasswordResetPhoneRequestInfoModel
import tv.twitch.android.shared.login.components.models.SignUpRequestInfoModel
import tv.twitch.android.shared.login.components.models.SpareKeyCookieRequestModel
import tv.twitch.android.shared.login.components.pub.GqlAccountApi
import tv.twitch.android.shared.login.components.pub.models.RemovePhoneNumberResponse
import tv.twitch.android.shared.login.components.pub.models.ResendPhoneNumberVerificationCodeResponse
import tv.twitch.android.shared.login.components.pub.models.UpdateEmailResult
import tv.twitch.android.shared.login.components.pub.models.UpdateOrAddPhoneNumberResponse
import tv.twitch.android.shared.login.components.pub.models.UpdatePhoneNumberRequestInfoModel
import tv.twitch.android.shared.login.components.pub.models.VerifyPhoneNumberResponse
import tv.twitch.android.shared.preferences.DeviceTokenPreferencesFile
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.UiTestUtil
import tv.twitch.android.util.UniqueDeviceIdentifier
import tv.twitch.android.util.async

/**
 * Every constructor dependency is a val, so the class keeps no mutable state of its own. The only
 * persisted value it reads or writes is the device token refresh time in
 * deviceTokenPreferencesFile, inside addDeviceToken.
 */
class AccountApi @Inject constructor(
    private val accountService: AccountService,
    private val uniqueDeviceIdentifier: UniqueDeviceIdentifier,
    private val firebaseInstanceId: FirebaseInstanceId,
    private val googlePlayServicesHelper: GooglePlayServicesHelper,
    private val gqlAccountApi: GqlAccountApi,
    private val coreDateUtil: CoreDateUtil,
    private val deviceTokenPreferencesFile: DeviceTokenPreferencesFile
) {
    /**
     * IS_TRUSTED_REQUEST is computed once, when the companion is initialised, so the debug check
     * does not run again for each request.
     */
    companion object {
        // Debug builds mark requests as trusted; otherwise the parameter is omitted
        private val IS_TRUSTED_REQUEST: Boolean? = if (BuildConfigUtil.isDebugConfigEnabled()) true else null
    }

    /**
     * Retrofit builds the implementation of this interface. Each trusted_request parameter
     * defaults to IS_TRUSTED_REQUEST, and every call from AccountApi leaves it out, so the default
     * always applies. Paths that start with "/" resolve from the host root of the base URL, while
     * the others resolve relative to the base URL's path.
     */
    interface AccountService {
        @POST("login")
        fun loginWithCredentials(
            @Body model: LoginRequestInfoModel,
            @Query("trusted_request") trustedRequest: Boolean? = IS_TRUSTED_REQUEST
        ): Single<Response<LoginResponse>>

        @POST("register")
        fun register(
            @Body model: SignUpRequestInfoModel,
            @Query("trusted_request") trustedRequest: Boolean? = IS_TRUSTED_REQUEST
        ): Single<Response<LoginResponse>>

        @POST("api/v1/passwords/change")
        fun changePassword(
            @Body model: ChangePasswordRequestInfoModel,
            @Query("trusted_request") trustedRequest: Boolean? = IS_TRUSTED_REQUEST
        ): Single<Response<ChangePasswordResponse>>

        /**
         * This call returns a Completable rather than a Single of Response, so any response body
         * is discarded and the caller sees only completion or an error.
         */
        @POST("api/v1/multifactors/authy/request")
        fun requestSms(@Body model: AuthyRequestModel): Completable

        @POST("api/v1/passwords/reset/request")
        fun forgotPassword(
            @Body model: ForgotPasswordRequestInfoModel,
            @Query("trusted_request") trustedRequest: Boolean? = IS_TRUSTED_REQUEST
        ): Single<Response<EmptyContentResponse>>

        @POST("api/v1/usernames/forgot")
        fun forgotUsername(
            @Body model: ForgotUsernameRequestInfoModel,
            @Query("trusted_request") trustedRequest: Boolean? = IS_TRUSTED_REQUEST
        ): Single<Response<EmptyContentResponse>>

        /**
         * The token argument is sent as the login query parameter, not as a header or in the body.
         */
        @POST("/resend_login_verification_email")
        fun resendLoginVerificationEmail(
            @Query("login") oAuthToken: String,
            @Query("trusted_request") trustedRequest: Boolean? = IS_TRUSTED_REQUEST
        ): Single<Response<EmptyContentResponse>>

        @POST
        fun revokeAuthToken(
                @Url url: String,
                @Query("client_id") clientId: String,
                @Query("token") token: String
        ): Single<Response<EmptyContentResponse>>

        @POST("api/v1/password_strength")
        fun getPasswordStrength(
            @Body model: PasswordStrengthRequestInfoModel,
            @Query("trusted_request") trustedRequest: Boolean? = IS_TRUSTED_REQUEST
        ): Single<Response<PasswordStrengthResponse>>

        @POST("api/v1/phonenumber/validation")
        fun getPhoneNumberValidity(
            @Body model: PhoneNumberValidationRequestInfoModel,
            @Query("trusted_request") trustedRequest: Boolean? = IS_TRUSTED_REQUEST
        ): Single<Response<EmptyContentResponse>>

        /**
         * This returns a plain Retrofit Call rather than a Single, so the caller must enqueue or
         * execute it; requestSpareKey enqueues it.
         */
        @POST("/api/v1/spare_key/exchange")
        fun getSpareKeyCookie(@Body model: SpareKeyCookieRequestModel): Call<Void>

        @POST("/api/v2/passwords/reset/phone/request")
        fun requestPasswordResetPhoneV2(
            @Body model: PasswordResetPhoneRequestInfoModel,
            @Query("trusted_request") trustedRequest: Boolean? = IS_TRUSTED_REQUEST
        ): Single<Response<PasswordResetPhoneResponse>>

        /**
         * Unlike the other password reset request, this one has no trusted_request parameter.
         */
        @POST("/api/v1/passwords/reset/completion")
        fun completePasswordResetPhone(
            @Body model: PasswordResetCompletionRequestInfoModel
        ): Single<Response<EmptyContentResponse>>
    }

    /**
     * No body is expected on success, so the outcome is carried only by the TwitchResponse built
     * from the HTTP response.
     */
    fun isPhoneNumberValid(phoneNumber: String): Single<TwitchResponse<EmptyContentResponse>> {
        return accountService.getPhoneNumberValidity(PhoneNumberValidationRequestInfoModel(phoneNumber)).toTwitchResponse()
    }

    fun completePasswordResetPhone(
        model: PasswordResetCompletionRequestInfoModel
    ): Single<TwitchResponse<EmptyContentResponse>> {
        return accountService.completePasswordResetPhone(model).toTwitchResponse()
    }

    fun requestPasswordResetPhoneV2(
        model: PasswordResetPhoneRequestInfoModel
    ): Single<TwitchResponse<PasswordResetPhoneResponse>> {
        return accountService.requestPasswordResetPhoneV2(model).toTwitchResponse()
    }

    /**
     * The GraphQL phone number operations below pass their arguments straight to gqlAccountApi,
     * with no local checks or mapping.
     */
    fun removePhoneNumber(): Single<RemovePhoneNumberResponse> {
        return gqlAccountApi.removePhoneNumber()
    }

    fun updateOrAddPhoneNumber(updatePhoneNumberRequestInfoModel: UpdatePhoneNumberRequestInfoModel): Single<UpdateOrAddPhoneNumberResponse> {
        return gqlAccountApi.updateOrAddPhoneNumber(updatePhoneNumberRequestInfoModel)
    }

    fun verifyPhoneNumberWithVerificationCode(updatePhoneNumberRequestInfoModel: UpdatePhoneNumberRequestInfoModel): Single<VerifyPhoneNumberResponse> {
        return gqlAccountApi.verifyPhoneNumberWithVerificationCode(updatePhoneNumberRequestInfoModel)
    }

    fun resendPhoneNumberVerificationCode(updatePhoneNumberRequestInfoModel: UpdatePhoneNumberRequestInfoModel): Single<ResendPhoneNumberVerificationCodeResponse> {
        return gqlAccountApi.resendPhoneNumberVerificationCode(updatePhoneNumberRequestInfoModel)
    }

    fun getPasswordStrength(passwordStrengthRequestInfoModel: PasswordStrengthRequestInfoModel): Single<TwitchResponse<PasswordStrengthResponse>> {
        return accountService.getPasswordStrength(passwordStrengthRequestInfoModel).toTwitchResponse()
    }

    fun login(requestInfoModel: LoginRequestInfoModel): Single<TwitchResponse<LoginResponse>> {
        return accountService.loginWithCredentials(requestInfoModel).toTwitchResponse()
    }

    fun register(requestInfoModel: SignUpRequestInfoModel): Single<TwitchResponse<LoginResponse>> {
        return accountService.register(requestInfoModel).toTwitchResponse()
    }

    fun changePassword(requestModel: ChangePasswordRequestInfoModel): Single<TwitchResponse<ChangePasswordResponse>> {
        return accountService.changePassword(requestModel).toTwitchResponse()
    }

    fun requestSms(requestModel: AuthyRequestModel): Completable {
        return accountService.requestSms(requestModel)
    }

    fun requestForgotPassword(requestinfoModel: ForgotPasswordRequestInfoModel): Single<TwitchResponse<EmptyContentResponse>> {
        return accountService.forgotPassword(requestinfoModel).toTwitchResponse()
    }

    fun requestForgotUsername(requestInfoModel: ForgotUsernameRequestInfoModel): Single<TwitchResponse<EmptyContentResponse>> {
        return accountService.forgotUsername(requestInfoModel).toTwitchResponse()
    }

    /**
     * Registers the Firebase push token with the backend when the last refresh is older than the
     * threshold or a refresh is forced. It returns at once when Play Services are missing or UI
     * tests are running. The work happens in callbacks after this method returns, so callers get
     * neither a result nor an error signal.
     */
    fun addDeviceToken(context: Context, deviceTokenDaysLimit: Int, deviceTokenRefresh: Boolean) {
        if (!arePlayServicesAvailable()) {
            return
        }
        if (UiTestUtil.isRunningUiTests(context)) {
            return
        }
        // The listener runs only if the instance id lookup succeeds; on failure nothing is
        // registered and the stored time stays the same.
        firebaseInstanceId.instanceId.addOnSuccessListener { instanceIdResult ->
            val deviceToken = instanceIdResult.token
            // The capabilities list holds every PushNotificationType value, followed by a
            // "destination:"-prefixed entry for each NotificationDestination. For example, two
            // types and one destination give three strings, and the last one starts with
            // "destination:".
            val capabilities = PushNotificationType.values()
                .map { it.capabilityStringVal }
                .toMutableList()

            NotificationDestination.values().forEach { destination ->
                capabilities.add("destination:${destination.capabilityStringVal}")
            }

            val currentTime = coreDateUtil.getCurrentTimeInMillis()
            // Despite its name, this difference is in milliseconds, which is why it is compared
            // with TimeUnit.DAYS.toMillis(7), that is 604,800,000. A last refresh ten days ago
            // gives 864,000,000, so registration runs.
            val dayDifference = currentTime - deviceTokenPreferencesFile.getDeviceTokenLastRefreshedTimeMillis()

            // Register the token when the last refresh is older than 7 days or a refresh is forced.
            val shouldRegister = dayDifference > TimeUnit.DAYS.toMillis(7) || deviceTokenRefresh
            if (shouldRegister) {
                // Only a positive limit is sent, as a decimal string: 30 becomes "30", while 0 or
                // any negative value becomes null.
                val daysLimit = if (deviceTokenDaysLimit > 0) deviceTokenDaysLimit else null
                val deviceID = uniqueDeviceIdentifier.getUniqueID(context)
                async(
                    gqlAccountApi.addDeviceToken(
                        deviceID,
                        deviceToken,
                        capabilities,
                        "android",
                        Build.MODEL,
                        daysLimit?.toString()
                    )
                ).doOnSuccess {
                    // The time is saved only after the GraphQL call succeeds. A failed
                    // registration keeps the old time, so the next call tries again.
                    deviceTokenPreferencesFile.setDeviceTokenLastRefreshedTimeMillis(coreDateUtil.getCurrentTimeInMillis())
                }.subscribe()
            }
        }
    }

    fun requestSpareKey(authToken: String) {
        val spareKeyCookieRequest = SpareKeyCookieRequestModel(authToken)
        // The request is enqueued with a NoOpCallback, and the method returns before any response
        // arrives, so the caller never sees the result.
        accountService.getSpareKeyCookie(spareKeyCookieRequest)
            .enqueue(NoOpCallback())
    }

    /**
     * Completes with Unit and makes no network call when there is no usable token or Play Services
     * are missing, so callers can chain it without checking these cases first.
     */
    fun deleteDeviceToken(userId: String): Single<Unit> {
        val deviceIdToDelete = firebaseInstanceId.token
        // The literal strings "null" and "BLACKLISTED" are handled like a missing token, and the
        // delete is skipped.
        if (deviceIdToDelete == null || !arePlayServicesAvailable()
            || deviceIdToDelete == "null" || deviceIdToDelete == "BLACKLISTED"
        ) {
            return Single.just(Unit)
        }
        return gqlAccountApi.deleteDeviceToken(deviceIdToDelete, userId)
    }

    fun deleteFirebaseInstanceId(): Single<Unit> {
        // The deletion runs only when the Single is subscribed, on whichever thread the
        // subscription happens. Any exception it throws becomes the Single's error.
        return Single.fromCallable {
            firebaseInstanceId.deleteInstanceId()
            // The bare return makes the lambda yield Unit, which matches Single<Unit>.
            return@fromCallable
        }
    }

    fun checkUsernameTaken(username: String, callback: GraphQlCallback<in Boolean>) {
        gqlAccountApi.checkUsernameTaken(username, callback)
    }

    /**
     * Returns nothing. A successful save ends silently, and a failure that is not a
     * ResolvableApiException is dropped.
     */
    fun saveCredentialsToSmartlock(username: String, password: String, activity: Activity) {
        if (!arePlayServicesAvailable()) {
            return
        }
        val credential = Credential.Builder(username)
            .setPassword(password)
            .build()
        val options = CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build();
        val credentialsClient = Credentials.getClient(activity, options)
        credentialsClient
            .save(credential).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    return@addOnCompleteListener
                }
                val exception = task.exception
                // A ResolvableApiException means the user must confirm the save.
                // startResolutionForResult shows that prompt, and the outcome comes back to the
                // activity's onActivityResult under request code 100.
                if (exception is ResolvableApiException) {
                    try {
                        exception.startResolutionForResult(activity, 100) //show smart lock save dialog
                    } catch (e: IntentSender.SendIntentException) {
                        // Reached only when the resolution intent cannot be sent.
                        CrashReporterUtil.throwDebugAndLogProd(exception, R.string.failed_to_send_credentials_save_intent)
                    }
                }
            }
    }

    /**
     * Unlike saving, this reports its outcome. It errors at once when Play Services are missing;
     * otherwise it completes on a successful delete and errors on cancellation or failure.
     */
    fun deleteCredentialsFromSmartLock(username: String, password: String, activity: Activity): Completable {
        if (!arePlayServicesAvailable()) {
            return Completable.error(Throwable("Play services unavailable"))
        }
        // Completable.create defers building the credential and calling delete until subscription,
        // so each subscriber starts its own delete request.
        return Completable.create { completableEmitter ->
            val credential = Credential.Builder(username)
                .setPassword(password)
                .build()
            // This uses the default Credentials client options, while the save path forces the
            // save dialog.
            val credentialsClient = Credentials.getClient(activity)

            credentialsClient
                .delete(credential)
                .addOnSuccessListener { completableEmitter.onComplete() }
                .addOnCanceledListener { completableEmitter.onError(Throwable("Operation cancelled")) }
                .addOnFailureListener { completableEmitter.onError(it) }
        }
    }

    /**
     * Serves as the gate for the token and Smart Lock work above, and callers outside this class
     * can use it too.
     */
    fun arePlayServicesAvailable(): Boolean {
        return googlePlayServicesHelper.arePlayServicesAvailable()
    }

    fun updateUserEmail(userId: String, email: String): Single<UpdateEmailResult> {
        return gqlAccountApi.updateUserEmail(userId, email)
    }

    fun getCanUpdateEmail(): Single<Boolean> {
        return gqlAccountApi.canUpdateEmail
    }

    fun setIsEmailReusable(isReusable: Boolean, userId: String): Single<Boolean> {
        return gqlAccountApi.setIsEmailReusable(isReusable, userId)
    }

    /**
     * Resending the guard code sends the given token as the login query value of the
     * verification-email endpoint.
     */
    fun resendTwitchGuardCode(oAuthToken: String): Single<TwitchResponse<EmptyContentResponse>> {
        return accountService.resendLoginVerificationEmail(oAuthToken).toTwitchResponse()
    }

    fun revokeAuthToken(oAuthToken: String): Single<TwitchResponse<EmptyContentResponse>> {
        // The absolute revoke URL replaces the service base URL for this request only, and the
        // token goes out as a query parameter.
        return accountService.revokeAuthToken("https://id.twitch.tv/oauth2/revoke", "YOUR_CLIENT_ID", oAuthToken).toTwitchResponse()
    }
}
