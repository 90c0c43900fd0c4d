/*
 * Samples device and app memory on one background thread and sends every sample to the crash
 * reporter. Samples also go to performance monitoring at most about once a minute, unless a sample
 * is forced. Foreground, service and location callbacks start or stop a five-second periodic job,
 * and trim-memory callbacks and location changes queue immediate forced samples. Atomics and
 * volatiles carry app state, location and the previous sample between the calling threads and the
 * executor thread.
 */
package tv.twitch.android.shared.analytics.memory

import android.app.ActivityManager
import android.app.Service
import android.os.Debug
import android.os.SystemClock
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.shared.analytics.UpTimeCalculator
import tv.twitch.android.util.FileUtil

@Singleton
class RamUsageCollector @Inject constructor(
    private val activityManager: ActivityManager,
    private val ramUsageCrashlyticsTracker: RamUsageCrashlyticsTracker,
    private val perfMonitoringTracker: PerformanceMonitoringTracker
) {
    companion object {
        /**
         * Matches the platform trim level for running-critical memory pressure, which also
         * triggers a low-memory event in onTrimMemory.
         */
        private const val TRIM_MEMORY_RUNNING_CRITICAL = 15
    }

    private var scheduledFuture: ScheduledFuture<*>? = null
    /**
     * Single thread, so periodic, forced and delayed collections run one at a time, and the
     * volatile previous-job fields are written only from this thread.
     */
    private val scheduledExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    private val currentProcessIds = intArrayOf(android.os.Process.myPid())
    /**
     * Large-heap limit in megabytes as ActivityManager reports it; converted with megabyteToB
     * before performance tracking.
     */
    private val dalvikHeapLimit = activityManager.largeMemoryClass
    private val is64Bit = BuildConfigUtil.is64Bit()
    private val linuxKernelVersion = BuildConfigUtil.getLinuxKernelVersion()
    private val atomicLocation: AtomicReference<String> = AtomicReference("app_creating")
    /**
     * Latches to true the first time the location is theater_mode and gates the ActivityManager
     * memory call.
     */
    private val atomicIsTheaterEverOpened = AtomicBoolean()
    private val atomicAppState: AtomicReference<String> = AtomicReference("creating")
    /**
     * Starts at the app start stamp, so time in the first location is counted from app start.
     */
    private val atomicLocationChangeTimeStamp: AtomicLong = AtomicLong(UpTimeCalculator.getAppStartTimeStamp())
    /**
     * Services may report from any thread; doRamCollection also takes this set's lock while
     * iterating it.
     */
    private val runningServices: MutableSet<Class<out Service>> = Collections.synchronizedSet(mutableSetOf())

    @Volatile
    private var appUpTimeInPrevJob = 0L

    @Volatile
    private var activityManagerApiMemoryInfoInPrevJob: Debug.MemoryInfo? = null

    /**
     * Stays 0 until the first effective ActivityManager call; while it is 0,
     * secondsSinceEffectiveTotal is reported as null.
     */
    @Volatile
    private var lastEffectiveActivityManagerApiCallStampStamp = 0L

    /**
     * Starts at one minute and grows by a minute each time an elapsed interval yields info
     * matching the stored one; it never shrinks.
     */
    @Volatile
    private var activityManagerApiCallIntervalMillis = 60 * 1000L

    init {
        ramUsageCrashlyticsTracker.trackOneTimeProperties(
            dalvikHeapLimitMb = dalvikHeapLimit,
            is64Bit = is64Bit,
            linuxKernelVersion = linuxKernelVersion
        )
    }

    fun onTrimMemory(gameBroadcastServiceClass: Class<*>, trimLevel: Int) {
        // Handed to the executor so the caller does not block; the forced emit carries the trim
        // level into the model.
        scheduledExecutor.submit { doRamCollection(forceEmit = true, trimLevel = trimLevel) }

        if (trimLevel == TRIM_MEMORY_RUNNING_CRITICAL) {
            // Matched by class name against the services reported through onServiceActive.
            val gameBroadcastServiceRunning = isServiceRunning(gameBroadcastServiceClass)
            perfMonitoringTracker.trackDeviceLowMemory(gameBroadcastServiceRunning)
        }
    }

    fun startPeriodicJobIfNotYet() {
        // Prevents stacking a second fixed-rate job; the first run starts immediately, then
        // repeats every 5 seconds.
        if (scheduledFuture == null) {
            scheduledFuture = scheduledExecutor.scheduleAtFixedRate(
                { doRamCollection() },
                0,
                5,
                TimeUnit.SECONDS
            )
        }
    }

    fun onAppInForeground() {
        atomicAppState.set("foreground")
        startPeriodicJobIfNotYet()
    }

    fun onAppInBackground() {
        atomicAppState.set("background")
        maybeStopPeriodicJobIfRunning()
    }

    fun onServiceActive(serviceClass: Class<out Service>) {
        runningServices.add(serviceClass)
        startPeriodicJobIfNotYet()
    }

    fun onServiceInactive(serviceClass: Class<out Service>) {
        runningServices.remove(serviceClass)
        maybeStopPeriodicJobIfRunning()
    }

    fun onLocationUpdate(location: String) {
        // Only a false value can change, so once theater mode is seen, later locations cannot
        // reset the flag.
        atomicIsTheaterEverOpened.compareAndSet(false, "theater_mode" == location)

        // getAndSet returns the previous location, so repeating the same location neither resets
        // the timer nor forces a sample.
        if (atomicLocation.getAndSet(location) != location) {
            atomicLocationChangeTimeStamp.set(SystemClock.elapsedRealtime())
            scheduledExecutor.submit { doRamCollection(forceEmit = true) }
        }
    }

    fun getDeviceMemoryUsage(): DeviceMemoryUsage {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return DeviceMemoryUsage(memoryInfo)
    }

    private fun doRamCollection(forceEmit: Boolean = false, trimLevel: Int? = null) {
        val appUpTimeSeconds = UpTimeCalculator.currentUpTimeSeconds()

        val deviceMemoryUsage = getDeviceMemoryUsage()
        val appMemoryUsage = getAppMemoryUsage()
        // "/proc/self/stat" is the "/proc/<pid>/stat" of the calling process
        val selfStatOutput = FileUtil.readFile("/proc/self/stat")?.trim()

        val ramTrackingModel = RamTrackingModel(deviceMemoryUsage, appMemoryUsage, appUpTimeSeconds, trimLevel, selfStatOutput)
        ramUsageCrashlyticsTracker.trackInCrashReporter(ramTrackingModel)

        // Only track if this is the first sample, the emit is forced, or
        // 60 seconds have passed since the last sample
        if (appUpTimeInPrevJob == 0L || forceEmit || appUpTimeSeconds - appUpTimeInPrevJob >= 60) {
            perfMonitoringTracker.trackMemory(
                model = ramTrackingModel,
                appState = atomicAppState.get(),
                location = atomicLocation.get(),
                elapsedSecondsInLocation = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - atomicLocationChangeTimeStamp.get()),
                runningServices = synchronized(runningServices) { runningServices.map { it.simpleName } },
                dalvikHeapLimit = megabyteToB(dalvikHeapLimit),
                is64BitArchitecture = is64Bit,
                linuxKernelVersion = linuxKernelVersion
            )

            // Only emitted samples move this baseline.
            appUpTimeInPrevJob = appUpTimeSeconds
        }
    }

    private fun maybeStopPeriodicJobIfRunning() {
        // The job is only stopped while the app is in background and no service is running
        if (atomicAppState.get() == "background" &&
            runningServices.size == 0
        ) {
            // cancel(false) lets an in-progress collection finish instead of interrupting it.
            scheduledFuture?.cancel(false)
            scheduledFuture = null
            // After the periodic job is stopped, collect RAM info once more 1 minute later
            scheduledExecutor.schedule({ doRamCollection(true) }, 60L, TimeUnit.SECONDS)
        }
    }

    private fun getAppMemoryUsage(): AppMemoryUsage {
        val appDebugMemoryInfo = appMemoryInfoFromDebugApi()
        val appActivityManagerApiMemoryInfo = maybeAppMemoryInfoFromActivityManagerApi()

        // Used JVM heap is the reserved total minus free, in bytes.
        val jvmUsedHeapMemory = Runtime.getRuntime().let { it.totalMemory() - it.freeMemory() }
        val nativeHeap = Debug.getNativeHeapAllocatedSize()

        val segActivityManagerApiMemoryInfoTs = if (lastEffectiveActivityManagerApiCallStampStamp > 0) {
            TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - lastEffectiveActivityManagerApiCallStampStamp)
        } else {
            null
        }

        // totalInkB is null before theater mode opens or when ActivityManager does not return a
        // single entry; the Debug API figure is always present.
        return AppMemoryUsage(
            totalInkB = appActivityManagerApiMemoryInfo?.totalPss?.toLong(),
            totalWithDeviationInkB = appDebugMemoryInfo.totalPss.toLong(),
            usedDalvikHeapInBytes = jvmUsedHeapMemory,
            usedNativeHeapInBytes = nativeHeap,
            secondsSinceEffectiveTotal = segActivityManagerApiMemoryInfoTs
        )
    }

    /**
     * Returns the process memory info from ActivityManager.getProcessMemoryInfo() once theater mode has been opened,
     * otherwise null.
     *
     * While consecutive results stay the same, the interval between effective calls is increased.
     */
    private fun maybeAppMemoryInfoFromActivityManagerApi(): Debug.MemoryInfo? {
        if (!atomicIsTheaterEverOpened.get()) return null

        val nowTs = SystemClock.elapsedRealtime()
        val appActivityManagerApiMemoryInfo = appMemoryInfoFromActivityManagerApi()
        appActivityManagerApiMemoryInfo ?: return null

        // If the most recent result matches the previous one, increase the interval between effective calls.
        if (nowTs - lastEffectiveActivityManagerApiCallStampStamp > activityManagerApiCallIntervalMillis) {
            if (appActivityManagerApiMemoryInfo.sameAs(activityManagerApiMemoryInfoInPrevJob)) {
                activityManagerApiCallIntervalMillis += 60 * 1000L
            } else {
                lastEffectiveActivityManagerApiCallStampStamp = SystemClock.elapsedRealtime()
                activityManagerApiMemoryInfoInPrevJob = appActivityManagerApiMemoryInfo
            }
        }

        return appActivityManagerApiMemoryInfo
    }

    private fun appMemoryInfoFromDebugApi() = Debug.MemoryInfo()
        .also {
            Debug.getMemoryInfo(it)
        }

    /**
     * Only the current pid is requested, so exactly one entry is expected; any other size yields
     * null.
     */
    private fun appMemoryInfoFromActivityManagerApi() = activityManager.getProcessMemoryInfo(currentProcessIds)?.let { processMemoryInfo ->
        if (processMemoryInfo.size == 1) processMemoryInfo[0] else null
    }

    private fun isServiceRunning(clazz: Class<*>): Boolean {
        return runningServices.map { it.name }.contains(clazz.name)
    }
}
