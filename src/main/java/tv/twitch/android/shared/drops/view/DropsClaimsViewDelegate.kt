/*
 * Shows drop-claim feedback as a custom snackbar anchored to the parent view, using one inflated
 * layout whose views are reused for every message. render picks a state. Each claim state rewrites
 * the title, description, action label, visibilities and click handlers, then calls showSnackBar,
 * which reshows the single cached bar or creates it. Clicks go back to the presenter as
 * InventoryClick or ClaimSelected events and dismiss the bar. Hidden dismisses the bar and forgets
 * it, while a failure dismisses it and shows a toast instead.
 */
package tv.twitch.android.shared.drops.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.util.concurrent.TimeUnit
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.drops.R
import tv.twitch.android.shared.drops.model.DropsClaim
import tv.twitch.android.shared.ui.elements.snackbar.CustomizableSnackBar
import tv.twitch.android.shared.ui.elements.snackbar.SimpleContentViewCallback
import tv.twitch.android.util.ToastUtil

class DropsClaimsViewDelegate(
    context: Context,
    private val parent: View
) : RxViewDelegate<DropsClaimsViewDelegate.State, DropsClaimsViewDelegate.Event>(View.inflate(context, R.layout.drop_claim_confirm_wrapper, null)),
    SimpleContentViewCallback {

    private val titleText: TextView = findView(R.id.title)
    private val descriptionText: TextView = findView(R.id.description)
    private val actionText: TextView = findView(R.id.view_button)
    private val actionIcon: ImageView = findView(R.id.action_icon)
    private val container: ViewGroup = findView(R.id.drops_container)
    /**
     * The single bar shared by all claim states. It is null until the first claim state is
     * rendered and again after Hidden.
     */
    private var snackBar: CustomizableSnackBar? = null

    init {
        // The whole content area acts as a shortcut to the inventory in every state, including the
        // internal-claim state that hides the action button.
        container.setOnClickListener {
            pushEvent(Event.InventoryClick)
            snackBar?.dismiss()
        }
    }

    sealed class State : PresenterState, ViewDelegateState {
        data class ClaimedExternal(val isUserAccountConnected: Boolean) : State()
        data class ClaimedFromInventory(val isUserAccountConnected: Boolean) : State()
        data class ClaimAvailable(val dropsClaim: DropsClaim) : State()
        object Hidden : State()
        object ClaimFailure : State()
    }

    sealed class Event : ViewDelegateEvent {
        object InventoryClick : Event()
        data class ClaimSelected(val state: DropsClaim) : Event()
    }

    override fun render(state: State) {
        when (state) {
            is State.Hidden -> {
                // Clearing the reference here makes the next claim state build a new bar rather
                // than reshowing this one.
                snackBar?.dismiss()
                snackBar = null
            }
            is State.ClaimAvailable -> onClaimAvailable(state.dropsClaim)
            is State.ClaimedExternal -> onClaimedExternal(state.isUserAccountConnected)
            is State.ClaimedFromInventory -> onClaimedInternal(state.isUserAccountConnected)
            is State.ClaimFailure -> onClaimError()
        }
    }

    private fun onClaimAvailable(claim: DropsClaim) {
        actionText.visibility = View.VISIBLE
        descriptionText.visibility = View.VISIBLE
        actionIcon.visibility = View.GONE
        // Listeners are replaced on each render, so the closure always captures the claim from the
        // latest ClaimAvailable state.
        actionText.setOnClickListener {
            pushEvent(Event.ClaimSelected(claim))
            snackBar?.dismiss()
        }
        actionText.text = context.getString(StringsR.string.claim_button_label)
        titleText.text = context.getString(StringsR.string.you_earned_drop)
        descriptionText.text = context.getString(StringsR.string.claim_or_go_to_inventory)
        showSnackBar()
    }

    private fun onClaimedExternal(isUserAccountConnected: Boolean) {
        actionText.visibility = View.VISIBLE
        descriptionText.visibility = View.VISIBLE
        actionIcon.visibility = View.GONE
        actionText.setOnClickListener {
            pushEvent(Event.InventoryClick)
            snackBar?.dismiss()
        }
        actionText.text = context.getString(StringsR.string.view)
        titleText.text = context.getString(StringsR.string.claimed_confirmation_title)
        if (isUserAccountConnected) {
            descriptionText.text = context.getString(StringsR.string.new_drop_in_inventory)
        } else {
            descriptionText.text = context.getString(StringsR.string.navigate_to_inventory_need_connection)
        }
        showSnackBar()
    }

    private fun onClaimedInternal(isUserAccountConnected: Boolean) {
        actionText.visibility = View.GONE
        actionIcon.visibility = View.VISIBLE
        // The check icon only closes the bar and sends no event. The action text keeps its old
        // listener but is hidden.
        actionIcon.setOnClickListener {
            snackBar?.dismiss()
        }
        titleText.text = context.getString(StringsR.string.drop_claim_success)
        // With a connected account the description is hidden, because only the success title is
        // needed. Otherwise the description explains the connection step.
        if (isUserAccountConnected) {
            descriptionText.visibility = View.GONE
        } else {
            descriptionText.visibility = View.VISIBLE
            descriptionText.text = context.getString(StringsR.string.drop_claimed_connect_explainer)
        }
        showSnackBar()
    }

    private fun onClaimError() {
        // This dismisses the bar but keeps the reference, so a later claim state reuses the same
        // bar through show() instead of creating one.
        snackBar?.dismiss()
        ToastUtil
            .create(context)
            .showToast(StringsR.string.claim_failed_toast_message)
    }

    private fun showSnackBar() {
        snackBar?.let {
            // This check stops an already visible bar from being shown again when consecutive
            // claim states arrive.
            if (!it.isShown) {
                it.show()
            }
        } ?: run {
            // Passing this view delegate as the content callback and contentView as the body makes
            // the bar display the views configured above. The duration is the 10 000 ms constant
            // narrowed to Int.
            val bar = CustomizableSnackBar.make(parent, contentView, this, snackBarDuration.toInt())
            bar.show()
            snackBar = bar
        }
    }

    override fun getViews(): List<View> {
        // Covers the title, description and action text only. The icon and container are not
        // included.
        return listOf(titleText, descriptionText, actionText)
    }

    companion object {
        /**
         * This evaluates to 10 000 ms.
         */
        private val snackBarDuration = TimeUnit.SECONDS.toMillis(10)
    }
}
