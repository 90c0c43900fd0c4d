/*
 * Reads the ingest server list from the service behind the injected Retrofit instance and reduces
 * it to one server for broadcasting. Gson fills the response classes by their serialized names,
 * and getPrioritizedServer maps the chosen entry into IngestServerModel.
 */
package tv.twitch.android.shared.broadcast.ingest

import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Retrofit
import retrofit2.http.GET
import tv.twitch.android.app.broadcast.ingest.IngestServerModel

/**
 * The ingest service's list of ingest servers.
 */
class IngestApi @Inject constructor(@Named("IngestRetrofit") ingestRetrofit: Retrofit) {

    /**
     * Retrofit builds the service once per IngestApi; its base URL comes from the injected
     * instance.
     */
    private val ingestService: IngestService = ingestRetrofit.create(IngestService::class.java)

    interface IngestService {
        @GET("ingests")
        fun getIngests(): Single<IngestsResponse>
    }

    /**
     * Gson matches each field to the JSON key named in its SerializedName.
     */
    class IngestsResponse(@SerializedName("ingests") val ingests: List<IngestResponse>)

    class IngestResponse(
        @SerializedName("_id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("priority") val priority: Int,
        @SerializedName("url_template") val urlTemplate: String
    )

    /**
     * The server the service ranks first (lowest priority number); fails when the list is empty.
     */
    fun getPrioritizedServer(): Single<IngestServerModel> =
        ingestService.getIngests().map { response ->
            response.ingests.minBy { it.priority }.let {
                // Example: priorities 2, 0 and 5 pick the priority-0 server, and among equal
                // lowest priorities the first in the list wins. The URL template is passed on
                // unchanged as serverUrl.
                IngestServerModel(serverId = it.id, serverName = it.name, priority = it.priority, serverUrl = it.urlTemplate)
            }
        }
}
