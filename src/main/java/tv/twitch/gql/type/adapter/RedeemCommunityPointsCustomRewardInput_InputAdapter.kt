package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RedeemCommunityPointsCustomRewardInput

/**
 * Write-only adapter for redeeming a custom reward. Only prompt and textInput are optional.
 */
public object RedeemCommunityPointsCustomRewardInput_InputAdapter :
    Adapter<RedeemCommunityPointsCustomRewardInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCommunityPointsCustomRewardInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RedeemCommunityPointsCustomRewardInput,
  ) {
    writer.name("channelID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("cost")
    // cost is written as a plain JSON integer with no range check here.
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.cost)
    if (value.prompt is Optional.Present) {
      writer.name("prompt")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.prompt)
    }
    writer.name("rewardID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.rewardID)
    // Absent omits textInput, Present(null) writes null, and Present("") writes an empty string.
    if (value.textInput is Optional.Present) {
      writer.name("textInput")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.textInput)
    }
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    // transactionID is always written, so every value must carry one.
    writer.name("transactionID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.transactionID)
  }
}
