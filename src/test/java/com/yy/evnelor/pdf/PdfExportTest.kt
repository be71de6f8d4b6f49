/*
 * Runs the export flow end to end through the UI. It adds three questions to the mistake list
 * through the repository, selects two rows and picks the question-then-answer format. It then
 * waits for the backend-written PDF to show in the viewer, checks the PDF's text with PDFBox, and
 * follows the share dialog to the chooser intent. PdfBoxPdfium replaces the native renderer, and
 * the pdfium package is instrumented so that the shadow applies to it.
 */
package com.yy.evnelor.pdf

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.share.pdf.SharePdfDialog
import app.util2.ExternalStorageHelper
import com.github.barteksc.pdfviewer.PDFView
import com.yy.evnelor.AppRule
import com.yy.evnelor.R
import com.yy.evnelor.home.MeTab
import com.yy.evnelor.mistakes.addmistke.AddMistakeListFeedBackRepository
import com.yy.evnelor.mistakes.list.MistakeListFragment
import com.yy.evnelor.search.result.model.QAItem
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Chosen mistakes exported as a PDF the backend writes, shown in the viewer and offered to share. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [PdfBoxPdfium::class], instrumentedPackages = ["com.shockwave.pdfium"])
class PdfExportTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun chosenMistakesAreExportedShownAndOfferedToShare() {
        val me = MeTab.open(app)
        // Each add uses a new repository and waits for its own result, so the three adds reach the
        // backend one after another.
        for (id in listOf("301", "303", "305")) {
            val repository = AddMistakeListFeedBackRepository()
            repository.addMistake2List(QAItem().apply { questionId = id }, null)
            app.waitUntil { repository.addResult.value?.reponseResult == true }
        }
        me.requireView().findViewById<View>(R.id.mTvMyMistakeList).performClick()
        app.waitUntil { (app.currentFragment as? MistakeListFragment)?.view != null }
        val list = app.currentFragment as MistakeListFragment
        val items = list.requireView().findViewById<RecyclerView>(R.id.mistake_list_recycleview)
        // The adapter reports five items for three added mistakes, and the test waits for that
        // exact count before touching rows.
        app.waitUntil { items.adapter?.itemCount == 5 }
        app.settle()

        // Select mode: the newest two (305, 303), then next.
        list.requireView().findViewById<View>(R.id.mIvRight).performClick()
        app.settle()
        // Positions 1 and 2 are tapped, and the comment above places 305 and 303 there.
        items.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        items.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        list.requireView().findViewById<View>(R.id.btn_mistake_list_bottom).performClick()
        // The format dialog is looked for under both the child and the parent fragment manager, so
        // either host is accepted.
        app.waitUntil { list.childFragmentManager.fragments.any { it is PdfFormatDialogFragment } || list.parentFragmentManager.fragments.any { it is PdfFormatDialogFragment } }
        val format = (list.parentFragmentManager.fragments + list.childFragmentManager.fragments).first { it is PdfFormatDialogFragment } as PdfFormatDialogFragment
        app.settle()
        val qqaa = format.requireView().findViewById<ImageView>(R.id.mFormatImageView1)
        val qaqa = format.requireView().findViewById<ImageView>(R.id.mFormatImageView2)
        qaqa.performClick()
        // Choosing the second format swaps the icons: the first shows its unselected drawable and
        // the second its selected one.
        assertEquals(R.drawable.icon_qqaa_unselected, shadowOf(qqaa.drawable).createdFromResId)
        assertEquals(R.drawable.icon_qaqa_selected, shadowOf(qaqa.drawable).createdFromResId)
        app.screenshot("pdf_format", format.requireDialog().window!!.decorView)
        format.requireView().findViewById<View>(R.id.mGenerateBtn).performClick()

        app.waitUntil { (app.currentFragment as? PdfPreviewFragment)?.view != null }
        val preview = app.currentFragment as PdfPreviewFragment
        val pdfView = preview.requireView().findViewById<PDFView>(R.id.mPdfView)
        val send = preview.requireView().findViewById<View>(R.id.mSendBtn)
        // Generation and the first render can be slow, so this wait allows 20 seconds. It needs
        // both a rendered page and a send button that can be clicked.
        app.waitUntil(20_000) { send.isClickable && pdfView.pageCount > 0 }
        app.settle(1000)
        app.screenshot("pdf_preview")

        // The PDF holds the two chosen questions, each followed by its answer.
        val pdf = ExternalStorageHelper.getInstance().getDir(false, "pdf").listFiles()!!.single()
        val text = Loader.loadPDF(pdf).use { PDFTextStripper().getText(it) }
        // The order check proves the interleaved layout: the first question's text, then "Answer:
        // B", then the second question's text. The full text is the failure message.
        assertTrue(text, text.indexOf("The focal length") in 0 until text.indexOf("Answer: B") && text.indexOf("Answer: B") < text.indexOf("The roots of"))
        // Text belonging to the mistake that was not chosen must be absent.
        assertTrue(text, !text.contains("HCF"))

        send.performClick()
        app.waitUntil { preview.parentFragmentManager.fragments.any { it is SharePdfDialog } }
        val share = preview.parentFragmentManager.fragments.first { it is SharePdfDialog } as SharePdfDialog
        app.settle()
        app.screenshot("pdf_share", share.requireDialog().window!!.decorView)
        share.requireView().findViewById<View>(R.id.mShareOthersImageView).performClick()
        // Sharing to other apps must start a chooser that wraps the real send intent.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The PDF is offered through a content URI.
        assertEquals("content", sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }
}
