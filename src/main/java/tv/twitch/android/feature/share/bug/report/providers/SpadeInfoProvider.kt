/*
 * Keeps recent analytics events tracked through AnalyticsTracker and writes them to a cache temp
 * file for a bug report. Events arrive through an observer registered at construction and go into
 * a list built with capacity MAX_RECORDED_EVENTS. debugInfoBodyText dumps the list to a file,
 * which debugInfoFile then returns.
 */
package tv.twitch.android.feature.share.bug.report.providers

import android.content.Context
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.util.DebugInfoProvider
import tv.twitch.android.util.MaxCapacityList

/**
 * [DebugInfoProvider] for Spade events recently tracked using [AnalyticsTracker].
 */
@Singleton
class SpadeInfoProvider @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val buildConfigUtil: BuildConfigUtil
) : DebugInfoProvider {

    private var recentlyRecordedSpadeEventsFile: File? = null

    private val recentlyRecordedEvents = MaxCapacityList<SpadeEvent>(MAX_RECORDED_EVENTS)

    data class SpadeEvent(
        val eventName: String,
        val properties: Map<String, Any>
    )

    /**
     * Enablement is checked only here, so the observer is registered at most once per instance and
     * is never added later.
     */
    init {
        if (isEnabled()) {
            analyticsTracker.registerTrackEventObserver(
                object : AnalyticsTracker.TrackEventObserver {
                    override fun onEventTracked(eventName: String, properties: Map<String, Any>) {
                        addEvent(eventName, properties)
                    }
                }
            )
        }
    }

    fun addEvent(eventName: String, properties: Map<String, Any>) {
        recentlyRecordedEvents.add(
            SpadeEvent(
                eventName = eventName,
                properties = properties
            )
        )
    }

    override fun debugInfoTitleText() = "Recent Spade Events"

    override fun debugInfoBodyText(context: Context): String {
        // Reset before writing so that a failing file operation leaves debugInfoFile returning
        // null rather than an older file.
        recentlyRecordedSpadeEventsFile = null
        val tempFile = File.createTempFile("spade-debug-", ".txt", context.cacheDir)
        recentlyRecordedEvents.forEach { event ->
            tempFile.appendText("${event.eventName}: ${event.properties.toSortedMap()}\n")
        }
        recentlyRecordedSpadeEventsFile = tempFile
        return "See attached file: ${recentlyRecordedSpadeEventsFile?.name}"
    }

    override fun debugInfoFile(context: Context): File? {
        return recentlyRecordedSpadeEventsFile
    }

    override fun isEnabled() = buildConfigUtil.isDebugConfigEnabled() || buildConfigUtil.isAlpha

    companion object {
        private const val MAX_RECORDED_EVENTS = 200
    }
}
