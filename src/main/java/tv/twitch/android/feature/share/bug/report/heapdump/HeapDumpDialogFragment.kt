/*
 * Hosts the heap dump screen as a wrap-content dialog that closes on an outside tap. The injected
 * presenter is registered for the fragment's lifecycle in onCreate, and each inflated view gets a
 * new view delegate attached to that presenter.
 */
package tv.twitch.android.feature.share.bug.report.heapdump

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.feature.share.bug.report.R

class HeapDumpDialogFragment : TwitchDaggerDialogFragment() {

    @Inject
    lateinit var presenter: HeapDumpDebugPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the view exists, so the presenter sees lifecycle events,
        // including destroy, which disposes the dump work.
        registerForLifecycleEvents(presenter)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with no parent means layout params from the XML root are not applied against a
        // container; the dialog size is set in onStart instead.
        return inflater.inflate(R.layout.heap_dump_dialog, null, false)
                .also { view ->
                    presenter.attach(
                            HeapDumpDebugViewDelegate(view)
                    )
                }

    }

    companion object {
    }
}
