/*
 * Holds one answer-sheet cell: a correctness flag, the question number and the question id.
 */
package mockreport.model

data class ReportListItem(var isRight:Int,var questNo:Int= 0,var questId:String="") {
}
