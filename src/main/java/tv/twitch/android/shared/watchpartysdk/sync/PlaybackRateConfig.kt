package tv.twitch.android.shared.watchpartysdk.sync

/**
 * The playback-rate part of a sync config; the sync engine carries it without reading it.
 */
class PlaybackRateConfig
