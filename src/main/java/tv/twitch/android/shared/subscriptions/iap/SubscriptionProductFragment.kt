/*
 * Shows the same subscription product presenter and view as a full-page fragment instead of a
 * dialog. onCreate registers the presenter for lifecycle events and binds it to the injected
 * channel. onCreateView then builds the view delegate and attaches it to the presenter. Unlike the
 * dialog, it reacts to no page events and does no session tracking. It sets the page title to the
 * channel name on each resume.
 */
package tv.twitch.android.shared.subscriptions.iap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras

import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class SubscriptionProductFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: SubscriptionProductPresenter

    @Inject
    lateinit var viewDelegateConfig: SubscriptionProductViewDelegate.Config

    @Inject
    lateinit var urlSpanHelper: ISpanHelper

    @Inject
    @Named(IntentExtras.IntegerChannelId)
    @JvmField
    var channelId: Int = 0

    @Inject
    @Named(IntentExtras.StringDisplayName)
    lateinit var channelDisplayName: String

    @Inject
    lateinit var experience: Experience

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
        presenter.bind(channelId, channelDisplayName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no activity the view is null and no delegate is attached.
        return activity?.let {
            SubscriptionProductViewDelegate.create(it, container, viewDelegateConfig, urlSpanHelper).also {
                viewDelegate -> presenter.attach(viewDelegate)
            }.contentView
        }
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(channelDisplayName)
    }

    companion object {
        /**
         * Uses the same keys as the dialog's factory, but takes the id and name directly instead
         * of a channel model.
         */
        fun createArgs(channelId: Int, channelDisplayName: String, screen: SubscriptionScreen): Bundle {
            return Bundle().apply {
                putInt("channelId", channelId)
                putString("channelName", channelDisplayName)
                putParcelable("subscriptionScreen", screen)
            }
        }
    }
}
