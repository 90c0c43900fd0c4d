/*
 * One ChatAPI instance carries the chat module's lifecycle: initialize gives it the SDK core,
 * update pumps it, and forceSyncShutdown stops it and pumps until it is Uninitialized. connect,
 * disconnect and sendMessage all act for the id stored by setUserId, which is 0 until it is set
 * and again after reset. reset swaps in a fresh ChatAPI without shutting the old one down.
 */
package tv.twitch.android.sdk

import tv.twitch.CoreAPI
import tv.twitch.CoreErrorCode
import tv.twitch.ErrorCode
import tv.twitch.ModuleState
import tv.twitch.ResultContainer
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.chat.ChatAPI
import tv.twitch.chat.ChatChannelInfo
import tv.twitch.chat.ChatChannelRestrictions
import tv.twitch.chat.ChatFirstTimeChatterNotice
import tv.twitch.chat.ChatGenericMessageNotice
import tv.twitch.chat.ChatLiveMessage
import tv.twitch.chat.ChatMessageInfo
import tv.twitch.chat.ChatRaidNotice
import tv.twitch.chat.ChatSubscriptionNotice
import tv.twitch.chat.ChatTokenizationOptions
import tv.twitch.chat.ChatUnraidNotice
import tv.twitch.chat.ChatUserInfo

/**
 * Drives the SDK's chat module: initializes it on the SDK core, pumps its updates and shuts it
 * down, and tokenizes messages that arrive outside live chat (e.g. whispers).
 */
class ChatController {

    /**
     * The controller's own copy of the module states, produced by getControllerState from the
     * ChatAPI state.
     */
    enum class ChatState {
        Uninitialized,
        Initializing,
        Initialized,
        ShuttingDown
    }

    /**
     * Events of one chat channel.
     */
    interface IChannelListener {
        /**
         * Within this class only onChannelStateChanged is called, once per connect; none of the
         * other callbacks is invoked here.
         */
        fun onChannelInfoChanged(channelId: Int, channelInfo: ChatChannelInfo)
        fun onChannelStateChanged(channelId: Int, status: ChannelState, error: ErrorCode)
        fun onChannelLocalUserChanged(channelId: Int, userInfo: ChatUserInfo)
        fun onChannelMessageReceived(channelId: Int, messages: Array<ChatLiveMessage>)
        fun onChannelMessagesCleared(channelId: Int)
        fun onChannelUserMessagesCleared(channelId: Int, userIdToClear: Int)
        fun onChannelMessageCleared(channelId: Int, messageId: String)
        fun onChannelNoticeReceived(channelId: Int, notice: String, tags: Map<String, String>)
        fun onChannelChatMessageSendError(channelId: Int, errorCode: ErrorCode)
        fun onChannelFirstTimeChatterNoticeReceived(channelId: Int, broadcasterId: Int, chatFirstTimeChatterNotice: ChatFirstTimeChatterNotice)
        fun onChannelRestrictionsChanged(channelId: Int, chatChannelRestrictions: ChatChannelRestrictions)
        fun onChannelSubscriptionNoticeReceived(channelId: Int, broadcasterId: Int, notice: ChatSubscriptionNotice)
        fun onChannelRaidNoticeReceived(channelId: Int, notice: ChatRaidNotice)
        fun onChannelUnraidNoticeReceived(channelId: Int, notice: ChatUnraidNotice)
        fun onChannelHostTargetChanged(channelId: Int, hosterName: String, isAutohost: Int)
        fun onChannelGenericNoticeReceived(channelId: Int, notice: ChatGenericMessageNotice)
    }

    /**
     * Replaced only by reset. Each instance gets the SDK JNI thread checker, which reports SDK
     * calls made off the main thread.
     */
    var chatApi: ChatAPI = ChatAPI(SDKJniThreadChecker.getSdkJniThreadChecker())
        private set

    private var userId = 0

    fun reset() {
        chatApi = ChatAPI(SDKJniThreadChecker.getSdkJniThreadChecker())
        userId = 0
    }

