/*
 * Lists the albums passed in through arguments and reports the one the user taps back through the
 * parent fragment manager. onCreate reads the parcelable list and submits it to the adapter before
 * any view exists, and onViewCreated then attaches that adapter with a vertical linear layout. A
 * tap publishes the album as a fragment result for REQUEST_KEY.
 */
package com.cyritec.haema.ui.imagepicker

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentImageAlbumBinding
import com.cyritec.haema.model.ImageAlbumMetadata
import com.cyritec.haema.util.extensions.viewBinding

class ImageAlbumFragment : Fragment(R.layout.fragment_image_album) {

    private val binding: FragmentImageAlbumBinding by viewBinding(FragmentImageAlbumBinding::bind)

    /**
     * Created with the fragment rather than its view, so the list submitted in onCreate stays in
     * place when the view is rebuilt.
     */
    private val imageAlbumAdapter = ImageAlbumAdapter(this::onImageAlbumSelect)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, let is skipped and the adapter keeps an empty
        // list.
        arguments?.getParcelableArrayList<ImageAlbumMetadata>(IMAGE_ALBUM_METADATA_KEY)
            ?.let { imageAlbumAdapter.submitList(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.imageAlbumBackButton.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }

        binding.imageAlbumRecyclerView.adapter = imageAlbumAdapter
        binding.imageAlbumRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun onImageAlbumSelect(imageAlbumMetadata: ImageAlbumMetadata) {
        // Only the album goes into the result. The fragment stays attached after publishing, and
        // only the back button removes it.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(IMAGE_ALBUM_KEY to imageAlbumMetadata.imageAlbum)
        )
    }

    companion object {
        const val REQUEST_KEY = "image_album_request_key"
        const val IMAGE_ALBUM_KEY = "image_album_key"

        const val IMAGE_ALBUM_METADATA_KEY = "image_album_metadata_key"
    }
}
