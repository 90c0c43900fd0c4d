/*
 * Describes a GraphQL query for a user's notification settings and the typed result it decodes
 * into. Its only variable, user, is an Apollo Optional of a nullable ID. It defaults to
 * Optional.Absent, which leaves the variable out, while Present carries an explicit value that may
 * be null. The parser builds Data, then User, then a nullable list of NotificationSetting. Each
 * setting holds a category and a list of Platform entries with a name, a state string and an
 * enabled flag.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserNotificationSettingsQuery_ResponseAdapter
import tv.twitch.gql.adapter.UserNotificationSettingsQuery_VariablesAdapter
import tv.twitch.gql.selections.UserNotificationSettingsQuerySelections

/**
 * Because user defaults to Absent, the query can be built with no argument. Document declares
 * $user as a nullable ID (no !), which allows that.
 */
class UserNotificationSettingsQuery(
    val user: Optional<String?> = Optional.Absent,
) : Query<UserNotificationSettingsQuery.Data> {
    /**
     * The variables adapter reads this instance's user Optional and writes it under the user key
     * matching $user in Document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UserNotificationSettingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UserNotificationSettingsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", type = tv.twitch.gql.type.Query.type)
        .selections(UserNotificationSettingsQuerySelections.root)
        .build()

    override fun document(): String = Document

    /**
     * Compares the Optional wrappers themselves, so a query holding Absent and one holding
     * Present(null) are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserNotificationSettingsQuery) return false
        return user == other.user
    }

    override fun hashCode(): Int = user.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun toString(): String = "UserNotificationSettingsQuery(" +
        "user=$user)"

    /**
     * user is nullable; hashCode gives 0 for null to stay in line with equals.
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
     * notificationSettings is nullable, which is a separate case from an empty list; callers must
     * handle both.
     */
    class User(
        val notificationSettings: List<NotificationSetting>?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false
            if (notificationSettings != other.notificationSettings) return false
            return true
        }

        override fun hashCode(): Int = notificationSettings?.hashCode() ?: 0

        override fun toString(): String = "User(" +
            "notificationSettings=$notificationSettings)"
    }

    /**
     * Equality needs the same category and an element-by-element equal platforms list, so order
     * within the list matters.
     */
    class NotificationSetting(
        val category: String,
        val platforms: List<Platform>,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotificationSetting) return false
            if (category != other.category) return false
            if (platforms != other.platforms) return false
            return true
        }

        /**
         * For example, a category hash of 2 and a platforms hash of 5 give 31 * 2 + 5 = 67.
         */
        override fun hashCode(): Int {
            var result = category.hashCode()
            result = 31 * result + platforms.hashCode()
            return result
        }

        override fun toString(): String = "NotificationSetting(" +
            "category=$category, " +
            "platforms=$platforms)"
    }

    /**
     * settingState is kept as a raw String rather than an enum, so callers compare it as text.
     */
    class Platform(
        val platformName: String,
        val settingState: String,
        val isEnabled: Boolean,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Platform) return false
            if (platformName != other.platformName) return false
            if (settingState != other.settingState) return false
            if (isEnabled != other.isEnabled) return false
            return true
        }

        /**
         * The Boolean counts as 1 or 0. With platformName hash 1, settingState hash 2 and
         * isEnabled true, the result is 31 * (31 * 1 + 2) + 1 = 1024.
         */
        override fun hashCode(): Int {
            var result = platformName.hashCode()
            result = 31 * result + settingState.hashCode()
            result = 31 * result + (if (isEnabled) 1 else 0)
            return result
        }

        override fun toString(): String = "Platform(" +
            "platformName=$platformName, " +
            "settingState=$settingState, " +
            "isEnabled=$isEnabled)"
    }

    companion object {
        /**
         * Constant operation identifier returned by id().
         */
        const val OPERATION_ID: String =
            "919b2839f8123169ee4865b8ebdfe7cdce5bd29684910e68351a98604c7c5812"

        val OPERATION_NAME: String =
            "UserNotificationSettingsQuery"

        /**
         * ${'$'} yields a literal dollar sign in the query text. The selection must stay in step
         * with UserNotificationSettingsQuerySelections.root and the response adapter that reads
         * these fields.
         */
        val Document: String =
            "query UserNotificationSettingsQuery(${'$'}user: ID) { " +
                "user(id: ${'$'}user) { " +
                "notificationSettings { " +
                "category " +
                "platforms { " +
                "platformName " +
                "settingState " +
                "isEnabled } } } }"
    }
}
