/*
 * Turns cookie consent view state into recycler rows for two screens: the main consent list and a
 * details page for one item. bindState builds the main list, with a header message first and then
 * one row per view item. It picks each row type from the item's subtype and looks one entry ahead
 * to mark the last row of a section. Accordion expand and collapse reach the adapter as inserted
 * or removed ranges. bindDetailsPageState replaces the adapter contents with a title, an optional
 * cookie lifespan, body copy and an optional policy link. Row events go out through one dispatcher
 * and link clicks through another, each exposed by its own observer method.
 */
package tv.twitch.android.settings.cookieconsent

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import android.view.Gravity
import android.view.View
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.privacy.ConsentFeature
import tv.twitch.android.models.privacy.ConsentPurpose
import tv.twitch.android.models.privacy.ConsentSpecialFeature
import tv.twitch.android.models.privacy.ConsentSpecialPurpose
import tv.twitch.android.models.privacy.LegalDescription
import tv.twitch.android.models.privacy.TrackingVendor
import tv.twitch.android.models.privacy.VendorConsentSetting
import tv.twitch.android.shared.ui.menus.message.MenuMessageModel
import tv.twitch.android.shared.ui.menus.message.MessageRecyclerItem
import tv.twitch.android.util.toHtmlSpanned

/**
 * Both screens share the one injected adapter. Rows built for the main list get eventDispatcher,
 * while detailsPageEventDispatcher is fed only by the policy link row on a vendor's details page.
 */
