package tv.twitch.android.shared.ads.models.display

import com.google.gson.annotations.SerializedName

/**
 * The response model for a Display Ad fetch
 */
data class DisplayAdResponse(
  @SerializedName("creativeHtml")
  val htmlContent: String,

  @SerializedName("imp")
  val impressionUrl: String?,

  @SerializedName("width")
  val width: Int,

  @SerializedName("height")
  val height: Int
)
