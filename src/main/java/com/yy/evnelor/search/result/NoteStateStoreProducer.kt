/*
 * Returns the activity's ViewModelStore, scoping view models held there to the activity's
 * lifetime.
 */
package com.yy.evnelor.search.result

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NoteStateStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
