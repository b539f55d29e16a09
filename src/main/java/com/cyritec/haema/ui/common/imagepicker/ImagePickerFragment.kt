/*
 * Lets the user pick images from device storage, reorder them and edit each one in an edit layout,
 * then returns the list and an aspect ratio through a fragment result. onCreate loads the images
 * off the main thread into the view model. onViewCreated wires the views, observers and album
 * result listener, then seeds the ratio, selection and focus from the arguments. View model
 * LiveData drives every view update, and clicks and drags call back into the view model. The image
 * grid slides between a resting and an expanded position through guideline percentages set in
 * startTransition and changed by the grid's drag callbacks.
 */
package com.cyritec.haema.ui.common.imagepicker

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentImagePickerBinding
import com.cyritec.haema.model.ImageAlbum
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.ui.main.OnBackPressedCallback
import com.cyritec.haema.util.extension.convertDpToPx
import com.cyritec.haema.util.extension.guidePercent
import com.cyritec.haema.util.extension.launchOnLifecycleScope
import com.cyritec.haema.util.extension.loadImages
import com.cyritec.haema.util.extension.smoothScrollTo
import com.cyritec.haema.util.extension.update
import com.cyritec.haema.util.extension.updateTransition
import com.cyritec.haema.util.extension.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.scope.lifecycleScope as koinScope
import org.koin.androidx.viewmodel.scope.getViewModel
import kotlin.math.max
import kotlin.math.min

class ImagePickerFragment : Fragment(R.layout.fragment_image_picker), OnBackPressedCallback {

    /**
     * Bundle keys shared with the caller for the arguments and the returned result. DEFAULT_RATIO
     * is returned when the view model holds no ratio yet.
     */
    companion object {
        const val FOCUSED_IMAGE_KEY = "focused_image_key"
        const val REQUEST_KEY = "image_picker_request_key"
        const val IMAGE_RATIO_KEY = "image_ratio_key"
        const val SELECTED_IMAGES_KEY = "selected_images_key"
        const val IMAGES_KEY = "images_key"
        const val DEFAULT_RATIO = "4:3"
    }

    internal val binding by viewBinding(FragmentImagePickerBinding::bind)
    /**
     * Created on first access from main-thread callbacks only, so no synchronization is requested.
     * Koin resolves it in this fragment's lifecycle scope.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        koinScope.getViewModel<ImagePickerViewModel>(this)
    }

    /**
     * Grid of all images in the current album. A tap goes to onImageSelect, which adds, focuses or
     * removes the image.
     */
    internal val imageAdapter = ImagePickerAdapter(::onImageSelect)
    /**
     * Horizontal strip of the chosen images. A tap focuses the image, and its remove action drops
     * it from the selection.
     */
    private val selectedImageAdapter =
        SelectedImageAdapter(::onSelectedImageClick, ::onSelectedImageRemoved)

    /**
     * Resting top-guideline percent for the image grid, computed in startTransition. It stays 0
     * until then, and the focusedImage observer uses 0 to mean the layout has not been measured
     * yet.
     */
    internal var imagesGuidePercent = 0F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the fragment's lifecycle scope rather than the view's, so loading starts before
        // the view exists and is cancelled only when the fragment is destroyed. Disk access runs
        // on Dispatchers.IO, and the result is delivered back on the main thread.
        lifecycleScope.launch {
            val images = withContext(Dispatchers.IO) { requireContext().loadImages() }
            viewModel.onLoadFinished(images)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        setupObserver()

        setupFragmentResultListener()

        // An explicit ratio argument overrides whatever ratio the view model starts with.
        arguments?.getString(IMAGE_RATIO_KEY)?.let(viewModel::onRatioChanged)

        val selectedImages =
            arguments?.getParcelableArrayList<Image>(SELECTED_IMAGES_KEY)
        // Focus falls back to the first selected image when no focused image was passed, so the
        // edit layout always shows something when a selection was restored.
        if (!selectedImages.isNullOrEmpty()) {
            viewModel.setSelectedImages(selectedImages)
            arguments?.getParcelable<Image>(FOCUSED_IMAGE_KEY)
                ?.let(viewModel::onImageFocusChanged)
                ?: viewModel.onImageFocusChanged(selectedImages.first())
        }

    }

