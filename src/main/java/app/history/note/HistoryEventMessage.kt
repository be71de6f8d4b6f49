/*
 * A SlyMessage with no members, posted on EventBus when a history row is clicked while the network
 * is available.
 */
package app.history.note

import tv.athena.core.sly.SlyMessage

class HistoryEventMessage : SlyMessage
