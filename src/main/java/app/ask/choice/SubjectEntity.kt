/*
 * Holds a subject's name, upload value and a mutable selection flag.
 */
package app.ask.choice

data class SubjectEntity(
    val name:String,
    val uploadData:Int,
    var isSelect:Boolean
) {

}
