package tv.twitch.android.broadcast.gamebroadcast.scene

/**
 * A means to draw a scene underneath the game.
 */
interface SceneManager {
    /**
     * Hook up a surface to draw a scene underneath the game.
     */
    fun initialize()

    /**
     * Notify the manager that a scene has been selected.
     */
    fun onSceneSelected(scene: Scene)

    /**
     * Stop drawing the background and release the surface subscriptions.
     */
    fun clear()
}
