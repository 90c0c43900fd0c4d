/*
 * Describes a GraphQL query with no variables that asks for the current user and maps the reply
 * into nested Kotlin value classes. The Apollo runtime reads id(), document() and name() to send
 * the request and calls serializeVariables, which writes nothing here. It then uses adapter() to
 * turn the response JSON into Data, whose currentUser carries two fragment models parsed from the
 * same user object. rootField() gives the same selection tree in compiled form, rooted at the
 * Query type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.LoggedInUserQuery_ResponseAdapter
import tv.twitch.gql.fragment.CurrentUserModelFragment
import tv.twitch.gql.fragment.UserAccountModelFragment
import tv.twitch.gql.selections.LoggedInUserQuerySelections

/**
 * Fetches the current user together with its account details.
 *
 * No arguments required
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "RedundantExplicitType")
class LoggedInUserQuery : Query<LoggedInUserQuery.Data> {

    companion object {
        /**
         * Fixed identifier returned by id(); unlike OPERATION_DOCUMENT it carries no query text.
         */
        const val OPERATION_ID: String =
                "9049035af3c96ab552dcad3158210d091fc0eec48fe66d328f3e8a6f4a6f599c"

        /**
         * Holds the operation followed by every fragment it reaches. UserModelFragment is not
         * spread in the query itself but inside CurrentUserModelFragment, so its definition must
         * be present too or the document would not be valid. accountHealth and roles are selected
         * by both user fragments with different subfields, which GraphQL merges into one object
         * per field.
         */
        const val OPERATION_DOCUMENT: String =
                "query LoggedInUserQuery { currentUser { __typename ...CurrentUserModelFragment ...UserAccountModelFragment } }  fragment UserModelFragment on User { id login displayName chatColor description profileImageURL(width: 300) bannerImageURL roles { isStaff } createdAt hasTurbo }  fragment CurrentUserModelFragment on User { __typename ...UserModelFragment accountHealth { isVerifiedEmail } }  fragment UserAccountModelFragment on User { email phoneNumber hasStreamed accountHealth { isEmailReusable } creatorReferralLinks { edges { node { url } } } roles { isPartner isAffiliate } settings { hasTwoFactorEnabled } chatUISettings { isReadableChatColorsEnabled isEmoteAnimationsEnabled isEmoteAnimationsSettingCalloutDismissed } }"

        const val OPERATION_NAME: String = "LoggedInUserQuery"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The query declares no variables, so nothing is written to the writer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
            Unit {
    }

    override fun adapter(): Adapter<Data> = LoggedInUserQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
            CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
    ).selections(selections = LoggedInUserQuerySelections.root).build()

    /**
     * currentUser is nullable, so the response may carry null for it and callers must check it
     * before reading either fragment.
     */
    data class Data(
        val currentUser: CurrentUser?
    ) : Query.Data {
        override fun toString(): String = "Data(currentUser=$currentUser)"

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (currentUser != other.currentUser) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            // A null currentUser hashes to 0, matching equals, where two nulls compare equal.
            var result = currentUser?.hashCode() ?: 0
            return result
        }
    }

    /**
     * Both fragments are parsed from the same JSON user object; __typename is kept because the
     * fragment spreads on User depend on the concrete type.
     */
    data class CurrentUser(
        val __typename: String,
        val currentUserModelFragment: CurrentUserModelFragment,
        val userAccountModelFragment: UserAccountModelFragment
    ) {
        override fun toString(): String =
                "CurrentUser(__typename=$__typename, currentUserModelFragment=$currentUserModelFragment, userAccountModelFragment=$userAccountModelFragment)"

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is CurrentUser) return false

            if (__typename != other.__typename) return false
            if (currentUserModelFragment != other.currentUserModelFragment) return false
            if (userAccountModelFragment != other.userAccountModelFragment) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            // Combines the three fields with the usual 31 multiplier, so for field hashes a, b and
            // c the result is (31*a + b)*31 + c, with Int overflow wrapping silently.
            var result = __typename.hashCode()
            result = 31 * result + currentUserModelFragment.hashCode()
            result = 31 * result + userAccountModelFragment.hashCode()
            return result
        }
    }
}
