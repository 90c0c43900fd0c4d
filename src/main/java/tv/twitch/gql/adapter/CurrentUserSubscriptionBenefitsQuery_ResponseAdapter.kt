/*
 * Converts the JSON response of CurrentUserSubscriptionBenefitsQuery to its Kotlin model and back,
 * with one Adapter object for each nested selection. The path runs from Data to CurrentUser, which
 * holds hasPrime and subscriptionBenefits, then to SubscriptionBenefits, which holds a list of
 * Edge and a PageInfo, then to Edge and on to Node. Node fans out into Gift with its Gifter, and
 * Product with its Owner. Each fromJson collects fields in any order into local variables, then
 * builds its model, throwing at !! when a required field never appeared. Each toJson writes into
 * an object already opened by its caller or by obj(), naming every field in RESPONSE_NAMES order.
 */
package tv.twitch.gql.adapter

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
import tv.twitch.gql.CurrentUserSubscriptionBenefitsQuery
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.SubscriptionPlatform
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.SubscriptionPlatform_ResponseAdapter

object CurrentUserSubscriptionBenefitsQuery_ResponseAdapter {
  object Data : Adapter<CurrentUserSubscriptionBenefitsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserSubscriptionBenefitsQuery.Data {
      var currentUser: CurrentUserSubscriptionBenefitsQuery.CurrentUser? = null

