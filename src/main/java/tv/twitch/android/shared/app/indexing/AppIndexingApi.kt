/*
 * Adds, removes and clears Firebase App Indexing entries for channels, each entry keyed by the
 * channel's twitch.tv URL.
 */
package tv.twitch.android.shared.app.indexing

import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.builders.Indexables
import javax.inject.Inject

class AppIndexingApi @Inject constructor() {
    fun addChannelToIndex(channelName: String, displayName: String) {
        // This URL must match the one built in removeChannelFromIndex, since removal is by URL
        // alone.
        val indexable = Indexables.newSimple(displayName, "$BASE_TWITCH_URL$channelName")
        // The returned Task is not awaited, so this returns before indexing finishes.
        FirebaseAppIndex.getInstance().update(indexable)
    }

    fun removeChannelFromIndex(channelName: String) {
        FirebaseAppIndex.getInstance().remove("$BASE_TWITCH_URL$channelName")
    }

    fun deleteIndex() {
        FirebaseAppIndex.getInstance().removeAll()
    }

    companion object {
        private const val BASE_TWITCH_URL = "https://twitch.tv/"
    }
}
