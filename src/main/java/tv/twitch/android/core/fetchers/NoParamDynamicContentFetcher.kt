/*
 * Fixes the query argument to Unit, so subclasses write only the cursor form of the query and
 * callers fetch without passing an argument.
 */
package tv.twitch.android.core.fetchers

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * A [DynamicContentFetcher] whose query takes nothing but the paging cursor.
 */
abstract class NoParamDynamicContentFetcher<R, K : Any, T : Any>(
    refreshPolicy: RefreshPolicy
) : DynamicContentFetcher<R, K, T, Unit>(refreshPolicy) {

    abstract fun getQuerySingle(cursor: String?): Single<R>

    /**
     * The Unit argument is dropped and the cursor passes through unchanged.
     */
    override fun getQuerySingle(cursor: String?, arg: Unit): Single<R> = getQuerySingle(cursor)

    fun fetchInitial(): Maybe<List<T>> = fetchInitial(Unit)

    fun fetchInitialResponse(): Maybe<R> = fetchInitialResponse(Unit)

    fun fetchMore(): Maybe<List<T>> = fetchMore(Unit)
}
