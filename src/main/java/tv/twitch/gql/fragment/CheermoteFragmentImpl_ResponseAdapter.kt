/*
 * Converts CheermoteFragment models to and from JSON. The top-level adapter reads id, prefix,
 * type, a required list of tiers and an optional campaign; the campaign adapter in turn reads a
 * list of thresholds and an optional self object. Every fromJson follows one pattern: collect keys
 * in any order by their index in RESPONSE_NAMES, stop when selectName gives an index with no
 * branch, then build the model with !! on each required field. Every toJson writes keys in
 * RESPONSE_NAMES order into an object its caller has opened.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.CheermoteType
import tv.twitch.gql.type.adapter.CheermoteType_ResponseAdapter

object CheermoteFragmentImpl_ResponseAdapter {
  object CheermoteFragment : Adapter<tv.twitch.gql.fragment.CheermoteFragment> {
    /**
     * Indices 0 to 4 here match the when branches; reordering one without the other would hand
     * values to the wrong adapters.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "prefix", "type", "tiers", "campaign")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CheermoteFragment {
      var id: String? = null
      var prefix: String? = null
      var type: CheermoteType? = null
      var tiers: List<tv.twitch.gql.fragment.CheermoteFragment.Tier>? = null
      var campaign: tv.twitch.gql.fragment.CheermoteFragment.Campaign? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> prefix = StringAdapter.fromJson(reader, customScalarAdapters)
          // type is required, so CheermoteType_ResponseAdapter is used without nullable().
          2 -> type = CheermoteType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // tiers must be a JSON array of non-null objects; an empty array gives an empty list.
          3 -> tiers = CheermoteFragmentImpl_ResponseAdapter.Tier.obj().list().fromJson(reader, customScalarAdapters)
          // campaign may be JSON null or absent, and both cases leave it null.
          4 -> campaign = CheermoteFragmentImpl_ResponseAdapter.Campaign.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id, prefix, type or tiers throws NullPointerException here; only campaign is
      // optional.
      return tv.twitch.gql.fragment.CheermoteFragment(
        id = id!!,
        prefix = prefix!!,
        type = type!!,
        tiers = tiers!!,
        campaign = campaign
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CheermoteFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("prefix")
      StringAdapter.toJson(writer, customScalarAdapters, value.prefix)
      writer.name("type")
      CheermoteType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("tiers")
      CheermoteFragmentImpl_ResponseAdapter.Tier.obj().list().toJson(writer, customScalarAdapters, value.tiers)
      writer.name("campaign")
      CheermoteFragmentImpl_ResponseAdapter.Campaign.obj().nullable().toJson(writer, customScalarAdapters, value.campaign)
    }
  }

  /**
   * Tier pairs a required bits count with a required flag.
   */
  object Tier : Adapter<tv.twitch.gql.fragment.CheermoteFragment.Tier> {
    val RESPONSE_NAMES: List<String> = listOf("bits", "canShowInBitsCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CheermoteFragment.Tier {
      var bits: Int? = null
      var canShowInBitsCard: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bits = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> canShowInBitsCard = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both keys must be present, or !! throws.
      return tv.twitch.gql.fragment.CheermoteFragment.Tier(
        bits = bits!!,
        canShowInBitsCard = canShowInBitsCard!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CheermoteFragment.Tier,
    ) {
      writer.name("bits")
      IntAdapter.toJson(writer, customScalarAdapters, value.bits)
      writer.name("canShowInBitsCard")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canShowInBitsCard)
    }
  }

  /**
   * Campaign reads nine keys: bitsTotal, bitsUsed and self are nullable, and the other six are
   * required.
   */
  object Campaign : Adapter<tv.twitch.gql.fragment.CheermoteFragment.Campaign> {
    val RESPONSE_NAMES: List<String> = listOf("id", "bitsTotal", "bitsUsed", "minimumBitsAmount", "brandImageURL", "brandName", "userLimit", "thresholds", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CheermoteFragment.Campaign {
      var id: String? = null
      var bitsTotal: Int? = null
      var bitsUsed: Int? = null
      var minimumBitsAmount: Int? = null
      var brandImageURL: String? = null
      var brandName: String? = null
      var userLimit: Int? = null
      var thresholds: List<tv.twitch.gql.fragment.CheermoteFragment.Threshold>? = null
      var self: tv.twitch.gql.fragment.CheermoteFragment.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter is used for bitsTotal and bitsUsed, so a JSON null is accepted
          // there, unlike minimumBitsAmount and userLimit, which use IntAdapter.
          1 -> bitsTotal = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> bitsUsed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> minimumBitsAmount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> brandImageURL = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> brandName = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> userLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          // thresholds is a required list of non-null objects parsed by Threshold.
          7 -> thresholds = CheermoteFragmentImpl_ResponseAdapter.Threshold.obj().list().fromJson(reader, customScalarAdapters)
          // self is optional; when present, the object must have both bitsUsed and canBeSponsored.
          8 -> self = CheermoteFragmentImpl_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: a campaign object with "bitsTotal":null and no "bitsUsed" key still builds, with
      // both becoming null, but one without "userLimit" throws at userLimit!!.
      return tv.twitch.gql.fragment.CheermoteFragment.Campaign(
        id = id!!,
        bitsTotal = bitsTotal,
        bitsUsed = bitsUsed,
        minimumBitsAmount = minimumBitsAmount!!,
        brandImageURL = brandImageURL!!,
        brandName = brandName!!,
        userLimit = userLimit!!,
        thresholds = thresholds!!,
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CheermoteFragment.Campaign,
    ) {
      // A null bitsTotal or bitsUsed is written as a JSON null, so all nine keys are emitted.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("bitsTotal")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bitsTotal)
      writer.name("bitsUsed")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bitsUsed)
      writer.name("minimumBitsAmount")
      IntAdapter.toJson(writer, customScalarAdapters, value.minimumBitsAmount)
      writer.name("brandImageURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.brandImageURL)
      writer.name("brandName")
      StringAdapter.toJson(writer, customScalarAdapters, value.brandName)
      writer.name("userLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.userLimit)
      writer.name("thresholds")
      CheermoteFragmentImpl_ResponseAdapter.Threshold.obj().list().toJson(writer, customScalarAdapters, value.thresholds)
      writer.name("self")
      CheermoteFragmentImpl_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  /**
   * Threshold: matchedPercent is read as a Double and minimumBits as an Int, and both are
   * required.
   */
  object Threshold : Adapter<tv.twitch.gql.fragment.CheermoteFragment.Threshold> {
    val RESPONSE_NAMES: List<String> = listOf("matchedPercent", "minimumBits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CheermoteFragment.Threshold {
      var matchedPercent: Double? = null
      var minimumBits: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DoubleAdapter reads any JSON number here, so an integer such as 50 arrives as 50.0.
          0 -> matchedPercent = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> minimumBits = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A threshold object missing either key throws NullPointerException via !!.
      return tv.twitch.gql.fragment.CheermoteFragment.Threshold(
        matchedPercent = matchedPercent!!,
        minimumBits = minimumBits!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CheermoteFragment.Threshold,
    ) {
      writer.name("matchedPercent")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.matchedPercent)
      writer.name("minimumBits")
      IntAdapter.toJson(writer, customScalarAdapters, value.minimumBits)
    }
  }

  /**
   * Self under campaign: bitsUsed here is a required Int, unlike the nullable bitsUsed of the same
   * name on Campaign.
   */
  object Self : Adapter<tv.twitch.gql.fragment.CheermoteFragment.Self> {
    val RESPONSE_NAMES: List<String> = listOf("bitsUsed", "canBeSponsored")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CheermoteFragment.Self {
      var bitsUsed: Int? = null
      var canBeSponsored: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bitsUsed = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> canBeSponsored = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing bitsUsed or canBeSponsored throws NullPointerException via !!.
      return tv.twitch.gql.fragment.CheermoteFragment.Self(
        bitsUsed = bitsUsed!!,
        canBeSponsored = canBeSponsored!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CheermoteFragment.Self,
    ) {
      // bitsUsed is written before canBeSponsored, mirroring RESPONSE_NAMES.
      writer.name("bitsUsed")
      IntAdapter.toJson(writer, customScalarAdapters, value.bitsUsed)
      writer.name("canBeSponsored")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canBeSponsored)
    }
  }
}
