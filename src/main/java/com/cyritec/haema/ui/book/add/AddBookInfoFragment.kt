/*
 * Lets the user enter a title, author, publisher, cover image and rating for a book being added,
 * and keeps those values in an AddBookViewModel that Koin scopes to the activity. Text edits go
 * into the ViewModel through TextWatchers. Observers copy ViewModel values back into the fields
 * only when they differ, so the two directions do not feed each other. Picking images and moving
 * between pages happen elsewhere: this fragment sends empty "image_picker" and "page_navigator"
 * results through the parent FragmentManager and listens for "image_permission". Once a title
 * exists, the select-rating button runs startTransition, which shrinks and moves the cover, title
 * and rating bar into a compact layout.
 */
package com.cyritec.haema.ui.book.add

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.FragmentAddBookInfoBinding
import com.cyritec.haema.ui.common.requestpermission.RequestPermissionDialogFragment
import com.cyritec.haema.util.extension.context
import com.cyritec.haema.util.extension.convertDpToPx
import com.cyritec.haema.util.extension.hideKeyboard
import com.cyritec.haema.util.extension.showKeyboard
import com.cyritec.haema.util.extension.toast
import com.cyritec.haema.util.extension.updateTransition
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.extensions.invoke
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddBookInfoFragment : Fragment(R.layout.fragment_add_book_info) {

    private val binding by viewBinding(FragmentAddBookInfoBinding::bind)
    /**
     * Supplies only the text size observed in setupObserver.
     */
    private val applicationViewModel: HaemaAppViewModel by inject()
    private val viewModel: AddBookViewModel by sharedViewModel()

    /**
     * The same permission string is used for the check, the request and the rationale test, so all
     * three agree on TIRAMISU and later as well as on older releases.
     */
    private val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        Manifest.permission.READ_MEDIA_IMAGES
    else
        Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val requestPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            // Clearing focus runs onEditTextFocusChange with hasFocus false, which hides the
            // keyboard before the picker is requested.
            binding.addBookInfoTitleEditText.clearFocus()
            binding.addBookInfoAuthorEditText.clearFocus()
            binding.addBookInfoPublisherEditText.clearFocus()
            parentFragmentManager.setFragmentResult("image_picker", bundleOf())
        } else {
            // After a denial, a false rationale flag usually means the system dialog will not
            // appear again, so the in-app permission screen replaces the root container; when the
            // flag is true, nothing further happens.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                parentFragmentManager.beginTransaction().replace(
                    R.id.add_book_root_layout,
                    RequestPermissionDialogFragment::class.java,
                    null
                ).commit()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupObserver()
    }

    private fun initViews() {
        binding.addBookInfoImageView.setOnClickListener {
            // 사진이 있는 경우와 없는 경우를 분리
            if (viewModel.imageUrl.value != null) {
                // With an image already set, a tap reveals the delete button and its backdrop
                // instead of opening the picker.
                binding.addBookDeleteImage.visibility = View.VISIBLE
                binding.addBookDeleteImageBackground.visibility = View.VISIBLE
            } else {
                if (ContextCompat.checkSelfPermission(
                        requireContext(), permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    binding.addBookInfoTitleEditText.clearFocus()
                    binding.addBookInfoAuthorEditText.clearFocus()
                    binding.addBookInfoPublisherEditText.clearFocus()
                    parentFragmentManager.setFragmentResult("image_picker", bundleOf())
                } else {
                    requestPermission(permission)
                }
            }
        }

        binding.addBookDeleteImage.setOnClickListener {
            binding.addBookDeleteImage.visibility = View.GONE
            binding.addBookDeleteImageBackground.visibility = View.GONE
            // Setting null makes the imageUrl observer show the empty placeholder and load nothing
            // into the cover view.
            viewModel.setImageUrl(null)
        }

        binding.addBookDeleteImageBackground.setOnClickListener {
            // Tapping the backdrop only dismisses the delete overlay; the image stays.
            binding.addBookDeleteImage.visibility = View.GONE
            binding.addBookDeleteImageBackground.visibility = View.GONE
        }

        binding.addBookInfoTitleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The title observer compares before calling setText, so this write does not echo
                // back into the field and reset the cursor.
                viewModel.setTitle(s.toString())
            }
        })

        binding.addBookInfoAuthorEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.setAuthor(s.toString())
            }
        })

        binding.addBookInfoPublisherEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.setPublisher(s.toString())
            }
        })

        // One handler serves all three fields; it casts the view to EditText, which holds for
        // these registrations.
        binding.addBookInfoTitleEditText.setOnFocusChangeListener(this::onEditTextFocusChange)
        binding.addBookInfoAuthorEditText.setOnFocusChangeListener(this::onEditTextFocusChange)
        binding.addBookInfoPublisherEditText.setOnFocusChangeListener(this::onEditTextFocusChange)

        binding.addBookInfoRatingBar.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            if (rating < 1.0f) ratingBar.rating = 1.0f
            // A drag below one star is raised to 1.0, which re-enters this listener, so the stored
            // minimum is 1. toInt truncates, so 3.5 stars is stored as 3.
            viewModel.setRating(ratingBar.rating.toInt())
            binding.addBookDeleteImage.visibility = View.GONE
            binding.addBookDeleteImageBackground.visibility = View.GONE
        }

        binding.addBookInfoSelectRating.setOnClickListener {
            // The compact layout is reached only after a non-blank title; otherwise the user gets
            // a toast asking for one.
            if (binding.addBookInfoTitleEditText.text.isNullOrBlank()) {
                binding.context?.getString(R.string.enterBookTitle)?.let { message -> toast(message) }
            } else {
                startTransition()
            }
        }
    }

    /**
     * Hides the select-rating button at the end, so it can run at most once per view, and nothing
     * in this fragment restores the first layout.
     */
    private fun startTransition() {
        // dp values become pixels rounded to whole numbers; at density 2.0 the cover becomes 192
        // by 268 px with a 72 px top margin.
        binding.addBookInfoImageView.layoutParams =
            (binding.addBookInfoImageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(
                    0,
                    requireContext().convertDpToPx(36).roundToInt(),
                    0,
                    0
                )
                width = requireContext().convertDpToPx(96).roundToInt()
                height = requireContext().convertDpToPx(134).roundToInt()
            }

        binding.addBookInfoEmptyImageView.apply {
            // Both ratios equal 0.75, so the placeholder shrinks evenly in both axes.
            scaleX = 72 / 96f
            scaleY = 96 / 128f
        }

        binding.addBookInfoTitleEditText.layoutParams =
            (binding.addBookInfoTitleEditText.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    setMargins(
                        requireContext().convertDpToPx(64).roundToInt(),
                        requireContext().convertDpToPx(8).roundToInt(),
                        requireContext().convertDpToPx(64).roundToInt(),
                        0
                    )
                }
        // The textSize setter is in sp. IME_ACTION_NEXT lets the keyboard move on to the next
        // field.
        binding.addBookInfoTitleEditText.textSize = 16f
        binding.addBookInfoTitleEditText.imeOptions = EditorInfo.IME_ACTION_NEXT

        // The bar animates to half size, then snaps to 0.42 when the animation ends; its pivot is
        // set to the horizontal centre of the width measured when the animation starts.
        binding.addBookInfoRatingBar.animate()
            .scaleY(0.5f)
            .scaleX(0.5f)
            .withStartAction {
                binding.addBookInfoRatingBar.pivotX = binding.addBookInfoRatingBar.width / 2f
            }
            .withEndAction {
                binding.addBookInfoRatingBar.scaleX = 0.42f
                binding.addBookInfoRatingBar.scaleY = 0.42f
            }
            .start()

        binding.addBookDeleteImage.visibility = View.GONE
        binding.addBookDeleteImage.apply {
            // 36/42 is about 0.857.
            scaleX = 36 / 42f
            scaleY = 36 / 42f
        }
        binding.addBookDeleteImageBackground.visibility = View.GONE

        binding.addBookInfoRatingBar.layoutParams =
            (binding.addBookInfoRatingBar.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    setMargins(
                        0,
                        requireContext().convertDpToPx(8).roundToInt(),
                        0,
                        0
                    )
                }

        // Anchors the info layout's top to the bottom of the rating bar with a 16 dp gap.
        binding.addBookInfoContentsLayout.updateTransition {
            connect(
                R.id.add_book_info_layout, ConstraintSet.TOP,
                R.id.add_book_info_rating_bar, ConstraintSet.BOTTOM,
                requireContext().convertDpToPx(16).roundToInt()
            )
        }
        // Stores the bar's current value even if the user never touched it, truncated to an int.
        viewModel.setRating(binding.addBookInfoRatingBar.rating.toInt())
        binding.addBookInfoSelectRating.visibility = View.GONE

        // Tells the parent, through the "page_navigator" key, that the compact stage has started.
        parentFragmentManager.setFragmentResult("page_navigator", bundleOf())

        binding.addBookInfoAuthorEditText.apply {
            // Focuses the author field only when it is still empty; onEditTextFocusChange then
            // shows the keyboard, 500 ms after this call.
            if (text.isNullOrEmpty()) {
                postDelayed({
                    requestFocus()
                }, 500)
            }
        }
    }

    private fun onEditTextFocusChange(view: View, hasFocus: Boolean) {
        val editText = view as EditText
        if (hasFocus) editText.showKeyboard() else editText.hideKeyboard()
        if (hasFocus) {
            // Gaining focus in any field also dismisses the image delete overlay.
            binding.addBookDeleteImage.visibility = View.GONE
            binding.addBookDeleteImageBackground.visibility = View.GONE
        }
    }

    private fun setupObserver() {
        // Uses dip units, so the user's system font scale does not change these sizes; only the
        // author and publisher labels and fields follow this setting.
        applicationViewModel.textSize.observe(viewLifecycleOwner) { size ->
            binding.addBookInfoAuthor.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
            binding.addBookInfoAuthorEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
            binding.addBookInfoPublisher.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
            binding.addBookInfoPublisherEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        }

        viewModel.imageUrl.observe(viewLifecycleOwner) { imageUrl ->
            binding.addBookInfoEmptyImageView.visibility =
                if (imageUrl.isNullOrBlank()) View.VISIBLE else View.GONE
            // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left in
            // that order, so the right side gets 12 dp corners and the left side 2 dp.
            Glide.with(requireContext())
                .load(if (imageUrl.isNullOrBlank()) null else imageUrl)
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(
                        requireContext().convertDpToPx(2),
                        requireContext().convertDpToPx(12),
                        requireContext().convertDpToPx(12),
                        requireContext().convertDpToPx(2)
                    )
                )
                .into(binding.addBookInfoImageView)
        }

        viewModel.title.observe(viewLifecycleOwner) { title ->
            if (binding.addBookInfoTitleEditText.text.toString() != title) {
                binding.addBookInfoTitleEditText.setText(title)
            }
        }
        viewModel.author.observe(viewLifecycleOwner) { author ->
            if (binding.addBookInfoAuthorEditText.text.toString() != author) {
                binding.addBookInfoAuthorEditText.setText(author)
            }
        }
        viewModel.publisher.observe(viewLifecycleOwner) { publisher ->
            if (binding.addBookInfoPublisherEditText.text.toString() != publisher) {
                binding.addBookInfoPublisherEditText.setText(publisher)
            }
        }

        // The result carries no data, so permission is checked again here; if it is still not
        // granted, nothing happens. Registering with viewLifecycleOwner removes the listener when
        // the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "image_permission",
            viewLifecycleOwner
        ) { _, _ ->
            if (ContextCompat.checkSelfPermission(requireContext(), permission)
                == PackageManager.PERMISSION_GRANTED
            ) {
                binding.addBookInfoTitleEditText.clearFocus()
                binding.addBookInfoAuthorEditText.clearFocus()
                binding.addBookInfoPublisherEditText.clearFocus()

                parentFragmentManager.setFragmentResult("image_picker", bundleOf())
            }
        }
    }
}
