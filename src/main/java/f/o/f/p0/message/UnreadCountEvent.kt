/*
 * Bus message carrying an unread count; TrackingLiveData posts it for each posted Int.
 */
package f.o.f.p0.message

import tv.athena.core.sly.SlyMessage

class UnreadCountEvent(val count : Int) : SlyMessage
