/*
 * Declares an empty class with no members, state or behaviour.
 */
package f.o.f.report.answersheet

class ReportItemStub{}
