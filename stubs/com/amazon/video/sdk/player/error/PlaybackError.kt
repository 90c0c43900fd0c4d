// Stand-in for the Amazon video (Prime Video player) SDK, com.amazon.video.sdk, which no registry
// serves. Only the members the app's watch party SDK calls.
package com.amazon.video.sdk.player.error

/** The area a playback error comes from. */
enum class ErrorDomain {
    Network,
    ContentProtection,
    System,
    Generic,
    Playlist,
}

/** A playback error: its public code, its domain, and string resources describing it. */
interface PlaybackError {
    val errorDomain: ErrorDomain
    val errorCode: Int
    val errorDescription: Int
    val errorMessage: Int
}
