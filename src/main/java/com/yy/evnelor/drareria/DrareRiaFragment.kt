/*
 * Provides a preview screen where the Go button renders the EditText's contents in an
 * AsyncRichTextView at size 15 in a fixed dark color. The view comes from check_latex_layout, and
 * the presenter is attached through PresenterAttach.
 */
package com.yy.evnelor.drareria

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = DrareRiaPresenter::class)
class DrareRiaFragment : LoginStateFragment<DrareRiaPresenter, IDrareRiaView>(), IDrareRiaView {
    override fun initView() {
        // Scrolling is enabled so that tall rendered output stays reachable inside the text view.
        requireView().findViewById<AsyncRichTextView>(R.id.drareRiaTv).setSupportScroll(true)
        requireView().findViewById<Button>(R.id.drareRiaGo).setOnClickListener {
            // Blank or whitespace-only input is ignored, so the previous rendering stays on
            // screen.
            if (requireView().findViewById<EditText>(R.id.drareRiaEd).text.isNullOrBlank()) {
                return@setOnClickListener
            }
            requireView().findViewById<AsyncRichTextView>(R.id.drareRiaTv).renderTextWithSize(
                requireView().findViewById<EditText>(R.id.drareRiaEd).text.toString(), 15, Color.parseColor("#ff001A17"))

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.check_latex_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
