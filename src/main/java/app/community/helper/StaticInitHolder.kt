/*
 * Declares an empty singleton that is internal to the module and has no members.
 */
package app.community.helper

internal object StaticInitHolder
