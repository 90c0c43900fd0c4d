/*
 * Dialog fragment that hosts the edit-segment screen and connects it to its injected presenter. In
 * onCreate it registers the presenter for lifecycle events and subscribes to its events,
 * dismissing itself when the presenter asks. In onCreateView it builds a view delegate and
 * attaches it to the presenter. The dialog's window animation depends on the device type, and the
 * event subscription is disposed in onDestroy.
 */
package tv.twitch.android.feature.schedule.management.impl.segment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.util.CoreDateUtil

class EditScheduleSegmentFragment : TwitchDaggerDialogFragment() {
    companion object

    @Inject
    lateinit var presenter: EditScheduleSegmentPresenter

    @Inject
    lateinit var experience: Experience

    @Inject
    lateinit var coreDateUtil: CoreDateUtil

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
        // The subscription starts in onCreate, before any view exists, so a dismiss request is
        // handled even before onCreateView runs.
        disposable = presenter.observeEvents()
            .subscribe { event ->
                if (event == EditScheduleSegmentPresenter.PresenterEvent.DismissDialogRequested) {
                    dismiss()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new delegate is made on every onCreateView call, so a recreated view is attached to
        // the presenter again.
        val viewDelegate = EditScheduleSegmentViewDelegate(inflater.context, container, coreDateUtil)
        presenter.attach(viewDelegate)

        return viewDelegate.getContentView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Phones use SlideLeftDialog and other devices use OverShootAnticipateSlideUpDialog.
            // If the window or its attributes are null, no animation is set.
            window?.attributes?.windowAnimations = if (experience.isPhone()) {
                R.style.SlideLeftDialog
            } else {
                R.style.OverShootAnticipateSlideUpDialog
            }
        }
    }

    override fun onDestroy() {
        // Disposing here stops a late DismissDialogRequested event from calling dismiss on a
        // destroyed fragment.
        disposable?.dispose()

        super.onDestroy()
    }

}
