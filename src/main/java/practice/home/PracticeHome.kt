/*
 * Declares an empty PracticeHome class with no members or behavior.
 */
package practice.home

class PracticeHome
