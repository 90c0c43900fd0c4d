/*
 * Declares a single call that reports a named ad event with its payload and a token.
 */
package tv.twitch.android.shared.api.pub.ads

interface RecordAdEventApi {
    fun sendRecordAdEvent(eventName: String, eventPayload: Map<String, Any?>, radToken: String)
}
