/*
 * Shows a grid of device images for choosing one, which is then handed back to the parent fragment
 * manager under the key "image". Images load once on the IO dispatcher in onCreate and go to the
 * view model. The view model's LiveData then drives the adapter list, the album name, the
 * highlighted selection and the upload button colour. Dragging the grid moves two ConstraintLayout
 * guidelines between 0.1 and 0.5 and fades a mask, and on release it snaps to either end. Tapping
 * the album row opens ImageAlbumFragment as a child, whose result picks the album and then removes
 * that child.
 */
package com.cyritec.haema.ui.imagepicker

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentSingleImagePickerBinding
import com.cyritec.haema.model.ImageAlbum
import com.cyritec.haema.util.extensions.context
import com.cyritec.haema.util.extensions.guidePercent
import com.cyritec.haema.util.extensions.launchOnLifecycleScope
import com.cyritec.haema.util.extensions.loadImages
import com.cyritec.haema.util.extensions.toast
import com.cyritec.haema.util.extensions.update
import com.cyritec.haema.util.extensions.updateTransition
import com.cyritec.haema.util.extensions.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel

class SingleImagePickerFragment : Fragment(R.layout.fragment_single_image_picker) {

    private val binding: FragmentSingleImagePickerBinding by viewBinding(FragmentSingleImagePickerBinding::bind)

    /**
     * Resolved through the Koin lifecycle scope, and unsynchronized because it is only touched
     * from main-thread callbacks.
     */
    private val viewModel: SingleImagePickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        lifecycleScope.getViewModel(this, SingleImagePickerViewModel::class)
    }

    private val imageAdapter: SingleImagePickerAdapter = SingleImagePickerAdapter(::onImageSelect)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Running in onCreate rather than onViewCreated queries images once per fragment instance,
        // not again each time the view is rebuilt.
        launchOnLifecycleScope {
            val images = withContext(Dispatchers.IO) { requireContext().loadImages() }
            viewModel.onLoadFinished(images)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        setupObserver()
        setupFragmentResultListener()
    }

    private fun initViews() {
        binding.apply {
            singleImagePickerRootLayout.setOnClickListener { requireActivity().onBackPressed() }
            // An empty listener makes the content clickable, so taps inside it are consumed and do
            // not reach the root layout's back-press listener.
            singleImagePickerContentsLayout.setOnClickListener {}

            singleImagePickerBackButton.setOnClickListener { requireActivity().onBackPressed() }
            singleImagePickerUploadButton.setOnClickListener {
                // Reads the current LiveData value directly; with nothing selected, a toast asks
                // for a selection instead of posting a result.
                val image: Uri? = viewModel.getSelectedImage().value
                image?.let {
                    parentFragmentManager.setFragmentResult(
                        "image",
                        bundleOf("image" to image)
                    )
                } ?: context?.getString(R.string.selectImageMessage)?.let { toast(it) }
            }

            singleImagePickerRecyclerView.apply {
                adapter = imageAdapter
                layoutManager = GridLayoutManager(requireContext(), 4)
                setHasFixedSize(true)
                // These starting guides match the clamp range used in onActionMove.
                setTopGuidePercent(0.1f)
                setBottomGuidePercent(0.5f)
                setOnActionMove(::onActionMove)
                setOnActionUp(::onActionUp)
            }
        }
    }

    private fun onImageSelect(image: Uri) {
        viewModel.onImageSelect(image)
    }

    private fun onActionMove(dy: Float) {
        // Clamps the dragged position to 0.1..0.5; for example, a guide at 0.3 with dy 0.3 gives
        // 0.6, which becomes 0.5.
        val topGuidelinePercent: Float = minOf(0.5f, maxOf(0.1f, binding.singleImagePickerTopGuideline.guidePercent + dy))
        binding.apply {
            // Maps the range linearly to opacity: 0.1 gives (−0.4)(−2.5) = 1 and 0.5 gives 0.
            singleImagePickerMask.alpha = (topGuidelinePercent - 0.5f) * -2.5f
            singleImagePickerRootLayout.update {
                setGuidelinePercent(R.id.single_image_picker_top_guideline, topGuidelinePercent)
                // Keeps the bottom guideline one full parent height below the top one, so both
                // edges move together and the panel height stays fixed.
                setGuidelinePercent(R.id.single_image_picker_bottom_guideline, topGuidelinePercent + 1f)
            }
            singleImagePickerRecyclerView.setGuidePercent(topGuidelinePercent)
        }
    }

    private fun onActionUp(dy: Float) {
        // Only an upward release (negative dy) snaps to the expanded 0.1 position; zero or
        // downward snaps to 0.5.
        val topGuidelinePercent: Float = if (dy < 0) 0.1f else 0.5f
        binding.apply {
            // Exact float comparison holds because the value was assigned from the same literal
            // just above.
            singleImagePickerMask.alpha = if (topGuidelinePercent == 0.1f) 1f else 0f
            singleImagePickerRootLayout.updateTransition {
                setGuidelinePercent(R.id.single_image_picker_top_guideline, topGuidelinePercent)
                setGuidelinePercent(R.id.single_image_picker_bottom_guideline, topGuidelinePercent + 1f)
            }
            singleImagePickerRecyclerView.setGuidePercent(topGuidelinePercent)
        }
    }

    private fun setupObserver() {
        viewModel.apply {
            getImages().observe(viewLifecycleOwner) {

            }
            getImageAlbumMetadata().observe(viewLifecycleOwner) { metadata ->
                binding.singleImagePickerAlbumLayout.setOnClickListener {
                    childFragmentManager.commit {
                        replace(
                            R.id.single_image_picker_root_layout,
                            ImageAlbumFragment::class.java,
                            bundleOf("image_album_metadata_key" to metadata)
                        )
                    }
                }
            }
            getSelectedImage().observe(viewLifecycleOwner) {
                // Colours the upload button to show whether pressing it will post a result.
                val color = requireContext().getColor(if (it != null) R.color.text_primary else R.color.text_disable_placeholder)
                binding.singleImagePickerUploadButton.setTextColor(color)
                imageAdapter.setSelectedUri(it)
            }
            getImagesInAlbum().observe(viewLifecycleOwner) {
                val (album, images) = it

                binding.singleImagePickerAlbumName.setText(album.name)
                imageAdapter.submitList(images)
            }
        }
    }

    private fun setupFragmentResultListener() {
        // The request and bundle keys must match those the album child sets, and the listener is
        // dropped with the view lifecycle.
        childFragmentManager.setFragmentResultListener(
            "image_album_request_key",
            viewLifecycleOwner
        ) { _, result ->
            val imageAlbum = result.getParcelable<ImageAlbum>("image_album_key")
            imageAlbum?.let { viewModel.onImageAlbumSelected(it) }

            // The album fragment was added with replace into this container, so looking it up by
            // the same id finds it; it is removed even when no album was parceled.
            val fragment = childFragmentManager.findFragmentById(R.id.single_image_picker_root_layout)
            fragment?.let { childFragmentManager.commit { remove(it) } }
        }
    }
}
