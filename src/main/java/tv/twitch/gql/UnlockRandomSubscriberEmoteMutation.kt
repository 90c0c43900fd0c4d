/*
 * Declares a GraphQL mutation, for Apollo Kotlin, that unlocks a random subscriber emote. The
 * input goes out through the variables adapter. The response adapter reads the reply into Data,
 * whose result can hold a new balance, the unlocked emote and an error. The emote is read through
 * a shared fragment, so the fragment's text is sent inside the same operation document.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UnlockRandomSubscriberEmoteMutation_ResponseAdapter
import tv.twitch.gql.adapter.UnlockRandomSubscriberEmoteMutation_VariablesAdapter
import tv.twitch.gql.fragment.CommunityPointsEmoteFragment
import tv.twitch.gql.type.CommunityPointsUnlockEmoteErrorCode
import tv.twitch.gql.type.UnlockRandomSubscriberEmoteInput

data class UnlockRandomSubscriberEmoteMutation(
  val input: UnlockRandomSubscriberEmoteInput,
) : Mutation<UnlockRandomSubscriberEmoteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String =
    OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UnlockRandomSubscriberEmoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      UnlockRandomSubscriberEmoteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
      .selections(tv.twitch.gql.selections.UnlockRandomSubscriberEmoteMutationSelections.root)
      .build()

  data class Data(
    val unlockRandomSubscriberEmote: UnlockRandomSubscriberEmote?,
  ) : Mutation.Data

  data class UnlockRandomSubscriberEmote(
    val balance: Int?,
    val emote: Emote?,
    val error: Error?,
  )

  /**
   * The document requests __typename next to the fragment spread. The fragment's fields, id and
   * token, are held in communityPointsEmoteFragment rather than as direct fields of this class.
   */
  data class Emote(
    val __typename: String,
    val communityPointsEmoteFragment: CommunityPointsEmoteFragment,
  )

  data class Error(
    val code: CommunityPointsUnlockEmoteErrorCode,
  )

  companion object {
    const val OPERATION_ID: String =
        "8f9f823efab2952ac713c645e728335d9e68d82e07ce211067373b14602ca1e3"

    const val OPERATION_NAME: String = "UnlockRandomSubscriberEmoteMutation"

    /**
     * The fragment definition comes after the mutation text because the spread
     * ...CommunityPointsEmoteFragment only resolves when its definition is sent in the same
     * document.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UnlockRandomSubscriberEmoteMutation(${'$'}input: UnlockRandomSubscriberEmoteInput!) { unlockRandomSubscriberEmote(input: ${'$'}input) { balance emote { __typename ...CommunityPointsEmoteFragment } error { code } } }  fragment CommunityPointsEmoteFragment on CommunityPointsEmote { id token }"
  }
}
