/*
 * Renders the community gift subscription page from presenter states: a loading spinner, an error
 * no-content view, or a loaded page whose layout depends on the view style. Two content layouts,
 * default and overlay, are inflated lazily and swapped into one container. Each swap rebinds the
 * description text, the gift list (wired to a shared adapter) and the anonymous-gifting switch.
 * currentViewStyle records which layout is attached and is cleared whenever the container is
 * emptied, so the next loaded state attaches a layout again. Gift items and the anonymous toggle
 * push view events back through the event dispatcher.
 */
package tv.twitch.android.shared.subscriptions.gift

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.elements.list.NoContentViewDelegate

class CommunityGiftSubscriptionViewDelegate(
    context: Context,
    root: View,
    private val experience: Experience
) : RxViewDelegate<CommunityGiftSubscriptionPresenter.State, CommunityGiftSubscriptionPresenter.Event.View>(
    context,
    root
) {

    companion object {
        fun create(
            activity: FragmentActivity,
            parent: ViewGroup?,
            experience: Experience
        ): CommunityGiftSubscriptionViewDelegate {
            // The parent is passed only for layout params: with attachToRoot false the root is not
            // added to it.
            val root = LayoutInflater.from(activity)
                .inflate(
                    R.layout.community_gift_product_view,
                    parent,
                    false
                )
            return CommunityGiftSubscriptionViewDelegate(activity, root, experience)
        }
    }

    private val loadingIndicator: ProgressBar =
        root.findViewById(R.id.loading_indicator)
    private val noContentViewContainer: ViewGroup =
        root.findViewById(R.id.no_results)
    /**
     * Created once in init and added to noContentViewContainer, so showing or hiding that
     * container is all the error state needs.
     */
    private var noContentViewDelegate: NoContentViewDelegate? = null
    private val giftSubscriptionProductViewContainer: ViewGroup =
        root.findViewById(
            R.id.community_gift_product_view_container
        )

    /**
     * Lazy, so each style's layout is inflated at most once and the same view is reused on every
     * switch back to that style; contentView only supplies layout params here.
     */
    private val defaultGiftSubscriptionProductView: ViewGroup by lazy {
        LayoutInflater.from(context)
            .inflate(
                R.layout.community_gift_content_default,
                contentView as ViewGroup,
                false
            ) as ViewGroup
    }

    private val overlayGiftSubscriptionProductView: ViewGroup by lazy {
        LayoutInflater.from(context)
            .inflate(
                R.layout.community_gift_content_overlay,
                contentView as ViewGroup,
                false
            ) as ViewGroup
    }

    /**
     * Assigned only in attachContentViewForStyle, so every read must come after a layout has been
     * attached.
     */
    private lateinit var giftDescriptionText: TextView
    private lateinit var giftCommunityRecyclerView: RecyclerView
    /**
     * One adapter serves both layouts; it is set on whichever list is attached, so items survive a
     * style switch.
     */
    private val giftAdapter = TwitchAdapter()
    /**
     * Nullable and accessed with ?. so a layout without these views is simply skipped.
     */
    private var anonymousGiftingSection: Group? = null
    private var anonymousGiftingButton: SwitchCompat? = null

    /**
     * Null means no layout is attached; a non-null value names the style of the attached layout.
     */
    private var currentViewStyle: SubscriptionPagerPresenter.ViewStyle? =
        null

    init {
        createAndAttachNoContentView()
    }

    private fun createAndAttachNoContentView() {
        val inflater = LayoutInflater.from(context)
        this.noContentViewDelegate =
            NoContentViewDelegate.create(
                inflater,
                noContentViewContainer,
                NoContentConfig.createDefaultConfig(inflater.context)
            )
                .apply {
                    noContentViewContainer.addView(contentView)
                }
    }

    private fun attachContentViewForStyle(
        currentViewStyle: SubscriptionPagerPresenter.ViewStyle
    ) {
        // Emptying the container first keeps only one layout attached at a time.
        removePageContent()

        val pageContent = when (currentViewStyle) {
            SubscriptionPagerPresenter.ViewStyle.DEFAULT -> defaultGiftSubscriptionProductView
            SubscriptionPagerPresenter.ViewStyle.OVERLAY -> overlayGiftSubscriptionProductView
        }

        giftDescriptionText = pageContent.findViewById(
            R.id.gift_description_text
        )
        giftCommunityRecyclerView = pageContent.findViewById(
            R.id.community_gift_list
        )
        giftCommunityRecyclerView.adapter = giftAdapter
        anonymousGiftingSection =
            pageContent.findViewById(R.id.anonymous_gifting_section)
        anonymousGiftingButton =
            pageContent.findViewById(R.id.anonymous_gifting_toggle)

        pageContent.removeFromParentAndAddTo(
            giftSubscriptionProductViewContainer
        )
        // Recorded only after the layout is attached, so maybeChangeContentViewBasedOnStyle skips
        // rebinding only when that layout is really in place.
        this.currentViewStyle = currentViewStyle
    }

    private fun maybeChangeContentViewBasedOnStyle(
        style: SubscriptionPagerPresenter.ViewStyle
    ) {
        // Loading and error both clear currentViewStyle, so a Loaded state after either of them
        // always reattaches a layout even when its style is unchanged.
        if (style == currentViewStyle) {
            return
        }

        attachContentViewForStyle(style)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        // Rebinds every gift row after a configuration change so that they pick up the new
        // configuration's resources.
        giftAdapter.notifyDataSetChanged()
    }

    override fun render(state: CommunityGiftSubscriptionPresenter.State) {
        when (state) {
            is CommunityGiftSubscriptionPresenter.State.Initialized -> renderLoadingState()
            is CommunityGiftSubscriptionPresenter.State.Loaded -> renderLoadedState(state)
            is CommunityGiftSubscriptionPresenter.State.Error -> renderErrorState()
        }
    }

    private fun renderLoadingState() {
        // Clearing the content also resets currentViewStyle, which forces a fresh attach on the
        // next Loaded state.
        removePageContent()
        setNoResultsVisible(false)
        setLoadingIndicatorVisible(true)
    }

    private fun renderLoadedState(state: CommunityGiftSubscriptionPresenter.State.Loaded) {
        setBackgroundColorForViewStyle(state.viewStyle)
        setNoResultsVisible(false)
        setLoadingIndicatorVisible(false)
        // Must run before the bindings below, because giftDescriptionText and the list are only
        // set once a layout is attached.
        maybeChangeContentViewBasedOnStyle(state.viewStyle)

        val displayedGifts = state.displayedGifts
        val channelDisplayName = state.channelDisplayName
        // The largest non-null offer quantity among the displayed gifts, or 0 if there are none;
        // for quantities 1, 5, null and 10 it is 10. It is used both to pick the plural form and
        // as the format argument beside the channel name.
        val maxQuantity =
            displayedGifts.mapNotNull { it.displayOffer.quantity }.maxOrNull()
                ?: 0
        giftDescriptionText.text = context.resources.getQuantityString(
            StringsR.plurals.community_gift_description,
            maxQuantity,
            maxQuantity,
            channelDisplayName
        )

        // Every item gets the current anonymous selection and the item style mapped one-to-one
        // from the page style.
        val giftsAdapterItems = displayedGifts.map {
            CommunityGiftRecyclerItem(
                context,
                it,
                eventDispatcher,
                experience,
                isAnonymousGiftOptionSelected = state.isAnonymousGiftOptionSelected,
                communityGiftRecyclerItemViewStyle =
                when (state.viewStyle) {
                    SubscriptionPagerPresenter.ViewStyle.DEFAULT -> CommunityGiftRecyclerItem.ViewStyle.DEFAULT
                    SubscriptionPagerPresenter.ViewStyle.OVERLAY -> CommunityGiftRecyclerItem.ViewStyle.OVERLAY
                }
            )
        }
        // Replaces all list items on each Loaded render rather than diffing against the previous
        // ones.
        giftAdapter.setAdapterItems(giftsAdapterItems)

        anonymousGiftingSection?.run {
            visibilityForBoolean(state.isAnonymousGiftOptionAvailable)
        }
        anonymousGiftingButton?.run {
            // The listener is detached before isChecked is set, so a state pushed from the
            // presenter is not echoed back as a toggle event; it is reattached afterwards for user
            // taps.
            setOnCheckedChangeListener(null)
            isChecked = state.isAnonymousGiftOptionSelected
            setOnCheckedChangeListener { _, isChecked ->
                eventDispatcher.pushEvent(
                    CommunityGiftSubscriptionPresenter.Event.View.GiftAnonymouslyOptionToggled(
                        isChecked
                    )
                )
            }
        }
    }

    private fun setBackgroundColorForViewStyle(style: SubscriptionPagerPresenter.ViewStyle) {
        val backgroundRes = when (style) {
            // The default style gets an opaque base background, while the overlay style stays
            // transparent so that whatever lies beneath it shows through.
            SubscriptionPagerPresenter.ViewStyle.DEFAULT -> ResourcesR.color.background_base
            SubscriptionPagerPresenter.ViewStyle.OVERLAY -> ResourcesR.color.transparent
        }
        contentView.setBackgroundResource(backgroundRes)
    }

    private fun renderErrorState() {
        removePageContent()
        setNoResultsVisible(true)
        setLoadingIndicatorVisible(false)
    }

    private fun removePageContent() {
        giftSubscriptionProductViewContainer.removeAllViews()
        // Resetting the style keeps the layout-skipping check in
        // maybeChangeContentViewBasedOnStyle from assuming a layout that is no longer attached.
        currentViewStyle = null
    }

    private fun setNoResultsVisible(visible: Boolean) {
        noContentViewContainer.visibilityForBoolean(visible)
    }

    private fun setLoadingIndicatorVisible(visible: Boolean) {
        loadingIndicator.visibilityForBoolean(visible)
    }
}
