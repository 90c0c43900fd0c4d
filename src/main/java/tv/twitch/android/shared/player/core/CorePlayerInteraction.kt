/*
 * Names each kind of call into the core player, or callback from it, with a string key used for
 * crash-report tracking. Top-level objects each carry their own key. Each nested sealed group
 * passes one default key to its members, so a group's members are counted and reported under that
 * shared key.
 */
package tv.twitch.android.shared.player.core

sealed class CorePlayerInteraction(val trackingKey: String) {

    object Load : CorePlayerInteraction("Load")
    object Release: CorePlayerInteraction("Release")
    object SetQuality : CorePlayerInteraction("SetQuality")
    object SetAutoMaxBitrate : CorePlayerInteraction("SetAutoMaxBitrate")
    object SetSurface : CorePlayerInteraction("SetSurface")
    object ClearSurface : CorePlayerInteraction("ClearSurface")
    object SurfaceSizeChanged : CorePlayerInteraction("SurfaceSizeChanged")
    object StateChanged : CorePlayerInteraction("StateChanged")

    /**
     * Seek, Play and Pause all report "VideoOperation", so the key alone does not tell them apart
     * unless content is appended by the tracker.
     */
    sealed class VideoOperation(trackingKey: String = "VideoOperation") : CorePlayerInteraction(trackingKey) {
        object Seek : VideoOperation()
        object Play : VideoOperation()
        object Pause : VideoOperation()
    }

    sealed class Set(trackingKey: String = "Set") : CorePlayerInteraction(trackingKey) {
        object SetVolume : Set()
        object SetIsAutoQuality : Set()
        object SetConfiguration : Set()
        object SetExperiment : Set()
        object SetUserAgent : Set()
        object SetLogLevel : Set()
    }

    /**
     * Every getter reports "Get", and getAndTrackInteraction uses only this key, so reads of
     * protocol, position, duration and the rest share one counter.
     */
    sealed class Get(trackingKey: String = "Get") : CorePlayerInteraction(trackingKey) {
        object GetProtocol : Get()
        object GetVersion : Get()
        object GetExperiments : Get()
        object GetQuality : Get()
        object GetQualities : Get()
        object GetLiveLatency : Get()
        object GetAverageBitrate : Get()
        object GetBandwidthEstimate : Get()
        object GetStatistics : Get()
        object GetBufferedPosition : Get()
        object GetPosition : Get()
        object GetDuration : Get()
    }

    /**
     * Listener events all report "ListenerCallback"; onPlayerError in the tracker sends Error,
     * which therefore appears under this shared key.
     */
    sealed class ListenerCallback(trackingKey: String = "ListenerCallback") : CorePlayerInteraction(trackingKey) {
        object Error : ListenerCallback()
        object Analytics : ListenerCallback()
        object Cue : ListenerCallback()
        object DurationChanged : ListenerCallback()
        object ReBuffering : ListenerCallback()
        object SeekCompleted : ListenerCallback()
        object VideoSizeChanged : ListenerCallback()
        object QualityChanged : ListenerCallback()
        object Metadata : ListenerCallback()
        object NetworkUnavailable : ListenerCallback()
    }

}
