/*
 * Shows heap dump progress and a share button whose clicks emit the dumped file as an event. While
 * Loading, the button is disabled and a waiting message shows; on Loaded, it is enabled, the file
 * path is shown and the click listener is bound to that file.
 */
package tv.twitch.android.feature.share.bug.report.heapdump

import android.view.View
import android.widget.TextView
import java.io.File
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.share.bug.report.R

class HeapDumpDebugViewDelegate(view: View) :
    RxViewDelegate<HeapDumpDebugPresenter.State, HeapDumpDebugViewDelegate.Event>(view) {

    sealed class Event : ViewDelegateEvent {
        data class ShareClicked(val file: File) : Event()
    }

    private val statusTextView = findView<TextView>(R.id.heap_dump_status)
    private val shareButton = findView<TextView>(R.id.heap_dump_share)


    override fun render(state: HeapDumpDebugPresenter.State) {
        if (state == HeapDumpDebugPresenter.State.Loading) {
            shareButton.isEnabled = false
            statusTextView.text = "Dumping java heap..."
        } else if (state is HeapDumpDebugPresenter.State.Loaded) {
            shareButton.isEnabled = true
            statusTextView.text = "Heap dump created: ${state.heapDumpFile.absoluteFile}"
            // The listener is replaced on every Loaded render, so a click always shares the file
            // from the latest rendered state.
            shareButton.setOnClickListener {
                pushEvent(Event.ShareClicked(state.heapDumpFile))
            }
        }
    }
}
