/*
 * Hosts the loading screen while ProfileLoaderPresenter fetches a profile. The show helper packs
 * the channel id, name, clip id and any extra arguments into one bundle. It adds the fragment
 * under the presenter's tag, which the presenter later compares with the top of the back stack. On
 * creation the fragment rejects arguments without an identifier, hands its lifecycle to the
 * presenter and hides some toolbar items while it is shown.
 */
package tv.twitch.android.feature.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider
import tv.twitch.android.routing.routers.IFragmentRouter

class ProfileLoadingFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var menuItemProvider: PrimaryFragmentActivityMenuItemProvider

    @Inject
    lateinit var presenter: ProfileLoaderPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws only when the name and clip id are both absent and the id is -1, the same
        // sentinel the presenter treats as no id.
        if (arguments?.getString(CHANNEL_NAME) == null &&
                arguments?.getString(CLIP_ID) == null &&
                arguments?.getInt(CHANNEL_ID, -1) == -1) {
            throw IllegalStateException("Trying to show a ProfileLoadingFragment without an associated channel name, channel id, or clip id")
        }
        // The presenter receives this fragment's lifecycle events from here, and those events
        // drive its onActive fetch.
        registerForLifecycleEvents(presenter)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // The title is cleared on every resume, not just once.
        setEmptyPageTitle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.loading_fragment, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Each item is hidden only if the provider finds it in this menu.
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.NotificationMenuItem)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Social)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Search)?.isVisible = false
    }

    companion object {
        private const val CHANNEL_ID = "channelId"
        private const val CHANNEL_NAME = "channelName"
        private const val CLIP_ID = "clipId"

        fun show(fragmentRouter: IFragmentRouter, activity: FragmentActivity, channelId: Int, channelName: String?, clipId: String?, extraArguments: Bundle?) {
            val fragment = ProfileLoadingFragment()
            val bundle = Bundle()
            bundle.putInt(CHANNEL_ID, channelId)
            bundle.putString(CHANNEL_NAME, channelName)
            bundle.putString(CLIP_ID, clipId)
            // Extra arguments are copied last, so a key in them named channelId, channelName or
            // clipId replaces the value put above.
            extraArguments?.let { bundle.putAll(it) }
            // The tag built from channelName must match the one the presenter checks, or the
            // presenter ignores its load results.
            fragmentRouter.addOrRecreateFragment(activity, fragment, ProfileLoaderPresenter.getFragmentTag(channelName), bundle)
        }
    }
}
