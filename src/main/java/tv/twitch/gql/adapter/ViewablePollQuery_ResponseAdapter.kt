/*
 * Converts the JSON response of ViewablePollQuery into its nested Kotlin model and back, with one
 * adapter object for each level of the selection. Reading starts at Data, which passes the user
 * object to User, which passes the viewablePoll object to ViewablePoll; that adapter then hands
 * the choices, settings, contributors, self and votes to their own adapters, which read their
 * fields the same way. Each fromJson loops over selectName against its RESPONSE_NAMES, keeps every
 * value in a nullable local, and builds the model only after the loop, so keys may arrive in any
 * order. Nested objects go through obj(), which opens and closes the JSON object around the inner
 * adapter, and through nullable() or list() where a field allows null or holds an array. The
 * adapters keep no mutable state beyond their fixed name lists.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ViewablePollQuery
import tv.twitch.gql.type.PollStatus
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.PollStatus_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantExplicitType", "RedundantVisibilityModifier", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
public object ViewablePollQuery_ResponseAdapter {
  /**
   * @return [ViewablePollQuery.Data]
   */
  public object Data : Adapter<ViewablePollQuery.Data> {
    /**
     * The position of a name in this list is the number selectName returns, so branch 0 below must
     * stay paired with "user"; a new field needs both an appended name and a matching branch.
     */
    private val RESPONSE_NAMES = listOf("user")

    /**
     * Never calls beginObject or endObject itself, so the reader must already be inside the
     * response object; the loop stops at the first selectName result other than 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.Data {
      // Left null when the key is absent, and the model accepts that, so an empty object yields a
      // Data whose user is null.
      var user: ViewablePollQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into Kotlin null without calling User, and obj() brackets
          // the nested object so User sees only that object's fields.
          0 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ViewablePollQuery.Data(
        user = user
      )
    }

    /**
     * Writes the name and then the value but no surrounding braces; opening and closing the object
     * is left to the caller or to an obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.Data
    ) {
      writer.name("user")
      // A null user is written as an explicit JSON null rather than left out, so the output always
      // carries the user key.
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * @return [ViewablePollQuery.User]
   */
  public object User : Adapter<ViewablePollQuery.User> {
    /**
     * With a single name, selectName yields 0 only for viewablePoll, and any other result ends the
     * read.
     */
    private val RESPONSE_NAMES = listOf("viewablePoll")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.User {
      var viewablePoll: ViewablePollQuery.ViewablePoll? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The poll is optional here, so a user with no viewable poll parses with viewablePoll
          // set to null.
          0 -> viewablePoll = ViewablePoll.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ViewablePollQuery.User(
        viewablePoll = viewablePoll
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.User
    ) {
      writer.name("viewablePoll")
      ViewablePoll.obj().nullable().toJson(writer, customScalarAdapters, value.viewablePoll)
    }
  }

  /**
   * @return [ViewablePollQuery.ViewablePoll]
   */
  public object ViewablePoll : Adapter<ViewablePollQuery.ViewablePoll> {
    /**
     * Indices 0 to 10 of this list match the branches below one for one; for example
     * "durationSeconds" sits at index 4 and so is read by branch 4 with IntAdapter. Reordering the
     * list without renumbering the branches would store values in the wrong locals.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "status", "startedAt", "durationSeconds",
        "choices", "settings", "topBitsContributor", "topCommunityPointsContributor", "self",
        "votes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.ViewablePoll {
      // Every local starts null so the loop can fill them in whatever order the JSON supplies
      // keys; which of them may stay null is decided only when the model is built.
      var id: String? = null
      var title: String? = null
      var status: PollStatus? = null
      var startedAt: String? = null
      var durationSeconds: Int? = null
      var choices: List<ViewablePollQuery.Choice>? = null
      var settings: ViewablePollQuery.Settings? = null
      var topBitsContributor: ViewablePollQuery.TopBitsContributor? = null
      var topCommunityPointsContributor: ViewablePollQuery.TopCommunityPointsContributor? = null
      var self: ViewablePollQuery.Self? = null
      var votes: ViewablePollQuery.Votes2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Status goes through the separate PollStatus adapter rather than a string reader, so
          // the value lands as the PollStatus type.
          2 -> status = PollStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Time is a custom scalar, so its adapter is looked up in customScalarAdapters at run
          // time and asked for a String; toJson uses the same lookup, keeping reading and writing
          // symmetric.
          3 -> startedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader,
              customScalarAdapters)
          4 -> durationSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and obj() wraps each element, so every entry must be an
          // object; the list has no nullable() wrapper, which matches the required choices field.
          5 -> choices = Choice.obj().list().fromJson(reader, customScalarAdapters)
          // Settings and votes are required objects: neither gets a nullable() wrapper, and the
          // constructor below asserts both non-null.
          6 -> settings = Settings.obj().fromJson(reader, customScalarAdapters)
          // The two contributor objects and self are wrapped in nullable(), so a JSON null for any
          // of them leaves its local null and is passed on as is.
          7 -> topBitsContributor = TopBitsContributor.obj().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> topCommunityPointsContributor = TopCommunityPointsContributor.obj().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> self = Self.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> votes = Votes2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model is built only after the loop ends; if any required key, meaning everything
      // except the two contributors and self, never appeared, its !! throws NullPointerException
      // and no partial poll is returned. For example, a poll object lacking "votes" reads the
      // other ten fields and then fails here.
      return ViewablePollQuery.ViewablePoll(
        id = id!!,
        title = title!!,
        status = status!!,
        startedAt = startedAt!!,
        durationSeconds = durationSeconds!!,
        choices = choices!!,
        settings = settings!!,
        topBitsContributor = topBitsContributor,
        topCommunityPointsContributor = topCommunityPointsContributor,
        self = self,
        votes = votes!!
      )
    }

    /**
     * Emits all eleven keys in the order of RESPONSE_NAMES and writes null for absent optional
     * fields, so a poll read by fromJson and written back keeps every key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.ViewablePoll
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("status")
      PollStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("startedAt")
      // The Time adapter is fetched again here rather than cached, so whatever adapter
      // customScalarAdapters holds at write time is the one used.
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters,
          value.startedAt)
      writer.name("durationSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.durationSeconds)
      writer.name("choices")
      // Writes choices as an array, with obj() opening and closing each element's object around
      // Choice.toJson.
      Choice.obj().list().toJson(writer, customScalarAdapters, value.choices)
      writer.name("settings")
      Settings.obj().toJson(writer, customScalarAdapters, value.settings)
      writer.name("topBitsContributor")
      TopBitsContributor.obj().nullable().toJson(writer, customScalarAdapters,
          value.topBitsContributor)
      writer.name("topCommunityPointsContributor")
      TopCommunityPointsContributor.obj().nullable().toJson(writer, customScalarAdapters,
          value.topCommunityPointsContributor)
      writer.name("self")
      Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
      writer.name("votes")
      Votes2.obj().toJson(writer, customScalarAdapters, value.votes)
    }
  }

  /**
   * @return [ViewablePollQuery.Choice]
   */
  public object Choice : Adapter<ViewablePollQuery.Choice> {
    /**
     * Names of one choice; its votes and tokens are nested objects, so they are read through obj()
     * by their own adapters.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "votes", "tokens")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.Choice {
      var id: String? = null
      var title: String? = null
      var votes: ViewablePollQuery.Votes? = null
      var tokens: ViewablePollQuery.Tokens? = null

      // Each branch overwrites its local, so if a key appears twice the later value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> votes = Votes.obj().fromJson(reader, customScalarAdapters)
          3 -> tokens = Tokens.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required; a choice missing its tokens object, for example, fails at
      // the tokens assertion after the loop.
      return ViewablePollQuery.Choice(
        id = id!!,
        title = title!!,
        votes = votes!!,
        tokens = tokens!!
      )
    }

    /**
     * Writes id, title, votes and tokens in that order, the two objects through obj() so each gets
     * its own braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.Choice
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("votes")
      Votes.obj().toJson(writer, customScalarAdapters, value.votes)
      writer.name("tokens")
      Tokens.obj().toJson(writer, customScalarAdapters, value.tokens)
    }
  }

  /**
   * @return [ViewablePollQuery.Votes]
   */
  public object Votes : Adapter<ViewablePollQuery.Votes> {
    /**
     * Same single total field as Votes1 and Votes2, but each adapter produces its own model type,
     * so the three are not interchangeable.
     */
    private val RESPONSE_NAMES = listOf("total")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.Votes {
      var total: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> total = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // total is required, so a votes object with no total key throws here rather than defaulting
      // to zero.
      return ViewablePollQuery.Votes(
        total = total!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.Votes
    ) {
      writer.name("total")
      IntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
  }

  /**
   * @return [ViewablePollQuery.Tokens]
   */
  public object Tokens : Adapter<ViewablePollQuery.Tokens> {
    /**
     * Holds only bits, read as an Int; a missing bits key makes the constructor assertion below
     * throw.
     */
    private val RESPONSE_NAMES = listOf("bits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.Tokens {
      var bits: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bits = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ViewablePollQuery.Tokens(
        bits = bits!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.Tokens
    ) {
      writer.name("bits")
      IntAdapter.toJson(writer, customScalarAdapters, value.bits)
    }
  }

  /**
   * @return [ViewablePollQuery.Settings]
   */
  public object Settings : Adapter<ViewablePollQuery.Settings> {
    /**
     * Both entries are required nested objects, each read through obj() by its own adapter.
     */
    private val RESPONSE_NAMES = listOf("bitsVotes", "communityPointsVotes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.Settings {
      var bitsVotes: ViewablePollQuery.BitsVotes? = null
      var communityPointsVotes: ViewablePollQuery.CommunityPointsVotes? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bitsVotes = BitsVotes.obj().fromJson(reader, customScalarAdapters)
          1 -> communityPointsVotes = CommunityPointsVotes.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either vote setting being absent makes the whole Settings, and so the enclosing poll, fail
      // to parse.
      return ViewablePollQuery.Settings(
        bitsVotes = bitsVotes!!,
        communityPointsVotes = communityPointsVotes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.Settings
    ) {
      writer.name("bitsVotes")
      BitsVotes.obj().toJson(writer, customScalarAdapters, value.bitsVotes)
      writer.name("communityPointsVotes")
      CommunityPointsVotes.obj().toJson(writer, customScalarAdapters, value.communityPointsVotes)
    }
  }

  /**
   * @return [ViewablePollQuery.BitsVotes]
   */
  public object BitsVotes : Adapter<ViewablePollQuery.BitsVotes> {
    /**
     * isEnabled is read with BooleanAdapter and cost with IntAdapter; both are required.
     */
    private val RESPONSE_NAMES = listOf("isEnabled", "cost")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.BitsVotes {
      var isEnabled: Boolean? = null
      var cost: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> cost = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ViewablePollQuery.BitsVotes(
        isEnabled = isEnabled!!,
        cost = cost!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.BitsVotes
    ) {
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
      writer.name("cost")
      IntAdapter.toJson(writer, customScalarAdapters, value.cost)
    }
  }

  /**
   * @return [ViewablePollQuery.CommunityPointsVotes]
   */
  public object CommunityPointsVotes : Adapter<ViewablePollQuery.CommunityPointsVotes> {
    /**
     * Order here is cost then isEnabled, the reverse of BitsVotes, so index 0 means cost in this
     * adapter; indices only have meaning within their own list.
     */
    private val RESPONSE_NAMES = listOf("cost", "isEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.CommunityPointsVotes {
      var cost: Int? = null
      var isEnabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cost = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ViewablePollQuery.CommunityPointsVotes(
        cost = cost!!,
        isEnabled = isEnabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.CommunityPointsVotes
    ) {
      // Writes cost before isEnabled, following this adapter's own name order rather than that of
      // BitsVotes.
      writer.name("cost")
      IntAdapter.toJson(writer, customScalarAdapters, value.cost)
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    }
  }

  /**
   * @return [ViewablePollQuery.TopBitsContributor]
   */
  public object TopBitsContributor : Adapter<ViewablePollQuery.TopBitsContributor> {
    /**
     * bitsAmount is required while user may be null, so a contributor whose user is null still
     * parses.
     */
    private val RESPONSE_NAMES = listOf("bitsAmount", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.TopBitsContributor {
      var bitsAmount: Int? = null
      var user: ViewablePollQuery.User1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bitsAmount = IntAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null user yields a null User1 without invoking User1.fromJson.
          1 -> user = User1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only bitsAmount is asserted; user passes through unchecked because the model allows null.
      return ViewablePollQuery.TopBitsContributor(
        bitsAmount = bitsAmount!!,
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.TopBitsContributor
    ) {
      writer.name("bitsAmount")
      IntAdapter.toJson(writer, customScalarAdapters, value.bitsAmount)
      writer.name("user")
      User1.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * @return [ViewablePollQuery.User1]
   */
  public object User1 : Adapter<ViewablePollQuery.User1> {
    /**
     * A single required displayName; a User1 object without that key throws at construction.
     */
    private val RESPONSE_NAMES = listOf("displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.User1 {
      var displayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ViewablePollQuery.User1(
        displayName = displayName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.User1
    ) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  /**
   * @return [ViewablePollQuery.TopCommunityPointsContributor]
   */
  public object TopCommunityPointsContributor : Adapter<ViewablePollQuery.TopCommunityPointsContributor> {
    /**
     * Same shape as TopBitsContributor, but the amount key is communityPointsAmount and the user
     * goes to User2.
     */
    private val RESPONSE_NAMES = listOf("communityPointsAmount", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.TopCommunityPointsContributor {
      var communityPointsAmount: Int? = null
      var user: ViewablePollQuery.User2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> communityPointsAmount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> user = User2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // communityPointsAmount must be present, while a null user is kept as null.
      return ViewablePollQuery.TopCommunityPointsContributor(
        communityPointsAmount = communityPointsAmount!!,
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.TopCommunityPointsContributor
    ) {
      writer.name("communityPointsAmount")
      IntAdapter.toJson(writer, customScalarAdapters, value.communityPointsAmount)
      writer.name("user")
      User2.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * @return [ViewablePollQuery.User2]
   */
  public object User2 : Adapter<ViewablePollQuery.User2> {
    /**
     * Matches User1 field for field but builds the distinct User2 type.
     */
    private val RESPONSE_NAMES = listOf("displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.User2 {
      var displayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ViewablePollQuery.User2(
        displayName = displayName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.User2
    ) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  /**
   * @return [ViewablePollQuery.Self]
   */
  public object Self : Adapter<ViewablePollQuery.Self> {
    /**
     * Wraps only the voter, which may be null, so an object with no voter key still yields a Self.
     */
    private val RESPONSE_NAMES = listOf("voter")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.Self {
      var voter: ViewablePollQuery.Voter? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() handles a JSON null voter before Voter is called, and obj() brackets a
          // present one.
          0 -> voter = Voter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ViewablePollQuery.Self(
        voter = voter
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.Self
    ) {
      writer.name("voter")
      Voter.obj().nullable().toJson(writer, customScalarAdapters, value.voter)
    }
  }

  /**
   * @return [ViewablePollQuery.Voter]
   */
  public object Voter : Adapter<ViewablePollQuery.Voter> {
    /**
     * The voter's only field is its votes object, which is required.
     */
    private val RESPONSE_NAMES = listOf("votes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.Voter {
      var votes: ViewablePollQuery.Votes1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> votes = Votes1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A voter object lacking votes throws here, which in turn fails the enclosing Self and poll.
      return ViewablePollQuery.Voter(
        votes = votes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.Voter
    ) {
      writer.name("votes")
      Votes1.obj().toJson(writer, customScalarAdapters, value.votes)
    }
  }

  /**
   * @return [ViewablePollQuery.Votes1]
   */
  public object Votes1 : Adapter<ViewablePollQuery.Votes1> {
    /**
     * Reads the same total field as Votes and Votes2 but yields Votes1.
     */
    private val RESPONSE_NAMES = listOf("total")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.Votes1 {
      var total: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> total = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ViewablePollQuery.Votes1(
        total = total!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.Votes1
    ) {
      writer.name("total")
      IntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
  }

  /**
   * @return [ViewablePollQuery.Votes2]
   */
  public object Votes2 : Adapter<ViewablePollQuery.Votes2> {
    /**
     * This total is the poll-wide vote count read by branch 10 of ViewablePoll.fromJson, kept in
     * its own Votes2 type.
     */
    private val RESPONSE_NAMES = listOf("total")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ViewablePollQuery.Votes2 {
      var total: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> total = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with the other totals, a missing key throws instead of producing zero.
      return ViewablePollQuery.Votes2(
        total = total!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewablePollQuery.Votes2
    ) {
      // Writes the single total key; the surrounding braces come from the obj() wrapper used in
      // ViewablePoll.toJson.
      writer.name("total")
      IntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
  }
}
