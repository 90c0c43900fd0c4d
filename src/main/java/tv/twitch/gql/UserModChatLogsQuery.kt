/*
 * Describes one GraphQL query that reads a channel's moderator chat log entries under its self
 * field, along with the typed result tree the reply decodes into. The Apollo runtime gets the
 * variables from serializeVariables, the query text from document(), and the parser from
 * adapter(). The parser builds Data, then Channel, Self, ModChatLogs, a list of Edge and finally
 * Node. Each Node keeps its __typename plus two nullable fragment objects, and the concrete server
 * type decides which of them is filled. Every result class is a plain value holder whose equals
 * and hashCode cover all of its constructor fields.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserModChatLogsQuery_ResponseAdapter
import tv.twitch.gql.adapter.UserModChatLogsQuery_VariablesAdapter
import tv.twitch.gql.fragment.AutoModCaughtChatHistoryMessageFragment
import tv.twitch.gql.fragment.ChatHistoryMessageFragment
import tv.twitch.gql.selections.UserModChatLogsQuerySelections

/**
 * channelID is used twice in Document: once as the channel(id:) argument and once as the
 * displayBadges(channelID:) argument inside the message fragment. count becomes the first: page
 * size of modChatLogs.
 */
class UserModChatLogsQuery(
    val channelID: String,
    val count: Int,
) : Query<UserModChatLogsQuery.Data> {
    /**
     * Delegates to the generated variables adapter, which writes this instance's channelID and
     * count as the JSON variables object. Those keys must match the $channelID and $count
     * declarations in Document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UserModChatLogsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data response adapter so that it reads a JSON object, and it returns the
     * parser for the server's data object.
     */
    override fun adapter(): Adapter<Data> = UserModChatLogsQuery_ResponseAdapter.Data.obj()

    /**
     * Gives the root field data of the schema's Query type, using the precomputed selection tree.
     * That tree describes the same fields as Document in structured form, so the two must be
     * changed together.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", type = tv.twitch.gql.type.Query.type)
        .selections(UserModChatLogsQuerySelections.root)
        .build()

    override fun document(): String = Document

    /**
     * Two queries are equal only when both channelID and count match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserModChatLogsQuery) return false
        if (channelID != other.channelID) return false
        return count == other.count
    }

    /**
     * Combines the two values with a multiplier of 31. For example, a channelID hash of 7 and a
     * count of 10 give 31 * 7 + 10 = 227, and large hashes simply wrap on Int overflow.
     */
    override fun hashCode(): Int {
        var result = channelID.hashCode()
        result = 31 * result + count
        return result
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun toString(): String = "UserModChatLogsQuery(" +
        "channelID=$channelID, " +
        "count=$count)"

    /**
     * channel is nullable, so callers must handle a reply without a channel. hashCode maps null to
     * 0, which keeps it consistent with equals.
     */
    class Data(
        val channel: Channel?,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (channel != other.channel) return false
            return true
        }

        override fun hashCode(): Int = channel?.hashCode() ?: 0

        override fun toString(): String = "Data(" +
            "channel=$channel)"
    }

    /**
     * id is always present, while self may be null, and both take part in equality.
     */
    class Channel(
        val id: String,
        val self: Self?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Channel) return false
            if (id != other.id) return false
            if (self != other.self) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (self?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Channel(" +
            "id=$id, " +
            "self=$self)"
    }

    /**
     * modChatLogs is nullable, so a reply can have a self object with no log connection at all.
     */
    class Self(
        val modChatLogs: ModChatLogs?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Self) return false
            if (modChatLogs != other.modChatLogs) return false
            return true
        }

        override fun hashCode(): Int = modChatLogs?.hashCode() ?: 0

        override fun toString(): String = "Self(" +
            "modChatLogs=$modChatLogs)"
    }

    /**
     * edges is non-null but can be empty when the channel has no matching log entries.
     */
    class ModChatLogs(
        val edges: List<Edge>,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ModChatLogs) return false
            if (edges != other.edges) return false
            return true
        }

        override fun hashCode(): Int = edges.hashCode()

        override fun toString(): String = "ModChatLogs(" +
            "edges=$edges)"
    }

    /**
     * A null node still yields an Edge, so callers iterating edges must skip those entries.
     */
    class Edge(
        val node: Node?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Edge) return false
            if (node != other.node) return false
            return true
        }

        override fun hashCode(): Int = node?.hashCode() ?: 0

        override fun toString(): String = "Edge(" +
            "node=$node)"
    }

    /**
     * Document spreads both fragments on node, so autoModCaughtChatHistoryMessageFragment is
     * expected when __typename is AutoModCaughtMessage and chatHistoryMessageFragment when it is
     * ModLogsMessage. The fragment that does not apply stays null.
     */
    class Node(
        val __typename: String,
        val autoModCaughtChatHistoryMessageFragment: AutoModCaughtChatHistoryMessageFragment?,
        val chatHistoryMessageFragment: ChatHistoryMessageFragment?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false
            if (__typename != other.__typename) return false
            if (autoModCaughtChatHistoryMessageFragment != other.autoModCaughtChatHistoryMessageFragment) return false
            if (chatHistoryMessageFragment != other.chatHistoryMessageFragment) return false
            return true
        }

        /**
         * Each field is folded in with 31, and a null fragment counts as 0. This keeps the hash
         * consistent with equals whichever fragment is set.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (autoModCaughtChatHistoryMessageFragment?.hashCode() ?: 0)
            result = 31 * result + (chatHistoryMessageFragment?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Node(" +
            "__typename=$__typename, " +
            "autoModCaughtChatHistoryMessageFragment=$autoModCaughtChatHistoryMessageFragment, " +
            "chatHistoryMessageFragment=$chatHistoryMessageFragment)"
    }

    companion object {
        /**
         * Constant operation identifier returned by id().
         */
        const val OPERATION_ID: String =
            "a02b8b75d4b71f34d71c6e572189737a4738097b3faee1c2c32ec21c71d8cc36"

        val OPERATION_NAME: String =
            "UserModChatLogsQuery"

        /**
         * ${'$'} emits a literal dollar sign, because a bare $ would start Kotlin string
         * interpolation. The query asks for entries newest first (order: DESC), sets
         * includeTargetedActions and includeMessageCount to false, and
         * includeAutoModCaughtMessages to true. Both fragment definitions are appended, and the
         * AutoMod fragment reuses chatHistoryMessageFragment through modLogsMessage, so that
         * definition must stay in the text.
         */
        val Document: String =
            "query UserModChatLogsQuery(${'$'}channelID: ID!, ${'$'}count: Int!) { " +
                "channel(id: ${'$'}channelID) { " +
                "id " +
                "self { " +
                "modChatLogs(first: ${'$'}count, order: DESC, includeTargetedActions: false, includeMessageCount: false, includeAutoModCaughtMessages: true) { " +
                "edges { " +
                "node { " +
                "__typename " +
                "...autoModCaughtChatHistoryMessageFragment " +
                "...chatHistoryMessageFragment } } } } } } " +
                " fragment chatHistoryMessageFragment on ModLogsMessage { " +
                "id " +
                "sentAt " +
                "content { " +
                "text " +
                "fragments { " +
                "text " +
                "content { " +
                "__typename " +
                "... on Emote { " +
                "emoteID: id " +
                "setID " +
                "token } } } } " +
                "sender { " +
                "id " +
                "login " +
                "chatColor " +
                "displayName " +
                "displayBadges(channelID: ${'$'}channelID) { " +
                "id " +
                "setID " +
                "version } } } " +
                " fragment autoModCaughtChatHistoryMessageFragment on AutoModCaughtMessage { " +
                "id " +
                "status " +
                "modLogsMessage { " +
                "__typename " +
                "...chatHistoryMessageFragment } }"
    }
}
