/*
 * Hosts the autohost search screen as a dialog driven by an injected presenter. The presenter is
 * registered for the fragment's lifecycle in onCreate. In onCreateView a view delegate is built on
 * the inflated layout and attached to the presenter. onActivityCreated then themes the dialog
 * window's navigation bars and picks its enter and exit animation from the device experience.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.feature.channelprefs.R

class AutohostListSearchDialogFragment : TwitchDaggerDialogFragment() {
    @Inject lateinit var experience: Experience
    @Inject lateinit var presenter: AutohostListSearchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering in onCreate, before any view exists, lets the presenter see the lifecycle
        // events that come after this point.
        registerForLifecycleEvents(presenter)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the dialog or its window is null, the whole block is skipped and the window keeps its
        // default theming and animations.
        dialog?.window?.run {
            ThemeManager.themeSystemNavigationBars(this)
            // Phones get SlideUpDialog; every other experience gets the overshoot-anticipate
            // slide-up variant.
            val windowAnim = if (experience.isPhone()) {
                ResourcesR.style.SlideUpDialog
            } else {
                ResourcesR.style.OverShootAnticipateSlideUpDialog
            }
            attributes.windowAnimations = windowAnim
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the fragment returns the delegate's
        // content view for the framework to add.
        val delegate = AutohostListSearchViewDelegate(inflater.inflate(R.layout.fragment_hostlist_search, container, false))
        presenter.attach(delegate)

        return delegate.contentView
    }
}
