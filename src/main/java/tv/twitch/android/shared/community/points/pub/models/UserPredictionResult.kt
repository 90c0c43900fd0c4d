/*
 * Models the outcome of placing a prediction as either Success, holding the Prediction and its
 * transaction id, or Error, holding a code. Because the class is sealed, a when expression over it
 * is exhaustive with just these two branches.
 */
package tv.twitch.android.shared.community.points.pub.models

sealed class UserPredictionResult {

    class Success(
        val result: Prediction,
        val transactionId: String
    ) : UserPredictionResult() {

        /**
         * Both the prediction and the transaction id must match, so two successes with the same
         * prediction but different transactions are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (result != other.result) return false
            if (transactionId != other.transactionId) return false

            return true
        }

        override fun hashCode(): Int {
            var hash = result.hashCode()
            hash = 31 * hash + transactionId.hashCode()
            return hash
        }

        override fun toString(): String {
            return "Success(result=$result, transactionId=$transactionId)"
        }
    }

    class Error(
        val code: UserPredictionErrorCode
    ) : UserPredictionResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            return code == other.code
        }

        override fun hashCode(): Int {
            return code.hashCode()
        }

        override fun toString(): String {
            return "Error(code=$code)"
        }
    }
}
