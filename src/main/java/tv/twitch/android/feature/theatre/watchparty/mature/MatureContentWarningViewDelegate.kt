/*
 * Shows a mature-content warning with a countdown progress bar and two buttons, turning presenter
 * states into view changes and button taps into events. A pending state shows the content rating,
 * keeps the confirm button disabled and animates the bar toward the given percentage. A complete
 * state animates the bar to 100 and enables confirm only once that animation ends.
 * onConfigurationChanged rearranges the two buttons with a ConstraintSet: linked side by side in
 * landscape, stacked vertically otherwise.
 */
package tv.twitch.android.feature.theatre.watchparty.mature

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import java.util.concurrent.TimeUnit
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R.dimen
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.feature.theatre.watchparty.mature.MatureContentWarningPresenter.State

class MatureContentWarningViewDelegate(
  inflater: LayoutInflater,
  container: ViewGroup?,
  private val experience: Experience = Experience.getInstance()
) : RxViewDelegate<State, MatureContentWarningViewDelegate.Event>(
  inflater.context,
  inflater.inflate(R.layout.watch_party_mature_content_warning, container, false)
) {

  /**
   * Events emitted from the button click listeners below; the subscriber of this delegate's event
   * stream decides what each one does.
   */
  sealed class Event : ViewDelegateEvent {
    object StartWatchingClicked : Event()
    object CancelButtonClicked : Event()
  }

  private val container = findView<ConstraintLayout>(R.id.mature_content_warning_container)
  private val contentRating = findView<TextView>(R.id.mature_content_warning_rating)
  private val progressBar = findView<ProgressBar>(R.id.mature_content_warning_progress_bar)
  /**
   * Click listeners are attached once at construction, so every tap pushes one event regardless of
   * the rendered state.
   */
  private val startWatchingButton = findView<View>(R.id.mature_content_warning_confirm).apply {
    setOnClickListener { pushEvent(Event.StartWatchingClicked) }
  }
  private val cancelButton = findView<View>(R.id.mature_content_warning_cancel).apply {
    setOnClickListener { pushEvent(Event.CancelButtonClicked) }
  }

  /**
   * Any other State subtype falls to the else branch and changes nothing, leaving the view as last
   * rendered.
   */
  override fun render(state: State) {
    when (state) {
      is State.MatureContentWarningCountdownPending -> {
        contentRating.setTextAndVisibilityIfValid(state.contentRating)
        // Confirm is turned off on every pending render, so a pending state arriving after
        // completion disables it again.
        startWatchingButton.isEnabled = false
        updateProgressPercentage(state.progressPercentage, state.stepSizeSec)
      }
      is State.MatureContentWarningCountdownComplete -> {
        // Confirm is enabled from the animation's end callback rather than right away, so it stays
        // disabled until the bar visibly reaches 100.
        updateProgressPercentage(
          100L,
          state.stepSizeSec
        ) {
          startWatchingButton.isEnabled = true
        }
      }
      else -> Unit
    }
  }

  /**
   * Cloning copies the container's current constraints, so only the anchors and margins set below
   * change when applied at the end.
   */
  override fun onConfigurationChanged() {
    val constraintSet = ConstraintSet()
    constraintSet.clone(container)

    // Landscape places confirm to the end of cancel, both linked horizontally, with confirm pinned
    // to the parent bottom and cancel hung below the progress bar.
    if (experience.isLandscapeMode(context)) {
      cancelButton.setBackgroundResource(drawable.secondary_button_bg)
      constraintSet.apply {
        connect(
          R.id.mature_content_warning_confirm,
          ConstraintSet.START,
          R.id.mature_content_warning_cancel,
          ConstraintSet.END
        )
        connect(
          R.id.mature_content_warning_confirm,
          ConstraintSet.BOTTOM,
          ConstraintSet.PARENT_ID,
          ConstraintSet.BOTTOM
        )
        setMargin(
          R.id.mature_content_warning_confirm,
          ConstraintSet.BOTTOM,
          context.resources.getDimensionPixelOffset(dimen.default_margin_triple)
        )
        setMargin(
          R.id.mature_content_warning_confirm,
          ConstraintSet.START,
          context.resources.getDimensionPixelOffset(dimen.default_margin)
        )

        connect(
          R.id.mature_content_warning_cancel,
          ConstraintSet.END,
          R.id.mature_content_warning_confirm,
          ConstraintSet.START
        )
        connect(
          R.id.mature_content_warning_cancel,
          ConstraintSet.TOP,
          R.id.mature_content_warning_progress_bar,
          ConstraintSet.BOTTOM
        )
        setMargin(
          R.id.mature_content_warning_cancel,
          ConstraintSet.TOP,
          context.resources.getDimensionPixelOffset(dimen.default_margin_double)
        )
      }
    } else {
      // Resources.ID_NULL clears the secondary background that the landscape branch sets.
      cancelButton.setBackgroundResource(Resources.ID_NULL)
      constraintSet.apply {
        connect(
          R.id.mature_content_warning_confirm,
          ConstraintSet.START,
          ConstraintSet.PARENT_ID,
          ConstraintSet.START
        )
        connect(
          R.id.mature_content_warning_confirm,
          ConstraintSet.BOTTOM,
          R.id.mature_content_warning_cancel,
          ConstraintSet.TOP
        )
        setMargin(
          R.id.mature_content_warning_confirm,
          ConstraintSet.BOTTOM,
          context.resources.getDimensionPixelOffset(dimen.default_margin_half)
        )
        // A zero start margin undoes the landscape start margin, since the cloned set may still
        // carry it.
        setMargin(
          R.id.mature_content_warning_confirm,
          ConstraintSet.START,
          0
        )

        connect(
          R.id.mature_content_warning_cancel,
          ConstraintSet.END,
          ConstraintSet.PARENT_ID,
          ConstraintSet.END
        )
        // Stacked order here is confirm above cancel, each separated by a half margin.
        connect(
          R.id.mature_content_warning_cancel,
          ConstraintSet.TOP,
          R.id.mature_content_warning_confirm,
          ConstraintSet.BOTTOM
        )
        setMargin(
          R.id.mature_content_warning_cancel,
          ConstraintSet.TOP,
          context.resources.getDimensionPixelOffset(dimen.default_margin_half)
        )
      }
    }

    constraintSet.applyTo(container)
  }

  /**
   * Updates the progress of the progress bar, animated over stepSizeSec seconds
   */
  private fun updateProgressPercentage(
    percent: Long,
    stepSizeSec: Long,
    onFinished: (() -> Unit)? = null
  ) {
    // With a single target value, ofInt reads the current "progress" as the start value; percent
    // is truncated from Long to Int.
    val progressBarAnimation = ObjectAnimator.ofInt(progressBar, "progress", percent.toInt()).apply {
      duration = TimeUnit.SECONDS.toMillis(stepSizeSec)
      interpolator = LinearInterpolator()
      // The end listener is added only when a callback is given, so pending renders animate
      // without one.
      onFinished?.let {
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationRepeat(animation: Animator) = Unit
          override fun onAnimationEnd(animation: Animator) {
            onFinished.invoke()
          }

          override fun onAnimationCancel(animation: Animator) = Unit
          override fun onAnimationStart(animation: Animator) = Unit
        })
      }
    }

    progressBarAnimation.start()
  }
}
