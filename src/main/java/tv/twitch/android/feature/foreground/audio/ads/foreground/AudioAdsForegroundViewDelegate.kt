/*
 * Renders the audio ad overlay drawn over the player: a companion image with rounded left corners,
 * the advertiser name, an ad position message, a countdown and a playing animation. The presenter
 * pushes ViewState values in. Active fills in the overlay and makes it visible, while Inactive
 * hides it, and both first resize the layout for the current player mode. Outcomes go back to the
 * presenter as View events through pushEvent: the image was shown, the image failed to load, or
 * the overlay was clicked. Minimized and picture-in-picture modes shrink margins and text, and
 * modes other than those and video-and-chat hide the overlay.
 */
package tv.twitch.android.feature.foreground.audio.ads.foreground

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import tv.twitch.android.app.core.applyMargins
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.feature.foreground.audio.ads.R
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.audio.ads.AudioAdsPresenter

/**
 * The layout is inflated with no parent and not attached, so the host that receives this delegate
 * is responsible for adding the root view.
 */
class AudioAdsForegroundViewDelegate(context: Context) : RxViewDelegate<AudioAdsForegroundViewDelegate.ViewState, AudioAdsForegroundPresenter.Event.View>(
    LayoutInflater.from(context).inflate(R.layout.audio_ads_view, null, false)
) {

    private val overlayLayout = findView<ConstraintLayout>(R.id.audio_ad_overlay_view)
    private val companionAdImage = findView<ImageView>(R.id.companion_image)
    private val adMetadataText = findView<TextView>(R.id.ad_metadata_text)
    private val adTimer = findView<TextView>(R.id.ad_timer)
    private val advertiser = findView<TextView>(R.id.advertiser)
    private val animation = findView<LottieAnimationView>(R.id.audio_playing_animation_image)

    /**
     * Both states carry playerStatus so that render can size the layout for the player mode
     * whichever state arrives.
     */
    sealed class ViewState : ViewDelegateState {
        abstract val playerStatus: AudioAdsPresenter.PlayerStatus

        // adPosition is zero-based and shown plus one. remainingTimeSeconds arrives already
        // formatted, and isOrientationChanged decides whether the image load bypasses Glide's
        // memory cache.
        data class Active(
            override val playerStatus: AudioAdsPresenter.PlayerStatus,
            val adCount: Int,
            val adPosition: Int,
            val advertiser: String,
            val resourceUrl: String,
            val remainingTimeSeconds: String,
            val isOrientationChanged: Boolean
        ) : ViewState()

        data class Inactive(
            override val playerStatus: AudioAdsPresenter.PlayerStatus
        ) : ViewState()
    }

    override fun render(state: ViewState) {
        if (state is ViewState.Active) {
            // This is provisional: updateLayout runs next and sets the overlay to GONE for any
            // player mode it does not handle.
            overlayLayout.visibility = View.VISIBLE

            updateLayout(state.playerStatus)
            // Each Active render starts a fresh Glide load into the same ImageView, replacing any
            // earlier request on it. When isOrientationChanged is true, the memory cache is
            // skipped so the image is loaded again.
            Glide.with(context)
                .load(state.resourceUrl)
                .skipMemoryCache(state.isOrientationChanged)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        pushEvent(AudioAdsForegroundPresenter.Event.View.ImageLoadFailed)
                        // Returning false lets Glide continue its normal failure handling after
                        // the event is pushed.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // ImageShown is reported only if both the overlay and the image are
                        // visible when the image arrives. A load that finishes while the overlay
                        // is hidden is therefore not counted.
                        if (overlayLayout.visibility == View.VISIBLE && companionAdImage.visibility == View.VISIBLE) {
                            pushEvent(AudioAdsForegroundPresenter.Event.View.ImageShown)
                        }
                        return false
                    }
                })
                .transform(GranularRoundedCorners(
                    context.resources.getDimensionPixelSize(CoreResourcesR.dimen.button_corner_radius_large).toFloat(),
                    0f,
                    0f,
                    context.resources.getDimensionPixelSize(CoreResourcesR.dimen.button_corner_radius_large).toFloat()
                ))
                .into(companionAdImage)

            advertiser.text = state.advertiser
            // For adPosition 0 and adCount 3, the format string receives 1 and 3.
            adMetadataText.text = context.getString(
                CoreStringsR.string.audio_ad_pod_message,
                state.adPosition + 1,
                state.adCount
            )
            // For example, "15" is shown as "(15)".
            adTimer.text = "(${state.remainingTimeSeconds})"

            // Setting the listener on every render replaces the previous one instead of adding
            // another.
            overlayLayout.setOnClickListener {
                pushEvent(AudioAdsForegroundPresenter.Event.View.ImageClicked)
            }

        } else if (state is ViewState.Inactive) {
            // The layout is updated before the overlay is hidden, so the VISIBLE set inside
            // updateLayout for handled modes does not leave the overlay showing.
            updateLayout(state.playerStatus)
            overlayLayout.visibility = View.GONE
        }
    }

    private fun updateLayout(playerStatus: AudioAdsPresenter.PlayerStatus) {
        when (playerStatus.playerMode) {
            PlayerMode.VIDEO_AND_CHAT -> {
                val smallMargin = context.resources.getDimensionPixelSize(CoreResourcesR.dimen.default_margin)
                val largeMargin = context.resources.getDimensionPixelSize(CoreResourcesR.dimen.default_margin_large)
                overlayLayout.visibility = View.VISIBLE
                updateOverlayMargin(smallMargin)
                updateAdMetadataAndTimerTextSize(CoreResourcesR.dimen.font_xsmall)
                // Vertical padding is small in landscape and large in portrait, while horizontal
                // padding is always small.
                updateAdMetadataAndTimerMargin(
                    if (playerStatus.isLandscape) smallMargin else largeMargin,
                    smallMargin
                )
                // The advertiser name and the animation appear only in landscape video-and-chat.
                // Portrait and the mini player modes hide them.
                updateAdvertiserAndAnimationVisibility(playerStatus.isLandscape)
            }

            PlayerMode.MINIMIZED,
            PlayerMode.PICTURE_IN_PICTURE -> {
                val miniPlayerMargin = context.resources.getDimensionPixelSize(CoreResourcesR.dimen.default_margin_half)
                overlayLayout.visibility = View.VISIBLE
                updateOverlayMargin(miniPlayerMargin)
                updateAdMetadataAndTimerTextSize(CoreResourcesR.dimen.font_xxxsmall)
                updateAdMetadataAndTimerMargin(miniPlayerMargin, miniPlayerMargin)
                updateAdvertiserAndAnimationVisibility(false)
            }

            else -> {
                overlayLayout.visibility = View.GONE
            }
        }
    }

    private fun updateOverlayMargin(margin: Int) {
        overlayLayout.applyMargins(margin, margin, 0, 0)
    }

    private fun updateAdMetadataAndTimerTextSize(dimRes: Int) {
        // Pixel units are used because getDimensionPixelSize has already converted the dimension
        // to pixels. The default SP unit would scale the size a second time.
        adMetadataText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(dimRes).toFloat())
        adTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(dimRes).toFloat())
    }

    private fun updateAdMetadataAndTimerMargin(verticalMargin: Int, horizontalMargin: Int) {
        // setPadding takes left, top, right and bottom, so the metadata text gets horizontal
        // padding only on its left, and the timer gets none horizontally.
        adMetadataText.setPadding(horizontalMargin, verticalMargin, 0, verticalMargin)
        adTimer.setPadding(0, verticalMargin, 0, verticalMargin)
    }

    private fun updateAdvertiserAndAnimationVisibility(shouldBeVisible: Boolean) {
        advertiser.visibilityForBoolean(shouldBeVisible)
        animation.visibilityForBoolean(shouldBeVisible)
    }
}
