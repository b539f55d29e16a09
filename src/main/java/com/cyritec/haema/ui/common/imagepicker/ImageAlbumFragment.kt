/*
 * Shows a list of albums passed in through the fragment arguments and reports the album the user
 * taps to listeners on the parent fragment manager. The list is read and submitted in onCreate,
 * before any view exists, and the RecyclerView is attached to the same adapter in onViewCreated.
 * Choosing an album only posts a fragment result: the fragment stays on screen until its back
 * button removes it.
 */
package com.cyritec.haema.ui.common.imagepicker

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentImageAlbumBinding
import com.cyritec.haema.model.ImageAlbumMetadata
import com.cyritec.haema.util.extension.viewBinding

class ImageAlbumFragment : Fragment(R.layout.fragment_image_album) {
    private val binding: FragmentImageAlbumBinding by viewBinding(FragmentImageAlbumBinding::bind)

    /**
     * Created along with the fragment instance, so a list submitted in onCreate is still held when
     * the view is recreated.
     */
    private val imageAlbumAdapter = ImageAlbumAdapter(::onImageAlbumSelect)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments

        @Suppress("DEPRECATION")
        val albumList = args?.getParcelableArrayList<ImageAlbumMetadata>(IMAGE_ALBUM_METADATA_KEY)
        albumList?.let { imageAlbumAdapter.submitList(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    private fun init() {
        binding.imageAlbumBackButton.setOnClickListener {
            // The fragment closes by removing itself through the parent fragment manager.
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }

        binding.imageAlbumRecyclerView.apply {
            adapter = imageAlbumAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun onImageAlbumSelect(imageAlbumMetadata: ImageAlbumMetadata) {
        val newResult = bundleOf(
            IMAGE_ALBUM_KEY to imageAlbumMetadata.imageAlbum
        )
        // Listeners registered for REQUEST_KEY receive a bundle that holds the chosen album under
        // IMAGE_ALBUM_KEY.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, newResult)
    }

    companion object {
        const val REQUEST_KEY = "image_album_request_key"
        const val IMAGE_ALBUM_KEY = "image_album_key"
        const val IMAGE_ALBUM_METADATA_KEY = "image_album_metadata_key"
    }
}
