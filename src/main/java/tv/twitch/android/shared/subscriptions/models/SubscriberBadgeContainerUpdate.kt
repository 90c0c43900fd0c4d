/*
 * Wraps a ViewDelegateContainer; as a plain class, instances compare by identity.
 */
package tv.twitch.android.shared.subscriptions.models

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer

class SubscriberBadgeContainerUpdate(val container: ViewDelegateContainer)
