/*
 * Defines the selection tree for a query that lists the extensions installed on a channel given by
 * the id variable. For each installation it reads the activation state, and for its extension the
 * client ID, version, square icon URL, name and state. Lists nest from activationConfig and
 * iconURLs up through extension, installation and selfInstalledExtensions to channel, and root
 * places that under the top-level channel field. The isMobile argument is a literal true rather
 * than a variable, so callers cannot change it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ActivationState
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.Extension
import tv.twitch.gql.type.ExtensionActivationConfig
import tv.twitch.gql.type.ExtensionIcons
import tv.twitch.gql.type.ExtensionInstallation
import tv.twitch.gql.type.ExtensionInstallationSelfEdge
import tv.twitch.gql.type.ExtensionState
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString

object ChannelExtensionsQuerySelections {
  /**
   * activationConfig is non-null on an installation and carries only its non-null activation
   * state.
   */
  private val activationConfig: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "state",
      type = ActivationState.type.notNull()
    ).build()
  )

  /**
   * Only the square100 icon URL is requested from ExtensionIcons.
   */
  private val iconURLs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "square100",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Every extension field is non-null, including the nested iconURLs object, so a returned
   * extension has all five values.
   */
  private val extension: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clientID",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "version",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "iconURLs",
      type = ExtensionIcons.type.notNull()
    ).selections(iconURLs)
        .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = ExtensionState.type.notNull()
    ).build()
  )

  private val installation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activationConfig",
      type = ExtensionActivationConfig.type.notNull()
    ).selections(activationConfig)
        .build(),
    CompiledField.Builder(
      name = "extension",
      type = Extension.type.notNull()
    ).selections(extension)
        .build()
  )

  /**
   * Each edge holds a nullable installation, so an edge can appear in the list without
   * installation data.
   */
  private val selfInstalledExtensions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "installation",
      type = ExtensionInstallation.type
    ).selections(installation)
        .build()
  )

  /**
   * The edge list may be null, but its elements are non-null. isMobile is fixed to true in the
   * argument itself.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "selfInstalledExtensions",
      type = ExtensionInstallationSelfEdge.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument(
        name = "isMobile",
        value = true
      )
    )).selections(selfInstalledExtensions)
        .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("id")
      )
    )).selections(channel)
        .build()
  )
}
