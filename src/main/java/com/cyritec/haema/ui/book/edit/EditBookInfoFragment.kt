/*
 * Lets the user edit a book's title, author, publisher, rating and cover image, keeping the views
 * and a shared EditBookViewModel in step. Edits flow out through TextWatchers and the rating
 * listener into the view model setters. Its LiveData flows back into the views, where equality
 * checks stop setText from starting a loop. Tapping the cover either shows a delete overlay or
 * checks the media permission, clears focus and posts an "image_picker" result to the parent
 * fragment manager. A denial may show RequestPermissionDialogFragment, whose "image_permission"
 * result is listened for so the picker request can be tried again.
 */
package com.cyritec.haema.ui.book.edit

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.FragmentEditBookInfoBinding
import com.cyritec.haema.ui.common.requestpermission.RequestPermissionDialogFragment
import com.cyritec.haema.util.extension.hideKeyboard
import com.cyritec.haema.util.extension.showKeyboard
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.extensions.invoke
import com.cyritec.haema.util.extensions.px
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditBookInfoFragment : Fragment(R.layout.fragment_edit_book_info) {

    private val binding by viewBinding(FragmentEditBookInfoBinding::bind)

    private val applicationViewModel: HaemaAppViewModel by inject()

    private val viewModel: EditBookViewModel by sharedViewModel()

    /**
     * Picked by API level: 33 and up uses READ_MEDIA_IMAGES, older devices READ_EXTERNAL_STORAGE;
     * the same string is used for the check, the request and the rationale query.
     */
    private val permission = if (Build.VERSION.SDK_INT >= 33) {
        "android.permission.READ_MEDIA_IMAGES"
    } else {
        "android.permission.READ_EXTERNAL_STORAGE"
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Clearing focus from all three fields runs onEditTextFocusChange, which hides the
                // keyboard before the picker takes over.
                binding.editBookInfoTitleEditText.clearFocus()
                binding.editBookInfoAuthorEditText.clearFocus()
                binding.editBookInfoPublisherEditText.clearFocus()
                // The bundle is empty; the "image_picker" key alone is the signal to whoever
                // listens on the parent fragment manager.
                parentFragmentManager.setFragmentResult("image_picker", bundleOf())
            } else {
                // 権限要求を拒否したことをユーザに通知する
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                    // The in-app dialog is shown only when the platform reports no rationale is
                    // needed; otherwise the denial is silent and a later tap asks again.
                    val fragmentManager = parentFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    // replace swaps out whatever fragment is in edit_book_root_layout, and no back
                    // stack entry is added.
                    transaction.replace(R.id.edit_book_root_layout, RequestPermissionDialogFragment::class.java, null)
                    transaction.commit()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before observers, so the first LiveData values pass through the
        // TextWatchers; the equality guards in setupObserver stop the echo there.
        setupViews()
        setupObserver()
        setupFragmentResultListener()
    }

    private fun setupViews() {
        // When an image exists the tap only reveals the delete overlay and returns, so replacing
        // an image means deleting it first.
        binding.editBookInfoImageView.setOnClickListener {
            // 画像があるときは削除ボタンを表示する
            val imageUrl = viewModel.imageUrl.value
            if (!imageUrl.isNullOrBlank()) {
                binding.editBookDeleteImage.visibility = View.VISIBLE
                binding.editBookDeleteImageBackground.visibility = View.VISIBLE
                return@setOnClickListener
            }
            // permission requestとgalleryへのアクセス
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // permission許可があるなら、Galleryを開く
                binding.editBookInfoTitleEditText.clearFocus()
                binding.editBookInfoAuthorEditText.clearFocus()
                binding.editBookInfoPublisherEditText.clearFocus()
                parentFragmentManager.setFragmentResult("image_picker", bundleOf())
            } else {
                requestPermission(permission)
            }
        }
        // Tapping the dim background only dismisses the overlay; the image is kept.
        binding.editBookDeleteImageBackground.setOnClickListener {
            binding.editBookDeleteImage.visibility = View.GONE
            binding.editBookDeleteImageBackground.visibility = View.GONE
        }
        // Clearing the URL makes the imageUrl observer show the empty placeholder and load null
        // into the image view.
        binding.editBookDeleteImage.setOnClickListener {
            binding.editBookDeleteImage.visibility = View.GONE
            binding.editBookDeleteImageBackground.visibility = View.GONE
            viewModel.setImageUrl(null)
        }

        // 値の設定
        binding.editBookInfoRatingBar.setOnRatingBarChangeListener { bar, rating, _ ->
            // 1未満の場合は1にする
            if (rating < 1f) bar.rating = 1f
            // Values below 1 are raised to 1, and toInt truncates, so a drag to 0.5 stores 1 and
            // 3.5 stores 3. Setting bar.rating here may fire this listener again with 1, which
            // passes through unchanged.
            viewModel.setRating(bar.rating.toInt())

            // 削除ボタンを隠す
            binding.editBookDeleteImage.visibility = View.GONE
            // Any rating change also hides the delete overlay.
            binding.editBookDeleteImageBackground.visibility = View.GONE
        }
        binding.editBookInfoTitleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setTitle(editable.toString())
            }
        })
        binding.editBookInfoAuthorEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setAuthor(editable.toString())
            }
        })
        binding.editBookInfoPublisherEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setPublisher(editable.toString())
            }
        })

        // edittextのフォーカス制御
        binding.editBookInfoTitleEditText.onFocusChangeListener = View.OnFocusChangeListener(::onEditTextFocusChange)
        binding.editBookInfoAuthorEditText.onFocusChangeListener = View.OnFocusChangeListener(::onEditTextFocusChange)
        binding.editBookInfoPublisherEditText.onFocusChangeListener = View.OnFocusChangeListener(::onEditTextFocusChange)
    }

    private fun onEditTextFocusChange(view: View, hasFocus: Boolean) {
        // The cast holds because this handler is attached only to EditTexts.
        val editText = view as EditText
        if (hasFocus) {
            editText.showKeyboard()
        } else {
            editText.hideKeyboard()
        }

        // フォーカスした場合は、バツボタンを外しておく
        if (hasFocus) {
            // Focusing any field hides the delete overlay so it cannot stay over the keyboard.
            binding.editBookDeleteImage.visibility = View.GONE
            binding.editBookDeleteImageBackground.visibility = View.GONE
        }
    }

    private fun setupObserver() {
        // Size is applied in dp to the author and publisher labels and fields only; the title
        // keeps its layout size.
        applicationViewModel.textSize.observe(viewLifecycleOwner) { fontSize ->
            binding.editBookInfoAuthor.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
            binding.editBookInfoAuthorEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
            binding.editBookInfoPublisher.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
            binding.editBookInfoPublisherEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
        }
        viewModel.page.observe(viewLifecycleOwner) { page ->
            if (page == 0) {
                // On page 0, after 250 ms the cursor goes to the end of the publisher text ("Foo"
                // gives selection 3) and focus is requested, which shows the keyboard through
                // onEditTextFocusChange.
                val publisherEditText = binding.editBookInfoPublisherEditText
                publisherEditText.postDelayed({
                    // カーソルを一番後ろに
                    publisherEditText.setSelection(publisherEditText.text.toString().length)
                    publisherEditText.requestFocus()
                }, 250)
            }
        }
        viewModel.imageUrl.observe(viewLifecycleOwner) { imageUrl ->
            // 画像がないときのためのEmpty
            binding.editBookInfoEmptyImageView.visibility = if (imageUrl.isNullOrBlank()) View.VISIBLE else View.GONE
            // A blank URL is treated like null, so "" and null both clear the image view. The
            // corners are top-left, top-right, bottom-right and bottom-left, applied after the
            // center crop.
            Glide.with(requireContext())
                .load(if (imageUrl.isNullOrBlank()) null else imageUrl)
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(px(2), px(12), px(12), px(2)),  // 右側が大きい
                )
                .into(binding.editBookInfoImageView)
        }
        viewModel.title.observe(viewLifecycleOwner) { title ->
            // 無限ループ回避のため違うときだけ設定
            val titleEditText = binding.editBookInfoTitleEditText
            // setText would fire the TextWatcher, which calls setTitle and triggers this observer
            // again, so text is written only when it differs.
            if (titleEditText.text.toString() != title) {
                titleEditText.setText(title)
            }
        }
        // The comparison uses the truncated bar value, so a bar at 3.5 with a stored 3 counts as
        // equal and is left alone.
        viewModel.rating.observe(viewLifecycleOwner) { rating ->
            val ratingBar = binding.editBookInfoRatingBar
            if (rating == null || ratingBar.rating.toInt() != rating) {
                ratingBar.rating = rating.toFloat()
            }
        }
        viewModel.author.observe(viewLifecycleOwner) { author ->
            val authorEditText = binding.editBookInfoAuthorEditText
            if (authorEditText.text.toString() != author) {
                authorEditText.setText(author)
            }
        }
        viewModel.publisher.observe(viewLifecycleOwner) { publisher ->
            val publisherEditText = binding.editBookInfoPublisherEditText
            if (publisherEditText.text.toString() != publisher) {
                publisherEditText.setText(publisher)
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner, so it is dropped with the view. When the dialog posts
     * "image_permission", the permission is checked again and, if granted, the same picker request
     * as the tap path is sent; otherwise nothing happens.
     */
    private fun setupFragmentResultListener() {
        // 権限の結果を受け取り、許可されていればGalleryを開く
        parentFragmentManager.setFragmentResultListener("image_permission", viewLifecycleOwner) { _, _ ->
            if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                binding.editBookInfoTitleEditText.clearFocus()
                binding.editBookInfoAuthorEditText.clearFocus()
                binding.editBookInfoPublisherEditText.clearFocus()
                parentFragmentManager.setFragmentResult("image_picker", bundleOf())
            }
        }
    }

}
