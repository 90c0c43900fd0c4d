/*
 * Holds the streaming state, mute flag and current scene as one comparable value.
 */
package tv.twitch.android.broadcast.gamebroadcast.observables

import tv.twitch.android.broadcast.gamebroadcast.scene.SceneState

data class GameBroadcastState(val streamingState: StreamingState, val isMuted: Boolean, val currentScene: SceneState)
