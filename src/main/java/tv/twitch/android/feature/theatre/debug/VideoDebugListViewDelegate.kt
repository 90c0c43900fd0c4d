/*
 * View delegate for a debug list that shows rows in a vertical RecyclerView and toggles its
 * visibility from presenter state. The caller supplies the adapter through setAdapter, and render
 * maps the Showing state to show and Hidden to hide.
 */
package tv.twitch.android.feature.theatre.debug

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.theatre.R

class VideoDebugListViewDelegate(root: View) :
    RxViewDelegate<VideoDebugListPresenter.State, ViewDelegateEvent>(root) {
    private val recyclerView: RecyclerView = root.findViewById(R.id.video_debug_list)

    /**
     * Starting hidden means nothing appears until the presenter renders a Showing state.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        hide()
    }

    fun setAdapter(adapter: TwitchAdapter) {
        recyclerView.adapter = adapter
    }

    override fun render(state: VideoDebugListPresenter.State) {
        when (state) {
            is VideoDebugListPresenter.State.Showing -> show()
            is VideoDebugListPresenter.State.Hidden -> hide()
        }
    }

    companion object {
        fun create(inflater: LayoutInflater): VideoDebugListViewDelegate {
            // The layout is inflated with no parent, so no parent layout params are applied; the
            // lint warning for a null root is suppressed.
            @SuppressLint("InflateParams")
            val root = inflater.inflate(R.layout.video_debug_list, null)
            return VideoDebugListViewDelegate(root)
        }
    }
}
