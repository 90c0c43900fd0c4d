/*
 * Builds the views for a drop campaign's details screen: it inflates reward rows and appends rule
 * and instruction TextViews to LinearLayouts passed in by the caller, turning campaign, drop and
 * benefit models into styled spannables. Clickable spans and the pop-out button do nothing
 * themselves; they push CampaignViewEvent values through the delegated event dispatcher for a
 * listener to handle. Rule text comes from the annotation span helper, can get a bold date prefix
 * when a drop's dates differ from the campaign's, and is wrapped in a bullet or margin span sized
 * by one shared indent. Render methods only append views, so calling one twice on the same
 * container duplicates its rows.
 */
package tv.twitch.android.feature.drops.campaign.details

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.IEventDispatcher
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.resources.R.dimen
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R.plurals
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.core.strings.StringFormatter
import tv.twitch.android.feature.drops.R
import tv.twitch.android.shared.api.pub.drops.DropBenefitModel
import tv.twitch.android.shared.api.pub.drops.EventBasedDropModel
import tv.twitch.android.shared.api.pub.drops.ManualTriggerDropModel
import tv.twitch.android.shared.api.pub.drops.TimeBasedDropModel
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType.Bold
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType.BoldClickable
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.DateRange
import tv.twitch.android.util.DateRangeUtil
import tv.twitch.android.util.ReadableDateUtil

/**
 * IEventDispatcher is implemented by delegating to the injected eventDispatcher, so every
 * pushEvent call in the click handlers below goes to that dispatcher.
 */
