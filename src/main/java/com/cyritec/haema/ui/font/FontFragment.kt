/*
 * Lets the user pick a display font and a preview text size, downloading missing font files from
 * Firebase Storage into the app's external "fonts" directory. The view model holds the selected
 * font file name and the text size; the seek bar and adapter callbacks push changes into it, and
 * the observers in setupObserver apply the typeface and size to the preview views. listFontFiles
 * scans the directory and tells the adapter which fonts are present locally. A back press first
 * cancels any running downloads before letting navigation proceed.
 */
package com.cyritec.haema.ui.font

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.ktx.storage
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentFontBinding
import com.cyritec.haema.model.Font
import com.cyritec.haema.ui.main.OnBackPressedCallback
import com.cyritec.haema.util.extensions.gone
import com.cyritec.haema.util.extensions.isNetworkConnected
import com.cyritec.haema.util.extensions.localLocale
import com.cyritec.haema.util.extensions.getLocalizedDisplayName
import com.cyritec.haema.util.extensions.toast
import com.cyritec.haema.util.extensions.viewBinding
import com.cyritec.haema.util.extensions.visible
import com.cyritec.haema.util.result.Result
import java.io.File
import java.io.FileFilter
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import timber.log.Timber

/**
 * onBackPressed returns true only when it consumed the press by cancelling downloads.
 */
class FontFragment : Fragment(R.layout.fragment_font), OnBackPressedCallback {

    private val viewModel: FontViewModel by lifecycleScope.viewModel(this)

    private val binding by viewBinding(FragmentFontBinding::bind)

    /**
     * Seek bar progress indexes this list directly, so progress must stay within 0..4; progress 2
     * gives 15f.
     */
    private val textSizeList = listOf(13f, 14f, 15f, 16f, 17f)

    /**
     * Row download and selection actions are routed back into this fragment through method
     * references.
     */
    private val recyclerViewAdapter = FontRecyclerViewAdapter(
        onDownloadAction = this::downloadFont,
        onSelected = this::selectFont
    )

    private fun selectFont(font: Font) {
        viewModel.onFontSelected(font)
    }

