package tv.twitch.android.shared.api.pub.ads

interface RecordAdEventApi {
    /**
     * params and requestId are nullable, so callers may omit both.
     */
    fun sendRecordAdEvent(eventName: String, params: Map<String, Any>?, requestId: String?)
}
