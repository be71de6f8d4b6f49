/*
 * Holds a NoteState in LiveData so that observers sharing this ViewModel see its changes.
 */
package com.yy.evnelor.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.history.note.NoteState

class NoteStateViewModel : ViewModel() {
    var noteState = MutableLiveData<NoteState>()
}
