package bttv.api

/**
 * Third-party additions to the stream settings panel. This app adds none, so the panel keeps
 * what its own render set.
 */
object StreamSettings {

    /**
     * Called at the end of each render of the stream settings [viewDelegate].
     */
    @JvmStatic
    fun setupBTTVStreamSettings(viewDelegate: Any) {
    }
}
