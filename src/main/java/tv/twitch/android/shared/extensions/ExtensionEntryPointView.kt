/*
 * Contract for a view that shows extensions with a click callback receiving a nullable model.
 */
package tv.twitch.android.shared.extensions

import tv.twitch.android.models.extensions.ExtensionViewModel

interface ExtensionEntryPointView {
    fun bindAndShow(models: List<ExtensionViewModel>, clickListener: (extensionViewModel: ExtensionViewModel?) -> Unit)
    fun hide()
    fun onConfigurationChanged()
}
