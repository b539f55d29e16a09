/*
 * Turns a fixed list of image URIs into pager pages, one PhotoViewHolder per URI, so the page
 * count always equals the list size.
 */
package com.cyritec.haema.ui.photoview

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemPhotoViewBinding
import com.cyritec.haema.util.extensions.getLayoutInflater

class PhotoViewAdapter(private val uris: List<Uri>) : RecyclerView.Adapter<PhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = parent.getLayoutInflater()
            .let { ItemPhotoViewBinding.inflate(it, parent, false) }

        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(uris[position])
    }

    override fun getItemCount(): Int {
        return uris.size
    }
}
