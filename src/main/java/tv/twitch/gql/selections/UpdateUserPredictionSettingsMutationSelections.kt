/*
 * Describes the prediction-settings update mutation, whose only selected result is an optional
 * error holding a non-null code; no updated data is read back. The whole input object comes from
 * the input variable, and the lists are declared leaf first because object properties initialize
 * in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.UpdateUserPredictionSettingsError
import tv.twitch.gql.type.UpdateUserPredictionSettingsErrorCode
import tv.twitch.gql.type.UpdateUserPredictionSettingsPayload

public object UpdateUserPredictionSettingsMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = UpdateUserPredictionSettingsErrorCode.type.notNull()
    ).build()
  )

  /**
   * With error as the only selected field, a null error is the only outcome this selection lets a
   * caller observe besides an error code.
   */
  private val updateUserPredictionSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = UpdateUserPredictionSettingsError.type
    ).selections(error).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserPredictionSettings",
      type = UpdateUserPredictionSettingsPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    )).selections(updateUserPredictionSettings).build()
  )
}
