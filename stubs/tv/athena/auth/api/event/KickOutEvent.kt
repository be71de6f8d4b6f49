// Stand-in for the athena SDK's sign-in event: the account was signed out by the server (e.g. signed in elsewhere); posted on the bus.
package tv.athena.auth.api.event

import tv.athena.core.sly.SlyMessage

data class KickOutEvent(val code: Int, val description: String?, val userId: Long) : SlyMessage
