/*
 * Polls the notifications summary while the presenter is active and the user is logged in, and
 * keeps the unseen count as presenter state. onActive starts polling and onInactive disposes the
 * subscription. Each summary is turned into an update event, and a StateUpdater registered at
 * construction copies that count into the state. The initial state is a count of 0.
 */
package tv.twitch.android.feature.notification.center

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.api.pub.notifications.NotificationCenterApi
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

class NotificationCenterPoller @Inject constructor(
        private val twitchAccountManager: TwitchAccountManager,
        private val notificationCenterApi: NotificationCenterApi)
    : RxPresenter<NotificationCenterPoller.NotificationCount, BaseViewDelegate>() {

    /**
     * Holds the current polling subscription, and the property is set to dispose it on INACTIVE.
     * stopPolling also disposes it explicitly.
     */
    private var apiPollDisposable by AutoDisposeProperty(DisposeOn.INACTIVE)

    data class NotificationCount(val notificationCenterCount: Int = 0) : PresenterState {
        fun newNotificationsCount(): Int = notificationCenterCount
    }

    sealed class UpdateEvent : StateUpdateEvent {
        data class NotificationCenterUpdate(
                val notificationCount: Int) : UpdateEvent()
    }

    companion object {
        /**
         * The value is read as minutes by the interval in startPolling.
         */
        const val PollingInterval = 5L
    }

    /**
     * Each NotificationCenterUpdate replaces the count outright. For example, a state of 3
     * followed by an update of 7 gives 7, not 10.
     */
    private val stateUpdater = object : StateUpdater<NotificationCount, UpdateEvent>(NotificationCount()) {
        override fun processStateUpdate(currentState: NotificationCount, updateEvent: UpdateEvent): NotificationCount {
            return when (updateEvent) {
                is UpdateEvent.NotificationCenterUpdate -> currentState.copy(notificationCenterCount = updateEvent.notificationCount)
            }
        }
    }

    init {
        // Registered in init, so the first poll result already has an updater to go through.
        registerStateUpdater(stateUpdater)
    }

    override fun onActive() {
        super.onActive()

        maybeStartPolling()
    }

    override fun onInactive() {
        super.onInactive()

        stopPolling()
    }

    private fun maybeStartPolling() {
        // When logged out nothing is polled, and the state keeps its last value (0 if never
        // updated).
        if (!twitchAccountManager.isLoggedIn()) {
            return
        }

        startPolling()
    }

    private fun startPolling() {
        // The first tick has zero delay, so a request goes out at once. switchMap drops a request
        // still in flight when the next tick arrives, and userId is read fresh on each tick.
        val flowable = Flowable
                .interval(0, PollingInterval, TimeUnit.MINUTES)
                .switchMap { notificationCenterApi.getNotificationsSummary(twitchAccountManager.userId.toString()).toFlowable() }
                .async()

        apiPollDisposable = flowable.safeSubscribe { summary -> stateUpdater.pushStateUpdate(UpdateEvent.NotificationCenterUpdate(summary.unseenViewCount)) }
    }

    private fun stopPolling() {
        apiPollDisposable?.dispose()
    }
}
