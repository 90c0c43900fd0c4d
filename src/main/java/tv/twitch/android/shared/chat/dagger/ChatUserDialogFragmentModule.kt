package tv.twitch.android.shared.chat.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogFragment
import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogInfo

/**
 * The chat user card's graph: the card's arguments and the chatter they name.
 */
@Module
class ChatUserDialogFragmentModule {

    @Provides
    fun provideArgs(fragment: ChatUserDialogFragment): Bundle = fragment.arguments ?: Bundle()

    /**
     * The info showChatUserDialog stored; an empty card's info when the arguments hold none.
     */
    @Provides
    fun providesChatUserDialogInfo(args: Bundle): ChatUserDialogInfo =
        args.getParcelable(CHAT_USER_DIALOG_INFO_KEY) ?: ChatUserDialogInfo()

    private companion object {
        const val CHAT_USER_DIALOG_INFO_KEY = "chatUserDialogInfo"
    }
}
