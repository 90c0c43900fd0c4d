/*
 * Hosts the social links list screen. In onCreate the injected presenter is registered for
 * lifecycle events. In onCreateView it is attached to a list view delegate, whose content view
 * becomes the fragment's view. The page title is set again on every resume.
 */
package tv.twitch.android.settings.editprofile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListOrGridSpacingItemDecoration
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig

class EditSocialLinksFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: EditSocialLinksPresenter

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Declares that this fragment adds items to the options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the lateinit presenter, so it must already be injected here or this throws.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        // Builds a single-column list whose item spacing uses the margin_none dimension.
        val viewDelegate = ContentListViewDelegate.createCustom(
            inflater,
            container,
            ListViewDelegateConfig.custom(
                ListOrGridSpacingItemDecoration(
                    context,
                    tv.twitch.android.core.resources.R.dimen.margin_none
                ),
                SpanCountStrategy.singleColumn
            )
        )
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        // Setting the title on resume rather than once restores it when the user returns to this
        // screen from another one.
        setPageTitle(R.string.edit_profile_edit_social_links_title)
    }
}
