/*
 * Inflates a snackbar layout and puts it inside a CustomizableSnackBar. This class also serves as
 * that bar's content callback. render fills in the title, description, action and dismiss icon
 * from a Visible state, then shows the bar. It emits dismiss and action clicks as events.
 */
package tv.twitch.android.shared.ui.elements.snackbar

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.ui.elements.R

class DefaultSnackBarViewDelegate(
    context: Context,
    private val parent: View,
) : RxViewDelegate<DefaultSnackBarViewDelegate.State, DefaultSnackBarViewDelegate.Event>(
    View.inflate(context, R.layout.default_snackbar_layout, null)
),
    SimpleContentViewCallback {

    sealed class State : ViewDelegateState {
        data class Visible(
            val title: String,
            val description: String?,
            val cancelable: Boolean,
            val action: String?,
            val snackBarDisplayDurationMillis: Int
        ) : State()
    }

    sealed class Event : ViewDelegateEvent {
        object OnDismissClick : Event()
        object OnActionClick : Event()
    }

    private val titleText = findView<TextView>(R.id.title)
    private val descriptionText = findView<TextView>(R.id.description)
    private val actionText = findView<TextView>(R.id.action_button)
    private val dismissIcon = findView<ImageView>(R.id.dismiss_icon)

    private var snackBar: CustomizableSnackBar? = null

    init {
        // The dismiss icon hides the bar and clears the stored reference before emitting its
        // event. The action button only emits an event and leaves the bar showing.
        dismissIcon?.setOnClickListener {
            dismissSnackBar()
            pushEvent(Event.OnDismissClick)
        }
        actionText?.setOnClickListener {
            pushEvent(Event.OnActionClick)
        }
    }

    override fun render(state: State) {
        when (state) {
            is State.Visible -> {
                populateSnackBar(state)
                showSnackBar(state.snackBarDisplayDurationMillis)
            }
        }
    }

    private fun populateSnackBar(state: State.Visible) {
        actionText?.let {
            it.visibilityForBoolean(state.action != null)
            // The action label is set only when the action is non-null, so a hidden button keeps
            // its last text.
            state.action?.let { action -> it.setText(action) }
        }
        titleText?.setText(state.title)
        descriptionText?.let {
            it.visibilityForBoolean(state.description != null)
            // A null description is passed straight to setText, and the view is hidden at the same
            // time.
            it.setText(state.description)
        }
        dismissIcon?.let {
            it.visibilityForBoolean(state.cancelable)
        }
    }

    override fun getViews(): List<View> = listOf(titleText, descriptionText, actionText)
    private fun dismissSnackBar() {
        snackBar?.dismiss()
        snackBar = null
    }

    private fun showSnackBar(snackBarDisplayDurationMillis: Int) {
        // An existing bar is reused and shown again only if it is hidden, keeping the duration it
        // was made with. A bar that timed out on its own is still held here, so a later render
        // calls show on it rather than making a new one.
        snackBar?.let {
            if (!it.isShown) {
                it.show()
            }
        } ?: run {
            CustomizableSnackBar.make(
                parent,
                contentView,
                this@DefaultSnackBarViewDelegate,
                snackBarDisplayDurationMillis
            ).also {
                it.show()
                snackBar = it
            }
        }
    }
}
