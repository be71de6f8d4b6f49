/*
 * HookInit is an empty singleton with no members or behaviour.
 */
package m.a.x.toast

object HookInit
