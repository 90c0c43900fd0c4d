/*
 * Wraps the given view in the base view delegate and adds no behaviour.
 */
package tv.twitch.android.shared.ui.elements.transitions

import android.view.View

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

class TransitionViewDelegate(view: View) : BaseViewDelegate(view)
