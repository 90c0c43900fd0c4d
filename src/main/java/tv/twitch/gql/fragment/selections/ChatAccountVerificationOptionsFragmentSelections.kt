/*
 * Describes chat account verification options as Apollo compiled selections: separate email and
 * phone verification modes, a partial verification config for each, and three exemption flags.
 * Both config fields spread PartialVerificationConfigFragmentSelections.root through a
 * ChatPartialVerificationConfig type condition, so reading them initializes that object before
 * this one finishes building. Every field in root is non-null.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import tv.twitch.gql.type.ChatPartialVerificationConfig
import tv.twitch.gql.type.ChatVerificationMode
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString

object ChatAccountVerificationOptionsFragmentSelections {
    /**
     * Each config list pairs __typename with the fragment so the type condition can be checked
     * against the concrete type; partialPhoneVerificationConfig below repeats this list entry for
     * entry.
     */
    private val partialEmailVerificationConfig: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatPartialVerificationConfig",
            possibleTypes = listOf("ChatPartialVerificationConfig")
        ).selections(PartialVerificationConfigFragmentSelections.root).build(),
    )

    private val partialPhoneVerificationConfig: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatPartialVerificationConfig",
            possibleTypes = listOf("ChatPartialVerificationConfig")
        ).selections(PartialVerificationConfigFragmentSelections.root).build(),
    )

    /**
     * The two config fields are wrapped in CompiledNotNullType, so each must come back as an
     * object, and each nests its own private list from above; changing the config shape means
     * editing both lists to keep email and phone in step.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "emailVerificationMode", type = CompiledNotNullType(ofType =
                ChatVerificationMode.type)).build(),
        CompiledField.Builder(name = "phoneVerificationMode", type = CompiledNotNullType(ofType =
                ChatVerificationMode.type)).build(),
        CompiledField.Builder(name = "partialEmailVerificationConfig", type =
                CompiledNotNullType(ofType = ChatPartialVerificationConfig.type))
                .selections(partialEmailVerificationConfig)
                .build(),
        CompiledField.Builder(name = "partialPhoneVerificationConfig", type =
                CompiledNotNullType(ofType = ChatPartialVerificationConfig.type))
                .selections(partialPhoneVerificationConfig)
                .build(),
        CompiledField.Builder(name = "isModeratorExempt", type = CompiledNotNullType(ofType =
                GraphQLBoolean.type)).build(),
        CompiledField.Builder(name = "isSubscriberExempt", type = CompiledNotNullType(ofType =
                GraphQLBoolean.type)).build(),
        CompiledField.Builder(name = "isVIPExempt", type = CompiledNotNullType(ofType =
                GraphQLBoolean.type)).build()
    )
}
