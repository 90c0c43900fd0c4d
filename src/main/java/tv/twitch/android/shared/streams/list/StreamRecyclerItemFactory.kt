/*
 * Builds stream card list items and chooses, for each model, which presenter provider the item
 * receives. The activity and both providers come from injection and are shared by every item this
 * factory creates.
 */
package tv.twitch.android.shared.streams.list

import android.app.Activity
import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayOffPresenter
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayPresenter
import tv.twitch.android.shared.ui.cards.live.StreamClickedListener
import tv.twitch.android.shared.ui.cards.live.StreamMoreOptionsClickListener
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItem
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItemViewModel

class StreamRecyclerItemFactory @Inject constructor(
    private val activity: Activity,
    private val streamAutoPlayPresenterProvider: Provider<StreamAutoPlayPresenter>,
    private val streamAutoPlayOffPresenterProvider: Provider<StreamAutoPlayOffPresenter>,
) {
    fun create(
        model: StreamRecyclerItemViewModel,
        listener: StreamClickedListener? = null,
        moreOptionsListener: StreamMoreOptionsClickListener? = null,
    ): StreamRecyclerItem {
        // Because of the else branch, a false autoplay flag selects the autoplay-off provider. The
        // chosen Provider itself, not a presenter instance, is handed to the item.
        val presenterProvider = when (model.autoplay) {
            true -> streamAutoPlayPresenterProvider
            else -> streamAutoPlayOffPresenterProvider
        }
        return StreamRecyclerItem(activity, model, listener, moreOptionsListener, presenterProvider)
    }
}
