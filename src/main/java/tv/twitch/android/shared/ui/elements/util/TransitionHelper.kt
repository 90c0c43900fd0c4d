/*
 * Animates layout changes across a whole window with the androidx transition framework.
 * beginDelayedTransition takes a transition, by default the fade-out, bounds change and fade-in
 * set from createDefaultTransitionSet. It excludes list, recycler, web, toolbar, tab, collapsing
 * toolbar and surface views plus any given subtrees, then starts the transition on the container's
 * root view. FixedFade wraps Fade so that on API 28 each fade animator renders without overlap and
 * leaves the view at full alpha.
 */
package tv.twitch.android.shared.ui.elements.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.os.Build
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView

import androidx.appcompat.widget.Toolbar
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.TransitionValues
import androidx.transition.Visibility

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout

import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.shared.ui.elements.R

class TransitionHelper {
    companion object {
        /**
         * Default length in milliseconds of each part of the default set.
         */
        val DURATION_MS = 300L
        val INTERPOLATOR: TimeInterpolator = FastOutSlowInInterpolator()

        /**
         * Begins a delayed transition on the root view of the container, using the default transition set
         *
         * @param container a view inside the hierarchy to animate.  Must be a ViewGroup.
         * @param crashReportSuppressor when not null, failures of the transition are not reported
         * @param ignored views to exclude from the transition
         */
        @JvmStatic
        fun beginDelayedTransition(container: View, crashReportSuppressor: Int?, vararg ignored: ViewGroup) {
            // Passes null for the end listener, so a failed start here only affects crash
            // reporting.
            val sftDefaultTransition = createDefaultTransitionSet()
            beginDelayedTransition(container, crashReportSuppressor, null, sftDefaultTransition, *ignored)
        }

        /**
         *
         * @param transition the transition to use
         * @param endListener is told the transition ended if starting it fails
         */
        fun beginDelayedTransition(
            container: View,
            crashReportSuppressor: Int? = null,
            endListener: Transition.TransitionListener? = null,
            transition: Transition = createDefaultTransitionSet(),
            vararg ignored: ViewGroup
        ) {
            // The listener and exclusions are added to the passed transition object itself and
            // stay on it after this call.
            if (container is ViewGroup) {
                endListener?.apply {
                    transition.addListener(this)
                }
                with(transition) {
                    // excludeChildren with true leaves out everything below each ignored root.
                    for (excludeRoot in ignored) {
                        excludeChildren(excludeRoot, true)
                    }
                    // Views of these types are left out of the transition wherever they appear in
                    // the hierarchy.
                    excludeTarget(ListView::class.java, true)
                    excludeTarget(RecyclerView::class.java, true)
                    excludeTarget(WebView::class.java, true)
                    excludeTarget(Toolbar::class.java, true)
                    excludeTarget(TabLayout::class.java, true)
                    excludeTarget(CollapsingToolbarLayout::class.java, true)
                    excludeTarget(SurfaceView::class.java, true)
                }
                try {
                    // The transition runs on the window's root view, so changes anywhere in the
                    // window are animated, not only inside container.
                    val rootView = container.rootView
                    TransitionManager.beginDelayedTransition(rootView as ViewGroup, transition)
                } catch (e: Exception) {
                    // Tells the end listener the transition ended, so a caller waiting for the end
                    // still gets it. Only whether crashReportSuppressor is null matters, not its
                    // value.
                    endListener?.onTransitionEnd(transition)
                    if (crashReportSuppressor == null) {
                        CrashReporterUtil.throwDebugAndLogProd(e, R.string.transition_manager_internal_crash)
                    }
                }
            } else {
                // check(false) always throws IllegalStateException, so a non-ViewGroup container
                // fails the call.
                check(false) { "Expected ViewGroup, got $container" }
            }
        }

        fun createDefaultTransitionSet(duration: Long = DURATION_MS): TransitionSet {
            return TransitionSet().apply {
                // All three parts start at once and share duration and interpolator, for example
                // 300 ms each with the default.
                ordering = TransitionSet.ORDERING_TOGETHER

                //Fade out disappearing views, change bounds and fade in appearing views together
                addTransition(FixedFade(Visibility.MODE_OUT).apply {
                    this.duration = duration
                    interpolator = INTERPOLATOR
                })
                addTransition(ChangeBounds().apply {
                    this.duration = duration
                    interpolator = INTERPOLATOR
                })
                addTransition(FixedFade(Visibility.MODE_IN).apply {
                    this.duration = duration
                    interpolator = INTERPOLATOR
                })
            }
        }

        /**
         * Fade that, on API 28, turns off overlapping rendering of the faded view and
         * restores its alpha when the animation ends.
         */
        class FixedFade(mode: Int) : Fade(mode) {
            /**
             * super may return null; the fix still runs, and its safe calls then skip the
             * animator.
             */
            override fun onAppear(sceneRoot: ViewGroup?, view: View?, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
                return super.onAppear(sceneRoot, view, startValues, endValues).apply {
                    maybeApplyNegativeTransitionFix(this, view)
                }
            }

            override fun onDisappear(sceneRoot: ViewGroup?, view: View?, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
                return super.onDisappear(sceneRoot, view, startValues, endValues).apply {
                    maybeApplyNegativeTransitionFix(this, view)
                }
            }

            private fun maybeApplyNegativeTransitionFix(animator: Animator?, view: View?) {
                // Only on API 28 (P); other versions return Fade's animator unchanged.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    view?.forceHasOverlappingRendering(false)
                    // Drops every listener already on the animator, such as any set by super, so
                    // only the alpha reset below runs at its end.
                    animator?.removeAllListeners()
                    animator?.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view?.apply {
                                // Both fade-in and fade-out end with alpha 1.
                                alpha = 1.0f
                            }
                        }
                    })
                }
            }
        }
    }
}
