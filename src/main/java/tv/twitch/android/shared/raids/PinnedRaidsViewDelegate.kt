/*
 * Renders a pinned raid banner whose title, subtitle, action label and tap handling depend on the
 * raid role and the screen orientation. bindContent sets the image and click handlers once, while
 * updateContent can be called again and again to refresh the text and the in-progress state. For
 * the creator role the title runs a ten-second countdown, and the banner only triggers the raid
 * once the countdown has finished. resetRaidCountdown stops the timer and lets the next update
 * start a new countdown.
 */
package tv.twitch.android.shared.raids

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.app.core.visibilityForBooleanInvisible
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.strings.R.plurals
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class PinnedRaidsViewDelegate(context: Context) : BaseViewDelegate(context, LayoutInflater.from(context).inflate(R.layout.pinned_raid_message, null)) {

    private val raidTargetImage: NetworkImageWidget = contentView.findViewById(R.id.raid_target_image)
    private val raidAction: TextView = contentView.findViewById(R.id.raid_action)
    private val raidActionProgressBar: ProgressBar = contentView.findViewById(R.id.raid_action_progress_bar)
    private val raidTitle: TextView = contentView.findViewById(R.id.raid_title_text)
    private val raidSubtitle: TextView = contentView.findViewById(R.id.raid_subtitle_text)
    private val raidContainer: ViewGroup = contentView.findViewById(R.id.raid_container)
    /**
     * Subscription of the running countdown, kept so resetRaidCountdown can stop it.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Guards the countdown: it starts only from RAID_UNSET, is RAID_STARTED while running, and
     * becomes RAID_READY when the timer completes or errors, which unlocks the raid-now tap.
     */
    private var raidCountdownState = RAID_COUNTDOWN_STATE.RAID_UNSET

    fun bindContent(
        raidTargetImageUrl: String,
        viewerCount: Int,
        targetDisplayName: String,
        listener: Listener,
        raidRole: RAID_ROLE,
        isLandscape: Boolean
    ) {
        raidTargetImage.setImageURL(raidTargetImageUrl)
        // Binding always clears the in-progress state, so the action label is shown and the
        // progress bar is hidden.
        updateContent(viewerCount, targetDisplayName, raidRole, isLandscape, isActionInProgress = false)
        // The listeners capture raidRole at bind time, so a later updateContent call with another
        // role changes the text but not what taps do; a role change needs a new bindContent.
        resolveClickListener(listener, raidRole)
    }

    fun updateContent(
        viewerCount: Int,
        targetDisplayName: String,
        raidRole: RAID_ROLE,
        isLandscape: Boolean,
        isActionInProgress: Boolean
    ) {
        resolveTitle(viewerCount, targetDisplayName, raidRole, isLandscape)
        resolveSubTitle(viewerCount, targetDisplayName, raidRole, isLandscape)
        resolveActionIcon(raidRole, isActionInProgress)
    }

    private fun resolveTitle(viewerCount: Int, targetDisplayName: String, raidRole: RAID_ROLE, isLandscape: Boolean) {
        when (raidRole) {
            // The creator title is set only by the countdown, so once it has started or finished,
            // this call leaves the current countdown or raid-now text as it is.
            RAID_ROLE.CREATOR -> startCountdown()
            RAID_ROLE.VIEWER_JOINED,
            RAID_ROLE.VIEWER_NOT_JOINED -> {
                raidTitle.text = if (!isLandscape) {
                    // viewerCount picks the plural form and is also passed as the second format
                    // argument, after the display name.
                    context.resources.getQuantityString(
                        plurals.raids_pinned_title_portrait,
                        viewerCount,
                        targetDisplayName,
                        viewerCount
                    )
                } else context.getString(string.new_raid)
            }
        }
    }

    private fun resolveSubTitle(viewerCount: Int, targetDisplayName: String, raidRole: RAID_ROLE, isLandscape: Boolean) {
        // Only creators in portrait see a subtitle; every other case hides it.
        val showSubTitle = isLandscape.not() && raidRole == RAID_ROLE.CREATOR
        raidSubtitle.visibilityForBoolean(showSubTitle)
        if (showSubTitle) {
            raidSubtitle.text = context.resources.getQuantityString(
                plurals.raids_pinned_subtitle_portrait,
                viewerCount,
                viewerCount,
                targetDisplayName
            )
        }
    }

    private fun resolveActionIcon(raidRole: RAID_ROLE, isActionInProgress: Boolean) {
        raidActionProgressBar.visibilityForBoolean(isActionInProgress)
        // While an action is pending, the label is hidden and the progress bar takes its place.
        raidAction.visibilityForBooleanInvisible(!isActionInProgress)

        when (raidRole) {
            RAID_ROLE.CREATOR -> raidAction.text = context.getString(string.cancel)
            RAID_ROLE.VIEWER_JOINED -> raidAction.text = context.getString(string.raids_leave)
            RAID_ROLE.VIEWER_NOT_JOINED -> raidAction.text = context.getString(string.join)
        }
    }

    private fun resolveClickListener(listener: Listener, raidRole: RAID_ROLE) {
        raidAction.setOnClickListener {
            if (raidRole == RAID_ROLE.CREATOR) {
                // Cancelling as creator stops the timer before notifying the listener, so a later
                // update starts the countdown again from ten.
                resetRaidCountdown()
            }
            listener.onActionIconTapped()
        }
        raidContainer.setOnClickListener {
            when (raidRole) {
                // The creator's banner taps are ignored during the countdown; after it ends, one
                // tap resets the state and fires onRaidNow.
                RAID_ROLE.CREATOR ->
                    if (raidCountdownState == RAID_COUNTDOWN_STATE.RAID_READY) {
                        resetRaidCountdown()
                        listener.onRaidNow()
                    }
                else -> listener.onBannerTap()
            }
        }
    }

    private fun startCountdown() {
        val count = 10
        // Repeated updates while the countdown is running or finished return here, so the timer is
        // not restarted without a reset.
        if (raidCountdownState != RAID_COUNTDOWN_STATE.RAID_UNSET) return
        // Shows 10 at once, because the first interval tick only arrives after one second.
        raidTitle.text = context.getString(string.raid_now_countdown, count)
        // interval emits 0, 1, 2... once a second, and mapping turns these into 10, 9, ... 0.
        // takeUntil passes the 0 through and then completes, so 0 appears at ten seconds.
        // Completion or error then shows the raid-now text and marks the state ready.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .map { count - it }
            .takeUntil { it.toInt() == 0 }
            .doOnSubscribe { raidCountdownState = RAID_COUNTDOWN_STATE.RAID_STARTED }
            .doAfterTerminate { raidCountdownState = RAID_COUNTDOWN_STATE.RAID_READY }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { raidTitle.text = context.getString(string.raid_now_countdown, it) },
                { raidTitle.text = context.getString(string.raid_now) }, {
                    raidTitle.text = context.getString(string.raid_now)
                })
    }

    fun resetRaidCountdown() {
        // Disposing does not run doAfterTerminate, so the state stays RAID_UNSET and the next
        // creator update can start a fresh countdown.
        raidCountdownState = RAID_COUNTDOWN_STATE.RAID_UNSET
        timerDisposable?.dispose()
    }

    enum class RAID_ROLE { CREATOR, VIEWER_JOINED, VIEWER_NOT_JOINED }
    enum class RAID_COUNTDOWN_STATE { RAID_UNSET, RAID_STARTED, RAID_READY }

    interface Listener {
        fun onActionIconTapped()
        fun onBannerTap()
        fun onRaidNow()
    }

    companion object Factory
}
