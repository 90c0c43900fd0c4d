/*
 * Lets injected code create a new Bits learn-more view delegate for the injected activity, one on
 * each call to create.
 */
package tv.twitch.android.shared.bits

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.shared.bits.infopanel.BitsLearnMoreViewDelegate

class BitsLearnMoreViewDelegateFactory @Inject constructor(private val activity: FragmentActivity) {
    fun create(): BitsLearnMoreViewDelegate = BitsLearnMoreViewDelegate.create(activity)
}
