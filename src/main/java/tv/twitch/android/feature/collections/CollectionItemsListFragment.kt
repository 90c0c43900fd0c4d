/*
 * Hosts the list of collection items. The injected presenter is registered for lifecycle events in
 * onCreate. When the view is created, the presenter gets a FrameLayout as its container and is
 * shown. The page title comes from the injected collection model and is set on each resume.
 */
package tv.twitch.android.feature.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.models.CollectionModel

class CollectionItemsListFragment : TwitchDaggerFragment() {

    @field:Inject
    @field:Named(IntentExtras.ParcelableCollectionModel)
    lateinit var mCollectionModel: CollectionModel

    @Inject
    lateinit var mPresenter: CollectionItemsListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(mPresenter)
    }

    /**
     * The title is set again on every resume, and a null title leaves the page title unchanged.
     */
    override fun onResume() {
        super.onResume()
        //set pageTitle
        mCollectionModel.title?.let { setPageTitle(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A bare FrameLayout is the root, and the presenter places its own views into it through
        // the container wrapper.
        val rootLayout = FrameLayout(requireActivity())
        mPresenter.setViewDelegateContainer(rootLayout.toContainer())
        mPresenter.show()

        return rootLayout
    }

    companion object
}
