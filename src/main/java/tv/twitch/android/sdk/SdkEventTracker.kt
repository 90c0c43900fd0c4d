/*
 * Forwards SDK analytics events to AnalyticsTracker unless the event name is in an ignore set.
 * Callers can add names to that set or remove them at any time.
 */
package tv.twitch.android.sdk

import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.CoreErrorCode
import tv.twitch.ErrorCode
import tv.twitch.IEventTracker
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.NullableUtils

@Singleton
class SdkEventTracker @Inject constructor(private val mAnalyticsTracker: AnalyticsTracker) :
	IEventTracker {

	/**
	 * The copy-on-write set lets the ignore list change on other threads while events are being
	 * tracked, with no locking. Duplicate names collapse into one entry.
	 */
	private val ignoredEvents = CopyOnWriteArraySet<String>()

	override fun trackEvent(
		eventName: String?,
		properties: HashMap<String, Any?>?
	): ErrorCode {
		// Ignored events still return TTV_EC_SUCCESS. The failure code is returned only when
		// ifNotNull yields null.
		return NullableUtils.ifNotNull(eventName, properties) { name, props ->
			if (shouldIgnoreEvent(name)) {
				Logger.d(LogTag.TRACKER, "ignored event $name")
			} else {
				mAnalyticsTracker.trackEvent(name, props)
				Logger.dArgs(LogTag.TRACKER, name, properties)
			}
			CoreErrorCode.TTV_EC_SUCCESS
		} ?: CoreErrorCode.TTV_EC_API_REQUEST_FAILED
	}

	fun ignoreEvents(vararg eventNames: String) {
		ignoredEvents.addAll(eventNames)
	}

	fun removeIgnoredEvents(vararg eventNames: String) {
		// Removing a name that is not in the set does nothing.
		ignoredEvents.removeAll(eventNames)
	}

	private fun shouldIgnoreEvent(eventName: String?): Boolean =
		eventName in ignoredEvents
}
