/*
 * Converts subscription product JSON into SubscriptionProductFragment values and writes those
 * values back as JSON, with one adapter object for each nested type. Each fromJson collects fields
 * by their index in a RESPONSE_NAMES list, leaves its loop at the first result that is not an
 * index, then builds the value and asserts required fields with !!. The top adapter reaches the
 * nested ones through obj(), list() and nullable() wrappers: Emote, EmoteModifier, Owner, Offer,
 * Gifting and Self, and below them BroadcastBadge, Community, Offer1, Benefit, Gift and Product.
 * Three adapters read __typename, rewind the reader and pass the same object to another fragment
 * adapter, so their callers wrap them with obj(true). Each toJson writes its keys in
 * RESPONSE_NAMES order.
 */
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
import tv.twitch.gql.type.EmoteAssetType
import tv.twitch.gql.type.PermanentEmoteModifier
import tv.twitch.gql.type.SubscriptionPlatform
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.EmoteAssetType_ResponseAdapter
import tv.twitch.gql.type.adapter.PermanentEmoteModifier_ResponseAdapter
import tv.twitch.gql.type.adapter.SubscriptionPlatform_ResponseAdapter

/**
 * Namespace for the adapters; nested adapters call each other through this object's name, so
 * renaming one object means updating every obj() chain that refers to it.
 */
object SubscriptionProductFragmentImpl_ResponseAdapter {
  object SubscriptionProductFragment : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment> {
    /**
     * The position of each name is the value matched in the when below; for example "hasAdFree"
     * sits at index 4 and so reaches BooleanAdapter. Inserting or reordering names without
     * renumbering the branches would send values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "tier", "name", "emoteSetID", "hasAdFree", "emotes", "emoteModifiers", "owner", "offers", "gifting", "self")

    /**
     * Assumes the enclosing obj() wrapper has already opened the JSON object. Fields start as null
     * so that after the loop the code can tell which keys never appeared.
     */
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

