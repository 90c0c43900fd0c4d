package tv.twitch.android.shared.player.fetchers

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipQuality
import tv.twitch.android.network.retrofit.ApiCallback
import tv.twitch.android.network.retrofit.ErrorResponse
import tv.twitch.android.shared.api.pub.clips.IClipsApi
import tv.twitch.android.shared.player.VideoQualityPreferences
import tv.twitch.android.shared.player.VideoType

/**
 * Fetches qualities of clips.
 * Loaded clip models are emitted through a subject, from which the URL for a requested quality is mapped.
 */
class ClipUrlFetcher @Inject constructor(
    context: Context,
    private val clipsApi: IClipsApi
) {

    private val qualityPreferences = VideoQualityPreferences.create(context, VideoType.CLIP)
    /**
     * A BehaviorSubject replays the latest clip, so subscribing after loadClip still yields a URL,
     * or the error of a failed quality request until the next loadClip starts a new subject.
     */
    private var clipSubject: BehaviorSubject<ClipModel> = BehaviorSubject.create()

    fun fetchUrlForQuality(quality: ClipQuality): Observable<String> {
        // No request is made here; every clip emitted by the subject is mapped again for the same
        // requested quality.
        return clipSubject.map { it.getBestUrlForQuality(quality) }
    }

    fun loadClip(clipModel: ClipModel) {
        // Used only when a fetch is needed; if the preference does not parse, 480p is requested
        // instead.
        val quality = ClipQuality.fromString(qualityPreferences.videoQualityPref)
        if (clipSubject.hasThrowable()) clipSubject = BehaviorSubject.create()
        // check if we have any qualities
        if (clipModel.hasAnyQuality()) {
            // A clip that already carries qualities is emitted without a network call; one with no
            // qualities and no slug emits nothing.
            clipSubject.onNext(clipModel)
        } else {
            // need to fetch quality
            clipModel.clipSlugId?.let { slug ->
                clipsApi.requestClipForQuality(
                    slug,
                    quality ?: ClipQuality.Quality480p,
                    object : ApiCallback<ClipModel> {
                        override fun onRequestSucceeded(clipModel: ClipModel?) {
                            // A null body emits nothing, so subscribers keep the previous clip.
                            clipModel?.let { clipSubject.onNext(it) }
                        }

                        override fun onRequestFailed(errorResponse: ErrorResponse) {
                            clipSubject.onError(Throwable(errorResponse.toString()))
                        }
                    }
                )
            }
        }
    }
}
