/*
 * Shows a settings screen where the user picks a preview text size with a seek bar and a font from
 * a list, previewing both on today's date, weekday and sample text. On view creation it scans the
 * app's external "fonts" folder to tell the list adapter which fonts are on disk, wires up the
 * tabs and seek bar, then observes the view model's text size and font file name. The adapter's
 * callbacks either select a font through the view model or download its file from Firebase Storage
 * into that folder, after which the folder is rescanned and the font selected. A font file that
 * cannot be loaded is deleted, and the selection falls back to DEAR_PISTACHIO.
 */
package com.cyritec.haema.ui.settings.font

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentFontBinding
import com.cyritec.haema.model.settings.Font
import com.cyritec.haema.ui.main.OnBackPressedCallback
import com.cyritec.haema.util.extension.isNetworkConnected
import com.cyritec.haema.util.extension.toast
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.getLocalizedDisplayName
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.extension.visible
import com.cyritec.haema.util.extension.gone
import com.cyritec.haema.util.result.Result
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import timber.log.Timber
import java.io.File

class FontFragment : Fragment(R.layout.fragment_font), OnBackPressedCallback {

    private val binding by viewBinding(FragmentFontBinding::bind)

    private val viewModel by lifecycleScope.viewModel<FontViewModel>(this)

    /**
     * Seek bar progress is used directly as an index here and mapped back with indexOf, so
     * progress must stay within 0..4.
     */
    private val textSizeList = listOf(13f, 14f, 15f, 16f, 17f)

