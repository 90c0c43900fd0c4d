package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.GiftType
import tv.twitch.gql.type.adapter.GiftType_ResponseAdapter

/**
 * Converts CheckoutOfferFragment to and from JSON. The top-level adapter reads its own keys,
 * checks __typename, then rewinds and lets OfferEligibilityFragmentImpl_ResponseAdapter parse the
 * same object again, so the embedded fragment shares keys with its parent instead of sitting under
 * a key of its own. The nested adapters follow the chain listing, chargeModel, external, self,
 * each opened through obj(), with nullable() wherever the model allows null. toJson mirrors this
 * by writing the offer's own keys and then the eligibility fragment's keys into the same object.
 */
object CheckoutOfferFragmentImpl_ResponseAdapter {
  object CheckoutOfferFragment : Adapter<tv.twitch.gql.fragment.CheckoutOfferFragment> {
    /**
     * There is no key for offerEligibilityFragment here; its fields are read in a second pass over
     * the same object.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "listing", "giftType", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CheckoutOfferFragment {
      var __typename: String? = null
      var id: String? = null
      var listing: tv.twitch.gql.fragment.CheckoutOfferFragment.Listing? = null
      var giftType: GiftType? = null
      var quantity: tv.twitch.gql.fragment.CheckoutOfferFragment.Quantity? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // listing may be JSON null; a non-null listing must contain chargeModel.
          2 -> listing = CheckoutOfferFragmentImpl_ResponseAdapter.Listing.obj().nullable().fromJson(reader, customScalarAdapters)
          // The gift type goes through its own type adapter, wrapped in nullable() so that a JSON
          // null gives a null giftType.
          3 -> giftType = GiftType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> quantity = CheckoutOfferFragmentImpl_ResponseAdapter.Quantity.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is read but not used to choose a branch; a missing one stops parsing with an
      // IllegalStateException before the second pass.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding moves back to the start of the object so that the eligibility adapter sees every
      // key, including those this loop already consumed. This needs a reader that can replay the
      // object, such as one fed by a buffered obj(true) wrapper.
      reader.rewind()
      val _offerEligibilityFragment = OfferEligibilityFragmentImpl_ResponseAdapter.OfferEligibilityFragment.fromJson(reader, customScalarAdapters)

      // id!! throws when the key was absent; listing, giftType and quantity stay null when absent.
      return tv.twitch.gql.fragment.CheckoutOfferFragment(
        __typename = __typename!!,
        id = id!!,
        offerEligibilityFragment = _offerEligibilityFragment,
        listing = listing,
        giftType = giftType,
        quantity = quantity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CheckoutOfferFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("listing")
      CheckoutOfferFragmentImpl_ResponseAdapter.Listing.obj().nullable().toJson(writer, customScalarAdapters, value.listing)
      writer.name("giftType")
      GiftType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.giftType)
      writer.name("quantity")
      CheckoutOfferFragmentImpl_ResponseAdapter.Quantity.obj().nullable().toJson(writer, customScalarAdapters, value.quantity)

      // Written without a name call: the eligibility fragment's keys land in the same object right
      // after quantity, matching the second read pass.
      OfferEligibilityFragmentImpl_ResponseAdapter.OfferEligibilityFragment.toJson(writer, customScalarAdapters, value.offerEligibilityFragment)
    }
  }

  /**
   * Listing holds only the required chargeModel object.
   */
  object Listing : Adapter<tv.twitch.gql.fragment.CheckoutOfferFragment.Listing> {
    val RESPONSE_NAMES: List<String> = listOf("chargeModel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CheckoutOfferFragment.Listing {
      var chargeModel: tv.twitch.gql.fragment.CheckoutOfferFragment.ChargeModel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses obj() without nullable(), so chargeModel must be a JSON object.
          0 -> chargeModel = CheckoutOfferFragmentImpl_ResponseAdapter.ChargeModel.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CheckoutOfferFragment.Listing(
        chargeModel = chargeModel!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CheckoutOfferFragment.Listing,
    ) {
      writer.name("chargeModel")
      CheckoutOfferFragmentImpl_ResponseAdapter.ChargeModel.obj().toJson(writer, customScalarAdapters, value.chargeModel)
    }
  }

  /**
   * ChargeModel: external is nullable, so an offer with no external charge data gives external =
   * null.
   */
  object ChargeModel : Adapter<tv.twitch.gql.fragment.CheckoutOfferFragment.ChargeModel> {
    val RESPONSE_NAMES: List<String> = listOf("external")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CheckoutOfferFragment.ChargeModel {
      var external: tv.twitch.gql.fragment.CheckoutOfferFragment.External? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> external = CheckoutOfferFragmentImpl_ResponseAdapter.External.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CheckoutOfferFragment.ChargeModel(
        external = external
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CheckoutOfferFragment.ChargeModel,
    ) {
      writer.name("external")
      CheckoutOfferFragmentImpl_ResponseAdapter.External.obj().nullable().toJson(writer, customScalarAdapters, value.external)
    }
  }

  /**
   * External: self may be null and provider is required.
   */
  object External : Adapter<tv.twitch.gql.fragment.CheckoutOfferFragment.External> {
    val RESPONSE_NAMES: List<String> = listOf("self", "provider")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CheckoutOfferFragment.External {
      var self: tv.twitch.gql.fragment.CheckoutOfferFragment.Self? = null
      var provider: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> self = CheckoutOfferFragmentImpl_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> provider = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"self":null,"provider":"X"} gives External(self = null, provider = "X"); without
      // "provider" the !! throws.
      return tv.twitch.gql.fragment.CheckoutOfferFragment.External(
        self = self,
        provider = provider!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CheckoutOfferFragment.External,
    ) {
      writer.name("self")
      CheckoutOfferFragmentImpl_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
      writer.name("provider")
      StringAdapter.toJson(writer, customScalarAdapters, value.provider)
    }
  }

  /**
   * Self carries the required checkoutSKU string, the last step of the listing chain.
   */
  object Self : Adapter<tv.twitch.gql.fragment.CheckoutOfferFragment.Self> {
    val RESPONSE_NAMES: List<String> = listOf("checkoutSKU")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CheckoutOfferFragment.Self {
      var checkoutSKU: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> checkoutSKU = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CheckoutOfferFragment.Self(
        checkoutSKU = checkoutSKU!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CheckoutOfferFragment.Self,
    ) {
      writer.name("checkoutSKU")
      StringAdapter.toJson(writer, customScalarAdapters, value.checkoutSKU)
    }
  }

  /**
   * Quantity requires both integers. The adapter does not compare them, so min greater than max
   * passes through unchanged.
   */
  object Quantity : Adapter<tv.twitch.gql.fragment.CheckoutOfferFragment.Quantity> {
    val RESPONSE_NAMES: List<String> = listOf("min", "max")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CheckoutOfferFragment.Quantity {
      var min: Int? = null
      var max: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> min = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> max = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing min or max throws NullPointerException via !!.
      return tv.twitch.gql.fragment.CheckoutOfferFragment.Quantity(
        min = min!!,
        max = max!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CheckoutOfferFragment.Quantity,
    ) {
      // min is written before max, mirroring RESPONSE_NAMES.
      writer.name("min")
      IntAdapter.toJson(writer, customScalarAdapters, value.min)
      writer.name("max")
      IntAdapter.toJson(writer, customScalarAdapters, value.max)
    }
  }
}
