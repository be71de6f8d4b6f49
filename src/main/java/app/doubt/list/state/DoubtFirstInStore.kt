/*
 * Persists one boolean in the doubt-list preferences that reads true until setFirstIn stores
 * false; resetFirstIn stores true again.
 */
package app.doubt.list.state

import app.util2.SharedPrefsManager

object DoubtFirstInStore {

  fun isFirstIn(): Boolean {
    return SharedPrefsManager.getDoubtListPrefs().getBoolean("first_in_doubtlist", true)
  }

  /**
   * apply writes to disk in the background, but isFirstIn sees the new value at once.
   */
  fun setFirstIn(value: Boolean = false) {
    SharedPrefsManager.getDoubtListPrefs()
        .edit()
        .putBoolean("first_in_doubtlist", value)
        .apply()
  }

  fun resetFirstIn() {
    setFirstIn(true)
  }
}
