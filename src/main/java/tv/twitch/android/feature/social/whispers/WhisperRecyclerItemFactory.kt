/*
 * Builds one whisper list row per thread, binding it to the injected activity and chat message
 * factory and to a message cache the caller supplies.
 */
package tv.twitch.android.feature.social.whispers

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject
import javax.inject.Provider

import tv.twitch.android.feature.social.whispers.list.WhisperListRecyclerItem
import tv.twitch.android.provider.social.model.WhisperThreadModel
import tv.twitch.android.shared.chat.messagefactory.ChatMessageFactory
import tv.twitch.android.shared.user.impl.UserProfileIconPresenter
import tv.twitch.android.util.FixedSizeHashMap

class WhisperRecyclerItemFactory @Inject constructor(
    private val fragmentActivity: FragmentActivity,
    private val chatMessageFactory: ChatMessageFactory,
    private val userProfileIconPresenterProvider: Provider<UserProfileIconPresenter>
) {

    /**
     * The cache comes in per call and is not held here, so its lifetime and size limit belong to
     * the caller, and rows built with the same map share it.
     */
    fun createItem(
        thread: WhisperThreadModel,
        listener: WhisperListRecyclerItem.Listener?,
        messageCache: FixedSizeHashMap<String, MessageIdAndSpan>
    ) = WhisperListRecyclerItem(
        fragmentActivity,
        thread,
        listener,
        messageCache,
        chatMessageFactory,
        userProfileIconPresenterProvider.get()
    )
}
