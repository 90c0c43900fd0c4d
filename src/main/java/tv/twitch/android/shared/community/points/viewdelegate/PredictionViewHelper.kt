/*
 * Renders one prediction outcome row from a PredictionUserState: it sets the vote buttons, the
 * spectator "predicted" line, the blocked-user message, the spent-points line and the winner
 * label. Each public method receives the row's views and sets their visibility, annotated text,
 * background tint and enabled flag. Text comes from string resources through AnnotationSpanHelper,
 * which maps annotation keys to colors, icons or clickable spans. Image spans go to GlideHelper
 * before the text is assigned. "Learn more" taps and confirmed custom amounts are reported as
 * PredictionViewDelegateEvent through the dispatcher passed in.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import javax.inject.Inject
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.app.core.visibilityForBooleanInvisible
import tv.twitch.android.core.mvp.viewdelegate.IEventDispatcher
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.community.points.models.OutcomeDetails
import tv.twitch.android.shared.community.points.models.PredictionBlockedMessageType
import tv.twitch.android.shared.community.points.models.PredictionButtonType
import tv.twitch.android.shared.community.points.models.PredictionType
import tv.twitch.android.shared.community.points.models.PredictionUserState
import tv.twitch.android.shared.community.points.tray.Icon
import tv.twitch.android.shared.community.points.ui.PredictionsAlertDialogFactory
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.span.MediaSpan
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.NumberFormatUtil

/**
 * Apart from the span helper, the class keeps no per-row state. Every view is passed in per call,
 * so the caller must call the setters again whenever the user state changes.
 */
