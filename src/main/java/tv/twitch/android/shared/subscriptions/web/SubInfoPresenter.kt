/*
 * Runs a subscription info panel that loads a channel's subscription products and promos, shows
 * them in an animated container, and hands checkout off to a web view dialog. inflateViewDelegate
 * must run first: it builds the primary, secondary and container view delegates, and show and hide
 * return early while the container is null. Fetch results are pushed as NetworkState, and the init
 * subscription renders them into the primary view or shows a toast and hides. Buy clicks fetch a
 * checkout URL and open SubscriptionWebViewFragment, and "see more" binds tiers into the secondary
 * panel. Shown and Hidden events go through the event dispatcher, which also drives
 * setOnHideListener.
 */
package tv.twitch.android.shared.subscriptions.web

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.subscriptions.CommerceProductType
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker
import tv.twitch.android.shared.subscriptions.CommerceSessionTrackingData
import tv.twitch.android.shared.subscriptions.SubscriptionViewDelegateFactory
import tv.twitch.android.shared.subscriptions.models.web.ChannelInfoModel
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter
import tv.twitch.android.util.Logger
import tv.twitch.android.util.ToastUtil
import javax.inject.Inject

class SubInfoPresenter @Inject constructor(
    private val mActivity: FragmentActivity,
    private val mFetcher: SubInfoFetcher,
    private val mTracker: WebSubscriptionTracker,
    private val mReferrer: SubscriptionInfoDialog.Referrer,
    private val mToastUtil: ToastUtil,
    private val subscriptionViewDelegateFactory: SubscriptionViewDelegateFactory,
    private val webViewRouter: WebViewRouter,
    private val purchaseTracker: CommercePurchaseTracker,
    private val eventDispatcher: EventDispatcher<ITheatreSubscriptionPresenter.Event>
) : RxPresenter<SubInfoPresenter.NetworkState, SubInfoPrimaryViewDelegate>(), ITheatreSubscriptionPresenter {

    /**
     * Outside listeners receive the Shown and Hidden events that show and hide push through the
     * dispatcher.
     */
    override val eventObserver: Flowable<ITheatreSubscriptionPresenter.Event> = eventDispatcher.eventObserver()

    // network state
    sealed class NetworkState : PresenterState {
        // Carries both the channel that was asked for and the fetched data, so the renderer can
        // bind display name and promos together.
        data class Loaded(val channelInfo: SubscriptionChannelModel, val infoAndPromo: SubInfoFetcher.InfoAndPromo) : NetworkState()
        // A fetch failure carries no details; the error is only logged where it is caught.
        object Error : NetworkState()
    }

    // view delegates
    private var mPrimaryViewDelegate: SubInfoPrimaryViewDelegate? = null
    /**
     * The tier list panel, swapped into the container by "see more" and swapped out again by back
     * navigation.
     */
    private var mSecondaryViewDelegate: SubInfoSecondaryViewDelegate? = null
    private var mContainerViewDelegate: SubInfoContainerViewDelegate? = null

    // models
    private var channelInfo: SubscriptionChannelModel? = null

    /**
     * The subscription is made once at construction and lasts for the presenter's lifetime,
     * rendering every state pushed by loadSubscriptionProducts.
     */
    init {
        directSubscribe(viewAndStateObserver()) { (viewDelegate, networkState) ->
            when (networkState) {
                is NetworkState.Loaded -> handleDataLoaded(viewDelegate, networkState.channelInfo, networkState.infoAndPromo)
                is NetworkState.Error -> {
                    // On error the user sees a generic network toast and the panel closes, so no
                    // half-loaded screen stays open.
                    mToastUtil.showToast(R.string.network_error)
                    hide()
                }
            }
        }
    }

    /**
     * channelInfo is only set after a successful load, so the first activation fetches nothing,
     * and later activations re-fetch the last loaded channel.
     */
    override fun onActive() {
        super.onActive()
        channelInfo?.let { loadSubscriptionProducts(it) }
    }

    override fun inflateViewDelegate() {
        val viewDelegates = subscriptionViewDelegateFactory.createSubInfoViewDelegates(mActivity)
        viewDelegates.first.apply {
            setCloseButtonClickListener { onBackPressed() }
            // Only the primary delegate is attached to the presenter, so state rendering always
            // targets it; the secondary is bound by hand in handleSeeMoreButtonClicked.
            attach(this)
            mPrimaryViewDelegate = this
        }
        viewDelegates.second.apply {
            setCloseButtonClickListener { onBackPressed() }
            mSecondaryViewDelegate = this
        }
        // The container is built around the primary delegate, which is therefore the first content
        // it holds.
        mContainerViewDelegate = subscriptionViewDelegateFactory.createContainerViewDelegate(
            mActivity, viewDelegates.first)
    }

    /**
     * Fetches subscription products and promos for the channel and pushes the resulting state
     */
    override fun loadSubscriptionProducts(channelModel: SubscriptionChannelModel) {
        autoDispose(
            mFetcher
                .fetchProductInfoAndPromos(channelModel.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs on every fetch subscription, so a reload from onActive records another
                    // flow start.
                    mTracker.subscriptionFlowStart(mReferrer, channelModel.name, channelModel.id)
                }.subscribe(
                    {
                        // Pushing state hands rendering to the init subscription instead of
                        // binding the view here.
                        pushState(NetworkState.Loaded(channelModel, it))
                    },
                    {
                        Logger.e("Error fetching sub info", it)
                        pushState(NetworkState.Error)
                    }
                )
        )
    }

    override fun show(
        pageType: SubscriptionPageType,
        trackingMetadata: SubscribeButtonTrackingMetadata,
        subscriptionScreen: SubscriptionScreen
    ) {
        // A repeated show while visible is ignored, so session tracking and the Shown event fire
        // once per opening.
        if (isVisible()) return

        val containerViewDelegate = this.mContainerViewDelegate ?: return

        // Tracking is set up before the Shown event and the fetch triggered by onActive, which
        // fixes the order of these side effects.
        startSessionTracking(pageType, trackingMetadata, subscriptionScreen)

        eventDispatcher.pushEvent(
            ITheatreSubscriptionPresenter.Event.Shown(
                SubscriptionPagerPresenter.SubscriptionViewDelegateInfo(containerViewDelegate, false)
            )
        )

        onActive()
        containerViewDelegate.animateUp()
    }

    override fun hide(stopSessionTracking: Boolean) {
        // Hiding an already hidden panel does nothing, so stopSessionTracking cannot run twice in
        // a row.
        if (!isVisible()) return

        if (stopSessionTracking) {
            purchaseTracker.stopSessionTracking(CommercePurchaseTracker.ProductGroup.SubscriptionAndCommunityGift)
        }

        val containerViewDelegate = this.mContainerViewDelegate ?: return

        // The Hidden event and deactivation wait for the closing animation to finish, so listeners
        // run only once the panel is off screen.
        containerViewDelegate.animateDown {
            eventDispatcher.pushEvent(ITheatreSubscriptionPresenter.Event.Hidden(false))

            onInactive()
        }
    }

    override fun isVisible(): Boolean {
        // Visibility means the container is in a parent view; before inflation the null container
        // counts as not visible.
        return mContainerViewDelegate?.hasParent() ?: false
    }

    fun getContainerViewDelegate(): SubInfoContainerViewDelegate? {
        return mContainerViewDelegate
    }

    /**
     * Each call adds another subscription, so several listeners build up and all fire on every
     * Hidden event.
     */
    fun setOnHideListener(listener: () -> Unit) {
        directSubscribe(
            eventObserver
                .ofType(ITheatreSubscriptionPresenter.Event.Hidden::class.java)
        ) { listener.invoke() }
    }

    private fun showViewInContainer(viewDelegate: BaseViewDelegate) {
        mContainerViewDelegate?.showViewInContainer(viewDelegate)
    }

    override fun onBackPressed(): Boolean {
        if (isVisible()) {
            if (isSecondaryPanelVisible()) {
                // Back from the tier list returns to the primary panel and is still reported as
                // handled, so the panel stays open.
                mPrimaryViewDelegate?.let { showViewInContainer(it) }
            } else {
                hide()
            }
            return true
        } else {
            return false
        }
    }

    private fun handleDataLoaded(
        viewDelegate: SubInfoPrimaryViewDelegate,
        channelModel: SubscriptionChannelModel,
        promo: SubInfoFetcher.InfoAndPromo
    ) {
        // Remembering the channel is what lets onActive reload it on the next show.
        channelInfo = channelModel
        viewDelegate.bindChannelInfo(
            channelModel.displayName,
            promo.channelInfoModel,
            promo.baseTierPromo,
            promo.otherTiersWithPromo,
            {
                // The emote ids are copied into an ArrayList because the checkout Bundle stores
                // them with putStringArrayList.
                handleBuyButtonClicked(
                    channelModel, promo.channelInfoModel.name,
                    ArrayList(promo.channelInfoModel.filteredEmotesIds)
                )
            },
            { handleSeeMoreButtonClicked(promo.channelInfoModel, channelModel, promo.otherTiersWithPromo) },
            ::handleTermsOfSaleClicked
        )
        // Loaded data always replaces whatever the container shows with the primary panel,
        // including when the tier list was open.
        showViewInContainer(viewDelegate)
    }

    private fun handleBuyButtonClicked(
        channelModel: SubscriptionChannelModel,
        channelName: String,
        subscriberEmotes: ArrayList<String>
    ) {
        autoDispose(
            mFetcher
                .fetchCheckoutUrl(channelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The URL is passed on as received, even if null, and stored under "url"
                        // in the fragment arguments.
                        showCheckoutWebview(channelModel, it, subscriberEmotes)
                    },
                    {
                        Logger.e("Error fetching checkout URL", it)
                        // A failed checkout fetch only shows a toast; the panel stays open so the
                        // user can try again.
                        mToastUtil.showToast(R.string.network_error)
                    }
                )
        )
    }

    private fun showCheckoutWebview(channelModel: SubscriptionChannelModel, checkoutUrl: String?, subscriberEmotes: ArrayList<String>) {
        val args = Bundle()
        args.putString("url", checkoutUrl)
        // The title is null if the container or its content view is missing; otherwise it is the
        // subscribe string formatted with the channel's display name.
        args.putString("title", mContainerViewDelegate?.contentView?.resources?.getString(R.string.subscribe_to_channel, channelModel.displayName))
        args.putInt("channelId", channelModel.id)
        args.putString("channelName", channelModel.name)
        args.putStringArrayList("subscriberEmotes", subscriberEmotes)
        val fragment = SubscriptionWebViewFragment()
        fragment.arguments = args
        // The dialog fragment is shown on a new transaction from the activity's fragment manager,
        // using a fixed tag.
        fragment.show(mActivity.supportFragmentManager.beginTransaction(), "SubscriptionWebViewFragment")
    }

    private fun handleSeeMoreButtonClicked(
        channelInfoModel: ChannelInfoModel,
        channelModel: SubscriptionChannelModel,
        tiers: List<SubInfoFetcher.TierWithPromo>?
    ) {
        // With no extra tiers, "see more" does nothing and the primary panel stays in place.
        if (tiers != null) {
            mSecondaryViewDelegate?.let {
                it.bindTiers(
                        channelInfoModel,
                        tiers,
                        { tier ->
                            handleBuyButtonClicked(channelModel, tier.name, ArrayList(tier.filteredEmoteIds))
                        },
                        ::handleTermsOfSaleClicked
                )
                showViewInContainer(it)
            }
        }
    }

    /**
     * Used as a function reference by both the primary and the secondary panels, so both open the
     * same terms page.
     */
    internal fun handleTermsOfSaleClicked() {
        webViewRouter.showWebViewActivity(
            mActivity,
            tv.twitch.android.shared.subscriptions.R.string.subscription_terms_of_sale_url,
            R.string.subscription_terms_of_sale
        )
    }

    private fun isSecondaryPanelVisible(): Boolean {
        return mSecondaryViewDelegate?.hasParent() ?: false
    }

    private fun startSessionTracking(
        subscriptionType: SubscriptionPageType,
        lastClickedButtonTrackingMetadata: SubscribeButtonTrackingMetadata?,
        screen: SubscriptionScreen
    ) {
        // With no click metadata, session tracking is skipped entirely.
        lastClickedButtonTrackingMetadata?.let { clickMetadata ->
            val sessionSource = Flowable.just(clickMetadata)
                .withLatestFrom(stateObserver().ofType(SubscriptionPagerPresenter.State.Hidden::class.java)) {
                    metadata, loadedEvent ->
                    metadata to loadedEvent
                }

            directSubscribe(sessionSource) { (metadata, loadedEvent) ->
                val productType = when (subscriptionType) {
                    SubscriptionPageType.SubscribePageType -> CommerceProductType.Subscriptions
                    SubscriptionPageType.GiftPageType -> CommerceProductType.CommunityGift
                }

                purchaseTracker.startSessionTracking(
                    CommerceSessionTrackingData(
                        source = screen,
                        productType = productType,
                        channelId = loadedEvent.subscriptionProductsInfo.channelId,
                        isSubscribed = loadedEvent.subscriptionProductsInfo.isSubscribed
                    ),
                    metadata.buttonStringRes
                )
            }
        }
    }
}
