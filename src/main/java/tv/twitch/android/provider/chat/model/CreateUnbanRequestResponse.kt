/*
 * Result of creating an unban request: Success carries the new request id, and Error carries a
 * CreateUnbanRequestError. Because the class is sealed, a when over it can cover both cases
 * without an else branch.
 */
package tv.twitch.android.provider.chat.model

sealed class CreateUnbanRequestResponse {
    class Success(val requestId: String) : CreateUnbanRequestResponse() {
        /**
         * Two successes are equal only when their request ids match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (requestId != other.requestId) return false

            return true
        }

        override fun hashCode(): Int {
            return requestId.hashCode()
        }

        override fun toString(): String {
            return "Success(requestId=$requestId)"
        }
    }

    class Error(val error: CreateUnbanRequestError) : CreateUnbanRequestResponse() {
        /**
         * Equality is enum equality, so any two errors with the same reason are equal and share
         * the enum's hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            return error == other.error
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "Error(error=$error)"
        }
    }
}
