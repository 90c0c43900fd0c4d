/*
 * Writes an AddDeviceTokenInput as GraphQL input JSON, producing fields only and never reading
 * them back. deviceToken and platform are always written. Every other field is Optional and
 * appears only when Present, so an input built with just those two yields exactly two keys. The
 * two capability fields are string lists that go through list().optional() and emit a JSON array.
 * The enclosing braces come from whoever calls toJson.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.AddDeviceTokenInput

object AddDeviceTokenInput_InputAdapter : Adapter<AddDeviceTokenInput> {
  /**
   * Any attempt to read this input type from JSON throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddDeviceTokenInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddDeviceTokenInput,
  ) {
    if (value.appBuild is Optional.Present) {
      writer.name("appBuild")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.appBuild)
    }
    if (value.deviceID is Optional.Present) {
      writer.name("deviceID")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.deviceID)
    }
    if (value.deviceName is Optional.Present) {
      writer.name("deviceName")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.deviceName)
    }
    writer.name("deviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceToken)
    if (value.notificationCapabilitiesTypes is Optional.Present) {
      writer.name("notificationCapabilitiesTypes")
      // A Present empty list still writes the key with an empty array, unlike Absent, which omits
      // the key.
      StringAdapter.list().optional().toJson(writer,
          customScalarAdapters, value.notificationCapabilitiesTypes)
    }
    if (value.onsiteCapabilitiesTypes is Optional.Present) {
      writer.name("onsiteCapabilitiesTypes")
      StringAdapter.list().optional().toJson(writer,
          customScalarAdapters, value.onsiteCapabilitiesTypes)
    }
    writer.name("platform")
    StringAdapter.toJson(writer, customScalarAdapters, value.platform)
    if (value.userID is Optional.Present) {
      writer.name("userID")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.userID)
    }
  }
}
