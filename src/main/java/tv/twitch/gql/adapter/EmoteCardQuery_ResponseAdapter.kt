/*
 * Decodes and encodes the EmoteCardQuery response, a tree rooted at Data with two optional
 * branches: emote, which describes one emote with its owner, a bits badge summary and subscription
 * summaries, and user, which carries a single required flag. Each adapter reads its JSON object
 * with a selectName loop that ends when no further listed field is found, then builds its model
 * from the collected values. Nested objects go through obj(), lists through list() and optional
 * values through nullable(). Owner is the one adapter that also decodes a fragment, by rewinding
 * to the start of the owner object, which is why Emote reads it with obj(true). Among the fields
 * read directly, only __typename in Owner and hasPrime in User are required.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.EmoteCardQuery
import tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.EmoteAssetType
import tv.twitch.gql.type.EmoteType
import tv.twitch.gql.type.SubscriptionSummaryTier
import tv.twitch.gql.type.adapter.EmoteAssetType_ResponseAdapter
import tv.twitch.gql.type.adapter.EmoteType_ResponseAdapter
import tv.twitch.gql.type.adapter.SubscriptionSummaryTier_ResponseAdapter

object EmoteCardQuery_ResponseAdapter {
  object Data : Adapter<EmoteCardQuery.Data> {
    /**
     * emote and user are independent: either can be null in the response without affecting the
     * other.
     */
    val RESPONSE_NAMES: List<String> = listOf("emote", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmoteCardQuery.Data {
      var emote: EmoteCardQuery.Emote? = null
      var user: EmoteCardQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> emote = EmoteCardQuery_ResponseAdapter.Emote.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> user = EmoteCardQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EmoteCardQuery.Data(
        emote = emote,
        user = user
      )
    }

    /**
     * toJson writes emote and then user, each as null when absent, so the output always has both
     * keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmoteCardQuery.Data,
    ) {
      writer.name("emote")
      EmoteCardQuery_ResponseAdapter.Emote.obj().nullable().toJson(writer, customScalarAdapters, value.emote)
      writer.name("user")
      EmoteCardQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object Emote : Adapter<EmoteCardQuery.Emote> {
    /**
     * Eight fields, indexed 0 to 7 in the branches of fromJson; adding a field means adding a name
     * here and a branch there at the same index.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "token", "type", "assetType", "setID", "owner", "bitsBadgeTierSummary", "subscriptionSummaries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmoteCardQuery.Emote {
      var id: String? = null
      var token: String? = null
      var type: EmoteType? = null
      var assetType: EmoteAssetType? = null
      var setID: String? = null
      var owner: EmoteCardQuery.Owner? = null
      var bitsBadgeTierSummary: EmoteCardQuery.BitsBadgeTierSummary? = null
      var subscriptionSummaries: List<EmoteCardQuery.SubscriptionSummary>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Every Emote field is nullable, so an emote object that lacks some of these keys still
          // decodes, with those properties left null.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Enum fields go through their own response adapters wrapped in nullable(), so a JSON
          // null type or assetType becomes null rather than reaching the enum adapter.
          2 -> type = EmoteType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> assetType = EmoteAssetType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> setID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the owner object, which Owner.fromJson needs because it rewinds the
          // reader to decode ChannelModelWithoutStreamModelFragment from the same object.
          5 -> owner = EmoteCardQuery_ResponseAdapter.Owner.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> bitsBadgeTierSummary = EmoteCardQuery_ResponseAdapter.BitsBadgeTierSummary.obj().nullable().fromJson(reader, customScalarAdapters)
          // list().nullable() allows the whole array to be null, but each element is read with a
          // plain obj(). This differs from the emotes list inside SubscriptionSummary, whose
          // elements may also be null.
          7 -> subscriptionSummaries = EmoteCardQuery_ResponseAdapter.SubscriptionSummary.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EmoteCardQuery.Emote(
        id = id,
        token = token,
        type = type,
        assetType = assetType,
        setID = setID,
        owner = owner,
        bitsBadgeTierSummary = bitsBadgeTierSummary,
        subscriptionSummaries = subscriptionSummaries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmoteCardQuery.Emote,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, with null written for any that are
      // null.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("type")
      EmoteType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("assetType")
      EmoteAssetType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.assetType)
      writer.name("setID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setID)
      writer.name("owner")
      EmoteCardQuery_ResponseAdapter.Owner.obj(true).nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("bitsBadgeTierSummary")
      EmoteCardQuery_ResponseAdapter.BitsBadgeTierSummary.obj().nullable().toJson(writer, customScalarAdapters, value.bitsBadgeTierSummary)
      writer.name("subscriptionSummaries")
      EmoteCardQuery_ResponseAdapter.SubscriptionSummary.obj().list().nullable().toJson(writer, customScalarAdapters, value.subscriptionSummaries)
    }
  }

  object Owner : Adapter<EmoteCardQuery.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "stream")

    /**
     * Owner decodes in two passes: the loop takes __typename and stream, then the reader is
     * rewound so the fragment adapter can read the same object from its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmoteCardQuery.Owner {
      var __typename: String? = null
      var stream: EmoteCardQuery.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> stream = EmoteCardQuery_ResponseAdapter.Stream.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename stops decoding here with IllegalStateException, before the rewind.
      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      // The fragment value is stored beside __typename and stream rather than under a field of its
      // own, matching how toJson writes it.
      val _channelModelWithoutStreamModelFragment = ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.ChannelModelWithoutStreamModelFragment.fromJson(reader, customScalarAdapters)

      return EmoteCardQuery.Owner(
        __typename = __typename!!,
        stream = stream,
        channelModelWithoutStreamModelFragment = _channelModelWithoutStreamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmoteCardQuery.Owner,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stream")
      EmoteCardQuery_ResponseAdapter.Stream.obj().nullable().toJson(writer, customScalarAdapters, value.stream)

      // The fragment adapter writes its fields into the owner object after stream, with no name of
      // its own.
      ChannelModelWithoutStreamModelFragmentImpl_ResponseAdapter.ChannelModelWithoutStreamModelFragment.toJson(writer, customScalarAdapters, value.channelModelWithoutStreamModelFragment)
    }
  }

  object Stream : Adapter<EmoteCardQuery.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("type")

    /**
     * Stream carries only an optional type string; a JSON null and an absent type key both yield a
     * Stream whose type is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmoteCardQuery.Stream {
      var type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EmoteCardQuery.Stream(
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmoteCardQuery.Stream,
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object BitsBadgeTierSummary : Adapter<EmoteCardQuery.BitsBadgeTierSummary> {
    val RESPONSE_NAMES: List<String> = listOf("threshold", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmoteCardQuery.BitsBadgeTierSummary {
      var threshold: Int? = null
      var self: EmoteCardQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // threshold and self are both optional: an object holding threshold 1000 and no self
          // decodes to threshold = 1000 and self = null.
          0 -> threshold = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> self = EmoteCardQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EmoteCardQuery.BitsBadgeTierSummary(
        threshold = threshold,
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmoteCardQuery.BitsBadgeTierSummary,
    ) {
      writer.name("threshold")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.threshold)
      writer.name("self")
      EmoteCardQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<EmoteCardQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("isUnlocked", "numberOfBitsUntilUnlock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmoteCardQuery.Self {
      var isUnlocked: Boolean? = null
      var numberOfBitsUntilUnlock: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isUnlocked and numberOfBitsUntilUnlock are read independently, and the adapter does
          // not relate one to the other, so isUnlocked true with numberOfBitsUntilUnlock 500 is
          // kept as given.
          0 -> isUnlocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> numberOfBitsUntilUnlock = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EmoteCardQuery.Self(
        isUnlocked = isUnlocked,
        numberOfBitsUntilUnlock = numberOfBitsUntilUnlock
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmoteCardQuery.Self,
    ) {
      writer.name("isUnlocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUnlocked)
      writer.name("numberOfBitsUntilUnlock")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfBitsUntilUnlock)
    }
  }

  object SubscriptionSummary : Adapter<EmoteCardQuery.SubscriptionSummary> {
    val RESPONSE_NAMES: List<String> = listOf("tier", "emotes")

    /**
     * A subscription summary pairs an optional tier with an optional list of reduced emotes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmoteCardQuery.SubscriptionSummary {
      var tier: SubscriptionSummaryTier? = null
      var emotes: List<EmoteCardQuery.Emote1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tier = SubscriptionSummaryTier_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Adapters wrap from the inside out: obj() reads one emote object, nullable() lets that
          // element be null, list() reads the array, and the outer nullable() lets the array
          // itself be null. So an array holding null followed by one object decodes to a
          // two-element list whose first entry is null.
          1 -> emotes = EmoteCardQuery_ResponseAdapter.Emote1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EmoteCardQuery.SubscriptionSummary(
        tier = tier,
        emotes = emotes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmoteCardQuery.SubscriptionSummary,
    ) {
      // tier is written as null when absent; otherwise SubscriptionSummaryTier_ResponseAdapter
      // encodes the enum.
      writer.name("tier")
      SubscriptionSummaryTier_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.tier)
      writer.name("emotes")
      EmoteCardQuery_ResponseAdapter.Emote1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.emotes)
    }
  }

  /**
   * Emote1 is the reduced emote shape used inside subscription summaries; it holds only an
   * optional id and is separate from the full Emote adapter above.
   */
  object Emote1 : Adapter<EmoteCardQuery.Emote1> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmoteCardQuery.Emote1 {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EmoteCardQuery.Emote1(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmoteCardQuery.Emote1,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object User : Adapter<EmoteCardQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("hasPrime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmoteCardQuery.User {
      var hasPrime: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasPrime is read with BooleanAdapter and must be present; the !! below turns a missing
          // key into NullPointerException.
          0 -> hasPrime = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EmoteCardQuery.User(
        hasPrime = hasPrime!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EmoteCardQuery.User,
    ) {
      writer.name("hasPrime")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPrime)
    }
  }
}
