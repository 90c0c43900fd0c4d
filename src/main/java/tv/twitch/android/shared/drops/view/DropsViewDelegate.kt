/*
 * Shows one drop banner from the presenter's State and reports user actions and timeouts back as
 * DropItemViewEvent through pushEvent. On each render, bindPresentation first resets every view
 * and cancels any running countdown. It then hands the DropItemChange to one handler, which either
 * shows banner text and buttons with a countdown progress bar, or shows a snackbar. timeoutTimer
 * and isTimerStopped are shared by resetViews, startTimeout and onInActive, so each new state
 * replaces the previous countdown.
 */
package tv.twitch.android.shared.drops.view

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import kotlin.math.max
import kotlin.math.min
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.api.pub.drops.DropItemChange
import tv.twitch.android.shared.api.pub.drops.DropItemChange.Available
import tv.twitch.android.shared.api.pub.drops.DropItemChange.ClaimFailed
import tv.twitch.android.shared.api.pub.drops.DropItemChange.Claimable
import tv.twitch.android.shared.api.pub.drops.DropItemChange.Claimed
import tv.twitch.android.shared.api.pub.drops.DropItemChange.Claiming
import tv.twitch.android.shared.api.pub.drops.DropItemChange.Dismissed
import tv.twitch.android.shared.api.pub.drops.DropItemChange.NoNewAvailable
import tv.twitch.android.shared.api.pub.drops.DropObject
import tv.twitch.android.shared.drops.R
import tv.twitch.android.shared.drops.model.DropItemViewEvent
import tv.twitch.android.shared.drops.model.DropPresentation
import tv.twitch.android.shared.drops.view.DropsPresenter.State
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.snackbar.CustomizableSnackBar
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

/**
 * The layout is inflated with a null parent, so it is not attached here; render only toggles its
 * visibility.
 */
