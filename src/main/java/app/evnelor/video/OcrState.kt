/*
 * Mutable holder for an OCR result with its error flag, label and text.
 */
package app.evnelor.video

import com.yy.evnelor.search.result.model.OCRResult

class OcrState {
    var ocrResult: OCRResult? = null
    var isError = false
    var label: String = ""
    var text: String = ""
}
