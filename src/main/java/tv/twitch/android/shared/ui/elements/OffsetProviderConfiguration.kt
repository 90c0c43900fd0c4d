/*
 * Selects either the default offset behaviour or a caller-supplied OffsetProvider.
 */
package tv.twitch.android.shared.ui.elements

import tv.twitch.android.shared.ui.elements.list.OffsetProvider

sealed class OffsetProviderConfiguration {
    object Default : OffsetProviderConfiguration()
    data class Custom(val offsetProvider: OffsetProvider) : OffsetProviderConfiguration()
}
