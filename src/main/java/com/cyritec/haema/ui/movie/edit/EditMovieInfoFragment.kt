/*
 * Edits the poster, title, release, director, actor and rating of a stored movie through the
 * EditMovieViewModel shared with the activity. It works like the add page. Text watchers and the
 * rating listener feed the setters, and observers write values back unless the field already holds
 * them. A poster tap checks the storage permission and places a picker fragment in
 * edit_movie_root_layout. The "image_permission" and "image" fragment results bring control back
 * here. There is no next button, and an empty poster is shown by Glide's fallback drawable rather
 * than a separate view.
 */
package com.cyritec.haema.ui.movie.edit

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.FragmentEditMovieInfoBinding
import com.cyritec.haema.ui.common.imagepicker.SingleImagePickerFragment
import com.cyritec.haema.ui.common.requestpermission.RequestPermissionDialogFragment
import com.cyritec.haema.util.extension.hideKeyboard
import com.cyritec.haema.util.extension.showKeyboard
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.extensions.invoke
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Opens the image picker itself and takes its answer, since EditMovieActivity does not.
 */
class EditMovieInfoFragment : Fragment(R.layout.fragment_edit_movie_info) {

    private val binding by viewBinding(FragmentEditMovieInfoBinding::bind)
    /**
     * Injected by Koin; only its textSize is read.
     */
    private val applicationViewModel: HaemaAppViewModel by inject()
    /**
     * The activity's instance, so EditMoviePersonalFragment sees the same fields.
     */
    private val viewModel: EditMovieViewModel by sharedViewModel()

