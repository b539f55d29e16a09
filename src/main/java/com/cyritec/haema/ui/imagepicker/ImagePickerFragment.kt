/*
 * Lets the user pick up to five gallery images, reorder them, choose an aspect ratio, edit the
 * focused image and return the selection as a fragment result. onCreate loads device images on the
 * IO dispatcher and passes them to the view model. onViewCreated wires views, LiveData observers
 * and the child result listener, then restores ratio and selection from arguments. Taps in the
 * grid go through onImageSelect, and any step that moves focus away from the editor first stores
 * its edits with saveState. The album list and the limit dialog open in the root layout as child
 * fragments, and back presses close them first.
 */
package com.cyritec.haema.ui.imagepicker

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentImagePickerBinding
import com.cyritec.haema.model.Image
import com.cyritec.haema.model.ImageAlbum
import com.cyritec.haema.ui.main.OnBackPressedCallback
import com.cyritec.haema.util.extensions.convertDpToPx
import com.cyritec.haema.util.extensions.getGuidePercent
import com.cyritec.haema.util.extensions.launchOnLifecycleScope
import com.cyritec.haema.util.extensions.loadImages
import com.cyritec.haema.util.extensions.smoothScrollTo
import com.cyritec.haema.util.extensions.update
import com.cyritec.haema.util.extensions.updateTransition
import com.cyritec.haema.util.viewbinding.viewBinding
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.androidx.scope.getLifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel

class ImagePickerFragment : Fragment(R.layout.fragment_image_picker), OnBackPressedCallback {

