/*
 * Presenter for the note-edit fragment view; attaching a view only defers to the MvpPresenter
 * base.
 */
package com.yy.evnelor.noteedit

import app.mvp.MvpPresenter
import com.yy.evnelor.noteedit.view.INoteEditFragment

class NoteEditFragmentPresenter : MvpPresenter<INoteEditFragment >(){
    override fun attachView(view: INoteEditFragment) {
        super.attachView(view)
    }

}
