/*
 * Holds the state of a multi-image picker as StateFlows: the crop ratio, the selected and focused
 * images, the chosen album and the full image list, and exposes that list filtered by album. Each
 * setter launches in viewModelScope and emits the new value, while upload() only fires a one-shot
 * event for collectors.
 */
package com.cyritec.haema.ui.common.imagepicker.actual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.ui.common.imagepicker.model.ImageRatio
import com.cyritec.haema.ui.common.imagepicker.model.MediaStoreAlbum
import com.cyritec.haema.ui.common.imagepicker.model.MediaStoreImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ActualImagePickerViewModel : ViewModel() {

    private val _imageRatio = MutableStateFlow(ImageRatio.Square)
    val imageRatio: StateFlow<ImageRatio> = _imageRatio

    private val _selectedImages = MutableStateFlow<List<Image>>(listOf())
    val selectedImages: StateFlow<List<Image>> = _selectedImages

    private val _focusedImage = MutableStateFlow<Image?>(null)
    val focusedImage: StateFlow<Image?> = _focusedImage

    private val _album = MutableStateFlow<MediaStoreAlbum?>(null)
    val album: StateFlow<MediaStoreAlbum?> = _album

    private val _images = MutableStateFlow(listOf<MediaStoreImage>())
    /**
     * Recomputes whenever either the images or the album changes; a null album passes all images
     * through, otherwise only images whose album id equals the chosen album's id are kept.
     */
    val images: Flow<List<MediaStoreImage>> = combine(_images, _album) { images, album ->
        return@combine if (album != null) {
            images.filter { it.album.id == album.id }
        } else {
            images
        }
    }

    /**
     * Has no replay, so an upload event emitted while no collector is subscribed is not delivered
     * to collectors that subscribe later.
     */
    private val _onUpload = MutableSharedFlow<Unit>()
    val onUpload: SharedFlow<Unit> = _onUpload

    fun switchRatio() {
        viewModelScope.launch {
            // Toggles between the two ratios; any ratio other than Square becomes Square.
            if (_imageRatio.value == ImageRatio.Square) {
                _imageRatio.emit(ImageRatio.Classic)
            } else {
                _imageRatio.emit(ImageRatio.Square)
            }
        }
    }

    fun setSelectedImages(selectedImages: List<Image>) {
        viewModelScope.launch {
            // StateFlow skips a value equal to its current one, so emitting an equal list does not
            // notify collectors again.
            _selectedImages.emit(selectedImages)
        }
    }

    fun setFocusedImage(image: Image) {
        viewModelScope.launch {
            _focusedImage.emit(image)
        }
    }

    fun setMediaStoreImages(images: List<MediaStoreImage>) {
        viewModelScope.launch {
            _images.emit(images)
        }
    }

    fun upload() {
        viewModelScope.launch {
            _onUpload.emit(Unit)
        }
    }

}
