/*
 * Describes the query that reads the current user's id and, under chatUISettings, the same
 * isEmoteAnimationsSettingCalloutDismissed flag that the matching mutation sets. root opens the
 * tree and each private list supplies the child selections of one field.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ChatUISettings
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.User

public object AnimatedEmotesSettingCalloutQuerySelections {
    private val chatUISettings: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isEmoteAnimationsSettingCalloutDismissed",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * id is non-null and is selected next to chatUISettings; chatUISettings and its flag may both
     * be null.
     */
    private val currentUser: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "chatUISettings",
            type = ChatUISettings.type
        )
            .selections(chatUISettings)
            .build()
    )

    public val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "currentUser",
            type = User.type
        )
            .selections(currentUser)
            .build()
    )
}
