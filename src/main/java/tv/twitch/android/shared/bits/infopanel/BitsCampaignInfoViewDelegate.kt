/*
 * Shows a cheermote campaign's brand logo, cheer image and threshold subtitle in one of two modes,
 * chosen by which factory builds it. Instances added to a bits info container start hidden, show a
 * title and details buttons that call back to request a bottom sheet, and switch between
 * phone-landscape and portrait groups on configuration change. Instances built for a bottom sheet
 * are inflated without a parent. They hide the title and the portrait details button, add a
 * bonus-bits progress bar and skip orientation switching.
 */
package tv.twitch.android.shared.bits.infopanel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.bits.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.NumberFormatUtil
import tv.twitch.android.models.bits.CheermoteCampaign
import tv.twitch.android.core.strings.R as StringsR

/**
 * doesLiveInBitsInfoContainer gates drawViewsForOrientation, so only container instances swap
 * their landscape and portrait groups.
 */
class BitsCampaignInfoViewDelegate(context: Context,
                                   root: View,
                                   private val doesLiveInBitsInfoContainer: Boolean,
                                   private val experience: Experience = Experience.getInstance()) : BaseViewDelegate(context, root) {

    private val title: TextView = root.findViewById(R.id.campaign_title)
    private val campaignLogo: NetworkImageWidget = root.findViewById(R.id.campaign_logo)
    private val campaignCheer: NetworkImageWidget = root.findViewById(R.id.campaign_cheer)
    private val subtitle: TextView = root.findViewById(R.id.campaign_subtitle)
    private val bonusBitsContainer: ViewGroup = root.findViewById(R.id.bonus_bits_container)
    private val bonusBitsProgressBar: ProgressBar = root.findViewById(R.id.bonus_bits_progress)
    private val bonusBitsUsed: TextView = root.findViewById(R.id.bonus_bits_used)
    private val bonusBitsTotal: TextView = root.findViewById(R.id.bonus_bits_total)
    private val detailsPortait: TextView = root.findViewById(R.id.campaign_details_portrait)
    private val detailsLandscape: TextView = root.findViewById(R.id.campaign_details_landscape)
    private val phoneLandscapeViewGroup: ViewGroup = root.findViewById(R.id.campaign_landscape_info_view)
    private val portraitViewGroup: ViewGroup = root.findViewById(R.id.campaign_portrait_info_view)

    override fun onConfigurationChanged() {
        drawViewsForOrientation(experience.isPhoneAndLandscapeMode(context))
    }

    /**
     * The caller supplies isPhoneAndLandscape for the first draw; later rotations recompute it in
     * onConfigurationChanged.
     */
    fun bindForInfoView(campaign: CheermoteCampaign,
                        cheerImageUrl: String?,
                        isPhoneAndLandscape: Boolean,
                        bottomSheetRequestedListener: () -> Unit) {
        title.visibility = View.VISIBLE
        title.text = context.getString(StringsR.string.bits_campaign_title)
        bindCampaign(campaign, cheerImageUrl)
        bindDetailsButtons(bottomSheetRequestedListener)

        drawViewsForOrientation(isPhoneAndLandscape)
    }

    private fun bindForBottomSheet(campaign: CheermoteCampaign, cheerImageUrl: String?) {
        title.visibility = View.GONE
        detailsPortait.visibility = View.GONE
        bindCampaign(campaign, cheerImageUrl)
        bindBonusProgressInfo(campaign)
    }

    private fun bindBonusProgressInfo(campaign: CheermoteCampaign) {
        // The block receives both counts as non-null Ints; when it does not run, the bonus
        // container keeps the visibility the layout gave it.
        NullableUtils.ifNotNull(campaign.bitsTotal, campaign.bitsUsed) {
            bitsTotal, bitsUsed ->
            bonusBitsContainer.visibility = View.VISIBLE
            // The bar fills by bitsUsed out of bitsTotal; for example, 2500 used of 10000 shows a
            // quarter-full bar.
            bonusBitsProgressBar.max = bitsTotal
            bonusBitsProgressBar.progress = bitsUsed
            bonusBitsTotal.text = NumberFormatUtil
                    .api24PlusLocalizedAbbreviation(bitsTotal.toLong(), longForm = false)
            // bitsUsed chooses the plural form, and the long-form abbreviation of the same number
            // fills its placeholder.
            bonusBitsUsed.text = String.format(context.resources.getQuantityString(StringsR.plurals.bits_bonus_used, bitsUsed),
                    NumberFormatUtil.api24PlusLocalizedAbbreviation(bitsUsed.toLong(), longForm = true))
        }
    }

    private fun bindCampaign(campaign: CheermoteCampaign, cheerImageUrl: String?) {
        campaignLogo.setImageURL(campaign.brandImageURL)
        campaignCheer.setImageURL(cheerImageUrl)
        // Only the first threshold is shown. The let sets the text as a side effect and returns
        // VISIBLE, so the elvis yields GONE only when the threshold list is empty.
        subtitle.visibility = campaign.campaignThreshold
                .firstOrNull()
                ?.let { threshold ->
                    subtitle.text = String.format(context.getString(StringsR.string.bits_campaign_subtitle),
                            campaign.brandName,
                            (threshold.matchedPercent * 100).toInt(),
                            threshold.minimumBits)
                    return@let View.VISIBLE
                } ?: View.GONE
    }

    private fun bindDetailsButtons(bottomSheetRequestedListener: () -> Unit) {
        detailsPortait.visibility = View.VISIBLE
        detailsPortait.setOnClickListener { bottomSheetRequestedListener() }
        // Both orientation variants share one callback, so whichever group is visible requests the
        // same bottom sheet.
        detailsLandscape.setOnClickListener { bottomSheetRequestedListener() }
    }


    private fun drawViewsForOrientation(isPhoneAndLandscape: Boolean) {
        // Bottom-sheet instances skip this and keep the layout's default visibility for both
        // groups.
        if (doesLiveInBitsInfoContainer) {
            phoneLandscapeViewGroup.visibilityForBoolean(isPhoneAndLandscape)
            portraitViewGroup.visibilityForBoolean(!isPhoneAndLandscape)
        }
    }

    companion object {

        fun createHiddenAndAddToContainer(context: Context, container: ViewGroup): BitsCampaignInfoViewDelegate {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.bits_campaign_info_view, container, false)
            container.addView(view)

            return BitsCampaignInfoViewDelegate(context, view, true).apply { hide() }
        }

        @SuppressLint("InflateParams")
        fun createForBottomSheet(campaign: CheermoteCampaign, cheerImageUrl: String?, context: Context): BitsCampaignInfoViewDelegate {
            // No parent is passed, so the view gets its layout params from whichever container
            // later adds it; the lint suppression covers this null parent.
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.bits_campaign_info_view, null, false)

            return BitsCampaignInfoViewDelegate(
                    context,
                    view,
                    doesLiveInBitsInfoContainer = false)
                    .apply { bindForBottomSheet(campaign, cheerImageUrl) }
        }
    }
}
