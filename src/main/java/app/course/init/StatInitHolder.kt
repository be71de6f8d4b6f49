/*
 * An empty object; it declares no members, state or behavior.
 */
package app.course.init

object StatInitHolder {
}