    /**
     * Returns true only when the module was Uninitialized, the SDK library reports itself
     * initialized, and the module's initialize call returned a non-failing code. The last two
     * failures are logged; the first is not.
     */
    fun initialize(coreAPI: CoreAPI): Boolean {
        if (chatApi.state != ModuleState.Uninitialized) {
            return false
        }
        if (!SDKLibrary.getInstance().isInitialized) {
            Logger.e(
                LogTag.SDK_SERVICES,
                "Error initializing chat: " + SDKLibrary.getInstance().errorToString(CoreErrorCode.TTV_EC_NOT_INITIALIZED)
            )
            return false
        }
        chatApi.setCoreApi(coreAPI)
        // The completion callback is empty, so true means the request was accepted, not that the
        // state has reached Initialized.
        val errorCode = chatApi.initialize { }
        if (errorCode.failed()) {
            Logger.e(LogTag.SDK_SERVICES, "Error initializing chat: " + SDKLibrary.getInstance().errorToString(errorCode))
            return false
        }
        return true
    }

    fun getControllerState(): ChatState = when (chatApi.state) {
        // A null state is treated as Uninitialized, so callers never see null.
        ModuleState.Uninitialized, null -> ChatState.Uninitialized
        ModuleState.Initializing -> ChatState.Initializing
        ModuleState.Initialized -> ChatState.Initialized
        ModuleState.ShuttingDown -> ChatState.ShuttingDown
    }

    fun update() {
        // Does nothing while Uninitialized, so it can be pumped before initialize or after
        // shutdown has finished.
        if (chatApi.state == ModuleState.Uninitialized) {
            return
        }
        chatApi.update()
    }

    /**
     * Only stored; it takes effect on the next connect, disconnect or sendMessage.
     */
    fun setUserId(userId: Int) {
        this.userId = userId
    }

    /**
     * Shuts the chat module down and waits, pumping updates, until it is uninitialized.
     */
    fun forceSyncShutdown(coreAPI: CoreAPI) {
        if (getControllerState() == ChatState.Uninitialized) {
            return
        }
        // If the shutdown request itself fails, the failure is logged and the method returns
        // without waiting.
        val errorCode = chatApi.shutdown { }
        if (errorCode.failed()) {
            Logger.e(LogTag.SDK_SERVICES, "Error shutting down chat: " + SDKLibrary.getInstance().errorToString(errorCode))
            return
        }
        // Blocks the calling thread, sleeping 50 ms and then pumping the core and the chat module
        // on each pass. There is no timeout: the loop ends only when the state reads
        // Uninitialized.
        while (getControllerState() != ChatState.Uninitialized) {
            try {
                // Catching the exception leaves the thread's interrupt status cleared.
                Thread.sleep(50)
                coreAPI.update()
                update()
            } catch (e: InterruptedException) {
                // Keep waiting for the shutdown.
            }
        }
    }

    /**
     * Joins a chat channel for the logged-in user; [listener] hears the channel's state: Connecting
     * when the SDK takes the request, else Disconnected with the SDK's error.
     */
    fun connect(channelId: Int, listener: IChannelListener): ErrorCode {
        // The listener is used only for this synchronous callback and is not passed on to chatApi.
        val errorCode = chatApi.connect(userId, channelId)
        listener.onChannelStateChanged(channelId, if (errorCode.succeeded()) ChannelState.Connecting else ChannelState.Disconnected, errorCode)
        return errorCode
    }

    fun disconnect(channelId: Int): ErrorCode = chatApi.disconnect(userId, channelId)

    fun sendMessage(channelId: Int, message: String): ErrorCode = chatApi.sendMessage(userId, channelId, message)

    fun tokenizeServerMessage(
        message: String,
        options: ChatTokenizationOptions,
        emotes: String,
        result: ResultContainer<ChatMessageInfo>
    ): ErrorCode = chatApi.tokenizeServerMessage(message, options, emotes, result)
}
