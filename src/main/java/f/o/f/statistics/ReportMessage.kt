package f.o.f.statistics

import tv.athena.core.sly.SlyMessage

/**
 * Empty SlyMessage subtype with no fields, so any meaning comes from its type.
 */
class ReportMessage : SlyMessage
