/*
 * Models the states a viewer can be in for a prediction, and each state fixes which blocked
 * message is shown and which button set is visible. States that take blockedMessageType as a
 * constructor argument let the caller choose the message. Resolved, Locked and
 * ActiveAllowedPredictor always use NO_MESSAGE. PREDICTION buttons show only for the two predictor
 * states, SPECTATOR only for a spectator who has not predicted, and every other state hides
 * buttons.
 */
package tv.twitch.android.shared.community.points.models

sealed class PredictionUserState {
    abstract val blockedMessageType: PredictionBlockedMessageType
    abstract val buttonVisibilityType: PredictionButtonType

    object Resolved : PredictionUserState() {
        override val blockedMessageType: PredictionBlockedMessageType = PredictionBlockedMessageType.NO_MESSAGE
        override val buttonVisibilityType: PredictionButtonType = PredictionButtonType.INVISIBLE
    }

    object Locked : PredictionUserState() {
        override val blockedMessageType: PredictionBlockedMessageType = PredictionBlockedMessageType.NO_MESSAGE
        override val buttonVisibilityType: PredictionButtonType = PredictionButtonType.INVISIBLE
    }

    /**
     * Holds the chosen outcome's title and colour as an Int, while buttons stay hidden.
     */
    data class ActivePredictedSpectator(
        override val blockedMessageType: PredictionBlockedMessageType,
        val outcomeTitle: String,
        val outcomeColor: Int
    ) : PredictionUserState() {
        override val buttonVisibilityType: PredictionButtonType = PredictionButtonType.INVISIBLE
    }

    /**
     * Keeps the PREDICTION button visible even though it carries a caller-supplied blocked
     * message.
     */
    data class ActiveBlockedPredictor(override val blockedMessageType: PredictionBlockedMessageType) :
        PredictionUserState() {
        override val buttonVisibilityType: PredictionButtonType = PredictionButtonType.PREDICTION
    }

    /**
     * userSpentState may be null, and no rule here ties buttonStateList to
     * communityPointsPredictionLimit.
     */
    data class ActiveAllowedPredictor(
        val communityPointsPredictionLimit: Int,
        val buttonStateList: List<DefaultPredictionsButtonState>,
        val userSpentState: UserSpentState?
    ) : PredictionUserState() {
        override val blockedMessageType: PredictionBlockedMessageType = PredictionBlockedMessageType.NO_MESSAGE
        override val buttonVisibilityType: PredictionButtonType = PredictionButtonType.PREDICTION
    }

    /**
     * The only state that shows SPECTATOR buttons.
     */
    data class ActiveNotPredictedSpectator(override val blockedMessageType: PredictionBlockedMessageType) :
        PredictionUserState() {
        override val buttonVisibilityType: PredictionButtonType = PredictionButtonType.SPECTATOR
    }
}
