/*
 * One outbound link for a song, with its icon, rank, target URL and button label.
 */
package tv.twitch.android.shared.api.pub.theatre

data class SongLinkModel(val icon: SongLinkIconModel, val rank: Int, val url: String, val title: String, val buttonText: String)
