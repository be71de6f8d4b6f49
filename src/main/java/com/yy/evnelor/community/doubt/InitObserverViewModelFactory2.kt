/*
 * Returns the activity's default ViewModel factory when invoked, so the lookup waits until a
 * factory is needed.
 */
package com.yy.evnelor.community.doubt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class InitObserverViewModelFactory2(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
