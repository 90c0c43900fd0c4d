/*
 * Reads and stores the current user's country and postal code through GraphQL on GraphQlService.
 * Rather than passing raw data on, it reduces each response to a simple outcome: Available or
 * Unavailable for the read, Success or Failure for the write. No Apollo types leave this class.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.billing.SetUserResidenceMutationResponse
import tv.twitch.android.shared.api.pub.billing.UserResidence
import tv.twitch.android.shared.api.pub.billing.UserResidenceApi
import tv.twitch.android.shared.api.pub.billing.UserResidenceResponse
import tv.twitch.gql.SetUserResidenceMutation
import tv.twitch.gql.UserResidenceQuery
import tv.twitch.gql.type.SetUserResidenceInput

class UserResidenceApiImpl @Inject constructor(
    private val graphQlService: GraphQlService
) : UserResidenceApi {

    override fun fetchUserResidence(): Single<UserResidenceResponse> {
        return graphQlService.singleForQuery(
            query = UserResidenceQuery(),
            transformer = { userResidenceQueryResponse ->
                val userResidence = userResidenceQueryResponse.currentUser?.residence
                if (userResidence != null) {
                    UserResidenceResponse.Available(
                        userResidence = UserResidence(
                            countryCode = userResidence.countryCode,
                            postalCode = userResidence.postalCode
                        )
                    )
                } else {
                    UserResidenceResponse.Unavailable
                }
            }
        )
    }

    override fun storeUserResidence(
        countryCode: String,
        userId: String,
        postalCode: String
    ): Single<SetUserResidenceMutationResponse> {
        // The postal code is wrapped in Optional.Present, so it is always part of the input
        // together with the country code and user id.
        return graphQlService.singleForMutation(
            mutation = SetUserResidenceMutation(
                SetUserResidenceInput(
                    countryCode,
                    userId,
                    Optional.Present(postalCode)
                )
            ),
            transformer = { setUserResidenceMutationResponse ->
                val userResidence = setUserResidenceMutationResponse.setUserResidence?.user?.residence
                if (userResidence != null) {
                    // Success depends only on the response carrying a residence. The returned
                    // country and postal code are not compared with the values that were sent.
                    SetUserResidenceMutationResponse.Success
                } else {
                    // Failure covers a null setUserResidence, a null user and a null residence
                    // alike.
                    SetUserResidenceMutationResponse.Failure
                }
            },
        )
    }
}
