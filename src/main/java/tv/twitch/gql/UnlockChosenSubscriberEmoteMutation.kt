/*
 * Describes the GraphQL mutation that unlocks a chosen subscriber emote, taking an
 * UnlockChosenSubscriberEmoteInput object as its variable. Apollo writes the input through
 * serializeVariables, sends document() or id(), and reads the reply through adapter(). The reply
 * fills Data, then UnlockChosenSubscriberEmote with the remaining balance and an optional Error
 * carrying a code. A caller reads that code from the CommunityPointsUnlockEmoteErrorCode enum to
 * tell a failed unlock from one that went through.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UnlockChosenSubscriberEmoteMutation_ResponseAdapter
import tv.twitch.gql.adapter.UnlockChosenSubscriberEmoteMutation_VariablesAdapter
import tv.twitch.gql.selections.UnlockChosenSubscriberEmoteMutationSelections
import tv.twitch.gql.type.CommunityPointsUnlockEmoteErrorCode
import tv.twitch.gql.type.UnlockChosenSubscriberEmoteInput

/**
 * Unlock a chosen subscriber emote.
 */
public class UnlockChosenSubscriberEmoteMutation(
  public val input: UnlockChosenSubscriberEmoteInput,
) : Mutation<UnlockChosenSubscriberEmoteMutation.Data> {
  public override fun id(): String = "1579d96f4543d8b5afa86f4b20422b67c4d6c566430e831fc1297dd88c4805c4"

  /**
   * The selection asks for balance and error.code side by side, so one reply can report the new
   * balance and a failure reason together.
   */
  public override fun document(): String =
      "mutation UnlockChosenSubscriberEmoteMutation(${'$'}input: UnlockChosenSubscriberEmoteInput!) { unlockChosenSubscriberEmote(input: ${'$'}input) { balance error { code } } }"

  public override fun name(): String = "UnlockChosenSubscriberEmoteMutation"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    UnlockChosenSubscriberEmoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      UnlockChosenSubscriberEmoteMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(UnlockChosenSubscriberEmoteMutationSelections.root).build()

  /**
   * Equality compares input alone, relying on UnlockChosenSubscriberEmoteInput's own equals;
   * hashCode below uses the same field so the two stay consistent.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UnlockChosenSubscriberEmoteMutation) {
      return false
    }

    if (input != other.input) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int {
    var result = input.hashCode()
    return result
  }

  public override fun toString(): String = "UnlockChosenSubscriberEmoteMutation(input=$input)"

  public companion object

  public data class Data(
    public val unlockChosenSubscriberEmote: UnlockChosenSubscriberEmote?,
  ) : Mutation.Data

  /**
   * balance and error are both nullable, so a reply may carry a balance, an error, both or
   * neither, and callers should check error before trusting balance.
   */
  public data class UnlockChosenSubscriberEmote(
    public val balance: Int?,
    public val error: Error?,
  )

  /**
   * code is declared non-null, unlike the other reply fields, so an Error that is present always
   * holds one enum value.
   */
  public data class Error(
    public val code: CommunityPointsUnlockEmoteErrorCode,
  )
}
