/*
 * Feeds a fixed list of journal images into a RecyclerView, inflating one image item per holder
 * and binding the image at each position to it. Clicks go to the callback passed in. The list is
 * never changed here, so the count and positions stay as given at construction.
 */
package com.cyritec.haema.ui.journal.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemJournalImageBinding
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.util.extension.layoutInflater

class JournalDetailsImagesAdapter(
  private val images: List<Image>,
  private val onClickAction: (Image) -> Unit,
) : RecyclerView.Adapter<JournalDetailsImageViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JournalDetailsImageViewHolder {
    val binding = ItemJournalImageBinding.inflate(parent.layoutInflater, parent, false)
    return JournalDetailsImageViewHolder(binding, onClickAction)
  }

  override fun onBindViewHolder(holder: JournalDetailsImageViewHolder, position: Int) {
    // The Boolean returned by bind is ignored.
    holder.bind(getItem(position))
  }

  /**
   * The position comes from RecyclerView and stays below getItemCount.
   */
  private fun getItem(position: Int) = images[position]

  override fun getItemCount(): Int = images.size
}
