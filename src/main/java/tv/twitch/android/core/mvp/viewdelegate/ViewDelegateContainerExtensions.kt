/*
 * Wraps a view group in a container; JvmName sets the Java class name.
 */
@file:JvmName("ViewDelegateContainerKt")

package tv.twitch.android.core.mvp.viewdelegate

import android.view.ViewGroup

fun ViewGroup.toContainer(): ViewDelegateContainer = ViewDelegateContainer(this)
