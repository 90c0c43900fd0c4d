/*
 * Renders the header area of a community points sheet (title, back, dismiss and more buttons, and
 * a balance or prediction line) from a ContainerState, and turns button taps into ContainerEvents.
 * Each render call first resets the shared views to a default layout, then the branch for the
 * state fills in the title and either a balance line or, for a closed prediction, the user's
 * chosen outcome and any winnings. The balance, vote and win texts are all built the same way:
 * annotationSpanHelper fills a string resource, a points icon span comes from communityPointsUtil,
 * and GlideHelper loads the images into the spanned text before it is assigned. The dismiss
 * listener is set once at construction, while the back and more listeners are replaced on every
 * render.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.text.NumberFormat
import java.util.Locale

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.strings.R as StringR
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionOutcome
import tv.twitch.android.shared.community.points.pub.models.PredictionResultType
import tv.twitch.android.shared.community.points.pub.models.PredictionStatus
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.span.MediaSpan
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class CommunityPointsContainerViewDelegate(
    context: Context,
    root: View,
    private val communityPointsUtil: CommunityPointsUtil
) : RxViewDelegate<CommunityPointsContainerViewDelegate.ContainerState, CommunityPointsContainerViewDelegate.ContainerEvent>(
    context,
    root
) {

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must attach the root to a
     * parent, and layout params on the XML root are not applied until then.
     */
    constructor(context: Context, communityPointsUtil: CommunityPointsUtil) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.community_points_container, null, false),
        communityPointsUtil
    )

    /**
     * Public so the owner can put the screen's content views inside this container.
     */
    val contentContainer = findView<ViewGroup>(R.id.community_points_content_container)
    private val annotationSpanHelper = AnnotationSpanHelper(context)

    private val backButton = findView<ImageView>(R.id.back_button)
    private val dismissButton = findView<ImageView>(R.id.dismiss_button)
    private val moreButton = findView<ImageView>(R.id.more_button)
    private val title = findView<TextView>(R.id.header_title)
    private val predictionOutcomeText = findView<TextView>(R.id.prediction_outcome_text)
    private val predictionWinText = findView<TextView>(R.id.prediction_win_text)
    private val balanceText = findView<TextView>(R.id.balance_description_text)
    private val bottomContainer = findView<ViewGroup>(R.id.bottom_sheet_container)
    /**
     * The locale is read once, at construction. For example, under US English a balance of 12345
     * renders as "12,345".
     */
    private val formatter: NumberFormat = NumberFormat.getInstance(Locale.getDefault())

    /**
     * Dismissed is pushed in every state; render only hides the button during onboarding, so the
     * listener itself is never removed.
     */
    init {
        dismissButton.setOnClickListener {
            pushEvent(ContainerEvent.Dismissed)
        }
    }

    sealed class ContainerEvent : ViewDelegateEvent {
        object BackPressed : ContainerEvent()
        object Dismissed : ContainerEvent()
        data class PredictionsMenu(val predictionId: String, val channelInfo: ChannelInfo) :
            ContainerEvent()
    }

    /**
     * The title is open and overridden in each data class so that it takes part in the generated
     * equals and copy.
     */
    sealed class ContainerState(open val title: String) : ViewDelegateState, PresenterState {
        data class Onboarding(override val title: String) : ContainerState(title)

        data class StateWithSettings(
            override val title: String,
            val settings: ChannelSettings
        ) : ContainerState(title)

        data class ErrorStateWithSettings(
            override val title: String,
            val settings: ChannelSettings
        ) : ContainerState(title)

        data class GoalWithSettings(
            override val title: String, val settings: ChannelSettings
        ) : ContainerState(title)

        data class GoalEnded(override val title: String, val settings: ChannelSettings) :
            ContainerState(title)

        data class GoalContributionSuccess(override val title: String, val settings: ChannelSettings) :
            ContainerState(title)

        data class PredictionsWithSettings(
            override val title: String,
            val settings: ChannelSettings,
            val predictionEvent: PredictionEvent,
            val userPrediction: Prediction?,
            val channelInfo : ChannelInfo
        ) : ContainerState(title)
    }

    /**
     * The delegate is reused across states, so the shared views are reset before the branch runs.
     * Without the reset, prediction texts or the more button from an earlier state would stay
     * visible.
     */
    override fun render(state: ContainerState) {
        val isOnboarding = state is ContainerState.Onboarding
        bottomContainer.visibilityForBoolean(!isOnboarding)
        dismissButton.visibilityForBoolean(!isOnboarding)
        balanceText.visibility = View.VISIBLE
        predictionOutcomeText.visibility = View.GONE
        predictionWinText.visibility = View.GONE
        moreButton.visibility = View.GONE
        // Clearing the listener stops a PredictionsMenu event with an old prediction id from being
        // pushed after leaving the predictions state.
        moreButton.setOnClickListener(null)
        // Reassigned on every render because the error branch replaces this listener with one that
        // pushes Dismissed.
        backButton.setOnClickListener {
            pushEvent(ContainerEvent.BackPressed)
        }

        when (state) {
            is ContainerState.StateWithSettings -> {
                title.text = state.title
                createBalanceDescription(
                    balanceText,
                    state.settings,
                    getFormattedPointAmount(state.settings)
                )
            }

            is ContainerState.ErrorStateWithSettings -> {
                title.text = state.title
                createBalanceDescription(
                    balanceText,
                    state.settings,
                    getFormattedPointAmount(state.settings)
                )
                // In the error state, back closes the whole sheet instead of stepping back.
                backButton.setOnClickListener {
                    pushEvent(ContainerEvent.Dismissed)
                }
            }

            is ContainerState.Onboarding -> {
                // The state's title is passed as a format argument to the string resource, not
                // shown directly.
                title.text = context.getString(
                    StringR.string.streamer_rewards_title, state.title
                )
                // Only this branch sets the back button image.
                backButton.setImageResource(CoreR.drawable.ic_arrow_down)
            }

            is ContainerState.PredictionsWithSettings -> {
                title.text = state.title
                moreButton.visibility = View.VISIBLE
                moreButton.setOnClickListener {
                    // Captures this state's event id and channel, so the menu event always matches
                    // the prediction last rendered.
                    pushEvent(ContainerEvent.PredictionsMenu(state.predictionEvent.id, state.channelInfo))
                }
                // An active prediction formats the raw balance directly, skipping
                // getFormattedPointAmount, so the number is shown even when
                // canRedeemRewardsForFree is true.
                if (state.predictionEvent.status == PredictionStatus.ACTIVE) {
                    val pointAmount = formatter.format(state.settings.balance)
                    createBalanceDescription(balanceText, state.settings, pointAmount)
                } else {
                    // A closed or resolved prediction swaps the balance line for the user's vote.
                    // If userPrediction is null, or its outcomeId matches no outcome, both
                    // prediction texts stay hidden from the reset and only the title and more
                    // button show.
                    balanceText.visibility = View.GONE
                    state.userPrediction?.let { userPrediction ->
                        val outcome = state.predictionEvent.outcomes.firstOrNull {
                            it.id == userPrediction.outcomeId
                        }
                        outcome?.let {outcome ->
                            predictionOutcomeText.visibility = View.VISIBLE
                            setPredictionText(predictionOutcomeText, state.settings.imageUrl, outcome, userPrediction)
                            // The win line appears only for a WIN result. Any other result type,
                            // or a null result, leaves just the outcome line.
                            userPrediction.result?.let { result ->
                                if (result.predictionResultType == PredictionResultType.WIN) {
                                    predictionWinText.visibility = View.VISIBLE
                                    setWinText(predictionWinText, state.settings.imageUrl, result.pointsWon)
                                }
                            }
                        }
                    }
                }
            }

            is ContainerState.GoalWithSettings -> {
                title.text = state.title
                createBalanceDescription(
                    balanceText,
                    state.settings,
                    getFormattedPointAmount(state.settings)
                )
            }

            is ContainerState.GoalEnded -> {
                title.text = state.title
                createBalanceDescription(
                    balanceText,
                    state.settings,
                    getFormattedPointAmount(state.settings)
                )
            }

            is ContainerState.GoalContributionSuccess -> {
                title.text = state.title
                createBalanceDescription(
                    balanceText,
                    state.settings,
                    getFormattedPointAmount(state.settings)
                )
            }
        }
    }

    /**
     * Example: when canRedeemRewardsForFree is true this returns the infinity sign string;
     * otherwise a balance of 1500 returns "1,500" under US English.
     */
    private fun getFormattedPointAmount(settings: ChannelSettings): String {
        return if (settings.canRedeemRewardsForFree) {
            context.getString(StringR.string.infinity_sign)
        } else {
            formatter.format(settings.balance)
        }
    }

    /**
     * Fills the community_points_title resource with pointsName and the description as arguments,
     * replacing the "points-image" annotation with the icon span. Glide is started on the spanned
     * text before it is set, so loaded images appear in the view.
     */
    private fun createBalanceDescription(
        view: TextView,
        settings: ChannelSettings,
        description: String
    ) {
        val imageSpan = getCommunityPointsIcon(settings.imageUrl)
        val spanned = annotationSpanHelper.createAnnotatedSpannable(
            StringR.string.community_points_title,
            mapOf("points-image" to imageSpan),
            settings.pointsName,
            description
        )
        // Passes the target view so image loads are tied to the TextView that shows the text.
        GlideHelper.loadImagesFromSpanned(view.context, spanned, view)
        view.text = spanned
    }

    /**
     * Builds the user's vote line: the "outcome-color" annotation gets a foreground color resolved
     * from the outcome's color resource, and the arguments are the outcome title and the formatted
     * points staked.
     */
    private fun setPredictionText(view: TextView, imageUrl: String?, outcome: PredictionOutcome, prediction: Prediction) {
        val image = getCommunityPointsIcon(imageUrl)
        val spanned = annotationSpanHelper.createAnnotatedSpannable(
            StringR.string.prediction_user_vote,
            mapOf("points-image" to image, "outcome-color" to AnnotationSpanArgType.ForegroundColor(ContextCompat.getColor(view.context, outcome.color.colorResId))),
            outcome.title, formatter.format(prediction.points)
        )
        GlideHelper.loadImagesFromSpanned(view.context, spanned, view)
        view.text = spanned
    }

    /**
     * Builds the win line from prediction_win_exclamation, with the points icon and the formatted
     * points won, for example 2500 shown as "2,500" under US English.
     */
    private fun setWinText(view: TextView, imageUrl: String?, points: Int) {
        val image = getCommunityPointsIcon(imageUrl)
        val spanned = annotationSpanHelper.createAnnotatedSpannable(
            StringR.string.prediction_win_exclamation,
            mapOf("points-image" to image),
            formatter.format(points)
        )
        GlideHelper.loadImagesFromSpanned(view.context, spanned, view)
        view.text = spanned
    }


    /**
     * Resolves a color from the core resources against the delegate's context and requests the
     * SmallEmote size, so every text line here gets an icon of the same size and color. imageUrl
     * is passed through unchanged.
     */
    private fun getCommunityPointsIcon(imageUrl: String?): AnnotationSpanArgType {
        return communityPointsUtil.getCommunityPointsIconSpanArg(
            imageUrl,
            ContextCompat.getColor(context, CoreR.color.message_input_button_off),
            type = MediaSpan.Type.SmallEmote
        )
    }
}
