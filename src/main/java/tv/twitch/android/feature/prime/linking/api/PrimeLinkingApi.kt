/*
 * Wraps three GraphQL operations on the named gqlService and maps each generated result type onto
 * app models, so callers never handle generated enums. Each mapping ends in an else branch, so a
 * missing or unlisted server value becomes UNKNOWN instead of failing. None of the calls retries
 * with backoff. toAmazonCurrentUser is shared by the current-user query and the link mutation, so
 * both read a user's sign-up status the same way.
 */
package tv.twitch.android.feature.prime.linking.api

import com.amazon.gaming.gql.AmazonCurrentUserQuery
import com.amazon.gaming.gql.LinkTwitchAccountMutation
import com.amazon.gaming.gql.SignupForPrimeMutation
import com.amazon.gaming.gql.fragment.AmazonCurrentUserFragment
import com.amazon.gaming.gql.type.LinkTwitchAccountErrorCode
import com.amazon.gaming.gql.type.PrimeSignupStatus
import com.amazon.gaming.gql.type.SignupForPrimeErrorCode
import com.amazon.gaming.gql.type.SignupForPrimeStatus
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.primelinking.AmazonCurrentUser
import tv.twitch.android.models.primelinking.LinkTwitchAccountResponse
import tv.twitch.android.models.primelinking.PrimeGamingSignUpStatus
import tv.twitch.android.models.primelinking.PrimeGamingSignupErrorCode
import tv.twitch.android.models.primelinking.PrimeLinkingErrorCode
import tv.twitch.android.models.primelinking.PrimeLinkingStatus
import tv.twitch.android.models.primelinking.SignUpForPrimeResponse
import tv.twitch.android.network.graphql.GraphQlService

/**
 * The Amazon gaming service's calls that link the service's account to Amazon: Prime Gaming sign-up,
 * the signed-in Amazon user's sign-up status, and the account link itself.
 */
class PrimeLinkingApi @Inject constructor(
    @Named("AmazonGamingGqlService") private val gqlService: GraphQlService
) {
    /**
     * A non-null error takes precedence and produces Error. Otherwise the result is Success, so a
     * null payload, which has no error, becomes Success with UNKNOWN status.
     */
    fun signUpForPrimeGaming(): Single<SignUpForPrimeResponse> =
        gqlService.singleForMutation(SignupForPrimeMutation(), { data ->
            val payload = data.signupForPrime
            val error = payload?.error
            if (error != null) {
                SignUpForPrimeResponse.Error(
                    when (error.code) {
                        // Any code not listed here, including values added on the server later,
                        // maps to UNKNOWN.
                        SignupForPrimeErrorCode.NOT_SIGNED_UP_FOR_AMAZON_PRIME -> PrimeGamingSignupErrorCode.NOT_SIGNED_UP_FOR_AMAZON_PRIME
                        SignupForPrimeErrorCode.NOT_SIGNED_IN -> PrimeGamingSignupErrorCode.NOT_SIGNED_IN
                        SignupForPrimeErrorCode.INVALID_MARKETPLACE -> PrimeGamingSignupErrorCode.INVALID_MARKETPLACE
                        else -> PrimeGamingSignupErrorCode.UNKNOWN
                    }
                )
            } else {
                // A null payload, a null status or an unlisted status all give UNKNOWN.
                SignUpForPrimeResponse.Success(
                    when (payload?.status) {
                        SignupForPrimeStatus.SIGN_UP_STARTED -> PrimeGamingSignUpStatus.SIGN_UP_STARTED
                        SignupForPrimeStatus.IS_ALREADY_TWITCH_PRIME -> PrimeGamingSignUpStatus.IS_ALREADY_TWITCH_PRIME
                        else -> PrimeGamingSignUpStatus.UNKNOWN
                    }
                )
            }
        }, retryWithBackoff = false)

    /**
     * A null currentUser or fragment still produces a user whose status is UNKNOWN.
     */
    fun fetchAmazonCurrentUser(): Single<AmazonCurrentUser> =
        gqlService.singleForQuery(AmazonCurrentUserQuery(), { data ->
            toAmazonCurrentUser(data.currentUser?.amazonCurrentUserFragment)
        }, networkFirst = true, retryWithBackoff = false)

    /**
     * A null token is sent as an empty string because of orEmpty.
     */
    fun linkTwitchAccountToAmazon(authToken: String?): Single<LinkTwitchAccountResponse> =
        gqlService.singleForMutation(LinkTwitchAccountMutation(oAuthToken = authToken.orEmpty()), { data ->
            val link = data.linkTwitchAccount
            // Both fields can be null on their own: no link payload gives a null user and a null
            // code, and an unlisted code gives UNKNOWN.
            LinkTwitchAccountResponse(
                currentUser = link?.currentUser?.let { toAmazonCurrentUser(it.amazonCurrentUserFragment) },
                errorCode = link?.error?.code?.let { code ->
                    when (code) {
                        LinkTwitchAccountErrorCode.ACCOUNT_UNAVAILABLE -> PrimeLinkingErrorCode.ACCOUNT_UNAVAILABLE
                        LinkTwitchAccountErrorCode.TOO_MANY_LINKS -> PrimeLinkingErrorCode.TOO_MANY_LINKS
                        LinkTwitchAccountErrorCode.TWITCH_ACCOUNT_ALREADY_LINKED -> PrimeLinkingErrorCode.TWITCH_ACCOUNT_ALREADY_LINKED
                        LinkTwitchAccountErrorCode.INVALID_TOKEN -> PrimeLinkingErrorCode.INVALID_TOKEN
                        LinkTwitchAccountErrorCode.NO_TOKEN_PROVIDED -> PrimeLinkingErrorCode.NO_TOKEN_PROVIDED
                        LinkTwitchAccountErrorCode.INVALID_PARAMETER -> PrimeLinkingErrorCode.INVALID_PARAMETER
                        LinkTwitchAccountErrorCode.NOT_SIGNED_IN -> PrimeLinkingErrorCode.NOT_SIGNED_IN
                        else -> PrimeLinkingErrorCode.UNKNOWN
                    }
                }
            )
        }, retryWithBackoff = false)

    /**
     * For example, a fragment with PENDING maps to PENDING, and a null fragment maps to UNKNOWN.
     */
    private fun toAmazonCurrentUser(fragment: AmazonCurrentUserFragment?): AmazonCurrentUser =
        AmazonCurrentUser(
            when (fragment?.primeSignupStatus) {
                PrimeSignupStatus.PENDING -> PrimeLinkingStatus.PENDING
                PrimeSignupStatus.SUCCEEDED -> PrimeLinkingStatus.SUCCEEDED
                PrimeSignupStatus.MOBILE_VERIFICATION_REQUIRED -> PrimeLinkingStatus.MOBILE_VERIFICATION_REQUIRED
                PrimeSignupStatus.FAILED -> PrimeLinkingStatus.FAILED
                else -> PrimeLinkingStatus.UNKNOWN
            }
        )
}
