/*
 * Reads and writes the ChatUserQuery response. Data holds an optional user and an optional
 * channel, and a channel may carry a list of subscription products. User and SubscriptionProduct
 * each read only __typename themselves, then rewind their buffered object and hand it to a shared
 * fragment adapter, which reads the rest of the fields. This two-pass read works only because the
 * callers wrap those adapters with obj(true). toJson writes __typename and then lets the fragment
 * adapter add its fields to the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChatUserQuery
import tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.UserModelFragmentImpl_ResponseAdapter

object ChatUserQuery_ResponseAdapter {
  object Data : Adapter<ChatUserQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatUserQuery.Data {
      var user: ChatUserQuery.User? = null
      var channel: ChatUserQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the user object so User.fromJson can rewind it for the
          // UserModelFragment pass; nullable() turns a JSON null into a null user.
          0 -> user = ChatUserQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // channel has no fragment, so plain obj() without buffering is enough here.
          1 -> channel = ChatUserQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChatUserQuery.Data(
        user = user,
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatUserQuery.Data,
    ) {
      writer.name("user")
      ChatUserQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("channel")
      ChatUserQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object User : Adapter<ChatUserQuery.User> {
    /**
     * Only __typename is taken directly from the user object; all other fields come through
     * UserModelFragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatUserQuery.User {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A user object without __typename fails here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind returns to the start of the buffered user object, so the fragment adapter reads
      // every key again from the beginning.
      reader.rewind()
      val _userModelFragment = UserModelFragmentImpl_ResponseAdapter.UserModelFragment.fromJson(reader, customScalarAdapters)

      return ChatUserQuery.User(
        __typename = __typename!!,
        userModelFragment = _userModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatUserQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written into the same object after __typename, with no separate
      // nesting.
      UserModelFragmentImpl_ResponseAdapter.UserModelFragment.toJson(writer, customScalarAdapters, value.userModelFragment)
    }
  }

  object Channel : Adapter<ChatUserQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("subscriptionProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatUserQuery.Channel {
      var subscriptionProducts: List<ChatUserQuery.SubscriptionProduct>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each product object is buffered through obj(true) so it can be rewound. The whole list
          // may be null, but no single entry may be null.
          0 -> subscriptionProducts = ChatUserQuery_ResponseAdapter.SubscriptionProduct.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing or null subscriptionProducts key leaves the list null rather than empty.
      return ChatUserQuery.Channel(
        subscriptionProducts = subscriptionProducts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatUserQuery.Channel,
    ) {
      writer.name("subscriptionProducts")
      // Writing uses the same obj(true), list and nullable chain as reading, so the element order
      // is kept.
      ChatUserQuery_ResponseAdapter.SubscriptionProduct.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.subscriptionProducts)
    }
  }

  object SubscriptionProduct : Adapter<ChatUserQuery.SubscriptionProduct> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatUserQuery.SubscriptionProduct {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each product must have __typename, otherwise reading the list fails on that element with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind sends the fragment adapter back to the start of this product object, so it
      // reads every key again, including __typename.
      reader.rewind()
      val _standardGiftSubscriptionProductFragment = StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter.StandardGiftSubscriptionProductFragment.fromJson(reader, customScalarAdapters)

      return ChatUserQuery.SubscriptionProduct(
        __typename = __typename!!,
        standardGiftSubscriptionProductFragment = _standardGiftSubscriptionProductFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatUserQuery.SubscriptionProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // StandardGiftSubscriptionProductFragment adds its fields to the product object that is
      // already open.
      StandardGiftSubscriptionProductFragmentImpl_ResponseAdapter.StandardGiftSubscriptionProductFragment.toJson(writer, customScalarAdapters, value.standardGiftSubscriptionProductFragment)
    }
  }
}
