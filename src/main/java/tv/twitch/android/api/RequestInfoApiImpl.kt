package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.adsedge.RequestInfoApi
import tv.twitch.android.shared.api.pub.adsedge.VaesInfo
import tv.twitch.gql.VaesAdTagRequestInfoQuery

class RequestInfoApiImpl @Inject constructor(
    private val graphQlService: GraphQlService
) : RequestInfoApi {

    /**
     * Holds the first built Single so later calls reuse it rather than query again.
     */
    private var vaesInfoSingleCache: Single<VaesInfo>? = null

    override fun fetchVaesInfo(): Single<VaesInfo> {
        val existingCache = vaesInfoSingleCache
        // Later calls share this Single, whose successful result is replayed by cache()
        // instead of refetched; an error clears it so the next call queries again.
        if (existingCache != null) return existingCache

        return graphQlService
            .singleForQuery(
                query = VaesAdTagRequestInfoQuery()
            , { data ->
                val countryCode = data.requestInfo.countryCode
                val ipAddress = data.requestInfo.ipAddress
                // A missing IP address is stored as an empty string.
                VaesInfo(countryCode = countryCode, ipAddress = ipAddress ?: "")
            })
            .doOnError { vaesInfoSingleCache = null }
            .cache()
            .also { vaesInfoSingleCache = it }
    }
}
