/*
 * Describes a GraphQL mutation that sets whether the animated emotes setting callout is dismissed,
 * taking one SetEmoteAnimationsSettingCalloutDismissedInput. The Apollo runtime serializes that
 * input through serializeVariables and sends the document or identifier. It then parses the reply
 * through adapter() into Data, which holds the nullable result object and its nullable dismissed
 * flag. Equality and hashing of the mutation rest on input alone, while the response classes
 * compare by value.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.AnimatedEmotesSettingCalloutMutation_ResponseAdapter
import tv.twitch.gql.adapter.AnimatedEmotesSettingCalloutMutation_VariablesAdapter
import tv.twitch.gql.selections.AnimatedEmotesSettingCalloutMutationSelections
import tv.twitch.gql.type.SetEmoteAnimationsSettingCalloutDismissedInput

class AnimatedEmotesSettingCalloutMutation(
  val input: SetEmoteAnimationsSettingCalloutDismissedInput
) : Mutation<AnimatedEmotesSettingCalloutMutation.Data> {
  override fun adapter(): Adapter<Data> = AnimatedEmotesSettingCalloutMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the selections from AnimatedEmotesSettingCalloutMutationSelections at a field named
   * "data" on the Mutation type, following the same pattern the query uses with its Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(AnimatedEmotesSettingCalloutMutationSelections.root).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands the whole mutation to the variables adapter, which writes the variables into writer,
    // so nothing is written here directly.
    AnimatedEmotesSettingCalloutMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AnimatedEmotesSettingCalloutMutation) return false
    return input == other.input
  }

  /**
   * Matches equals, since both look only at input, so equal inputs give equal hashes.
   */
  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "AnimatedEmotesSettingCalloutMutation(input=$input)"

  class Data(
    val setEmoteAnimationsSettingCalloutDismissed: SetEmoteAnimationsSettingCalloutDismissed?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false
      return setEmoteAnimationsSettingCalloutDismissed ==
          other.setEmoteAnimationsSettingCalloutDismissed
    }

    override fun hashCode(): Int = setEmoteAnimationsSettingCalloutDismissed.hashCode()

    override fun toString(): String =
        "Data(setEmoteAnimationsSettingCalloutDismissed=$setEmoteAnimationsSettingCalloutDismissed)"
  }

  class SetEmoteAnimationsSettingCalloutDismissed(
    /**
     * Whether the user has dismissed the animated emotes setting callout
     */
    val isEmoteAnimationsSettingCalloutDismissed: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is SetEmoteAnimationsSettingCalloutDismissed) return false
      return isEmoteAnimationsSettingCalloutDismissed ==
          other.isEmoteAnimationsSettingCalloutDismissed
    }

    /**
     * The flag is a nullable Boolean with three states. A null flag hashes to 0, while true and
     * false hash through Boolean.hashCode.
     */
    override fun hashCode(): Int = isEmoteAnimationsSettingCalloutDismissed.hashCode()

    override fun toString(): String =
        "SetEmoteAnimationsSettingCalloutDismissed(isEmoteAnimationsSettingCalloutDismissed=$isEmoteAnimationsSettingCalloutDismissed)"
  }

  companion object {
    const val OPERATION_ID: String =
        "e95957507fbba7aaed6e4130ea5282d9d1d0924c384a51acc80c4a0dd6b68721"

    /**
     * As in the polls mutation, \$ keeps $input literal, and the trailing ! declares the input
     * type non-null.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation AnimatedEmotesSettingCalloutMutation(\$input: SetEmoteAnimationsSettingCalloutDismissedInput!) { setEmoteAnimationsSettingCalloutDismissed(input: \$input) { isEmoteAnimationsSettingCalloutDismissed } }"

    const val OPERATION_NAME: String = "AnimatedEmotesSettingCalloutMutation"
  }
}
