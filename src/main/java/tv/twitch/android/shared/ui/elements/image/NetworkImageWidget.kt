/*
 * An image view that loads a URL through GlideHelper. Placeholder, fallback, fit-center and
 * display mode come from XML attributes, and all but fit-center can also be set in code.
 * setImageURL stops early for an invalid context or a repeated URL, and clears the image when
 * there is no URL and no fallback. Otherwise it builds a time-based cache signature and an options
 * bundle and loads the result into this view. The setters only change fields read by the next
 * setImageURL call, so they take effect only for loads started after them.
 */
package tv.twitch.android.shared.ui.elements.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.signature.ObjectKey
import java.util.concurrent.TimeUnit
import tv.twitch.android.app.core.isInvalid
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.R

/**
 * Class that handles setting url images, with caching, placeholder and fallback support.
 */
open class NetworkImageWidget : AppCompatImageView {

    companion object {

        /**
         * Refresh intervals passed to createDefaultCacheSignature: five days for long-lived images
         * and two minutes for ephemeral ones.
         */
        val CACHE_REFRESH_FREQUENCY_LONG: Long = TimeUnit.DAYS.toMillis(5)
        val CACHE_REFRESH_FREQUENCY_EPHEMERAL: Long = TimeUnit.MINUTES.toMillis(2)
    }

    private var placeHolderResId = 0
    private var fallbackId = 0
    private var fitCenter = false
    private var imageDisplayMode = GlideHelper.DisplayMode.NORMAL
    /**
     * Last URL accepted by setImageURL, even when null or blank; new calls are compared against it
     * to skip reloading.
     */
    var imageUrl: String? = null
        private set
    /**
     * Signature of the most recent load; early returns leave it unchanged.
     */
    var cacheSignature: ObjectKey? = null
        private set

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initializeFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeFromAttributes(attrs)
    }

    private fun initializeFromAttributes(attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.NetworkImageWidget)
        placeHolderResId = typedArray.getResourceId(R.styleable.NetworkImageWidget_placeholder, 0)
        fallbackId = typedArray.getResourceId(R.styleable.NetworkImageWidget_fallback, 0)
        fitCenter = typedArray.getBoolean(R.styleable.NetworkImageWidget_fitCenter, false)
        val imageDisplayModeOrdinal = typedArray
                .getInt(R.styleable.NetworkImageWidget_display, GlideHelper.DisplayMode.NORMAL.ordinal)
        // The stored int is used as an index into DisplayMode, so the attribute values must follow
        // the enum order; an out-of-range value throws.
        imageDisplayMode = GlideHelper.DisplayMode.values()[imageDisplayModeOrdinal]
        // Returns the TypedArray to the framework; it must not be read after this.
        typedArray.recycle()
    }

    fun setImageDisplayMode(displayMode: GlideHelper.DisplayMode) {
        imageDisplayMode = displayMode
    }

    fun setPlaceholderResId(placeholderResId: Int) {
        placeHolderResId = placeholderResId
    }

    fun setFallbackId(fallbackId: Int) {
        this.fallbackId = fallbackId
    }

    @JvmOverloads
    fun setImageURL(
            newImageURL: String?,
            cacheResult: Boolean = true,
            cacheRefreshFrequency: Long = CACHE_REFRESH_FREQUENCY_LONG,
            requestListener: RequestListener<Drawable>? = null,
            scaleImageToWidget: Boolean = false,
            showPlaceholder: Boolean = true
    ) {
        // Skip loading when the context's activity is no longer valid
        if (context.isInvalid()) {
            return
        }
        // A repeated non-null URL is ignored even if the other arguments differ. A repeated null
        // is not skipped, because the null check fails.
        if (null != imageUrl && imageUrl == newImageURL) {
            return
        }

        imageUrl = newImageURL
        // A blank URL with a fallback still goes through the request, carrying fallbackId in the
        // bundle; without a fallback the view is simply cleared.
        if ((newImageURL.isNullOrBlank()) && fallbackId == 0) {
            setImageDrawable(null)
            return
        }

        // Created fresh on each load from cacheRefreshFrequency and kept so callers can read it.
        cacheSignature = GlideHelper.createDefaultCacheSignature(cacheRefreshFrequency)
        val requestOptionsBundle =
                GlideHelper.RequestOptionsBundle(
                        cacheSignature,
                        cacheResult,
                        fitCenter,
                        // Without showPlaceholder nothing is shown while the image loads.
                        if (showPlaceholder) placeHolderResId else 0,
                        fallbackId,
                        requestListener,
                        imageDisplayMode,
                        scaleImageToWidget
                )
        val requestBuilder = GlideHelper.createDefaultRequestOptions(
                context, newImageURL, requestOptionsBundle
        )

        requestBuilder.into(this)
    }
}
