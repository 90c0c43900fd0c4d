/*
 * Describes the response shape of an updateChannelHomePreferences mutation, walking payload,
 * channel, home and preferences down to the heroPreset value. Each private list is the
 * sub-selection of the field one level up, so the chain reads from root inward. Every property is
 * defined before the property that nests it, and only root is public.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.ChannelHome
import tv.twitch.gql.type.ChannelHomePreferences
import tv.twitch.gql.type.HeroPreset
import tv.twitch.gql.type.UpdateChannelHomePreferencesPayload

public object UpdateHeroPresetMutationSelections {
  /**
   * heroPreset is the only non-null field, while each wrapper above it (channel, home,
   * preferences) is nullable, so any of them may be missing from a response.
   */
  private val preferences: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "heroPreset",
      type = HeroPreset.type.notNull()
    ).build()
  )

  private val home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "preferences",
      type = ChannelHomePreferences.type
    )
    .selections(preferences)
    .build()
  )

  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = ChannelHome.type
    )
    .selections(home)
    .build()
  )

  private val updateChannelHomePreferences: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    )
    .selections(channel)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateChannelHomePreferences",
      type = UpdateChannelHomePreferencesPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(updateChannelHomePreferences)
    .build()
  )
}
