package tv.twitch.android.models.ads

import tv.twitch.android.models.Playable

/**
 * A playable that ads can be requested for: a live stream or a VOD.
 */
interface AdsPlayable : Playable
