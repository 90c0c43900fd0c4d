/*
 * Defines the events recorded for an inspected GraphQL operation. Each event carries the shared
 * request details and a millisecond timestamp, and some events add a response source and text or a
 * throwable.
 */
package tv.twitch.android.network.graphql

sealed class GqlInspectionEvent {
    abstract val request: Request
    abstract val timestamp: Long

    /**
     * Not an event itself; the payload shared by every event of one operation.
     */
    data class Request(
        val id: String,
        val name: String,
        val query: String,
        val variables: Map<String, Any?>
    )

    data class Fetch(
        override val request: Request,
        override val timestamp: Long,
    ) : GqlInspectionEvent()

    data class EmptyResponse(
        override val request: Request,
        override val timestamp: Long,
    ) : GqlInspectionEvent()

    enum class Source {
        CACHE,
        NETWORK
    }

    data class Response(
        override val request: Request,
        override val timestamp: Long,
        val source: Source,
        val response: String,
    ) : GqlInspectionEvent()

    data class Completed(
        override val request: Request,
        override val timestamp: Long,
    ) : GqlInspectionEvent()

    data class Failed(
        override val request: Request,
        override val timestamp: Long,
        val apolloException: Throwable,
    ) : GqlInspectionEvent()
}
