/*
 * Loads celebration confetti bitmaps through Glide and exposes them as RxJava streams.
 * loadAssetsWithEmoteIds builds one source per static drawable plus one per emote ID, starts a
 * Glide request for each into an RxBitmapTarget, and combines the targets' singles into one
 * AssetResult. Each target turns Glide callbacks into a SingleSubject result, so loads begin at
 * call time rather than at subscription. The release Completable clears the requests only once
 * someone subscribes to it.
 */
package tv.twitch.android.shared.celebrations.animations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import javax.inject.Inject
import tv.twitch.android.shared.celebrations.R
import tv.twitch.android.shared.celebrations.model.CelebrationContainer
import tv.twitch.android.util.EmoteUrlUtil

class CelebrationsAssetFetcher @Inject constructor(private val context: FragmentActivity) {
    companion object {
        /**
         * These come first in the sources, so every asset list includes both of them whether or
         * not there are emotes.
         */
        private val StaticAssetResIds = listOf(
            R.drawable.ic_overlay_celeb_diamond,
            R.drawable.ic_overlay_celeb_star
        )
    }

    /**
     * Pull in a bitmap representing each emote, together with the static
     * celebration assets, and return the list to be crafted into a celebration
     * animation in the [CelebrationsAnimator]. Each bitmap is scaled to fit
     * within [size] x [size].
     *
     * Returns a list of the bitmaps once they have been loaded, along with a
     * Completable that can be used to clear the Glide requests later.
     */
    fun loadAssets(celebration: CelebrationContainer, size: Int): Single<AssetResult> {
        val emoteIds = celebration.emotes.map { it.id }
        return loadAssetsWithEmoteIds(emoteIds, size)
    }

    fun loadAssetsWithEmoteIds(emoteIds: List<String>, size: Int): Single<AssetResult> {
        // With 3 emote IDs this yields 5 sources: the 2 drawables, then the 3 emotes.
        val assetSources = StaticAssetResIds.map(AssetSource::Drawable) + emoteIds.map(AssetSource::Emote)
        // Each branch calls Glide into() immediately, so every request starts here, before
        // anything subscribes.
        val bitmapTargets = assetSources.map { source ->
            when (source) {
                is AssetSource.Drawable -> loadStaticBitmap(source.drawableResId, size)
                is AssetSource.Emote -> loadEmoteBitmap(source.emoteId, size)
            }
        }

        // Nothing is cleared until this is subscribed; it then clears each target, including ones
        // whose load failed.
        val releaseCompletable: Completable = Observable.fromIterable(bitmapTargets)
                .flatMapCompletable { it.releaseCompletable(context) }

        // flatMapSingle emits bitmaps as they finish, so list order can differ from source order;
        // if any target errors, the whole Single errors and no partial list is returned.
        return Observable.fromIterable(bitmapTargets)
                .flatMapSingle { it.bitmapObserver() }
                .toList()
                .map { bitmaps -> AssetResult(bitmaps, releaseCompletable) }
    }

    private fun loadStaticBitmap(drawableResId: Int, size: Int): RxBitmapTarget =
            RxBitmapTarget(size).also { holder ->
                Glide.with(context)
                        .asBitmap()
                        .fitCenter()
                        .timeout(1_000)
                        .load(drawableResId)
                        .into(holder)
            }

    private fun loadEmoteBitmap(emoteId: String, size: Int): RxBitmapTarget =
        RxBitmapTarget(size).also { holder ->
            Glide.with(context)
                .asBitmap()
                .fitCenter()
                .timeout(1_000)
                .load(EmoteUrlUtil.getEmoteUrl(context, emoteId))
                .into(holder)
        }

    sealed class AssetSource {
        data class Drawable(val drawableResId: Int) : AssetSource()
        data class Emote(val emoteId: String) : AssetSource()
    }

    data class AssetResult(
            val bitmaps: List<Bitmap>,
            val releaseCompletable: Completable
    )

    class RxBitmapTarget(size: Int) : CustomTarget<Bitmap>(size, size) {
        /**
         * SingleSubject keeps the bitmap or error, so a subscriber arriving after Glide finishes
         * still receives it.
         */
        private val bitmapSingle = SingleSubject.create<Bitmap>()

        fun bitmapObserver(): Single<Bitmap> = bitmapSingle

        fun releaseCompletable(context: Context) =
            Completable.create { emitter ->
                Glide.with(context).clear(this)
                emitter.onComplete()
            }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            bitmapSingle.onSuccess(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Errors only if nothing terminal was delivered yet, since a SingleSubject accepts
            // just one terminal event.
            if (!bitmapSingle.hasValue() && !bitmapSingle.hasThrowable()) {
                bitmapSingle.onError(IllegalStateException("Celebration asset failed to load"))
            }
        }

        // Nothing to free
        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
