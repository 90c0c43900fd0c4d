/*
 * Debug fragment for watching presenter lifecycle callbacks. In onCreate it gives its presenter
 * the fragment's tag and registers it for lifecycle events, and in onCreateView it attaches a
 * fresh view delegate. Button callbacks from that view push new copies of this fragment through
 * the router or pop the back stack.
 */
package tv.twitch.android.feature.viewer.main.debug.lifecycletest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.routing.routers.IFragmentRouter

/**
 * Debug screen that pushes and pops copies of itself, so the lifecycle events their presenters get
 * can be watched in its list.
 */
class MvpLifecycleTestFragment : TwitchDaggerFragment(), MvpLifecycleTestViewDelegate.Listener {

    @Inject lateinit var presenter: MvpLifecycleTestPresenter
    @Inject lateinit var fragmentRouter: IFragmentRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag must be set here, before onCreateView calls attach, because attach renders using
        // it. A fragment added without a tag falls back to TAG.
        presenter.tag = tag ?: TAG
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireNotNull throws if the fragment is added without a container view.
        val viewDelegate = MvpLifecycleTestViewDelegate(inflater.context, requireNotNull(container))
        viewDelegate.listener = this
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onPushFragmentClicked() {
        // pushCount lives in the companion, so it counts across all instances for the life of the
        // process. The first push is tagged MvpLifecycleTest-1 and the next MvpLifecycleTest-2.
        pushCount++
        fragmentRouter.addOrRecreateFragment(requireActivity(), MvpLifecycleTestFragment(), "$TAG-$pushCount", null)
    }

    override fun onPopFragmentClicked(tag: String, inclusive: Boolean) {
        if (inclusive) {
            fragmentRouter.popBackStackToTagInclusive(requireActivity(), tag)
        } else {
            fragmentRouter.popBackStackToTag(requireActivity(), tag)
        }
    }

    override fun onPushOrRecreateFragmentClicked(tag: String) {
        fragmentRouter.addOrRecreateFragment(requireActivity(), MvpLifecycleTestFragment(), tag, null)
    }

    override fun onPopFragmentClicked() {
        fragmentRouter.popBackStackIgnoringIllegalStateException(parentFragmentManager)
    }

    companion object {
        const val TAG = "MvpLifecycleTest"
        private var pushCount = 0
    }
}
