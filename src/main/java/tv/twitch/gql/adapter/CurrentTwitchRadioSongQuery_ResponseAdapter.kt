/*
 * Exposes the object `CurrentTwitchRadioSongQuery_ResponseAdapter$Data` as Data under this object,
 * so callers reach it through the usual ResponseAdapter.Data path.
 */
package tv.twitch.gql.adapter

object CurrentTwitchRadioSongQuery_ResponseAdapter {
  val Data = `CurrentTwitchRadioSongQuery_ResponseAdapter$Data`
}
