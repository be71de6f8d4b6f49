/*
 * Declares ReviewMessage as a SlyMessage type with no members of its own.
 */
package app.review.message

import tv.athena.core.sly.SlyMessage

class ReviewMessage : SlyMessage