      // selectName returns the index of the next field found in RESPONSE_NAMES and skips any
      // others. It returns -1 at the end of the object, which reaches else and leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for currentUser yields a null currentUser instead of an error.
          0 -> currentUser = CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserSubscriptionBenefitsQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserSubscriptionBenefitsQuery.Data,
    ) {
      writer.name("currentUser")
      CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<CurrentUserSubscriptionBenefitsQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("hasPrime", "subscriptionBenefits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserSubscriptionBenefitsQuery.CurrentUser {
      var hasPrime: Boolean? = null
      var subscriptionBenefits: CurrentUserSubscriptionBenefitsQuery.SubscriptionBenefits? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasPrime uses the non-null BooleanAdapter and is forced with !! below, so a current
          // user without it fails the parse, while subscriptionBenefits may be null.
          0 -> hasPrime = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> subscriptionBenefits = CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.SubscriptionBenefits.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserSubscriptionBenefitsQuery.CurrentUser(
        hasPrime = hasPrime!!,
        subscriptionBenefits = subscriptionBenefits
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserSubscriptionBenefitsQuery.CurrentUser,
    ) {
      writer.name("hasPrime")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPrime)
      writer.name("subscriptionBenefits")
      CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.SubscriptionBenefits.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionBenefits)
    }
  }

  object SubscriptionBenefits : Adapter<CurrentUserSubscriptionBenefitsQuery.SubscriptionBenefits> {
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserSubscriptionBenefitsQuery.SubscriptionBenefits {
      var edges: List<CurrentUserSubscriptionBenefitsQuery.Edge?>? = null
      var pageInfo: CurrentUserSubscriptionBenefitsQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may be null, and so may each Edge in it. For example, "edges": [] gives an
          // empty list, while "edges": null gives null.
          0 -> edges = CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // pageInfo is read with obj() but without nullable(), so it must be present and non-null
          // whenever subscriptionBenefits is; this contrasts with the nullable edges.
          1 -> pageInfo = CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserSubscriptionBenefitsQuery.SubscriptionBenefits(
        edges = edges,
        pageInfo = pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserSubscriptionBenefitsQuery.SubscriptionBenefits,
    ) {
      writer.name("edges")
      CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      // pageInfo is written without nullable(), matching the non-null pageInfo field of the model.
      CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<CurrentUserSubscriptionBenefitsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserSubscriptionBenefitsQuery.Edge {
      var node: CurrentUserSubscriptionBenefitsQuery.Node? = null
      var cursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.Node.obj().nullable().fromJson(reader, customScalarAdapters)
          // The Cursor custom scalar is looked up in customScalarAdapters. It is required on each
          // edge and checked with cursor!! below.
          1 -> cursor = customScalarAdapters.responseAdapterFor<String>(Cursor.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserSubscriptionBenefitsQuery.Edge(
        node = node,
        cursor = cursor!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserSubscriptionBenefitsQuery.Edge,
    ) {
      writer.name("node")
      CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  object Node : Adapter<CurrentUserSubscriptionBenefitsQuery.Node> {
    /**
     * The order of this list decides the when branches 0 to 6 below, so keep the two in step when
     * adding a field.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "renewsAt", "endsAt", "gift", "platform", "purchasedWithPrime", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserSubscriptionBenefitsQuery.Node {
      var id: String? = null
      var renewsAt: String? = null
      var endsAt: String? = null
      var gift: CurrentUserSubscriptionBenefitsQuery.Gift? = null
      var platform: SubscriptionPlatform? = null
      var purchasedWithPrime: Boolean? = null
      var product: CurrentUserSubscriptionBenefitsQuery.Product? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // renewsAt and endsAt are Time custom scalars held as Strings, and nullable() lets
          // either one be null.
          1 -> renewsAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> endsAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> gift = CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.Gift.obj().nullable().fromJson(reader, customScalarAdapters)
          // platform is read through the SubscriptionPlatform enum adapter and has no nullable(),
          // so it is required and checked with platform!!.
          4 -> platform = SubscriptionPlatform_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> purchasedWithPrime = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> product = CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, platform and purchasedWithPrime are required, while gift, product and the two dates
      // may be null.
      return CurrentUserSubscriptionBenefitsQuery.Node(
        id = id!!,
        renewsAt = renewsAt,
        endsAt = endsAt,
        gift = gift,
        platform = platform!!,
        purchasedWithPrime = purchasedWithPrime!!,
        product = product
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserSubscriptionBenefitsQuery.Node,
    ) {
      // Every field name is written even when its value is null; the nullable() adapters emit an
      // explicit JSON null in that case.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("renewsAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.renewsAt)
      writer.name("endsAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.endsAt)
      writer.name("gift")
      CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.Gift.obj().nullable().toJson(writer, customScalarAdapters, value.gift)
      writer.name("platform")
      // The enum value is written through the same SubscriptionPlatform adapter that is used for
      // reading.
      SubscriptionPlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
      writer.name("purchasedWithPrime")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.purchasedWithPrime)
      writer.name("product")
      CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Gift : Adapter<CurrentUserSubscriptionBenefitsQuery.Gift> {
    val RESPONSE_NAMES: List<String> = listOf("giftDate", "gifter", "isGift")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserSubscriptionBenefitsQuery.Gift {
      var giftDate: String? = null
      var gifter: CurrentUserSubscriptionBenefitsQuery.Gifter? = null
      var isGift: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> giftDate = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> gifter = CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.Gifter.obj().nullable().fromJson(reader, customScalarAdapters)
          // isGift is required whenever a gift object is present, while giftDate and gifter may be
          // null.
          2 -> isGift = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserSubscriptionBenefitsQuery.Gift(
        giftDate = giftDate,
        gifter = gifter,
        isGift = isGift!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserSubscriptionBenefitsQuery.Gift,
    ) {
      writer.name("giftDate")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.giftDate)
      writer.name("gifter")
      CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.Gifter.obj().nullable().toJson(writer, customScalarAdapters, value.gifter)
      writer.name("isGift")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGift)
    }
  }

  object Gifter : Adapter<CurrentUserSubscriptionBenefitsQuery.Gifter> {
    val RESPONSE_NAMES: List<String> = listOf("displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserSubscriptionBenefitsQuery.Gifter {
      var displayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A gifter, when present, must carry a displayName, or the parse fails at displayName!!.
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserSubscriptionBenefitsQuery.Gifter(
        displayName = displayName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserSubscriptionBenefitsQuery.Gifter,
    ) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  object Product : Adapter<CurrentUserSubscriptionBenefitsQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("tier", "hasAdFree", "owner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserSubscriptionBenefitsQuery.Product {
      var tier: String? = null
      var hasAdFree: Boolean? = null
      var owner: CurrentUserSubscriptionBenefitsQuery.Owner? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tier = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasAdFree = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // tier and hasAdFree are required. owner is optional and is read through this file's
          // Owner adapter, not the one in the follows query.
          2 -> owner = CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserSubscriptionBenefitsQuery.Product(
        tier = tier!!,
        hasAdFree = hasAdFree!!,
        owner = owner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserSubscriptionBenefitsQuery.Product,
    ) {
      writer.name("tier")
      StringAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("hasAdFree")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasAdFree)
      writer.name("owner")
      CurrentUserSubscriptionBenefitsQuery_ResponseAdapter.Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
    }
  }

  object Owner : Adapter<CurrentUserSubscriptionBenefitsQuery.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "profileImageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserSubscriptionBenefitsQuery.Owner {
      var id: String? = null
      var displayName: String? = null
      var profileImageURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // profileImageURL is the only optional field of Owner; a missing id or displayName fails
          // the parse at !!.
          2 -> profileImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserSubscriptionBenefitsQuery.Owner(
        id = id!!,
        displayName = displayName!!,
        profileImageURL = profileImageURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserSubscriptionBenefitsQuery.Owner,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("profileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
    }
  }

  object PageInfo : Adapter<CurrentUserSubscriptionBenefitsQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserSubscriptionBenefitsQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both flags are required, and a PageInfo missing either one throws at its !!.
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentUserSubscriptionBenefitsQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserSubscriptionBenefitsQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
  }
}
