/*
 * Registers a receiver for its own broadcast action when created and unregisters it in onDestroy.
 * The play or pause action in the PiP window fires a PendingIntent broadcast, which the receiver
 * turns into a PlayClicked or PauseClicked overlay event. Play state comes from
 * PlayPauseCommandController and is kept in isPlaying, which decides which action the next params
 * offer; while the activity is in PiP, every change pushes fresh params.
 * maybeEnterPictureInPictureMode computes the aspect ratio at each entry and stores it, so later
 * refreshes keep the same shape.
 */
package tv.twitch.android.shared.pip

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Rational
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.player.PlayPauseCommandController
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent

/**
 * Enters the system's picture in picture with the player's aspect ratio (within the range the
 * system takes) and one play or pause action, which reaches the player as a media control event.
 */
@JvmSuppressWildcards
class NativePictureInPicturePresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val experience: Experience,
    private val pictureInPictureSettings: PictureInPictureSettings,
    private val playerOverlayEventUpdater: DataUpdater<RxPlayerOverlayEvent>,
    playPauseCommandController: PlayPauseCommandController
) : BasePresenter() {
    /**
     * This starts as true, so params built before the first change offer pause.
     */
    private var isPlaying = true
    /**
     * Null requests no aspect ratio from the system; it is set again at each entry.
     */
    private var lastAspectRatio: Rational? = null

    private val controlReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing or unknown control extra is ignored.
            when (intent.getStringExtra(EXTRA_CONTROL)) {
                CONTROL_PLAY -> playerOverlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.MediaControls.PlayClicked)
                CONTROL_PAUSE -> playerOverlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.MediaControls.PauseClicked)
            }
        }
    }

    init {
        // Only this app's own picture-in-picture actions may reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(controlReceiver, IntentFilter(ACTION_MEDIA_CONTROL), Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(controlReceiver, IntentFilter(ACTION_MEDIA_CONTROL))
        }
        // Any change other than Play counts as paused.
        playPauseCommandController.shouldPlayerPlay().directSubscribe { change ->
            isPlaying = change is PlayPauseCommandController.PlayPauseChange.Play
            // The action shown while in picture in picture follows the player.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity.isInPictureInPictureMode) {
                activity.setPictureInPictureParams(buildParams())
            }
        }
    }

    /**
     * Below API 26, or where native PiP isn't the chosen kind, the call does nothing.
     */
    fun maybeEnterPictureInPictureMode(playerView: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !pictureInPictureSettings.usesNativePip()) {
            return
        }
        // A tablet in landscape already shows the player beside its content; a phone's PiP window
        // takes the player's own shape.
        lastAspectRatio = if (playerView.width > 0 && playerView.height > 0 && !experience.isTablet) {
            clampAspectRatio(playerView.width, playerView.height)
        } else {
            null
        }
        try {
            activity.enterPictureInPictureMode(buildParams())
        } catch (e: IllegalStateException) {
            // The activity may not take picture in picture (not declared, or not resumed).
            Toast.makeText(activity, R.string.native_pip_failure, Toast.LENGTH_SHORT).show()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildParams(): PictureInPictureParams {
        // While playing, the action offered is pause, and the reverse when paused.
        val (control, icon, title) = if (isPlaying) {
            Triple(CONTROL_PAUSE, android.R.drawable.ic_media_pause, activity.getString(R.string.pip_pause))
        } else {
            Triple(CONTROL_PLAY, android.R.drawable.ic_media_play, activity.getString(R.string.pip_play))
        }
        // setPackage makes the broadcast explicit to this app, so it still reaches the
        // non-exported receiver.
        val intent = Intent(ACTION_MEDIA_CONTROL).setPackage(activity.packageName).putExtra(EXTRA_CONTROL, control)
        // Using the hashCode as request code gives play and pause separate PendingIntents.
        // FLAG_UPDATE_CURRENT refreshes an existing one's extras, and FLAG_IMMUTABLE is required
        // from API 31.
        val pendingIntent = PendingIntent.getBroadcast(
            activity,
            control.hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The title is also used as the action's content description.
        val action = RemoteAction(Icon.createWithResource(activity, icon), title, title, pendingIntent)
        return PictureInPictureParams.Builder()
            .setAspectRatio(lastAspectRatio)
            .setActions(listOf(action))
            .build()
    }

    /**
     * Unregistering here pairs with the registration in init; a second unregister would throw.
     */
    override fun onDestroy() {
        activity.unregisterReceiver(controlReceiver)
        super.onDestroy()
    }

    companion object {
        private const val ACTION_MEDIA_CONTROL = "tv.twitch.android.pip.MEDIA_CONTROL"
        private const val EXTRA_CONTROL = "control"
        private const val CONTROL_PLAY = "play"
        private const val CONTROL_PAUSE = "pause"

        /** The system takes ratios from 1:2.39 to 2.39:1. */
        private const val MAX_RATIO = 2.39

        /**
         * For 3000x1000 the ratio is 3.0, above 2.39, so it becomes 239:100. For 1000x3000 it is
         * 0.33, below 1/2.39 ≈ 0.418, so it becomes 100:239. 1080x1920 (0.5625) is kept as it is.
         */
        internal fun clampAspectRatio(width: Int, height: Int): Rational {
            val ratio = width.toDouble() / height
            return when {
                ratio > MAX_RATIO -> Rational(239, 100)
                ratio < 1 / MAX_RATIO -> Rational(100, 239)
                else -> Rational(width, height)
            }
        }
    }
}
