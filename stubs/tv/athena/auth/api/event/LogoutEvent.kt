// Stand-in for the athena SDK's sign-in event: the account was signed out; posted on the bus.
package tv.athena.auth.api.event

import tv.athena.core.sly.SlyMessage

data class LogoutEvent(val userId: Long) : SlyMessage
