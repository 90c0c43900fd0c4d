/*
 * Holds a display ad's size, type, duration and HTML, and presents it as a PixelTrackable whose
 * only pixel is the optional impression URL.
 */
package tv.twitch.android.shared.ads.models.display

import tv.twitch.android.shared.ads.models.PixelTrackable
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents

data class DisplayAdInfo(
  val widthPx: Int,
  val heightPx: Int,
  private val impressionUrl: String?,
  val displayAdType: DisplayAdType,
  val durationSeconds: Int,
  val htmlContent: String,
) : PixelTrackable {

  override val pixelImpressionUrls: List<String>
    get() = when (impressionUrl) {
      // A missing impression URL yields no pixels rather than a list holding null.
      null -> emptyList()
      else -> listOf(impressionUrl)
    }

  override val pixelErrorUrls: List<String>
    get() = emptyList()

  override val pixelClickTrackingUrls: List<String>
    get() = emptyList()

  /**
   * Whole seconds become a float, so 15 becomes 15.0f.
   */
  override val duration: Float
    get() = durationSeconds.toFloat()

  /**
   * Per-event and companion pixel lookups always return empty lists for display ads.
   */
  override fun getPixelUrlsForEventType(
    event: TrackingEvents.Event
  ): List<String> = emptyList()

  override fun getCompanionAdPixelUrlsForEventType(
    event: TrackingEvents.Event
  ): List<String> = emptyList()

  /**
   * Logs only whether HTML content is present, never the HTML itself.
   */
  override fun toString(): String = with(StringBuilder()) {
    append("widthPx=$widthPx, ")
    append("heightPx=$heightPx, ")
    append("impressionUrl=$impressionUrl, ")
    append("displayAdType=$displayAdType, ")
    append("durationSeconds=$durationSeconds, ")
    append("htmlContextExists=${htmlContent.isNotEmpty()}")
    toString()
  }
}
