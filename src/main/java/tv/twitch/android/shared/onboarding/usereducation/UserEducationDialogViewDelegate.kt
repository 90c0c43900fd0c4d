/*
 * Builds and renders the user-education card. The continue, skip and CTA buttons push Events to
 * the presenter, and render fills the card from the state's dialogConfig. The card shows an icon
 * or an inflated custom preview, plus a title and text, and either a single continue button or a
 * skip-and-CTA row. After each render and each configuration change, updateConstraints chooses the
 * card width and a portrait or landscape ConstraintSet. It uses the landscape set only when
 * experience reports landscape and the preview layout is visible. The card animates in only for
 * the Shown state.
 */
package tv.twitch.android.shared.onboarding.usereducation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R.anim
import tv.twitch.android.core.resources.R.dimen
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.models.onboarding.UserEducationImageType
import tv.twitch.android.shared.onboarding.R.id
import tv.twitch.android.shared.onboarding.R.layout
import tv.twitch.android.shared.onboarding.databinding.UserEducationDialogBinding

class UserEducationDialogViewDelegate(
    context: Context,
    private val viewBinding: UserEducationDialogBinding,
    private val experience: Experience,
) :
    RxViewDelegate<UserEducationDialogPresenter.State, UserEducationDialogViewDelegate.Event>(
        context,
        viewBinding.root
    ) {

    sealed class Event : ViewDelegateEvent {
        object ContinueClicked : Event()
        object SkipClicked : Event()
        object CtaClicked : Event()
    }

    /**
     * Listeners are set once at construction, and each click pushes one Event, so repeated taps
     * push repeated Events.
     */
    init {
        viewBinding.userEducationCard.apply {
            educationContinue.setOnClickListener { pushEvent(Event.ContinueClicked) }
            educationSkip.setOnClickListener { pushEvent(Event.SkipClicked) }
            educationCta.setOnClickListener { pushEvent(Event.CtaClicked) }
        }
    }

    /**
     * Inflates without attaching to parent; parent only supplies layout params for the root.
     */
    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        experience: Experience
    ) : this(
        inflater.context,
        UserEducationDialogBinding.inflate(inflater, parent, false),
        experience
    )

    /**
     * Constraints are computed after the views below have their visibilities set for this state.
     */
    override fun render(state: UserEducationDialogPresenter.State) {
        viewBinding.userEducationCard.apply {
            // Init and Completed renders update content without replaying the animation.
            if (state is UserEducationDialogPresenter.State.Shown) {
                root.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        anim.overshoot_slide_up_long
                    )
                )
            }

            val dialogConfig = state.dialogConfig
            // Exactly one of icon and preview is left visible. updateConstraints later reads these
            // visibilities to pick the layout.
            when (val imageType = dialogConfig.imageType) {
                is UserEducationImageType.Icon -> {
                    educationIcon.visibility = View.VISIBLE
                    educationPreviewLayout.visibility = View.GONE
                    educationIcon.setImageResource(imageType.imageResId)
                }
                is UserEducationImageType.CustomLayout -> {
                    educationPreviewLayout.visibility = View.VISIBLE
                    educationIcon.visibility = View.GONE
                    // Runs on every render with a CustomLayout, so the preview is rebuilt each
                    // time the state changes.
                    inflateEducationPreview(imageType.layoutResId)
                }
            }
            // When titleArgs is non-null, its elements are spread into getString as format
            // arguments. A one-element list, for example, fills a single placeholder in
            // titleResId. When titleArgs is null, the unformatted string is used.
            educationTitle.text = dialogConfig.titleArgs?.let {
                context.getString(
                    dialogConfig.titleResId, *it.toTypedArray()
                ) ?: context.getString(dialogConfig.titleResId)
            } ?: context.getString(dialogConfig.titleResId)
            educationText.setText(dialogConfig.textResId)
            // A non-null ctaTextResId shows the skip-and-CTA row and hides the lone continue
            // button. A null one does the reverse, and the CTA text then falls back to
            // continue_button.
            val showBothCta = dialogConfig.ctaTextResId != null
            educationSkipAndCta.visibilityForBoolean(showBothCta)
            educationContinue.visibilityForBoolean(!showBothCta)
            educationCta.setText(dialogConfig.ctaTextResId ?: string.continue_button)
            educationSkip.setText(dialogConfig.skipTextResId ?: string.skip)
        }
        updateConstraints()
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        updateConstraints()
    }

    /**
     * landscapeCta depends only on the preview layout's visibility as render left it, not on the
     * state directly.
     */
    private fun updateConstraints() {
        val landscapeCta =
            viewBinding.userEducationCard.educationPreviewLayout.visibility == View.VISIBLE

        // Landscape with a preview lets the card wrap its content; in every other case the card
        // gets the fixed education_card_width.
        if (experience.isLandscapeMode(context) && landscapeCta) {
            updateCardWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            updateCardWidth(context.resources.getDimensionPixelSize(dimen.education_card_width))
        }

        // Change constraints if we're in landscape mode and the user education dialog is showing the preview layout.
        viewBinding.userEducationCard.apply {
            // Cloning from a layout resource takes that layout's constraints, so the set is
            // rebuilt from the chosen file on every call.
            val educationConstraintSet = ConstraintSet().apply {
                if (experience.isLandscapeMode(context) && landscapeCta) {
                    clone(context, layout.user_education_card_landscape)
                } else {
                    clone(context, layout.user_education_card)
                }

                // Keep the current visibility of the views
                setVisibility(id.education_icon, educationIcon.visibility)
                setVisibility(id.education_preview_layout, educationPreviewLayout.visibility)
                setVisibility(id.education_continue, educationContinue.visibility)
                setVisibility(id.education_skip_and_cta, educationSkipAndCta.visibility)
            }
            // applyTo replaces root's constraints with this set. Visibilities chosen by render
            // survive only for the four views copied in above.
            educationConstraintSet.applyTo(root)
        }
    }

    /**
     * The params object is assigned back, because setting layoutParams on an Android view requests
     * a new layout, while mutating the width alone does not.
     */
    private fun updateCardWidth(newWidth: Int) {
        viewBinding.userEducationCard.educationCard.apply {
            val cardLayoutParams = layoutParams
            cardLayoutParams.width = newWidth
            layoutParams = cardLayoutParams
        }
    }

    /**
     * attachToRoot is true, so the inflated views are added to educationPreviewLayout after any
     * children it already holds are removed.
     */
    private fun inflateEducationPreview(layoutResId: Int) {
        // Without this, a re-render would stack a second copy of the preview under the first.
        viewBinding.userEducationCard.educationPreviewLayout.removeAllViews()
        LayoutInflater
            .from(context)
            .inflate(layoutResId, viewBinding.userEducationCard.educationPreviewLayout, true)
    }
}
