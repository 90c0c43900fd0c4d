/*
 * Renders the extension detail bottom sheet from presenter state and turns taps into events for
 * the presenter. The details and report buttons emit events directly, while the grant-access row
 * only flips its switch, and the switch's change listener is what emits GrantAccessClicked. render
 * sets row visibility and the switch state without emitting anything.
 */
package tv.twitch.android.shared.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

/**
 * The private constructor means instances come only from create, which inflates the bottom-sheet
 * layout.
 */
class ExtensionDetailViewDelegate private constructor(context: Context, view: View)
    : RxViewDelegate<ExtensionDetailPresenter.State, ExtensionDetailViewDelegate.Event>(context, view) {

    companion object {
        fun create(context: Context, rootView: ViewGroup?): ExtensionDetailViewDelegate {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.panel_extension_info_bottom_sheet, rootView, false)
            return ExtensionDetailViewDelegate(context, view)
        }
    }

    sealed class Event : ViewDelegateEvent {
        object ViewDetailsClicked : Event()
        object GrantAccessClicked : Event()
        object ReportClicked : Event()
    }

    private val viewDetailsButton: View = view.findViewById(R.id.view_details)
    private val grantAccessButton: View = view.findViewById(R.id.grant_access)
    private val grantAccessSwitch: SwitchCompat = view.findViewById(R.id.grant_access_toggle)
    private val reportButton: View = view.findViewById(R.id.report)

    init {
        viewDetailsButton.setOnClickListener {
            pushEvent(Event.ViewDetailsClicked)
        }
        reportButton.setOnClickListener {
            pushEvent(Event.ReportClicked)
        }
        // Flipping the switch here fires its change listener, so a tap on the row yields the same
        // GrantAccessClicked as a tap on the switch, once render has installed that listener.
        grantAccessButton.setOnClickListener {
            grantAccessSwitch.isChecked = !grantAccessSwitch.isChecked
        }
    }

    /**
     * Hidden leaves the views unchanged.
     */
    override fun render(state: ExtensionDetailPresenter.State) {
        when (state) {
            is ExtensionDetailPresenter.State.Hidden -> Unit
            is ExtensionDetailPresenter.State.Visible -> {
                setGrantAccessButtonVisibility(state.withGrantAccessButton)
                setHasGrantedAccess(state.hasGrantedAccess)
            }
        }
    }

    private fun setGrantAccessButtonVisibility(visible: Boolean) {
        grantAccessButton.visibilityForBoolean(visible)
    }

    private fun setHasGrantedAccess(checked: Boolean) {
        // Detach the listener so setting the state programmatically does not emit a click event
        grantAccessSwitch.setOnCheckedChangeListener(null)
        grantAccessSwitch.isChecked = checked
        // Reinstalled after the assignment so later user changes emit GrantAccessClicked; before
        // the first Visible render no listener exists, so switch changes emit nothing.
        grantAccessSwitch.setOnCheckedChangeListener { _, _ -> pushEvent(Event.GrantAccessClicked) }
    }
}
