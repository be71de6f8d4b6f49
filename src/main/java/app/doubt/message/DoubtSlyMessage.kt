/*
 * Empty SlyMessage type for doubt-related messages.
 */
package app.doubt.message

import tv.athena.core.sly.SlyMessage

class DoubtSlyMessage : SlyMessage
