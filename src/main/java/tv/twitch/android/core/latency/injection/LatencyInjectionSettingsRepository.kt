package tv.twitch.android.core.latency.injection

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

/**
 * The debug setting that delays network responses artificially: whether it is on and by how many
 * milliseconds. Kept for the life of the process; off by default.
 */
class LatencyInjectionSettingsRepository {
    data class Settings(val isEnabled: Boolean, val durationMs: Long)

    private val settingsSubject = BehaviorSubject.createDefault(Settings(isEnabled = false, durationMs = 0L))

    val settings: Settings
        get() = settingsSubject.value ?: Settings(isEnabled = false, durationMs = 0L)

    /**
     * The current settings, then each change.
     */
    fun observeSettings(): Flowable<Settings> = settingsSubject.toFlowable(BackpressureStrategy.LATEST)

    fun updateSettings(isEnabled: Boolean, durationMs: Long) {
        settingsSubject.onNext(Settings(isEnabled, durationMs.coerceAtLeast(0L)))
    }

    /**
     * The delay to add to a response now: the duration while enabled, otherwise none.
     */
    fun currentInjectedLatencyMs(): Long = settings.let { if (it.isEnabled) it.durationMs else 0L }
}