class DropCampaignViewHelper @Inject constructor(
    private val context: FragmentActivity,
    private val dateRangeUtil: DateRangeUtil,
    private val eventDispatcher: EventDispatcher<CampaignViewEvent>,
    private val stringFormatter: StringFormatter
) : IEventDispatcher<CampaignViewEvent> by eventDispatcher {

    private val inflater = LayoutInflater.from(context)
    private val annotationSpanHelper = AnnotationSpanHelper(context)
    private val readableDateUtil = ReadableDateUtil()
    /**
     * Pixel gap used for every BulletSpan and, through toIndentedSpan, for the margin of indented
     * description lines, keeping them aligned.
     */
    private val indent = context.resources.getDimensionPixelOffset(dimen.default_margin_three_quarters)

    fun renderRewardList(container: LinearLayout, campaignModel: UserDropCampaignModel) {
        // Benefits are gathered in the order time-based, event-based, then manual drops.
        // distinct() drops later equal entries, so a reward shared by several drops is shown once,
        // at its first position.
        listOf(
            campaignModel.timeBasedDrops.flatMap(TimeBasedDropModel::benefits),
            campaignModel.eventBasedDrops.flatMap(EventBasedDropModel::benefits),
            campaignModel.manualTriggerDrops.flatMap(ManualTriggerDropModel::benefits)
        )
            .flatten()
            .distinct().forEach {
                inflateRewardItem(container, it)
            }
    }

    fun renderRules(container: LinearLayout, campaignModel: UserDropCampaignModel) {
        // One counter runs across all three drop kinds. Example: two time-based drops and one
        // event drop give 1 + 1 + 0 = 2 objectives, so headers are numbered 1 and 2. Three
        // time-based drops alone give 1, so no headers are shown.
        var objectiveNumber = 1
        // All time based drops together count as a single objective
        val shouldNumberObjectives = campaignModel.timeBasedDrops.size.coerceAtMost(1) +
            campaignModel.eventBasedDrops.size +
            campaignModel.manualTriggerDrops.size > 1

        // All time-based drops share one header and one channel bullet, then addTimedRules adds
        // one bullet per drop beneath them.
        if (campaignModel.timeBasedDrops.isNotEmpty()) {
            objectiveBoilerplate(container, campaignModel, shouldNumberObjectives, objectiveNumber)
            addTimedRules(container, campaignModel)
            ++objectiveNumber
        }

        // Each event-based drop, and below each manual drop, is its own objective with its own
        // header and channel link.
        campaignModel.eventBasedDrops.forEach {
            objectiveBoilerplate(container, campaignModel, shouldNumberObjectives, objectiveNumber)
            addEventDropRules(container, campaignModel, it)
            ++objectiveNumber
        }

        campaignModel.manualTriggerDrops.forEach {
            objectiveBoilerplate(container, campaignModel, shouldNumberObjectives, objectiveNumber)
            addManualDropRules(container, it)
            ++objectiveNumber
        }
    }

    fun renderRedemptionInstructions(container: LinearLayout, campaignModel: UserDropCampaignModel) {
        val allowRedemptionSpan =
            if (campaignModel.timeBasedDrops.isNotEmpty()) {
                // With time-based drops the claim text links to the inventory page. Otherwise a
                // plain string with no clickable part is used.
                annotationSpanHelper.createAnnotatedSpannable(
                    string.campaign_rule_claim_anytime,
                    mapOf(
                        "inventory-page" to BoldClickable {
                            pushEvent(CampaignViewEvent.ViewInventory)
                        }
                    )
                )
            } else {
                SpannableString(context.getString(string.campaign_rule_claim_immediate))
            }

        val connectToAccountSpan = annotationSpanHelper.createAnnotatedSpannable(
            string.campaign_rule_connect,
            mapOf(
                "connect-url" to BoldClickable {
                    // The click handler reads connectionUrl from the model passed to this call and
                    // sends it with the event.
                    pushEvent(CampaignViewEvent.ConnectAccount(campaignModel.connectionUrl))
                }
            ),
            campaignModel.gameName
        )
        // Has no clickable span, which is why its TextView below gets no movement method.
        val viewMarketingLinkSpan = SpannableString(
            context.getString(string.campaign_rule_marketing_link, campaignModel.ownerName)
        )

        makeRuleTextView().apply {
            // LinkMovementMethod is what lets taps reach the BoldClickable spans. Without it the
            // bold text shows but does not react.
            movementMethod = LinkMovementMethod.getInstance()
            text = allowRedemptionSpan.toBullet()
        }.addTo(container)

        makeRuleTextView().apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = connectToAccountSpan.toBullet()
        }.addTo(container)

        makeRuleTextView().apply {
            text = viewMarketingLinkSpan.toBullet()
        }.addTo(container)
    }

    fun setupPopOutButton(detailsLink: TextView, url: String) {
        // getDrawable can return null. Then the safe call skips tinting and the TextView simply
        // gets no start icon.
        val popoutDrawable = ContextCompat.getDrawable(context, drawable.ic_popout_small)?.apply {
            setTint(ContextCompat.getColor(context, color.text_link))
        }
        detailsLink.setCompoundDrawablesWithIntrinsicBounds(popoutDrawable, null, null, null)
        detailsLink.movementMethod = LinkMovementMethod.getInstance()
        // The click listener covers the whole TextView, so a tap anywhere on it sends
        // ViewMarketing with the given url.
        detailsLink.setOnClickListener {
            pushEvent(CampaignViewEvent.ViewMarketing(url))
        }
    }

    private fun objectiveBoilerplate(
        layout: LinearLayout,
        model: UserDropCampaignModel,
        numbered: Boolean,
        ordinal: Int
    ) {
        // The header appears only when the campaign has more than one objective. The
        // participating-channel bullet is added for every objective.
        if (numbered) {
            addNumberedObjectiveHeader(layout, ordinal)
        }
        addParticipatingChannelLink(layout, model)
    }

    private fun addNumberedObjectiveHeader(layout: LinearLayout, ordinal: Int) {
        (inflater.inflate(R.layout.objective_header, layout, false) as TextView).apply {
            text = context.getString(string.objective_ordinal, ordinal)
            layout.addView(this)
        }
    }

    private fun addParticipatingChannelLink(layout: LinearLayout, model: UserDropCampaignModel) {
        val participatingChannelSpan = annotationSpanHelper.createAnnotatedSpannable(
            string.campaign_directions_channel,
            mapOf(
                "participating-channel" to BoldClickable {
                    pushEvent(CampaignViewEvent.ViewChannels(model.gameName))
                }
            )
        )
        makeRuleTextView().apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = participatingChannelSpan.toBullet()
        }.addTo(layout)
    }

    private fun addTimedRules(layout: LinearLayout, model: UserDropCampaignModel) {
        model.timeBasedDrops.forEach {
            // Drops with a precondition use the "more" watch-time plural string. The benefit
            // count, the formatted watch time and the localized reward names are passed as
            // arguments.
            val strResId = if (it.hasPrecondition) {
                plurals.campaign_directions_watchtime_more
            } else {
                plurals.campaign_directions_watchtime
            }
            // minutesRequired is formatted as a human timespan, for example 90 minutes as an
            // hours-and-minutes string from DateUtil.
            val timeText = DateUtil.formatTimespanFromTimeUnit(
                timespan = it.minutesRequired.toLong(),
                timeUnit = TimeUnit.MINUTES,
                context = context
            )
            val watchMinutesSpan = annotationSpanHelper.createAnnotatedSpannable(
                strResId,
                mapOf(
                    "rewards" to Bold
                ),
                it.benefits.size,
                timeText,
                it.benefits.toLocalizedList()
            ).maybePrependDate(model.dateRange, it.dateRange)
            makeRuleTextView().apply {
                text = watchMinutesSpan.toBullet()
                addTo(layout)
            }
        }
    }

    /**
     * Adds three lines: a watch bullet naming the game and mission (possibly dated), the mission
     * description indented without a bullet in a muted color, and a claim bullet stating the
     * rewards and time limit.
     */
    private fun addEventDropRules(layout: LinearLayout, model: UserDropCampaignModel, it: EventBasedDropModel) {
        val watchEventSpan = annotationSpanHelper.createAnnotatedSpannable(
            string.campaign_directions_watch_event,
            mapOf(
                "mission" to Bold
            ),
            model.gameName,
            it.missionName
        ).maybePrependDate(model.dateRange, it.dateRange)
        // The claim window is given in seconds here, unlike the minutes used for time-based drops.
        val timeText = DateUtil.formatTimespanFromTimeUnit(
            timespan = it.claimDurationSeconds.toLong(),
            timeUnit = TimeUnit.SECONDS,
            context = context
        )
        val claimSpan = annotationSpanHelper.createAnnotatedSpannable(
            plurals.campaign_directions_claim_event,
            mapOf(
                "rewards" to Bold,
                "time-limit" to Bold
            ),
            it.benefits.size,
            it.benefits.toLocalizedList(),
            timeText
        )
        makeRuleTextView().apply {
            text = watchEventSpan.toBullet()
        }.addTo(layout)
        makeRuleTextView().apply {
            // toIndentedSpan lines the description up with the text of the bullet above it instead
            // of with the bullet dot.
            text = it.missionDescription.toIndentedSpan()
            setTextColor(ContextCompat.getColor(context, color.text_alt_2))
        }.addTo(layout)
        makeRuleTextView().apply {
            text = claimSpan.toBullet()
        }.addTo(layout)
    }

    private fun addManualDropRules(layout: LinearLayout, model: ManualTriggerDropModel) {
        // Manual drops use a fixed waiting message and never get a date prefix, since no date
        // range is read from them.
        val contactSupportSpan = SpannableString(context.getString(string.campaign_directions_manual_wait))
        val timeText = DateUtil.formatTimespanFromTimeUnit(
            timespan = model.claimDurationSeconds.toLong(),
            timeUnit = TimeUnit.SECONDS,
            context = context
        )
        val claimSpan = annotationSpanHelper.createAnnotatedSpannable(
            plurals.campaign_directions_claim_manual,
            mapOf(
                "rewards" to Bold,
                "time-limit" to Bold
            ),
            model.benefits.size,
            model.benefits.toLocalizedList(),
            timeText
        )
        makeRuleTextView().apply {
            text = contactSupportSpan.toBullet()
        }.addTo(layout)
        makeRuleTextView().apply {
            text = claimSpan.toBullet()
        }.addTo(layout)
    }

    private fun inflateRewardItem(layout: LinearLayout, model: DropBenefitModel) {
        (inflater.inflate(R.layout.reward_list_item, layout, false)).run {
            findViewById<NetworkImageWidget>(R.id.reward_icon).setImageURL(model.imageAssetUrl)
            findViewById<TextView>(R.id.reward_name).text = model.name
            findViewById<TextView>(R.id.reward_quantity).run {
                // entitlementLimit -1 shows "unlimited" and 0 or 1 hides the quantity. Any other
                // value, for example 5, shows "up to 5".
                when (model.entitlementLimit) {
                    -1 -> {
                        text = context.getString(string.quantity_unlimited)
                    }
                    0, 1 -> {
                        visibility = View.GONE
                    }
                    else -> {
                        text = context.getString(string.quantity_up_to, model.entitlementLimit)
                    }
                }
            }
            // The row is inflated unattached and added here, after its fields are filled.
            layout.addView(this)
        }
    }

    /**
     * Lets a view built inside apply be appended in one chained expression.
     */
    private fun View.addTo(layout: LinearLayout) {
        layout.addView(this)
    }

    private fun makeRuleTextView(): TextView {
        // RuleItemStyle is passed as the default style resource. The link color is still set
        // explicitly so clickable spans use the link color.
        return TextView(context, null, 0, R.style.RuleItemStyle).apply {
            setLinkTextColor(ContextCompat.getColor(context, color.text_link))
        }
    }

    private fun List<DropBenefitModel>.toLocalizedList(): String {
        // Joins the reward names with the formatter's localized list rule, in list order.
        return stringFormatter.localizedList(context, map { it.name })
    }

    private fun CharSequence.maybePrependDate(
        timedDateRange: DateRange,
        ruleDateRange: DateRange
    ): CharSequence {
        // Equal ranges mean the drop runs for the whole campaign, so the text is returned
        // untouched.
        if (timedDateRange == ruleDateRange) {
            return this
        } else {
            // A range inside one day shows only the start date. Otherwise a start–end range string
            // is built from two short month-day dates.
            val isDateInDay = dateRangeUtil.isDateInDay(ruleDateRange.startDate, ruleDateRange.endDate)
            val dateString = if (isDateInDay) {
                readableDateUtil.getShortMonthDayDateString(ruleDateRange.startDate)
            } else {
                val startDateString = readableDateUtil.getShortMonthDayDateString(ruleDateRange.startDate)
                val endDateString = readableDateUtil.getShortMonthDayDateString(ruleDateRange.endDate)
                context.getString(string.date_range, startDateString, endDateString)
            }
            val dateSpan = SpannableString(dateString).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, dateString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Produces "<bold date> • <rule text>". TextUtils.concat keeps the spans of both
            // parts, but its result may be a non-mutable Spanned, which toBullet handles by
            // copying.
            return TextUtils.concat(dateSpan, " \u2022 ", this)
        }
    }

    private fun CharSequence.toBullet(): Spannable {
        // An existing Spannable is reused and modified in place. Any other CharSequence, including
        // an immutable Spanned, is copied into a new SpannableString that keeps its spans.
        val spannable = this as? Spannable ?: SpannableString(this)
        spannable.setSpan(BulletSpan(indent), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun CharSequence.toIndentedSpan(): Spannable {
        val spannable = this as? Spannable ?: SpannableString(this)
        // getLeadingMargin(true) of a BulletSpan with the same gap gives the full width a bullet
        // takes, so the indented text starts exactly where bulleted text does.
        val leadingMarginOffset = BulletSpan(indent).getLeadingMargin(true)
        spannable.setSpan(LeadingMarginSpan.Standard(leadingMarginOffset), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * These ranges exist only for the equality check and date formatting in maybePrependDate.
     */
    private val UserDropCampaignModel.dateRange get() = DateRange(startAt, endAt)
    private val TimeBasedDropModel.dateRange get() = DateRange(startAt, endAt)
    private val EventBasedDropModel.dateRange get() = DateRange(startAt, endAt)
}
