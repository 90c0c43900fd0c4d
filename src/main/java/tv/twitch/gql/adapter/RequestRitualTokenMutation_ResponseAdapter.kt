/*
 * Parses and writes the response of the ritual-token request mutation. The top-level
 * requestRitualToken result carries an optional error with a required code and an optional token.
 * Data delegates to RequestRitualToken, which hands each key to Error or Token. Token is read from
 * a buffered object: it first finds __typename, then rewinds so the shared ritual-token fragment
 * adapter can read the same fields into the fragment model. Writing follows the same order and
 * nesting.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RequestRitualTokenMutation
import tv.twitch.gql.fragment.RitualTokenFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.RequestRitualTokenErrorCode
import tv.twitch.gql.type.adapter.RequestRitualTokenErrorCode_ResponseAdapter

object RequestRitualTokenMutation_ResponseAdapter {
  object Data : Adapter<RequestRitualTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("requestRitualToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestRitualTokenMutation.Data {
      var requestRitualToken: RequestRitualTokenMutation.RequestRitualToken? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null result to a null requestRitualToken instead of failing.
          0 -> requestRitualToken = RequestRitualTokenMutation_ResponseAdapter.RequestRitualToken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RequestRitualTokenMutation.Data(
        requestRitualToken = requestRitualToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RequestRitualTokenMutation.Data,
    ) {
      writer.name("requestRitualToken")
      RequestRitualTokenMutation_ResponseAdapter.RequestRitualToken.obj().nullable().toJson(writer, customScalarAdapters, value.requestRitualToken)
    }
  }

  object RequestRitualToken : Adapter<RequestRitualTokenMutation.RequestRitualToken> {
    val RESPONSE_NAMES: List<String> = listOf("error", "token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestRitualTokenMutation.RequestRitualToken {
      var error: RequestRitualTokenMutation.Error? = null
      var token: RequestRitualTokenMutation.Token? = null

      while (true) {
        // Keys come back in any order; selectName gives the index in RESPONSE_NAMES for each known
        // key and a negative value at the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = RequestRitualTokenMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          // The token is wrapped with obj(true) so its object is buffered, which the rewind inside
          // Token.fromJson depends on.
          1 -> token = RequestRitualTokenMutation_ResponseAdapter.Token.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RequestRitualTokenMutation.RequestRitualToken(
        error = error,
        token = token
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RequestRitualTokenMutation.RequestRitualToken,
    ) {
      writer.name("error")
      // error and token are each written even when null, as JSON nulls via the nullable wrappers.
      RequestRitualTokenMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("token")
      RequestRitualTokenMutation_ResponseAdapter.Token.obj(true).nullable().toJson(writer, customScalarAdapters, value.token)
    }
  }

  object Error : Adapter<RequestRitualTokenMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestRitualTokenMutation.Error {
      var code: RequestRitualTokenErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = RequestRitualTokenErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An error object without a code fails here with NullPointerException instead of producing
      // an Error with no code.
      return RequestRitualTokenMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RequestRitualTokenMutation.Error,
    ) {
      writer.name("code")
      RequestRitualTokenErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object Token : Adapter<RequestRitualTokenMutation.Token> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestRitualTokenMutation.Token {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A buffered token with no __typename key ends with IllegalStateException before the
      // fragment is touched.
      check(__typename != null) {
        "__typename was not found"
      }

      // After the loop has consumed the object, rewind moves back to its first field so the
      // fragment adapter can read all fields from the start.
      reader.rewind()
      val _ritualTokenFragment = RitualTokenFragmentImpl_ResponseAdapter.RitualTokenFragment.fromJson(reader, customScalarAdapters)

      return RequestRitualTokenMutation.Token(
        __typename = __typename!!,
        ritualTokenFragment = _ritualTokenFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RequestRitualTokenMutation.Token,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the open token object right after __typename, so no
      // separate key is written for it.
      RitualTokenFragmentImpl_ResponseAdapter.RitualTokenFragment.toJson(writer, customScalarAdapters, value.ritualTokenFragment)
    }
  }
}