  private val binding: FragmentImagePickerBinding by viewBinding(FragmentImagePickerBinding::bind)
  /**
   * Unsynchronized lazy, so the first access must not race across threads; the view model comes
   * from the Koin lifecycle scope.
   */
  private val viewModel: ImagePickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
    getLifecycleScope().getViewModel<ImagePickerViewModel>(this)
  }
  /**
   * The grid adapter reports taps as a Uri to onImageSelect.
   */
  private val imageAdapter = ImagePickerAdapter(::onImageSelect)
  private val selectedImageAdapter = SelectedImageAdapter(
    ::onSelectedImageClick, ::onSelectedImageRemoved
  )
  /**
   * Guideline position where the grid rests below the editor; it stays 0 until startTransition
   * measures the layout, and the focusedImage observer reads 0 as "not measured yet".
   */
  private var imagesGuidePercent = 0.0F
  /**
   * True for two seconds after a first back press; a second press in that window is not consumed.
   */
  private var backPressedTwice = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
    setupObserver()
    setupFragmentResultListener()

    arguments?.getString(IMAGE_RATIO_KEY)?.let { viewModel.onRatioChanged(it) }
    // An empty or missing list restores nothing, so first() below never runs on an empty list.
    arguments
      ?.getParcelableArrayList<Image>(SELECTED_IMAGES_KEY)
      ?.takeUnless { it.isEmpty() }
      ?.let { images ->
        viewModel.setSelectedImages(images)
        viewModel.onImageFocusChanged(arguments?.getParcelable<Image>(FOCUSED_IMAGE_KEY) ?: images.first())
      }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    launchOnLifecycleScope {
      // Images load off the main thread; the view model gets them back in the scope's own context.
      val images = withContext(Dispatchers.IO) { requireContext().loadImages() }
      viewModel.onLoadFinished(images)
    }
  }

  /**
   * Returns true when consumed: an open child fragment is removed first; otherwise the first press
   * shows a toast and is consumed, and a second press within two seconds returns false so the host
   * handles it.
   */
  override fun onBackPressed(): Boolean {
    return childFragmentManager
      .findFragmentById(R.id.image_picker_root_layout)
      ?.let { fragment ->
        childFragmentManager.commit {
          remove(fragment)
        }
        true
      }
      ?: if (backPressedTwice) {
        false
      } else launchOnLifecycleScope {
        backPressedTwice = true
        Toast.makeText(
          requireContext(), getString(R.string.cancelToUploadImage), Toast.LENGTH_SHORT
        ).apply {
          // When the toast has no view, the ?. leaves the default gravity unchanged.
          view?.findViewById<TextView>(android.R.id.message)
            ?.gravity = Gravity.CENTER
          show()
        }
        delay(2_000L)
        backPressedTwice = false
      }.let { true }
  }

  private fun initView() {
    with(binding) {
      // A click listener makes the layout clickable, so taps on it are consumed instead of
      // reaching views beneath.
      imagePickerRootLayout.setOnClickListener { }
      // Only one of these two views is visible at a time (see the ratio observer): at "4:3" the
      // classic view shows and switches to "1:1"; at "1:1" the square view shows and switches back
      // to "4:3".
      imagePickerClassicRatio.setOnClickListener { viewModel.onRatioChanged("1:1") }
      imagePickerSquareRatio.setOnClickListener { viewModel.onRatioChanged(DEFAULT_RATIO) }
      imagePickerEditImageLayout.apply {
        doOnLayout {
          // Puts the guideline half the editor's width plus 56dp down the root; e.g. width 1080px,
          // 56dp = 168px, root 2340px gives (540 + 168) / 2340 ≈ 0.30.
          val percent =
            (measuredWidth / 2F + requireContext().convertDpToPx(56)) / imagePickerRootLayout.measuredHeight
          imagePickerRootLayout.update {
            setGuidelinePercent(R.id.image_picker_edit_image_layout_guideline, percent)
          }
          startTransition()
        }
      }
      imagePickerContentsLayout.setOnClickListener { }
      imagePickerBackButton.setOnClickListener {
        parentFragmentManager.commit { remove(this@ImagePickerFragment) }
      }
      // Stores the editor's image; if the editor has none while images are selected, no result is
      // sent; with an empty selection the result carries an empty list.
      imagePickerUploadButton.setOnClickListener {
        imagePickerEditImageLayout.getImage()?.let { image ->
          viewModel.saveState(image)
        } ?: run {
          // Images are selected but none is being edited yet.
          if (!viewModel.selectedImages.value.isNullOrEmpty()) {
            return@setOnClickListener
          }
        }
        // The ratio falls back to DEFAULT_RATIO and the list to empty when the LiveData holds no
        // value.
        setFragmentResult(
          REQUEST_KEY, bundleOf(
            IMAGE_RATIO_KEY to (viewModel.ratio.value ?: DEFAULT_RATIO),
            IMAGES_KEY to (viewModel.selectedImages.value ?: emptyList())
          )
        )
      }
      imagePickerSelectedImagesRecyclerView.apply {
        adapter = selectedImageAdapter
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        setHasFixedSize(true)
      }.also { recyclerView ->
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
          ItemTouchHelper.START or ItemTouchHelper.END, 0
        ) {
          override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
          ): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            selectedImageAdapter.currentList.toMutableList().apply {
              // removeAt then add moves one item; e.g. [A, B, C] from 0 to 2 gives [B, C, A]. The
              // view model and the adapter both take the new list, so the next move reads the
              // updated order.
              add(to, removeAt(from))
            }.also { images ->
              viewModel.onPositionChange(images)
              selectedImageAdapter.submitList(images)
            }
            return true
          }

          override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
        }).attachToRecyclerView(recyclerView)
      }
      imagePickerRecyclerView.apply {
        adapter = imageAdapter
        layoutManager = GridLayoutManager(requireContext(), 4)
        setHasFixedSize(true)
        // The grid forwards drag deltas so the panel follows the finger and snaps on release.
        setOnActionMove(::onActionMove)
        setOnActionUp(::onActionUp)
      }
    }
  }

  private fun startTransition() {
    launchOnLifecycleScope {
      // Waits 500 ms, then measures; e.g. width 1080px plus 72dp = 216px over root 2340px gives ≈
      // 0.55, and the bottom guideline then sits at about 1.45.
      delay(500L)
      val percent =
        (binding.imagePickerEditImageLayout.measuredWidth +
            requireContext().convertDpToPx(72)) /
            binding.imagePickerRootLayout.measuredHeight.toFloat()
      imagesGuidePercent = percent
      binding.imagePickerRootLayout.updateTransition {
        setGuidelinePercent(R.id.image_picker_top_guideline, imagesGuidePercent)
        setGuidelinePercent(R.id.image_picker_bottom_guideline, imagesGuidePercent + 0.9F)
      }
      binding.imagePickerEditImageLayout
        .animate()
        .alpha(1F)
        .setDuration(250L)
        .start()
      binding.imagePickerRecyclerView.apply {
        // The grid drag range runs from 0.1 (expanded) to imagesGuidePercent (resting).
        setTopGuidePercent(0.1F)
        setBottomGuidePercent(imagesGuidePercent)
        guidePercent = imagesGuidePercent
      }
    }
  }

  private fun onImageSelect(image: Uri) {
    // Exactly one branch runs: an unselected image is added, the focused image is removed, and any
    // other selected image becomes focused.
    val isImageSelected = viewModel.selectedImages.value?.any { it.uri == image } == true
    val isImageFocused = viewModel.focusedImage.value?.uri == image
    if (!isImageSelected) {
      onImageAdded(image)
    }
    if (isImageSelected && isImageFocused) {
      onImageRemoved(image)
    }
    if (isImageSelected && !isImageFocused) {
      onImageFocusChanged(image)
    }
  }

  private fun onImageAdded(uri: Uri) {
    // At five selected images the limit dialog opens in the root layout and nothing is added.
    viewModel
      .selectedImages
      .value
      ?.takeIf { it.size == 5 }
      ?.also {
        childFragmentManager.commit(false) {
          replace<ImageLimitAlertDialogFragment>(R.id.image_picker_root_layout)
        }
        return
      }
    // Edits on the current image are stored before adding; if the editor has no image while others
    // are selected, the add is dropped, but the very first image is added directly.
    binding.imagePickerEditImageLayout.getImage()?.also { bitmap ->
      viewModel.saveState(bitmap)
    } ?: run {
      if (!viewModel.selectedImages.value.isNullOrEmpty()) {
        return
      }
    }
    viewModel.onImageAdded(uri)
  }

  private fun onImageFocusChanged(uri: Uri) {
    // Focus moves only when the editor can return its image; otherwise the tap does nothing.
    binding.imagePickerEditImageLayout.getImage()?.also { bitmap ->
      viewModel.saveState(bitmap)
      viewModel.onImageFocusChanged(uri)
    }
  }

  /**
   * Removal skips saveState, so unsaved edits on the removed image are not stored.
   */
  private fun onImageRemoved(uri: Uri) {
    viewModel.onImageRemoved(uri)
  }

  private fun onSelectedImageClick(selectedImage: Image) {
    binding.imagePickerEditImageLayout.getImage()?.also { bitmap ->
      viewModel.saveState(bitmap)
      viewModel.onImageFocusChanged(selectedImage.uri)
    }
  }

  private fun onSelectedImageRemoved(selectedImage: Image) {
    viewModel.onImageRemoved(selectedImage.uri)
  }

  private fun onActionMove(dy: Float) {
    // Clamps the new top position to [0.1, imagesGuidePercent]. Mask alpha rises linearly from 0
    // at rest to 1 when expanded; e.g. rest 0.55 and guide 0.325 give (1 / −0.45) × (−0.225) =
    // 0.5.
    val guidePercent = min(imagesGuidePercent, max(
      0.1F, binding.imagePickerTopGuideline.getGuidePercent() + dy
    ))
    binding.imagePickerMask.alpha =
      (1 / (0.1F - imagesGuidePercent)) *
          (guidePercent - imagesGuidePercent)
    binding.imagePickerRecyclerView.guidePercent = guidePercent
    binding.imagePickerRootLayout.update {
      setGuidelinePercent(R.id.image_picker_top_guideline, guidePercent)
      setGuidelinePercent(
        R.id.image_picker_bottom_guideline, guidePercent + 0.9F
      )
    }
  }

  private fun onActionUp(dy: Float) {
    // Any upward movement on release expands fully to 0.1; zero or downward snaps back to rest,
    // which is how the focus observer collapses the grid with onActionUp(0F).
    val guidePercent = when {
      dy < 0 -> 0.1F
      else -> imagesGuidePercent
    }
    binding.imagePickerMask.alpha = when (guidePercent) {
      // Exact float match works because guidePercent is either this same 0.1F literal or
      // imagesGuidePercent.
      0.1F -> 1.0F
      else -> 0.0F
    }
    binding.imagePickerRecyclerView.guidePercent = guidePercent
    binding.imagePickerRootLayout.updateTransition {
      setGuidelinePercent(R.id.image_picker_top_guideline, guidePercent)
      setGuidelinePercent(
        R.id.image_picker_bottom_guideline, guidePercent + 0.9F
      )
    }
  }

  private fun setupObserver() {
    with(viewModel) {
      // An observer with no action gives images an active observer for the view's lifetime.
      images.observe(viewLifecycleOwner) { }
      imageAlbumMetadata.observe(viewLifecycleOwner) { imageAlbumMetadata ->
        binding.imagePickerAlbumLayout.setOnClickListener {
          childFragmentManager.commit {
            replace<ImageAlbumFragment>(
              R.id.image_picker_root_layout, args = bundleOf("image_album_metadata_key" to imageAlbumMetadata)
            )
          }
        }
      }
      ratio.observe(viewLifecycleOwner) { ratio ->
        launchOnLifecycleScope {
          // Fades in the button for the other ratio and fades out and hides the current one; a
          // ratio other than these two only resizes the editor.
          when (ratio) {
            DEFAULT_RATIO -> {
              binding.imagePickerClassicRatio.alpha = 0F
              binding.imagePickerClassicRatio.isVisible = true
              binding.imagePickerClassicRatio
                .animate()
                .alpha(1.0F)
                .setDuration(500L)
                .start()
              binding.imagePickerSquareRatio
                .animate()
                .alpha(0.0F)
                .setDuration(250L)
                .withEndAction { binding.imagePickerSquareRatio.isGone = true }
                .start()
            }
            "1:1" -> {
              binding.imagePickerSquareRatio.alpha = 0F
              binding.imagePickerSquareRatio.isVisible = true
              binding.imagePickerSquareRatio
                .animate()
                .alpha(1.0F)
                .setDuration(500L)
                .start()
              binding.imagePickerClassicRatio
                .animate()
                .alpha(0.0F)
                .setDuration(250L)
                .withEndAction { binding.imagePickerClassicRatio.isGone = true }
                .start()
            }
          }
          // The editor's dimension ratio takes the raw ratio string and changes with a transition.
          binding.imagePickerRootLayout.updateTransition {
            setDimensionRatio(R.id.image_picker_edit_image_layout, ratio)
          }
        }
      }
      selectedImages.observe(viewLifecycleOwner) { images ->
        binding.apply {
          imagePickerSelectedImagesCountTextView.text = images.size.toString()
          // The horizontal strip is hidden whenever the selection is empty.
          imagePickerSelectedImagesRecyclerView.isVisible = images.isNotEmpty()
        }
        imageAdapter.setSelectedImages(images.map { it.uri })
        selectedImageAdapter.submitList(images)
      }
      imagesInAlbum.observe(viewLifecycleOwner) { (imageAlbum, images) ->
        binding.imagePickerAlbumName.text = imageAlbum.name
        imageAdapter.submitList(images)
      }
      focusedImage.observe(viewLifecycleOwner) { image ->
        launchOnLifecycleScope {
          // A grid dragged away from rest is collapsed first, with a 250 ms wait for the
          // transition before scrolling; skipped while imagesGuidePercent is still unmeasured.
          if (imagesGuidePercent != 0F && binding.imagePickerRecyclerView.guidePercent != imagesGuidePercent) {
            onActionUp(0F)
            delay(250L)
          }
          // indexOf gives −1 when the image is not in the album shown, and the scroll is then
          // skipped.
          imageAdapter
            .currentList
            .indexOf(image?.uri)
            .takeIf { it >= 0 }
            ?.let { index -> binding.imagePickerRecyclerView.smoothScrollTo(index) }
          imageAdapter.setFocusedImage(image?.uri)
          // The editor switches image only after scrolling and highlighting, so earlier edits must
          // already be stored by the caller.
          binding.imagePickerEditImageLayout.setImage(image)
        }
      }
    }
  }

  private fun setupFragmentResultListener() {
    childFragmentManager.run {
      // A chosen album becomes current and the album fragment is closed; a bundle without an album
      // only closes it.
      setFragmentResultListener("image_album_request_key", viewLifecycleOwner) { _, bundle ->
        bundle.getParcelable<ImageAlbum>("image_album_key")?.let { viewModel.onImageAlbumSelected(it) }
        findFragmentById(R.id.image_picker_root_layout)?.let {
          commit {
            remove(it)
          }
        }
      }
    }
  }

  companion object {
    /**
     * Bundle keys shared with the caller: the result goes out under REQUEST_KEY, and the other
     * keys name arguments and result entries.
     */
    const val REQUEST_KEY = "image_picker_request_key"

    const val DEFAULT_RATIO = "4:3"

    const val IMAGE_RATIO_KEY = "image_ratio_key"
    const val SELECTED_IMAGES_KEY = "selected_images_key"
    const val FOCUSED_IMAGE_KEY = "focused_image_key"
    const val IMAGES_KEY = "images_key"
  }
}
