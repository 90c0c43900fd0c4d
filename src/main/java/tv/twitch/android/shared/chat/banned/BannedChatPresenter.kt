/*
 * Each state it pushes is rendered on the overlay. A fetch of the viewer's last unban request
 * turns it into a State. Once show has run, a pub-sub message about the viewer's request, or any
 * event from the compose presenter, starts another fetch. Taps on the overlay either open the
 * compose flow or show the moderator's note with a report button. Every subscription here ends
 * when the view detaches, so show has to run again after the view is attached again.
 */
package tv.twitch.android.shared.chat.banned

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.models.unbanrequests.UnbanRequest
import tv.twitch.android.models.unbanrequests.UnbanRequestStatus
import tv.twitch.android.provider.chat.UnbanRequestApi
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel

/**
 * The overlay that replaces chat's input for a banned viewer: it offers an unban request, or
 * shows the state of the last one (pending, or denied with the moderator's note). Pub-sub
 * updates of the viewer's request refetch it.
 */
class BannedChatPresenter @Inject constructor(
    private val unbanRequestApi: UnbanRequestApi,
    private val chatConnectionController: ChatConnectionController,
    private val unbanRequestPubSubClient: UnbanRequestPubSubClient,
    private val twitchAccountManager: TwitchAccountManager,
    private val composeUnbanRequestPresenter: ComposeUnbanRequestPresenter,
    private val activity: FragmentActivity,
    private val dialogRouter: DialogRouter,
    private val reportDialogRouter: ReportDialogRouter,
    @Named("screenName") private val screenName: String,
    private val viewFactory: BannedChatOverlayViewDelegateFactory
) : RxPresenter<BannedChatPresenter.State, BannedChatOverlayViewDelegate>() {

    /**
     * Banned covers both "no request was returned" and a status other than pending or denied.
     * BannedNoRequest is used when a returned request is not valid.
     */
    sealed class State : PresenterState, ViewDelegateState {
        data class Banned(val channelId: String) : State()
        object BannedNoRequest : State()
        data class RequestPending(val dateSubmitted: String) : State()
        data class RequestDenied(
            val dateSubmitted: String,
            val modMessage: String?,
            val requestId: String,
            val channelInfo: ChannelInfo
        ) : State()
    }

    /**
     * Registers with the view factory and renders the attached view after each pushState.
     */
    init {
        registerWithContainer(viewFactory)
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: BannedChatOverlayViewDelegate) {
        super.attach(viewDelegate)
        // Disposed on view detach, so each attach subscribes afresh and handlers do not pile up.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is BannedChatViewEvent.SubmitRequest -> composeUnbanRequestPresenter.show(event.channelId)
                is BannedChatViewEvent.ViewModeratorNote -> showModeratorNote(event)
            }
        }
    }

    /**
     * Shows the overlay for [channelInfo] (the viewer is banned there) and keeps it current.
     */
    fun show(channelInfo: ChannelInfo) {
        viewFactory.inflate()
        val channelId = channelInfo.id.toString()
        fetchLastRequest(channelInfo)
        // The two sources are mapped to Unit so that either one simply means "fetch again".
        // Because this stream is disposed on detach, updates only arrive while the overlay is
        // attached.
        Flowable.merge(
            unbanRequestPubSubClient.subscribeToUserForChannel(channelId).map { Unit },
            composeUnbanRequestPresenter.eventObserver().map { Unit }
        ).directSubscribe(DisposeOn.VIEW_DETACHED) { fetchLastRequest(channelInfo) }
    }

    fun hide() {
        viewFactory.detach()
    }

    private fun fetchLastRequest(channelInfo: ChannelInfo) {
        val channelId = channelInfo.id.toString()
        // Asks for the signed-in account's last request in this channel. An empty result falls
        // back to State.Banned.
        unbanRequestApi.getUsersLastUnbanRequest(twitchAccountManager.userId.toString(), channelId)
            .asyncSubscribe(DisposeOn.VIEW_DETACHED) { lastRequest ->
                pushState(lastRequest.get()?.toState(channelInfo) ?: State.Banned(channelId))
            }
    }

    /**
     * isValid is checked first, so an invalid request is BannedNoRequest whatever its status.
     */
    private fun UnbanRequest.toState(channelInfo: ChannelInfo): State = when {
        !isValid -> State.BannedNoRequest
        status == UnbanRequestStatus.PENDING -> State.RequestPending(formatDate(createdAt))
        status == UnbanRequestStatus.DENIED -> State.RequestDenied(formatDate(createdAt), resolverMessage, requestId, channelInfo)
        else -> State.Banned(channelInfo.id.toString())
    }

    /**
     * Parses the value as an ISO-8601 instant and formats it in the device's default locale and
     * time zone. If parsing or formatting throws, the raw text is shown unchanged.
     */
    private fun formatDate(createdAt: String): String =
        runCatching { DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date.from(java.time.Instant.parse(createdAt))) }
            .getOrDefault(createdAt)

    private fun showModeratorNote(event: BannedChatViewEvent.ViewModeratorNote) {
        dialogRouter.showTwitchAlertDialog(
            activity = activity,
            title = null,
            message = event.modMessage,
            primaryButtonModel = TwitchAlertDialogButtonModel.Default(
                activity.getString(tv.twitch.android.core.strings.R.string.report)
            ) {
                // The note dialog closes before the report screen opens. The report targets the
                // unban request by its id and names the channel and this screen.
                it.dismiss()
                reportDialogRouter.showReportFragment(
                    activity,
                    UserReportModel(
                        ReportContentType.UNBAN_REQUEST_REPORT,
                        event.requestId,
                        event.channelInfo.id.toString(),
                        event.channelInfo.name,
                        event.channelInfo.displayName,
                        screenName
                    )
                )
            }
        )
    }
}
