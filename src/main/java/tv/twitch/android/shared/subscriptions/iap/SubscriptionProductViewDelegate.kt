/*
 * Renders the subscription product screen from presenter State values and sends View events back.
 * `render` first picks a background, then shows a spinner, the loaded product content or an error
 * panel. Loaded content uses one of two lazily inflated layouts, default or overlay, chosen by the
 * state's view style. When that style changes, the layout is moved into the container, its section
 * holders and emote grid are rebuilt, and a ContentAttached event hands its in-page CTA and badge
 * containers out. Removing page content clears the remembered style, so the next loaded state
 * attaches again.
 */
package tv.twitch.android.shared.subscriptions.iap

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.app.core.Utility
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.shared.community.points.R as CommunityPointsR
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.databinding.SubscriberBadgeSectionBinding
import tv.twitch.android.shared.subscriptions.databinding.SubscriptionCtaSectionBinding
import tv.twitch.android.shared.subscriptions.databinding.SubscriptionLegacyButtonsBinding
import tv.twitch.android.shared.subscriptions.databinding.SubscriptionOfferAccordionBinding
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductPresenter.Event
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductPresenter.State
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter.ViewStyle
import tv.twitch.android.shared.subscriptions.pub.SubscriptionErrorType
import tv.twitch.android.shared.subscriptions.sections.SubscriberBadgeSectionViewDelegate
import tv.twitch.android.shared.subscriptions.sections.SubscriptionCtaSectionViewDelegate
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.elements.list.NoContentViewDelegate
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

/**
 * The root must contain every id looked up below (no results, loading indicator, product
 * container, header, CTA and badge sections). The config stays fixed for the delegate's lifetime
 * and affects the background and the header.
 */
