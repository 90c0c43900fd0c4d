/*
 * Describes a GraphQL query that reads the hasAcceptedTOS flag from a given user's
 * predictionsSettings, along with the result tree it decodes into. serializeVariables writes
 * userId, and adapter() parses the reply into Data, then User, then PredictionsSettings. Both user
 * and predictionsSettings are nullable, so a caller reaches the flag only after two null checks.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserPredictionSettingsQuery_ResponseAdapter
import tv.twitch.gql.adapter.UserPredictionSettingsQuery_VariablesAdapter
import tv.twitch.gql.selections.UserPredictionSettingsQuerySelections

/**
 * userId is required, matching the non-null ID! declaration in Document.
 */
class UserPredictionSettingsQuery(
    val userId: String,
) : Query<UserPredictionSettingsQuery.Data> {
    /**
     * Writes userId through the generated variables adapter under the key that Document's $userId
     * expects.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UserPredictionSettingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UserPredictionSettingsQuery_ResponseAdapter.Data.obj()

    /**
     * The precomputed selection tree must describe the same fields as Document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", type = tv.twitch.gql.type.Query.type)
        .selections(UserPredictionSettingsQuerySelections.root)
        .build()

    override fun document(): String = Document

    /**
     * Two queries are equal exactly when their userId strings are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPredictionSettingsQuery) return false
        return userId == other.userId
    }

    override fun hashCode(): Int = userId.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun toString(): String = "UserPredictionSettingsQuery(" +
        "userId=$userId)"

    /**
     * user is nullable, so a missing user gives Data with user = null rather than failing.
     */
    class Data(
        val user: User?,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (user != other.user) return false
            return true
        }

        override fun hashCode(): Int = user?.hashCode() ?: 0

        override fun toString(): String = "Data(" +
            "user=$user)"
    }

    /**
     * predictionsSettings may be null even when the user exists.
     */
    class User(
        val predictionsSettings: PredictionsSettings?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false
            if (predictionsSettings != other.predictionsSettings) return false
            return true
        }

        override fun hashCode(): Int = predictionsSettings?.hashCode() ?: 0

        override fun toString(): String = "User(" +
            "predictionsSettings=$predictionsSettings)"
    }

    /**
     * hasAcceptedTOS is a non-null Boolean, so once this object exists the flag is always defined.
     */
    class PredictionsSettings(
        val hasAcceptedTOS: Boolean,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PredictionsSettings) return false
            if (hasAcceptedTOS != other.hasAcceptedTOS) return false
            return true
        }

        /**
         * Maps true to 1 and false to 0, so equal flags give equal hashes as equals requires.
         */
        override fun hashCode(): Int = if (hasAcceptedTOS) 1 else 0

        override fun toString(): String = "PredictionsSettings(" +
            "hasAcceptedTOS=$hasAcceptedTOS)"
    }

    companion object {
        /**
         * Constant operation identifier returned by id().
         */
        const val OPERATION_ID: String =
            "2e2f4066d86d105f0203a58dc3162d2f97055456a5e35df804bc907700ddae27"

        val OPERATION_NAME: String =
            "UserPredictionSettingsQuery"

        /**
         * Selects only user, predictionsSettings and hasAcceptedTOS, which is exactly the shape
         * the nested result classes mirror.
         */
        val Document: String =
            "query UserPredictionSettingsQuery(${'$'}userId: ID!) { " +
                "user(id: ${'$'}userId) { " +
                "predictionsSettings { " +
                "hasAcceptedTOS } } }"
    }
}
