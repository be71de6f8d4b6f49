/*
 * Maps subject indexes to localized names from the application context.
 */
package app.ask.choice

import app.evnelor.text.RuntimeContext
import com.yy.evnelor.R

object SubjectNames {

    fun getSubjectName(index: Int): String {
        // Only indexes 0–4 have names; any other index gives an empty string.
        return when(index){
            0->RuntimeContext.appContext.getString(R.string.Other)
            1->RuntimeContext.appContext.getString(R.string.Maths)
            2->RuntimeContext.appContext.getString(R.string.Physics)
            3->RuntimeContext.appContext.getString(R.string.Chemistry)
            4->RuntimeContext.appContext.getString(R.string.Biology)
            else->""
        }
    }
}
