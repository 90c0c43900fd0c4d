package tv.twitch.android.shared.analytics

/**
 * Properties gathered while a latency timer runs; they are sent with the latency event.
 */
class TimerData : HashMap<String, Any?>()
