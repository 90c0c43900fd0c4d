/*
 * Converts the BitsBalanceInChannelQuery response between JSON and its typed model. Data carries
 * two independent branches: currentUser with an optional bitsBalance, and user → self → bitsBadge.
 * Each branch goes to its own adapter through obj().nullable(). BitsBadge is the widest level,
 * mixing optional nested objects (current, next), an optional count (nextBits) and two required
 * numbers (progress, totalBits). Current and Next read identical shapes but build different model
 * types. Writing mirrors reading key for key and emits JSON null for absent optional values.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.BitsBalanceInChannelQuery

object BitsBalanceInChannelQuery_ResponseAdapter {
  object Data : Adapter<BitsBalanceInChannelQuery.Data> {
    /**
     * Position matters: selectName returns 0 for "currentUser" and 1 for "user", matching the when
     * branches below. Reordering one without the other would swap the two fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BitsBalanceInChannelQuery.Data {
      var currentUser: BitsBalanceInChannelQuery.CurrentUser? = null
      var user: BitsBalanceInChannelQuery.User? = null

      // Keys may arrive in either order; each branch fills its own local, and a key that never
      // appears leaves its value null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentUser = BitsBalanceInChannelQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> user = BitsBalanceInChannelQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BitsBalanceInChannelQuery.Data(
        currentUser = currentUser,
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BitsBalanceInChannelQuery.Data,
    ) {
      // currentUser is written before user, and both keys are always written, as null when absent.
      writer.name("currentUser")
      BitsBalanceInChannelQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
      writer.name("user")
      BitsBalanceInChannelQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object CurrentUser : Adapter<BitsBalanceInChannelQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("bitsBalance")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BitsBalanceInChannelQuery.CurrentUser {
      var bitsBalance: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts JSON null, so a currentUser whose bitsBalance is null still
          // reads successfully.
          0 -> bitsBalance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BitsBalanceInChannelQuery.CurrentUser(
        bitsBalance = bitsBalance
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BitsBalanceInChannelQuery.CurrentUser,
    ) {
      writer.name("bitsBalance")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bitsBalance)
    }
  }

  object User : Adapter<BitsBalanceInChannelQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BitsBalanceInChannelQuery.User {
      var self: BitsBalanceInChannelQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null self gives a User whose self is null, so the badge is absent without an error.
          0 -> self = BitsBalanceInChannelQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BitsBalanceInChannelQuery.User(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BitsBalanceInChannelQuery.User,
    ) {
      writer.name("self")
      BitsBalanceInChannelQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<BitsBalanceInChannelQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("bitsBadge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BitsBalanceInChannelQuery.Self {
      var bitsBadge: BitsBalanceInChannelQuery.BitsBadge? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bitsBadge = BitsBalanceInChannelQuery_ResponseAdapter.BitsBadge.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BitsBalanceInChannelQuery.Self(
        bitsBadge = bitsBadge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BitsBalanceInChannelQuery.Self,
    ) {
      writer.name("bitsBadge")
      BitsBalanceInChannelQuery_ResponseAdapter.BitsBadge.obj().nullable().toJson(writer, customScalarAdapters, value.bitsBadge)
    }
  }

  object BitsBadge : Adapter<BitsBalanceInChannelQuery.BitsBadge> {
    /**
     * Indexes 0 to 4 line up with the when branches below; for example, a "nextBits" key returns 2
     * and fills nextBits.
     */
    val RESPONSE_NAMES: List<String> = listOf("current", "next", "nextBits", "progress", "totalBits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BitsBalanceInChannelQuery.BitsBadge {
      var current: BitsBalanceInChannelQuery.Current? = null
      var next: BitsBalanceInChannelQuery.Next? = null
      var nextBits: Int? = null
      var progress: Double? = null
      var totalBits: Int? = null

      // Example: {"progress":0.5,"totalBits":100} reads as current, next and nextBits null, with
      // progress 0.5 and totalBits 100.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> current = BitsBalanceInChannelQuery_ResponseAdapter.Current.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> next = BitsBalanceInChannelQuery_ResponseAdapter.Next.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> nextBits = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // progress and totalBits use the non-null DoubleAdapter and IntAdapter, unlike nextBits,
          // matching the !! checks at construction.
          3 -> progress = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> totalBits = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A badge without progress or totalBits throws NullPointerException at the !! below instead
      // of building a partial object.
      return BitsBalanceInChannelQuery.BitsBadge(
        current = current,
        next = next,
        nextBits = nextBits,
        progress = progress!!,
        totalBits = totalBits!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BitsBalanceInChannelQuery.BitsBadge,
    ) {
      // Fields are written in RESPONSE_NAMES order, and optional ones are written as JSON null
      // when absent, so every key appears in the output.
      writer.name("current")
      BitsBalanceInChannelQuery_ResponseAdapter.Current.obj().nullable().toJson(writer, customScalarAdapters, value.current)
      writer.name("next")
      BitsBalanceInChannelQuery_ResponseAdapter.Next.obj().nullable().toJson(writer, customScalarAdapters, value.next)
      writer.name("nextBits")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.nextBits)
      writer.name("progress")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.progress)
      writer.name("totalBits")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalBits)
    }
  }

  object Current : Adapter<BitsBalanceInChannelQuery.Current> {
    val RESPONSE_NAMES: List<String> = listOf("imageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BitsBalanceInChannelQuery.Current {
      var imageURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> imageURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // current may be null in BitsBadge, but a present current must carry imageURL, otherwise
      // this throws NullPointerException.
      return BitsBalanceInChannelQuery.Current(
        imageURL = imageURL!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BitsBalanceInChannelQuery.Current,
    ) {
      writer.name("imageURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
    }
  }

  /**
   * Same shape as Current, kept as a separate adapter because it builds
   * BitsBalanceInChannelQuery.Next.
   */
  object Next : Adapter<BitsBalanceInChannelQuery.Next> {
    val RESPONSE_NAMES: List<String> = listOf("imageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BitsBalanceInChannelQuery.Next {
      var imageURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> imageURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same rule as Current: a present next without imageURL throws NullPointerException.
      return BitsBalanceInChannelQuery.Next(
        imageURL = imageURL!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BitsBalanceInChannelQuery.Next,
    ) {
      writer.name("imageURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
    }
  }
}