      // The loop ends as soon as selectName returns something that is not one of the indices 0 to
      // 10. Keys may arrive in any order, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> tier = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> emoteSetID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> hasAdFree = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and its elements may be null, so [null, {...}] and a null value both
          // decode. The element type is Emote?, which matches this chain.
          5 -> emotes = SubscriptionProductFragmentImpl_ResponseAdapter.Emote.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Unlike emotes, the elements here must be non-null; only the list itself may be null.
          6 -> emoteModifiers = SubscriptionProductFragmentImpl_ResponseAdapter.EmoteModifier.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> owner = SubscriptionProductFragmentImpl_ResponseAdapter.Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          // Offer uses reader.rewind() to read one object twice. obj(true) buffers each element so
          // that rewinding is possible, and the same flag must stay on the matching toJson call.
          8 -> offers = SubscriptionProductFragmentImpl_ResponseAdapter.Offer.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // There is no nullable() wrapper, so a JSON null here fails inside the object adapter
          // instead of producing null.
          9 -> gifting = SubscriptionProductFragmentImpl_ResponseAdapter.Gifting.obj().fromJson(reader, customScalarAdapters)
          10 -> self = SubscriptionProductFragmentImpl_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required fields use !!. If "tier" is absent, tier stays null and tier!! throws a
      // NullPointerException. Fields passed without !! (emoteSetID, emotes, emoteModifiers, owner,
      // offers, self) become null when absent.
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
     * Writes only the keys and values. The object brackets come from the obj() wrapper that the
     * caller applies, which is why nested adapters are always invoked through obj() here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.SubscriptionProductFragment,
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
      SubscriptionProductFragmentImpl_ResponseAdapter.Emote.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.emotes)
      writer.name("emoteModifiers")
      SubscriptionProductFragmentImpl_ResponseAdapter.EmoteModifier.obj().list().nullable().toJson(writer, customScalarAdapters, value.emoteModifiers)
      writer.name("owner")
      SubscriptionProductFragmentImpl_ResponseAdapter.Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("offers")
      SubscriptionProductFragmentImpl_ResponseAdapter.Offer.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.offers)
      writer.name("gifting")
      SubscriptionProductFragmentImpl_ResponseAdapter.Gifting.obj().toJson(writer, customScalarAdapters, value.gifting)
      writer.name("self")
      SubscriptionProductFragmentImpl_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  /**
   * Adapter for items in the emotes list. All three fields are nullable, so an empty JSON object
   * {} decodes to an Emote whose fields are all null.
   */
  object Emote : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Emote> {
    val RESPONSE_NAMES: List<String> = listOf("token", "id", "assetType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Emote {
      var token: String? = null
      var id: String? = null
      var assetType: EmoteAssetType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper lets a JSON null produce null instead of being handed to the
          // enum adapter.
          2 -> assetType = EmoteAssetType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.SubscriptionProductFragment.Emote(
        token = token,
        id = id,
        assetType = assetType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.SubscriptionProductFragment.Emote,
    ) {
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("assetType")
      EmoteAssetType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.assetType)
    }
  }

  /**
   * Adapter for items in emoteModifiers. Both fields are required, and a missing key makes the
   * constructor call throw through !!.
   */
  object EmoteModifier : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.EmoteModifier> {
    val RESPONSE_NAMES: List<String> = listOf("code", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.EmoteModifier {
      var code: String? = null
      var name: PermanentEmoteModifier? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          // "name" is decoded as a PermanentEmoteModifier enum value, not as free text, even
          // though the key reads like a label.
          1 -> name = PermanentEmoteModifier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.SubscriptionProductFragment.EmoteModifier(
        code = code!!,
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.SubscriptionProductFragment.EmoteModifier,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      PermanentEmoteModifier_ResponseAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for the product owner. id and displayName are required, while broadcastBadges may be
   * absent or null.
   */
  object Owner : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "broadcastBadges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Owner {
      var id: String? = null
      var displayName: String? = null
      var broadcastBadges: List<tv.twitch.gql.fragment.SubscriptionProductFragment.BroadcastBadge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // BroadcastBadge rewinds the reader, so each element is wrapped with obj(true) for
          // buffering. Null elements are allowed inside a nullable list.
          2 -> broadcastBadges = SubscriptionProductFragmentImpl_ResponseAdapter.BroadcastBadge.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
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
      value: tv.twitch.gql.fragment.SubscriptionProductFragment.Owner,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("broadcastBadges")
      SubscriptionProductFragmentImpl_ResponseAdapter.BroadcastBadge.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.broadcastBadges)
    }
  }

  /**
   * Decodes a badge by combining its __typename with a UserBadgeFragment that is read from the
   * same JSON object.
   */
  object BroadcastBadge : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.BroadcastBadge> {
    /**
     * Only __typename is matched here; every other key in the object is left for UserBadgeFragment
     * to read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.BroadcastBadge {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A badge object with no __typename fails here with an IllegalStateException carrying this
      // message, before the fragment adapter is ever called.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind() moves the reader back to the start of the buffered object so the fragment adapter
      // sees every key, including those this loop passed over. Without obj(true) at the call site
      // there would be no buffer to rewind.
      reader.rewind()
      val _userBadgeFragment = UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.fromJson(reader, customScalarAdapters)

      // After the check above, __typename!! cannot fail; the !! only narrows the type for the
      // constructor.
      return tv.twitch.gql.fragment.SubscriptionProductFragment.BroadcastBadge(
        __typename = __typename!!,
        userBadgeFragment = _userBadgeFragment
      )
    }

    /**
     * Writes __typename first, then lets the fragment adapter add its own keys to the same object,
     * so the output is one flat object and not a nested one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.SubscriptionProductFragment.BroadcastBadge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.toJson(writer, customScalarAdapters, value.userBadgeFragment)
    }
  }

  /**
   * Decodes each item of offers the same way BroadcastBadge does, except that the rest of the
   * object goes to PreviewOfferFragment.
   */
  object Offer : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Offer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Offer {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If __typename is missing, decoding stops here with an IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding lets PreviewOfferFragment read the whole object, including __typename again;
      // this depends on the obj(true) wrapper used for offers.
      reader.rewind()
      val _previewOfferFragment = PreviewOfferFragmentImpl_ResponseAdapter.PreviewOfferFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.SubscriptionProductFragment.Offer(
        __typename = __typename!!,
        previewOfferFragment = _previewOfferFragment
      )
    }

    /**
     * The fragment's fields follow __typename inside the same JSON object, mirroring how fromJson
     * reads them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.SubscriptionProductFragment.Offer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PreviewOfferFragmentImpl_ResponseAdapter.PreviewOfferFragment.toJson(writer, customScalarAdapters, value.previewOfferFragment)
    }
  }

  /**
   * Adapter for the required gifting object. Its single field, community, may be null or absent.
   */
  object Gifting : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Gifting> {
    val RESPONSE_NAMES: List<String> = listOf("community")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Gifting {
      var community: List<tv.twitch.gql.fragment.SubscriptionProductFragment.Community>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may be null, but each element must be a non-null Community object.
          0 -> community = SubscriptionProductFragmentImpl_ResponseAdapter.Community.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // With no "community" key, the result is Gifting(community = null) and no error is raised.
      return tv.twitch.gql.fragment.SubscriptionProductFragment.Gifting(
        community = community
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.SubscriptionProductFragment.Gifting,
    ) {
      writer.name("community")
      SubscriptionProductFragmentImpl_ResponseAdapter.Community.obj().list().nullable().toJson(writer, customScalarAdapters, value.community)
    }
  }

  /**
   * Adapter for each community gifting entry, which holds at most one offer.
   */
  object Community : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Community> {
    val RESPONSE_NAMES: List<String> = listOf("offer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Community {
      var offer: tv.twitch.gql.fragment.SubscriptionProductFragment.Offer1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Offer1 rewinds the reader, so obj(true) is required here as well; a null offer decodes
          // to null.
          0 -> offer = SubscriptionProductFragmentImpl_ResponseAdapter.Offer1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.SubscriptionProductFragment.Community(
        offer = offer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.SubscriptionProductFragment.Community,
    ) {
      writer.name("offer")
      SubscriptionProductFragmentImpl_ResponseAdapter.Offer1.obj(true).nullable().toJson(writer, customScalarAdapters, value.offer)
    }
  }

  /**
   * Same shape and steps as Offer but bound to the Offer1 type: it reads __typename, checks it,
   * rewinds, and reads PreviewOfferFragment from the same object.
   */
  object Offer1 : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Offer1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Offer1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename is rejected here before the rewind happens.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind relies on the buffering that obj(true) provides at the Community call site.
      reader.rewind()
      val _previewOfferFragment = PreviewOfferFragmentImpl_ResponseAdapter.PreviewOfferFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.SubscriptionProductFragment.Offer1(
        __typename = __typename!!,
        previewOfferFragment = _previewOfferFragment
      )
    }

    /**
     * Writes __typename, then the PreviewOfferFragment keys into the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.SubscriptionProductFragment.Offer1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PreviewOfferFragmentImpl_ResponseAdapter.PreviewOfferFragment.toJson(writer, customScalarAdapters, value.previewOfferFragment)
    }
  }

  /**
   * Adapter for the self object, which carries an optional benefit; a null or absent benefit
   * becomes null.
   */
  object Self : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Self> {
    val RESPONSE_NAMES: List<String> = listOf("benefit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Self {
      var benefit: tv.twitch.gql.fragment.SubscriptionProductFragment.Benefit? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> benefit = SubscriptionProductFragmentImpl_ResponseAdapter.Benefit.obj().nullable().fromJson(reader, customScalarAdapters)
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
      value: tv.twitch.gql.fragment.SubscriptionProductFragment.Self,
    ) {
      writer.name("benefit")
      SubscriptionProductFragmentImpl_ResponseAdapter.Benefit.obj().nullable().toJson(writer, customScalarAdapters, value.benefit)
    }
  }

  /**
   * Adapter for a subscription benefit. id, platform and purchasedWithPrime are required; the
   * remaining fields may be null.
   */
  object Benefit : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Benefit> {
    /**
     * The eight names map to branches 0 to 7 in the when below, in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "originID", "platform", "endsAt", "renewsAt", "purchasedWithPrime", "gift", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Benefit {
      var id: String? = null
      var originID: String? = null
      var platform: SubscriptionPlatform? = null
      var endsAt: String? = null
      var renewsAt: String? = null
      var purchasedWithPrime: Boolean? = null
      var gift: tv.twitch.gql.fragment.SubscriptionProductFragment.Gift? = null
      var product: tv.twitch.gql.fragment.SubscriptionProductFragment.Product? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> originID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // platform is decoded without nullable(), so a JSON null is passed straight to the enum
          // adapter.
          2 -> platform = SubscriptionPlatform_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // endsAt and renewsAt use the adapter registered for the Time custom scalar in
          // customScalarAdapters, typed as String here. The lookup runs each time a branch is hit.
          3 -> endsAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          4 -> renewsAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          5 -> purchasedWithPrime = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> gift = SubscriptionProductFragmentImpl_ResponseAdapter.Gift.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> product = SubscriptionProductFragmentImpl_ResponseAdapter.Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Missing id, platform or purchasedWithPrime makes the matching !! throw. For example, a
      // benefit with only "id" and "platform" fails at purchasedWithPrime!!.
      return tv.twitch.gql.fragment.SubscriptionProductFragment.Benefit(
        id = id!!,
        originID = originID,
        platform = platform!!,
        endsAt = endsAt,
        renewsAt = renewsAt,
        purchasedWithPrime = purchasedWithPrime!!,
        gift = gift,
        product = product
      )
    }

    /**
     * Time values are written back through the same customScalarAdapters lookup that fromJson
     * used, so both directions depend on what is registered for Time.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.SubscriptionProductFragment.Benefit,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("originID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.originID)
      writer.name("platform")
      SubscriptionPlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
      writer.name("endsAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.endsAt)
      writer.name("renewsAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.renewsAt)
      writer.name("purchasedWithPrime")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.purchasedWithPrime)
      writer.name("gift")
      SubscriptionProductFragmentImpl_ResponseAdapter.Gift.obj().nullable().toJson(writer, customScalarAdapters, value.gift)
      writer.name("product")
      SubscriptionProductFragmentImpl_ResponseAdapter.Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * Adapter for the gift flag of a benefit. isGift is required, so {} makes isGift!! throw.
   */
  object Gift : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Gift> {
    val RESPONSE_NAMES: List<String> = listOf("isGift")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Gift {
      var isGift: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isGift = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.SubscriptionProductFragment.Gift(
        isGift = isGift!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.SubscriptionProductFragment.Gift,
    ) {
      writer.name("isGift")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGift)
    }
  }

  /**
   * Adapter for the product nested in a benefit. Both id and hasAdFree are required and asserted
   * with !!.
   */
  object Product : Adapter<tv.twitch.gql.fragment.SubscriptionProductFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf("id", "hasAdFree")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.SubscriptionProductFragment.Product {
      var id: String? = null
      var hasAdFree: Boolean? = null

      while (true) {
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

    /**
     * Writes id, then hasAdFree, matching the order in RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.SubscriptionProductFragment.Product,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("hasAdFree")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasAdFree)
    }
  }
}