class PredictionViewHelper @Inject constructor(
    private val context: Context,
    private val communityPointsUtil: CommunityPointsUtil,
    private val alertDialogFactory: PredictionsAlertDialogFactory,
) {

    /**
     * Built from the injected context, the same one that resolves colors for the spectator and
     * spend-button text.
     */
    private val annotationSpanHelper = AnnotationSpanHelper(context)

    fun setPredictionButtonState(
        predictionIndex: Int,
        defaultVoteText: TextView,
        customVoteButton: ImageView,
        spectatorVoteText: TextView,
        icon: Icon,
        userPredictionState: PredictionUserState,
        outcomeDetails: OutcomeDetails,
        eventDispatcher: IEventDispatcher<PredictionViewDelegateEvent>
    ) {
        // Visibility is set from buttonVisibilityType before the state is checked. The default and
        // custom buttons share the PREDICTION condition, the spectator text shows only for
        // SPECTATOR, and any other type hides all three.
        defaultVoteText.visibilityForBoolean(
            userPredictionState.buttonVisibilityType == PredictionButtonType.PREDICTION
        )
        customVoteButton.visibilityForBoolean(
            userPredictionState.buttonVisibilityType == PredictionButtonType.PREDICTION
        )
        spectatorVoteText.visibilityForBoolean(
            userPredictionState.buttonVisibilityType == PredictionButtonType.SPECTATOR
        )
        when (userPredictionState) {
            is PredictionUserState.ActiveAllowedPredictor -> {
                // predictionIndex indexes buttonStateList directly, so it must be within that
                // list's bounds for an ActiveAllowedPredictor. For example, an enabled entry with
                // a given outcome color gives that tint, white label icons and the default amount
                // of 10.
                setDefaultPredictionButtonState(
                    defaultVoteText,
                    userPredictionState.buttonStateList[predictionIndex].isDefaultPredictionButtonEnabled,
                    icon,
                    outcomeDetails.color
                )
                setCustomAmountState(
                    customVoteButton,
                    userPredictionState.buttonStateList[predictionIndex].isCustomAmountEnabled,
                    outcomeDetails.color,
                    outcomeDetails.title,
                    userPredictionState.communityPointsPredictionLimit,
                    predictionIndex,
                    eventDispatcher
                )
            }
            is PredictionUserState.ActiveBlockedPredictor -> {
                // No color is passed, so the default disabled color applies; isEnabled false would
                // force it anyway.
                setDefaultPredictionButtonState(
                    defaultVoteText,
                    false,
                    icon
                )
                // Only the defaults apply here: grey tint, empty title, limit 0 and no dispatcher.
                // The click listener is still installed, but a confirmed amount would push no
                // event.
                setCustomAmountState(customVoteButton, false)
            }
            is PredictionUserState.ActiveNotPredictedSpectator -> {
                // Spectators get the spectator text view styled as an enabled button in the
                // outcome color, with 0 as the amount argument. The custom-amount button is not
                // touched in this branch.
                setDefaultPredictionButtonState(
                    spectatorVoteText,
                    true,
                    icon,
                    outcomeDetails.color,
                    0
                )
            }
            is PredictionUserState.ActivePredictedSpectator -> {
                // Nothing to update
            }
            is PredictionUserState.Locked -> {}
            is PredictionUserState.Resolved -> {}
        }
    }

    fun setSpectatorVotedState(
        spectatorVotedText: TextView,
        icon: Icon,
        userPredictionState: PredictionUserState,
    ) {
        // Only an ActivePredictedSpectator shows this view. In every other state it is hidden and
        // its previous text is left in place. The smart cast also unlocks outcomeColor and
        // outcomeTitle below.
        val voted = userPredictionState is PredictionUserState.ActivePredictedSpectator
        (spectatorVotedText.visibilityForBoolean(voted))
        if (voted) {
            // A non-user-generated icon passes a null URL. The icon is tinted with the base text
            // color and sized as a Reward span.
            val urlString = communityPointsUtil.getCommunityPointsIconSpanArg(
                (icon as? Icon.UserGeneratedIcon)?.url,
                ContextCompat.getColor(context, R.color.text_base),
                type = MediaSpan.Type.Reward
            )
            // The "outcome-title" annotation is colored with the outcome's color resource, and the
            // outcome title is supplied as the string's format argument.
            val annotatedSpannable = annotationSpanHelper.createAnnotatedSpannable(
                StringsR.string.prediction_spectator_predicted,
                mapOf(
                    "outcome-title" to AnnotationSpanArgType.ForegroundColor(
                        color = ContextCompat.getColor(
                            context,
                            userPredictionState.outcomeColor
                        )
                    ),
                    "points-image" to urlString
                ),
                userPredictionState.outcomeTitle
            )
            // Images inside the spannable are handed to Glide against this view before the text is
            // set, so they can be drawn into it.
            GlideHelper.loadImagesFromSpanned(
                context,
                annotatedSpannable,
                spectatorVotedText
            )
            spectatorVotedText.text = annotatedSpannable
        }
    }

    fun setBannedText(
        blockedUserMessage: TextView,
        userPredictionState: PredictionUserState,
        channelPointsName: String,
        eventDispatcher: IEventDispatcher<PredictionViewDelegateEvent>,
    ) {
        // Blocked predictors get the message without the channel points name. Spectators get the
        // same lookup with channelPointsName as a format argument. A NO_MESSAGE type yields null,
        // which leaves the view visible with empty text.
        if (userPredictionState is PredictionUserState.ActiveBlockedPredictor) {
            blockedUserMessage.visibilityForBoolean(true)
            blockedUserMessage.text = getBlockedUserSpannable(
                type = userPredictionState.blockedMessageType,
                eventsDispatcher = eventDispatcher
            )
            // LinkMovementMethod is what lets the "learn-more-link" ClickableSpan receive taps;
            // without it the link would render but do nothing.
            blockedUserMessage.movementMethod = LinkMovementMethod()
        } else if (userPredictionState is PredictionUserState.ActiveNotPredictedSpectator ||
            userPredictionState is PredictionUserState.ActivePredictedSpectator
        ) {
            blockedUserMessage.visibilityForBoolean(true)
            blockedUserMessage.text = getBlockedUserSpannable(
                type = userPredictionState.blockedMessageType,
                eventsDispatcher = eventDispatcher,
                channelPointsName
            )
            blockedUserMessage.movementMethod = LinkMovementMethod()
        } else if (
            userPredictionState is PredictionUserState.ActiveAllowedPredictor ||
            userPredictionState is PredictionUserState.Locked ||
            userPredictionState is PredictionUserState.Resolved
        ) {
            // States in which the user can predict, or the prediction is locked or resolved, hide
            // the blocked message.
            blockedUserMessage.visibilityForBoolean(false)
        }
    }

    fun setUserSpentText(
        pointsSpentTextView: TextView,
        icon: Icon,
        predictionIndex: Int,
        predictionUserState: PredictionUserState
    ) {
        if (predictionUserState is PredictionUserState.ActiveAllowedPredictor) {
            val userSpentState = predictionUserState.userSpentState
            val iconUrl = (icon as? Icon.UserGeneratedIcon)?.url
            // Only the row whose index matches userSpentState.predictionIndex shows the amount.
            // For example, points spent on index 1 leave row 0 INVISIBLE (space kept) and fill row
            // 1. With no spent state, every row is invisible.
            pointsSpentTextView.visibilityForBooleanInvisible(
                userSpentState != null &&
                        userSpentState.predictionIndex == predictionIndex
            )
            if (userSpentState != null && userSpentState.predictionIndex == predictionIndex) {
                setSpentPointsText(
                    pointsSpentTextView,
                    iconUrl,
                    userSpentState.amount
                )
            }
        } else if (predictionUserState is PredictionUserState.ActiveBlockedPredictor ||
            predictionUserState is PredictionUserState.ActiveNotPredictedSpectator ||
            predictionUserState is PredictionUserState.ActivePredictedSpectator ||
            predictionUserState == PredictionUserState.Locked ||
            predictionUserState == PredictionUserState.Resolved
        ) {
            // Outside the allowed-predictor state the spent line is removed from layout (GONE)
            // rather than kept invisible.
            pointsSpentTextView.visibility = View.GONE
        }
    }

    fun setWinnerText(winnerText: TextView, isWinner: Boolean) {
        // The winner text is rebuilt on every call whether or not it will be shown. Only
        // visibility depends on isWinner.
        val annotatedSpannable = annotationSpanHelper.createAnnotatedSpannable(
            StringsR.string.prediction_winner,
            mapOf(
                "success-icon" to AnnotationSpanArgType.LocalImage(
                    R.drawable.ic_success_small,
                    MediaSpan.Type.SmallEmote
                )
            )
        )
        winnerText.apply {
            text = annotatedSpannable
            visibility = if (isWinner) View.VISIBLE else View.GONE
        }
    }

    private fun getBlockedUserSpannable(
        type: PredictionBlockedMessageType,
        eventsDispatcher: IEventDispatcher<PredictionViewDelegateEvent>,
        vararg args: String
    ): Spannable? {
        // Every blocked type except NO_MESSAGE maps to a string resource. NO_MESSAGE makes the
        // whole function return null.
        val id: Int? = when (type) {
            PredictionBlockedMessageType.STREAMER_BLOCKED -> StringsR.string.prediction_blocked_by_streamer
            PredictionBlockedMessageType.SPECTATOR_REGION_BLOCKED -> StringsR.string.prediction_region_blocked_spectator
            PredictionBlockedMessageType.SPECTATOR_CATEGORY_BLOCKED -> StringsR.string.prediction_category_blocked_spectator
            PredictionBlockedMessageType.GENERIC -> StringsR.string.prediction_blocked_generic
            PredictionBlockedMessageType.NO_MESSAGE -> null
        }
        return id?.let {
            // Each message can contain a "learn-more-link" annotation, rendered bold and
            // clickable, that pushes LearnMoreClicked. The vararg args are forwarded as the
            // string's format arguments.
            annotationSpanHelper.createAnnotatedSpannable(
                it,
                mapOf(
                    "learn-more-link" to AnnotationSpanArgType.BoldClickable(
                        clickableSpanListener = {
                            eventsDispatcher.pushEvent(PredictionViewDelegateEvent.LearnMoreClicked)
                        }
                    )
                ),
                *args
            )
        }
    }

    private fun setSpentPointsText(
        textView: TextView,
        userImageUrl: String?,
        pointsUsed: Int
    ) {
        // Unlike the spend button, the spent amount goes through NumberFormatUtil and uses the
        // smaller SmallEmote icon in the base text color.
        val annotatedSpannable = annotationSpanHelper.createAnnotatedSpannable(
            StringsR.string.prediction_amount_spent,
            mapOf(
                "points-image" to communityPointsUtil.getCommunityPointsIconSpanArg(
                    userImageUrl,
                    ContextCompat.getColor(textView.context, R.color.text_base),
                    type = MediaSpan.Type.SmallEmote
                )
            ),
            NumberFormatUtil.format(pointsUsed)
        )
        GlideHelper.loadImagesFromSpanned(textView.context, annotatedSpannable, textView)
        textView.text = annotatedSpannable
    }

    /**
     * The background tint is textColorRes only when the button is enabled, otherwise the disabled
     * color. Because textColorRes defaults to that disabled color, an enabled call without a color
     * still renders grey.
     */
    private fun setDefaultPredictionButtonState(
        trayUserPredictButton: TextView,
        isEnabled: Boolean,
        icon: Icon?,
        @ColorRes textColorRes: Int = R.color.button_background_disabled,
        amountToPredict: Int = 10
    ) {
        val backgroundResource =
            if (isEnabled) textColorRes else R.color.button_background_disabled

        val annotatedSpannable = getSpendButtonSpannable(
            (icon as? Icon.UserGeneratedIcon)?.url,
            isEnabled,
            amountToPredict
        )
        GlideHelper.loadImagesFromSpanned(
            trayUserPredictButton.context,
            annotatedSpannable,
            trayUserPredictButton
        )
        // Text is assigned after Glide starts loading span images, then the tint is applied.
        trayUserPredictButton.text = annotatedSpannable
        trayUserPredictButton.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    trayUserPredictButton.context,
                    backgroundResource
                )
            )

        // Setting isEnabled last keeps the button's clickability matched to the tint just applied.
        trayUserPredictButton.isEnabled = isEnabled
    }

    private fun getSpendButtonSpannable(
        userImageUrl: String?,
        isEnabled: Boolean,
        amountToPredict: Int
    ): Spannable {
        // The icon color follows the enabled flag: white on an enabled button, the disabled label
        // color otherwise. The amount is inserted with toString, so it is not locale-formatted.
        val colorId =
            if (isEnabled) R.color.white else R.color.button_label_disabled
        return annotationSpanHelper.createAnnotatedSpannable(
            StringsR.string.prediction_points_spent,
            mapOf(
                "points-image" to communityPointsUtil.getCommunityPointsIconSpanArg(
                    userImageUrl,
                    ContextCompat.getColor(context, colorId),
                    type = MediaSpan.Type.Reward
                )
            ),
            amountToPredict.toString()
        )
    }

    /**
     * The tint follows the same rule as the default button. The remaining parameters feed only the
     * dialog opened on click, and their defaults suit the disabled case.
     */
    private fun setCustomAmountState(
        trayUserPredictButton: ImageView,
        isEnabled: Boolean,
        @ColorRes textColorRes: Int = R.color.button_background_disabled,
        title: String = "",
        limit: Int = 0,
        index: Int = 0,
        eventsDispatcher: IEventDispatcher<PredictionViewDelegateEvent>? = null,
    ) {
        val backgroundResource =
            if (isEnabled) textColorRes else R.color.button_background_disabled

        trayUserPredictButton.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    trayUserPredictButton.context,
                    backgroundResource
                )
            )

        trayUserPredictButton.isEnabled = isEnabled

        // Should only be enabled if they can predict
        trayUserPredictButton.setOnClickListener {
            // A new dialog is created on each click, using the outcome color, title and point
            // limit. The amount it returns becomes a CUSTOM PredictOnOutcome event for this row's
            // index.
            alertDialogFactory.createCustomPredictionAmountDialog(
                textColorRes,
                title,
                limit,
            ) {
                eventsDispatcher?.pushEvent(
                    PredictionViewDelegateEvent.PredictOnOutcome(
                        predictionType = PredictionType.CUSTOM,
                        predictionIndex = index,
                        amount = it
                    )
                )
            }.show()
        }
    }
}
