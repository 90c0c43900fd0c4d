/*
 * Renders the subscription call-to-action section: once the presenter emits a Loaded state, render
 * applies each part of the view model's section config to three view bindings (the main section,
 * the offer accordion and the legacy Prime buttons), then places the root view in the container
 * its CTA position asks for. User taps go back to the presenter as Event.View values through
 * pushEvent, and every listener captures the model as it was at render time, so each new state
 * depends on the presenter rendering again. The setup calls must run in render's order, because
 * the terms-of-sale step reads the subscribe text visibility that the subscribe button step has
 * just set.
 */
package tv.twitch.android.shared.subscriptions.sections

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import tv.twitch.android.app.core.applyTopMargin
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.shared.subscriptions.cta.SubsCtaPosition
import tv.twitch.android.shared.subscriptions.cta.SubsCtaPosition.SubPageBottom
import tv.twitch.android.shared.subscriptions.cta.SubsCtaPosition.SubPageMultiMonth
import tv.twitch.android.shared.subscriptions.cta.SubsCtaPosition.SubPageSingleMonth
import tv.twitch.android.shared.subscriptions.databinding.SubscriptionCtaSectionBinding
import tv.twitch.android.shared.subscriptions.databinding.SubscriptionLegacyButtonsBinding
import tv.twitch.android.shared.subscriptions.databinding.SubscriptionOfferAccordionBinding
import tv.twitch.android.shared.subscriptions.models.ProductSubscriptionStatus
import tv.twitch.android.shared.subscriptions.models.config.AccordionConfig
import tv.twitch.android.shared.subscriptions.models.config.CancelButtonConfig
import tv.twitch.android.shared.subscriptions.models.config.PrimeConfig
import tv.twitch.android.shared.subscriptions.models.config.PrimePromptTextConfig
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter.ViewStyle
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter.ViewStyle.DEFAULT
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter.ViewStyle.OVERLAY
import tv.twitch.android.shared.subscriptions.sections.SubscriptionCtaSectionPresenter.Event
import tv.twitch.android.shared.subscriptions.sections.SubscriptionCtaSectionPresenter.State
import tv.twitch.android.shared.subscriptions.sections.SubscriptionCtaSectionPresenter.State.Init
import tv.twitch.android.shared.subscriptions.sections.SubscriptionCtaSectionPresenter.State.Loaded
import tv.twitch.android.shared.ui.elements.span.setTextWithIconAndVisibilityIfValid
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

/**
 * Holds no state of its own between renders; each render rewrites views from the Loaded view
 * model, and parts a config leaves null keep whatever an earlier render or the layout set.
 */
