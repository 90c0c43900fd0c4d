/*
 * Base for GraphQL clients. Subclasses supply the Apollo client and the real server URL. They
 * inherit a shared cache setup, a mock/real URL switch and flow execution. asFlow runs the
 * preparation hook before each request is executed.
 */
package tv.twitch.android.network.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Executable
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.cache.normalized.api.CacheKey
import com.apollographql.apollo3.cache.normalized.api.CacheKeyResolver
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.network.GlobalNetworkErrorEvent
import tv.twitch.android.network.NetworkUtil

/**
 * A base network client for interacting with GraphQL APIs
 */
abstract class BaseApolloClient(
    val errorEventPublishSubject: PublishSubject<GlobalNetworkErrorEvent>
) {
    protected abstract val client: ApolloClient
    protected abstract val realGraphQlServerUrl: String

    protected open fun apolloCallPreparation() {}

    /**
     * The cache is capped at 10 KiB (10 × 1024 bytes) in total, with a five-minute expiry.
     */
    protected val cacheFactory =
        MemoryCacheFactory(
            maxSizeBytes = 10 * 1024,
            expireAfterMillis = TimeUnit.MINUTES.toMillis(5)
        )

    protected val resolver = object : CacheKeyResolver() {
        // Keys an object by its field's "id" argument. For example, id "42" on a field whose leaf
        // type is User gives CacheKey("User", "42"). A null or empty id gives null, so no key
        // comes from the argument.
        override fun cacheKeyForField(
            field: CompiledField,
            variables: Executable.Variables
        ): CacheKey? {
            val id = field.resolveArgument("id", variables) as String?
            return if (id.isNullOrEmpty()) null else CacheKey(field.type.leafType().name, id)
        }
    }

    /**
     * Reads realGraphQlServerUrl, so a subclass that calls this from its init must set that
     * property first.
     */
    fun performingGqlServerUrl(): String =
        if (NetworkUtil.isMockingGql()) BuildConfigUtil.mockGqlServerUrl else realGraphQlServerUrl

    open fun onAppStop() {}

    fun <D : Operation.Data> asFlow(request: ApolloRequest<D>): Flow<ApolloResponse<D>> {
        apolloCallPreparation()
        return client.executeAsFlow(request)
    }

    companion object
}
