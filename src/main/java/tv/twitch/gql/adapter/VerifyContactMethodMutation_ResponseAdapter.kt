/*
 * Converts the JSON result of the contact-method verification mutation to and from
 * VerifyContactMethodMutation models. Data reads the optional verifyContactMethod object and hands
 * its contents to VerifyContactMethod, which holds one required boolean. toJson writes the same
 * two-level shape back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.VerifyContactMethodMutation

object VerifyContactMethodMutation_ResponseAdapter {
  object VerifyContactMethod : Adapter<VerifyContactMethodMutation.VerifyContactMethod> {
    val RESPONSE_NAMES: List<String> = listOf("isSuccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyContactMethodMutation.VerifyContactMethod {
      // isSuccess starts as null so that a missing field can be told apart from false.
      var isSuccess: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "isSuccess" never appears, this !! throws NullPointerException instead of defaulting to
      // false.
      return VerifyContactMethodMutation.VerifyContactMethod(
        isSuccess = isSuccess!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyContactMethodMutation.VerifyContactMethod,
    ) {
      writer.name("isSuccess")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    }
  }

  object Data : Adapter<VerifyContactMethodMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("verifyContactMethod")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyContactMethodMutation.Data {
      var verifyContactMethod: VerifyContactMethodMutation.VerifyContactMethod? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike isSuccess, the wrapping object is optional; {"verifyContactMethod": null}
          // parses to Data(verifyContactMethod = null).
          0 -> verifyContactMethod = VerifyContactMethodMutation_ResponseAdapter.VerifyContactMethod.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VerifyContactMethodMutation.Data(
        verifyContactMethod = verifyContactMethod
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyContactMethodMutation.Data,
    ) {
      writer.name("verifyContactMethod")
      // A null verifyContactMethod is written as an explicit JSON null under the same name.
      VerifyContactMethodMutation_ResponseAdapter.VerifyContactMethod.obj().nullable().toJson(writer, customScalarAdapters, value.verifyContactMethod)
    }
  }
}
