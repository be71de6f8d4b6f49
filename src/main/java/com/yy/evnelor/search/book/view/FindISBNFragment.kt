/*
 * Shows the ISBN-finding screen. It inflates the find_isbn layout, paints the status bar white and
 * ties the title bar's left button to finish(). Beyond these overrides the fragment adds no
 * behaviour of its own.
 */
package com.yy.evnelor.search.book.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.search.book.presenter.FindISBNFragmentPresenter
import com.yy.evnelor.search.book.presenter.IFindISBNFragmentPresenter
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(FindISBNFragmentPresenter::class)
class FindISBNFragment : LoginStateFragment<IFindISBNFragmentPresenter, IFindISBNFragmentView>(), IFindISBNFragmentView {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        // Null-checked calls mean nothing is wired if the view or the title bar is absent.
        view?.findViewById<TitleBarView>(R.id.mFindISBNTitleView)?.setOnLeftClickListener {
            finish()
        }
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.find_isbn, container, false)
    }
}
