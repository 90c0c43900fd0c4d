/*
 * Converts the JSON response of the gift-cancel mutation into nested data objects and back.
 * Parsing starts at Data and descends through CancelSubscriptionGift and Gift to Gifter, and each
 * adapter hands its nested object to the next. Each fromJson loops over selectName and fills one
 * local per known field. It builds its object once selectName returns something other than a
 * listed index, and fields that never appeared stay null. Each toJson writes every field in the
 * same order, nulls included.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CommunityGiftCancelMutation
import tv.twitch.gql.type.Time

public object CommunityGiftCancelMutation_ResponseAdapter {
  public object Data : Adapter<CommunityGiftCancelMutation.Data> {
    /**
     * The position of each name in this list is the index that selectName returns and the when
     * branch matches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "cancelSubscriptionGift",
    )


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommunityGiftCancelMutation.Data {
      var cancelSubscriptionGift: CommunityGiftCancelMutation.CancelSubscriptionGift? = null
      while (true) {
        // Index 0 means cancelSubscriptionGift was found; any other result ends the loop and
        // returns Data, with a null field if the key never appeared.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cancelSubscriptionGift =
              CancelSubscriptionGift.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> return CommunityGiftCancelMutation.Data(cancelSubscriptionGift)
        }
      }
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommunityGiftCancelMutation.Data,
    ) {
      writer.name("cancelSubscriptionGift")
      CancelSubscriptionGift.obj().nullable().toJson(writer,
          customScalarAdapters, value.cancelSubscriptionGift)
    }
  }

  /**
   * Wraps the gift object; reading and writing both delegate it to the Gift adapter below, and it
   * may be null.
   */
  public object CancelSubscriptionGift :
      Adapter<CommunityGiftCancelMutation.CancelSubscriptionGift> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "gift",
    )


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): CommunityGiftCancelMutation.CancelSubscriptionGift {
      var gift: CommunityGiftCancelMutation.Gift? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gift =
              Gift.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> return CommunityGiftCancelMutation.CancelSubscriptionGift(gift)
        }
      }
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommunityGiftCancelMutation.CancelSubscriptionGift,
    ) {
      writer.name("gift")
      Gift.obj().nullable().toJson(writer,
          customScalarAdapters, value.gift)
    }
  }

  public object Gift : Adapter<CommunityGiftCancelMutation.Gift> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "giftDate",
      "gifter",
      "isGift",
    )


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommunityGiftCancelMutation.Gift {
      var giftDate: String? = null
      var gifter: CommunityGiftCancelMutation.Gifter? = null
      var isGift: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // giftDate is a Time scalar, read as a String through the adapter registered for Time,
          // and may be null.
          0 -> giftDate =
              customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> gifter =
              Gifter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // isGift is read without a nullable wrapper, so the response must carry a non-null
          // boolean here.
          2 -> isGift = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // The !! throws a NullPointerException if isGift never appeared, while a missing
            // giftDate or gifter just stays null.
            return CommunityGiftCancelMutation.Gift(
              giftDate = giftDate,
              gifter = gifter,
              isGift = isGift!!
            )
          }
        }
      }
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommunityGiftCancelMutation.Gift,
    ) {
      writer.name("giftDate")
      // Writing uses the same Time scalar adapter as reading, so both directions agree on how
      // giftDate is encoded.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer,
          customScalarAdapters, value.giftDate)
      writer.name("gifter")
      Gifter.obj().nullable().toJson(writer,
          customScalarAdapters, value.gifter)
      writer.name("isGift")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGift)
    }
  }

  public object Gifter : Adapter<CommunityGiftCancelMutation.Gifter>
      {
    private val RESPONSE_NAMES: List<String> = listOf(
      "displayName",
    )


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommunityGiftCancelMutation.Gifter {
      var displayName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // displayName must be present; if the key is missing, the !! throws a
            // NullPointerException instead of building a Gifter.
            return CommunityGiftCancelMutation.Gifter(displayName!!)
          }
        }
      }
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommunityGiftCancelMutation.Gifter,
    ) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }
}
