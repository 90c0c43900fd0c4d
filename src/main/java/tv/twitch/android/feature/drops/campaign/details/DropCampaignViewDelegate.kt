/*
 * Inflates the drop campaign screen and renders presenter states into it, switching between the
 * campaign content and an error panel. A Loaded state fills the header text and dates directly.
 * The reward, earn and redeem sections and the details link go to DropCampaignViewHelper. Clicks
 * raised by the helper or by the connect button reach the presenter through eventObserver. Views
 * are looked up once at construction and reused across renders.
 */
package tv.twitch.android.feature.drops.campaign.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.reactivex.Flowable
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.feature.drops.R
import tv.twitch.android.feature.drops.campaign.details.DropCampaignPresenter.DropCampaignPresenterState
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.elements.list.NoContentViewDelegate
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR

class DropCampaignViewDelegate private constructor(
    context: Context,
    view: View,
    private val campaignViewHelper: DropCampaignViewHelper
) : RxViewDelegate<DropCampaignPresenterState, CampaignViewEvent>(context, view) {

    /**
     * Inflates the layout without attaching it to the container, which leaves attachment to the
     * caller, then passes the root to the private constructor.
     */
    constructor(context: Context, container: ViewGroup?, campaignViewHelper: DropCampaignViewHelper) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.drop_campaign_view, container, false),
        campaignViewHelper
    )

    /**
     * Events come only from the helper, which is why the connect button pushes through it rather
     * than emitting its own.
     */
    override fun eventObserver(): Flowable<CampaignViewEvent> {
        return campaignViewHelper.eventObserver()
    }

    private val campaignName: TextView = findView<TextView>(R.id.campaign_name)
    private val gameInfo: TextView = findView<TextView>(R.id.game_info)
    private val detailsLink: TextView = findView<TextView>(R.id.details_link)
    private val connectButton: TextView = findView<TextView>(R.id.connect_account_button)
    private val startTime: TextView = findView<TextView>(R.id.campaign_start_time)
    private val endTime: TextView = findView<TextView>(R.id.campaign_end_time)
    private val startText: TextView = findView<TextView>(R.id.start_text)
    private val endText: TextView = findView<TextView>(R.id.end_text)
    private val loading: ProgressBar = findView<ProgressBar>(R.id.loading_indicator)
    private val content: View = findView<View>(R.id.campaign_content)
    private val status: FrameLayout = findView<FrameLayout>(R.id.error_container)
    private val sectionRewards: LinearLayout = findView<LinearLayout>(R.id.section_rewards)
    private val sectionEarn: LinearLayout = findView<LinearLayout>(R.id.section_earn_instructions)
    private val sectionRedeem: LinearLayout = findView<LinearLayout>(R.id.section_redeem_instructions)
    private val sectionConnect: LinearLayout = findView<LinearLayout>(R.id.section_connect_button)

    /**
     * Depends on status being declared above it, since property initializers run in declaration
     * order.
     */
    private val errorViewDelegate: NoContentViewDelegate =
        NoContentViewDelegate.create(LayoutInflater.from(context),
            status,
            NoContentConfig.createDefaultErrorConfig(context, false))
    private val coreDateUtil = CoreDateUtil()

    init {
        // The error view is added once here and is afterwards only shown or hidden through status
        // visibility.
        status.addView(errorViewDelegate.contentView)
    }

    override fun render(state: DropCampaignPresenterState) {
        // Any state ends loading, so the indicator is hidden on both Loaded and Error.
        loading.visibility = View.GONE
        // Clearing before each render keeps a repeated Loaded state from appending duplicate rows.
        // sectionConnect is not cleared because only its visibility changes.
        sectionRewards.removeAllViews()
        sectionEarn.removeAllViews()
        sectionRedeem.removeAllViews()

        when (state) {
            is DropCampaignPresenterState.Loaded -> {
                content.visibility = View.VISIBLE
                status.visibility = View.GONE
                renderCampaignInfo(state.campaign)
                campaignViewHelper.renderRewardList(sectionRewards, state.campaign)
                campaignViewHelper.renderRules(sectionEarn, state.campaign)
                campaignViewHelper.renderRedemptionInstructions(sectionRedeem, state.campaign)
                campaignViewHelper.setupPopOutButton(detailsLink, state.campaign.detailsUrl)
                renderConnectButton(state.campaign)
            }
            // Header text and dates from an earlier Loaded state are left as they were, hidden
            // along with content.
            DropCampaignPresenterState.Error -> {
                status.visibility = View.VISIBLE
                content.visibility = View.GONE
            }
        }
    }

    private fun renderCampaignInfo(campaign: UserDropCampaignModel) {
        campaignName.text = campaign.name
        // game_info_format receives the game name first and the owner name second.
        gameInfo.text = context.getString(StringsR.string.game_info_format, campaign.gameName, campaign.ownerName)

        addCalendarDrawable(startText, R.drawable.ic_date_start)
        startTime.text = coreDateUtil.getLocalizedDateAndTimeString(campaign.startAt)

        addCalendarDrawable(endText, R.drawable.ic_date_end)
        endTime.text = coreDateUtil.getLocalizedDateAndTimeString(campaign.endAt)
    }

    private fun renderConnectButton(campaign: UserDropCampaignModel) {
        // Passes the negation of isAccountConnected, so an unlinked account gives true and a
        // connected one gives false.
        sectionConnect.visibilityForBoolean(!campaign.isAccountConnected)
        // The listener is replaced on every render, so it always carries the connection URL of the
        // latest campaign.
        connectButton.setOnClickListener { campaignViewHelper.pushEvent(CampaignViewEvent.ConnectAccount(campaign.connectionUrl)) }
    }

    private fun addCalendarDrawable(view: TextView, drawableRes: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableRes)
        // getDrawable can return null, in which case tinting is skipped and the view's start
        // drawable is cleared.
        drawable?.setTint(ContextCompat.getColor(context, ResourcesR.color.generic_user_notice_accent))
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }
}
