package store

import dhizuku.AppPreferences

/** What the home cards are built from besides the state: the ids of the cards the user hid. */
object HomeStore {
    /** A copy of the hidden cards' ids as they are now. */
    @JvmStatic
    fun snapshot(): Set<String> = HashSet(AppPreferences.getHiddenCards())
}
