/*
 * Feeds a fixed list of URIs to a RecyclerView-based pager, one PhotoViewHolder page per URI. The
 * list is never changed here, so the item count is always its size.
 */
package com.cyritec.haema.ui.common.photoview

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemPhotoViewBinding
import com.cyritec.haema.util.extension.layoutInflater

class PhotoViewAdapter(
    private val uris: List<Uri>,
) : RecyclerView.Adapter<PhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return ItemPhotoViewBinding
            .inflate(parent.layoutInflater, parent, false)
            .let(::PhotoViewHolder)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // RecyclerView only binds positions below getItemCount, which keeps this index in range.
        holder.bind(uris[position])
    }

    override fun getItemCount(): Int {
        return uris.size
    }
}
