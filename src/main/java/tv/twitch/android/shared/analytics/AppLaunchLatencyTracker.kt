package tv.twitch.android.shared.analytics

import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.util.TraceUtil

/**
 * Keeps track of from the time the app starts to when the app has loaded in a meaningful state
 * (i.e. loaded the top landing page and success/failure state of any API calls required to display that content).
 */
@Singleton
class AppLaunchLatencyTracker @Inject constructor(
    private val timeProfiler: TimeProfiler,
    private val latencyTracker: LatencyTracker
) {

    private var appLaunchSubject: CompletableSubject? = null
    private var isColdStart = true

    fun appLaunchStart(): Completable {
        // Each call replaces the subject; a previous one is not completed by this class
        // afterwards.
        val subject = CompletableSubject.create()
        appLaunchSubject = subject
        // make sure we aren't requesting the after work checklist
        latencyTracker.isAfterAppLaunchWorkComplete().set(false)
        startTimer()
        // startTimer reads this flag, so it must be cleared only afterwards. The first launch
        // reports cold_start true and every later one false.
        isColdStart = false // Set cold start after timing information is gathered from this run
        return subject
    }

    fun stopAppInitTimerAndTrack() {
        latencyTracker.stopTracking("app_init")
        // The cookie 2 must match the one passed to beginAsyncSection for APP_INIT in startTimer.
        TraceUtil.endAsyncSection(TraceUtil.TraceTag.APP_INIT, 2)
    }

    /**
     * Fires off the App Launch Event.
     *
     * @param screenName The name of the top of the screen stack, before any deeplinks route to
     * content on top
     */
    fun reportAppFullyLoaded(screenName: String) {
        val properties = TimerData()
        properties.put("screen_name", screenName)
        latencyTracker.stopTracking("app_launch", properties)

        // If appLaunchStart was never called there is no subject, and this is skipped.
        appLaunchSubject?.onComplete()
        // The cookie 1 must match the one passed to beginAsyncSection for APP_LAUNCH in
        // startTimer.
        TraceUtil.endAsyncSection(TraceUtil.TraceTag.APP_LAUNCH, 1)
    }

    fun cancelAppLaunchTimer() {
        latencyTracker.cancelTracking("app_launch")
        // Cancelling also completes the subject, so anything waiting on the launch is released.
        appLaunchSubject?.onComplete()
    }

    fun afterAppLaunchWorkComplete() {
        latencyTracker.isAfterAppLaunchWorkComplete().set(true)
    }

    private fun startTimer() {
        TraceUtil.beginAsyncSection(TraceUtil.TraceTag.APP_LAUNCH, 1)
        TraceUtil.beginAsyncSection(TraceUtil.TraceTag.APP_INIT, 2)
        val properties = TimerData()
        properties.put("cold_start", isColdStart)
        latencyTracker.startTracking("app_launch", properties)

        val initProperties = TimerData()
        initProperties.put("cold_start", isColdStart)
        latencyTracker.startTracking("app_init", initProperties)
    }

    companion object
}