    private fun initView() {
        binding.apply {

            // An empty listener makes the root clickable, so taps on blank areas are consumed here
            // instead of reaching the views beneath this fragment.
            imagePickerRootLayout.setOnClickListener {}

            // The two buttons work as a toggle. The observer in setupObserver shows only one of
            // them at a time, and each visible button switches to the other ratio.
            imagePickerClassicRatio.setOnClickListener { viewModel.onRatioChanged("1:1") }
            imagePickerSquareRatio.setOnClickListener { viewModel.onRatioChanged("4:3") }

            // Place the edit-image guideline once the edit layout has been measured.
            if (ViewCompat.isLaidOut(imagePickerEditImageLayout) && !imagePickerEditImageLayout.isLayoutRequested) {
                imagePickerRootLayout.let { parent ->
                    val height = parent.measuredHeight.toFloat()
                    val width = imagePickerEditImageLayout.measuredWidth.toFloat()
                    val percent = (width / 2 + requireContext().convertDpToPx(56)) / height
                    parent.update {
                        setGuidelinePercent(
                            R.id.image_picker_edit_image_layout_guideline,
                            percent,
                        )
                    }
                }
                startTransition()
            } else {
                imagePickerEditImageLayout.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed at once so the guideline is placed and the transition started
                        // only on the first layout change, not on every later relayout.
                        v.removeOnLayoutChangeListener(this)
                        imagePickerRootLayout.let { parent ->
                            val height = parent.measuredHeight.toFloat()
                            val width = imagePickerEditImageLayout.measuredWidth.toFloat()
                            val percent = (width / 2 + requireContext().convertDpToPx(56)) / height
                            parent.update {
                                setGuidelinePercent(
                                    R.id.image_picker_edit_image_layout_guideline,
                                    percent,
                                )
                            }
                        }
                        startTransition()
                    }
                })
            }

            imagePickerContentsLayout.setOnClickListener {}

            imagePickerBackButton.setOnClickListener {
                // Closes the picker by removing it from the parent manager without sending any
                // result.
                parentFragmentManager.commit {
                    remove(this@ImagePickerFragment)
                }
            }

            imagePickerUploadButton.setOnClickListener {
                // The current editor state is saved before the result is built. If the editor
                // yields no image while images are selected, nothing is sent. With an empty
                // selection, an empty list is sent along with the ratio.
                imagePickerEditImageLayout.getImage()?.let(viewModel::saveState)
                    ?: run { if (!viewModel.selectedImages.value.isNullOrEmpty()) return@setOnClickListener }
                val ratio = viewModel.ratio.value ?: DEFAULT_RATIO
                val images = viewModel.selectedImages.value ?: listOf()
                // Delivered through the parent fragment manager to whichever listener is
                // registered for REQUEST_KEY.
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(
                        IMAGE_RATIO_KEY to ratio,
                        IMAGES_KEY to images
                    )
                )
            }

            imagePickerSelectedImagesRecyclerView.adapter = selectedImageAdapter
            imagePickerSelectedImagesRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            imagePickerSelectedImagesRecyclerView.setHasFixedSize(true)
            val itemTouchCallback = object :
                ItemTouchHelper.SimpleCallback(ItemTouchHelper.START or ItemTouchHelper.END, 0) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    source: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val sourcePosition = source.adapterPosition
                    val targetPosition = target.adapterPosition
                    val newList = selectedImageAdapter.currentList.toMutableList()
                    // Moves the dragged item to the target slot. For example, in [a, b, c], moving
                    // from 0 to 2 gives [b, c, a]. The view model and the adapter both get the new
                    // order so the next selectedImages emission matches what is shown.
                    newList.add(targetPosition, newList.removeAt(sourcePosition))
                    viewModel.onPositionChange(newList)
                    selectedImageAdapter.submitList(newList)
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
            }
            ItemTouchHelper(itemTouchCallback).attachToRecyclerView(
                imagePickerSelectedImagesRecyclerView
            )

            imagePickerRecyclerView.adapter = imageAdapter
            imagePickerRecyclerView.layoutManager =
                GridLayoutManager(requireContext(), 4)
            imagePickerRecyclerView.setHasFixedSize(true)
            // The grid reports finger drags as guideline deltas and the finger release with the
            // drag direction. These drive onActionMove and onActionUp.
            imagePickerRecyclerView.setOnActionMove(::onActionMove)
            imagePickerRecyclerView.setOnActionUp(::onActionUp)
        }
    }

    /**
     * Waits 500 ms so the guideline set in initView has been applied and the root has final
     * measurements. It then slides the grid so its top sits 72 dp below the edit area. Example:
     * width 1080 px, 72 dp = 216 px, height 2160 px gives (1080 + 216) / 2160 = 0.6, with the
     * bottom guideline at 1.5.
     */
    internal fun startTransition() {
        launchOnLifecycleScope {
            delay(500)
            binding.apply {
                val height = imagePickerRootLayout.measuredHeight.toFloat()
                val width = imagePickerEditImageLayout.measuredWidth.toFloat()
                imagesGuidePercent =
                    (width + requireContext().convertDpToPx(72)) / height
                imagePickerRootLayout.updateTransition {
                    setGuidelinePercent(
                        R.id.image_picker_top_guideline,
                        imagesGuidePercent
                    )
                    setGuidelinePercent(
                        R.id.image_picker_bottom_guideline,
                        imagesGuidePercent + 0.9F
                    )
                }
                imagePickerEditImageLayout
                    .animate()
                    .alpha(1F)
                    .setDuration(250)
                    .start()

                // The grid is given its drag limits: 0.1 when fully expanded and
                // imagesGuidePercent at rest.
                imagePickerRecyclerView.setTopGuidePercent(0.1F)
                imagePickerRecyclerView.setBottomGuidePercent(imagesGuidePercent)
                imagePickerRecyclerView.guidePercent = imagesGuidePercent
            }
        }
    }

    /**
     * Chooses one of three actions. An unselected image is added. A selected image that is already
     * focused is removed. A selected image that is not focused becomes focused.
     */
    internal fun onImageSelect(uri: Uri) {
        val isSelected = viewModel.selectedImages.value?.find { it.uri == uri } != null
        val isFocused = viewModel.focusedImage.value?.uri == uri
        if (!isSelected) onImageAdded(uri)
        if (isSelected && isFocused) onImageRemoved(uri)
        if (isSelected && !isFocused) onImageFocusChanged(uri)
    }

    private fun onImageAdded(uri: Uri) {
        // Five is the selection limit. At five, an alert is shown over the root layout and nothing
        // is added.
        if (viewModel.selectedImages.value?.size == 5) {
            childFragmentManager.commit {
                replace<ImageLimitAlertDialogFragment>(R.id.image_picker_root_layout)
            }
            return
        }

        // The focused image's edits are saved before the new image takes focus. If the editor
        // returns nothing while a selection exists, the add is abandoned. With an empty selection,
        // the add goes ahead.
        binding.imagePickerEditImageLayout.getImage()?.let(viewModel::saveState)
            ?: run {
                if (!viewModel.selectedImages.value.isNullOrEmpty())
                    return
            }
        viewModel.onImageAdded(uri)
    }

    private fun onImageFocusChanged(uri: Uri) {
        // Focus only moves once the current image's edits have been read and saved. If the editor
        // returns nothing, the tap is ignored.
        val image = binding.imagePickerEditImageLayout.getImage() ?: return
        viewModel.saveState(image)
        viewModel.onImageFocusChanged(uri)
    }

    private fun onImageRemoved(uri: Uri) = viewModel.onImageRemoved(uri)

    internal fun onSelectedImageClick(selectedImage: Image) {
        val image = binding.imagePickerEditImageLayout.getImage() ?: return
        viewModel.saveState(image)
        viewModel.onImageFocusChanged(selectedImage.uri)
    }

    internal fun onSelectedImageRemoved(selectedImage: Image) {
        viewModel.onImageRemoved(selectedImage.uri)
    }

    /**
     * The delta is added to the current top guideline and clamped to the range [0.1,
     * imagesGuidePercent]. The mask alpha maps this linearly to 0 at rest and 1 when fully
     * expanded. Example: rest 0.6 and guideline 0.35 give (0.35 − 0.6) / (0.1 − 0.6) = 0.5.
     */
    internal fun onActionMove(percent: Float) {
        binding.apply {
            val guidelinePercent = min(
                imagesGuidePercent,
                max(
                    0.1F,
                    imagePickerTopGuideline.guidePercent + percent
                )
            )
            imagePickerMask.alpha =
                1 / (0.1F - imagesGuidePercent) * (guidelinePercent - imagesGuidePercent)
            imagePickerRecyclerView.guidePercent = guidelinePercent
            imagePickerRootLayout.update {
                setGuidelinePercent(R.id.image_picker_top_guideline, guidelinePercent)
                setGuidelinePercent(R.id.image_picker_bottom_guideline, guidelinePercent + 0.9F)
            }
        }
    }

    /**
     * On release, an upward drag (negative percent) snaps the grid to fully expanded with an
     * opaque mask. Any other value snaps it back to rest with a clear mask, and the change is
     * animated.
     */
    internal fun onActionUp(percent: Float) {
        binding.apply {
            val guidelinePercent = if (percent < 0F) 0.1F else imagesGuidePercent
            imagePickerMask.alpha = if (guidelinePercent == 0.1F) 1F else 0F
            imagePickerRecyclerView.guidePercent = guidelinePercent
            imagePickerRootLayout.updateTransition {
                setGuidelinePercent(R.id.image_picker_top_guideline, guidelinePercent)
                setGuidelinePercent(R.id.image_picker_bottom_guideline, guidelinePercent + 0.9F)
            }
        }
    }

    private fun setupObserver() {
        viewModel.apply {
            images.observe(viewLifecycleOwner) {}

            // Each metadata emission rebinds the album button, so it opens an album list carrying
            // the latest metadata. The chosen album comes back through
            // setupFragmentResultListener.
            imageAlbumMetadata.observe(viewLifecycleOwner) { metadata ->
                binding.imagePickerAlbumLayout.setOnClickListener {
                    childFragmentManager.commit {
                        replace<ImageAlbumFragment>(
                            R.id.image_picker_root_layout,
                            args = bundleOf("image_album_metadata_key" to metadata)
                        )
                    }
                }
            }

            ratio.observe(viewLifecycleOwner) { ratio ->
                launchOnLifecycleScope {
                    binding.apply {
                        if (ratio == "1:1") {
                            imagePickerSquareRatio.let {
                                it.alpha = 0F
                                it.visibility = View.VISIBLE
                                it.animate()
                                    .alpha(1F)
                                    .setDuration(500)
                                    .start()
                            }

                            imagePickerClassicRatio
                                .animate()
                                .alpha(0F)
                                .setDuration(250)
                                .withEndAction {
                                    imagePickerClassicRatio.visibility = View.GONE
                                }
                                .start()
                        } else if (ratio == "4:3") {
                            imagePickerClassicRatio.let {
                                it.alpha = 0F
                                it.visibility = View.VISIBLE
                                it.animate()
                                    .alpha(1F)
                                    .setDuration(500)
                                    .start()
                            }

                            imagePickerSquareRatio
                                .animate()
                                .alpha(0F)
                                .setDuration(250)
                                .withEndAction {
                                    imagePickerSquareRatio.visibility = View.GONE
                                }
                                .start()
                        }
                    }
                    binding.imagePickerRootLayout.updateTransition {
                        setDimensionRatio(R.id.image_picker_edit_image_layout, ratio)
                    }
                }
            }

            // This keeps the count label, the strip's visibility, the grid's selected marks and
            // the strip contents in step with one list.
            selectedImages.observe(viewLifecycleOwner) { selected ->
                binding.imagePickerSelectedImagesCountTextView.text =
                    selected.size.toString()
                binding.imagePickerSelectedImagesRecyclerView.visibility =
                    if (selected.isNotEmpty()) View.VISIBLE else View.GONE

                imageAdapter.selectedImages = selected.map { it.uri }
                selectedImageAdapter.submitList(selected)
            }

            // Switching albums replaces the grid contents and the shown album name.
            imagesInAlbum.observe(viewLifecycleOwner) { (imageAlbum, images) ->
                binding.imagePickerAlbumName.text = imageAlbum.name
                imageAdapter.submitList(images)
            }

            focusedImage.observe(viewLifecycleOwner) { image ->
                launchOnLifecycleScope {
                    // If the grid has been measured and is not at rest, it is collapsed first,
                    // with a 250 ms wait for the animation, so the scroll and the editor update
                    // happen on a settled layout.
                    if (imagesGuidePercent != 0f &&
                        binding.imagePickerRecyclerView.guidePercent != imagesGuidePercent
                    ) {
                        onActionUp(0F)
                        delay(250)
                    }
                    // The grid scrolls only when the focused image is in the current album.
                    // indexOf returns -1 otherwise, and also when the focus is null.
                    imageAdapter.currentList.indexOf(image?.uri).let { index ->
                        if (index >= 0) binding.imagePickerRecyclerView.smoothScrollTo(index)
                    }
                    imageAdapter.focusedImage = image?.uri
                    binding.imagePickerEditImageLayout.setImage(image)
                }
            }
        }
    }

    /**
     * Listens for the album list's result on the child manager. The chosen album reaches the view
     * model, and the album overlay in the root layout is then removed.
     */
    private fun setupFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            "image_album_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getParcelable<ImageAlbum>("image_album_key")
                ?.let(viewModel::onImageAlbumSelected)
            childFragmentManager.findFragmentById(R.id.image_picker_root_layout)
                ?.let {
                    childFragmentManager.commit { remove(it) }
            }
        }
    }

    /**
     * True for 2 seconds after a first back press that showed the cancel toast. A second press
     * during that window lets back go through.
     */
    private var backPressedTwice = false
    override fun onBackPressed(): Boolean {
        // An open child overlay, such as the album list or the limit alert, is closed first and
        // the press is consumed.
        childFragmentManager.findFragmentById(R.id.image_picker_root_layout)?.let {
            childFragmentManager.commit { remove(it) }
            return true
        }

        // Returning false lets the host handle back. Every other path returns true and keeps the
        // picker open.
        if (backPressedTwice) return false
        launchOnLifecycleScope {
            backPressedTwice = true
            Toast
                .makeText(
                    requireContext(),
                    getString(R.string.cancelToUploadImage),
                    Toast.LENGTH_SHORT
                )
                .apply {
                    // Centers the message text when the toast exposes a view. A null view leaves
                    // the toast unchanged.
                    val messageTextView = view?.findViewById<TextView>(android.R.id.message)
                    messageTextView?.gravity = Gravity.CENTER
                }
                .show()
            delay(2000)
            backPressedTwice = false
        }

        return true
    }
}
