/*
 * Enumerates the two kinds of display ad the code distinguishes.
 */
package tv.twitch.android.shared.ads.models.display

enum class DisplayAdType {
  LeftThird,
  Squeezeback
}
