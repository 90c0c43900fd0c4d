/*
 * Describes a GraphQL query that reads a user's chat settings, their account verification options,
 * and the current viewer's own restriction state in that chat, for an optional user ID. The Apollo
 * runtime writes the id variable through serializeVariables, sends the query text or its fixed
 * id(), and turns the JSON reply into Data through adapter(). rootField() carries the compiled
 * selections for the same shape. The fragments named in the query text are appended after the
 * operation, so the request carries every fragment definition that the operation references.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChatRestrictionsFromIdQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChatRestrictionsFromIdQuery_VariablesAdapter
import tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment
import tv.twitch.gql.selections.ChatRestrictionsFromIdQuerySelections
import tv.twitch.gql.type.ChatRestrictedReason
import tv.twitch.gql.type.ChatVerificationMode

/**
 * Optional separates an unset variable (Optional.Absent, the default) from one explicitly set to
 * null with Optional.Present(null). The query text declares $id as a nullable ID, so both forms
 * are accepted.
 */
data class ChatRestrictionsFromIdQuery(
    val id: Optional<String?> = Optional.Absent,
) : Query<ChatRestrictionsFromIdQuery.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = ChatRestrictionsFromIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = ChatRestrictionsFromIdQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", tv.twitch.gql.type.Query.type).selections(ChatRestrictionsFromIdQuerySelections.root).build()

    override fun document(): String =
        "query ChatRestrictionsFromId(\$id: ID) { user(id: \$id) { chatSettings { accountVerificationOptions { emailVerificationMode } followersOnlyDurationMinutes isSubscribersOnlyModeEnabled isEmoteOnlyModeEnabled slowModeDurationSeconds accountVerificationOptions { __typename ...ChatAccountVerificationOptionsFragment } } self { chatRestrictedReasons isFirstTimeChatter } } }  fragment PartialVerificationConfigFragment on ChatPartialVerificationConfig { minimumAccountAgeInMinutes minimumFollowerAgeInMinutes shouldRestrictBasedOnAccountAge shouldRestrictBasedOnFollowerAge shouldRestrictFirstTimeChatters }  fragment ChatAccountVerificationOptionsFragment on ChatAccountVerificationOptions { emailVerificationMode phoneVerificationMode partialEmailVerificationConfig { __typename ...PartialVerificationConfigFragment } partialPhoneVerificationConfig { __typename ...PartialVerificationConfigFragment } isModeratorExempt isSubscriberExempt isVIPExempt }"

    override fun id(): String = "393b6ccbb021b946112142a39f0649fccdec22eb62f58f1fcb40aa44711fd9e9"

    override fun name(): String = "ChatRestrictionsFromId"

    data class Data(
        val user: User?,
    ) : Query.Data

    data class User(
        val chatSettings: ChatSettings?,
        val self: Self?,
    )

    data class ChatSettings(
        val accountVerificationOptions: AccountVerificationOptions,
        val followersOnlyDurationMinutes: Int?,
        val isSubscribersOnlyModeEnabled: Boolean,
        val isEmoteOnlyModeEnabled: Boolean,
        val slowModeDurationSeconds: Int?,
    )

    /**
     * The query selects accountVerificationOptions twice: once for emailVerificationMode alone and
     * once through the fragment. Both selections land on the same response object, so this class
     * holds that single field next to the fragment's full set of fields.
     */
    data class AccountVerificationOptions(
        val emailVerificationMode: ChatVerificationMode,
        val __typename: String,
        val chatAccountVerificationOptionsFragment: ChatAccountVerificationOptionsFragment,
    )

    data class Self(
        val chatRestrictedReasons: List<ChatRestrictedReason>?,
        val isFirstTimeChatter: Boolean?,
    )

    companion object
}
