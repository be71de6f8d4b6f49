/*
 * When invoked, returns "ocr:" followed by the held OCR result's toString() text.
 */
package com.yy.evnelor.search.result

import com.yy.evnelor.search.result.model.OCRResult

internal class ResultFragmentDisplayDetailLayout1(
    private val ocrResult: OCRResult
) : () -> String {

    override operator fun invoke(): String {
        return "ocr:" + this.ocrResult
    }

}
