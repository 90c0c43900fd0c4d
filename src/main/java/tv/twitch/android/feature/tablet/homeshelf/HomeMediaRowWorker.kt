/*
 * Runs in the background to fetch channel recommendations and republish them to the home screen,
 * with live streams going to the app's preview channel and VODs to Watch Next. Any error in the
 * fetch or in publishing becomes a failed result instead of propagating.
 */
package tv.twitch.android.feature.tablet.homeshelf

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.work.AssistedWorkerFactory
import tv.twitch.android.shared.api.pub.homemediarow.HomeMediaRowApi
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

class HomeMediaRowWorker(
        private val homeMediaRowApi: HomeMediaRowApi,
        private val previewChannelController: PreviewChannelController,
        context: Context, workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    interface Factory : AssistedWorkerFactory<HomeMediaRowWorker>

    override fun createWork(): Single<Result> {
        return homeMediaRowApi.getChannelRecommendations()
                .doOnSuccess { model ->
                    Logger.d(LogTag.TABLET_HOMEROW, "Successfully fetched live recs & VODs if applicable")
                    // Publishing runs inside doOnSuccess, so an exception from either publish call
                    // reaches onErrorReturn and yields Result.failure. Live recommendations are
                    // published before Watch Next.
                    previewChannelController.publishLiveRecsPrograms(model.streams,
                            R.string.tablet_homerow_recommendations_title_from_twitch)
                    previewChannelController.publishWatchNextPrograms(model.vods)
                }
                .map { Result.success() }
                .onErrorReturn { Result.failure() }
    }
}
