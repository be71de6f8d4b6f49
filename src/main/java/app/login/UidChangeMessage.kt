/*
 * A SlyMessage type with no data; only its type can carry meaning.
 */
package app.login

import tv.athena.core.sly.SlyMessage

class UidChangeMessage : SlyMessage
