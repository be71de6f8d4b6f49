/*
 * Gives each instance its own Boolean LiveData, which observers watch for a delete outcome.
 */
package app.mistakes.list.model

import androidx.lifecycle.MutableLiveData

public class DeleteStatusHolder {

    val deleteResult = MutableLiveData<Boolean>()

    public companion object {


    }
}
