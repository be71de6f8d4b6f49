/*
 * Supplies the activity's default ViewModel factory on demand; each invoke reads it from the
 * activity again.
 */
package com.yy.evnelor.community.doubt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class RenderTitleViewModelFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
