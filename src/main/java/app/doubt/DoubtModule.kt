/*
 * Empty marker class; it has no members or behavior.
 */
package app.doubt

class DoubtModule
