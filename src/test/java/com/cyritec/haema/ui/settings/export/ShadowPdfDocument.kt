package com.cyritec.haema.ui.settings.export

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import java.io.OutputStream

/**
 * Robolectric has no PdfDocument (its native part is Skia's PDF back end): this one keeps the
 * size of each finished page and writes them as a minimal PDF, one page object each.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val pages = mutableListOf<Pair<Int, Int>>()

    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    @Implementation
    protected fun nativeFinishPage(document: Long) {
        pages.add(started)
    }

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {
        val kids = pages.indices.joinToString(" ") { "${it + 3} 0 R" }
        val text = StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n")
            .append("2 0 obj << /Type /Pages /Kids [$kids] /Count ${pages.size} >> endobj\n")
        pages.forEachIndexed { i, (width, height) ->
            text.append("${i + 3} 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 $width $height] >> endobj\n")
        }
        out.write(text.append("trailer << /Root 1 0 R >>\n%%EOF\n").toString().toByteArray())
    }

    @Implementation
    protected fun nativeClose(document: Long) = Unit

    companion object {
        private var started = 0 to 0

        @JvmStatic
        @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, l: Int, t: Int, r: Int, b: Int): Long {
            started = width to height
            // A canvas of Robolectric's own, whose handle the page's canvas takes over and releases.
            return ReflectionHelpers.getField(Canvas(), "mNativeCanvasWrapper")
        }
    }
}
