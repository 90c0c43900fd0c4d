package tv.twitch.android.shared.ads

import javax.inject.Inject
import org.json.JSONObject
import tv.twitch.android.provider.experiments.helpers.TcfExperiment

class TcfAdRequestParameterProvider @Inject constructor(
    private val tcfExperiment: TcfExperiment
) {

    /**
     * Yields {"status":"cmp"} when TCF v2 applies, otherwise null.
     */
    fun getGdprl(): String? = if (tcfExperiment.shouldUseTcfV2()) {
        JSONObject(mapOf(STATUS to CMP)).toString()
    } else {
        null
    }

    companion object {
        const val STATUS = "status"
        const val CMP = "cmp"
    }
}
