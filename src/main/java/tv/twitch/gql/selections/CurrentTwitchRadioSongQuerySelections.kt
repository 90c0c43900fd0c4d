/*
 * Describes, as a tree of Apollo compiled selections, the fields one query asks for: a user picked
 * by the `user` variable, then its radio, then what is currently playing, then that track's title
 * and id. The lists are declared leaf first because object properties initialize top to bottom, so
 * each parent passes an already built child list to `selections`. Only `root` is public.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Radio
import tv.twitch.gql.type.RadioCurrentlyPlaying
import tv.twitch.gql.type.RadioTrack
import tv.twitch.gql.type.User

public object CurrentTwitchRadioSongQuerySelections {
  /**
   * Both track fields are marked non-null, so a track object in a response carries a title and an
   * id, while the track itself is nullable.
   */
  private val track: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    )
    .build(),
  )

  private val currentlyPlaying: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "track", 
      type = RadioTrack.type
    )
    .selections(track)
    .build(),
  )

  private val radio: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentlyPlaying", 
      type = RadioCurrentlyPlaying.type.notNull()
    )
    .selections(currentlyPlaying)
    .build(),
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "radio", 
      type = Radio.type
    )
    .selections(radio)
    .build(),
  )

  /**
   * The argument value is a variable reference, so the user id is taken from the operation's
   * `user` variable at run time rather than fixed here.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user", 
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("user")
      )
    ))
    .selections(user)
    .build(),
  )
}
