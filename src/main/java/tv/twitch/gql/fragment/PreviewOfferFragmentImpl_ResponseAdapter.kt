/*
 * Converts PreviewOfferFragment and its nested Listing, ChargeModel, Credit, External and Quantity
 * to and from JSON, with one Adapter object per class. The top-level fromJson reads its own keys
 * and requires __typename. It then rewinds and hands the same object to
 * OfferEligibilityFragmentImpl_ResponseAdapter, which picks out its own fields. On the way out,
 * toJson writes the offer's own fields and then lets that adapter append its fields to the same
 * object. Nested objects go through obj(), with nullable() where the model field is optional, and
 * the GiftType and CreditType values use their generated adapters.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.CreditType
import tv.twitch.gql.type.GiftType
import tv.twitch.gql.type.adapter.CreditType_ResponseAdapter
import tv.twitch.gql.type.adapter.GiftType_ResponseAdapter

/**
 * Stateless singletons grouped under one name; each holds only its RESPONSE_NAMES list.
 */
object PreviewOfferFragmentImpl_ResponseAdapter {
  object PreviewOfferFragment : Adapter<tv.twitch.gql.fragment.PreviewOfferFragment> {
    /**
     * offerEligibilityFragment has no key here because its fields come from the same object
     * through the rewind below. Positions map to branches, so "giftType" is 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "listing", "giftType", "quantity")

    /**
     * The first pass collects the five listed keys. Any other key, such as one belonging to the
     * eligibility fragment, is not assigned here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.PreviewOfferFragment {
      var __typename: String? = null
      var id: String? = null
      var listing: tv.twitch.gql.fragment.PreviewOfferFragment.Listing? = null
      var giftType: GiftType? = null
      var quantity: tv.twitch.gql.fragment.PreviewOfferFragment.Quantity? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Placing nullable() outside obj() lets listing be JSON null; inside Listing,
          // chargeModel itself is required.
          2 -> listing = PreviewOfferFragmentImpl_ResponseAdapter.Listing.obj().nullable().fromJson(reader, customScalarAdapters)
          // GiftType_ResponseAdapter converts the JSON value to GiftType, and nullable() lets a
          // JSON null become a null giftType.
          3 -> giftType = GiftType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> quantity = PreviewOfferFragmentImpl_ResponseAdapter.Quantity.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when the object has no __typename, before
      // the eligibility fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // The first pass has consumed the object to its end; rewind returns to its start so the
      // fragment adapter can scan every key again.
      reader.rewind()
      // Read unconditionally with no type check, so offerEligibilityFragment is always set once
      // fromJson returns.
      val _offerEligibilityFragment = OfferEligibilityFragmentImpl_ResponseAdapter.OfferEligibilityFragment.fromJson(reader, customScalarAdapters)

      // id!! throws NullPointerException if "id" was absent, while listing, giftType and quantity
      // may stay null.
      return tv.twitch.gql.fragment.PreviewOfferFragment(
        __typename = __typename!!,
        id = id!!,
        offerEligibilityFragment = _offerEligibilityFragment,
        listing = listing,
        giftType = giftType,
        quantity = quantity
      )
    }

    /**
     * Writes the five own keys, then the eligibility fragment's keys into the same object,
     * mirroring the two reads in fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.PreviewOfferFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("listing")
      PreviewOfferFragmentImpl_ResponseAdapter.Listing.obj().nullable().toJson(writer, customScalarAdapters, value.listing)
      writer.name("giftType")
      GiftType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.giftType)
      writer.name("quantity")
      PreviewOfferFragmentImpl_ResponseAdapter.Quantity.obj().nullable().toJson(writer, customScalarAdapters, value.quantity)

      // Written after the own fields with no writer.name call before it, so the fragment's keys
      // sit beside them instead of under a key of their own.
      OfferEligibilityFragmentImpl_ResponseAdapter.OfferEligibilityFragment.toJson(writer, customScalarAdapters, value.offerEligibilityFragment)
    }
  }

  /**
   * Listing adapter: holds one required chargeModel object.
   */
  object Listing : Adapter<tv.twitch.gql.fragment.PreviewOfferFragment.Listing> {
    val RESPONSE_NAMES: List<String> = listOf("chargeModel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.PreviewOfferFragment.Listing {
      var chargeModel: tv.twitch.gql.fragment.PreviewOfferFragment.ChargeModel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses obj() without nullable(), so chargeModel must be a JSON object, and a missing key
          // makes chargeModel!! throw.
          0 -> chargeModel = PreviewOfferFragmentImpl_ResponseAdapter.ChargeModel.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.PreviewOfferFragment.Listing(
        chargeModel = chargeModel!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.PreviewOfferFragment.Listing,
    ) {
      writer.name("chargeModel")
      PreviewOfferFragmentImpl_ResponseAdapter.ChargeModel.obj().toJson(writer, customScalarAdapters, value.chargeModel)
    }
  }

