/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package f.o.f.p0.messagestub

class MessageStub
