/*
 * Serializes a ReportContentInput into the fields of a GraphQL input object, and refuses to read
 * one back. toJson writes name/value pairs onto an object the caller has already opened, as obj()
 * does for nested inputs. Required fields are written on every call, while netzDGArgs and
 * wizardPath are written only when their Optional is Present.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.ReportContentInput

object ReportContentInput_InputAdapter : Adapter<ReportContentInput> {
  /**
   * Input objects are only ever sent, so any attempt to parse one throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportContentInput
      = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportContentInput
  ) {
    writer.name("content")
    ReportContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.content)

    writer.name("contentID")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentID)

    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("extra")
    StringAdapter.toJson(writer, customScalarAdapters, value.extra)

    // Absent leaves the key out entirely, while Present(null) passes through nullable() and writes
    // an explicit null, giving "netzDGArgs": null.
    if (value.netzDGArgs is Optional.Present) {
      writer.name("netzDGArgs")
      ReportContentNetzDGInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.netzDGArgs)
    }

    writer.name("reason")
    StringAdapter.toJson(writer, customScalarAdapters, value.reason)

    writer.name("targetID")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetID)

    if (value.wizardPath is Optional.Present) {
      writer.name("wizardPath")
      // list() writes a JSON array of strings, so Present(listOf("a", "b")) becomes "wizardPath":
      // ["a","b"].
      StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.wizardPath)
    }
  }
}
