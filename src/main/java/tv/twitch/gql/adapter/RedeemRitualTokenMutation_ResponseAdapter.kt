/*
 * Turns the JSON response of the ritual-token redemption mutation into nested model objects and
 * back. Data reads its single top-level field and hands that object to RedeemRitualToken, which
 * passes "error" to Error and "token" to Token. Each level builds its model only after all keys of
 * its own object are consumed. Token is read from a buffered object, so its fields can be scanned
 * twice: once for __typename and once for the fragment's fields. toJson walks the same tree in the
 * same order, using the wrappers that reading uses.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RedeemRitualTokenMutation
import tv.twitch.gql.fragment.RitualTokenFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.RedeemRitualTokenErrorCode
import tv.twitch.gql.type.adapter.RedeemRitualTokenErrorCode_ResponseAdapter

object RedeemRitualTokenMutation_ResponseAdapter {
  object Data : Adapter<RedeemRitualTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("redeemRitualToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemRitualTokenMutation.Data {
      var redeemRitualToken: RedeemRitualTokenMutation.RedeemRitualToken? = null

      while (true) {
        // selectName returns the index of the next key found in RESPONSE_NAMES and skips unknown
        // keys. It returns a negative value once the object has no keys left, which ends the loop.
        // A key absent from the JSON leaves its variable null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null field instead of calling into
          // RedeemRitualToken.
          0 -> redeemRitualToken = RedeemRitualTokenMutation_ResponseAdapter.RedeemRitualToken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RedeemRitualTokenMutation.Data(
        redeemRitualToken = redeemRitualToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RedeemRitualTokenMutation.Data,
    ) {
      writer.name("redeemRitualToken")
      RedeemRitualTokenMutation_ResponseAdapter.RedeemRitualToken.obj().nullable().toJson(writer, customScalarAdapters, value.redeemRitualToken)
    }
  }

  object RedeemRitualToken : Adapter<RedeemRitualTokenMutation.RedeemRitualToken> {
    val RESPONSE_NAMES: List<String> = listOf("error", "token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemRitualTokenMutation.RedeemRitualToken {
      var error: RedeemRitualTokenMutation.Error? = null
      var token: RedeemRitualTokenMutation.Token? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = RedeemRitualTokenMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole token object so Token.fromJson can rewind it, while
          // nullable() lets a JSON null through as null.
          1 -> token = RedeemRitualTokenMutation_ResponseAdapter.Token.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RedeemRitualTokenMutation.RedeemRitualToken(
        error = error,
        token = token
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RedeemRitualTokenMutation.RedeemRitualToken,
    ) {
      writer.name("error")
      // Both keys are always written, and the nullable wrappers emit a JSON null when error or
      // token is absent.
      RedeemRitualTokenMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("token")
      RedeemRitualTokenMutation_ResponseAdapter.Token.obj(true).nullable().toJson(writer, customScalarAdapters, value.token)
    }
  }

  object Error : Adapter<RedeemRitualTokenMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemRitualTokenMutation.Error {
      var code: RedeemRitualTokenErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = RedeemRitualTokenErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required: if the key never appeared, the !! throws NullPointerException rather
      // than building an Error without a code.
      return RedeemRitualTokenMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RedeemRitualTokenMutation.Error,
    ) {
      writer.name("code")
      RedeemRitualTokenErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object Token : Adapter<RedeemRitualTokenMutation.Token> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemRitualTokenMutation.Token {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The buffered object must name its type; without __typename, reading stops with
      // IllegalStateException before the fragment is parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding returns to the start of the buffered object, so the fragment adapter sees every
      // field again, including those the loop above skipped.
      reader.rewind()
      val _ritualTokenFragment = RitualTokenFragmentImpl_ResponseAdapter.RitualTokenFragment.fromJson(reader, customScalarAdapters)

      return RedeemRitualTokenMutation.Token(
        __typename = __typename!!,
        ritualTokenFragment = _ritualTokenFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RedeemRitualTokenMutation.Token,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written here: the fragment adds its fields into the same token object that
      // already holds __typename, matching how fromJson read both from one object.
      RitualTokenFragmentImpl_ResponseAdapter.RitualTokenFragment.toJson(writer, customScalarAdapters, value.ritualTokenFragment)
    }
  }
}
