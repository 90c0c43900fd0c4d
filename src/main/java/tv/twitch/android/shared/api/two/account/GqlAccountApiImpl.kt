/*
 * Runs the account's GraphQL queries and mutations through GraphQlService and hands each payload
 * to a parser. Phone number payloads go to PhoneNumberVerificationParser, the user returned after
 * an e-mail change goes to LoggedInUserInfoModelParser, and the rest go to inline lambdas. Methods
 * without a userId parameter act on the account manager's current user, read afresh on each call;
 * deleteDeviceToken, updateUserEmail and setIsEmailReusable act on the id passed in. Phone number
 * update and resend send the same mutation and differ only in how the payload is read.
 */
package tv.twitch.android.shared.api.two.account

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.login.components.pub.GqlAccountApi
import tv.twitch.android.shared.login.components.pub.models.RemovePhoneNumberResponse
import tv.twitch.android.shared.login.components.pub.models.ResendPhoneNumberVerificationCodeResponse
import tv.twitch.android.shared.login.components.pub.models.UpdateEmailResult
import tv.twitch.android.shared.login.components.pub.models.UpdateOrAddPhoneNumberResponse
import tv.twitch.android.shared.login.components.pub.models.UpdatePhoneNumberRequestInfoModel
import tv.twitch.android.shared.login.components.pub.models.VerifyPhoneNumberResponse
import tv.twitch.gql.AddDeviceTokenMutation
import tv.twitch.gql.CanUpdateEmailQuery
import tv.twitch.gql.DeleteDeviceTokenMutation
import tv.twitch.gql.DeletePhoneNumberMutation
import tv.twitch.gql.UpdateEmailReusableMutation
import tv.twitch.gql.UpdatePhoneNumberConfirmationMutation
import tv.twitch.gql.UpdatePhoneNumberMutation
import tv.twitch.gql.UpdateUserMutation
import tv.twitch.gql.UserbyLoginQuery
import tv.twitch.gql.type.AddDeviceTokenInput
import tv.twitch.gql.type.DeleteDeviceTokenInput
import tv.twitch.gql.type.UpdatePhoneNumberConfirmationInput
import tv.twitch.gql.type.UpdatePhoneNumberInput
import tv.twitch.gql.type.UpdateUserEmailReusableInput
import tv.twitch.gql.type.UpdateUserInput

/**
 * The account's GraphQL calls, made for the logged-in user. The callers keep the account manager
 * up to date, but for a changed e-mail address, which is written here from the updated account.
 */
class GqlAccountApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val twitchAccountManager: TwitchAccountManager,
    private val phoneNumberVerificationParser: PhoneNumberVerificationParser,
    private val loggedInUserInfoModelParser: LoggedInUserInfoModelParser
) : GqlAccountApi {

    /**
     * A getter rather than a stored value, so each request uses the account manager's user id as
     * it is at the moment the request is built, as text.
     */
    private val userId: String
        get() = twitchAccountManager.userId.toString()

    /**
     * Builds a new Single on each read, with networkFirst set; a missing current user, account
     * health or flag counts as false.
     */
    override val canUpdateEmail: Single<Boolean>
        get() = graphQlService.singleForQuery(
            CanUpdateEmailQuery(),
            { it.currentUser?.accountHealth?.isEmailUpdateable ?: false },
            networkFirst = true
        )

    /**
     * Removal goes through the general user update, with deletePhoneNumber set to true for the
     * current user.
     */
    override fun removePhoneNumber(): Single<RemovePhoneNumberResponse> =
        graphQlService.singleForMutation(
            DeletePhoneNumberMutation(UpdateUserInput(deletePhoneNumber = Optional.Present(true), userID = userId)),
            phoneNumberVerificationParser::parseRemovePhoneNumberResponse
        )

    override fun updateOrAddPhoneNumber(
        updatePhoneNumberRequestInfoModel: UpdatePhoneNumberRequestInfoModel
    ): Single<UpdateOrAddPhoneNumberResponse> =
        graphQlService.singleForMutation(
            UpdatePhoneNumberMutation(updatePhoneNumberInput(updatePhoneNumberRequestInfoModel)),
            phoneNumberVerificationParser::parseUpdateOrAddPhoneNumberResponse
        )

    /**
     * A null code or number is sent as an empty string rather than failing before the request.
     */
    override fun verifyPhoneNumberWithVerificationCode(
        updatePhoneNumberRequestInfoModel: UpdatePhoneNumberRequestInfoModel
    ): Single<VerifyPhoneNumberResponse> =
        graphQlService.singleForMutation(
            UpdatePhoneNumberConfirmationMutation(
                UpdatePhoneNumberConfirmationInput(
                    oneTimePassword = updatePhoneNumberRequestInfoModel.verificationCode.orEmpty(),
                    phoneNumber = updatePhoneNumberRequestInfoModel.phoneNumber.orEmpty(),
                    userID = userId
                )
            ),
            phoneNumberVerificationParser::parseVerifyPhoneNumberResponse
        )

    /**
     * Sends exactly what updateOrAddPhoneNumber sends; only the parser differs.
     */
    override fun resendPhoneNumberVerificationCode(
        updatePhoneNumberRequestInfoModel: UpdatePhoneNumberRequestInfoModel
    ): Single<ResendPhoneNumberVerificationCodeResponse> =
        graphQlService.singleForMutation(
            UpdatePhoneNumberMutation(updatePhoneNumberInput(updatePhoneNumberRequestInfoModel)),
            phoneNumberVerificationParser::parseResendPhoneNumberVerificationCodeResponse
        )

    /**
     * The operation's input has no field for a registration's lifetime, so daysLimit is not sent.
     */
    override fun addDeviceToken(
        deviceId: String,
        deviceToken: String,
        capabilities: List<String>,
        platform: String,
        deviceModel: String,
        daysLimit: String?
    ): Single<Unit> =
        graphQlService.singleForMutation(
            AddDeviceTokenMutation(
                AddDeviceTokenInput(
                    deviceID = Optional.Present(deviceId),
                    deviceName = Optional.Present(deviceModel),
                    deviceToken = deviceToken,
                    notificationCapabilitiesTypes = Optional.Present(capabilities),
                    platform = platform,
                    userID = Optional.Present(userId)
                )
            ),
            { }
        )

    /**
     * The parsing lambda ignores the payload and returns Unit, so the Single carries no data from
     * the response.
     */
    override fun deleteDeviceToken(deviceToken: String, userId: String): Single<Unit> =
        graphQlService.singleForMutation(
            DeleteDeviceTokenMutation(DeleteDeviceTokenInput(deviceToken = deviceToken, userID = userId)),
            { }
        )

    /**
     * True when the username is available: no user holds that login.
     */
    override fun checkUsernameTaken(username: String, callback: GraphQlCallback<in Boolean>) {
        // Unlike the other calls, this one delivers its result through the callback rather than a
        // Single, and the lookup is made with networkFirst set.
        graphQlService.query(
            UserbyLoginQuery(Optional.Present(username)),
            callback,
            { it.user == null },
            networkFirst = true
        )
    }

    /**
     * The parsing lambda also writes to the account manager, so the stored e-mail changes while
     * the response is parsed, before the subscriber receives Success.
     */
    override fun updateUserEmail(userId: String, email: String): Single<UpdateEmailResult> =
        graphQlService.singleForMutation(
            UpdateUserMutation(UpdateUserInput(email = Optional.Present(email), userID = userId)),
            { data ->
                val payload = data.updateUser
                if (payload?.error != null) {
                    // The operation returns only a code, so the caller shows its own message.
                    UpdateEmailResult.Error(null)
                } else {
                    // With no error and no returned user, the result is still Success and the
                    // account manager keeps its old values.
                    payload?.user?.let { user ->
                        val userInfo = loggedInUserInfoModelParser.fromCurrentUserModelFragment(
                            user.currentUserModelFragment,
                            user.userAccountModelFragment
                        )
                        // Falls back to the requested address when the returned account has no
                        // e-mail.
                        twitchAccountManager.email = user.userAccountModelFragment.email ?: email
                        // The verification state and the reusable flag come from the parsed user
                        // info, whose reusable flag defaults to false when account health is
                        // missing.
                        twitchAccountManager.isEmailVerified = userInfo.userModel.emailVerified
                        twitchAccountManager.isEmailReusable = userInfo.isEmailReuseable
                    }
                    UpdateEmailResult.Success
                }
            }
        )

    /**
     * Emits the reusable flag as the server returns it after the update, read from the payload
     * user's account health.
     */
    override fun setIsEmailReusable(isReusable: Boolean, userId: String): Single<Boolean> =
        graphQlService.singleForMutation(
            UpdateEmailReusableMutation(UpdateUserEmailReusableInput(IsEmailReusable = isReusable, userID = userId)),
            { data -> data.updateUserEmailReusable?.user?.accountHealth?.isEmailReusable }
        )

    /**
     * Shared by update and resend, so both send the same input; a null number becomes an empty
     * string.
     */
    private fun updatePhoneNumberInput(model: UpdatePhoneNumberRequestInfoModel) =
        UpdatePhoneNumberInput(phoneNumber = model.phoneNumber.orEmpty(), userID = userId)
}
