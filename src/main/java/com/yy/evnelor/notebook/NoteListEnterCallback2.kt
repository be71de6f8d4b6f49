package com.yy.evnelor.notebook

/**
 * Fits anywhere a () -> Unit is expected; one shared instance.
 */
internal object NoteListEnterCallback2 : Function0<Unit> {
    // Intentionally does nothing.
    override fun invoke() {
    }
}
