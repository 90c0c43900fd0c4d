/*
 * Converts the JSON response of CommunityGiftSubscriptionQuery to and from its model classes, with
 * one nested adapter object per response type. Data reads the user, User reads its subscription
 * products, and each product reads its emotes and its gifting block. Gifting reads a list of
 * community entries, and each entry reads a polymorphic offer. Every fromJson loops over
 * selectName against its RESPONSE_NAMES, assigns the matching field and builds the model once the
 * loop ends, while toJson writes the same fields back in list order. Offer is read twice: once for
 * __typename, then again after a rewind through the preview offer fragment adapter, which relies
 * on the buffered reader that Community sets up with obj(true).
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CommunityGiftSubscriptionQuery
import tv.twitch.gql.fragment.PreviewOfferFragmentImpl_ResponseAdapter

object CommunityGiftSubscriptionQuery_ResponseAdapter {
  object Data : Adapter<CommunityGiftSubscriptionQuery.Data> {
    /**
     * These are the field names this adapter recognizes; the position of each name is the index
     * that selectName returns and that the when branches switch on.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGiftSubscriptionQuery.Data {
      var user: CommunityGiftSubscriptionQuery.User? = null

      // selectName gives the index of the next known field in RESPONSE_NAMES; any other result,
      // such as the end of the object, falls to else and stops the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = CommunityGiftSubscriptionQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // user is not forced with !!, so a missing "user" key and an explicit null both yield
      // Data(user = null).
      return CommunityGiftSubscriptionQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGiftSubscriptionQuery.Data,
    ) {
      writer.name("user")
      CommunityGiftSubscriptionQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<CommunityGiftSubscriptionQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "subscriptionProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGiftSubscriptionQuery.User {
      var id: String? = null
      var displayName: String? = null
      var subscriptionProducts: List<CommunityGiftSubscriptionQuery.SubscriptionProduct?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads a nullable array of nullable products: for "subscriptionProducts":
          // [null, {...}] the list has two entries, and the first is null.
          2 -> subscriptionProducts = CommunityGiftSubscriptionQuery_ResponseAdapter.SubscriptionProduct.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and displayName are required: if either key never arrived, !! throws a
      // NullPointerException here rather than building a partial User.
      return CommunityGiftSubscriptionQuery.User(
        id = id!!,
        displayName = displayName!!,
        subscriptionProducts = subscriptionProducts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGiftSubscriptionQuery.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("subscriptionProducts")
      CommunityGiftSubscriptionQuery_ResponseAdapter.SubscriptionProduct.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.subscriptionProducts)
    }
  }

  object SubscriptionProduct : Adapter<CommunityGiftSubscriptionQuery.SubscriptionProduct> {
    val RESPONSE_NAMES: List<String> = listOf("id", "tier", "emotes", "gifting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGiftSubscriptionQuery.SubscriptionProduct {
      var id: String? = null
      var tier: String? = null
      var emotes: List<CommunityGiftSubscriptionQuery.Emote?>? = null
      var gifting: CommunityGiftSubscriptionQuery.Gifting? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> tier = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emotes = CommunityGiftSubscriptionQuery_ResponseAdapter.Emote.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // gifting is read with obj() alone, without the nullable() wrapper used for the other
          // objects, so the adapter expects an object here.
          3 -> gifting = CommunityGiftSubscriptionQuery_ResponseAdapter.Gifting.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only emotes may be absent or null; id, tier and gifting are asserted with !!.
      return CommunityGiftSubscriptionQuery.SubscriptionProduct(
        id = id!!,
        tier = tier!!,
        emotes = emotes,
        gifting = gifting!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGiftSubscriptionQuery.SubscriptionProduct,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tier")
      StringAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("emotes")
      CommunityGiftSubscriptionQuery_ResponseAdapter.Emote.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.emotes)
      writer.name("gifting")
      CommunityGiftSubscriptionQuery_ResponseAdapter.Gifting.obj().toJson(writer, customScalarAdapters, value.gifting)
    }
  }

  object Emote : Adapter<CommunityGiftSubscriptionQuery.Emote> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGiftSubscriptionQuery.Emote {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The emote id is the only nullable scalar in this query and uses NullableStringAdapter,
          // so a null id is kept as null instead of failing.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGiftSubscriptionQuery.Emote(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGiftSubscriptionQuery.Emote,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Gifting : Adapter<CommunityGiftSubscriptionQuery.Gifting> {
    val RESPONSE_NAMES: List<String> = listOf("community")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGiftSubscriptionQuery.Gifting {
      var community: List<CommunityGiftSubscriptionQuery.Community>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The community list itself may be null, but its elements are read with obj() alone,
          // unlike the product and emote lists, so each entry must be an object.
          0 -> community = CommunityGiftSubscriptionQuery_ResponseAdapter.Community.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGiftSubscriptionQuery.Gifting(
        community = community
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGiftSubscriptionQuery.Gifting,
    ) {
      writer.name("community")
      CommunityGiftSubscriptionQuery_ResponseAdapter.Community.obj().list().nullable().toJson(writer, customScalarAdapters, value.community)
    }
  }

  object Community : Adapter<CommunityGiftSubscriptionQuery.Community> {
    val RESPONSE_NAMES: List<String> = listOf("offer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGiftSubscriptionQuery.Community {
      var offer: CommunityGiftSubscriptionQuery.Offer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the offer object in memory, which lets Offer.fromJson rewind the
          // reader and read the same object a second time.
          0 -> offer = CommunityGiftSubscriptionQuery_ResponseAdapter.Offer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGiftSubscriptionQuery.Community(
        offer = offer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGiftSubscriptionQuery.Community,
    ) {
      writer.name("offer")
      CommunityGiftSubscriptionQuery_ResponseAdapter.Offer.obj(true).nullable().toJson(writer, customScalarAdapters, value.offer)
    }
  }

  object Offer : Adapter<CommunityGiftSubscriptionQuery.Offer> {
    /**
     * Only __typename is read directly; every other field of the offer is read by the fragment
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGiftSubscriptionQuery.Offer {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException with this message when the offer object carries no
      // __typename key.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind returns the reader to the start of the buffered offer object, so the fragment
      // adapter sees all of its fields, including those the loop above passed over.
      reader.rewind()
      val _previewOfferFragment = PreviewOfferFragmentImpl_ResponseAdapter.PreviewOfferFragment.fromJson(reader, customScalarAdapters)

      return CommunityGiftSubscriptionQuery.Offer(
        __typename = __typename!!,
        previewOfferFragment = _previewOfferFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGiftSubscriptionQuery.Offer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the fields the fragment adapter writes land in the
      // same JSON object as __typename instead of a nested one.
      PreviewOfferFragmentImpl_ResponseAdapter.PreviewOfferFragment.toJson(writer, customScalarAdapters, value.previewOfferFragment)
    }
  }
}
