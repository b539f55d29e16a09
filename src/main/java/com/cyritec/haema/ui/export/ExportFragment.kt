/*
 * Shows the view model's journals in a list and exports them as a PDF to a location the user
 * picks. The save button opens the system create-document picker with a date-based file name. The
 * picker's result starts a coroutine that shows a loading overlay, renders each adapter item off
 * screen into a bitmap, puts each bitmap on its own page followed by a logo page, and writes the
 * document to the chosen URI. On success a completion fragment replaces the root layout's content,
 * and on failure a toast appears. Back presses first cancel a running export, then dismiss the
 * completion fragment.
 */
package com.cyritec.haema.ui.export

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentExportBinding
import com.cyritec.haema.model.Journal
import com.cyritec.haema.ui.main.OnBackPressedCallback
import com.cyritec.haema.util.extensions.pixelsOf
import com.cyritec.haema.util.extensions.toast
import com.cyritec.haema.util.extensions.viewBinding
import com.cyritec.haema.util.extensions.widthPixels
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ExportFragment : Fragment(R.layout.fragment_export), OnBackPressedCallback {

    private val binding by viewBinding(FragmentExportBinding::bind)

    private val viewModel by lifecycleScope.viewModel<ExportViewModel>(this)

    private val recyclerViewAdapter = ExportJournalAdapter()
    /**
     * The Activity Result API needs registration before the fragment is started, so it happens at
     * field initialization.
     */
    private val startActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onActivityResult
    )
    /**
     * Gives zero-padded year, month and day joined by underscores, which become the suggested file
     * name before ".pdf".
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy_MM_dd")

    private fun onActivityResult(result: ActivityResult) {
        // A cancelled picker returns no data or URI, so nothing happens.
        result.data?.data?.let { uri ->
            lifecycle.coroutineScope.launch {
                binding.exportLoadingLayout.visibility = View.VISIBLE
                try {
                    exportPDF(uri)
                } catch (exception: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    // The overlay is hidden inside the context check, so when no context is
                    // available neither the toast nor the hide runs.
                    context?.getString(R.string.failedToExportPDF)?.let { errorMessage ->
                        toast(errorMessage)
                        binding.exportLoadingLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupObserver()
    }

    private fun initView() {
        binding.apply {
            // consume clicks
            exportRootLayout.setOnClickListener { }

            exportBackButton.setOnClickListener {
                // Removes this fragment from the parent manager directly rather than popping a
                // back stack entry.
                parentFragmentManager.beginTransaction()
                    .remove(this@ExportFragment)
                    .commit()
            }

            exportSaveButton.setOnClickListener {
                createDocument()
            }

            // consume clicks
            exportLoadingLayout.setOnClickListener { }
        }
    }

    private fun setupObserver() {
        // Only success results reach the adapter; other Result states leave the current list
        // unchanged.
        viewModel.journals.observe(viewLifecycleOwner, Observer<Result<List<Journal>>> { result ->
            result.successOrNull()?.let { journals ->
                recyclerViewAdapter.submitList(journals)
            }
        })
    }

    private fun createDocument() {
        val now = LocalDate.now()
        val filename = formatter.format(now) + ".pdf"

        // CATEGORY_OPENABLE asks for a URI that can be opened as a stream, which savePDF relies
        // on.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_TITLE, filename)
        intent.type = "application/pdf"
        startActivityForResult.launch(intent)
    }

    private suspend fun exportPDF(uri: Uri) {
        // Rendering and page building run on the Default dispatcher, and writing runs on IO; each
        // step waits for the one before it.
        val bitmaps = withContext(Dispatchers.Default) {
            createBitmaps(binding.root, recyclerViewAdapter)
        }
        val pdfDocument = withContext(Dispatchers.Default) {
            createPdfDocument(bitmaps)
        }
        val savedUri = withContext(Dispatchers.IO) {
            savePDF(uri, pdfDocument)
        }
        binding.exportLoadingLayout.visibility = View.GONE

        // savePDF returns null only when the content resolver gives no output stream.
        if (savedUri == null) {
            context?.getString(R.string.failedToExportPDF)?.let { errorMessage ->
                toast(errorMessage)
            }
            return
        }

        // The export suspends, so state may already be saved when it ends; allowing state loss
        // avoids the exception a plain commit would throw then.
        childFragmentManager.beginTransaction()
            .replace(R.id.export_root_layout, ExportCompletionDialogFragment.instantiate(savedUri))
            .commitAllowingStateLoss()
    }

    /**
     * Keeps one view holder per view type and rebinds it for each position. For example, three
     * items of one type create one holder, bind it three times and yield three bitmaps in adapter
     * order.
     */
    private fun <VH : RecyclerView.ViewHolder> createBitmaps(
        parent: ViewGroup,
        recyclerViewAdapter: RecyclerView.Adapter<VH>
    ): List<Bitmap> {
        val bitmaps = mutableListOf<Bitmap>()
        val cache = mutableMapOf<Int, VH>()
        for (i in 0 until recyclerViewAdapter.itemCount) {
            val holder = cache.getOrPut(recyclerViewAdapter.getItemViewType(i)) {
                recyclerViewAdapter.onCreateViewHolder(parent, recyclerViewAdapter.getItemViewType(i))
            }
            recyclerViewAdapter.onBindViewHolder(holder, i)

            val view = holder.itemView
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            // UNSPECIFIED height lets each item measure to its full content height at the parent's
            // exact width.
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthMeasureSpec, heightMeasureSpec)
            // A view must be laid out before drawing, or its children have no positions on the
            // canvas.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            bitmaps.add(bitmap)
        }
        cache.clear()
        return bitmaps
    }

    private fun createPdfDocument(bitmaps: List<Bitmap>): PdfDocument {
        val pdfDocument = PdfDocument()
        bitmaps.forEachIndexed { index, bitmap ->
            val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index).create()
            val page = pdfDocument.startPage(pageInfo)
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            // The bitmap is recycled right after drawing, so the list's bitmaps can't be drawn
            // again, though its size stays usable below.
            bitmap.recycle()
            pdfDocument.finishPage(page)
        }

        // The logo page gets page number bitmaps.size, so it follows the last item. Four items
        // give pages 0 to 3, then the logo page as page 4. Its width is the screen width, and its
        // height comes from pixelsOf(140).
        addIconPage(pdfDocument, requireContext().widthPixels, requireContext().pixelsOf(140).toInt(), bitmaps.size)
        return pdfDocument
    }

    private fun addIconPage(
        pdfDocument: PdfDocument,
        width: Int = requireContext().widthPixels,
        height: Int = requireContext().pixelsOf(140).toInt(),
        index: Int
    ) {
        val pageInfo = PdfDocument.PageInfo.Builder(width, height, index).create()
        val page = pdfDocument.startPage(pageInfo)

        // The color resource is loaded as a drawable and stretched over the whole page as its
        // background.
        val background = ContextCompat.getDrawable(requireContext(), R.color.background_base)
        background?.let { drawable ->
            drawable.setBounds(0, 0, pageInfo.pageWidth, pageInfo.pageHeight)
            drawable.draw(page.canvas)
        }

        val logo = ContextCompat.getDrawable(requireContext(), R.drawable.img_splash)
        logo?.let { drawable ->
            val centerX = pageInfo.pageWidth / 2
            val centerY = pageInfo.pageHeight / 2
            val logoSize = requireContext().pixelsOf(96).toInt()
            // Centers a square of logoSize. With a page width of 1080 and a logoSize of 288, left
            // is 540 - 144 = 396 and right is 396 + 288 = 684.
            drawable.setBounds(
                centerX - logoSize / 2,
                centerY - logoSize / 2,
                centerX - logoSize / 2 + logoSize,
                centerY - logoSize / 2 + logoSize
            )
            drawable.draw(page.canvas)
        }
        pdfDocument.finishPage(page)
    }

    private fun savePDF(uri: Uri, pdfDocument: PdfDocument): Uri? {
        // use closes the stream after writing. Its block ends with close(), which returns Unit, so
        // the elvis returns null only when no stream was opened.
        requireContext().contentResolver.openOutputStream(uri)?.use {
            pdfDocument.writeTo(it)
            pdfDocument.close()
        } ?: return null
        return uri
    }

    override fun onBackPressed(): Boolean {
        // Checked first, so a back press during an export cancels it before any completion
        // fragment is considered. Returning true marks the press as consumed.
        val exportLoading = binding.exportLoadingLayout.takeIf {
            it.visibility == View.VISIBLE
        }
        if (exportLoading != null) {
            exportLoading.visibility = View.GONE
            // Cancels every coroutine in the fragment's lifecycle scope, including the export in
            // progress.
            lifecycle.coroutineScope.cancel()
            return true
        }

        // The completion fragment is looked up by a tag equal to its class's simple name.
        val completionDialog = childFragmentManager
            .findFragmentByTag(ExportCompletionDialogFragment::class.java.simpleName)
        if (completionDialog != null) {
            childFragmentManager.beginTransaction()
                .remove(completionDialog)
                .commit()
            return true
        }
        return false
    }
}
