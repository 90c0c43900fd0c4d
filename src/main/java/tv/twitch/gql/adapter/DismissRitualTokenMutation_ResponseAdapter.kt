/*
 * Decodes and encodes the response of DismissRitualTokenMutation as a tree of nested adapters.
 * Data holds an optional dismissRitualToken, which holds an optional error and an optional token,
 * and the token's fields come from the ritual token fragment. Data.fromJson drives the descent,
 * calling each nested adapter through obj(), which opens and closes the nested JSON object around
 * that adapter's own field loop. Token is read with obj(true) because its fromJson rewinds the
 * reader to decode the fragment from the same object it has just scanned.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DismissRitualTokenMutation
import tv.twitch.gql.fragment.RitualTokenFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.DismissRitualTokenErrorCode
import tv.twitch.gql.type.adapter.DismissRitualTokenErrorCode_ResponseAdapter

object DismissRitualTokenMutation_ResponseAdapter {
  /**
   * Root adapter for the mutation's data object; the top-level field is nullable, so a JSON null
   * result yields Data with dismissRitualToken null.
   */
  object Data : Adapter<DismissRitualTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("dismissRitualToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DismissRitualTokenMutation.Data {
      var dismissRitualToken: DismissRitualTokenMutation.DismissRitualToken? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> dismissRitualToken = DismissRitualTokenMutation_ResponseAdapter.DismissRitualToken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DismissRitualTokenMutation.Data(
        dismissRitualToken = dismissRitualToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DismissRitualTokenMutation.Data,
    ) {
      writer.name("dismissRitualToken")
      DismissRitualTokenMutation_ResponseAdapter.DismissRitualToken.obj().nullable().toJson(writer, customScalarAdapters, value.dismissRitualToken)
    }
  }

  object DismissRitualToken : Adapter<DismissRitualTokenMutation.DismissRitualToken> {
    val RESPONSE_NAMES: List<String> = listOf("error", "token")

    /**
     * Both fields are optional: a response can carry an error, a token, both or neither, and the
     * adapter keeps whatever arrives without checking the combination.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DismissRitualTokenMutation.DismissRitualToken {
      var error: DismissRitualTokenMutation.Error? = null
      var token: DismissRitualTokenMutation.Token? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = DismissRitualTokenMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the token object so that Token.fromJson can call reader.rewind() on
          // it.
          1 -> token = DismissRitualTokenMutation_ResponseAdapter.Token.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DismissRitualTokenMutation.DismissRitualToken(
        error = error,
        token = token
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DismissRitualTokenMutation.DismissRitualToken,
    ) {
      writer.name("error")
      DismissRitualTokenMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("token")
      DismissRitualTokenMutation_ResponseAdapter.Token.obj(true).nullable().toJson(writer, customScalarAdapters, value.token)
    }
  }

  object Error : Adapter<DismissRitualTokenMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    /**
     * When an error object is present, its code is required; a missing code field reaches the !!
     * below and throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DismissRitualTokenMutation.Error {
      var code: DismissRitualTokenErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = DismissRitualTokenErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DismissRitualTokenMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DismissRitualTokenMutation.Error,
    ) {
      writer.name("code")
      DismissRitualTokenErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object Token : Adapter<DismissRitualTokenMutation.Token> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two passes over one object: the loop below takes only __typename, then after the rewind
     * RitualTokenFragmentImpl_ResponseAdapter reads the whole object again for the fragment's
     * fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DismissRitualTokenMutation.Token {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Without obj(true) at the call site, the reader could not return to the start of the token
      // object here.
      reader.rewind()
      val _ritualTokenFragment = RitualTokenFragmentImpl_ResponseAdapter.RitualTokenFragment.fromJson(reader, customScalarAdapters)

      return DismissRitualTokenMutation.Token(
        __typename = __typename!!,
        ritualTokenFragment = _ritualTokenFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DismissRitualTokenMutation.Token,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields straight into the token object opened by obj(), after
      // __typename.
      RitualTokenFragmentImpl_ResponseAdapter.RitualTokenFragment.toJson(writer, customScalarAdapters, value.ritualTokenFragment)
    }
  }
}
