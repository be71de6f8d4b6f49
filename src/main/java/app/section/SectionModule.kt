/*
 * Declares SectionModule as a class with no members or behaviour.
 */
package app.section

class SectionModule
