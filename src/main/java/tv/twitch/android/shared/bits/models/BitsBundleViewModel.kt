/*
 * Base type that bundle view models for the Bits picker extend.
 */
package tv.twitch.android.shared.bits.models

sealed class BitsBundleViewModel
