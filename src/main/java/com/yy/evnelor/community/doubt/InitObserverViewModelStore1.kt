/*
 * Returns the activity's ViewModelStore when invoked, so the lookup waits until it is needed.
 */
package com.yy.evnelor.community.doubt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class InitObserverViewModelStore1(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
