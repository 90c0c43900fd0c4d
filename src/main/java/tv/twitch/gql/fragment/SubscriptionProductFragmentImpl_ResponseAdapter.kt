package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Each nested object maps one JSON object of the SubscriptionProductFragment to its Kotlin type.
 * fromJson expects the reader to already be inside that object. toJson writes only name/value
 * pairs, so the obj() wrapper at the call site opens and closes the object.
 */
object SubscriptionProductFragmentImpl_ResponseAdapter {

  /**
   * Adapter for the fragment root. Required fields are id, tier, name, hasAdFree and gifting. All
   * the others may be absent or null.
   */
  object SubscriptionProductFragment : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment> {
    /**
     * The index of each name here is the branch number in fromJson's when. Reorder or insert names
     * only together with those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "tier", "name", "emoteSetID", "hasAdFree", "emotes", "emoteModifiers", "owner", "offers", "gifting", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment {
      var id: String? = null
      var tier: String? = null
      var name: String? = null
      var emoteSetID: String? = null
      var hasAdFree: Boolean? = null
      var emotes: List<tv.twitch.gql.fragment.SubscriptionProductFragment.Emote?>? = null
      var emoteModifiers: List<tv.twitch.gql.fragment.SubscriptionProductFragment.EmoteModifier>? = null
      var owner: tv.twitch.gql.fragment.SubscriptionProductFragment.Owner? = null
      var offers: List<tv.twitch.gql.fragment.SubscriptionProductFragment.Offer>? = null
      var gifting: tv.twitch.gql.fragment.SubscriptionProductFragment.Gifting? = null
      var self: tv.twitch.gql.fragment.SubscriptionProductFragment.Self? = null
      // Any selectName result outside 0..10 ends the loop. A repeated key is simply assigned
      // again, so the last occurrence wins.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> tier = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> emoteSetID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> hasAdFree = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Wrappers apply inside out. Elements may be null, and so may the whole list.
          // [{"emoteID":"a"}, null] gives a two-item list with a null second entry.
          5 -> emotes = Emote.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Unlike emotes, only the list may be null here. A null element inside it is not
          // accepted.
          6 -> emoteModifiers = EmoteModifier.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> owner = Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each offer object before Offer reads it. Only the list may be null,
          // not its elements.
          8 -> offers = Offer.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // No nullable() wrapper, so gifting must be a JSON object. Null is not accepted here,
          // and an absent key fails the gifting!! check below.
          9 -> gifting = Gifting.obj().fromJson(reader, customScalarAdapters)
          10 -> self = Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when that required key never appeared. Nullable fields
      // are just left null.
      return tv.twitch.gql.fragment.SubscriptionProductFragment(
        id = id!!,
        tier = tier!!,
        name = name!!,
        emoteSetID = emoteSetID,
        hasAdFree = hasAdFree!!,
        emotes = emotes,
        emoteModifiers = emoteModifiers,
        owner = owner,
        offers = offers,
        gifting = gifting!!,
        self = self
      )
    }

    /**
     * Writes every key, including nullable ones as JSON null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.SubscriptionProductFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tier")
      StringAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("emoteSetID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emoteSetID)
      writer.name("hasAdFree")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasAdFree)
      writer.name("emotes")
      Emote.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.emotes)
      writer.name("emoteModifiers")
      EmoteModifier.obj().list().nullable().toJson(writer, customScalarAdapters, value.emoteModifiers)
      writer.name("owner")
      Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("offers")
      Offer.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.offers)
      writer.name("gifting")
      Gifting.obj().toJson(writer, customScalarAdapters, value.gifting)
      writer.name("self")
      Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Emote : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Emote> {
    private val RESPONSE_NAMES: List<String> = listOf("emoteID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Emote {
      var emoteID: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> emoteID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return tv.twitch.gql.fragment.SubscriptionProductFragment.Emote(
        emoteID = emoteID!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.SubscriptionProductFragment.Emote
    ) {
      writer.name("emoteID")
      StringAdapter.toJson(writer, customScalarAdapters, value.emoteID)
    }
  }

  /**
   * Both emoteID and modificationType are required for every modifier entry.
   */
  object EmoteModifier : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.EmoteModifier> {
    private val RESPONSE_NAMES: List<String> = listOf("emoteID", "modificationType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.EmoteModifier {
      var emoteID: String? = null
      var modificationType: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> emoteID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> modificationType = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return tv.twitch.gql.fragment.SubscriptionProductFragment.EmoteModifier(
        emoteID = emoteID!!,
        modificationType = modificationType!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.SubscriptionProductFragment.EmoteModifier
    ) {
      writer.name("emoteID")
      StringAdapter.toJson(writer, customScalarAdapters, value.emoteID)
      writer.name("modificationType")
      StringAdapter.toJson(writer, customScalarAdapters, value.modificationType)
    }
  }

