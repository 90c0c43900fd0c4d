/*
 * Holds the pie's progress, goal, current level and final-level flag.
 */
package tv.twitch.android.shared.hypetrain.model

data class ProgressViewModel(val progress: Int, val goal: Int, val currentLevel: Int, val isFinalLevel: Boolean)
