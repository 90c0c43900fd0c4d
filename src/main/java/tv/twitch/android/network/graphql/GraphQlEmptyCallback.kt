package tv.twitch.android.network.graphql

/**
 * A callback for requests whose outcome the caller does not need.
 */
class GraphQlEmptyCallback<T> : GraphQlCallback<T> {
    override fun onRequestSucceeded(response: T) {}

    override fun onRequestFailed() {}
}
