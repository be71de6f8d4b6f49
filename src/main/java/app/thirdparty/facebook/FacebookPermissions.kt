/*
 * Holds a process-wide, mutable list of read permissions requested at login.
 */
package app.thirdparty.facebook

class FacebookPermissions {
    companion object {
        val permissions = ArrayList<String>()
    }
}
