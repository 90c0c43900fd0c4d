/*
 * Shows the subscription product screen as a dialog that slides up from the bottom and fills 80%
 * of the screen height. Dagger injects the presenter, the view config and the channel values.
 * onCreate binds the presenter to the channel and listens to its page events, and onCreateView
 * builds the view delegate and attaches it to the presenter. Page events decide whether the dialog
 * is dismissed, whether Prime linking opens, or both. They also set a flag that decides whether
 * onStop ends purchase session tracking. The companion object builds the argument bundle from a
 * channel model and a screen.
 */
package tv.twitch.android.shared.subscriptions.iap

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras

import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.Utility
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.primelinking.PrimeLinkingModel
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel
import tv.twitch.android.routing.routers.PrimeLinkingRouter
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPageEvent
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class SubscriptionProductDialogFragment : TwitchDaggerDialogFragment() {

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
    lateinit var primeLinkingRouter: PrimeLinkingRouter

    @Inject
    lateinit var experience: Experience

    @Inject
    lateinit var purchaseTracker: CommercePurchaseTracker

    /**
     * Stays true unless the user goes into the Google Play purchase flow or Prime linking, so
     * leaving for either flow keeps the purchase session tracked.
     */
    private var stopSessionTracking: Boolean = true

    /**
     * Resizes each time the dialog is shown, but only while the fragment has an activity.
     */
    private val onShowListener = DialogInterface.OnShowListener {
        getActivity()?.let {
            resizeDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bind(channelId, channelDisplayName)
        // Events that are not listed below fall through to Unit and are ignored.
        presenter.pageEventObserver().subscribe { event ->
            when (event) {
                SubscriptionPageEvent.DismissClicked -> dismiss()
                SubscriptionPageEvent.EnteringGooglePlayPurchaseFlow -> {
                    // Set before dismiss so that the onStop that follows does not end session
                    // tracking.
                    stopSessionTracking = false
                    dismiss()
                }
                is SubscriptionPageEvent.ConnectAmazonClicked -> {
                    stopSessionTracking = false
                    navigateToPrimeLinking(event.product)
                }
                else -> Unit
            }
        }
        // Lets the presenter follow this fragment's lifecycle callbacks.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(onShowListener)
        dialog.window?.attributes?.windowAnimations = R.style.SlideUpDialog
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Together with the bottom gravity and the slide-up animation, this makes the dialog
        // behave like a bottom sheet that closes on an outside tap.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no activity the view is null and the presenter gets no view delegate.
        return activity?.let {
            SubscriptionProductViewDelegate.create(it, container, viewDelegateConfig, urlSpanHelper).also {
                viewDelegate -> presenter.attach(viewDelegate)
            }.contentView
        }
    }

    override fun onStop() {
        super.onStop()
        if (stopSessionTracking) {
            purchaseTracker.stopSessionTracking(CommercePurchaseTracker.ProductGroup.SubscriptionAndCommunityGift)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The screen height in dp changes on rotation, so the height is worked out again here.
        resizeDialog();
    }

    private fun resizeDialog() {
        activity?.let {
            // Example: if the screen height converts to 2000 px, the height is 1600.0, which toInt
            // passes on as 1600.
            val height = Utility.dpToPixels(Utility.getScreenHeightInDP(context)) * 0.8
            resizeDialog(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt(), 0)
        }
    }

    private fun navigateToPrimeLinking(model: SubscriptionProductViewModel) {
        // If no activity is present at this point, the dialog is still dismissed but Prime linking
        // does not open.
        dismiss()

        activity?.let {
            primeLinkingRouter.showPrimeLinkingActivity(it, PrimeLinkingModel(
                    channelId,
                    channelDisplayName,
                    model.primeSubscriptionOfferModel?.offerId,
                    model.model.id))
        }
    }

    companion object {
        fun create(channelInfo: SubscriptionChannelModel, screen: SubscriptionScreen): SubscriptionProductDialogFragment {
            val subscriptionProductDialogFragment = SubscriptionProductDialogFragment()
            val arguments = Bundle()

            // This fragment does not read these keys itself, because its channel values arrive
            // through injection.
            arguments.putInt("channelId", channelInfo.id)
            arguments.putString("channelName", channelInfo.displayName)
            arguments.putParcelable("subscriptionScreen", screen)

            subscriptionProductDialogFragment.arguments = arguments

            return subscriptionProductDialogFragment
        }
    }
}
