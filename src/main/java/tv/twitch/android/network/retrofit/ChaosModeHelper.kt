package tv.twitch.android.network.retrofit

import com.apollographql.apollo3.api.Error
import io.reactivex.subjects.PublishSubject
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.network.GlobalNetworkErrorEvent
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.util.Logger

/**
 * Resilience testing in debug builds: asks the server to fail one named service (the "Fail"
 * header) and to trace requests (the "Twitch-Trace" header), and reports what comes back.
 * Both settings live in the debug preferences and are off in other builds.
 */
object ChaosModeHelper {
    private const val PREF_SERVICE_TO_FAIL = "chaosModeServiceToFail"
    private const val PREF_TRACING_ENABLED = "chaosModeTracingEnabled"

    private val debugPrefs
        get() = if (BuildConfigUtil.isDebugConfigEnabled()) {
            SharedPrefsUtil.getDebugPrefs(ApplicationContext.instance.context)
        } else {
            null
        }

    val serviceToFail: String?
        get() = try {
            debugPrefs?.getString(PREF_SERVICE_TO_FAIL, null)?.takeIf { it.isNotBlank() }
        } catch (e: RuntimeException) {
            null
        }

    val tracingEnabled: Boolean
        get() = try {
            debugPrefs?.getBoolean(PREF_TRACING_ENABLED, false) == true
        } catch (e: RuntimeException) {
            false
        }

    /**
     * While a service is set to fail, each GraphQL error reaches the error subject, so the
     * tester can see which operations the failure touched.
     */
    fun emitGqlErrorInfoIfResilienceTest(
        queryName: String,
        errors: List<Error>?,
        errorEventSubject: PublishSubject<GlobalNetworkErrorEvent>
    ) {
        val service = serviceToFail ?: return
        errors.orEmpty().forEach { error ->
            Logger.d("Resilience test | $service | $queryName: ${error.message}")
            errorEventSubject.onNext(GlobalNetworkErrorEvent("gql/$queryName: ${error.message}", 0, 0, 0, emptySet()))
        }
    }

    /**
     * With tracing on, logs the trace the server put in the response extensions.
     */
    fun emitGqlQueryIfTracingEnabled(
        extensions: Map<String, Any?>,
        errorEventSubject: PublishSubject<GlobalNetworkErrorEvent>
    ) {
        if (!tracingEnabled) return
        val operationName = extensions["operationName"]?.toString() ?: "unknown"
        Logger.d("Resilience test | trace for $operationName: $extensions")
        errorEventSubject.onNext(GlobalNetworkErrorEvent("gql/$operationName: trace", 0, 0, 0, emptySet()))
    }
}
