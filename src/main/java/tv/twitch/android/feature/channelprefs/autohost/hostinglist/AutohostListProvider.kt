/*
 * Keeps the latest hosting list in a StateObserver and hands out its stream. Writers go through
 * the AutohostListUpdater interface.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.shared.api.pub.channelprefs.AutohostChannelModel

/**
 * Holds the current hosting list and pushes every update to its observers.
 */
class AutohostListProvider @Inject constructor() : AutohostListUpdater {

    private val hostingListStateObserver = StateObserver<List<AutohostChannelModel>>()

    fun hostingListObserver(): Flowable<List<AutohostChannelModel>> {
        return hostingListStateObserver.stateObserver()
    }

    /**
     * Replaces the whole list; nothing is merged with the previous one.
     */
    override fun updateHostingList(hostingList: List<AutohostChannelModel>) {
        hostingListStateObserver.pushState(hostingList)
    }
}
