/*
 * Reads and writes the sign-up mutation's response: Data holds an optional signupForPrime, which
 * holds an optional error and an optional status. Both enums travel as strings. The string is
 * turned into the enum with safeValueOf on reading and back with rawValue on writing, so the
 * generated enum adapters are not used. A null status stays null in both directions, while an
 * error object must carry a code.
 */
package com.amazon.gaming.gql.adapter

import com.amazon.gaming.gql.SignupForPrimeMutation
import com.amazon.gaming.gql.type.SignupForPrimeErrorCode
import com.amazon.gaming.gql.type.SignupForPrimeStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SignupForPrimeMutation_ResponseAdapter {
  object Data : Adapter<SignupForPrimeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("signupForPrime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupForPrimeMutation.Data {
      var signupForPrime: SignupForPrimeMutation.SignupForPrime? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // SignupForPrime here refers to the sibling adapter object, not the model class; a
          // missing field leaves the result null.
          0 -> signupForPrime = SignupForPrime.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SignupForPrimeMutation.Data(signupForPrime = signupForPrime)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupForPrimeMutation.Data) {
      writer.name("signupForPrime")
      SignupForPrime.obj().nullable().toJson(writer, customScalarAdapters, value.signupForPrime)
    }
  }

  object SignupForPrime : Adapter<SignupForPrimeMutation.SignupForPrime> {
    val RESPONSE_NAMES: List<String> = listOf("error", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupForPrimeMutation.SignupForPrime {
      var error: SignupForPrimeMutation.Error? = null
      var status: SignupForPrimeStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Error refers to the adapter object below rather than kotlin.Error, and nullable() lets
          // a JSON null error stay null.
          0 -> error = Error.obj().nullable().fromJson(reader, customScalarAdapters)
          // The status is read as a nullable string first, so a JSON null stays null and only a
          // present string is passed to safeValueOf.
          1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)?.let { SignupForPrimeStatus.safeValueOf(it) }
          else -> break
        }
      }

      return SignupForPrimeMutation.SignupForPrime(error = error, status = status)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupForPrimeMutation.SignupForPrime) {
      writer.name("error")
      Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("status")
      // Writes the enum's rawValue, or null when there is no status, mirroring how it is read.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status?.rawValue)
    }
  }

  object Error : Adapter<SignupForPrimeMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupForPrimeMutation.Error {
      var code: SignupForPrimeErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads the code as a string, which safeValueOf then maps to the enum.
          0 -> code = SignupForPrimeErrorCode.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
          else -> break
        }
      }

      // A missing code field fails here with IllegalStateException, whose message is just "code".
      check(code != null) { "code" }
      return SignupForPrimeMutation.Error(code = code)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupForPrimeMutation.Error) {
      writer.name("code")
      // Writes the code's rawValue, the same string that safeValueOf maps from.
      StringAdapter.toJson(writer, customScalarAdapters, value.code.rawValue)
    }
  }
}
