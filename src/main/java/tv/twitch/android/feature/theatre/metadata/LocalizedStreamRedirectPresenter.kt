package tv.twitch.android.feature.theatre.metadata

import io.reactivex.Maybe
import java.util.Locale
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.experiments.ExperimentHelperImpl
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/**
 * Finds the stream of the viewer's language that a channel redirects to. The redirects come from
 * the "localizedStreams" remote setting, read as a JSON object keyed by channel id whose values map
 * a language code to the channel id of the stream in that language, e.g.
 * `{"12345": {"es": "67890"}}`. Only viewers in the localized streams experiment get redirects.
 */
class LocalizedStreamRedirectPresenter @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val experimentHelperImpl: ExperimentHelperImpl,
    private val streamApi: IStreamApi
) : BasePresenter() {

    /**
     * Emits the live stream of the viewer's language that [stream]'s channel redirects to; completes
     * empty when there is none, it is the same channel, or it is not live.
     */
    fun localizedStreamFor(stream: StreamModel, locale: Locale = Locale.getDefault()): Maybe<StreamModel> {
        if (!experimentHelper.isInOnGroupForBinaryExperiment(Experiment.MGST_LOCALIZED_STREAMS)) {
            return Maybe.empty()
        }
        val redirectChannelId = redirectChannelId(stream.channelId, locale.language)
        if (redirectChannelId == null || redirectChannelId == stream.channelId) {
            return Maybe.empty()
        }
        return streamApi.getStream(redirectChannelId)
            .filter { it.channelId == redirectChannelId }
            .onErrorComplete()
    }

    private fun redirectChannelId(channelId: Int, language: String): Int? {
        val payload = experimentHelperImpl.getMgstChannelLocaleRedirectPayload() ?: return null
        return try {
            JSONObject(payload).optJSONObject(channelId.toString())
                ?.optString(language)
                ?.toIntOrNull()
        } catch (e: JSONException) {
            Logger.e(LogTag.DEFAULT, "Malformed localized streams setting", e)
            null
        }
    }
}
