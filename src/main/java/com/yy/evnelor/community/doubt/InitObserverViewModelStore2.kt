/*
 * Supplies the activity's ViewModelStore on demand; each invoke reads it from the activity again.
 */
package com.yy.evnelor.community.doubt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class InitObserverViewModelStore2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
