/*
 * Shows a full-screen dialog in which emote images burst upward from the bottom edge and fly off
 * screen, and then closes itself. The companion puts an animation flag and a list of emote ids
 * into the fragment's arguments. onCreateDialog reads the flag, builds the spring setup and locks
 * orientation. onCreateView tops up the emote list and queues three jobs on one shared Handler:
 * spawn emotes now, stop spawning at 2000 ms, and dismiss at 3400 ms. Spawned views are removed by
 * Destroyer listeners on their springs, and onDismiss restores orientation and clears the Handler.
 */
package tv.twitch.android.shared.subscriptions.web

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringListener
import com.facebook.rebound.SpringSystem

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

import tv.twitch.android.app.core.BundleUtil
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.fragments.TwitchDialogFragment
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.util.EmoteUrlUtil
import tv.twitch.android.core.resources.R as CoreR

/**
 * Fields stay null until onCreateDialog and onCreateView fill them, and CircleSpawn reads them all
 * on every run.
 */
class SubscribeSuccessDialog : TwitchDialogFragment() {
    private var emoteIds: ArrayList<String>? = null
    private var handler: Handler? = null
    private var rootView: FrameLayout? = null
    /**
     * True from view creation until the 2000 ms callback, and CircleSpawn re-posts itself only
     * while it is set.
     */
    private var exploding = false
    /**
     * Incremented before each use, so with six ids the picks run 1, 2, 3, 4, 5, 0, 1 and so on.
     */
    private var emoteIndex = 0
    private var springSystem: SpringSystem? = null
    /**
     * With tension 0 the horizontal spring has no pull, so an emote keeps its launch sideways
     * speed.
     */
    private var coasting: SpringConfig? = null
    /**
     * Tension 1 pulls the vertical spring toward createCircle's large end value, which bends each
     * upward launch back down.
     */
    private var gravity: SpringConfig? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        handler = Handler()
        springSystem = SpringSystem.create()
        coasting = SpringConfig.fromOrigamiTensionAndFriction(0.0, 0.0)
        // Tension is overwritten directly after the origami conversion, so only the value set here
        // applies.
        coasting!!.tension = 0.0
        gravity = SpringConfig.fromOrigamiTensionAndFriction(0.0, 0.0)
        gravity!!.tension = 1.0
        val dialog = super.onCreateDialog(savedInstanceState)
        // Skips resizing when the fragment is no longer attached to an activity.
        dialog.setOnShowListener { _ ->
            if (activity == null) {
                return@setOnShowListener
            }
            val shownDialog = getDialog()
            if (shownDialog != null) {
                val shownWindow = shownDialog.window
                if (shownWindow != null) {
                    // MATCH_PARENT in both directions, so the window fills the screen for
                    // the emotes.
                    shownWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
        val args = arguments
        var animateUp = false
        if (args != null) {
            animateUp = args.getBoolean("animateUp", false)
        }
        // The chosen exit animation style is written into the window's current attributes object.
        var attributes: WindowManager.LayoutParams? = null
        if (animateUp) {
            val window = dialog.window
            if (window != null) {
                attributes = window.attributes
            }
            if (attributes != null) {
                attributes.windowAnimations = CoreR.style.SlideUpFadeOutDialog
            }
        } else {
            val window = dialog.window
            if (window != null) {
                attributes = window.attributes
            }
            if (attributes != null) {
                attributes.windowAnimations = CoreR.style.FadeOutDialog
            }
        }
        // Orientation stays fixed while the dialog is up, and resetOrientation in onDismiss undoes
        // it.
        Experience.getInstance().setDeviceOrientation(activity, 1, false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.subscribe_success, container, false) as FrameLayout
        rootView = root
        val view = root.findViewById<View>(R.id.thank_you) as TextView
        // Posted so the slide starts once the view is attached. Its 3400 ms matches the delay
        // before dismissAllowingStateLoss() below.
        view.post {
            view.animate().translationYBy(50.toFloat()).setDuration(3400).start()
        }
        emoteIds = BundleUtil.getStringArrayList(arguments, "subscriberEmotes")
        // Fewer than five ids gets six fixed ids appended, so two given ids become eight.
        if (emoteIds!!.size < 5) {
            emoteIds!!.add("64138")
            emoteIds!!.add("76171")
            emoteIds!!.add("81103")
            emoteIds!!.add("25")
            emoteIds!!.add("65")
            emoteIds!!.add("9")
        }
        // All three jobs share one Handler, so the single removeCallbacksAndMessages in onDismiss
        // cancels whichever are still pending. At one spawn every 50 ms for 2000 ms, about 40
        // emotes launch.
        val r: Runnable = CircleSpawn()
        exploding = true
        if (handler != null) {
            handler!!.post(r)
        }
        if (handler != null) {
            handler!!.postDelayed(object : Runnable {
                override fun run() {
                    exploding = false
                }
            }, 2000)
        }
        if (handler != null) {
            handler!!.postDelayed(object : Runnable {
                override fun run() {
                    dismissAllowingStateLoss()
                }
            }, 3400)
        }
        return root
    }

    private inner class CircleSpawn : Runnable {
        override fun run() {
            // If any shared field is missing, the runnable returns without re-posting, and that
            // ends the spawn loop.
            val context = activity ?: return
            val emoteIds = emoteIds ?: return
            val rootView = rootView ?: return
            val springSystem = springSystem ?: return
            val coasting = coasting ?: return
            val gravity = gravity ?: return
            val handler = handler ?: return
            if (exploding) {
                emoteIndex++
                if (emoteIndex >= emoteIds.size) {
                    emoteIndex = 0
                }
                // Emote size is 48 dp in pixels, so a density of 2 gives 96 px.
                val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics)
                val emoteId = emoteIds[emoteIndex] ?: return
                createCircle(context, rootView, springSystem, coasting, gravity, dp.toInt(), emoteId)
                handler.postDelayed(this, 50)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Experience.getInstance().resetOrientation(activity)
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Attached to one axis spring of one emote view, it removes that view and destroys that spring
     * once the spring value leaves min..max.
     */
    private class Destroyer(
        private val viewGroup: ViewGroup,
        private val viewToRemove: View,
        var min: Int,
        var max: Int
    ) :
        SpringListener {
        fun shouldClean(spring: Spring): Boolean {
            // Comparisons are strict, so a value exactly at min or max keeps the view.
            return spring.currentValue < min.toDouble() || spring.currentValue > max.toDouble()
        }

        fun clean(spring: Spring?) {
            viewGroup.removeView(viewToRemove)
            if (spring != null) {
                spring.destroy()
            }
        }

        override fun onSpringUpdate(spring: Spring?) {
            if (spring != null && shouldClean(spring)) {
                clean(spring)
            }
        }

        override fun onSpringAtRest(spring: Spring?) {}
        override fun onSpringActivate(spring: Spring?) {}
        override fun onSpringEndStateChange(spring: Spring?) {}
    }

    companion object {
        /**
         * The ids go under "subscriberEmotes" and the flag under "animateUp", keys that
         * onCreateView and onCreateDialog read back.
         */
        fun showNewInstanceWithFragmentManager(
            animateUp: Boolean,
            emoteIds: ArrayList<String>?,
            fm: FragmentManager
        ) {
            val dialog = SubscribeSuccessDialog()
            val args = Bundle()
            args.putBoolean("animateUp", animateUp)
            args.putStringArrayList("subscriberEmotes", emoteIds)
            dialog.arguments = args
            dialog.show(fm.beginTransaction(), "SubscribeSuccessDialog")
        }

        private fun createCircle(
            context: Context,
            parent: ViewGroup,
            springSystem: SpringSystem,
            coasting: SpringConfig,
            gravity: SpringConfig,
            size: Int,
            emoteId: String
        ) {
            val xSpring = springSystem.createSpring().setSpringConfig(coasting)
            val ySpring = springSystem.createSpring().setSpringConfig(gravity)
            val view = ImageView(context)
            val params = FrameLayout.LayoutParams(size, size)
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // The negative bottom margin of half the size starts each emote half below the bottom
            // edge, centred horizontally.
            params.setMargins(0, 0, 0, -size / 2)
            view.layoutParams = params
            val emoteUrl = EmoteUrlUtil.getEmoteUrl(context, emoteId)
            Glide.with(context)
                .load(emoteUrl)
                .transition(DrawableTransitionOptions.withCrossFade(0))
                .into(view)
            parent.addView(view)
            val maxV = 6000
            val randomV = 1000.0
            // Speed is a random 0 to 1000 plus three times the parent height, capped at 6000. A
            // height of 1500 gives 4500 to 5500, and a height of 2500 caps the base at 6000.
            val v = Math.random() * randomV + Math.min(parent.measuredHeight * 3, maxV)
            // Launch angle: straight up, tilted by at most PI / fVariation either way
            val fVariation = 8.0
            val slantMin = -1.0
            val slantMax = 1.0
            val slant = PI / fVariation
            // The angle is PI/2 plus u times PI/8 with u in -1 to 1, so the launch falls between
            // 3PI/8 and 5PI/8. With u = 0, x velocity is 0 and y velocity is -v, which points up
            // because screen y grows downward.
            val d = PI / 2 + (slantMin + Math.random() * (slantMax - slantMin)) * slant
            xSpring.setVelocity(cos(d) * v)
            ySpring.setVelocity(-sin(d) * v)
            // Bounds are measured from the start point at bottom centre. Width 1080 with size 96
            // gives ±636. Height 1920 gives 1056 below, while the upward limit is doubled to
            // -2112.
            val horizontalMax = parent.measuredWidth / 2 + size
            val horizontalMin = -horizontalMax
            val verticalMax = parent.measuredHeight / 2 + size
            val verticalMin = -verticalMax * 2
            xSpring.addListener(Destroyer(parent, view, horizontalMin, horizontalMax))
            ySpring.addListener(Destroyer(parent, view, verticalMin, verticalMax))
            // Each spring is given, with the view, to a SpringMotionViewPropertyMapper for its own
            // translation axis, so spring values drive where the emote is drawn.
            xSpring.addListener(
                SpringMotionViewPropertyMapper(
                    view,
                    View.TRANSLATION_X
                )
            )
            ySpring.addListener(
                SpringMotionViewPropertyMapper(
                    view,
                    View.TRANSLATION_Y
                )
            )
            // Setting end values starts the motion. The zero-tension x spring is not pulled toward
            // 2.0, but the y spring is pulled toward 9001, far below the screen, so the emote
            // rises, turns and falls past verticalMax, where its Destroyer removes it.
            xSpring.setEndValue(2.0)
            ySpring.setEndValue(9001.0)
        }
    }
}
