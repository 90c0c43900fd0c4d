/*
 * Lists chat moderation settings as one flat set of Apollo compiled selections with no nested
 * objects. The two Enabled flags are non-null booleans, while followersOnlyDurationMinutes and
 * slowModeDurationSeconds are nullable integers, so a null duration is a valid value for either.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLInt

object ChatModerationSettingsFragmentSelections {
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "followersOnlyDurationMinutes", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "isEmoteOnlyModeEnabled", type = CompiledNotNullType(ofType =
                GraphQLBoolean.type)).build(),
        CompiledField.Builder(name = "slowModeDurationSeconds", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "isSubscribersOnlyModeEnabled", type =
                CompiledNotNullType(ofType = GraphQLBoolean.type)).build()
    )
}
