/*
 * Reads and writes the JSON response of UnlockModifiedSubscriberEmoteMutation through three nested
 * adapters. Data holds a nullable unlockChosenModifiedSubscriberEmote object. That object holds a
 * nullable balance and a nullable error, and Error holds a required code decoded by
 * CommunityPointsUnlockEmoteErrorCode_ResponseAdapter. Each fromJson loops over its object's
 * fields, hands each recognised value to the adapter one level down, and builds its result once
 * the fields run out. Each toJson follows the same path, writing every name followed by its value.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnlockModifiedSubscriberEmoteMutation
import tv.twitch.gql.type.CommunityPointsUnlockEmoteErrorCode
import tv.twitch.gql.type.adapter.CommunityPointsUnlockEmoteErrorCode_ResponseAdapter

object UnlockModifiedSubscriberEmoteMutation_ResponseAdapter {
  object Data : Adapter<UnlockModifiedSubscriberEmoteMutation.Data> {
    /**
     * Each position in this list is the number a when branch below tests, so reordering the names
     * means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("unlockChosenModifiedSubscriberEmote")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockModifiedSubscriberEmoteMutation.Data {
      var unlockChosenModifiedSubscriberEmote: UnlockModifiedSubscriberEmoteMutation.UnlockChosenModifiedSubscriberEmote? = null

      // selectName returns the position of the next field's name in RESPONSE_NAMES. Any other
      // result ends the loop, and fields that were never read stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null on a JSON null before obj() is asked to read the braces of the
          // nested object.
          0 -> unlockChosenModifiedSubscriberEmote = UnlockModifiedSubscriberEmoteMutation_ResponseAdapter.UnlockChosenModifiedSubscriberEmote.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnlockModifiedSubscriberEmoteMutation.Data(
        unlockChosenModifiedSubscriberEmote = unlockChosenModifiedSubscriberEmote
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnlockModifiedSubscriberEmoteMutation.Data,
    ) {
      writer.name("unlockChosenModifiedSubscriberEmote")
      UnlockModifiedSubscriberEmoteMutation_ResponseAdapter.UnlockChosenModifiedSubscriberEmote.obj().nullable().toJson(writer, customScalarAdapters, value.unlockChosenModifiedSubscriberEmote)
    }
  }

  object UnlockChosenModifiedSubscriberEmote : Adapter<UnlockModifiedSubscriberEmoteMutation.UnlockChosenModifiedSubscriberEmote> {
    val RESPONSE_NAMES: List<String> = listOf("balance", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockModifiedSubscriberEmoteMutation.UnlockChosenModifiedSubscriberEmote {
      var balance: Int? = null
      var error: UnlockModifiedSubscriberEmoteMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent balance and a JSON null balance both end up as null here, and the two cases
          // are not told apart.
          0 -> balance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> error = UnlockModifiedSubscriberEmoteMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnlockModifiedSubscriberEmoteMutation.UnlockChosenModifiedSubscriberEmote(
        balance = balance,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnlockModifiedSubscriberEmoteMutation.UnlockChosenModifiedSubscriberEmote,
    ) {
      writer.name("balance")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.balance)
      // A null error is written as an explicit JSON null rather than left out.
      writer.name("error")
      UnlockModifiedSubscriberEmoteMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<UnlockModifiedSubscriberEmoteMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockModifiedSubscriberEmoteMutation.Error {
      var code: CommunityPointsUnlockEmoteErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = CommunityPointsUnlockEmoteErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code!! makes the code required: an error object with no code field fails with a
      // NullPointerException instead of yielding an Error.
      return UnlockModifiedSubscriberEmoteMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnlockModifiedSubscriberEmoteMutation.Error,
    ) {
      writer.name("code")
      CommunityPointsUnlockEmoteErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
