/*
 * Describes a channel's profile metadata as Apollo compiled selections: a non-null __typename, the
 * fields of SocialMediasFragmentSelections applied when the type is Channel, and the home
 * preferences. The home, preferences and heroPreset chain is built from the inner private list
 * outward, which is why preferences is declared before home and both before root.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import tv.twitch.gql.type.ChannelHome
import tv.twitch.gql.type.ChannelHomePreferences
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.HeroPreset

object ChannelProfileMetadataFragmentSelections {
    private val preferences: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "heroPreset", type = CompiledNotNullType(ofType =
                HeroPreset.type)).build()
    )

    /**
     * home and its preferences are nullable objects, but once preferences is present its
     * heroPreset must be non-null.
     */
    private val home: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "preferences", type = ChannelHomePreferences.type)
                .selections(preferences)
                .build()
    )

    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build(),
        CompiledFragment.Builder(
            typeCondition = "Channel",
            possibleTypes = listOf("Channel")
        ).selections(SocialMediasFragmentSelections.root).build(),
        CompiledField.Builder(name = "home", type = ChannelHome.type)
                .selections(home)
                .build()
    )
}
