/*
 * Declares an empty class with no members at all.
 */
package practice.dailypoints

class DailyPointsStub
