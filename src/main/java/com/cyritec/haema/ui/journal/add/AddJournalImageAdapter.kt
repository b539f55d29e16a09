package com.cyritec.haema.ui.journal.add

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemJournalImageBinding
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.util.extension.layoutInflater

/**
 * 일기 작성 전 SelectedImage 에서 선택한 이미지 보여주는 recyclerview adapter class
 *
 * @property images 이미지 리스트
 * @property onClickAction click 시 일어날 event(image class 필요)
 */
class AddJournalImageAdapter(
    private val images: List<Image>,
    private val onClickAction: (Image) -> Unit
) : RecyclerView.Adapter<AddJournalImageViewHolder>() {

    /**
     * holder 만들기
     *
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddJournalImageViewHolder {
        val binding = ItemJournalImageBinding.inflate(parent.layoutInflater, parent, false)
        // Every holder shares the same callback and gets the image bound to it.
        return AddJournalImageViewHolder(binding, onClickAction)
    }

    /**
     * 선택한 holder 에 bind 하기
     *
     */
    override fun onBindViewHolder(holder: AddJournalImageViewHolder, position: Int) {
        // The position must be below images.size, so any change to the list needs an adapter
        // notification.
        holder.bind(images[position])
    }

    override fun getItemCount(): Int = images.size
}
