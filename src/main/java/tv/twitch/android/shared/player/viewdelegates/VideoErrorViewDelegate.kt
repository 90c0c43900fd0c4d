/*
 * Shows a player error panel with an optional icon, title, body and retry button. render turns an
 * Error state into a call to bind, and callers may also call either bind overload directly. The
 * resource-id overload resolves its ids and forwards to the Drawable and text overload, which sets
 * the views and stores the retry action. onPlayerModeChanged later reads what bind left in the
 * views and hides everything except the title in mini player mode.
 */
package tv.twitch.android.shared.player.viewdelegates

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniPlayerMode
import tv.twitch.android.shared.player.R
import tv.twitch.android.shared.theatre.data.pub.model.TheatreErrorModel

class VideoErrorViewDelegate(
    context: Context,
    container: ViewGroup? = null,
    root: View = LayoutInflater.from(context).inflate(R.layout.video_error_view, container, false)
) : RxViewDelegate<VideoErrorViewDelegate.State, VideoErrorViewDelegate.Event>(context, root) {

    private val icon: ImageView = findView(R.id.video_error_icon)
    private val titleText: TextView = findView(R.id.video_error_title)
    private val bodyText: TextView = findView(R.id.video_error_body)
    private val button: View = findView(R.id.video_error_button)
    /**
     * Replaced on every bind. Null means there is no retry action, so the button is hidden.
     */
    private var onRetryClickListener: (() -> Unit)? = null

    /**
     * Inflates with no parent view, unlike the primary constructor's default, which passes the
     * container without attaching to it.
     */
    constructor(inflater: LayoutInflater) : this(inflater.context, null, inflater.inflate(R.layout.video_error_view, null))

    init {
        // This listener is registered once. It reads the field on each click, so a later bind
        // changes the action without registering a new listener.
        button.setOnClickListener { onRetryClickListener?.invoke() }
    }

    override fun render(state: VideoErrorViewDelegate.State) {
        when (state) {
            is State.Error -> {
                // Only recoverable errors get a retry action, which pushes RetryClicked to this
                // delegate's event observers. For any other error the action is null, which hides
                // the button.
                val onRetry =
                    if (state.error.isRecoverable) ({ pushEvent(Event.RetryClicked) }) else null
                bind(
                    icon = state.error.icon,
                    title = state.error.title.getString(context),
                    body = state.error.description?.getString(context),
                    onRetryClick = onRetry
                )
            }
        }
    }

    fun bind(
        @DrawableRes icon: Int? = null,
        @StringRes title: Int? = null,
        @StringRes body: Int? = null,
        onRetryClick: (() -> Unit)? = null
    ) {
        // Resolves each resource id with the view's context and forwards the results. A null id
        // stays null, which hides the icon or leaves the button hidden.
        bind(
            icon = icon?.let { ContextCompat.getDrawable(context, it) },
            title = title?.let { context.getString(it) },
            body = body?.let { context.getString(it) },
            onRetryClick = onRetryClick
        )
    }

    fun bind(
        icon: Drawable? = null,
        title: CharSequence? = null,
        body: CharSequence? = null,
        onRetryClick: (() -> Unit)? = null
    ) {
        // A null icon also clears the drawable, not just the visibility. Because of that,
        // onPlayerModeChanged sees drawable == null and keeps the icon hidden.
        icon?.let {
            this.icon.setImageDrawable(icon)
            this.icon.visibility = View.VISIBLE
        } ?: this.icon.apply {
            setImageDrawable(null)
            visibility = View.GONE
        }
        titleText.setTextAndVisibilityIfValid(title)
        bodyText.setTextAndVisibilityIfValid(body)
        this.onRetryClickListener = onRetryClick
        if (onRetryClick != null) {
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
    }

    /**
     * In mini player mode, the icon, body and button are hidden whatever bind set. Otherwise each
     * of them shows only if it still has a drawable, text or retry action.
     */
    fun onPlayerModeChanged(playerMode: PlayerMode) {
        val isMiniPlayer = playerMode.isMiniPlayerMode()
        icon.visibilityForBoolean(!isMiniPlayer && icon.drawable != null)
        // The title ignores the player mode, so it is the only element that can stay visible in
        // the mini player.
        titleText.visibilityForBoolean(titleText.text != "")
        bodyText.visibilityForBoolean(!isMiniPlayer && bodyText.text != "")
        button.visibilityForBoolean(!isMiniPlayer && onRetryClickListener != null)
    }

    /**
     * Error is the only state, so the when in render covers every case.
     */
    sealed class State : ViewDelegateState {
        data class Error(val error: TheatreErrorModel) : State()
    }

    sealed class Event : ViewDelegateEvent {
        /**
         * Pushed by the retry action that render builds for recoverable errors.
         */
        object RetryClicked : Event()
    }
}
