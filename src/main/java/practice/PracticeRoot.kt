/*
 * Declares an empty class in the practice package.
 */
package practice

class PracticeRoot
