/*
 * Holds the state of a single-image picker: the album-to-images map passed to onLoadFinished,
 * per-album metadata derived from it, the album currently shown, and the one selected image.
 * onLoadFinished must come first, because it also opens the first album and album switching looks
 * albums up in the map it stores. Selection toggles, so picking the selected image again clears
 * it.
 */
package com.cyritec.haema.ui.imagepicker

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.cyritec.haema.model.ImageAlbum
import com.cyritec.haema.model.ImageAlbumMetadata

class SingleImagePickerViewModel: ViewModel() {
    private val _images: MutableLiveData<Map<ImageAlbum, List<Uri>>> = MutableLiveData()
    private val images: LiveData<Map<ImageAlbum, List<Uri>>> = _images
    fun getImages(): LiveData<Map<ImageAlbum, List<Uri>>> = images

    fun onLoadFinished(images: Map<ImageAlbum, List<Uri>>) {
        _images.value = images

        // first() throws NoSuchElementException on an empty map, and the map's own iteration order
        // decides which album opens.
        val firstImageAlbum = images.entries.first().key
        val firstImageAlbumImages = images.entries.first().value
        _imagesInAlbum.value = firstImageAlbum to firstImageAlbumImages
    }


    /**
     * An album with no images (the "all" album on a device without images) is left out.
     */
    private val imageAlbumMetadata: LiveData<List<ImageAlbumMetadata>> = images.map { images ->
        images.entries.filter { it.value.isNotEmpty() }.map { entry ->
            ImageAlbumMetadata(
                imageAlbum = entry.key,
                previewUri = entry.value.first(),
                size = entry.value.size
            )
        }
    }
    fun getImageAlbumMetadata(): LiveData<List<ImageAlbumMetadata>> = imageAlbumMetadata

    private val _imagesInAlbum: MutableLiveData<Pair<ImageAlbum, List<Uri>>> = MutableLiveData()
    private val imagesInAlbum: LiveData<Pair<ImageAlbum, List<Uri>>> = _imagesInAlbum

    fun onImageAlbumSelected(imageAlbum: ImageAlbum) {
        // An album missing from the loaded map, or any call made before loading, is ignored.
        images.value?.get(imageAlbum)?.let { images ->
            _imagesInAlbum.postValue(imageAlbum to images)
        }
    }

    fun getImagesInAlbum(): LiveData<Pair<ImageAlbum, List<Uri>>> = imagesInAlbum


    private val _selectedImage: MutableLiveData<Uri?> = MutableLiveData()
    private val selectedImage: LiveData<Uri?> = _selectedImage
    fun getSelectedImage(): LiveData<Uri?> = selectedImage

    fun onImageSelect(uri: Uri) {
        // This reads the current value, so a postValue that has not yet been applied is not seen
        // by the check.
        if (_selectedImage.value == uri) {
            _selectedImage.postValue(null)
        } else {
            _selectedImage.postValue(uri)
        }
    }
}
