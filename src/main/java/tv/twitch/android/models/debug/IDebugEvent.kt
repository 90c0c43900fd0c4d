package tv.twitch.android.models.debug

/**
 * Marker for the events the debug tools inject (e.g. fake chat notices).
 */
interface IDebugEvent