class DropsViewDelegate(
    context: Context,
    inflater: LayoutInflater = LayoutInflater.from(context)
) : RxViewDelegate<State, DropItemViewEvent>(context, inflater.inflate(R.layout.drops_view_delegate, null, false)) {
    companion object {
        /**
         * Tick period of the countdown, so the progress bar is redrawn about 25 times a second.
         */
        private const val TIMER_INTERVAL_MILLIS = 40L
        private const val MILLIS_IN_ONE_SECOND = 1000
    }

    private val dropImageView: NetworkImageWidget = findView(R.id.drops_thumbnail)
    private val dropTitleView: TextView = findView(R.id.drops_title)
    private val dropDescriptionView: TextView = findView(R.id.drops_description)
    private val claimButton: TextView = findView(R.id.claim_button)
    private val claimButtonSpinner: ProgressBar = findView(R.id.claim_button_spinner)
    private val dismissButton: ImageView = findView(R.id.dismiss_button)
    private val timeoutProgressbar: ProgressBar = contentView.findViewById(R.id.timeout_progress_bar)
    /**
     * Holds only the most recent countdown; every rebind or onInActive cancels it before anything
     * else happens.
     */
    private var timeoutTimer: CountDownTimer? = null
    private val container: ViewGroup = contentView.findViewById(R.id.drops_container)
    /**
     * Set only by a countdown's onFinish and cleared by resetViews, startTimeout and onInActive,
     * so it is true only while the last countdown has run out and nothing has been rebound since.
     */
    private var isTimerStopped = false

    private val annotationSpanHelper = AnnotationSpanHelper(context)

    init {
        // A tap anywhere on the banner container is reported, including while it shows the compact
        // layout.
        container.setOnClickListener { pushEvent(DropItemViewEvent.BannerClicked) }
    }

    override fun render(state: State) {
        when (state) {
            is State.Visible -> {
                contentView.visibility = View.VISIBLE
                bindPresentation(state.dropPresentation, state.broadcasterName, state.isCompact)
            }
            is State.Hidden -> {
                contentView.visibility = View.GONE
            }
        }
    }

    /**
     * Cancels the running countdown and clears the finished flag. onFinish is then never called,
     * so no timeout Dismiss event is pushed.
     */
    fun onInActive() {
        timeoutTimer?.cancel()
        isTimerStopped = false
    }

    private fun bindPresentation(
        presentation: DropPresentation,
        broadcasterName: String,
        isCompact: Boolean
    ) {
        // Read before resetViews clears the flag. It is passed as the second argument of the
        // ClaimFailed handler, where it picks between the two failure messages.
        val resumeTimeout = isTimerStopped
        resetViews(presentation.change)

        dropImageView.setImageURL(presentation.dropObject.imageUrl)

        // The Dismissed branch throws, so the presenter must hide the banner rather than render
        // that change.
        when (val change = presentation.change) {
            is Available -> onDropAvailable(presentation.dropObject, broadcasterName)
            is Claimable -> onDropClaimable(change)
            is Claiming -> onDropClaiming(change)
            is Claimed -> onDropClaimed(change)
            is ClaimFailed -> onDropClaimFailed(change, resumeTimeout)
            is NoNewAvailable -> onDropNoNewAvailable(change)
            is Dismissed -> throw IllegalStateException("Unexpected dismiss state in view delegate")
        }

        // Applied after the handler, so it overrides the handler's title, description and dismiss
        // button.
        if (isCompact) updateViewsForCompact()
    }

    private fun updateViewsForCompact() {
        dropDescriptionView.visibility = View.GONE
        dropTitleView.text = context.getString(StringsR.string.twitch_drops)
        dismissButton.visibility = View.GONE
    }

    /**
     * Brings every view back to a neutral baseline so that no button, spinner or listener from the
     * previous change survives. The dismiss listener captures the new change.
     */
    private fun resetViews(change: DropItemChange) {
        timeoutTimer?.cancel()
        isTimerStopped = false

        timeoutProgressbar.visibility = View.GONE
        claimButton.visibility = View.GONE
        dismissButton.visibility = View.GONE
        claimButtonSpinner.visibility = View.GONE
        dropImageView.visibility = View.VISIBLE
        dropTitleView.visibility = View.VISIBLE
        dropDescriptionView.visibility = View.VISIBLE
        claimButton.isEnabled = true
        // Restores full text opacity, which the Claiming layout drops to 0 to hide the label
        // behind the spinner.
        claimButton.setTextColor(claimButton.textColors.withAlpha(255))

        claimButton.setOnClickListener(null)
        dismissButton.setOnClickListener { onDismiss(change, userDismissed = true) }
    }

    /**
     * Has no countdown, so this layout stays until another state is rendered.
     */
    private fun onDropAvailable(dropObject: DropObject, broadcasterName: String) {
        dismissButton.visibility = View.VISIBLE
        dropTitleView.setText(StringsR.string.drop_available_title)
        dropDescriptionView.text = getDescription(dropObject, broadcasterName)
    }

    private fun onDropClaimable(change: Claimable) {
        runIfTimeEnough(
            expirationTimeStamp = change.expirationTimeStamp,
            receiptTimeStamp = change.receiptTimeStamp,
            change = change,
            onShow = {
                claimButton.visibility = View.VISIBLE
                claimButton.setText(StringsR.string.claim_button_label)
                dropTitleView.setText(StringsR.string.drop_mission_completed_title)
                dropDescriptionView.setText(StringsR.string.drop_ready_to_be_claimed_description)
                claimButton.setOnClickListener {
                    // Integer division floors the result, e.g. a claim 12,345 ms after receipt
                    // reports 12 seconds.
                    val secondsSinceCompleted = ((System.currentTimeMillis() - change.receiptTimeStamp) / MILLIS_IN_ONE_SECOND).toInt()
                    pushEvent(DropItemViewEvent.Claim(change, secondsSinceCompleted))
                }
            }
        )
    }

    private fun onDropClaiming(change: Claiming) {
        claimButton.visibility = View.VISIBLE
        claimButton.setText(StringsR.string.claim_button_label)
        dropTitleView.setText(StringsR.string.drop_mission_completed_title)
        dropDescriptionView.setText(StringsR.string.drop_ready_to_be_claimed_description)
        // The button keeps its size, but its label turns transparent and stops taking clicks while
        // the spinner shows on top.
        claimButton.isEnabled = false
        claimButton.setTextColor(claimButton.textColors.withAlpha(0))
        claimButtonSpinner.visibility = View.VISIBLE

        // Clamped at 0, so an already expired claim still gets a countdown and does not dismiss.
        // onFinish skips the dismiss for Claiming.
        val delta = max(
            0L,
            change.claimingState.expirationTimeStamp - System.currentTimeMillis()
        )
        // The full window sets the bar's max. For receipt 0 ms, expiry 30,000 ms and now 10,000
        // ms, the bar starts near 20,000 of 30,000.
        val duration = change.claimingState.expirationTimeStamp -
            change.claimingState.receiptTimeStamp
        startTimeout(change, delta, duration)
    }

    /**
     * The snackbar and ResumeClaimable are both sent in the same call. DismissError is sent only
     * when the snackbar action is tapped.
     */
    private fun onDropClaimFailed(change: ClaimFailed, userDismissed: Boolean) {
        val snackBarContent = DropClaimFailedReminder(context)
        // -2: shown until dismissed
        val snackBar = CustomizableSnackBar.make(
            contentView,
            snackBarContent,
            snackBarContent,
            -2
        )
        val stringResId = if (userDismissed) StringsR.string.claim_failed_toast_message
                          else StringsR.string.claim_failed_retry_toast_message

        snackBarContent.setText(stringResId)
        snackBarContent.setActionClickListener {
            snackBar.dismiss()
            pushEvent(DropItemViewEvent.DismissError(change))
        }
        // The layout is left as resetViews made it, so only the snackbar is visible for this
        // change.
        snackBar.show()
        // Return the drop to the claimable state
        pushEvent(DropItemViewEvent.ResumeClaimable(change.claimState))
    }

    private fun onDropClaimed(change: Claimed) {
        val snackBarContent = DropClaimedConfirmation(context)
        // Duration in milliseconds, so the confirmation hides itself after five seconds.
        val snackBar = CustomizableSnackBar.make(
            contentView,
            snackBarContent,
            snackBarContent,
            5000
        )

        val stringResId = if (change.isUserAccountConnected) StringsR.string.new_drop_in_inventory
                          else StringsR.string.navigate_to_inventory_need_connection

        snackBarContent.setDescription(stringResId)
        snackBarContent.setOnViewClickedListener {
            snackBar.dismiss()
            pushEvent(DropItemViewEvent.ViewClaimedDrop(change))
        }
        snackBar.show()
        // Right after the confirmation, the banner is dismissed as a non-user action.
        onDismiss(change, userDismissed = false)
    }

    private fun onDropNoNewAvailable(change: NoNewAvailable) {
        runIfTimeEnough(
            expirationTimeStamp = change.expirationTimeStamp,
            receiptTimeStamp = change.receiptTimeStamp,
            change = change,
            onShow = {
                dismissButton.visibility = View.VISIBLE
                dropTitleView.setText(StringsR.string.drop_mission_completed_title)
                dropDescriptionView.setText(StringsR.string.no_new_drops_available)
            }
        )
    }

    /**
     * Shows the layout and starts a countdown only while the expiry is still ahead. Otherwise it
     * dismisses at once, without showing anything.
     */
    private fun runIfTimeEnough(
        expirationTimeStamp: Long,
        receiptTimeStamp: Long,
        change: DropItemChange,
        onShow: () -> Unit
    ) {
        val delta = expirationTimeStamp - System.currentTimeMillis()
        if (delta > 0) {
            onShow()
            // Total is the whole window from receipt to expiry, while delta is only the time left,
            // so the bar starts part-way empty for late renders.
            val totalTime = expirationTimeStamp - receiptTimeStamp
            startTimeout(change, delta, totalTime)
        } else {
            onDismiss(change, userDismissed = false)
        }
    }

    private fun startTimeout(change: DropItemChange, duration: Long, total: Long) {
        // ProgressBar.max is an Int, so windows longer than Int.MAX_VALUE milliseconds are capped
        // before conversion.
        val progressBarMax = min(total, Int.MAX_VALUE.toLong())
        timeoutProgressbar.max = progressBarMax.toInt()
        timeoutTimer = object : CountDownTimer(duration, TIMER_INTERVAL_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {
                // Progress is the time remaining, so the bar empties towards 0 as the expiry
                // nears.
                timeoutProgressbar.progress = millisUntilFinished.toInt()
            }

            // Flags the expiry before any dismiss, so the next bind can tell that the last
            // countdown ran out rather than being cancelled.
            override fun onFinish() {
                isTimerStopped = true
                if (change !is Claiming) {
                    onDismiss(change, userDismissed = false)
                }
            }
        }
        timeoutProgressbar.visibility = View.VISIBLE
        timeoutTimer?.start()
        // Cleared after start, so a finish flag from an earlier timer never outlives the new one.
        isTimerStopped = false
    }

    private fun onDismiss(change: DropItemChange, userDismissed: Boolean = false) =
        pushEvent(DropItemViewEvent.Dismiss(change, userDismissed))

    private fun getDescription(dropObject: DropObject, broadcasterName: String): CharSequence {
        // A single event-based model names its mission in bold inside the broadcaster text. Zero
        // or several models use the generic multi-drop text with only the broadcaster name.
        return if (dropObject.eventBasedDropModels.size == 1) {
            annotationSpanHelper.createAnnotatedSpannable(
                StringsR.string.drop_available_description,
                mapOf("mission-name" to AnnotationSpanArgType.Bold),
                broadcasterName, dropObject.eventBasedDropModels.first().missionName)
        } else {
            context.getString(StringsR.string.drop_available_description_multi, broadcasterName)
        }
    }
}
