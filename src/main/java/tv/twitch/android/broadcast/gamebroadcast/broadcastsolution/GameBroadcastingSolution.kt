package tv.twitch.android.broadcast.gamebroadcast.broadcastsolution

import io.reactivex.Flowable
import tv.twitch.android.app.broadcast.GameBroadcastStartData
import tv.twitch.android.broadcast.gamebroadcast.scene.SceneState

/**
 * Interface for a game broadcasting solution
 */
interface GameBroadcastingSolution {

    /**
     * Clears resources
     */
    fun clearResources()

    /**
     * Version of the broadcasting solution
     */
    val version: String

    /**
     * Observes broadcasting events
     */
    fun observeBroadcastingEvents(): Flowable<BroadcastSolutionEvent>

    /**
     * Observable of surface creation status.
     */
    fun observeSurfaceStatus(): Flowable<SurfaceCreationStatus>

    /**
     * Set audio muted state
     */
    fun setMuted(muted: Boolean)

    /**
     * Start broadcast
     */
    fun startBroadcast(streamData: GameBroadcastStartData)

    /**
     * Stop broadcast
     */
    fun stopBroadcast()

    /**
     * Switch scene
     * @param sceneState the scene to switch to
     */
    fun switchScene(sceneState: SceneState)
}
