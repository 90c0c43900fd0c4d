/*
 * Keeps one BehaviorSubject per request, so every caller sees the latest result for that request.
 * A new fetch starts only when no result is held or shouldUseCached rejects the held one.
 * openRequests limits each request to one fetch at a time, and onErrorReturn turns a failure into
 * a value.
 */
package tv.twitch.android.core.fetchers

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class CachingFetcher<R : Any, T>(
    private val singleProvider: (request: R) -> Single<T>,
    private val onErrorReturn: (request: R, error: Throwable) -> T,
    private val shouldUseCached: (result: T) -> Boolean
) {
    private val openRequests: MutableSet<R> = Collections.newSetFromMap(ConcurrentHashMap<R, Boolean>())
    private val behaviorSubjectsByRequest = ConcurrentHashMap<R, BehaviorSubject<T>>()

    fun fetchOrUseCached(request: R): Observable<T> {
        val newSubject = BehaviorSubject.create<T>()
        // putIfAbsent returns the existing subject, or null when newSubject was just stored, so
        // concurrent callers share one subject.
        val apiDataSubject = behaviorSubjectsByRequest
            .putIfAbsent(request, newSubject)
                ?: newSubject
        val currentResponse = apiDataSubject.value
        if (currentResponse == null || !shouldUseCached(currentResponse)) {
            // Only one fetch per request at a time
            if (openRequests.add(request)) {
                singleProvider.invoke(request).onErrorReturn { onErrorReturn.invoke(request, it) }
                    .doOnSuccess {
                        openRequests.remove(request)
                    }
                    .subscribe {
                        // A null result is dropped, so the previous value stays in place.
                        if (it != null) apiDataSubject.onNext(it)
                    }
            }
        }
        return apiDataSubject
    }

    fun cached(request: R): T? {
        val currentResponse = behaviorSubjectsByRequest[request]?.value
        return if (currentResponse != null && shouldUseCached(currentResponse)) {
            currentResponse
        } else {
            null
        }
    }
}
