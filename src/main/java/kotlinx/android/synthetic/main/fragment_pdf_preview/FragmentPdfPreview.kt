/*
 * Views of the pdf preview layout, each looked up in the fragment's view on every read.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_pdf_preview

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.barteksc.pdfviewer.PDFView
import com.yy.evnelor.R
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.widget.TitleBarView

/**
 * Same name and id as titleBar in fragment_invitation_list; a file cannot import both without
 * aliasing one.
 */
val Fragment.titleBar: TitleBarView
    get() = requireView().findViewById(R.id.titleBar)

val Fragment.mPdfView: PDFView
    get() = requireView().findViewById(R.id.mPdfView)

val Fragment.mLoading: LoadingOrErrorView
    get() = requireView().findViewById(R.id.mLoading)

val Fragment.mSendBtn: TextView
    get() = requireView().findViewById(R.id.mSendBtn)
