/*
 * Names the settings environments, with names giving each constant's name in declaration order.
 */
package tv.twitch.android.provider.experiments

enum class SavantEnvironment {
    PRODUCTION,
    TEST,
    DEVELOPMENT;

    companion object {
        val names = values().map { it.name }
    }
}
