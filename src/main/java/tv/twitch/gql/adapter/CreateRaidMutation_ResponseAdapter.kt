/*
 * Turns the raid-creation mutation's response into models and back. Data holds the nullable
 * createRaid object; CreateRaid holds two optional children, "error" and "notices", each parsed by
 * its own sibling adapter through obj() and nullable(). Error demands an error code, and Notices
 * demands both booleans. A missing required field makes a !! throw a NullPointerException after
 * the object has been fully read. toJson mirrors each fromJson key for key.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateRaidMutation
import tv.twitch.gql.type.CreateRaidErrorCode
import tv.twitch.gql.type.adapter.CreateRaidErrorCode_ResponseAdapter

object CreateRaidMutation_ResponseAdapter {
  object Data : Adapter<CreateRaidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createRaid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRaidMutation.Data {
      var createRaid: CreateRaidMutation.CreateRaid? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The createRaid object may be null, so the result can have no raid payload at all.
          0 -> createRaid = CreateRaidMutation_ResponseAdapter.CreateRaid.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateRaidMutation.Data(
        createRaid = createRaid
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateRaidMutation.Data,
    ) {
      writer.name("createRaid")
      CreateRaidMutation_ResponseAdapter.CreateRaid.obj().nullable().toJson(writer, customScalarAdapters, value.createRaid)
    }
  }

  object CreateRaid : Adapter<CreateRaidMutation.CreateRaid> {
    /**
     * error and notices are matched by name, so they may arrive in either order.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "notices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRaidMutation.CreateRaid {
      // Either child may stay null, for example when the response carries only notices.
      var error: CreateRaidMutation.Error? = null
      var notices: CreateRaidMutation.Notices? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = CreateRaidMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> notices = CreateRaidMutation_ResponseAdapter.Notices.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateRaidMutation.CreateRaid(
        error = error,
        notices = notices
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateRaidMutation.CreateRaid,
    ) {
      // error is written before notices no matter which order they were read in.
      writer.name("error")
      CreateRaidMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("notices")
      CreateRaidMutation_ResponseAdapter.Notices.obj().nullable().toJson(writer, customScalarAdapters, value.notices)
    }
  }

  object Error : Adapter<CreateRaidMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRaidMutation.Error {
      // When the key is missing, code stays null here and the !! below throws.
      var code: CreateRaidErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = CreateRaidErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateRaidMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateRaidMutation.Error,
    ) {
      writer.name("code")
      CreateRaidErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object Notices : Adapter<CreateRaidMutation.Notices> {
    /**
     * Both names must appear in the object, or the !! checks below fail.
     */
    val RESPONSE_NAMES: List<String> = listOf("isMature", "hasRestrictedChat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRaidMutation.Notices {
      // Both start null so that a missing key can be told apart from false.
      var isMature: Boolean? = null
      var hasRestrictedChat: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter has no nullable() wrapper, so a JSON null here fails at this point
          // instead of at the !! below.
          0 -> isMature = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasRestrictedChat = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"isMature": true} alone leaves hasRestrictedChat null, and its !! throws a
      // NullPointerException.
      return CreateRaidMutation.Notices(
        isMature = isMature!!,
        hasRestrictedChat = hasRestrictedChat!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateRaidMutation.Notices,
    ) {
      writer.name("isMature")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMature)
      writer.name("hasRestrictedChat")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasRestrictedChat)
    }
  }
}
