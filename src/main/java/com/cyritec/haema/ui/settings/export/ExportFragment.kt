/*
 * Lets the user save the journal list as a PDF at a location they choose in the system document
 * picker. The save button starts a create-document request. The URI it returns starts a coroutine
 * that draws each adapter item into a bitmap, puts one bitmap on each page, adds a final icon
 * page, and writes the document through the content resolver. A loading overlay stays visible
 * while this runs, and the back handler checks it to decide whether to cancel the work. On success
 * a completion dialog is added as a child fragment, and back can also remove it.
 */
package com.cyritec.haema.ui.settings.export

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
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentExportBinding
import com.cyritec.haema.ui.main.OnBackPressedCallback
import com.cyritec.haema.util.extension.pixelsOf
import com.cyritec.haema.util.extension.toast
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.extension.widthPixels
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ExportFragment : Fragment(R.layout.fragment_export), OnBackPressedCallback {
    private val binding: FragmentExportBinding by viewBinding(FragmentExportBinding::bind)
    private val viewModel: ExportViewModel by lifecycleScope.viewModel(this)
    /**
     * Holds the list from the view model. createBitmaps reads its items, so the last submitted
     * list is what gets exported.
     */
    private val recyclerViewAdapter = ExportJournalAdapter()
    /**
     * Registered as a field initializer so registration happens before the fragment starts, which
     * the Activity Result API requires.
     */
    private val startActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onActivityResult
    )
    /**
     * Gives names of the form year_month_day with zero-padded fields, so exported files sort by
     * date.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy_MM_dd")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupObserver()
    }

    private fun initView() = with(binding) {
        // The empty listener takes taps so they do not reach views underneath this fragment.
        exportRootLayout.setOnClickListener { }
        exportBackButton.setOnClickListener {
            parentFragmentManager.beginTransaction().run {
                remove(this@ExportFragment)
                commit()
            }
        }
        exportSaveButton.setOnClickListener {
            createDocument()
        }
        // Absorbs taps while the overlay is shown, so the save button cannot start a second
        // export.
        exportLoadingLayout.setOnClickListener { }
    }

    private fun setupObserver() {
        // Only success results reach the adapter; any other state keeps the list that was last
        // submitted.
        viewModel.journals.observe(viewLifecycleOwner) {
            it.successOrNull()?.let { list ->
                recyclerViewAdapter.submitList(list)
            }
        }
    }

    private fun createDocument() {
        val date = LocalDate.now()
        val fileName = formatter.format(date) + ".pdf"
        val intent =
            Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_TITLE, fileName)
                .setType("application/pdf")
        startActivityForResult.launch(intent)
    }

    private fun onActivityResult(result: ActivityResult) {
        // A cancelled picker returns no data URI, so nothing runs.
        result.data?.data?.let { uri ->
            lifecycle.coroutineScope.launch {
                binding.exportLoadingLayout.isVisible = true
                try {
                    exportPDF(uri)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // The toast and hiding the overlay both depend on the fragment still having a
                    // context.
                    context?.getString(R.string.failedToExportPDF)?.let {
                        toast(it)
                        binding.exportLoadingLayout.isVisible = false
                    }
                }
            }
        }
    }

    private suspend fun exportPDF(uri: Uri) {
        // Each stage runs in its own withContext, so the code after it resumes in the lifecycle
        // scope, where the overlay is changed.
        val bitmapList = withContext(Dispatchers.Default) {
            createBitmaps(binding.root, recyclerViewAdapter)
        }
        val pdfDocument = withContext(Dispatchers.Default) {
            createPdfDocument(bitmapList)
        }
        val result = withContext(Dispatchers.IO) {
            savePDF(uri, pdfDocument)
        }
        binding.exportLoadingLayout.isVisible = false
        // A null result means the content resolver gave no output stream for the URI.
        if (result == null) {
            context?.getString(R.string.failedToExportPDF)?.let { toast(it) }
            return
        }
        childFragmentManager.beginTransaction().run {
            replace(
                R.id.export_root_layout,
                ExportCompletionDialogFragment.instantiate(result),
                "ExportCompletionDialogFragment"
            )
            // Allows state loss so the dialog can still be added if state was saved while the
            // export ran.
            commitAllowingStateLoss()
        }
    }

    // Renders every adapter item off-screen at the parent's width and captures it as a bitmap.
    @Suppress("NestedBlockDepth")
    private fun <VH : RecyclerView.ViewHolder> createBitmaps(
        parent: ViewGroup,
        recyclerViewAdapter: RecyclerView.Adapter<VH>
    ): MutableList<Bitmap> {
        val bitmapList = mutableListOf<Bitmap>()
        // One holder per view type is created and then rebound for every position of that type.
        // Each bind replaces the previous content, so the item is drawn before the next bind.
        val viewTypeToViewHolder = mutableMapOf<Int, VH>()
        repeat(recyclerViewAdapter.itemCount) { position ->
            val viewHolder = viewTypeToViewHolder[recyclerViewAdapter.getItemViewType(position)]
                ?: recyclerViewAdapter.onCreateViewHolder(
                    parent,
                    recyclerViewAdapter.getItemViewType(position)
                ).also {
                    viewTypeToViewHolder[recyclerViewAdapter.getItemViewType(position)] = it
                }
            recyclerViewAdapter.onBindViewHolder(viewHolder, position)
            val view = viewHolder.itemView
            // The width is fixed to the parent's width and the height is unspecified, so each item
            // uses its full content height. For example, a 1080 px parent and content needing 600
            // px give a 1080×600 bitmap.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            bitmapList.add(bitmap)
        }
        viewTypeToViewHolder.clear()
        return bitmapList
    }

    @VisibleForTesting
    internal fun createPdfDocument(bitmapList: List<Bitmap>): PdfDocument {
        val document = PdfDocument()
        // Page numbers are the list indexes starting at 0, so the icon page added afterwards gets
        // bitmapList.size.
        bitmapList.forEachIndexed { index, bitmap ->
            val pageInfo =
                PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index).create()
            val page = document.startPage(pageInfo)
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            // Each bitmap is recycled right after it is drawn, so the list cannot be drawn again
            // after this call.
            bitmap.recycle()
            document.finishPage(page)
        }
        addIconPage(
            document,
            requireContext().widthPixels,
            requireContext().pixelsOf(140).toInt(),
            bitmapList.size
        )
        return document
    }

    // Appends a final page with the background colour and the app icon centred on it.
    private fun addIconPage(
        document: PdfDocument,
        width: Int = requireContext().widthPixels,
        height: Int = requireContext().pixelsOf(140).toInt(),
        index: Int
    ) {
        val pageInfo = PdfDocument.PageInfo.Builder(width, height, index).create()
        val page = document.startPage(pageInfo)
        // A colour resource loads as a drawable that fills the whole page with the background
        // colour.
        ContextCompat.getDrawable(requireContext(), R.color.background_base)?.let {
            it.setBounds(0, 0, pageInfo.pageWidth, pageInfo.pageHeight)
            it.draw(page.canvas)
        }
        ContextCompat.getDrawable(requireContext(), R.drawable.img_splash)?.let {
            // The icon is centred on the page. For a 1080×420 page and a 288 px icon, w=540 and
            // h=210, so l=396 and t=66, and the icon covers 396–684 by 66–354.
            val w = pageInfo.pageWidth / 2
            val h = pageInfo.pageHeight / 2
            val size = requireContext().pixelsOf(96).toInt()
            val l = w - size / 2
            val t = h - size / 2
            it.setBounds(l, t, l + size, t + size)
            it.draw(page.canvas)
        }
        document.finishPage(page)
    }

    /**
     * Returns the URI on success or null when no stream opens. Exceptions from opening or writing
     * reach the catch in onActivityResult.
     */
    @VisibleForTesting
    internal fun savePDF(uri: Uri, document: PdfDocument): Uri? {
        try {
            val stream = requireContext().contentResolver.openOutputStream(uri)
            stream ?: return null
            // use closes the stream even if writeTo throws. The document is closed in every
            // case.
            stream.use {
                document.writeTo(it)
            }
        } finally {
            document.close()
        }
        return uri
    }

    /**
     * Back is handled in a fixed order: first a running export, then an open completion dialog.
     * Returns true when one of them consumed the press.
     */
    override fun onBackPressed(): Boolean {
        if (binding.exportLoadingLayout.isVisible) {
            binding.exportLoadingLayout.isVisible = false
            // Cancels the coroutines launched in the lifecycle scope, which stops the export. The
            // CancellationException is rethrown rather than shown as a failure.
            lifecycle.coroutineScope.coroutineContext.cancelChildren()
            return true
        }
        childFragmentManager.findFragmentByTag("ExportCompletionDialogFragment")
            ?.let {
                childFragmentManager.beginTransaction().run {
                    remove(it)
                    commit()
                }
                return true
            }
        return false
    }
}
