/*
 * Creates a new ExtensionsPagerViewDelegate from the injected LayoutInflater on each
 * createViewDelegate call, so each delegate inflates its own panel.
 */
package tv.twitch.android.shared.extensions

import android.view.LayoutInflater
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class ExtensionsPagerViewDelegateFactory @Inject constructor(private val layoutInflater: LayoutInflater) :
        ViewDelegateFactory<ExtensionsPagerViewDelegate>() {
    override fun createViewDelegate(): ExtensionsPagerViewDelegate {
        return ExtensionsPagerViewDelegate(layoutInflater)
    }
}
