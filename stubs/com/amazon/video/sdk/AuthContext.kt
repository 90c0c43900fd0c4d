// Stand-in for the Amazon video (Prime Video player) SDK, com.amazon.video.sdk, which no registry
// serves. Only the members the app's watch party SDK calls: the auth hook, the playback config
// values, the playback states and the error types. There is no player here: nothing plays.
package com.amazon.video.sdk

/**
 * Supplies the request headers the player SDK sends with its service calls.
 */
interface AuthContext {
    fun getHeaders(sessionContext: Map<String, String>): Map<String, String>
}
