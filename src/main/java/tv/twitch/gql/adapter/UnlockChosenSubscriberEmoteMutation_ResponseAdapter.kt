/*
 * Maps the response of UnlockChosenSubscriberEmoteMutation: Data holds a nullable
 * unlockChosenSubscriberEmote result, which carries a nullable integer balance and a nullable
 * error, and an error carries a required code enum. The result adapter is the only one here with
 * two fields, so its loop can assign them in either order and stops at the end of the object.
 * Missing fields stay null, except code, which must be present. Writing emits every field in list
 * order, with JSON null for null values.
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
import tv.twitch.gql.UnlockChosenSubscriberEmoteMutation
import tv.twitch.gql.type.CommunityPointsUnlockEmoteErrorCode
import tv.twitch.gql.type.adapter.CommunityPointsUnlockEmoteErrorCode_ResponseAdapter

object UnlockChosenSubscriberEmoteMutation_ResponseAdapter {
  object Data : Adapter<UnlockChosenSubscriberEmoteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("unlockChosenSubscriberEmote")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockChosenSubscriberEmoteMutation.Data {
      var unlockChosenSubscriberEmote: UnlockChosenSubscriberEmoteMutation.UnlockChosenSubscriberEmote? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null result becomes a null field through nullable() without reaching the nested
          // adapter.
          0 -> unlockChosenSubscriberEmote = UnlockChosenSubscriberEmoteMutation_ResponseAdapter.UnlockChosenSubscriberEmote.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnlockChosenSubscriberEmoteMutation.Data(
        unlockChosenSubscriberEmote = unlockChosenSubscriberEmote
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnlockChosenSubscriberEmoteMutation.Data,
    ) {
      writer.name("unlockChosenSubscriberEmote")
      UnlockChosenSubscriberEmoteMutation_ResponseAdapter.UnlockChosenSubscriberEmote.obj().nullable().toJson(writer, customScalarAdapters, value.unlockChosenSubscriberEmote)
    }
  }

  object UnlockChosenSubscriberEmote : Adapter<UnlockChosenSubscriberEmoteMutation.UnlockChosenSubscriberEmote> {
    /**
     * The list order fixes the branch indices below: 0 is balance and 1 is error.
     */
    val RESPONSE_NAMES: List<String> = listOf("balance", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockChosenSubscriberEmoteMutation.UnlockChosenSubscriberEmote {
      var balance: Int? = null
      var error: UnlockChosenSubscriberEmoteMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // balance and error are read independently. For example, {"balance": 150, "error": null}
          // gives balance = 150 and error = null, while an object with only error leaves balance
          // null.
          0 -> balance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> error = UnlockChosenSubscriberEmoteMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnlockChosenSubscriberEmoteMutation.UnlockChosenSubscriberEmote(
        balance = balance,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnlockChosenSubscriberEmoteMutation.UnlockChosenSubscriberEmote,
    ) {
      // Both keys are always written in this order, even when their values are null.
      writer.name("balance")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.balance)
      writer.name("error")
      UnlockChosenSubscriberEmoteMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<UnlockChosenSubscriberEmoteMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockChosenSubscriberEmoteMutation.Error {
      var code: CommunityPointsUnlockEmoteErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Enum decoding is delegated to CommunityPointsUnlockEmoteErrorCode_ResponseAdapter,
          // which decides how unlisted values are handled.
          0 -> code = CommunityPointsUnlockEmoteErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is non-null in the model, so an error object that lacks code throws
      // NullPointerException here. A null error one level up never reaches this adapter.
      return UnlockChosenSubscriberEmoteMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnlockChosenSubscriberEmoteMutation.Error,
    ) {
      writer.name("code")
      CommunityPointsUnlockEmoteErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
