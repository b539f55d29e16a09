/*
 * Holds the picker's state for the screens that observe it. The loader fills the album map through
 * onLoadFinished, and album choices then narrow it into imagesInAlbum. The selected list is
 * rebuilt as a new list on every change, so observers always get a fresh value. Add, remove and
 * focus calls also move focusedImage. postValue delivers later on the main thread, so a read made
 * right after it still sees the old value.
 */
package com.cyritec.haema.ui.common.imagepicker

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.cyritec.haema.model.ImageAlbum
import com.cyritec.haema.model.ImageAlbumMetadata
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.ImageSavedState

class ImagePickerViewModel : ViewModel() {

    private val _images = MutableLiveData<Map<ImageAlbum, List<Uri>>>()
    val images: LiveData<Map<ImageAlbum, List<Uri>>> = _images

    private val _ratio = MutableLiveData<String>()
    val ratio: LiveData<String> = _ratio

    /**
     * Drops albums with no uris. The first uri is the cover and the list size is the count, so an
     * album with three uris gives (album, first uri, 3).
     */
    val imageAlbumMetadata: LiveData<List<ImageAlbumMetadata>> =
        images.map { map ->
            map.mapNotNull { (album, uris) ->
                uris.firstOrNull()?.let { ImageAlbumMetadata(album, it, uris.size) }
            }
        }

    private val _imagesInAlbum = MutableLiveData<Pair<ImageAlbum, List<Uri>>>()
    val imagesInAlbum: LiveData<Pair<ImageAlbum, List<Uri>>> = _imagesInAlbum

    private val _selectedImages = MutableLiveData<List<Image>>()
    val selectedImages: LiveData<List<Image>> = _selectedImages

    private val _focusedImage = MutableLiveData<Image>()
    val focusedImage: LiveData<Image> = _focusedImage

    /**
     * The map must not be empty, because first() throws on an empty map. The album shown at the
     * start is whichever entry the map's iteration order puts first.
     */
    fun onLoadFinished(images: Map<ImageAlbum, List<Uri>>) {
        _images.value = images
        _imagesInAlbum.value = images.entries.first().key to images.entries.first().value
    }

    fun onRatioChanged(ratio: String) {
        _ratio.postValue(ratio)
    }

    /**
     * Reads the map set by onLoadFinished. An album that is missing from the map, or a map not
     * loaded yet, leaves imagesInAlbum unchanged.
     */
    fun onImageAlbumSelected(imageAlbum: ImageAlbum) {
        images.value?.get(imageAlbum)?.let {
            _imagesInAlbum.postValue(imageAlbum to it)
        }
    }

    fun setSelectedImages(selectedImages: List<Image>) {
        _selectedImages.value = selectedImages
    }

    fun onPositionChange(selectedImages: List<Image>) {
        _selectedImages.value = selectedImages
    }

    /**
     * Swaps in the first entry whose uri matches, keeping its position. With no match the same
     * contents are reassigned and observers still fire; a null list does nothing.
     */
    fun saveState(image: Image) {
        _selectedImages.value?.toMutableList()?.let { images ->
            images.firstOrNull { it.uri == image.uri }?.let { existItem ->
                images[images.indexOf(existItem)] = image
            }
            _selectedImages.value = images
        }
    }

    /**
     * A uri already in the list is appended again, and the new image becomes the focus.
     */
    fun onImageAdded(uri: Uri) {
        val image = Image(uri, ImageSavedState(1f, 1f, 0f, 0f))
        _selectedImages.value?.toMutableList()?.let {
            it.add(image)
            _selectedImages.value = it
        } ?: run {
            _selectedImages.value = listOf(image)
        }

        _focusedImage.postValue(image)
    }

    /**
     * Focus moves only if the uri is among the selected images.
     */
    fun onImageFocusChanged(uri: Uri) {
        _selectedImages.value?.let { images ->
            images.firstOrNull { it.uri == uri }?.let { image ->
                _focusedImage.postValue(image)
            }
        }
    }

    fun onImageFocusChanged(image: Image) {
        _focusedImage.postValue(image)
    }

    /**
     * Removes every entry with this uri. Focus then goes to the last remaining image, or to null
     * once the list is empty, even when nothing was removed.
     */
    fun onImageRemoved(uri: Uri) {
        _selectedImages.value?.toMutableList()?.let {
            it.removeAll { it.uri == uri }
            _selectedImages.value = it

            _focusedImage.postValue(it.lastOrNull())
        }
    }
}
