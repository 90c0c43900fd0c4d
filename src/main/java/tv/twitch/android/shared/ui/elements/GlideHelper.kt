package tv.twitch.android.shared.ui.elements

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import tv.twitch.android.shared.ui.elements.span.FixedTimeCoordinatorDrawable
import tv.twitch.android.shared.ui.elements.span.UrlDrawable

/**
 * Image loading through Glide: network images for image widgets, images inside spanned text,
 * preloading and animated resources.
 */
object GlideHelper {

    private const val ROUNDED_CORNER_RADIUS_DP = 4f

    /**
     * How a loaded image is cut. The order is the order of the `display` attribute's values.
     */
    enum class DisplayMode {
        NORMAL,
        CIRCLE_CROP,
        ROUNDED_CORNERS
    }

    class RequestOptionsBundle(
        val cacheSignature: ObjectKey? = null,
        val cacheResult: Boolean = true,
        val fitCenter: Boolean = false,
        val placeholderResId: Int = 0,
        val fallbackResId: Int = 0,
        val requestListener: RequestListener<Drawable>? = null,
        val displayMode: DisplayMode = DisplayMode.NORMAL,
        val scaleImageToWidget: Boolean = false,
        // Tints the loaded image with this colour; null leaves it as loaded.
        val tintColor: Int? = null
    )

    /**
     * A signature that changes once every [cacheRefreshFrequency] ms, so a cached image is
     * fetched again after that long.
     */
    @JvmStatic
    fun createDefaultCacheSignature(cacheRefreshFrequency: Long): ObjectKey {
        val period = if (cacheRefreshFrequency > 0) cacheRefreshFrequency else 1L
        return ObjectKey(System.currentTimeMillis() / period)
    }

    @JvmStatic
    fun createDefaultRequestOptions(
        context: Context,
        url: String?,
        bundle: RequestOptionsBundle
    ): RequestBuilder<Drawable> {
        var options = RequestOptions()
        bundle.cacheSignature?.let { options = options.signature(it) }
        if (!bundle.cacheResult) {
            options = options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        }
        if (bundle.placeholderResId != 0) {
            options = options.placeholder(bundle.placeholderResId)
        }
        if (bundle.fallbackResId != 0) {
            options = options.fallback(bundle.fallbackResId).error(bundle.fallbackResId)
        }
        if (bundle.fitCenter) {
            options = options.fitCenter()
        }
        if (!bundle.scaleImageToWidget) {
            options = options.dontTransform()
        }
        options = when (bundle.displayMode) {
            DisplayMode.NORMAL -> options
            DisplayMode.CIRCLE_CROP -> options.transform(CircleCrop())
            DisplayMode.ROUNDED_CORNERS -> {
                val radius = (ROUNDED_CORNER_RADIUS_DP * context.resources.displayMetrics.density).toInt()
                options.transform(RoundedCorners(radius.coerceAtLeast(1)))
            }
        }
        // A blank URL loads null, which shows the fallback.
        var builder = Glide.with(context).load(url?.takeIf { it.isNotBlank() }).apply(options)
        bundle.requestListener?.let { builder = builder.listener(it) }
        bundle.tintColor?.let { color ->
            builder = builder.addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    resource?.mutate()?.setTint(color)
                    return false
                }
            })
        }
        return builder
    }

    /**
     * Loads the image of every [UrlDrawable] in the image spans of [spanned], redrawing [view]
     * as each one arrives.
     */
    @JvmStatic
    fun loadImagesFromSpanned(context: Context, spanned: Spanned?, view: TextView?) {
        loadImagesFromSpannedAndGetTargets(context, spanned, view)
    }

    @JvmStatic
    fun loadImagesFromSpannedAndGetTargets(
        context: Context,
        spanned: Spanned?,
        view: TextView?
    ): List<CustomTarget<Drawable>> {
        if (spanned == null) {
            return emptyList()
        }
        val targets = mutableListOf<CustomTarget<Drawable>>()
        for (span in spanned.getSpans(0, spanned.length, ImageSpan::class.java)) {
            val urlDrawables = when (val drawable = span.drawable) {
                is UrlDrawable -> listOf(drawable)
                is FixedTimeCoordinatorDrawable -> listOf(drawable.getInitialUrlDrawable(), drawable.getFinalUrlDrawable())
                else -> emptyList()
            }
            urlDrawables.filter { !it.isReady() && !it.isDestroyed }.forEach { urlDrawable ->
                val target = object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        urlDrawable.setDrawable(resource)
                        if (resource is GifDrawable) {
                            resource.callback = view
                        }
                        view?.let {
                            // The text is measured again so the line fits the loaded image.
                            it.text = it.text
                            it.invalidate()
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                }
                Glide.with(context).load(urlDrawable.url).into(target)
                targets.add(target)
            }
        }
        return targets
    }

    /**
     * Fetches [url] into Glide's caches so a later load shows it at once.
     */
    @JvmStatic
    fun preloadMedia(context: Context, url: String, cacheRefreshFrequency: Long) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().signature(createDefaultCacheSignature(cacheRefreshFrequency)))
            .preload()
    }

    /**
     * Loads [url] as a bitmap and hands it to [target].
     */
    @JvmStatic
    fun getAsBitmap(context: Context, url: String?, target: CustomTarget<Bitmap>) {
        Glide.with(context).asBitmap().load(url).into(target)
    }

    /**
     * Shows the animated image [resId] in [imageWidget], played [repeats] times.
     */
    @JvmStatic
    fun loadAnimatedResource(context: Context, resId: Int, imageWidget: ImageView, repeats: Int?) {
        Glide.with(context)
            .asGif()
            .load(resId)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Without a count the GIF loops as it says itself.
                    repeats?.let { resource?.setLoopCount(it) }
                    return false
                }
            })
            .into(imageWidget)
    }
}