  object Owner : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Owner> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "broadcastBadges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Owner {
      var id: String? = null
      var displayName: String? = null
      var broadcastBadges: List<tv.twitch.gql.fragment.SubscriptionProductFragment.BroadcastBadge?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // The badges are buffered like offers. Both the list and each badge may be null.
          2 -> broadcastBadges = BroadcastBadge.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return tv.twitch.gql.fragment.SubscriptionProductFragment.Owner(
        id = id!!,
        displayName = displayName!!,
        broadcastBadges = broadcastBadges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.SubscriptionProductFragment.Owner
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("broadcastBadges")
      BroadcastBadge.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.broadcastBadges)
    }
  }

  /**
   * description and image1x are both required strings. A badge lacking either throws rather than
   * producing a partial badge.
   */
  object BroadcastBadge : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.BroadcastBadge> {
    private val RESPONSE_NAMES: List<String> = listOf("description", "image1x")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.BroadcastBadge {
      var description: String? = null
      var image1x: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> image1x = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return tv.twitch.gql.fragment.SubscriptionProductFragment.BroadcastBadge(
        description = description!!,
        image1x = image1x!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.SubscriptionProductFragment.BroadcastBadge
    ) {
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("image1x")
      StringAdapter.toJson(writer, customScalarAdapters, value.image1x)
    }
  }

  /**
   * id and hasAdFree are both required. A missing key throws at construction.
   */
  object Product : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Product> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "hasAdFree")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Product {
      var id: String? = null
      var hasAdFree: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasAdFree = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return tv.twitch.gql.fragment.SubscriptionProductFragment.Product(
        id = id!!,
        hasAdFree = hasAdFree!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.SubscriptionProductFragment.Product
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("hasAdFree")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasAdFree)
    }
  }

  /**
   * Both flags are required. A missing or null one makes fromJson throw instead of defaulting to
   * false.
   */
  object Benefit : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Benefit> {
    private val RESPONSE_NAMES: List<String> = listOf("isGift", "isDigitalSubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Benefit {
      var isGift: Boolean? = null
      var isDigitalSubscription: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isGift = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isDigitalSubscription = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return tv.twitch.gql.fragment.SubscriptionProductFragment.Benefit(
        isGift = isGift!!,
        isDigitalSubscription = isDigitalSubscription!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.SubscriptionProductFragment.Benefit
    ) {
      writer.name("isGift")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGift)
      writer.name("isDigitalSubscription")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDigitalSubscription)
    }
  }

  object Offer : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Offer> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Offer {
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return tv.twitch.gql.fragment.SubscriptionProductFragment.Offer(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.SubscriptionProductFragment.Offer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads __typename first, then hands the same object to PreviewOfferFragment. Both sets of
   * fields therefore come from one JSON object.
   */
  object Offer1 : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Offer1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Offer1 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails with IllegalStateException("__typename was not found"). This
      // happens before any fragment field is parsed.
      check(__typename != null) {
        "__typename was not found"
      }
      // Moves the reader back to the start of the current object. The fragment adapter then sees
      // every key again, including those skipped while looking for __typename. The reader must
      // support rewind, which a buffered reader does.
      reader.rewind()
      // This call consumes the rest of the object. Nothing may read from it after this.
      val previewOfferFragment = PreviewOfferFragmentImpl_ResponseAdapter.PreviewOfferFragment.fromJson(reader, customScalarAdapters)
      return tv.twitch.gql.fragment.SubscriptionProductFragment.Offer1(
        __typename = __typename,
        previewOfferFragment = previewOfferFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.SubscriptionProductFragment.Offer1
    ) {
      // The __typename and the fragment's fields go into the same JSON object, with no nested key.
      // This mirrors how fromJson reads them.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PreviewOfferFragmentImpl_ResponseAdapter.PreviewOfferFragment.toJson(writer, customScalarAdapters, value.previewOfferFragment)
    }
  }

  /**
   * Gifting carries only a required id. A missing id throws at construction.
   */
  object Gifting : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Gifting> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Gifting {
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return tv.twitch.gql.fragment.SubscriptionProductFragment.Gifting(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.SubscriptionProductFragment.Gifting
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Self : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Self> {
    /**
     * benefit is the only key. An empty object yields Self with a null benefit.
     */
    private val RESPONSE_NAMES: List<String> = listOf("benefit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Self {
      var benefit: tv.twitch.gql.fragment.SubscriptionProductFragment.Benefit? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The benefit object itself may be null. When present, both of its booleans are required
          // by Benefit.
          0 -> benefit = Benefit.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return tv.twitch.gql.fragment.SubscriptionProductFragment.Self(
        benefit = benefit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.SubscriptionProductFragment.Self
    ) {
      writer.name("benefit")
      Benefit.obj().nullable().toJson(writer, customScalarAdapters, value.benefit)
    }
  }
}
