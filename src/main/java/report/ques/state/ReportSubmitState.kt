/*
 * A closed set of three singleton submit states, tested with is checks.
 */
package report.ques.state

sealed class ReportSubmitState {
    object IdleState: ReportSubmitState()

    object SubmittingState: ReportSubmitState()

    object AgreedState: ReportSubmitState()
}
