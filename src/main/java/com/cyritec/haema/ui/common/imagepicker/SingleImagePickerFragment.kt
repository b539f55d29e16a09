/*
 * Shows a four-column grid of device images inside a draggable panel and lets the user pick one
 * image to hand back to the parent fragment manager. Images load off the main thread in onCreate
 * and go into the view model. The view model's LiveData then drives the grid contents, album name,
 * selected highlight and upload button colour. Drag events from the grid move two guidelines and a
 * dimming mask. Choosing an album opens a child ImageAlbumFragment over the root layout, and its
 * result is received through the child fragment manager.
 */
package com.cyritec.haema.ui.common.imagepicker

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentSingleImagePickerBinding
import com.cyritec.haema.model.ImageAlbum
import com.cyritec.haema.util.extension.context
import com.cyritec.haema.util.extension.guidePercent
import com.cyritec.haema.util.extension.launchOnLifecycleScope
import com.cyritec.haema.util.extension.loadImages
import com.cyritec.haema.util.extension.toast
import com.cyritec.haema.util.extension.update
import com.cyritec.haema.util.extension.updateTransition
import com.cyritec.haema.util.extension.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import kotlin.math.max
import kotlin.math.min

class SingleImagePickerFragment : Fragment(R.layout.fragment_single_image_picker) {

    private val binding by viewBinding(FragmentSingleImagePickerBinding::bind)
    private val viewModel: SingleImagePickerViewModel by lifecycleScope.viewModel(this)
    /**
     * Taps in the grid go to onImageSelect and then to the view model; the highlight comes back
     * through the selectedImage observer, not from the adapter itself.
     */
    private val imageAdapter = SingleImagePickerAdapter(::onImageSelect)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started in onCreate rather than onViewCreated, so the load is not repeated when only the
        // view is recreated; the disk query runs on IO and its result is delivered back on the
        // launching scope.
        launchOnLifecycleScope {
            val result = withContext(Dispatchers.IO) {
                requireContext().loadImages()
            }

            viewModel.onLoadFinished(result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        setupObserver()
        setupFragmentResultListener()
    }

    private fun initViews() {
        binding.singleImagePickerRootLayout.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.singleImagePickerContentsLayout.setOnClickListener {
            // consumes clicks so they don't reach the root layout
        }

        binding.singleImagePickerBackButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The result is set on the parent fragment manager under the "image" key; with nothing
        // selected, a toast is shown instead and no result is sent.
        binding.singleImagePickerUploadButton.setOnClickListener {
            val selectedImage = viewModel.selectedImage.value

            if (selectedImage != null) {
                parentFragmentManager.setFragmentResult(
                    "image",
                    bundleOf("image" to selectedImage)
                )
            } else {
                binding.context?.getString(R.string.selectImageMessage)?.let {
                    toast(it)
                }
            }
        }

        binding.singleImagePickerRecyclerView.adapter = imageAdapter
        binding.singleImagePickerRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.singleImagePickerRecyclerView.setHasFixedSize(true)
        binding.singleImagePickerRecyclerView.setTopGuidePercent(0.1f)
        binding.singleImagePickerRecyclerView.setBottomGuidePercent(0.5f)
        binding.singleImagePickerRecyclerView.setOnActionMove(::onActionMove)
        binding.singleImagePickerRecyclerView.setOnActionUp(::onActionUp)
    }

    private fun onImageSelect(uri: Uri) {
        viewModel.onImageSelect(uri)
    }

    /**
     * Clamps the moved guide to the range 0.1 to 0.5; for example, a current value of 0.3 and an
     * offset of -0.3 gives max(0.1, 0.0) = 0.1.
     */
    private fun onActionMove(availableOffset: Float) {
        val currentGuide = binding.singleImagePickerTopGuideline.guidePercent
        val guide = min(
            0.5f,
            max(0.1f, currentGuide + availableOffset)
        )

        // Maps the guide linearly to mask opacity: 0.1 gives (0.1 - 0.5) * -2.5 = 1, fully dimmed,
        // and 0.5 gives 0.
        binding.singleImagePickerMask.alpha = (guide - 0.5f) * -2.5f

        binding.singleImagePickerRootLayout.update {
            setGuidelinePercent(R.id.single_image_picker_top_guideline, guide)
            // The bottom guideline sits exactly 1 above the top one, so the panel keeps a full
            // parent height while it slides.
            setGuidelinePercent(R.id.single_image_picker_bottom_guideline, guide + 1f)
        }
        // The list keeps the same guide value as the layout so that later drag offsets are
        // measured from the current position.
        binding.singleImagePickerRecyclerView.guidePercent = guide
    }

    private fun onActionUp(initialY: Float) {
        // On release the panel snaps to one of two states: a negative initialY expands it to 0.1
        // with full dimming, and any other value collapses it to 0.5 with no mask.
        val availableOffset = if (initialY < 0) -1f else 1f
        val guide =
            if (availableOffset < 0) 0.1f else 0.5f
        binding.singleImagePickerMask.alpha =
            if (guide == 0.1f) 1f else 0f

        binding.singleImagePickerRootLayout.updateTransition {
            setGuidelinePercent(R.id.single_image_picker_top_guideline, guide)
            setGuidelinePercent(
                R.id.single_image_picker_bottom_guideline,
                guide + 1f
            )
        }
        binding.singleImagePickerRecyclerView.guidePercent = guide
    }

    private fun setupObserver() {
        viewModel.images.observe(viewLifecycleOwner, Observer {

        })

        viewModel.imageAlbumMetadata.observe(viewLifecycleOwner, Observer { metadata ->
            binding.singleImagePickerAlbumLayout.setOnClickListener {
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.single_image_picker_root_layout,
                    ImageAlbumFragment::class.java,
                    bundleOf("image_album_metadata_key" to metadata)
                )
                transaction.commit()
            }
        })

        viewModel.selectedImage.observe(viewLifecycleOwner, Observer {
            // A null selection greys out the upload button text, telling the user that uploading
            // is not yet possible.
            val textColor =
                if (it == null) R.color.text_disable_placeholder else R.color.text_primary

            binding.singleImagePickerUploadButton.setTextColor(
                requireContext().getColor(
                    textColor
                )
            )

            imageAdapter.selectedUri = it
        })

        viewModel.imagesInAlbum.observe(viewLifecycleOwner, Observer {
            binding.singleImagePickerAlbumName.text = it.first.name
            imageAdapter.submitList(it.second)
        })
    }

    private fun setupFragmentResultListener() {
        // When the album fragment reports back, a non-null album updates the view model. The
        // fragment in the root container is then removed whether or not an album arrived.
        childFragmentManager.setFragmentResultListener(
            "image_album_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val imageAlbum = bundle.getParcelable<ImageAlbum>("image_album_key")

            if (imageAlbum != null) {
                viewModel.onImageAlbumSelected(imageAlbum)
            }

            val fragment =
                childFragmentManager.findFragmentById(R.id.single_image_picker_root_layout)

            if (fragment != null) {
                childFragmentManager.beginTransaction().run {
                    remove(fragment)
                    commit()
                }
            }
        }
    }
}
