/*
 * Declares an empty class; it holds no fields and defines no methods.
 */
package f.o.f.q0.mistakelist

class MistakeListDefaults
