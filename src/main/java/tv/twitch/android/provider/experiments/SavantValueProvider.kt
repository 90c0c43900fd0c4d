/*
 * Exposes one lookup that returns the DTVR allow list as strings.
 */
package tv.twitch.android.provider.experiments

interface SavantValueProvider {
    fun getDtvrAllowList(): List<String>
}