class SubscriptionCtaSectionViewDelegate(
    private val viewBinding: SubscriptionCtaSectionBinding,
    private val offerAccordionViewBinding: SubscriptionOfferAccordionBinding,
    private val legacyButtonsBinding: SubscriptionLegacyButtonsBinding,
    private val subPageBottomContainer: ViewDelegateContainer
) : RxViewDelegate<State, Event.View>(viewBinding.root) {

    /**
     * Any state that is not Loaded, Init included, leaves the view untouched. The steps run in a
     * fixed order: the subscribe button must be set up before the terms-of-sale text, the view is
     * moved only after its contents are filled, and the root is made visible last.
     */
    override fun render(state: State) {
        if (state != Init && state is Loaded) {
            val viewModel = state.viewModel
            updateSectionDivider(viewModel.subsCtaPosition)
            adjustGuidelineForViewStyle(viewModel.pagerViewStyle)
            setupAccordion(viewModel)
            setupPrime(viewModel)
            setupSubButtonAndClick(viewModel)
            setupCancelButtonAndClick(viewModel)
            setupTosTextAndClick(viewModel.pagerViewStyle)
            maybeMovePosition(viewModel.subsCtaPosition)
            viewBinding.root.visibility = View.VISIBLE
        }
    }

    /**
     * SubPageBottom goes to the container passed to the constructor, the single and multi month
     * positions carry their own in-page container, and any other position leaves the view where it
     * is.
     */
    private fun maybeMovePosition(position: SubsCtaPosition) {
        when (position) {
            is SubPageBottom -> moveToContainer(subPageBottomContainer)
            is SubPageSingleMonth,
            is SubPageMultiMonth -> moveToContainer(position.inPageContainer)
            else -> {
                // No movement required
            }
        }
    }

    /**
     * Reparents only when the view is not already in the target, so repeated renders with the same
     * position neither start a transition nor re-add the view; the target container is made
     * visible on every call either way.
     */
    private fun moveToContainer(container: ViewDelegateContainer) {
        if (viewBinding.root.parent != container.viewGroup) {
            // Starts the transition before the view is removed so the move into the new container
            // is animated.
            TransitionHelper.beginDelayedTransition(viewBinding.root)
            viewBinding.root.removeFromParentAndAddTo(container.viewGroup)
        }
        container.viewGroup.visibility = View.VISIBLE
    }

    private fun updateSectionDivider(position: SubsCtaPosition) {
        // Shown only for the bottom-of-page position and hidden for every other position.
        viewBinding.topDivider.visibilityForBoolean(position is SubPageBottom)
    }

    /**
     * Insets the content through its start and end guidelines; styles other than these two keep
     * the guideline offsets left by the previous render or the layout.
     */
    private fun adjustGuidelineForViewStyle(style: ViewStyle) {
        when (style) {
            DEFAULT -> {
                // DEFAULT insets both sides by the same large margin in pixels.
                val marginSize = context.resources.getDimensionPixelSize(tv.twitch.android.core.resources.R.dimen.default_margin_large)
                viewBinding.startGuideline.setGuidelineBegin(marginSize)
                viewBinding.endGuideline.setGuidelineEnd(marginSize)
            }
            OVERLAY -> {
                // OVERLAY puts both guidelines at the edges, so the content spans the full width.
                viewBinding.startGuideline.setGuidelineBegin(0)
                viewBinding.endGuideline.setGuidelineEnd(0)
            }
            else -> {
                // No adjustments required for other styles
            }
        }
    }

    /**
     * An expanded accordion shows its interval selectors and spacer, while a collapsed one hides
     * all of them; the header and background follow the config in both cases.
     */
    private fun setupAccordion(model: SubsCtaSectionViewModel) {
        val accordionConfig = model.sectionConfig.accordionConfig
        setupAccordionHeader(accordionConfig)
        offerAccordionViewBinding.accordionBackground.visibilityForBoolean(accordionConfig.showBackground)
        if (accordionConfig.isExpanded) {
            enableIntervalSelectors(model)
        } else {
            disableIntervalSelectors()
        }
    }

    /**
     * Each interval appears only if its offer key exists in the product's offer map; a missing
     * offer leaves that selector as it was.
     */
    private fun enableIntervalSelectors(model: SubsCtaSectionViewModel) {
        setupOneMonthInterval(model)
        setupThreeMonthsInterval(model)
        setupSixMonthsInterval(model)
        // The spacer's top padding is changed only when the config names a dimension; otherwise it
        // keeps its earlier padding.
        model.sectionConfig.accordionConfig.spacerTopPadding?.let { paddingRes ->
            val padding = context.resources.getDimensionPixelSize(paddingRes)
            offerAccordionViewBinding.selectorBottomSpacer.setPadding(0, padding, 0, 0)
        }
        offerAccordionViewBinding.selectorBottomSpacer.visibility = View.VISIBLE
    }

    private fun disableIntervalSelectors() {
        offerAccordionViewBinding.oneMonthSelector.visibility = View.GONE
        offerAccordionViewBinding.threeMonthsSelector.visibility = View.GONE
        offerAccordionViewBinding.sixMonthsSelector.visibility = View.GONE
        offerAccordionViewBinding.selectorBottomSpacer.visibility = View.GONE
    }

    private fun setupAccordionHeader(config: AccordionConfig) {
        setupHeaderText(config)
        setupAccordionHeaderExpandBehavior(config)
    }

    /**
     * Header padding changes only when both top and bottom dimensions are given; if either is
     * null, neither is applied and the earlier padding stays. Applying it also sets the left and
     * right padding to zero.
     */
    private fun setupHeaderText(config: AccordionConfig) {
        offerAccordionViewBinding.accordionHeaderText.setTextAndVisibilityIfValid(config.headerText)
        val topMargin = config.headerTopPadding?.let {
            context.resources.getDimensionPixelSize(it)
        }
        val bottomMargin = config.headerBottomPadding?.let {
            context.resources.getDimensionPixelSize(it)
        }
        if (topMargin != null && bottomMargin != null) {
            offerAccordionViewBinding.accordionHeaderText.setPadding(0, topMargin, 0, bottomMargin)
        }
        offerAccordionViewBinding.accordionHeaderTextRenew.visibilityForBoolean(config.showRenewHeader)
    }

    /**
     * The button is shown or hidden independently of the expanded state, but its icon and click
     * event are always set.
     */
    private fun setupAccordionHeaderExpandBehavior(config: AccordionConfig) {
        offerAccordionViewBinding.accordionCollapseButton.visibilityForBoolean(config.showExpandButton)
        with(offerAccordionViewBinding.accordionCollapseButton) {
            // Expanded shows the down arrow and collapsed shows the up arrow.
            if (config.isExpanded) {
                setImageResource(R.drawable.ic_arrow_down)
            } else {
                setImageResource(R.drawable.ic_arrow_up)
            }

            setOnClickListener {
                // Sends the opposite of the state captured at render time: an expanded accordion
                // sends AccordionExpandClose(false). The presenter must render the new state for
                // the next tap to toggle back.
                pushEvent(Event.View.AccordionExpandClose(!config.isExpanded))
            }
        }
    }

    /**
     * The three interval setups differ only in the offer key and the views they touch.
     */
    private fun setupOneMonthInterval(model: SubsCtaSectionViewModel) {
        model.product.offerModels["one_month_offer"]?.let { offer ->
            with(offerAccordionViewBinding) {
                oneMonthTitle.visibility = View.VISIBLE
                oneMonthPrice.setTextAndVisibilityIfValid(offer.price.displayPrice)
                oneMonthSelector.visibility = View.VISIBLE
                // Selected only when Prime is not chosen and this offer equals the selected offer,
                // so choosing Prime deselects every interval; for example primeSelected=false with
                // selectedOffer equal to the one-month offer selects only this selector.
                oneMonthSelector.isSelected = !model.primeSelected && (model.selectedOffer == offer)
                oneMonthSelector.setOnClickListener {
                    pushEvent(Event.View.OfferClicked(offer))
                }
            }
        }
    }

    private fun setupThreeMonthsInterval(model: SubsCtaSectionViewModel) {
        model.product.offerModels["three_months_offer"]?.let { offer ->
            with(offerAccordionViewBinding) {
                threeMonthsTitle.visibility = View.VISIBLE
                threeMonthsPrice.setTextAndVisibilityIfValid(offer.price.displayPrice)
                threeMonthsSelector.visibility = View.VISIBLE
                threeMonthsSelector.isSelected =
                    !model.primeSelected && (model.selectedOffer == offer)
                threeMonthsSelector.setOnClickListener {
                    pushEvent(Event.View.OfferClicked(offer))
                }
            }
        }
    }

    private fun setupSixMonthsInterval(model: SubsCtaSectionViewModel) {
        model.product.offerModels["six_months_offer"]?.let { offer ->
            with(offerAccordionViewBinding) {
                sixMonthsTitle.visibility = View.VISIBLE
                sixMonthsPrice.setTextAndVisibilityIfValid(offer.price.displayPrice)
                sixMonthsSelector.visibility = View.VISIBLE
                sixMonthsSelector.isSelected =
                    !model.primeSelected && (model.selectedOffer == offer)
                sixMonthsSelector.setOnClickListener {
                    pushEvent(Event.View.OfferClicked(offer))
                }
            }
        }
    }

    /**
     * Legacy Prime button, legacy not-yet-available notice and the newer Prime prompt are each set
     * up on their own, so more than one may show at once.
     */
    private fun setupPrime(model: SubsCtaSectionViewModel) {
        setupLegacySubWithPrime(model)
        setupLegacyPrimeNotYetAvailable(model.sectionConfig.primeConfig.legacyPrimeNotYetAvailableStringRes)
        setupPrimeSubAndToggle(model.sectionConfig.primeConfig)
    }

    /**
     * The click listener is attached only when the legacy button is shown; when hidden, the three
     * views go GONE and any earlier listener stays on the hidden background.
     */
    private fun setupLegacySubWithPrime(model: SubsCtaSectionViewModel) {
        if (model.sectionConfig.primeConfig.showLegacySubWithPrime) {
            setupLegacySubWithPrimeClick(model)
            with(legacyButtonsBinding) {
                legacyPrimeSubBackground.visibility = View.VISIBLE
                legacyPrimeSubIcon.visibility = View.VISIBLE
                legacyPrimeSubText.visibility = View.VISIBLE
            }
        } else {
            with(legacyButtonsBinding) {
                legacyPrimeSubBackground.visibility = View.GONE
                legacyPrimeSubIcon.visibility = View.GONE
                legacyPrimeSubText.visibility = View.GONE
            }
        }
    }

    /**
     * A null resource hides the background and icon and passes null text to the text view.
     */
    private fun setupLegacyPrimeNotYetAvailable(resource: StringResource?) {
        with(legacyButtonsBinding) {
            legacyPrimeNotYetAvailableBackground.visibilityForBoolean(resource != null)
            legacyPrimeNotYetAvailableIcon.visibilityForBoolean(resource != null)
            legacyPrimeNotYetAvailableText.setTextAndVisibilityIfValid(resource?.getString(context))
        }
    }

    private fun setupLegacySubWithPrimeClick(model: SubsCtaSectionViewModel) {
        legacyButtonsBinding.legacyPrimeSubBackground.setOnClickListener {
            // The status is read from the model captured at render time. Not connected sends the
            // user to connect an account, connected and available sends a Prime subscribe click,
            // and any other status makes the tap do nothing.
            when (model.productSubscriptionStatus) {
                is ProductSubscriptionStatus.NotSubscribed.PrimeNotConnected -> {
                    pushEvent(Event.View.ConnectAmazonClicked)
                }
                is ProductSubscriptionStatus.NotSubscribed.PrimeConnectedAndAvailable -> {
                    pushEvent(Event.View.SubClicked(true))
                }
                else -> {}
            }
        }
    }

    /**
     * The toggle, prompt text and sign-up link are driven by separate Prime config fields.
     */
    private fun setupPrimeSubAndToggle(config: PrimeConfig) {
        setupPrimeToggle(config.primePromptShowToggle)
        maybeShowPrimeSub(config.primePromptTextConfig)
        setupPrimeSignUpAndClick(config.primePromptEnableLink)
    }

    /**
     * The listener is attached only when the toggle is shown and reports each checked change to
     * the presenter as PrimeToggled.
     */
    private fun setupPrimeToggle(show: Boolean) {
        if (show) {
            viewBinding.primeSubToggle.setOnCheckedChangeListener { _, isChecked ->
                pushEvent(Event.View.PrimeToggled(isChecked))
            }
            viewBinding.primeSubToggle.visibility = View.VISIBLE
        } else {
            viewBinding.primeSubToggle.visibility = View.GONE
        }
    }

    private fun maybeShowPrimeSub(config: PrimePromptTextConfig) {
        with(viewBinding.primeSubText) {
            // A font is applied only when the config supplies one; otherwise the current typeface
            // stays.
            config.primePromptFontRes?.let { fontRes ->
                typeface = ResourcesCompat.getFont(context, fontRes)
            }
            val text = config.primePromptStringRes?.getString(context)
            val icon = config.primePromptIcon?.let { ContextCompat.getDrawable(context, it) }
            // The icon is drawn at the fixed Prime icon height and width, and the config decides
            // whether it sits on the left.
            this.setTextWithIconAndVisibilityIfValid(
                text,
                icon,
                context.resources.getDimensionPixelSize(R.dimen.prime_icon_height),
                context.resources.getDimensionPixelSize(R.dimen.prime_icon_width),
                config.primePromptIconAlignLeft
            )
            adjustPrimeSubForViewStyle(config)
        }
    }

    /**
     * Color and top margin are each applied only when their resource is set, so a null keeps the
     * values from the layout or a previous render.
     */
    private fun adjustPrimeSubForViewStyle(config: PrimePromptTextConfig) {
        with(viewBinding.primeSubText) {
            config.primePromptColorRes?.let { colorRes ->
                setTextColor(ContextCompat.getColor(context, colorRes))
            }
            config.topMarginRes?.let { marginRes ->
                applyTopMargin(context.resources.getDimensionPixelSize(marginRes))
            }
        }
    }

    /**
     * Nothing is changed when showEnable is false; when true, the sign-up text is rebuilt and made
     * visible.
     */
    private fun setupPrimeSignUpAndClick(showEnable: Boolean) {
        if (showEnable) {
            with(viewBinding.primeSubTextSignUp) {
                // The string's "sign_up" annotation is turned into a bold clickable span that asks
                // the presenter to start connecting an account.
                text = AnnotationSpanHelper(context).createAnnotatedSpannable(
                    StringsR.string.prime_subscribe_not_connected_prompt_sign_up,
                    mapOf(
                        "sign_up" to AnnotationSpanArgType.BoldClickable {
                            pushEvent(Event.View.ConnectAmazonClicked)
                        }
                    )
                )
                // Without LinkMovementMethod the clickable span would not receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * The subscribed-with-Prime views are updated first; the button background and its listener
     * are set only when the config yields subscribe text.
     */
    private fun setupSubButtonAndClick(model: SubsCtaSectionViewModel) {
        updateSubscribedWithPrime(model.sectionConfig.primeConfig.showSubscribedWithPrime)
        with(viewBinding) {
            // This text also decides the terms-of-sale step, which checks whether
            // subscribeButtonText is visible.
            val buttonText = model.sectionConfig.subscribeButtonConfig.subscribeButtonText?.getString(context)
            subscribeButtonText.setTextAndVisibilityIfValid(buttonText)
            subscribeButtonIcon.visibilityForBoolean(model.sectionConfig.subscribeButtonConfig.showIcon)
            model.sectionConfig.subscribeButtonConfig.topMarginResId?.let {
                subscribeButtonText.applyTopMargin(context.resources.getDimensionPixelSize(it))
            }
            if (buttonText != null) {
                setupSubscribeButtonClick(model)
            }
        }
    }

    /**
     * Sends the Prime choice captured at render time, so a tap made before the next render reports
     * the earlier selection.
     */
    private fun setupSubscribeButtonClick(model: SubsCtaSectionViewModel) {
        with(viewBinding.subscribeButtonBackground) {
            setOnClickListener {
                pushEvent(Event.View.SubClicked(model.primeSelected))
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * The three subscribed-with-Prime views always share one visibility.
     */
    private fun updateSubscribedWithPrime(subscribedWithPrime: Boolean) {
        with (viewBinding) {
            subscribedWithPrimeBackground.visibilityForBoolean(subscribedWithPrime)
            subscribedWithPrimeIcon.visibilityForBoolean(subscribedWithPrime)
            subscribedWithPrimeText.visibilityForBoolean(subscribedWithPrime)
        }
    }

    /**
     * The text comes from an optional string id, while the click listener is attached on every
     * render, whether or not the text is present.
     */
    private fun setupCancelButtonAndClick(model: SubsCtaSectionViewModel) {
        with(viewBinding.cancelButton) {
            val text = model.sectionConfig.cancelButtonConfig.cancelButtonStringResId
                ?.let { StringResource.fromStringId(it).getString(context) }
            setTextAndVisibilityIfValid(text)
            setOnClickListener {
                pushEvent(Event.View.CancelSubClicked)
            }
        }
        updateCancelButtonForViewStyle(model.sectionConfig.cancelButtonConfig)
    }

    /**
     * Background and text color change only when the config names them; otherwise the button keeps
     * its current look.
     */
    private fun updateCancelButtonForViewStyle(config: CancelButtonConfig) {
        with(viewBinding.cancelButton) {
            config.backgroundResId?.let { setBackgroundResource(it) }
            config.textColorResId?.let { colorRes ->
                setTextColor(ContextCompat.getColor(context, colorRes))
            }
        }
    }

    /**
     * The legal notice is shown only while the subscribe text is visible, so it depends on
     * setupSubButtonAndClick having run first in render.
     */
    private fun setupTosTextAndClick(style: ViewStyle) {
        if (viewBinding.subscribeButtonText.visibility == View.VISIBLE) {
            adjustTosColorAndAlignmentForViewStyle(style)
            with(viewBinding.termsOfSaleText) {
                // The "terms_of_sale_url" annotation becomes a bold clickable span that sends
                // TermsOfSaleClicked.
                text = AnnotationSpanHelper(context).createAnnotatedSpannable(
                    StringsR.string.subscription_legal_notice,
                    mapOf(
                        "terms_of_sale_url" to AnnotationSpanArgType.BoldClickable {
                            pushEvent(Event.View.TermsOfSaleClicked)
                        }
                    )
                )
                // Needed for the clickable span in the legal notice to receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                visibility = View.VISIBLE
            }
        } else {
            viewBinding.termsOfSaleText.visibility = View.GONE
        }
    }

    /**
     * Reassigning layoutParams makes the new width take effect. Styles other than these two keep
     * the previous color and width.
     */
    private fun adjustTosColorAndAlignmentForViewStyle(style: ViewStyle) {
        when (style) {
            DEFAULT -> {
                with(viewBinding.termsOfSaleText) {
                    setTextColor(ContextCompat.getColor(context, R.color.text_alt_2))
                    // DEFAULT sizes the text to its content.
                    layoutParams = layoutParams.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
            OVERLAY -> {
                with(viewBinding.termsOfSaleText) {
                    setTextColor(ContextCompat.getColor(context, R.color.hinted_grey_14))
                    // OVERLAY uses MATCH_CONSTRAINT, so the text stretches between its
                    // constraints.
                    layoutParams = layoutParams.apply {
                        width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    }
                }
            }
            else -> {
                // No adjustments required for other styles
            }
        }
    }
}
