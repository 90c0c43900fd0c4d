package tv.twitch.android.core.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Utility to identify whether we are reloading the current fragment.
 */
class FragmentRecreation {
    private sealed class State {
        data class Recreating(val tagBeforeRecreatedFragment: String?) : State()
        object NotRecreating : State()
    }

    companion object {
        /**
         * One shared state for the whole process, so only one recreation is tracked and each start
         * call replaces the last.
         */
        private var state: State = State.NotRecreating

        /**
         * Tell to the class we are currently recreating fragment
         */
        fun startRecreating(fragmentManager: FragmentManager, tag: String?) {
            var indexOfCurrentFragment: Int? = null
            // Searches from the top of the back stack, so the newest entry with a matching name
            // wins.
            for (i in fragmentManager.backStackEntryCount - 1 downTo 0) {
                if (fragmentManager.getBackStackEntryAt(i).name == tag) {
                    indexOfCurrentFragment = i
                    break
                }
            }

            // With entries [a, b, c] and tag "c", the index is 2 and "b" is stored. A tag at index
            // 0 or not found stores null.
            state = if (indexOfCurrentFragment != null && indexOfCurrentFragment > 0) {
                State.Recreating(fragmentManager.getBackStackEntryAt(indexOfCurrentFragment - 1).name)
            } else {
                State.Recreating(null)
            }
        }

        /**
         * Tell to the class we are NOT currently recreating fragment
         */
        fun stopRecreating() {
            state = State.NotRecreating
        }

        /**
         * Determine if the provided fragment is the one just before recreated one and if we've just started
         * recreating a fragment
         */
        @JvmStatic
        fun isJustBeforeRecreatedFragment(fragment: Fragment): Boolean {
            // A null stored tag never matches, not even a fragment whose own tag is null.
            return when(val current = state) {
                is State.Recreating -> current.tagBeforeRecreatedFragment != null && current.tagBeforeRecreatedFragment == fragment.tag
                State.NotRecreating -> false
            }
        }
    }
}
