/*
 * Hosts a display ad as HTML inside a WebView and reports what happens to it as view events. The
 * constructor turns on JavaScript and DOM storage, hides the scrollbars and hands the shared
 * dispatcher to DisplayAdWebViewClient, which pushes click and load-finished events that callers
 * read through observeViewEvents. Scaling only starts once loadHtmlContent has stored the ad's own
 * height, which onMeasure compares with the height the layout gives the view.
 */
package tv.twitch.android.shared.display.ads

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

@SuppressLint("SetJavaScriptEnabled")
class DisplayAdWebView(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private val eventDispatcher = EventDispatcher<DisplayAdViewDelegate.ViewEvent>()

    fun observeViewEvents(): Flowable<DisplayAdViewDelegate.ViewEvent> =
        eventDispatcher.eventObserver()

    private var adPixelHeight: Int? = null
    /**
     * Largest initial-scale percentage computed so far; it only grows, so a later, smaller measure
     * never zooms the ad back out.
     */
    private var highestScale: Int = 0

    init {
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportZoom(false)
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.allowContentAccess = true
        settings.allowFileAccess = false

        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        webViewClient = DisplayAdWebViewClient(eventDispatcher)
    }

    fun loadHtmlContent(adHtml: String, adHeightPixels: Int) {
        adPixelHeight = adHeightPixels
        // The markup is base64-encoded so that characters such as # or % in it are not read as URL
        // syntax by loadData.
        val encodedHtml: String = Base64.encodeToString(adHtml.toByteArray(), Base64.NO_PADDING)
        loadData(encodedHtml, "text/html;", "base64");
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Skips scaling until loadHtmlContent has set a height. Example: a measured height of 250
        // px for a 200 px ad gives a ratio of 1.25, so 125 + 1 = 126 and the page opens at 126%
        // zoom; the +1 makes up for toInt truncating.
        adPixelHeight?.let { adPixelHeight ->
            val deviceDisplayedHeight = View.MeasureSpec.getSize(heightMeasureSpec)
            val deviceToAdDisplayedRatio: Float =
                deviceDisplayedHeight.toFloat() / adPixelHeight.toFloat()
            val deviceToAdDisplayedPercentage: Int =
                (deviceToAdDisplayedRatio * 100).toInt() + 1
            if (deviceToAdDisplayedPercentage > highestScale) {
                highestScale = deviceToAdDisplayedPercentage
            }
            setInitialScale(highestScale)
        }
    }
}
