/*
 * Carries a user id and a boolean flag as a SlyMessage.
 */
package app.community.doubt.bean

import tv.athena.core.sly.SlyMessage

class CommunityFlagMessage(val userId : Long,val flag : Boolean) : SlyMessage
