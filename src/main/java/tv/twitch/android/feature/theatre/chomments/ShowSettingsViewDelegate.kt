/*
 * Shows a small popup with a description and an action button. It slides and fades in, then fades
 * out after four seconds or when tapped. create inflates the layout without a parent, so the
 * caller must add contentView to a container. The popup starts hidden and appears only through
 * show.
 */
package tv.twitch.android.feature.theatre.chomments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.TextView

import java.util.concurrent.TimeUnit

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.shared.ui.elements.AnimationUtil

class ShowSettingsViewDelegate(context: Context, rootView: View) :
    BaseViewDelegate(context, rootView) {

    companion object {
        fun create(context: Context): ShowSettingsViewDelegate {
            val rootView = LayoutInflater.from(context)
                .inflate(R.layout.chomments_show_settings_view, null)
            return ShowSettingsViewDelegate(context, rootView)
        }
    }

    /**
     * Four seconds, which is 4000 ms.
     */
    private val SHOW_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(4)

    private val mDescriptionText: TextView
    private val mActionButton: Button

    init {
        // Tapping anywhere on the popup, outside the button's own listener, fades it out early.
        contentView.visibility = View.GONE
        contentView.setOnClickListener {
            AnimationUtil.setViewVisibilityWithAlphaAnimation(contentView, false)
        }
        mDescriptionText = rootView.findViewById(R.id.description_text_view)
        mActionButton = rootView.findViewById(R.id.action_button)
    }

    fun setDescriptionText(resId: Int) {
        mDescriptionText.setText(resId)
    }

    fun setActionText(resId: Int) {
        mActionButton.setText(resId)
    }

    fun setActionClickedListener(listener: View.OnClickListener) {
        mActionButton.setOnClickListener(listener)
    }

    /**
     * Fades in, slides up into place over 300 ms, then posts a fade-out 4000 ms later. Each call
     * posts its own delayed fade-out.
     */
    override fun show() {
        AnimationUtil.setViewVisibilityWithAlphaAnimation(contentView, true)
        // The y offset is in pixels: the view starts 100 px below its position and moves to 0.
        val animation = TranslateAnimation(0f, 0f, 100f, 0f)
        animation.duration = 300L
        contentView.startAnimation(animation)

        contentView.postDelayed({
            AnimationUtil.setViewVisibilityWithAlphaAnimation(contentView, false)
        }, SHOW_DURATION_MILLIS)
    }
}
