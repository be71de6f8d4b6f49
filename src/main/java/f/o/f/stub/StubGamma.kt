/*
 * Declares an empty open class, which other classes may extend.
 */
package f.o.f.stub

open class StubGamma