class CookieConsentAdapterBinder @Inject constructor(
    private val context: Context,
    val twitchAdapter: TwitchAdapter,
    private val eventDispatcher: EventDispatcher<CookieConsentStateUpdateEvent>,
    private val detailsPageEventDispatcher: EventDispatcher<CookieConsentDetailsPresenter.UpdateEvent
    >
) {
    /**
     * Emits the events that main-list rows push into eventDispatcher; each row receives that
     * dispatcher in createListOfRecyclerItems.
     */
    fun itemEventObserver(): Flowable<CookieConsentStateUpdateEvent> = eventDispatcher.eventObserver()

    /**
     * Emits LinkClicked events carrying the link text, pushed when the details page link row is
     * tapped.
     */
    fun detailsPageItemEventObserver(): Flowable<CookieConsentDetailsPresenter.UpdateEvent> =
        detailsPageEventDispatcher.eventObserver()

    /**
     * Rebuilds the whole row list on every call; the accordion status only decides which change
     * notification follows the item update.
     */
    fun bindState(viewDelegateState: CookieConsentViewDelegate.ViewState) {
        val listToShow = createListOfRecyclerItems(viewDelegateState)

        when (val changeStatus = viewDelegateState.accordionChangeStatus) {
            is CookieConsentViewDelegate.AccordionChangeStatus.NoChange -> {
                // No accordion changed, so the item update alone is relied on to refresh the rows.
                twitchAdapter.updateItems(listToShow)
            }
            is CookieConsentViewDelegate.AccordionChangeStatus.Changing -> {
                // Items are replaced first so the adapter already holds the new list when the
                // range notification follows; the range starts one past the accordion row itself.
                twitchAdapter.updateItems(listToShow)
                if (changeStatus.isExpanding) {
                    // Example: an expanding accordion at position 3 with 4 children notifies
                    // insertion of positions 4 through 7. These are adapter positions, and the
                    // adapter list begins with the header message row, so accordionPosition must
                    // be counted the same way for the range to match.
                    twitchAdapter.notifyItemRangeInserted(
                        changeStatus.accordionInfo.accordionPosition + 1,
                        changeStatus.accordionInfo.numberOfItemsUnderIt
                    )
                } else {
                    // Collapsing removes the same range, so numberOfItemsUnderIt must equal the
                    // number of rows the previous list held under the accordion.
                    twitchAdapter.notifyItemRangeRemoved(
                        changeStatus.accordionInfo.accordionPosition + 1,
                        changeStatus.accordionInfo.numberOfItemsUnderIt
                    )
                }
            }
        }
    }

    /**
     * setAdapterItems replaces everything, so each call shows only the given item's page.
     */
    fun bindDetailsPageState(cookieConsentItem: CookieConsentItem) {
        val listToShow = createDetailsPageRecyclerItems(cookieConsentItem)

        twitchAdapter.setAdapterItems(listToShow)
    }

    /**
     * Output order is the header copy rows, then exactly one row per state.viewItems entry in the
     * same order. A view item's adapter position is therefore its index plus one, because
     * getHeaderCopyList always yields a single row.
     */
    private fun createListOfRecyclerItems(state: CookieConsentViewDelegate.ViewState): List<RecyclerAdapterItem> {
        val listOfItems = mutableListOf<RecyclerAdapterItem>()
        getHeaderCopyList().forEach { headerCopy ->
            listOfItems.add(
                MessageRecyclerItem(
                    context,
                    MenuMessageModel(headerCopy, gravity = Gravity.START, styleResId = R.style.Body)
                )
            )
        }

        // nextItem is a one-entry lookahead and is null for the last entry, which the vendor and
        // purpose branches treat as the end of their section.
        state.viewItems.forEachIndexed { index, viewState ->
            val nextIndex = index + 1
            val item = viewState.cookieConsentItem
            val section = item.section
            val isCheckboxVisible = viewState.hasCheckbox
            val isChecked = viewState.isChecked
            val nextItem = state.viewItems.getOrNull(nextIndex)
            when (item) {
                is CookieConsentItem.SectionHeader -> {
                    // The flag passed last is true only when the very next entry is a vendor; a
                    // header followed by a purpose, an accordion or nothing gets false. Title,
                    // description and learn-more flag all come from the section, and the
                    // description is null for four of the seven sections.
                    listOfItems.add(
                        CookieSectionHeaderRecyclerItem(
                            context,
                            CookieSectionHeaderModel(
                                item,
                                getTitleFromSection(section),
                                getTextCopyFromSection(section),
                                hasLearnMoreButtonInSection(section),
                                isCheckboxVisible,
                                isChecked,
                                nextItem?.cookieConsentItem is CookieConsentItem.CookieConsentVendor
                            ),
                            eventDispatcher
                        )
                    )
                }
                is CookieConsentItem.IabDetail -> {
                    // The IAB row title depends only on isCertified, and its action text is always
                    // the same learn-more string.
                    listOfItems.add(
                        CookieIabInformationRecyclerItem(
                            context,
                            CookieIabInformationModel(
                                item,
                                getTitleForIabDetail(item.isCertified),
                                context.getString(StringsR.string.iab_learn_more_text)
                            ),
                            eventDispatcher
                        )
                    )
                }
                is CookieConsentItem.CookieConsentVendor -> {
                    // A vendor closes its section when the list ends or the next entry is a
                    // section header; a following accordion or purpose does not end it. Example:
                    // in [Header, Vendor A, Vendor B, Header], only Vendor B is marked last.
                    val isLastItemInSection = nextItem == null ||
                        nextItem.cookieConsentItem is CookieConsentItem.SectionHeader
                    listOfItems.add(
                        CookieContentRecyclerItem(
                            context,
                            CookieContentModel(
                                item,
                                getTitleFromVendor(item),
                                isCheckboxVisible,
                                isChecked,
                                isLastItemInSection
                            ),
                            eventDispatcher
                        )
                    )
                }
                is CookieConsentItem.Purpose -> {
                    // A purpose is marked last only when it is the final entry of the whole list.
                    // A purpose followed by any other entry, including a section header, is not
                    // last.
                    val isLastItemInSection = nextItem == null
                    listOfItems.add(
                        CookieContentRecyclerItem(
                            context,
                            CookieContentModel(
                                item,
                                getTitleFromPurpose(item),
                                isCheckboxVisible,
                                isChecked,
                                isLastItemInSection
                            ),
                            eventDispatcher
                        )
                    )
                }
                is CookieConsentItem.Accordion -> {
                    // The row reflects the expanded state carried on the item; the adapter
                    // notification for a change is issued separately in bindState from
                    // accordionChangeStatus.
                    val expanded = item.isExpanded
                    listOfItems.add(
                        CookieAccordionRecyclerItem(
                            context,
                            CookieAccordionModel(
                                item,
                                getTitleFromAccordionType(item.accordionInfo.accordionType),
                                expanded
                            ),
                            eventDispatcher
                        )
                    )
                }
            }
        }
        return listOfItems
    }

    /**
     * Builds the page from top to bottom: a title row, a lifespan row for TCF vendors only, body
     * copy rows, then a link row when the vendor setting yields a link. Each of the three when
     * expressions below covers every item subtype, so a new subtype must be handled in all of
     * them.
     */
    private fun createDetailsPageRecyclerItems(item: CookieConsentItem): List<RecyclerAdapterItem> {
        val listOfItems = mutableListOf<RecyclerAdapterItem>()

        // An accordion yields an empty title here and, further down, no copy and no link, so its
        // page is a single blank title row.
        val headerText =
            when (item) {
                is CookieConsentItem.SectionHeader -> getTitleFromSection(item.section)
                is CookieConsentItem.IabDetail -> context.getString(StringsR.string.iab_details_title)
                is CookieConsentItem.CookieConsentVendor -> getTitleFromVendor(item)
                is CookieConsentItem.Purpose -> getTitleFromPurpose(item)
                is CookieConsentItem.Accordion -> ""
            }

        listOfItems.add(
            MessageRecyclerItem(
                context,
                MenuMessageModel(headerText, gravity = Gravity.START, styleResId = R.style.TitleLarge)
            )
        )

        // The smart cast on vendorSetting lets cookieMaxAgeDays be read below; vendors with any
        // other setting skip the lifespan row.
        if (item is CookieConsentItem.CookieConsentVendor &&
            item.vendorSetting is VendorConsentSetting.CookieVenderConsentSetting.TCFCookieVendorConsentSetting
        ) {
            // The converted count is used twice: once to pick the plural form and once as the
            // format argument. So 1 selects the singular text, and 30 selects the plural text with
            // 30 filled in.
            val maxAgeInDays = item.vendorSetting.cookieMaxAgeDays.toInt()
            val cookieLifespanCopy = context.resources.getQuantityString(
                StringsR.plurals.cookie_lifespan_description,
                maxAgeInDays,
                maxAgeInDays
            )

            listOfItems.add(
                MessageRecyclerItem(
                    context,
                    MenuMessageModel(
                        cookieLifespanCopy,
                        gravity = Gravity.START,
                        styleResId = R.style.SubtitleTextSmaller
                    )
                )
            )
        }

        // Each copy entry carries its own style, so headings render in Body and bullets in
        // BodySmall within one list.
        val itemPageCopy =
            when (item) {
                is CookieConsentItem.SectionHeader -> getDetailsPageTextCopyFromSection(item.section)
                is CookieConsentItem.IabDetail -> getIabDetailsPageTextCopy()
                is CookieConsentItem.CookieConsentVendor -> getDetailPageTextFromVendor(item.vendorSetting)
                is CookieConsentItem.Purpose -> getDetailPageTextFromPurpose(item.iabInformation.legalDescriptions)
                is CookieConsentItem.Accordion -> emptyList()
            }

        // Each copy entry becomes its own message row in input order; an empty list adds nothing.
        itemPageCopy.forEach { spannableText ->
            listOfItems.add(
                MessageRecyclerItem(
                    context,
                    MenuMessageModel(
                        spannableText.text,
                        gravity = Gravity.START,
                        styleResId = spannableText.styleResId
                    )
                )
            )
        }

        // Only vendors can have a link. getDetailLinkFromVendor also returns null for settings
        // that are not cookie vendor settings.
        val detailLink = when (item) {
            is CookieConsentItem.SectionHeader -> null
            is CookieConsentItem.IabDetail -> null
            is CookieConsentItem.Accordion -> null
            is CookieConsentItem.CookieConsentVendor -> getDetailLinkFromVendor(item.vendorSetting)
            is CookieConsentItem.Purpose -> null
        }

        // The link text itself is the row text. A tap pushes that same text as LinkClicked to
        // detailsPageItemEventObserver; this class does not open it.
        detailLink?.let { link ->
            listOfItems.add(
                MessageRecyclerItem(
                    context,
                    MenuMessageModel(
                        link,
                        gravity = Gravity.START,
                        styleResId = R.style.BodyLink,
                        textClickListener = View.OnClickListener {
                            detailsPageEventDispatcher.pushEvent(CookieConsentDetailsPresenter.UpdateEvent.LinkClicked(link))
                        }
                    )
                )
            )
        }

        return listOfItems
    }

    /**
     * Always yields exactly one entry, so the main list starts with one message row before the
     * view items.
     */
    private fun getHeaderCopyList(): List<String> {
        return mutableListOf<String>().apply {
            add(context.getString(StringsR.string.cookie_consent_description))
        }
    }

    /**
     * Exhaustive when over the section enum, so adding a section fails to compile until it has a
     * title here.
     */
    private fun getTitleFromSection(section: CookieConsentViewDelegate.CookieSection) =
        context.getString(
            when (section) {
                CookieConsentViewDelegate.CookieSection.OPERATIONAL -> StringsR.string.cookie_consent_operational_title
                CookieConsentViewDelegate.CookieSection.ADVERTISING -> StringsR.string.cookie_consent_advertising_title
                CookieConsentViewDelegate.CookieSection.ANALYTICS -> StringsR.string.cookie_consent_analytics_title
                CookieConsentViewDelegate.CookieSection.PURPOSES -> StringsR.string.cookie_consent_purpose_title
                CookieConsentViewDelegate.CookieSection.SPECIAL_PURPOSES -> StringsR.string.cookie_consent_special_purpose_title
                CookieConsentViewDelegate.CookieSection.FEATURES -> StringsR.string.cookie_consent_feature_title
                CookieConsentViewDelegate.CookieSection.SPECIAL_FEATURES -> StringsR.string.cookie_consent_special_feature_title
            }
        )

    /**
     * Only OPERATIONAL shows a learn-more button; every other section passes false to its header
     * model.
     */
    private fun hasLearnMoreButtonInSection(section: CookieConsentViewDelegate.CookieSection) =
        when (section) {
            CookieConsentViewDelegate.CookieSection.OPERATIONAL -> true
            CookieConsentViewDelegate.CookieSection.ADVERTISING -> false
            CookieConsentViewDelegate.CookieSection.ANALYTICS -> false
            CookieConsentViewDelegate.CookieSection.PURPOSES -> false
            CookieConsentViewDelegate.CookieSection.SPECIAL_PURPOSES -> false
            CookieConsentViewDelegate.CookieSection.FEATURES -> false
            CookieConsentViewDelegate.CookieSection.SPECIAL_FEATURES -> false
        }

    /**
     * Only OPERATIONAL has details page copy: two body paragraphs, five indented bullets in the
     * smaller style, a paragraph passed through toHtmlSpanned, and a closing paragraph, in that
     * order. Every other section returns an empty list, so its page shows just the title.
     */
    private fun getDetailsPageTextCopyFromSection(section: CookieConsentViewDelegate.CookieSection) =
        when (section) {
            CookieConsentViewDelegate.CookieSection.OPERATIONAL -> {
                listOf(
                    getSpannableTextWithBodyStyle(context.getString(StringsR.string.cookie_consent_operational_expand_detail_1)),
                    getSpannableTextWithBodyStyle(context.getString(StringsR.string.cookie_consent_operational_expand_detail_2)),
                    getSpannableTextWithBodySmallStyle(toIndentedBullet(context.getString(StringsR.string.cookie_consent_operational_expand_bullet_1))),
                    getSpannableTextWithBodySmallStyle(toIndentedBullet(context.getString(StringsR.string.cookie_consent_operational_expand_bullet_2))),
                    getSpannableTextWithBodySmallStyle(toIndentedBullet(context.getString(StringsR.string.cookie_consent_operational_expand_bullet_3))),
                    getSpannableTextWithBodySmallStyle(toIndentedBullet(context.getString(StringsR.string.cookie_consent_operational_expand_bullet_4))),
                    getSpannableTextWithBodySmallStyle(toIndentedBullet(context.getString(StringsR.string.cookie_consent_operational_expand_bullet_5))),
                    getSpannableTextWithBodyStyle(context.getString(StringsR.string.cookie_consent_operational_expand_detail_3).toHtmlSpanned()),
                    getSpannableTextWithBodyStyle(context.getString(StringsR.string.cookie_consent_operational_expand_detail_4))
                )
            }
            CookieConsentViewDelegate.CookieSection.ADVERTISING -> emptyList()
            CookieConsentViewDelegate.CookieSection.ANALYTICS -> emptyList()
            CookieConsentViewDelegate.CookieSection.PURPOSES -> emptyList()
            CookieConsentViewDelegate.CookieSection.SPECIAL_PURPOSES -> emptyList()
            CookieConsentViewDelegate.CookieSection.FEATURES -> emptyList()
            CookieConsentViewDelegate.CookieSection.SPECIAL_FEATURES -> emptyList()
        }

    /**
     * OPERATIONAL, ADVERTISING and ANALYTICS have a description under their header. The other four
     * sections return null, so their header model gets no description text.
     */
    private fun getTextCopyFromSection(section: CookieConsentViewDelegate.CookieSection) =
        when (section) {
            CookieConsentViewDelegate.CookieSection.OPERATIONAL -> {
                context.getString(StringsR.string.cookie_consent_operational_description)
            }
            CookieConsentViewDelegate.CookieSection.ADVERTISING -> {
                context.getString(StringsR.string.cookie_consent_advertising_description)
            }
            CookieConsentViewDelegate.CookieSection.ANALYTICS -> {
                context.getString(StringsR.string.cookie_consent_analytics_description)
            }
            CookieConsentViewDelegate.CookieSection.PURPOSES -> null
            CookieConsentViewDelegate.CookieSection.SPECIAL_PURPOSES -> null
            CookieConsentViewDelegate.CookieSection.FEATURES -> null
            CookieConsentViewDelegate.CookieSection.SPECIAL_FEATURES -> null
        }

    /**
     * Picks between two fixed titles; nothing else about the IAB item affects the title.
     */
    private fun getTitleForIabDetail(isCertified: Boolean) =
        if (isCertified) {
            context.getString(StringsR.string.iab_certified_title)
        } else {
            context.getString(StringsR.string.not_iab_certified_title)
        }

    /**
     * A single body-styled paragraph built from the IAB description string via toHtmlSpanned.
     */
    private fun getIabDetailsPageTextCopy() = listOf(
        getSpannableTextWithBodyStyle(context.getString(StringsR.string.iab_details_description).toHtmlSpanned())
    )

    /**
     * The title comes from the trackingVendor enum, not from the vendor setting, so every item
     * with the same enum value shows the same name.
     */
    private fun getTitleFromVendor(vendor: CookieConsentItem.CookieConsentVendor) =
        context.getString(
            when (vendor.trackingVendor) {
                TrackingVendor.TwitchAmazon -> StringsR.string.cookie_consent_vendor_twitchamazon
                TrackingVendor.Branch -> StringsR.string.cookie_consent_vendor_branch
                TrackingVendor.ComScore -> StringsR.string.cookie_consent_vendor_comscore
                TrackingVendor.Google -> StringsR.string.cookie_consent_vendor_google
                TrackingVendor.Nielsen -> StringsR.string.cookie_consent_vendor_nielsen
                TrackingVendor.Salesforce -> StringsR.string.cookie_consent_vendor_salesforce
                TrackingVendor.Sizmek -> StringsR.string.cookie_consent_vendor_sizmek
            }
        )

    /**
     * Only TCF vendor settings produce copy. Each of the four groups (purposes, special purposes,
     * features, special features) adds a body-style heading only when the group is non-empty,
     * followed by one indented bullet per entry. Example: two purposes and one feature give a
     * heading, two bullets, a heading and one bullet, five entries in all. All groups empty gives
     * an empty list.
     */
    private fun getDetailPageTextFromVendor(vendorSetting: VendorConsentSetting) =
        if (vendorSetting is VendorConsentSetting.CookieVenderConsentSetting.TCFCookieVendorConsentSetting) {
            mutableListOf<SpannableTextWithStyle>().apply {
                if (vendorSetting.purposes.isNotEmpty()) {
                    add(getSpannableTextWithBodyStyle(context.getString(StringsR.string.vendor_consent_purpose)))
                    vendorSetting.purposes.forEach { purpose ->
                        add(getSpannableTextWithBodySmallStyle(toIndentedBullet(getConsentPurposeDescription(purpose))))
                    }
                }

                if (vendorSetting.specialPurposes.isNotEmpty()) {
                    add(getSpannableTextWithBodyStyle(context.getString(StringsR.string.vendor_special_purpose)))
                    vendorSetting.specialPurposes.forEach { purpose ->
                        add(getSpannableTextWithBodySmallStyle(toIndentedBullet(getSpecialPurposeDescription(purpose))))
                    }
                }

                if (vendorSetting.features.isNotEmpty()) {
                    add(getSpannableTextWithBodyStyle(context.getString(StringsR.string.vendor_features)))
                    vendorSetting.features.forEach { feature ->
                        add(getSpannableTextWithBodySmallStyle(toIndentedBullet(getFeatureDescription(feature))))
                    }
                }

                if (vendorSetting.specialFeatures.isNotEmpty()) {
                    add(getSpannableTextWithBodyStyle(context.getString(StringsR.string.vendor_special_features)))
                    vendorSetting.specialFeatures.forEach { specialFeature ->
                        add(getSpannableTextWithBodySmallStyle(toIndentedBullet(getSpecialFeatureDescription(specialFeature))))
                    }
                }
            }
        } else {
            emptyList<SpannableTextWithStyle>()
        }

    /**
     * Pairs the text with the Body style; the pair is later unpacked into a MenuMessageModel's
     * text and styleResId.
     */
    private fun getSpannableTextWithBodyStyle(spannableText: CharSequence) =
        SpannableTextWithStyle(
            spannableText,
            R.style.Body
        )

    /**
     * Same pairing with BodySmall, which this class uses for every bullet entry.
     */
    private fun getSpannableTextWithBodySmallStyle(spannableText: CharSequence) =
        SpannableTextWithStyle(
            spannableText,
            R.style.BodySmall
        )

    /**
     * Each consent purpose has its own description string; the exhaustive when fails to compile if
     * the enum gains a value.
     */
    private fun getConsentPurposeDescription(purpose: ConsentPurpose) =
        context.getString(
            when (purpose) {
                ConsentPurpose.STORE_ACCESS_INFO_ON_DEVICE -> StringsR.string.consent_purpose_store_access_info_on_device
                ConsentPurpose.SELECT_BASIC_ADS -> StringsR.string.consent_purpose_select_basic_ads
                ConsentPurpose.CREATE_PERSONALISED_ADS_PROFILE -> StringsR.string.consent_purpose_create_personalised_ads_profile
                ConsentPurpose.SELECT_PERSONALISED_ADS -> StringsR.string.consent_purpose_select_personalised_ads
                ConsentPurpose.CREATE_PERSONALISED_CONTENT_PROFILE -> StringsR.string.consent_purpose_create_personalised_content_profile
                ConsentPurpose.SELECT_PERSONALISED_CONTENT -> StringsR.string.consent_purpose_select_personalised_content
                ConsentPurpose.MEASURE_AD_PERFORMANCE -> StringsR.string.consent_purpose_measure_ad_performance
                ConsentPurpose.MEASURE_CONTENT_PERFORMANCE -> StringsR.string.consent_purpose_measure_content_performance
                ConsentPurpose.APPLY_MARKET_RESEARCH_TO_GENERATE_AUDIENCE_INSIGHTS -> StringsR.string.consent_purpose_apply_market_research_to_generate_audience_insights
                ConsentPurpose.DEVELOP_IMPROVE_PRODUCTS -> StringsR.string.consent_purpose_develop_improve_products
            }
        )

    /**
     * Maps both special purposes to their description strings, exhaustively.
     */
    private fun getSpecialPurposeDescription(purpose: ConsentSpecialPurpose) =
        context.getString(
            when (purpose) {
                ConsentSpecialPurpose.ENSURE_SECURITY_PREVENT_FRAUD_DEBUG -> StringsR.string.special_purpose_ensure_security_prevent_fraud_debug
                ConsentSpecialPurpose.TECHNICALLY_DELIVER_ADS_CONTENT -> StringsR.string.special_purpose_technically_deliver_ads_content
            }
        )

    /**
     * Maps each of the three features to its description string, exhaustively.
     */
    private fun getFeatureDescription(feature: ConsentFeature) =
        context.getString(
            when (feature) {
                ConsentFeature.MATCH_COMBINE_OFFLINE_DATA_SOURCES -> StringsR.string.features_match_combine_offline_data_sources
                ConsentFeature.LINK_DIFFERENT_DEVICES -> StringsR.string.features_link_different_devices
                ConsentFeature.RECEIVE_USE_AUTO_SENT_DEVICE_CHARACTERISTICS_FOR_IDENTIFICATION -> StringsR.string.features_receive_use_auto_sent_device_characteristics_for_identification
            }
        )

    /**
     * Maps both special features to their description strings, exhaustively.
     */
    private fun getSpecialFeatureDescription(feature: ConsentSpecialFeature) =
        context.getString(
            when (feature) {
                ConsentSpecialFeature.USE_PRECISE_GEO_DATA -> StringsR.string.special_feature_use_precise_geo_data
                ConsentSpecialFeature.ACTIVELY_SCAN_DEVICE_CHARACTERISTICS_FOR_IDENTIFICATION -> StringsR.string.special_feature_actively_scan_device_characteristics_for_identification
            }
        )

    /**
     * Any cookie vendor setting, TCF or not, supplies its policyURL as the link. Other settings
     * give null, and no link row is added.
     */
    private fun getDetailLinkFromVendor(vendorSetting: VendorConsentSetting) =
        if (vendorSetting is VendorConsentSetting.CookieVenderConsentSetting) {
            vendorSetting.policyURL
        } else {
            null
        }

    /**
     * Purpose titles come straight from the IAB information name rather than from a string
     * resource.
     */
    private fun getTitleFromPurpose(purpose: CookieConsentItem.Purpose) =
        purpose.iabInformation.name

    /**
     * Both third-party vendor accordion types share one title string, so the ads and analytics
     * accordions read the same.
     */
    private fun getTitleFromAccordionType(accordionType: CookieConsentViewDelegate.AccordionType) =
        context.getString(
            when (accordionType) {
                CookieConsentViewDelegate.AccordionType.ADS_THIRD_PARTY_VENDORS -> StringsR.string.cookie_consent_vendor_accordion
                CookieConsentViewDelegate.AccordionType.ANALYTICS_THIRD_PARTY_VENDORS -> StringsR.string.cookie_consent_vendor_accordion
                CookieConsentViewDelegate.AccordionType.PURPOSE_CONSENTS -> StringsR.string.cookie_consent_purpose_accordion
            }
        )

    /**
     * For each legal description, adds its header as a Body paragraph followed by its bullets as
     * indented BodySmall entries. Order follows the input, and an empty list gives an empty
     * result.
     */
    private fun getDetailPageTextFromPurpose(legalDescriptions: List<LegalDescription>): MutableList<SpannableTextWithStyle> {
        val textList = mutableListOf<SpannableTextWithStyle>()
        legalDescriptions.forEach { legalDescription ->
            textList.add(getSpannableTextWithBodyStyle(legalDescription.header))
            legalDescription.bullets.forEach { bullet ->
                textList.add(getSpannableTextWithBodySmallStyle(toIndentedBullet(bullet)))
            }
        }
        return textList
    }

    // Reuses the given text if it is already spannable, otherwise wraps it, and adds indent and bullet spans
    private fun toIndentedBullet(spannableText: CharSequence): Spannable {
        // Both sizes are read from resources on each call. listIndent shifts the whole paragraph,
        // and bulletWidth is the gap the bullet span leaves between its dot and the text.
        val listIndent = context.resources.getDimensionPixelOffset(R.dimen.default_margin_double)
        val bulletWidth = context.resources.getDimensionPixelOffset(R.dimen.default_margin_large)
        // When the input is already Spannable, the spans are set on that same object, so the
        // caller's text is changed in place. Both spans cover the full range from 0 to its length,
        // and EXCLUSIVE_EXCLUSIVE keeps them from growing over text later inserted at either end.
        return ((spannableText as? Spannable) ?: SpannableString(spannableText)).apply {
            setSpan(
                LeadingMarginSpan.Standard(listIndent),
                0,
                spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                BulletSpan(bulletWidth),
                0,
                spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
