/*
 * Writes a RedeemCommunityPointsCustomRewardInput as GraphQL input JSON. Five fields are always
 * written: channelID, cost, rewardID, title and transactionID. The other two, prompt and
 * textInput, appear only when Present and may be sent as null. Keys follow alphabetical order, so
 * required and optional writes interleave. fromJson always throws, so this adapter only sends
 * data.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.RedeemCommunityPointsCustomRewardInput

public object RedeemCommunityPointsCustomRewardInput_InputAdapter :
    Adapter<RedeemCommunityPointsCustomRewardInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCommunityPointsCustomRewardInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RedeemCommunityPointsCustomRewardInput,
  ) {
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("cost")
    // cost goes out as a plain JSON integer, and this adapter does no range or sign check on it.
    IntAdapter.toJson(writer, customScalarAdapters, value.cost)
    // Absent omits prompt entirely, while Present(null) writes "prompt": null.
    if (value.prompt is Optional.Present) {
      writer.name("prompt")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.prompt)
    }
    writer.name("rewardID")
    StringAdapter.toJson(writer, customScalarAdapters, value.rewardID)
    // Absent omits textInput, Present(null) sends null, and Present("hi") sends "hi".
    if (value.textInput is Optional.Present) {
      writer.name("textInput")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.textInput)
    }
    writer.name("title")
    // title, unlike prompt, uses the non-null StringAdapter and has no guard, so it is always
    // written.
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("transactionID")
    StringAdapter.toJson(writer, customScalarAdapters, value.transactionID)
  }
}
