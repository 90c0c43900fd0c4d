/*
 * Builds the compiled selection tree for a query on what a channel's radio is currently playing.
 * It starts from a channel looked up by id, then reads the current radio track and its content
 * promotions. Under the track it goes to the album and to the artists, and from each artist to its
 * channel, owner and the owner's stream. Two shared fragments are pulled in through
 * type-conditioned selections, and the lists are declared deepest first so each parent sees its
 * children already initialized.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ChannelModelFragmentSelections
import tv.twitch.gql.fragment.selections.ContentPromotionFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.RadioAlbum
import tv.twitch.gql.type.RadioArtist
import tv.twitch.gql.type.RadioContentPromotion
import tv.twitch.gql.type.RadioCurrentlyPlaying
import tv.twitch.gql.type.RadioTrack
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.User

public object CurrentSongInfoQuerySelections {
  /**
   * Album name and imageURL are both declared non-null, and the album field is too, so every track
   * that is returned carries them.
   */
  private val album: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageURL",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The stream id is non-null but type is nullable. The whole stream field is nullable as well, so
   * an owner that is not live gives no stream.
   */
  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The User fragment adds the fields of ChannelModelFragmentSelections.root, and stream is
   * selected alongside it. __typename is needed to check the owner against the User type condition
   * before the fragment's fields apply.
   */
  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(ChannelModelFragmentSelections.root).build(),
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    ).selections(stream).build()
  )

  /**
   * This is the artist's channel, distinct from the top-level channel in root, which uses
   * channel1. Its owner is nullable.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = User.type
    ).selections(owner).build()
  )

  /**
   * creatorChannelID is nullable and stored apart from the nested channel object, so either can be
   * present without the other.
   */
  private val artists: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "creatorChannelID",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).selections(channel).build()
  )

  /**
   * artists is a non-null list of non-null artists, so a track has a list, possibly empty, and no
   * null entries.
   */
  private val track: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "album",
      type = RadioAlbum.type.notNull()
    ).selections(album).build(),
    CompiledField.Builder(
      name = "artists",
      type = RadioArtist.type.notNull().list().notNull()
    ).selections(artists).build()
  )

  /**
   * Each promotion is matched against the RadioContentPromotion type condition through __typename,
   * and its fields come from ContentPromotionFragmentSelections.root.
   */
  private val contentPromotions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RadioContentPromotion",
      possibleTypes = listOf("RadioContentPromotion")
    ).selections(ContentPromotionFragmentSelections.root).build()
  )

  /**
   * track is nullable, and contentPromotions is a nullable list of non-null items, so null and an
   * empty list are separate cases for readers.
   */
  private val currentRadioTrack: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "track",
      type = RadioTrack.type
    ).selections(track).build(),
    CompiledField.Builder(
      name = "contentPromotions",
      type = RadioContentPromotion.type.notNull().list()
    ).selections(contentPromotions).build()
  )

  /**
   * channel1 holds the selections under the top-level channel field. Both track and promotions sit
   * under currentRadioTrack, which is nullable.
   */
  private val channel1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentRadioTrack",
      type = RadioCurrentlyPlaying.type
    ).selections(currentRadioTrack).build()
  )

  /**
   * The argument id is filled from the operation variable named user, not one named id.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("user")
      )
    )).selections(channel1).build()
  )
}
