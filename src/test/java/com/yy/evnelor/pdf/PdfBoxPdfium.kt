/*
 * Stands in for PdfiumCore under Robolectric, so the PDF viewer can run on the JVM. newDocument
 * reads every byte behind the file descriptor, builds an empty PdfDocument handle and stores the
 * PDFBox document loaded from those bytes in a map keyed by that handle. Every later call finds
 * its document through that map with getValue, so a handle that was never opened or is already
 * closed throws NoSuchElementException. Page sizes and bitmaps come from the page's media box, and
 * metadata, bookmarks and links are always empty.
 */
package com.yy.evnelor.pdf

import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.shockwave.pdfium.util.Size
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream

/**
 * The PDF viewer's page renderer as the device's native pdfium would be, for the JVM: documents are opened and their
 * pages measured and drawn with PDFBox (the library the local backend writes the PDFs with).
 */
@Implements(PdfiumCore::class)
class PdfBoxPdfium {

    /**
     * Owns the loaded PDFBox documents until closeDocument removes and closes them.
     */
    private val documents = HashMap<PdfDocument, org.apache.pdfbox.pdmodel.PDDocument>()

    @Implementation
    fun newDocument(fd: ParcelFileDescriptor, password: String?): PdfDocument {
        val bytes = FileInputStream(fd.fileDescriptor).use { it.readBytes() }
        // The handle carries no native state; it only serves as the map key, so its hidden
        // no-argument constructor is called by reflection.
        val document = PdfDocument::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        documents[document] = Loader.loadPDF(bytes)
        return document
    }

    @Implementation
    fun getPageCount(doc: PdfDocument): Int = documents.getValue(doc).numberOfPages

    @Implementation
    fun openPage(doc: PdfDocument, pageIndex: Int): Long = pageIndex.toLong()

    @Implementation
    fun getPageSize(doc: PdfDocument, index: Int): Size {
        val box = documents.getValue(doc).getPage(index).mediaBox
        // Points are truncated, so a 595.28-point-wide page reports 595.
        return Size(box.width.toInt(), box.height.toInt())
    }

    @Implementation
    fun renderPageBitmap(doc: PdfDocument, bitmap: Bitmap, pageIndex: Int, startX: Int, startY: Int, drawSizeX: Int, drawSizeY: Int, renderAnnot: Boolean) {
        val document = documents.getValue(doc)
        // Only the width sets the scale, and the height follows from it: drawing a 595-point page
        // at 1190 pixels gives 2.0.
        val scale = drawSizeX / document.getPage(pageIndex).mediaBox.width
        // Renders of one document are serialized, since PDFBox documents are shared by every
        // caller holding the handle.
        val image = synchronized(document) { PDFRenderer(document).renderImage(pageIndex, scale) }
        val pixels = IntArray(bitmap.width * bitmap.height)
        for (y in 0 until bitmap.height) {
            for (x in 0 until bitmap.width) {
                val px = x - startX
                val py = y - startY
                if (px in 0 until image.width && py in 0 until image.height) {
                    // Bitmap pixel (x, y) takes image pixel (x - startX, y - startY), so startX =
                    // -100 puts image column 100 at bitmap column 0. Pixels that fall outside the
                    // image stay 0.
                    pixels[y * bitmap.width + x] = image.getRGB(px, py)
                }
            }
        }
        bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }

    @Implementation
    fun getDocumentMeta(doc: PdfDocument): PdfDocument.Meta = PdfDocument.Meta()

    @Implementation
    fun getTableOfContents(doc: PdfDocument): List<PdfDocument.Bookmark> = emptyList()

    @Implementation
    fun getPageLinks(doc: PdfDocument, pageIndex: Int): List<PdfDocument.Link> = emptyList()

    @Implementation
    fun closeDocument(doc: PdfDocument) {
        // A second close finds nothing to remove and does nothing.
        documents.remove(doc)?.close()
    }
}
