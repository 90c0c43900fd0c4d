/*
 * Describes one GraphQL query that fetches the chatters of a channel chosen by name, for the
 * Apollo Kotlin runtime. It supplies the query text, its name and fixed id, and hands variable
 * writing and response parsing to generated adapter objects. The parsed result follows the query's
 * shape: Data holds an optional Channel, which holds optional Chatters, which holds five lists of
 * login-only entries plus a count. Every result class compares, hashes and prints by its fields,
 * so two parses of the same response are equal.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChattersQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChattersQuery_VariablesAdapter
import tv.twitch.gql.selections.ChattersQuerySelections

/**
 * The only query variable; it is declared non-null to match the `String!` type in the query text.
 */
class ChattersQuery(
  val channelName: String
) : Query<ChattersQuery.Data> {
  /**
   * `${'$'}` writes a literal dollar sign so that Kotlin does not read `$channelName` as a string
   * template. The fields listed here must match the constructor parameters of the nested classes
   * below.
   */
  override fun document(): String =
      "query Chatters(${'$'}channelName: String!) { channel(name: ${'$'}channelName) { chatters { staff { login } moderators { login } viewers { login } broadcasters { login } vips { login } count } } }"

  override fun name(): String = "Chatters"

  /**
   * Fixed operation identifier that Apollo reports with the name; it is a constant and is not
   * computed from the document text.
   */
  override fun id(): String = "89d6d340ca53f87ff54c127d060f19649f9f6c82cc017b1c255b87691753ffed"

  /**
   * Delegates to the variables adapter, which receives this whole query object so that it can read
   * `channelName`.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChattersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * `obj()` wraps the generated Data adapter so that it reads a JSON object into a Data instance.
   */
  override fun adapter(): Adapter<Data> = ChattersQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field named "data" of the schema's Query type, carrying the
   * generated selection set for this query.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
          .selections(ChattersQuerySelections.root).build()

  /**
   * `channel` is nullable because the response may hold null when no channel is returned for the
   * name.
   */
  class Data(
    val channel: Channel?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Data) return false
      if (this.channel != other.channel) return false
      return true
    }

    // Uses the usual 31-multiplier scheme with a start of 0, so a null channel hashes to 0 and
    // otherwise the result equals the channel's own hash.
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (channel?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Data(channel="+channel+")"
  }

  class Channel(
    val chatters: Chatters?
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Channel) return false
      if (this.chatters != other.chatters) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (chatters?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Channel(chatters="+chatters+")"
  }

  /**
   * Each list is non-null but may be empty. `count` is a separate server value and is not computed
   * from the list sizes.
   */
  class Chatters(
    val staff: List<Staff>,
    val moderators: List<Moderator>,
    val viewers: List<Viewer>,
    val broadcasters: List<Broadcaster>,
    val vips: List<Vip>,
    val count: Int
  ) {
    /**
     * The lists are compared element by element, which relies on the nested classes' login-based
     * equals.
     */
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Chatters) return false
      if (this.staff != other.staff) return false
      if (this.moderators != other.moderators) return false
      if (this.viewers != other.viewers) return false
      if (this.broadcasters != other.broadcasters) return false
      if (this.vips != other.vips) return false
      if (this.count != other.count) return false
      return true
    }

    /**
     * Folds each field in order as result = 31 * result + hash. For example, if all five lists
     * hash to 0 and count is 5, the result is 5.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (staff?.hashCode() ?: 0)
      result = 31 * result + (moderators?.hashCode() ?: 0)
      result = 31 * result + (viewers?.hashCode() ?: 0)
      result = 31 * result + (broadcasters?.hashCode() ?: 0)
      result = 31 * result + (vips?.hashCode() ?: 0)
      result = 31 * result + count.hashCode()
      return result
    }

    override fun toString(): String =
        "Chatters(staff="+staff+", moderators="+moderators+", viewers="+viewers+", broadcasters="+broadcasters+", vips="+vips+", count="+count+")"
  }

  /**
   * A single login per entry. Moderator, Viewer, Broadcaster and Vip below repeat the same shape
   * as distinct types, so an instance of one never equals an instance of another.
   */
  class Staff(
    val login: String
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Staff) return false
      if (this.login != other.login) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (login?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Staff(login="+login+")"
  }

  /**
   * Same as Staff, but `equals` accepts only another Moderator.
   */
  class Moderator(
    val login: String
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Moderator) return false
      if (this.login != other.login) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (login?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Moderator(login="+login+")"
  }

  /**
   * Entries for the `viewers` list, with equality limited to the login.
   */
  class Viewer(
    val login: String
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Viewer) return false
      if (this.login != other.login) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (login?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Viewer(login="+login+")"
  }

  /**
   * Entries for the `broadcasters` list, with equality limited to the login.
   */
  class Broadcaster(
    val login: String
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Broadcaster) return false
      if (this.login != other.login) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (login?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Broadcaster(login="+login+")"
  }

  /**
   * Entries for the `vips` list, with equality limited to the login.
   */
  class Vip(
    val login: String
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Vip) return false
      if (this.login != other.login) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (login?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Vip(login="+login+")"
  }

  /**
   * The empty companion gives extension functions a `ChattersQuery.Companion` receiver to attach
   * to.
   */
  companion object
}
