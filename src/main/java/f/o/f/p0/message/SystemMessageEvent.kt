/*
 * Bus message that wraps one SystemMessageItem and delivers it to subscribers as a SlyMessage.
 */
package f.o.f.p0.message

import com.yy.evnelor.message.repository.bean.SystemMessageItem
import tv.athena.core.sly.SlyMessage

class SystemMessageEvent(val systemMessageItem : SystemMessageItem) : SlyMessage
