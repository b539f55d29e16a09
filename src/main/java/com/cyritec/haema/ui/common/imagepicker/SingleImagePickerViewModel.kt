/*
 * Holds the album-to-images map for a single-image picker, derives a summary per album from it,
 * tracks which album's images are shown and toggles one selected image. Loading stores the map and
 * shows its first album, and later album choices look up that stored map.
 */
package com.cyritec.haema.ui.common.imagepicker

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.cyritec.haema.model.ImageAlbum
import com.cyritec.haema.model.ImageAlbumMetadata

class SingleImagePickerViewModel : ViewModel() {
    private val _images = MutableLiveData<Map<ImageAlbum, List<Uri>>>()
    val images: LiveData<Map<ImageAlbum, List<Uri>>> = _images

    /**
     * Builds one metadata entry per album from its first image and its image count; an album with
     * an empty list has no first image and is left out, e.g. {A: [u1, u2], B: []} gives only (A,
     * u1, 2).
     */
    val imageAlbumMetadata = _images.map { map ->
        map.mapNotNull { entry ->
            val uri = entry.value.firstOrNull()
            if (uri != null) {
                ImageAlbumMetadata(
                    entry.key,
                    uri,
                    entry.value.size
                )
            } else {
                null
            }
        }
    }

    private val _imagesInAlbum = MutableLiveData<Pair<ImageAlbum, List<Uri>>>()
    val imagesInAlbum: LiveData<Pair<ImageAlbum, List<Uri>>> = _imagesInAlbum

    private val _selectedImage = MutableLiveData<Uri?>()
    val selectedImage: LiveData<Uri?> = _selectedImage

    fun onLoadFinished(images: Map<ImageAlbum, List<Uri>>) {
        _images.value = images

        // Uses setValue, so this must run on the main thread; the map must hold at least one
        // album, since first() throws on an empty map, and "first" follows the map's iteration
        // order.
        val firstImageAlbum = images.entries.first().key
        val firstImages = images.entries.first().value

        _imagesInAlbum.value = firstImageAlbum to firstImages
    }

    fun onImageAlbumSelected(imageAlbum: ImageAlbum) {
        // Returns without change if no map is loaded yet or the album is not a key of the loaded
        // map.
        val images = _images.value?.get(imageAlbum) ?: return
        _imagesInAlbum.postValue(imageAlbum to images)
    }

    // Selecting the already selected image clears the selection
    fun onImageSelect(uri: Uri) {
        if (_selectedImage.value == uri) {
            _selectedImage.postValue(null)
        } else {
            _selectedImage.postValue(uri)
        }
    }
}