    /**
     * Android 13 replaced storage read access for images with READ_MEDIA_IMAGES.
     */
    private val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        Manifest.permission.READ_MEDIA_IMAGES
    else
        Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Registered at construction, before the fragment starts. A denial that still allows a
     * rationale does nothing, and the next poster tap asks again.
     */
    private val requestPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        // After a denial the system may no longer ask by itself; the dialog then leads to settings.
        if (granted) {
            openImagePicker()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
            // Replaces whatever fills edit_movie_root_layout, with no back stack entry.
            parentFragmentManager.beginTransaction()
                .replace(R.id.edit_movie_root_layout, RequestPermissionDialogFragment::class.java, null)
                .commit()
        }
    }

    /**
     * Rebuilt from the binding on every access, so use it only while the view exists.
     */
    private val editTexts
        get() = listOf(
            binding.editMovieTitleEditText, binding.editMovieReleaseEditText,
            binding.editMovieDirectorEditText, binding.editMovieActorEditText
        )

    /**
     * Listeners go in before observers, so loaded values echo once into the setters and then stop
     * at setTextIfChanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupObserver()
    }

    private fun initViews() {
        binding.editMoviePosterImage.setOnClickListener {
            // With a poster set, a tap offers to delete it; without one it opens the picker.
            if (!viewModel.imageUrl.value.isNullOrBlank()) {
                // Only shows the delete controls; the poster stays until the delete button is
                // tapped.
                showDeleteImage(true)
            } else if (ContextCompat.checkSelfPermission(requireContext(), permission)
                == PackageManager.PERMISSION_GRANTED
            ) {
                openImagePicker()
            } else {
                // Launches through the imported invoke extension; the result comes back in the
                // callback above.
                requestPermission(permission)
            }
        }
        binding.editMovieImageDeleteBtn.setOnClickListener {
            showDeleteImage(false)
            // Posting null makes the imageUrl observer load null, which shows the fallback
            // drawable.
            viewModel.setImageUrl(null)
        }
        // The backdrop closes the delete option without clearing the image.
        binding.editMovieImageDeleteBackground.setOnClickListener { showDeleteImage(false) }

        // Every edit stores the full text; the observers below echo it back, and setTextIfChanged
        // ends that loop.
        binding.editMovieTitleEditText.doAfterTextChanged { viewModel.setTitle(it.toString()) }
        binding.editMovieReleaseEditText.doAfterTextChanged { viewModel.setRelease(it.toString()) }
        binding.editMovieDirectorEditText.doAfterTextChanged { viewModel.setDirector(it.toString()) }
        binding.editMovieActorEditText.doAfterTextChanged { viewModel.setActor(it.toString()) }
        // Focus drives the keyboard, so clearing focus hides it.
        editTexts.forEach {
            it.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) (view as EditText).showKeyboard() else (view as EditText).hideKeyboard()
                // Focusing a field also hides an open delete option.
                if (hasFocus) showDeleteImage(false)
            }
        }

        // A rating under one star is raised to 1.0 on the bar before it is stored.
        binding.editMovieInfoRatingBar.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            if (rating < 1.0f) ratingBar.rating = 1.0f
            // toInt truncates: a bar reading of 4.5 is stored as 4.
            viewModel.setRating(ratingBar.rating.toInt())
        }
    }

    /**
     * Button and backdrop are shown and hidden together.
     */
    private fun showDeleteImage(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.editMovieImageDeleteBtn.visibility = visibility
        binding.editMovieImageDeleteBackground.visibility = visibility
    }

    private fun openImagePicker() {
        // Clearing focus hides the keyboard via the focus listeners before the picker appears.
        editTexts.forEach { it.clearFocus() }
        // The picker takes edit_movie_root_layout and is removed by the "image" listener below.
        parentFragmentManager.beginTransaction()
            .replace(R.id.edit_movie_root_layout, SingleImagePickerFragment::class.java, null)
            .commit()
    }

    private fun setupObserver() {
        // Only the release, director and actor labels and fields follow the app text size, in dp.
        applicationViewModel.textSize.observe(viewLifecycleOwner) { size ->
            listOf(
                binding.editMovieReleaseText, binding.editMovieReleaseEditText,
                binding.editMovieDirectorText, binding.editMovieDirectorEditText,
                binding.editMovieActorText, binding.editMovieActorEditText
            ).forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size) }
        }

        // Null and blank both count as no poster; Glide then shows the fallback drawable, since
        // the model it gets is null.
        viewModel.imageUrl.observe(viewLifecycleOwner) { imageUrl ->
            Glide.with(requireContext())
                .load(if (imageUrl.isNullOrBlank()) null else imageUrl)
                .transform(CenterCrop())
                .fallback(R.drawable.img_photo_empty_24)
                .into(binding.editMoviePosterImage)
        }

        // Text is set only when it differs, since setText calls the setter back.
        viewModel.title.observe(viewLifecycleOwner) { setTextIfChanged(binding.editMovieTitleEditText, it) }
        viewModel.release.observe(viewLifecycleOwner) { setTextIfChanged(binding.editMovieReleaseEditText, it) }
        viewModel.director.observe(viewLifecycleOwner) { setTextIfChanged(binding.editMovieDirectorEditText, it) }
        viewModel.actor.observe(viewLifecycleOwner) { setTextIfChanged(binding.editMovieActorEditText, it) }
        // A differing value set here fires the rating listener, which clamps it and stores it
        // again.
        viewModel.rating.observe(viewLifecycleOwner) { binding.editMovieInfoRatingBar.rating = it.toFloat() }

        // Back from the settings screen: open the picker if the permission is now granted.
        parentFragmentManager.setFragmentResultListener("image_permission", viewLifecycleOwner) { _, _ ->
            if (ContextCompat.checkSelfPermission(requireContext(), permission)
                == PackageManager.PERMISSION_GRANTED
            ) {
                openImagePicker()
            }
        }

        // The Uri is read under the result key. If none comes back, the poster stays, but the
        // fragment in edit_movie_root_layout is removed either way, which closes the picker.
        parentFragmentManager.setFragmentResultListener("image", viewLifecycleOwner) { key, result ->
            result.getParcelable<Uri>(key)?.let { viewModel.setImageUrl(it.toString()) }
            parentFragmentManager.findFragmentById(R.id.edit_movie_root_layout)?.let {
                parentFragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

    /**
     * A null value never equals the field's string, so it empties the field once, and the watcher
     * then posts "" back.
     */
    private fun setTextIfChanged(editText: EditText, text: String?) {
        if (editText.text.toString() != text) editText.setText(text)
    }
}
