/*
 * Builds the selection tree for the makePrediction mutation, passing the whole input variable as
 * its input argument. The payload is read through two sibling fields: error, with a code and two
 * point counts, and prediction, whose fields come from the shared
 * CommunityPointsPredictionFragmentSelections. Both fields are typed nullable, so a response may
 * hold either of them, both or neither.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CommunityPointsPredictionFragmentSelections
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.MakePredictionError
import tv.twitch.gql.type.MakePredictionErrorCode
import tv.twitch.gql.type.MakePredictionPayload
import tv.twitch.gql.type.Prediction

public object MakeCommunityPointsPredictionMutationSelections {
  /**
   * Only code is non-null; maxPointsPerEvent and userPointsSpent are nullable integers and may be
   * missing even when an error is present.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = MakePredictionErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "maxPointsPerEvent",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "userPointsSpent",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * __typename is selected so the Prediction fragment's condition can be checked against the
   * returned object before its fields are applied.
   */
  private val prediction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Prediction",
        possibleTypes = listOf("Prediction")
      ).selections(
        selections = CommunityPointsPredictionFragmentSelections.root
      ).build()
  )

  /**
   * The order here, error then prediction, is the order the fields are listed in the request.
   */
  private val makePrediction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = MakePredictionError.type
    ).selections(
      selections = error
    ).build(),
    CompiledField.Builder(
      name = "prediction",
      type = Prediction.type
    ).selections(
      selections = prediction
    ).build()
  )

  /**
   * The input variable is handed over whole as the input object, unlike the mutations that build
   * their input field by field from separate variables.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "makePrediction",
      type = MakePredictionPayload.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "input",
            value = CompiledVariable("input")
          )
      )
    ).selections(
      selections = makePrediction
    ).build()
  )
}
