/*
 * Declares an empty class with no members or behavior.
 */
package f.o.f.homeguide.prefs

class StubTheta
