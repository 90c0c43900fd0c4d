package tv.twitch.android.models

import android.os.Parcelable

/**
 * Anything the player can be opened with: a stream, a VOD, a clip or one of their partial or
 * launcher forms. Screens pass it on in bundles, so it is Parcelable.
 */
interface Playable : Parcelable
