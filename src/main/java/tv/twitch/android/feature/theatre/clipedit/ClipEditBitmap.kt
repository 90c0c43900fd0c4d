/*
 * Turns a clip's spritesheet into one horizontal film strip bitmap. `asObservable` wraps the work
 * in a `Single`, and `start` hands the four spritesheet fields to `downloadBitmap`. That call
 * fetches the image through Glide, cuts it into frames with `parseSpritesheet`, and joins them
 * with `combineBitmap`. A failure at any step yields null, and the `Single` reports that as an
 * error. The Glide download blocks the thread the subscription runs on.
 */
package tv.twitch.android.feature.theatre.clipedit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.clips.ClipRawStatusResponse
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.NullableUtils

class ClipEditBitmap(
    private val context: Context,
    private val rawStatusResponse: ClipRawStatusResponse
) {
    companion object {
        /**
         * The whole download runs inside `create`, so each subscription builds a new instance and
         * fetches the spritesheet again. The `isDisposed` checks drop the result when nobody is
         * listening any more.
         */
        fun asObservable(context: Context, rawStatusResponse: ClipRawStatusResponse): Single<Bitmap> {
            return Single.create(SingleOnSubscribe<Bitmap> { singleEmitter ->
                val bm : Bitmap? = ClipEditBitmap(context, rawStatusResponse).start()
                if (bm == null) {
                    if (!singleEmitter.isDisposed) {
                        singleEmitter.tryOnError(RuntimeException("Error fetching clip bitmap"))
                    }
                } else {
                    if (!singleEmitter.isDisposed) {
                        singleEmitter.onSuccess(bm)
                    }
                }
            })
        }
    }

    private fun start(): Bitmap? {
        // The lambda gets the four fields as non-null `String` and `Int` values, so
        // `downloadBitmap` never sees a missing dimension or URL.
        return NullableUtils.ifNotNull(rawStatusResponse.rawMediaSpritesheetUrl,
                rawStatusResponse.filmStripNumFrames,
                rawStatusResponse.frameHeight,
                rawStatusResponse.frameWidth) {
            rawMediaSpritesheetUrl, filmStripNumFrames, frameHeight, frameWidth
            ->
            this.downloadBitmap(rawMediaSpritesheetUrl, filmStripNumFrames, frameHeight, frameWidth)
        }
    }

    private fun downloadBitmap(rawMediaSpritesheetUrl: String, filmStripNumFrames: Int, frameHeight: Int, frameWidth: Int) : Bitmap? {
        // A failed download gives null here, which `parseSpritesheet` turns into an empty list and
        // `combineBitmap` then turns into null.
        val bm : Bitmap? = this.getBitmapFromURL(rawMediaSpritesheetUrl)
        val parsed = this.parseSpritesheet(bm, frameHeight, frameWidth, filmStripNumFrames)
        return combineBitmap(parsed)
    }


    // Lays the frames side by side in a single strip, spaced by the first frame's width.
    private fun combineBitmap(frameList : List<Bitmap>?) : Bitmap? {
        if (frameList == null || frameList.size < 1) {
            return null
        } else {
            var count = 0
            // Every frame is assumed to share the first frame's size. For example, 10 frames of
            // 160x90 give a 1600x90 result.
            val newWidth = frameList[0].width*frameList.size
            val widthOfTotalImage = newWidth
            val heightOfTotalImage = frameList[0].height

            val result = Bitmap.createBitmap(widthOfTotalImage, heightOfTotalImage,
                    Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)

            for (singleFrame in frameList) {
                canvas.drawBitmap(singleFrame, count.toFloat(), 0f, null)
                count += frameList[0].width
            }
            return result
        }
    }

    // Cuts frames out of the spritesheet row by row, up to filmStripNumFrames frames.
    private fun parseSpritesheet(bitmap: Bitmap?, frameHeight: Int, frameWidth: Int, filmStripNumFrames: Int): List<Bitmap> {
        val frames = ArrayList<Bitmap>()
        var nextX = 0
        var nextY = 0
        if (bitmap == null) {
            return frames
        } else {
            val spritesheetWidth = bitmap.width
            val spritesheetHeight = bitmap.height
            // The walk stops at whichever comes first: the sheet's right and bottom edges, or
            // `filmStripNumFrames` frames. Extra frames in the sheet are ignored.
            while (nextX < spritesheetWidth && nextY < spritesheetHeight && frames.size < filmStripNumFrames) {
                try {
                    frames.add(Bitmap.createBitmap(bitmap, nextX, nextY, frameWidth, frameHeight))
                } catch (e: OutOfMemoryError) {
                    CrashReporter.e(LogTag.CLIP_EDIT_BITMAP_PARSE_SPRITESHEET,
                            R.string.oom_bitmap_width_x_bitmap_height_y_throwable_z,
                            LogArg.Safe(bitmap.width.toString()),
                            LogArg.Safe(bitmap.height.toString()),
                            LogArg.Safe(e.toString()))
                    // The error is rethrown after reporting, so an out-of-memory failure is not
                    // turned into a null result like a download error.
                    throw e
                }

                nextX += frameWidth
                // This wraps to the next row. For example, on a 480-wide sheet with `frameWidth`
                // 160, x takes the values 0, 160 and 320, then 480 moves y down by `frameHeight`
                // and resets x to 0.
                if (nextX >= spritesheetWidth) {
                    nextY += frameHeight
                    nextX = 0
                }
            }
            return frames
        }
    }


    private fun getBitmapFromURL(src: String) : Bitmap? {
        try {
            // `submit().get()` blocks until Glide has loaded or failed.
            return Glide.with(context)
                    .asBitmap()
                    .apply(RequestOptions().disallowHardwareConfig())
                    .load(src)
                    .submit()
                    .get()
        } catch (e: Exception) {
            // Any exception from the load is only logged, and the null return becomes the
            // `Single`'s error.
            Logger.i(LogTag.CLIP_EDIT_BITMAP, e.localizedMessage ?: "getBitmapFromURL error")
            return null
        }
    }
}
