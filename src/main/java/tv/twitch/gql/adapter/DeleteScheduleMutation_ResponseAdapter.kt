/*
 * Reads and writes the schedule deletion response. Data holds a nullable deleteSchedule object,
 * which holds a nullable error. The error value is handed to DeleteScheduleError_ResponseAdapter
 * rather than to an object adapter, so it is read and written without obj(). Every field at both
 * levels is nullable, so an empty or null response parses without error.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteScheduleMutation
import tv.twitch.gql.type.DeleteScheduleError
import tv.twitch.gql.type.adapter.DeleteScheduleError_ResponseAdapter

object DeleteScheduleMutation_ResponseAdapter {
  object Data : Adapter<DeleteScheduleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteSchedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteScheduleMutation.Data {
      var deleteSchedule: DeleteScheduleMutation.DeleteSchedule? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of deleteSchedule, and nullable() maps a JSON null to a null
          // field.
          0 -> deleteSchedule = DeleteScheduleMutation_ResponseAdapter.DeleteSchedule.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteScheduleMutation.Data(
        deleteSchedule = deleteSchedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteScheduleMutation.Data,
    ) {
      writer.name("deleteSchedule")
      DeleteScheduleMutation_ResponseAdapter.DeleteSchedule.obj().nullable().toJson(writer, customScalarAdapters, value.deleteSchedule)
    }
  }

  object DeleteSchedule : Adapter<DeleteScheduleMutation.DeleteSchedule> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteScheduleMutation.DeleteSchedule {
      // Stays null unless an error key appears. For example, {} and {"error":null} both give a
      // DeleteSchedule whose error is null.
      var error: DeleteScheduleError? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The error value is read directly by DeleteScheduleError_ResponseAdapter, with no obj()
          // wrapper. Only nullable() sits around it.
          0 -> error = DeleteScheduleError_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! is applied here, because error is declared nullable, so a missing key is not a
      // failure.
      return DeleteScheduleMutation.DeleteSchedule(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteScheduleMutation.DeleteSchedule,
    ) {
      writer.name("error")
      // Writing mirrors reading: a null error becomes JSON null, and anything else goes through
      // DeleteScheduleError_ResponseAdapter.
      DeleteScheduleError_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }
}
