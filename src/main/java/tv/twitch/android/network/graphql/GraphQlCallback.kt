package tv.twitch.android.network.graphql

/**
 * Receives the outcome of a GraphQL request run through [GraphQlService.query] or
 * [GraphQlService.mutate]: the transformed result, or a failure without details.
 */
interface GraphQlCallback<T> {
    fun onRequestSucceeded(response: T)

    fun onRequestFailed()
}
