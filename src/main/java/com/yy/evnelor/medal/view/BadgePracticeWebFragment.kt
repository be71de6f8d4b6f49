/*
 * Shows a practice web page inside WebFragment. Its title bar and status bar are white, the back
 * icon is black and closes the fragment, and the title comes from R.string.practice in bold medium
 * black text.
 */
package com.yy.evnelor.medal.view

import android.graphics.Color
import android.graphics.Typeface
import com.yy.evnelor.R
import com.yy.evnelor.web.WebFragment
import com.yy.evnelor.web.WebPresenter
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = WebPresenter::class)
class BadgePracticeWebFragment : WebFragment() {
    override fun setupExtra() {
        super.setupExtra()
        this.titleBar?.setLeftRes(R.drawable.icon_nav_back_black)
        this.titleBar?.setOnLeftClickListener { finish() }
        // The title colour is applied only while a context is attached.
        context?.let {
            this.titleBar?.setTitleTextColor(R.color.color_000000)
        }
        this.titleBar?.setTitle(getString(R.string.practice))
        this.titleBar?.setTitleStyle(Typeface.create("sans-serif-medium", Typeface.BOLD))
        this.titleBar?.setBackground(Color.WHITE)
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }
}