    /**
     * Shows the loading overlay, downloads fonts/<fileName> from storage into the local fonts
     * directory, then rescans and selects the font on success.
     */
    private fun downloadFont(font: Font) {
        if (requireContext().isNetworkConnected().not()) {
            toast { getString(R.string.networkError) }
            return
        }

        binding.fontLoadingLayout.visible()

        val storage = Firebase.storage
        val storageRef = storage.reference.child("fonts").child(font.fileName)

        // The directory is created first so the download target file can be written inside it.
        val rootPath = File(requireContext().getExternalFilesDir(null), "fonts")
        if (rootPath.exists().not()) {
            rootPath.mkdirs()
        }
        val fontFile = File(rootPath, font.fileName)

        val downloadTask: FileDownloadTask = storageRef.getFile(fontFile)
        downloadTask.addOnSuccessListener {
            Timber.d("onSuccess")
            // Listeners can fire after the view is destroyed; binding is only touched while a view
            // exists, and on success without a view the rescan and selection are skipped too.
            if (view == null) return@addOnSuccessListener
            binding.fontLoadingLayout.gone()
            listFontFiles()
            viewModel.onFontSelected(font)
        }.addOnFailureListener {
            Timber.d("onFailure")
            if (view != null) binding.fontLoadingLayout.gone()
            // A partial file is removed so listFontFiles will not report this font as downloaded.
            if (fontFile.exists()) {
                fontFile.delete()
            }
            context?.toast { getString(R.string.downloadFailed) }
        }.addOnCanceledListener {
            Timber.d("onCanceled")
            if (view != null) binding.fontLoadingLayout.gone()
            if (fontFile.exists()) {
                fontFile.delete()
            }
            context?.toast { getString(R.string.downloadCancelled) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Downloaded fonts are reported to the adapter before initView attaches it and submits the
        // full list.
        listFontFiles()
        initView()
        setupObserver()
    }

    private fun listFontFiles() {
        val rootPath = File(requireContext().getExternalFilesDir(null), "fonts")
        // Keeps only names ending in otf or ttf, such as "a.ttf".
        val files = rootPath.listFiles(FileFilter { f ->
            if (f.name.endsWith("otf") || f.name.endsWith("ttf")) true else false
        })
        // Files whose names match no Font entry are dropped; if listFiles returns null the adapter
        // is not updated.
        files?.map { file ->
            Font.values().firstOrNull { it.fileName == file.name }
        }?.filterNotNull()?.also {
            Timber.d(it.toString())
            // SYSTEM_FONT and DEAR_PISTACHIO need no file, since getOrCreateTypeface takes them
            // from the system default and a bundled resource.
            it.toMutableList().apply {
                addAll(listOf(Font.SYSTEM_FONT, Font.DEAR_PISTACHIO))
            }.let { fonts ->
                recyclerViewAdapter.setHasFileFonts(fonts)
            }
        }
    }

    private fun initView() {
        with(binding) {
            fontRootLayout.setOnClickListener {
                // 아래 뷰로 클릭이 전달되지 않도록 소비
            }
            fontBackButton.setOnClickListener {
                requireActivity().onBackPressed()
            }

            // The preview shows today's date and weekday formatted with localLocale.
            val currentDate = LocalDate.now()
            fontPreviewDateTextView.text =
                currentDate.getLocalizedDisplayName(requireContext().localLocale)
            fontPreviewDayOfWeekTextView.text =
                currentDate.dayOfWeek.getDisplayName(TextStyle.FULL, requireContext().localLocale)

            fontTextSizeSeekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                // Also fires when the observer sets progress, so the view model receives the same
                // value back.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    val text = textSizeList[progress]
                    viewModel.onTextSizeChanged(text)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            // The two tab listeners are mirror images: each highlights its own tab and indicator
            // and shows only its own layout.
            fontTextSizeTab.setOnClickListener {
                fontTextSizeTab.setTextColor(requireContext().getColor(R.color.text_primary))
                fontTextSizeTabIndicator.isVisible = true
                fontListTab.setTextColor(requireContext().getColor(R.color.text_tertiary))
                fontListTabIndicator.isVisible = false
                fontTextSizeLayout.isVisible = true
                fontListLayout.isVisible = false
            }

            fontListTab.setOnClickListener {
                fontTextSizeTab.setTextColor(requireContext().getColor(R.color.text_tertiary))
                fontTextSizeTabIndicator.isVisible = false
                fontListTab.setTextColor(requireContext().getColor(R.color.text_primary))
                fontListTabIndicator.isVisible = true
                fontTextSizeLayout.isVisible = false
                fontListLayout.isVisible = true
            }

            // Every Font entry is listed; which ones are available locally comes separately from
            // setHasFileFonts.
            fontRecyclerView.adapter = recyclerViewAdapter.apply {
                submitList(Font.values().toList())
            }
            fontRecyclerView.setHasFixedSize(true)
            fontRecyclerView.layoutManager = LinearLayoutManager(requireContext())

            // An empty listener lets the overlay absorb taps while a download is running.
            fontLoadingLayout.setOnClickListener { }
        }
    }

    private fun setupObserver() {
        viewModel.textSize.observe(viewLifecycleOwner) { textSize ->
            textSizeList.indexOf(textSize).takeIf { it >= 0 }?.let {
                binding.fontTextSizeSeekBar.progress = it
            }
            binding.fontPreviewContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        }
        viewModel.fontFileName.observe(viewLifecycleOwner) { result ->
            if (result !is Result.Success) return@observe

            val fileName = result.data
            var typeface: Typeface? = null
            Font.values().firstOrNull { it.fileName == fileName }?.also { font ->
                recyclerViewAdapter.setSelectedPosition(Font.values().indexOf(font))
                typeface = font.getOrCreateTypeface()
            }

            // A null typeface leaves the previous one in place; getOrCreateTypeface has already
            // switched the selection to DEAR_PISTACHIO, which runs this observer again.
            typeface?.let { tf ->
                with(binding) {
                    fontTitleTextView.typeface = tf
                    fontPreviewDateTextView.setTypeface(tf, Typeface.BOLD)
                    fontPreviewDayOfWeekTextView.typeface = tf
                    fontPreviewContentTextView.typeface = tf
                }
            }
        }
    }

    /**
     * SYSTEM_FONT and DEAR_PISTACHIO come from the system and resources, and the other fonts from
     * files. A file result equal to Typeface.DEFAULT counts as a failed load: the file is deleted,
     * the list is rescanned if the deletion succeeded, the selection falls back to DEAR_PISTACHIO,
     * and null is returned.
     */
    private fun Font.getOrCreateTypeface(): Typeface? {
        return try {
            when (this) {
                Font.SYSTEM_FONT -> {
                    Typeface.DEFAULT
                }
                Font.DEFAULT_FONT -> {
                    val rootPath = File(requireContext().getExternalFilesDir(null), "fonts")
                    val fontFile = File(rootPath, this.fileName)
                    Typeface.createFromFile(fontFile).apply {
                        if (this == Typeface.DEFAULT) {
                            if (fontFile.delete()) listFontFiles()
                            viewModel.onFontSelected(Font.DEAR_PISTACHIO)
                            return null
                        }
                    }
                }
                Font.KYOBO_HANDWRITING -> {
                    val rootPath = File(requireContext().getExternalFilesDir(null), "fonts")
                    val fontFile = File(rootPath, this.fileName)
                    Typeface.createFromFile(fontFile).apply {
                        if (this == Typeface.DEFAULT) {
                            if (fontFile.delete()) listFontFiles()
                            viewModel.onFontSelected(Font.DEAR_PISTACHIO)
                            return null
                        }
                    }
                }
                Font.DEAR_PISTACHIO -> {
                    ResourcesCompat.getFont(requireContext(), R.font.dear_pistachio)
                }
                Font.DOVEMAYO -> {
                    val rootPath = File(requireContext().getExternalFilesDir(null), "fonts")
                    val fontFile = File(rootPath, this.fileName)
                    Typeface.createFromFile(fontFile).apply {
                        if (this == Typeface.DEFAULT) {
                            if (fontFile.delete()) listFontFiles()
                            viewModel.onFontSelected(Font.DEAR_PISTACHIO)
                            return null
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception gets the same fallback without deleting the file, after a rescan of
            // the directory.
            listFontFiles()
            viewModel.onFontSelected(Font.DEAR_PISTACHIO)
            return null
        }
    }

    /**
     * Cancelling triggers each task's cancel listener, which deletes the partial file and shows a
     * toast; with no active tasks it returns false so the caller handles the back press.
     */
    override fun onBackPressed(): Boolean {
        val storage = Firebase.storage
        storage.reference.activeDownloadTasks.takeIf {
            it.isEmpty().not()
        }?.forEach { it.cancel() } ?: return false
        return true
    }
}
