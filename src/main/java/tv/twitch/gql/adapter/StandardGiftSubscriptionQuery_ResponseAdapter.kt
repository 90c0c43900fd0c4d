/*
 * Maps the JSON response of StandardGiftSubscriptionQuery to its model and back. Data holds an
 * optional recipient and an optional channel, and the channel holds an optional list of
 * subscription products. Each product is decoded partly here and partly by the
 * StandardGiftSubscriptionProductFragment adapter. Products are read with obj(true), which buffers
 * each object so that SubscriptionProduct.fromJson can read __typename, rewind, and let the
 * fragment adapter read the same object again from its start.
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
import tv.twitch.gql.StandardGiftSubscriptionQuery
import tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter

object StandardGiftSubscriptionQuery_ResponseAdapter {
  object Data : Adapter<StandardGiftSubscriptionQuery.Data> {
    /**
     * recipient is index 0 and channel is index 1. Each is nullable on its own, so either may be
     * missing while the other still decodes.
     */
    val RESPONSE_NAMES: List<String> = listOf("recipient", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StandardGiftSubscriptionQuery.Data {
      var recipient: StandardGiftSubscriptionQuery.Recipient? = null
      var channel: StandardGiftSubscriptionQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> recipient = StandardGiftSubscriptionQuery_ResponseAdapter.Recipient.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> channel = StandardGiftSubscriptionQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StandardGiftSubscriptionQuery.Data(
        recipient = recipient,
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StandardGiftSubscriptionQuery.Data,
    ) {
      writer.name("recipient")
      StandardGiftSubscriptionQuery_ResponseAdapter.Recipient.obj().nullable().toJson(writer, customScalarAdapters, value.recipient)
      writer.name("channel")
      StandardGiftSubscriptionQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Recipient : Adapter<StandardGiftSubscriptionQuery.Recipient> {
    /**
     * Five names map by index to the branches below: the first three are required strings, and the
     * two image URLs may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "login", "displayName", "profileImageURL", "bannerImageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StandardGiftSubscriptionQuery.Recipient {
      var id: String? = null
      var login: String? = null
      var displayName: String? = null
      var profileImageURL: String? = null
      var bannerImageURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // The image URLs use NullableStringAdapter, so a JSON null becomes a Kotlin null.
          3 -> profileImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> bannerImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id, login or displayName throws NullPointerException at the matching !!, while
      // missing image URLs simply stay null. For instance,
      // {"id":"5","login":"a","displayName":"A"} yields a Recipient with both URLs null.
      return StandardGiftSubscriptionQuery.Recipient(
        id = id!!,
        login = login!!,
        displayName = displayName!!,
        profileImageURL = profileImageURL,
        bannerImageURL = bannerImageURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StandardGiftSubscriptionQuery.Recipient,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      // Null URLs are still written as explicit JSON nulls, so the encoded object always has all
      // five keys.
      writer.name("profileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
      writer.name("bannerImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageURL)
    }
  }

  object Channel : Adapter<StandardGiftSubscriptionQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id", "login", "displayName", "subscriptionProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StandardGiftSubscriptionQuery.Channel {
      var id: String? = null
      var login: String? = null
      var displayName: String? = null
      var subscriptionProducts: List<StandardGiftSubscriptionQuery.SubscriptionProduct>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element is buffered with obj(true) because SubscriptionProduct rewinds. list()
          // reads the JSON array, and nullable() lets the whole field be null.
          3 -> subscriptionProducts = StandardGiftSubscriptionQuery_ResponseAdapter.SubscriptionProduct.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // subscriptionProducts stays null both when the key is absent and when the JSON holds null.
      // An empty array gives an empty list.
      return StandardGiftSubscriptionQuery.Channel(
        id = id!!,
        login = login!!,
        displayName = displayName!!,
        subscriptionProducts = subscriptionProducts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StandardGiftSubscriptionQuery.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("subscriptionProducts")
      // Encoding uses the same adapter chain as decoding, so the list goes back out as the same
      // array shape.
      StandardGiftSubscriptionQuery_ResponseAdapter.SubscriptionProduct.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.subscriptionProducts)
    }
  }

  object SubscriptionProduct : Adapter<StandardGiftSubscriptionQuery.SubscriptionProduct> {
    /**
     * Only __typename is read directly. The other product fields belong to the fragment and are
     * read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StandardGiftSubscriptionQuery.SubscriptionProduct {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A product object without __typename fails with IllegalStateException carrying this
      // message, before the fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns the reader to the start of the current buffered object, so the fragment adapter
      // sees every field, including those the first pass went past. This works only because
      // callers wrap this adapter in obj(true).
      reader.rewind()
      // The fragment adapter reads the same object a second time and builds the fragment model
      // from its own selection.
      val _standardGiftSubscriptionProductFragment = StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter.StandardGiftSubscriptionProductFragment.fromJson(reader, customScalarAdapters)

      return StandardGiftSubscriptionQuery.SubscriptionProduct(
        __typename = __typename!!,
        standardGiftSubscriptionProductFragment = _standardGiftSubscriptionProductFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StandardGiftSubscriptionQuery.SubscriptionProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename in the same JSON object, because this toJson is
      // called without an obj() wrapper and so adds no braces of its own.
      StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter.StandardGiftSubscriptionProductFragment.toJson(writer, customScalarAdapters, value.standardGiftSubscriptionProductFragment)
    }
  }
}
