/*
 * Sends a GraphQL UpdateClipMutation built from fixed literal values through GraphQlService and
 * exposes it as the DebugApi Single.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.debug.DebugApi
import tv.twitch.gql.UpdateClipMutation
import tv.twitch.gql.type.UpdateClipInput

class DebugApiImpl @Inject constructor(
    private val graphQlService: GraphQlService
) : DebugApi {

    override fun sendErroneousGqlMutation(): Single<Unit> {
        val input = UpdateClipInput(
            "asdf",
            Optional.Present("zxcv")
        )
        val mutation = UpdateClipMutation(input)
        // The empty lambda ignores the mutation's data and returns Unit, so Unit is the mapped
        // result whatever the response holds.
        return graphQlService.singleForMutation(mutation, {})
    }
}
