/*
 * Inflates the learn-more layout into a plain view delegate that has no binding or behaviour of
 * its own.
 */
package tv.twitch.android.shared.bits.infopanel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.bits.R

class BitsLearnMoreViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {
    companion object {

        fun create(context: Context, group: ViewGroup? = null): BitsLearnMoreViewDelegate {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.bits_learn_more_view, group, false)
            return BitsLearnMoreViewDelegate(context, view)
        }
    }
}
