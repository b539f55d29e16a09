/*
 * Shows a picker of device images that lets the user select, focus, reorder and deselect images
 * for an editor area. It also lets the user drag the image grid up and down over the editor.
 * Device images are queried once in onCreate and handed to the shared view model. The view model's
 * flows (images, selected images, focused image, album, ratio) are collected while the view is
 * started and pushed into the two adapters and labels. Grid clicks and drag-reorders in the
 * selected strip write a new list back to the view model rather than editing adapter state
 * directly. Layout is driven by ConstraintLayout guideline percentages: the editor's centre
 * guideline is set once the editor is measured, then the grid is moved to its resting top, and
 * grid moves and releases recompute the top and bottom guidelines.
 */
package com.cyritec.haema.ui.common.imagepicker.actual

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentActualImagePickerBinding
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.ImageSavedState
import com.cyritec.haema.ui.common.imagepicker.extension.queryMediaStoreImages
import com.cyritec.haema.ui.common.imagepicker.model.ImageRatio
import com.cyritec.haema.ui.common.imagepicker.model.MediaStoreImage
import com.cyritec.haema.ui.common.imagepicker.model.uri
import com.cyritec.haema.util.extension.guidePercent
import com.cyritec.haema.util.extension.update
import com.cyritec.haema.util.extension.updateTransition
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.extensions.px
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ActualImagePickerFragment : Fragment(R.layout.fragment_actual_image_picker) {
    private val binding by viewBinding { FragmentActualImagePickerBinding.bind(it) }
    /**
     * Obtained through Koin's sharedViewModel, so the instance is scoped to the host activity
     * rather than to this fragment.
     */
    private val viewModel: ActualImagePickerViewModel by sharedViewModel()

    private val imagesAdapter = MediaStoreImagesAdapter(::onMediaStoreImageClick)
    private val selectedImagesAdapter = SelectedImagesAdapter(::onSelectedImageClick, ::onSelectedImageRemoveClick)

    /**
     * Only START and END drag directions are allowed, and the swipe directions are 0, so items in
     * the horizontal strip can be dragged sideways but swiping is disabled.
     */
    private val itemTouchHelperCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.START or ItemTouchHelper.END,
        0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Removing and then inserting at the target index shifts the items in between; for
            // example, [A, B, C] moved from 0 to 2 becomes [B, C, A]. The view model is updated
            // together with the adapter so its selectedImages flow and the visible strip agree.
            // Returning true tells ItemTouchHelper the move was accepted, so it keeps calling
            // onMove as the drag crosses further items.
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition

            val list = selectedImagesAdapter.currentList.toMutableList()
            list.add(to, list.removeAt(from))
            viewModel.setSelectedImages(list)
            selectedImagesAdapter.submitList(list)

            return true
        }

        override fun onSwiped(
            viewHolder: RecyclerView.ViewHolder,
            direction: Int
        ) {
        }
    }

    /**
     * A grid click has three outcomes. An unselected image is appended to the selection with
     * ImageSavedState(1f, 1f, 0f, 0f). A selected image that is also focused is removed. A
     * selected image that is not focused becomes the focused one. Selection is matched by uri, so
     * a click never adds the same image twice.
     */
    private fun onMediaStoreImageClick(image: MediaStoreImage) {
        val list = viewModel.selectedImages.value
        val index = list.indexOfFirst { it.uri == image.uri }
        if (index == -1) {
            val new = list.toMutableList()
            new.add(Image(image.uri, ImageSavedState(1f, 1f, 0f, 0f)))
            viewModel.setSelectedImages(new)
        } else {
            // If there is no focused image, clicking an already-selected image does nothing.
            val selectedImage = viewModel.focusedImage.value ?: return
            if (selectedImage.uri == image.uri) {
                val new = list.toMutableList()
                new.removeAt(index)
                viewModel.setSelectedImages(new)
            } else {
                viewModel.setFocusedImage(list[index])
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in the fragment's lifecycle scope rather than the view's, so the query happens once
        // per fragment creation and not again when only the view is recreated.
        lifecycleScope.launch {
            val context = requireContext()
            val images = context.queryMediaStoreImages()
            viewModel.setMediaStoreImages(images)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObservers()
    }

    // Converts a dp value to pixels.
    private fun Number.pixel(context: Context): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        context.resources.displayMetrics
    )

    private fun setupViews() {
        binding.rootLayout.setOnClickListener {
        }
        binding.squareRatio.setOnClickListener {
            viewModel.switchRatio()
        }
        binding.classicRatio.setOnClickListener {
            viewModel.switchRatio()
        }

        binding.imageEditorLayout.run {
            // Heights are zero until the editor has been measured. The guideline is therefore
            // computed at once only when a valid layout exists; otherwise a layout listener does
            // the same work after the next layout.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                px(56)
                // The centre guideline fraction is half the editor height plus 56dp, divided by
                // the root height. For example, an editor of 1000px, 56dp at density 2.5 = 140px,
                // and a root of 2000px give (500 + 140) / 2000 = 0.32.
                val gap = height / 2f + 56.pixel(requireContext())
                val percent = gap / binding.rootLayout.height.toFloat()
                binding.rootLayout.update {
                    setGuidelinePercent(R.id.image_editor_layout_center_y_guideline, percent)
                }

                startEnterTransition()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so this runs for a single layout pass
                        // and the enter transition is not restarted on later layouts.
                        removeOnLayoutChangeListener(this)
                        px(56)
                        val gap = height / 2f + 56.pixel(requireContext())
                        val percent = gap / binding.rootLayout.height.toFloat()
                        binding.rootLayout.update {
                            setGuidelinePercent(R.id.image_editor_layout_center_y_guideline, percent)
                        }

                        startEnterTransition()
                    }
                })
            }
        }
        binding.imagePickerLayout.setOnClickListener {
        }

        binding.backButton.setOnClickListener {
            parentFragmentManager.commit {
                remove(this@ActualImagePickerFragment)
            }
        }
        binding.uploadButton.setOnClickListener {
        }

        binding.imagesRecyclerView.adapter = imagesAdapter
        // Sets up a four-column grid. Its move and release callbacks feed onActionMove and
        // onActionUp with a Float that those methods treat as a change in guideline percent.
        binding.imagesRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.imagesRecyclerView.setHasFixedSize(true)
        binding.imagesRecyclerView.setOnActionMove(::onActionMove)
        binding.imagesRecyclerView.setOnActionUp(::onActionUp)

        binding.selectedImagesRecyclerView.adapter = selectedImagesAdapter
        binding.selectedImagesRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.selectedImagesRecyclerView.setHasFixedSize(true)
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.selectedImagesRecyclerView)
    }

    /**
     * The grid's top is clamped between 0.1 (fully raised) and topGuide, the resting position:
     * 80dp plus the editor width, as a fraction of root height. For example, a root of 2000px, an
     * editor width of 1000px and 80dp = 200px give topGuide 0.6. A current top of 0.6 with a
     * change of -0.25 gives 0.35, and the dim alpha is (0.6 - 0.35) / (0.6 - 0.1) = 0.5.
     */
    private fun onActionMove(percent: Float) {
        val topGuide = (80.pixel(requireContext()) + binding.imageEditorLayout.width) / binding.rootLayout.height.toFloat()
        val newTopGuideline = min(
            topGuide,
            max(0.1f, binding.imagePickerTopGuideline.guidePercent + percent)
        )

        val ratio = (topGuide - newTopGuideline) / (topGuide - 0.1f)
        binding.dimBackgroundView.alpha = ratio
        binding.imagesRecyclerView.setGuidePercent(newTopGuideline)

        binding.rootLayout.update {
            setGuidelinePercent(R.id.image_picker_top_guideline, newTopGuideline)
            // The bottom guideline stays 0.9 below the top, so the grid keeps its height while
            // sliding; update applies the change immediately so it follows the finger.
            setGuidelinePercent(R.id.image_picker_bottom_guideline, newTopGuideline + 0.9f)
        }
    }

    /**
     * On release the grid snaps according to the sign of the change. A negative value, meaning
     * upward, goes to 0.1 with full dim; any other value returns to topGuide with no dim. The snap
     * goes through updateTransition instead of update.
     */
    private fun onActionUp(percent: Float) {
        var topGuide = (80.pixel(requireContext()) + binding.imageEditorLayout.width) / binding.rootLayout.height.toFloat()
        if (percent < 0f) {
            topGuide = 0.1f
        }

        binding.dimBackgroundView.alpha = if (percent < 0f) 1f else 0f
        binding.imagesRecyclerView.setGuidePercent(topGuide)

        binding.rootLayout.updateTransition {
            setGuidelinePercent(R.id.image_picker_top_guideline, topGuide)
            setGuidelinePercent(R.id.image_picker_bottom_guideline, topGuide + 0.9f)
        }
    }

    /**
     * Waits 500ms in the fragment's lifecycle scope, then moves the grid to its resting top and
     * fades the editor to full alpha over 250ms. It also gives the grid the range 0.1 to topGuide,
     * with topGuide as its current position; these are the same bounds that onActionMove and
     * onActionUp use.
     */
    private fun startEnterTransition() {
        lifecycleScope.launch {
            delay(500)

            val topGuide = (80.pixel(requireContext()) + binding.imageEditorLayout.width) / binding.rootLayout.height.toFloat()
            binding.rootLayout.updateTransition {
                setGuidelinePercent(R.id.image_picker_top_guideline, topGuide)
                setGuidelinePercent(R.id.image_picker_bottom_guideline, topGuide + 0.9f)
            }

            binding.imageEditorLayout.animate()
                .alpha(1f)
                .setDuration(250)
                .start()

            binding.imagesRecyclerView.setTopGuidePercent(0.1f)
            binding.imagesRecyclerView.setBottomGuidePercent(topGuide)
            binding.imagesRecyclerView.setGuidePercent(topGuide)
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when the view
            // starts again. Each flow gets its own child coroutine, so one collector does not
            // block the others.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.imageRatio.collect {
                        // The button for the new ratio fades in over 500ms, while the other fades
                        // out over 250ms and is then set to gone.
                        when (it) {
                            ImageRatio.Classic -> {
                                binding.classicRatio.alpha = 0f
                                binding.classicRatio.isVisible = true
                                binding.classicRatio.animate()
                                    .alpha(1f)
                                    .setDuration(500)
                                    .start()
                                binding.squareRatio.animate()
                                    .alpha(0f)
                                    .setDuration(250)
                                    .withEndAction {
                                        binding.squareRatio.isGone = true
                                    }
                                    .start()
                            }
                            ImageRatio.Square -> {
                                binding.squareRatio.alpha = 0f
                                binding.squareRatio.isVisible = true
                                binding.squareRatio.animate()
                                    .alpha(1f)
                                    .setDuration(500)
                                    .start()
                                binding.classicRatio.animate()
                                    .alpha(0f)
                                    .setDuration(250)
                                    .withEndAction {
                                        binding.classicRatio.isGone = true
                                    }
                                    .start()
                            }
                        }

                        // The editor's aspect follows the ratio: "1:1" for Square and "4:3"
                        // otherwise.
                        binding.rootLayout.updateTransition {
                            setDimensionRatio(
                                R.id.image_editor_layout, if (it == ImageRatio.Square) "1:1" else "4:3"
                            )
                        }
                    }
                }

                launch {
                    viewModel.focusedImage.collect {
                        imagesAdapter.setFocusedImageUri(it?.uri)
                    }
                }

                launch {
                    viewModel.album.collect {
                        // A null album shows the all-album string.
                        binding.albumNameTextView.text = it?.name ?: getString(R.string.allAlbum)
                    }
                }

                launch {
                    // Each emission updates the count and hides the strip when the list is empty.
                    // The list also goes to the strip adapter, and its uris go to the grid adapter
                    // so grid cells can reflect the selection.
                    viewModel.selectedImages.collect {
                        binding.selectedImagesCountTextView.text = it.size.toString()
                        binding.selectedImagesRecyclerView.isVisible = it.isNotEmpty()
                        selectedImagesAdapter.submitList(it)
                        imagesAdapter.setSelectedImageUris(it.map { savedState -> savedState.uri })
                    }
                }

                launch {
                    viewModel.images.collect {
                        imagesAdapter.submitList(it)
                    }
                }
            }
        }
    }

    private fun onSelectedImageClick(image: Image) {
    }

    private fun onSelectedImageRemoveClick(image: Image) {
    }
}