    /**
     * Held by the fragment rather than the view, so the same instance is reattached whenever
     * initView runs.
     */
    private val recyclerViewAdapter = FontRecyclerViewAdapter(::downloadFont, ::selectFont)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initView so hasFileFonts is set before the font list is submitted.
        listFontFiles()
        initView()
        setupObserver()
    }

    // Cancels running font downloads; the back press is consumed only if any were running.
    override fun onBackPressed(): Boolean = Firebase.storage.reference.activeDownloadTasks
        .takeIf { it.isNotEmpty() }
        ?.forEach { it.cancel() } != null

    /**
     * Keeps only .otf/.ttf files whose name exactly equals a Font's fileName, then always adds
     * SYSTEM_FONT and DEAR_PISTACHIO, which need no file. For example, a folder holding only
     * DOVEMAYO's file yields [DOVEMAYO, SYSTEM_FONT, DEAR_PISTACHIO]. If the folder is missing,
     * listFiles returns null and hasFileFonts keeps its previous value.
     */
    private fun listFontFiles() {
        File(requireContext().getExternalFilesDir(null), "fonts")
            .listFiles { item -> item.name.endsWith("otf") || item.name.endsWith("ttf") }
            ?.mapNotNull { fileName -> Font.values().find { it.fileName == fileName.name } }
            ?.also { Timber.d(it.toString()) }
            ?.toMutableList()
            ?.apply { addAll(listOf(Font.SYSTEM_FONT, Font.DEAR_PISTACHIO)) }
            ?.let { recyclerViewAdapter.hasFileFonts = it }
    }

    private fun initView() = with(binding) {
        // An empty listener makes the layout clickable, so taps are absorbed instead of reaching
        // views underneath.
        fontRootLayout.setOnClickListener { /* ignore event */ }
        fontBackButton.setOnClickListener { requireActivity().onBackPressed() }

        val date = LocalDate.now()
        fontPreviewDateTextView.text = date.getLocalizedDisplayName(requireContext().applicationLocale)
        fontPreviewDayOfWeekTextView.text = date.dayOfWeek.getDisplayName(
            TextStyle.FULL, requireContext().applicationLocale
        )

        fontTextSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // For example, progress 2 gives 15f. This also fires when the observer sets
                // progress programmatically, because fromUser is not checked.
                val selectedSize = textSizeList[progress]
                viewModel.onTextSizeChanged(selectedSize)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // The two tabs are mutually exclusive: each highlights itself, hides the other's indicator
        // and swaps which layout is visible.
        fontTextSizeTab.setOnClickListener {
            fontTextSizeTab.setTextColor(requireContext().getColor(R.color.text_primary))
            fontTextSizeTabIndicator.visibility = View.VISIBLE

            fontListTab.setTextColor(requireContext().getColor(R.color.text_tertiary))
            fontListTabIndicator.visibility = View.GONE

            fontTextSizeLayout.visibility = View.VISIBLE
            fontListLayout.visibility = View.GONE
        }

        fontListTab.setOnClickListener {
            fontTextSizeTab.setTextColor(requireContext().getColor(R.color.text_tertiary))
            fontTextSizeTabIndicator.visibility = View.GONE

            fontListTab.setTextColor(requireContext().getColor(R.color.text_primary))
            fontListTabIndicator.visibility = View.VISIBLE

            fontTextSizeLayout.visibility = View.GONE
            fontListLayout.visibility = View.VISIBLE
        }

        fontRecyclerView.run {
            // Submits every Font in declaration order, so list positions equal Font.values()
            // indices, which selectedPosition relies on.
            recyclerViewAdapter.submitList(Font.values().toList())
            adapter = recyclerViewAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Absorbs taps while the loading overlay is shown during a download.
        binding.fontLoadingLayout.setOnClickListener { /* ignore event */ }
    }

    private fun setupObserver() = with(viewModel) {
        textSize.observe(viewLifecycleOwner) {
            // The match must be exact: a size such as 18f gives -1, which leaves the seek bar
            // unchanged while the preview still uses 18.
            textSizeList.indexOf(it).takeIf { index -> index >= 0 }?.let { index ->
                binding.fontTextSizeSeekBar.progress = index
            }
            binding.fontPreviewContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
        }

        fontFileName.observe(viewLifecycleOwner) {
            // Non-success results are ignored, so the preview keeps its current typeface.
            if (it !is Result.Success) return@observe
            // A file name that matches no Font leaves both the selection and the preview
            // unchanged.
            val font = Font.values().find { font -> font.fileName == it.data }
            val typeface = font?.let {
                recyclerViewAdapter.selectedPosition = Font.values().indexOf(it)
                getOrCreateTypeface(font)
            }
            typeface?.let {
                binding.fontTitleTextView.typeface = it
                binding.fontPreviewDateTextView.setTypeface(it, Typeface.BOLD)
                binding.fontPreviewDayOfWeekTextView.typeface = it
                binding.fontPreviewContentTextView.typeface = it
            }
        }
    }

    /**
     * Downloaded fonts are loaded from the fonts folder. A result equal to Typeface.DEFAULT is
     * treated as an unusable file: it is deleted, the list is rescanned and DEAR_PISTACHIO is
     * selected. Any exception is handled the same way. Returning null tells the observer to skip
     * applying a typeface.
     */
    private fun getOrCreateTypeface(font: Font): Typeface? {
        return try {
            when (font) {
                Font.DEFAULT_FONT, Font.KYOBO_HANDWRITING, Font.DOVEMAYO -> {
                    val destPath = File(requireContext().getExternalFilesDir(null), "fonts")
                    var file = File(destPath, font.fileName)
                    Typeface.createFromFile(file).let {
                        if (it == Typeface.DEFAULT) {
                            val delete = file.delete()
                            if (delete) listFontFiles()
                            viewModel.onFontSelected(Font.DEAR_PISTACHIO)
                            null
                        } else {
                            it
                        }
                    }
                }
                Font.DEAR_PISTACHIO -> ResourcesCompat.getFont(requireContext(), R.font.dear_pistachio)
                Font.SYSTEM_FONT -> Typeface.DEFAULT
            }
        } catch (e: Exception) {
            listFontFiles()
            viewModel.onFontSelected(Font.DEAR_PISTACHIO)
            null
        }
    }

    private fun selectFont(font: Font) = viewModel.onFontSelected(font)

    /**
     * Requires network. It shows the blocking overlay, ensures the fonts folder exists, then
     * writes the remote file "fonts/<fileName>" to a local file of the same name.
     */
    private fun downloadFont(font: Font) {
        if (requireContext().isNetworkConnected().not()) {
            toast { getString(R.string.networkError) }
            return
        }

        binding.fontLoadingLayout.visible()

        val fileName = font.fileName
        val downloadPath = Firebase.storage.reference.child("fonts").child(fileName)

        val destPath = File(requireContext().getExternalFilesDir(null), "fonts").apply {
            if (!exists()) mkdirs()
        }
        val destFile = File(destPath, fileName)

        downloadPath.getFile(destFile)
            .addOnSuccessListener {
                Timber.d("onSuccess")
                // The task can complete after the view is destroyed, when binding is no longer
                // usable.
                if (view == null) return@addOnSuccessListener
                binding.fontLoadingLayout.gone()
                listFontFiles()
                viewModel.onFontSelected(font)
            }
            .addOnCanceledListener {
                Timber.d("onCanceled")
                if (view != null) binding.fontLoadingLayout.gone()
                // Removes any partial file so listFontFiles does not report the font as
                // downloaded. context?. avoids toasting from a detached fragment.
                if (destFile.exists()) destFile.delete()
                context?.toast { getString(R.string.downloadCancelled) }
            }
            .addOnFailureListener {
                Timber.d("onFailure")
                if (view != null) binding.fontLoadingLayout.gone()
                if (destFile.exists()) destFile.delete()
                context?.toast { getString(R.string.downloadFailed) }
            }
    }
}
