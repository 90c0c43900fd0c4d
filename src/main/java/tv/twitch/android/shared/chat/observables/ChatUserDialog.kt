package tv.twitch.android.shared.chat.observables

import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.models.chat.ChatBroadcaster
import tv.twitch.android.models.chat.ChatUserStatus
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.provider.chat.IChatUserDialog
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogFragment

/**
 * Opens the chat user card of a chatter in the chat being shown, with what the current user may
 * do there (as a moderator or the broadcaster). Until the chat's channel is known it opens nothing.
 */
@FragmentScope
class ChatUserDialog @Inject constructor(
    private val activity: FragmentActivity,
    private val fragmentRouter: IFragmentRouter,
    chatPropertiesProvider: IChatPropertiesProvider
) : IChatUserDialog {
    private var broadcaster: ChatBroadcaster? = null
    private var userStatus: ChatUserStatus? = null
    private val disposables = CompositeDisposable()
    var listeners: Set<ChatUserDialogFragment.Listener> = emptySet()

    init {
        disposables.add(chatPropertiesProvider.chatBroadcaster().subscribe({ broadcaster = it }, {}))
        disposables.add(chatPropertiesProvider.chatUserStatus().subscribe({ userStatus = it }, {}))
    }

    override fun showChatUserDialog(username: String) {
        val channel = broadcaster?.channelInfo ?: return
        ChatUserDialogFragment.showChatUserDialog(
            fragmentRouter,
            activity,
            channel.id,
            username,
            userStatus?.isMod ?: false,
            userStatus?.isBroadcaster ?: false,
            listeners,
            null,
            null,
            null
        )
    }
}
