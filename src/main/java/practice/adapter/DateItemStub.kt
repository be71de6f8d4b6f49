/*
 * Declares an empty class with no fields or behavior.
 */
package practice.adapter

class DateItemStub
