/*
 * Turns the "/host <name>" and "/unhost" chat commands into host actions and runs them against the
 * host API, reporting each outcome as a toast. The constructor subscribes to channel updates to
 * keep the latest viewer info, which parseChatCommand checks with chatUtil.isBroadcaster before
 * returning any host action. executeChatCommand then runs the matching Rx request. The init
 * subscription and every request share one CompositeDisposable, and onDestroy disposes it.
 */
package tv.twitch.android.shared.chat.command

import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.chat.HostChannelStatus
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.api.pub.HostApi
import tv.twitch.android.shared.chat.events.ChatChannelUpdateEvents
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.util.ChatUtil
import tv.twitch.android.shared.user.pub.ICoreUserApi
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.util.toHtmlSpanned
import tv.twitch.android.util.ToastUtil
import tv.twitch.chat.ChatUserInfo

class HostCommandInterceptor @Inject constructor(
    private val activity: FragmentActivity,
    private val coreUserApi: ICoreUserApi,
    private val experimentHelper: ExperimentHelper,
    private val hostApi: HostApi,
    private val chatUtil: ChatUtil,
    private val toastUtil: ToastUtil,
    chatConnectionController: ChatConnectionController
) : ChatCommandInterceptor {
    /**
     * Owns the viewer-info subscription and every in-flight host or unhost request, so onDestroy
     * can cancel them all at once.
     */
    private var compositeDisposables = CompositeDisposable()
    /**
     * Latest viewer info from the chat connection; stays null until the first
     * ViewerInfoUpdatedEvent arrives, and parseChatCommand passes it as is to the broadcaster
     * check.
     */
    private var userInfo: ChatUserInfo? = null

    private companion object {
        private const val HOST_COMMAND_TOKEN = "/host"
        private const val UNHOST_COMMAND_TOKEN = "/unhost"
    }

    init {
        chatConnectionController.observeChannelUpdates()
            .ofType(ChatChannelUpdateEvents.ViewerInfoUpdatedEvent::class.java)
            .async()
            .safeSubscribe {
                userInfo = it.userInfo
            }.addTo(compositeDisposables)
    }

    override fun parseChatCommand(
        tokens: Array<String>,
        channelId: Int?,
        targetUserId: Long?
    ): ChatCommandAction {
        // While the HOST_DEPRECATION experiment is on, both commands are ignored whatever the
        // tokens are, so nothing reaches executeChatCommand.
        if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.HOST_DEPRECATION)) {
            return ChatCommandAction.NoOp
        }
        if (tokens.isNotEmpty()) {
            val token = tokens[0]
            // The match ignores case, and a target name is required as the second token; tokens
            // after it are ignored. For example, ["/HOST", "somechannel"] with channelId 42 from a
            // broadcaster yields Host(42, "somechannel").
            if (token.equals(other = HOST_COMMAND_TOKEN, ignoreCase = true) && chatUtil.isBroadcaster(
                    userInfo = userInfo
                ) && tokens.size > 1 && channelId != null
            ) {
                return ChatCommandAction.Host(channelId = channelId, targetChannelName = tokens[1])
            } else if (token.equals(other = UNHOST_COMMAND_TOKEN, ignoreCase = true) && chatUtil.isBroadcaster(
                    userInfo = userInfo
                ) && channelId != null
            ) {
                return ChatCommandAction.Unhost(channelId)
            }
        }
        // Empty input, an unknown command, a user who fails the broadcaster check, a missing
        // target or a null channelId all end here.
        return ChatCommandAction.NoOp
    }

    override fun executeChatCommand(command: ChatCommandAction) {
        when (command) {
            is ChatCommandAction.Unhost -> {
                hostApi.unhost(command.channelId.toString())
                    .async()
                    .subscribe({
                        onHostResponse(activity.getString(R.string.exited_host_mode))
                    }, {
                        onHostResponse(activity.getString(R.string.failed_unhost_channel))
                    }).addTo(compositeDisposables)
            }
            is ChatCommandAction.Host -> {
                // The login name is first resolved to a user ID, using the cache if possible,
                // because hostTargetChannel needs the ID. A failed lookup goes to the error
                // callback and shows the same failure toast.
                coreUserApi.getUserId(login = command.targetChannelName, useCache = true)
                    .flatMap { targetUserId ->
                        hostApi.hostTargetChannel(command.channelId.toString(), targetUserId)
                    }
                    .async()
                    .subscribe({
                        // Any status other than SUCCESS is reported as a failure, even though the
                        // request itself completed.
                        if (it == HostChannelStatus.SUCCESS) {
                            val responseString = activity.getString(
                                R.string.now_hosting_channel,
                                command.targetChannelName
                            )
                            // The formatted resource string is parsed as HTML and turned back into
                            // plain text, so the markup is stripped from the toast.
                            onHostResponse(responseString.toHtmlSpanned().toString())
                        } else {
                            onHostResponse(activity.getString(R.string.failed_host_channel))
                        }
                    }, {
                        onHostResponse(activity.getString(R.string.failed_host_channel))
                    }).addTo(compositeDisposables)
            }
            else -> Unit
        }
    }

    private fun onHostResponse(message: String) {
        toastUtil.showToast(message)
    }

    override fun onDestroy() {
        if (!compositeDisposables.isDisposed) {
            compositeDisposables.dispose()
        }
    }
}
