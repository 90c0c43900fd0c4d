package tv.twitch.android.shared.inspection

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.network.OkHttpClientFactory
import tv.twitch.android.network.analytics.HttpTrafficStats
import tv.twitch.android.preferences.SharedPrefsUtil

/**
 * Keeps the most recent HTTP requests' stats for the network stats debug dialog, while the
 * debug switch (a debug preference, in debug builds only) is on.
 */
@Singleton
class NetworkStatsInspector @Inject constructor(private val context: Context, okHttpClientFactory: OkHttpClientFactory) {

    private val statsSubject = BehaviorSubject.createDefault<List<HttpTrafficStats>>(emptyList())

    init {
        okHttpClientFactory.trafficStatsListener = ::record
    }

    val isEnabled: Boolean
        get() = BuildConfigUtil.isDebugConfigEnabled() &&
            SharedPrefsUtil.getDebugPrefs(context).getBoolean(PREF_ENABLED, false)

    fun setEnabled(enabled: Boolean) {
        SharedPrefsUtil.getDebugPrefs(context).edit().putBoolean(PREF_ENABLED, enabled).apply()
    }

    /**
     * Adds the stats of one finished request, dropping the oldest past [MAX_HISTORY_LENGTH];
     * nothing is kept while the switch is off.
     */
    @Synchronized
    fun record(stats: HttpTrafficStats) {
        if (!isEnabled) {
            return
        }
        statsSubject.onNext((statsSubject.value.orEmpty() + stats).takeLast(MAX_HISTORY_LENGTH))
    }

    @Synchronized
    fun clear() {
        statsSubject.onNext(emptyList())
    }

    fun observeStats(): Observable<List<HttpTrafficStats>> = statsSubject

    companion object {
        private const val PREF_ENABLED = "networkStatsDebuggingEnabled"
        private const val MAX_HISTORY_LENGTH = 300
    }
}
