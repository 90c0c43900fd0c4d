/*
 * Turns a list of whisper threads into the rows of one keyed adapter section that has a header,
 * and rebuilds that section on each setThreads call. The section and its header are registered
 * once, at construction. After that, setThreads only swaps in new items and the header's action
 * listener. The message cache is shared by every item the factory builds, across rebuilds.
 */
package tv.twitch.android.feature.social.whispers.list

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.ActionListener
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.social.whispers.MessageIdAndSpan
import tv.twitch.android.feature.social.whispers.WhisperRecyclerItemFactory
import tv.twitch.android.provider.social.model.WhisperThreadModel
import tv.twitch.android.util.FixedSizeHashMap

class WhisperListAdapterBinder @Inject constructor(
        activity: FragmentActivity,
        private val adapterWrapper: TwitchSectionAdapterWrapper,
        private val whisperRecyclerItemFactory: WhisperRecyclerItemFactory) {

    private val whisperHeaderConfig: HeaderConfig
    private val messageCache: FixedSizeHashMap<String, MessageIdAndSpan>

    val adapter: TwitchSectionAdapter
        get() = adapterWrapper.adapter

    /**
     * Content is cleared first, so the list shows only the threads passed here, in their given
     * order; an empty list leaves the section with no items.
     */
    fun setThreads(threads: List<WhisperThreadModel>, listener: WhisperListRecyclerItem.Listener?,
                   actionListener: ActionListener?) {
        adapter.clearAllContentSections()

        for (thread in threads) {
            val item = whisperRecyclerItemFactory.createItem(thread, listener, messageCache)
            adapter.addItemToSectionWithKey(SECTION_KEY, item)
        }
        whisperHeaderConfig.actionListener = actionListener
    }

    /**
     * Maps a position across the whole adapter to its index within its section; the presenter uses
     * the result as the cell index in tap events.
     */
    fun getNormalizedPosition(position: Int): Int {
        return adapterWrapper.adapter.getPositionWithinSection(position)
    }

    companion object {
        const val SECTION_KEY = "whispers"
    }

    init {
        whisperHeaderConfig = HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT,
                activity.getString(R.string.recently_whispered),
                activity.getString(R.string.start_a_whisper))

        messageCache = FixedSizeHashMap(200)
        adapter.addContentSection(SECTION_KEY, headerConfig = whisperHeaderConfig)
    }
}