class SubscriptionProductViewDelegate(
    context: Context,
    root: View,
    private val config: Config,
    private val urlSpanHelper: ISpanHelper,
) : RxViewDelegate<State, Event.View>(context, root) {

    companion object {
        /**
         * Inflates the root with attachToRoot false, so the caller must add it to a parent. The
         * activity also serves as the Context, which the legal-text code later casts back to
         * FragmentActivity.
         */
        fun create(
            activity: FragmentActivity,
            parent: ViewGroup?,
            config: Config,
            urlSpanHelper: ISpanHelper,
        ) = SubscriptionProductViewDelegate(
            activity,
            LayoutInflater.from(activity).inflate(R.layout.subscription_product_view, parent, false),
            config,
            urlSpanHelper
        )
    }

    /**
     * Each variant fixes a width scale for portrait and for landscape, a header flag and an
     * animation flag. Overlay never shows a header, animates, and uses half width only in
     * landscape.
     */
    sealed class Config private constructor(
        private val portraitWidth: Width,
        private val landscapeWidth: Width,
        open val showHeader: Boolean,
        val animated: Boolean,
    ) {
        data class Fullscreen(override val showHeader: Boolean) :
            Config(Width.FULL, Width.FULL, showHeader, animated = false)

        data class Windowed(override val showHeader: Boolean) :
            Config(Width.HALF, Width.HALF, showHeader, animated = false)

        object Overlay : Config(Width.FULL, Width.HALF, false, animated = true)

        /**
         * The scale is the fraction of available width: 0.5 for HALF, 1 for FULL.
         */
        enum class Width(val scale: Float) {
            HALF(.5f),
            FULL(1f)
        }
    }

    val ctaSectionViewDelegate: SubscriptionCtaSectionViewDelegate
    val subBadgeSectionViewDelegate: SubscriberBadgeSectionViewDelegate
    private val noContentViewContainer: ViewGroup = root.findViewById(R.id.no_results)
    private val loadingIndicator: ProgressBar = root.findViewById(R.id.loading_indicator)
    private val subscriptionProductViewContainer: ViewGroup =
        root.findViewById(R.id.subscription_product_view_container)

    /**
     * Inflated only the first time its style is attached, then reused by every later attach, so
     * text and views set on it persist across style switches. Passing contentView with
     * attachToRoot false gives it layout params without adding it.
     */
    private val defaultSubscriptionProductView: ViewGroup by lazy {
        LayoutInflater
            .from(context)
            .inflate(R.layout.subscription_product_content_default, contentView as ViewGroup, false) as ViewGroup
    }
    private val overlaySubscriptionProductView: ViewGroup by lazy {
        LayoutInflater
            .from(context)
            .inflate(R.layout.subscription_product_content_overlay, contentView as ViewGroup, false) as ViewGroup
    }

    private val header: View = root.findViewById(R.id.header_container)
    private val closeButton: ImageView = header.findViewById(R.id.dismiss_button)
    private val headerText: TextView = header.findViewById(CommunityPointsR.id.header_title)

    private var noContentViewDelegate: NoContentViewDelegate? = null
    /**
     * These lateinit views are assigned only in attachContentViewForStyle. A loaded render reaches
     * them only after maybeChangeContentViewBasedOnStyle has attached content.
     */
    private lateinit var productActionsSectionViewHolder: SubscriptionProductActionsSectionViewHolder
    private lateinit var productBenefitsSectionViewHolder: SubscriptionProductBenefitsSectionViewHolder
    private lateinit var emotesSectionTitle: TextView
    private lateinit var emotesRecyclerView: RecyclerView
    private lateinit var legalTextView: TextView
    private val emotesAdapter = TwitchAdapter()
    /**
     * Null means no product content is attached; it is set at the end of an attach and cleared by
     * removePageContent.
     */
    private var currentViewStyle: ViewStyle? = null

    /**
     * Three bindings are created over the same cta_section view and handed to one CTA delegate
     * together with the bottom container. The no-content view is created and added once here;
     * later states only change its config and its container's visibility.
     */
    init {
        with(root) {
            val ctaSection = findViewById<View>(R.id.cta_section)
            val ctaSectionBinding = SubscriptionCtaSectionBinding.bind(ctaSection)
            val ctaAccordionBinding = SubscriptionOfferAccordionBinding.bind(ctaSection)
            val legacyBindings = SubscriptionLegacyButtonsBinding.bind(ctaSection)
            val extraSectionViewDelegateContainer =
                ViewDelegateContainer(findView<ViewGroup>(R.id.cta_section_bottom_container))
            ctaSectionViewDelegate = SubscriptionCtaSectionViewDelegate(
                ctaSectionBinding,
                ctaAccordionBinding,
                legacyBindings,
                extraSectionViewDelegateContainer
            )

            val subBadgeSectionBinding =
                SubscriberBadgeSectionBinding.bind(findViewById<View>(R.id.sub_badge_section))
            subBadgeSectionViewDelegate = SubscriberBadgeSectionViewDelegate(subBadgeSectionBinding)
        }

        createAndAttachNoContentView()
    }

    private fun createAndAttachNoContentView() {
        val layoutInflater = LayoutInflater.from(context)
        noContentViewDelegate = NoContentViewDelegate.create(
            layoutInflater,
            noContentViewContainer,
            NoContentConfig.createDefaultConfig(layoutInflater.context)
        ).also { noContentViewDelegate ->
            noContentViewContainer.addView(noContentViewDelegate.contentView)
        }
    }

    override fun render(state: State) {
        // A Windowed config always gets the body color, whatever the style. Otherwise OVERLAY gets
        // a transparent background and DEFAULT gets the base color.
        contentView.setBackgroundResource(
            if (config is Config.Windowed) {
                CoreResourcesR.color.background_body
            } else if (state.viewStyle == ViewStyle.OVERLAY) {
                CoreResourcesR.color.transparent
            } else {
                CoreResourcesR.color.background_base
            }
        )

        when (state) {
            is State.Initialized -> renderLoading(state.viewStyle)
            is State.Loaded -> renderLoadedState(state)
            is State.Error -> renderErrorState(state)
        }
    }

    /**
     * Removing content clears currentViewStyle, so the next loaded state re-attaches its layout
     * and pushes ContentAttached again. A null channel name leaves the previous header text in
     * place.
     */
    private fun renderLoading(viewStyle: ViewStyle) {
        removePageContent()
        setNoResultsVisible(isVisible = false)
        setLoadingIndicatorVisible(isVisible = true)
        setupHeaderSection(showHeader = shouldShowHeader(viewStyle), isSubscribed = null, channelDisplayName = null)
    }

    /**
     * Attaching content must happen before the section holders are bound, because the attach step
     * is what creates them.
     */
    private fun renderLoadedState(state: State.Loaded) {
        setNoResultsVisible(isVisible = false)
        setLoadingIndicatorVisible(isVisible = false)
        maybeChangeContentViewBasedOnStyle(state.viewStyle)
        setupHeaderSection(
            showHeader = shouldShowHeader(state.viewStyle),
            isSubscribed = state.product.model.isSubscribed,
            channelDisplayName = state.product.model.channelDisplayName
        )
        productActionsSectionViewHolder.bind(
            viewModel = state.product,
            emotes = state.emotes,
            titleColor = state.subscribedColorResId,
            iconResId = state.subscribedDrawableResId,
            canCancelOnWeb = state.googlePlayPurchasesEnabled
        )
        productBenefitsSectionViewHolder.bind(state.product.model, state.emotes)

        // Emotes
        emotesSectionTitle.visibilityForBoolean(!state.emotes.isEmpty())
        emotesRecyclerView.visibilityForBoolean(!state.emotes.isEmpty())
        // The adapter's items are replaced on every loaded render, with one item per emote.
        emotesAdapter.setAdapterItems(state.emotes.asSequence().map {
            SubscriptionEmoteAdapterItem(context, it)
        }.toList())

        // When KFTC is disabled the view is only hidden; its previous text stays set.
        legalTextView.visibilityForBoolean(state.isKftcEnabled)
        if (state.isKftcEnabled) {
            legalTextView.text =
                Html.fromHtml(context.resources.getString(CoreStringsR.string.subs_legal_notice_kftc_updated_v77))
            // The cast holds when the delegate was built through create with an activity.
            // LinkMovementMethod is needed for the clickable spans to react to taps.
            urlSpanHelper.replaceClickableSpansWithTwitchURLSpans(context as FragmentActivity, legalTextView)
            legalTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Content is removed, so recovery goes through a later loaded state that re-attaches it. The
     * error panel is shown last, after its config has been replaced.
     */
    private fun renderErrorState(state: State.Error) {
        removePageContent()
        setLoadingIndicatorVisible(false)
        setupHeaderSection(
            showHeader = shouldShowHeader(state.viewStyle),
            isSubscribed = null,
            channelDisplayName = state.channelDisplayName
        )

        // White text in OVERLAY matches the transparent background chosen in render.
        val textColorResId = when (state.viewStyle) {
            ViewStyle.DEFAULT -> CoreResourcesR.color.text_base
            ViewStyle.OVERLAY -> CoreResourcesR.color.white
        }

        val errorConfig = when (state.errorType) {
            SubscriptionErrorType.GENERIC -> {
                // Retry hides the error and shows the spinner before pushing the event. The spinner
                // stays until the next state is rendered.
                NoContentConfig.createDefaultErrorConfig(context, hasRetried = true).copy(
                    titleColor = textColorResId,
                    buttonTextColor = textColorResId,
                    bodyColor = textColorResId,
                    listener = {
                        setNoResultsVisible(false)
                        setLoadingIndicatorVisible(true)
                        pushEvent(Event.View.RetryClicked)
                    }
                )
            }

            // The body names the channel, and only the title and body colors are overridden here.
            SubscriptionErrorType.SUBSCRIPTION_NOT_AVAILABLE -> {
                NoContentConfig.createDefaultErrorConfig(context, hasRetried = false).copy(
                    body = context.getString(
                        CoreStringsR.string.subscription_not_available,
                        state.channelDisplayName
                    ),
                    titleColor = textColorResId,
                    bodyColor = textColorResId
                )
            }
        }

        noContentViewDelegate?.updateNoContentConfig(errorConfig)
        setNoResultsVisible(true)
    }

    /**
     * Each attach empties the container, builds new section holders over the chosen layout and
     * assigns a new layout manager. The emote adapter is shared by both layouts, so its items
     * carry over between them.
     */
    private fun attachContentViewForStyle(viewStyle: ViewStyle) {
        removePageContent()
        val productContent = when (viewStyle) {
            ViewStyle.DEFAULT -> defaultSubscriptionProductView
            ViewStyle.OVERLAY -> overlaySubscriptionProductView
        }

        productActionsSectionViewHolder = SubscriptionProductActionsSectionViewHolder(context, productContent)
        productBenefitsSectionViewHolder = SubscriptionProductBenefitsSectionViewHolder(context, productContent)
        emotesSectionTitle = productContent.findViewById(R.id.product_emotes_title)
        emotesRecyclerView = productContent.findViewById(R.id.product_emotes_container)
        // Starts with a single column; onLayoutChildren replaces the count once the view has a
        // width.
        emotesRecyclerView.layoutManager = object : GridLayoutManager(context, 1) {
            private val emoteSizePx: Int =
                context.resources.getDimensionPixelSize(CoreResourcesR.dimen.subscriber_emote_palette_column_width)
            private val emoteMarginPx: Int =
                context.resources.getDimensionPixelSize(CoreResourcesR.dimen.default_margin_large)
            override fun onLayoutChildren(
                recycler: RecyclerView.Recycler,
                state: RecyclerView.State
            ) {
                // The span count is recomputed from the current width, the large margin, zero and
                // the emote column width before every layout pass. Because of that, a resize or
                // rotation changes the number of columns.
                spanCount = Utility.getElementsPerRow(
                    this.width.toFloat(),
                    emoteMarginPx.toFloat(),
                    0f,
                    emoteSizePx.toFloat()
                )
                super.onLayoutChildren(recycler, state)
            }
        }
        emotesRecyclerView.adapter = emotesAdapter
        legalTextView = productContent.findViewById(R.id.legal_text)
        // Moves the cached layout out of any earlier parent and into the container, so a reused
        // layout is never attached twice.
        productContent.removeFromParentAndAddTo(subscriptionProductViewContainer)
        currentViewStyle = viewStyle

        // Sent on every attach, after the style is recorded, with containers from the layout that
        // is now showing, so anything placed in the earlier layout's containers is not moved over.
        pushEvent(Event.View.ContentAttached(
            ctaContainer = ViewDelegateContainer(productContent.findViewById(R.id.cta_in_page_container)),
            subBadgeContainer = ViewDelegateContainer(productContent.findViewById(R.id.subscriber_badge_section_container))
        ))
    }

    /**
     * Both the whole header and the close button push DismissClicked. Their listeners are set
     * again on every render that shows the header.
     */
    private fun setupHeaderSection(showHeader: Boolean, isSubscribed: Boolean?, channelDisplayName: String?) {
        if (showHeader) {
            header.visibility = View.VISIBLE
            header.setOnClickListener {
                pushEvent(Event.View.DismissClicked)
            }
            closeButton.setOnClickListener {
                pushEvent(Event.View.DismissClicked)
            }
            setHeaderText(isSubscribed, channelDisplayName)
        } else {
            header.visibility = View.GONE
        }
    }

    private fun setHeaderText(isSubscribed: Boolean?, channelDisplayName: String?) {
        // A null name leaves the text unchanged, and a null subscription flag is treated as not
        // subscribed.
        channelDisplayName?.let {
            headerText.text = if (isSubscribed == true) {
                context.getString(CoreStringsR.string.subscribed_to_channel, channelDisplayName)
            } else {
                context.getString(CoreStringsR.string.subscribe_to_channel, channelDisplayName)
            }
        }
    }

    /**
     * For example, Windowed(showHeader = true) with an OVERLAY state gives false. The Overlay
     * config always gives false, because its showHeader is false.
     */
    private fun shouldShowHeader(viewStyle: ViewStyle) = viewStyle == ViewStyle.DEFAULT && config.showHeader

    private fun maybeChangeContentViewBasedOnStyle(viewStyle: ViewStyle) {
        // Returning early for an unchanged style keeps the current holders and avoids sending a
        // duplicate ContentAttached.
        if (viewStyle == currentViewStyle) return

        attachContentViewForStyle(viewStyle)
    }

    private fun removePageContent() {
        // Clearing the style here is what forces the next loaded state to attach its layout again.
        subscriptionProductViewContainer.removeAllViews()
        currentViewStyle = null
    }

    private fun setNoResultsVisible(isVisible: Boolean) {
        noContentViewContainer.visibilityForBoolean(isVisible)
    }

    private fun setLoadingIndicatorVisible(isVisible: Boolean) {
        loadingIndicator.visibilityForBoolean(isVisible)
    }
}
