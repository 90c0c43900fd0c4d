/*
 * Serializes MobileAdIdentityInput into GraphQL input JSON, always writing all five fields because
 * none of them is Optional. Reading it back is not supported and throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.MobileAdIdentityInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MobileAdIdentityInput_InputAdapter : Adapter<MobileAdIdentityInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileAdIdentityInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MobileAdIdentityInput
  ) {
    writer.name("deviceInfo")
    // obj() puts begin and end object markers around the field writes of
    // MobileDeviceInfo_InputAdapter. This makes deviceInfo a nested JSON object rather than loose
    // keys inside this one.
    MobileDeviceInfo_InputAdapter.obj().toJson(writer, customScalarAdapters, value.deviceInfo)
    writer.name("lmt")
    // lmt uses the non-null boolean adapter, so it is always sent as true or false.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.lmt)
    writer.name("mAID")
    StringAdapter.toJson(writer, customScalarAdapters, value.mAID)
    writer.name("platform")
    AdPlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
    writer.name("userAgent")
    StringAdapter.toJson(writer, customScalarAdapters, value.userAgent)
  }
}
