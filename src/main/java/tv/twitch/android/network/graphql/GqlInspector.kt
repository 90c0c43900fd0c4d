/*
 * Keeps a bounded in-memory history of GraphQL inspection events. The interceptor pushes events
 * into the publish subject. The init subscription appends each one to a deque capped at 300 and
 * re-emits that same deque through the behavior subject. Observers receive a copied List taken
 * under the deque's lock. clear empties the deque in place and re-emits it.
 */
package tv.twitch.android.network.graphql

import com.apollographql.apollo3.ApolloClient
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.ArrayDeque
import java.util.Deque
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.util.safeSubscribe

object GqlInspector {
    private const val MAX_HISTORY_LENGTH = 300

    /**
     * Evaluated once when the object initializes, so a later preference change only takes effect
     * after a restart.
     */
    private val isEnabled =
        BuildConfigUtil.isDebugConfigEnabled() && SharedPrefsUtil.getDebugPrefs(
            ApplicationContext.instance.context
        ).getBoolean("gqlDebuggingEnabled", false)

    /**
     * Reads the preference on every call, so the result can differ from isEnabled after the setter
     * runs.
     */
    fun isEnabledForNextAppLaunch() =
        BuildConfigUtil.isDebugConfigEnabled() && SharedPrefsUtil.getDebugPrefs(
            ApplicationContext.instance.context
        ).getBoolean("gqlDebuggingEnabled", false)

    fun setEnabledForNextAppLaunch(enabled: Boolean) {
        SharedPrefsUtil.getDebugPrefs(ApplicationContext.instance.context).edit()
            .putBoolean("gqlDebuggingEnabled", enabled).apply()
    }

    private val gqlInspectionEventPublishSubject = PublishSubject.create<GqlInspectionEvent>()
    /**
     * Always holds the same mutable deque instance; value!! relies on the default set here, and
     * readers must lock that instance.
     */
    internal val gqlInspectionEventDequeBehaviorSubject: BehaviorSubject<Deque<GqlInspectionEvent>> =
        BehaviorSubject.createDefault(
            ArrayDeque<GqlInspectionEvent>(
                MAX_HISTORY_LENGTH
            )
        )

    /**
     * Initializers run in textual order, so both subjects exist before this subscription is made.
     */
    init {
        safeSubscribe(gqlInspectionEventPublishSubject) { gqlInspectionEvent ->
            val gqlInspectionEventDeque = gqlInspectionEventDequeBehaviorSubject.value!!

            synchronized(gqlInspectionEventDeque) {
                // With 300 events stored, the 301st removes the oldest, keeping the size at 300.
                if (gqlInspectionEventDeque.size == MAX_HISTORY_LENGTH) {
                    gqlInspectionEventDeque.removeFirst()
                }
                gqlInspectionEventDeque.addLast(gqlInspectionEvent)
            }

            gqlInspectionEventDequeBehaviorSubject.onNext(gqlInspectionEventDeque)
        }
    }

    /**
     * Copying under the lock gives each subscriber a snapshot that later additions or clear cannot
     * change.
     */
    val gqlInspectionEventListObservable: Observable<List<GqlInspectionEvent>> =
        gqlInspectionEventDequeBehaviorSubject.map { gqlInspectionEventDeque ->
            synchronized(gqlInspectionEventDeque) { ArrayList<GqlInspectionEvent>(gqlInspectionEventDeque) }
        }

    fun clear() {
        val gqlInspectionEventDeque = gqlInspectionEventDequeBehaviorSubject.value!!
        synchronized(gqlInspectionEventDeque) {
            gqlInspectionEventDeque.clear()
        }
        gqlInspectionEventDequeBehaviorSubject.onNext(gqlInspectionEventDeque)
    }

    fun attachIfEnabled(apolloClientBuilder: ApolloClient.Builder) {
        // Without the interceptor, no events reach the history.
        if (GqlInspector.isEnabled) {
            apolloClientBuilder.addInterceptor(
                GqlInspectionApolloInterceptor(
                    gqlInspectionEventPublishSubject
                )
            )
        }
    }
}