  /**
   * ChargeModel adapter: reads credit and external independently, so an object may carry either,
   * both or neither.
   */
  object ChargeModel : Adapter<tv.twitch.gql.fragment.PreviewOfferFragment.ChargeModel> {
    val RESPONSE_NAMES: List<String> = listOf("credit", "external")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.PreviewOfferFragment.ChargeModel {
      var credit: tv.twitch.gql.fragment.PreviewOfferFragment.Credit? = null
      var external: tv.twitch.gql.fragment.PreviewOfferFragment.External? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> credit = PreviewOfferFragmentImpl_ResponseAdapter.Credit.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> external = PreviewOfferFragmentImpl_ResponseAdapter.External.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! here: an absent credit or external key simply leaves that field null.
      return tv.twitch.gql.fragment.PreviewOfferFragment.ChargeModel(
        credit = credit,
        external = external
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.PreviewOfferFragment.ChargeModel,
    ) {
      writer.name("credit")
      PreviewOfferFragmentImpl_ResponseAdapter.Credit.obj().nullable().toJson(writer, customScalarAdapters, value.credit)
      writer.name("external")
      PreviewOfferFragmentImpl_ResponseAdapter.External.obj().nullable().toJson(writer, customScalarAdapters, value.external)
    }
  }

  /**
   * Credit adapter: holds one required creditType.
   */
  object Credit : Adapter<tv.twitch.gql.fragment.PreviewOfferFragment.Credit> {
    val RESPONSE_NAMES: List<String> = listOf("creditType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.PreviewOfferFragment.Credit {
      var creditType: CreditType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // CreditType_ResponseAdapter is used without nullable(), and creditType!! below requires
          // the key to be present.
          0 -> creditType = CreditType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.PreviewOfferFragment.Credit(
        creditType = creditType!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.PreviewOfferFragment.Credit,
    ) {
      writer.name("creditType")
      CreditType_ResponseAdapter.toJson(writer, customScalarAdapters, value.creditType)
    }
  }

  /**
   * External adapter: previewSKU and provider are both required strings.
   */
  object External : Adapter<tv.twitch.gql.fragment.PreviewOfferFragment.External> {
    val RESPONSE_NAMES: List<String> = listOf("previewSKU", "provider")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.PreviewOfferFragment.External {
      var previewSKU: String? = null
      var provider: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> previewSKU = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> provider = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.PreviewOfferFragment.External(
        previewSKU = previewSKU!!,
        provider = provider!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.PreviewOfferFragment.External,
    ) {
      writer.name("previewSKU")
      StringAdapter.toJson(writer, customScalarAdapters, value.previewSKU)
      writer.name("provider")
      StringAdapter.toJson(writer, customScalarAdapters, value.provider)
    }
  }

  /**
   * Quantity adapter: min and max are required Ints read by IntAdapter, in either order.
   */
  object Quantity : Adapter<tv.twitch.gql.fragment.PreviewOfferFragment.Quantity> {
    val RESPONSE_NAMES: List<String> = listOf("min", "max")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.PreviewOfferFragment.Quantity {
      var min: Int? = null
      var max: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> min = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> max = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"max":5,"min":1} hits branch 1 and then branch 0, and builds Quantity(min =
      // 1, max = 5).
      return tv.twitch.gql.fragment.PreviewOfferFragment.Quantity(
        min = min!!,
        max = max!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.PreviewOfferFragment.Quantity,
    ) {
      writer.name("min")
      IntAdapter.toJson(writer, customScalarAdapters, value.min)
      writer.name("max")
      IntAdapter.toJson(writer, customScalarAdapters, value.max)
    }
  }
}
