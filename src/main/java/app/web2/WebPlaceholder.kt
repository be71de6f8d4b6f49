/*
 * Declares an empty class that holds no members, state or behavior.
 */
package app.web2

class WebPlaceholder
