/*
 * Wraps a GraphQL mutation that places a prediction, carrying one MakePredictionInput as its only
 * variable. The client sends the operation by ID or text, writes input through the generated
 * variables adapter in serializeVariables, and decodes the reply with adapter() into Data. The
 * reply nests a MakePrediction. That object may hold an Error with a code and point figures, a
 * Prediction wrapping a shared fragment, or neither, since both are nullable.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import tv.twitch.gql.adapter.MakeCommunityPointsPredictionMutation_ResponseAdapter
import tv.twitch.gql.adapter.MakeCommunityPointsPredictionMutation_VariablesAdapter
import tv.twitch.gql.fragment.CommunityPointsPredictionFragment
import tv.twitch.gql.selections.MakeCommunityPointsPredictionMutationSelections
import tv.twitch.gql.type.MakePredictionErrorCode
import tv.twitch.gql.type.MakePredictionInput

/**
 * Makes a prediction on an event.
 *
 * @param input The prediction to place
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "RedundantExplicitType")
/**
 * Being a data class, two mutations with equal input compare equal and hash alike.
 */
data class MakeCommunityPointsPredictionMutation(
    val input: MakePredictionInput
) : Mutation<MakeCommunityPointsPredictionMutation.Data> {

    companion object {
        const val OPERATION_ID: String =
                "446e7df105cf5c6197540c73f025d9a327cee3ab2aa5b6cf09a035bede6bc4e3"

        /**
         * Each ${'$'} inserts a literal dollar sign, so the sent text reads $input rather than
         * starting a Kotlin string template. MakePredictionInput! makes the variable mandatory,
         * matching the non-null input property.
         */
        const val OPERATION_DOCUMENT: String =
                "mutation MakeCommunityPointsPredictionMutation(${'$'}input: MakePredictionInput!) { makePrediction(input: ${'$'}input) { error { code maxPointsPerEvent userPointsSpent } prediction { __typename ...CommunityPointsPredictionFragment } } }  fragment CommunityPointsPredictionFragment on Prediction { id isResultAcknowledged points pointsWon predictedAt result user { id displayName } outcome { id } event { id channel { id } } }"

        const val OPERATION_NAME: String = "MakeCommunityPointsPredictionMutation"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
            Unit {
        // Delegates to the generated variables adapter, which reads input from this instance; an
        // IOException from the writer propagates to the caller, as the @Throws declares.
        MakeCommunityPointsPredictionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Returns the generated Data adapter wrapped with obj() so it reads the reply as a JSON
     * object.
     */
    override fun adapter(): Adapter<Data> =
            MakeCommunityPointsPredictionMutation_ResponseAdapter.Data.obj()

    /**
     * Rooted at Mutation rather than Query, so the compiled selections are resolved against
     * mutation fields.
     */
    override fun rootField(): CompiledField =
            CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
    ).selections(selections = MakeCommunityPointsPredictionMutationSelections.root).build()

    data class Data(
        val makePrediction: MakePrediction?
    ) : Mutation.Data {
        override fun toString(): String = "Data(makePrediction=$makePrediction)"

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (makePrediction != other.makePrediction) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = makePrediction?.hashCode() ?: 0
            return result
        }
    }

    /**
     * The types do not force exactly one of error and prediction to be set, so each must be tested
     * for null separately.
     */
    data class MakePrediction(
        val error: Error?,
        val prediction: Prediction?
    ) {
        override fun toString(): String = "MakePrediction(error=$error, prediction=$prediction)"

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is MakePrediction) return false

            if (error != other.error) return false
            if (prediction != other.prediction) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = error?.hashCode() ?: 0
            result = 31 * result + (prediction?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * @param maxPointsPerEvent The maximum point value per event, if applicable
     *
     * @param userPointsSpent The amount of points the user has spent on the event, if applicable
     */
    data class Error(
        val code: MakePredictionErrorCode,
        val maxPointsPerEvent: Int?,
        val userPointsSpent: Int?
    ) {
        /**
         * Nulls print literally, so a missing limit appears as maxPointsPerEvent=null.
         */
        override fun toString(): String =
                "Error(code=$code, maxPointsPerEvent=$maxPointsPerEvent, userPointsSpent=$userPointsSpent)"

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (code != other.code) return false
            if (maxPointsPerEvent != other.maxPointsPerEvent) return false
            if (userPointsSpent != other.userPointsSpent) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = code.hashCode()
            // Absent counts add 0. With code hash h, maxPointsPerEvent null and userPointsSpent
            // 50, the result is (31*h + 0)*31 + 50.
            result = 31 * result + (maxPointsPerEvent?.hashCode() ?: 0)
            result = 31 * result + (userPointsSpent?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Keeps __typename alongside the fragment because the fragment is spread on the Prediction
     * type and read from the same JSON object.
     */
    data class Prediction(
        val __typename: String,
        val communityPointsPredictionFragment: CommunityPointsPredictionFragment
    ) {
        override fun toString(): String =
                "Prediction(__typename=$__typename, communityPointsPredictionFragment=$communityPointsPredictionFragment)"

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Prediction) return false

            if (__typename != other.__typename) return false
            // This comparison depends on CommunityPointsPredictionFragment's own equals.
            if (communityPointsPredictionFragment != other.communityPointsPredictionFragment)
                    return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = __typename.hashCode()
            result = 31 * result + communityPointsPredictionFragment.hashCode()
            return result
        }
    }
}
