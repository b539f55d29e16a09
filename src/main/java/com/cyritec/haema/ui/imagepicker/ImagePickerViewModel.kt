/*
 * Holds image picker state as LiveData: the loaded albums with their image Uris, the album being
 * shown, the ordered list of selected Images and the focused Image. onLoadFinished must run first,
 * because album selection looks albums up in the map it stores. Adding, removing, saving and
 * reordering each publish a new selected list rather than mutating the old one. List updates use
 * value, so they apply at once, while focus and ratio use postValue and are applied later on the
 * main thread.
 */
package com.cyritec.haema.ui.imagepicker

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.cyritec.haema.model.Image
import com.cyritec.haema.model.ImageAlbum
import com.cyritec.haema.model.ImageAlbumMetadata
import com.cyritec.haema.model.ImageSavedState

class ImagePickerViewModel : ViewModel() {

    private val _images = MutableLiveData<Map<ImageAlbum, List<Uri>>>()
    val images: LiveData<Map<ImageAlbum, List<Uri>>> = _images
    private val _ratio = MutableLiveData<String>()
    val ratio: LiveData<String> = _ratio
    /**
     * Emits null rather than an empty list when there are no albums. An album with no images is
     * left out.
     */
    val imageAlbumMetadata = _images.map {
        if (it.isEmpty()) {
            null
        } else {
            it.filterValues { uris -> uris.isNotEmpty() }.map { (imageAlbum, uris) ->
                ImageAlbumMetadata(imageAlbum, uris.first(), uris.size)
            }
        }
    }
    private val _imagesInAlbum = MutableLiveData<Pair<ImageAlbum, List<Uri>>>()
    val imagesInAlbum: LiveData<Pair<ImageAlbum, List<Uri>>> = _imagesInAlbum

    private val _selectedImages = MutableLiveData<List<Image>>()
    val selectedImages: LiveData<List<Image>> = _selectedImages

    private val _focusedImage = MutableLiveData<Image>()
    val focusedImage: LiveData<Image> = _focusedImage

    /**
     * Expects a non-empty map, since first() throws NoSuchElementException otherwise; the first
     * entry in the map's iteration order becomes the album shown.
     */
    fun onLoadFinished(images: Map<ImageAlbum, List<Uri>>) {
        _images.value = images
        val firstImageAlbum = images.entries.first().key
        val firstImagesInAlbum = images.entries.first().value
        _imagesInAlbum.value = firstImageAlbum to firstImagesInAlbum
    }

    fun onRatioChanged(ratio: String) {
        _ratio.postValue(ratio)
    }

    /**
     * An album missing from the loaded map, or any call before onLoadFinished, changes nothing.
     */
    fun onImageAlbumSelected(imageAlbum: ImageAlbum) {
        _images.value?.get(imageAlbum)?.apply {
            _imagesInAlbum.postValue(imageAlbum to this)
        }
    }

    fun setSelectedImages(selectedImages: List<Image>) {
        _selectedImages.value = selectedImages
    }

    fun onPositionChange(selectedImages: List<Image>) {
        _selectedImages.value = selectedImages
    }

    /**
     * The matching image keeps its position in the order. If no uri matches, the list is
     * re-emitted unchanged.
     */
    fun saveState(image: Image) {
        _selectedImages.value?.apply {
            val mutableList = toMutableList()
            mutableList.find {
                it.uri == image.uri
            }?.let {
                mutableList[mutableList.indexOf(it)] = image
            }
            _selectedImages.value = mutableList
        }
    }

    fun onImageAdded(uri: Uri) {
        val newImage = Image(uri, ImageSavedState(1f, 1f, 0f, 0f))
        // apply returns its non-null receiver, so the run branch handles only the case where no
        // list exists yet.
        _selectedImages.value?.apply {
            val mutableList = toMutableList()
            mutableList.add(newImage)
            _selectedImages.value = mutableList
        } ?: kotlin.run {
            _selectedImages.value = listOf(newImage)
        }
        // The new image becomes the focus. It is posted, so it lands after the list update, which
        // is set synchronously.
        _focusedImage.postValue(newImage)
    }

    /**
     * A Uri that is not among the selected images leaves the focus unchanged.
     */
    fun onImageFocusChanged(uri: Uri) {
        _selectedImages.value?.apply {
            find {
                it.uri == uri
            }?.let {
                _focusedImage.postValue(it)
            }
        }
    }

    fun onImageFocusChanged(image: Image) {
        _focusedImage.postValue(image)
    }

    fun onImageRemoved(uri: Uri) {
        _selectedImages.value?.apply {
            val mutableList = toMutableList()
            mutableList.removeAll {
                it.uri == uri
            }
            _selectedImages.value = mutableList
            // Focus moves to the last remaining image, or to null once the list is empty.
            _focusedImage.postValue(mutableList.lastOrNull())
        }
    }
}
