/*
 * Fills a sectioned list adapter with bits bundles and, when there is at least one, a legal footer
 * below them. bindBundles rebuilds the adapter on every call, and isEmpty reads the item count of
 * the same tagged section that bindBundles writes.
 */
package tv.twitch.android.shared.bits.billing

import androidx.annotation.StringRes

import javax.inject.Inject

import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.billing.ui.LegalFooterSection
import tv.twitch.android.shared.bits.models.BitsBundleViewModel
import tv.twitch.android.shared.bits.models.IapBundleViewModel
import tv.twitch.android.shared.legal.kftc.KftcPresenter
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

/**
 * Binds bits purchase data to the adapter.
 *
 * @param adapter The adapter to bind to
 */
class BitsPurchaseAdapterBinder @Inject constructor(
    val adapter: TwitchSectionAdapter,
    private val localeUtil: LocaleUtil,
    private val urlSpanHelper: ISpanHelper
) {
    /**
     * Binds the bits purchase data to the adapter.
     *
     * @param viewModels The view models to bind
     */
    fun bindBundles(viewModels: List<BitsBundleViewModel>) {
        // Clearing first makes each bind a full replacement, so repeated calls never stack
        // duplicate bundle or footer sections.
        adapter.clearSections()

        val bundleItems = viewModels.map { viewModel ->
            when (viewModel) {
                is IapBundleViewModel -> BitsBundleRecyclerItem(viewModel)
            }
        }

        adapter.addContentSection(BITS_SECTION_TAG, bundleItems)
        // The footer is added only when bundles exist, so an empty list leaves just an empty bits
        // section; its text depends on the KFTC check made with localeUtil.
        if (viewModels.isNotEmpty()) {
            @StringRes val legalText =
                if (KftcPresenter.isKftcEnabled(localeUtil)) {
                    R.string.bits_legal_notice_kftc_updated_v77
                } else {
                    R.string.bits_legal_notice
                }
            adapter.addSection(LegalFooterSection(legalText, urlSpanHelper))
        }
    }

    /**
     * True when the "bits" section holds no items, for example right after binding an empty list.
     */
    fun isEmpty() = adapter.getItemCountForSection(BITS_SECTION_TAG) == 0

    companion object {
        private const val BITS_SECTION_TAG = "bits"
    }
}
