/*
 * Maps the SetUserResidenceMutation response through four nested adapters. Data reads
 * setUserResidence, which holds user, which holds residence, which holds postalCode. Every field
 * on this path may be null, so a response can stop at any level. For example, {"setUserResidence":
 * {"user": null}} gives a SetUserResidence whose user is null. Each toJson writes its single field
 * under the same name fromJson reads, keeping the two directions symmetric.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SetUserResidenceMutation

object SetUserResidenceMutation_ResponseAdapter {
  object Data : Adapter<SetUserResidenceMutation.Data> {
    /**
     * selectName's index 0 corresponds to setUserResidence, the only name listed.
     */
    val RESPONSE_NAMES: List<String> = listOf("setUserResidence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserResidenceMutation.Data {
      var setUserResidence: SetUserResidenceMutation.SetUserResidence? = null

      // The loop breaks when selectName returns anything other than a listed index. An absent
      // setUserResidence therefore stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts JSON null for the whole result, and obj() reads the nested object's
          // braces.
          0 -> setUserResidence = SetUserResidenceMutation_ResponseAdapter.SetUserResidence.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetUserResidenceMutation.Data(
        setUserResidence = setUserResidence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserResidenceMutation.Data,
    ) {
      writer.name("setUserResidence")
      SetUserResidenceMutation_ResponseAdapter.SetUserResidence.obj().nullable().toJson(writer, customScalarAdapters, value.setUserResidence)
    }
  }

  object SetUserResidence : Adapter<SetUserResidenceMutation.SetUserResidence> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    /**
     * Reads the second level, whose only field is user.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserResidenceMutation.SetUserResidence {
      var user: SetUserResidenceMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // user may be JSON null, in which case no User adapter work happens for it.
          0 -> user = SetUserResidenceMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetUserResidenceMutation.SetUserResidence(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserResidenceMutation.SetUserResidence,
    ) {
      writer.name("user")
      SetUserResidenceMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<SetUserResidenceMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("residence")

    /**
     * Reads the third level, whose only field is residence.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserResidenceMutation.User {
      var residence: SetUserResidenceMutation.Residence? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // residence may be null, and a non-null residence is parsed by the Residence adapter.
          0 -> residence = SetUserResidenceMutation_ResponseAdapter.Residence.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetUserResidenceMutation.User(
        residence = residence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserResidenceMutation.User,
    ) {
      writer.name("residence")
      SetUserResidenceMutation_ResponseAdapter.Residence.obj().nullable().toJson(writer, customScalarAdapters, value.residence)
    }
  }

  object Residence : Adapter<SetUserResidenceMutation.Residence> {
    val RESPONSE_NAMES: List<String> = listOf("postalCode")

    /**
     * Reads the innermost level, which has only the postal code.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserResidenceMutation.Residence {
      var postalCode: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null, so postalCode can be null even when the field
          // is present.
          0 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! is applied, so a missing postalCode is stored as null rather than throwing.
      return SetUserResidenceMutation.Residence(
        postalCode = postalCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserResidenceMutation.Residence,
    ) {
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    }
  }
}
