package com.cyritec.haema.ui.font

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemFontBinding
import com.cyritec.haema.model.Font

class FontViewHolder(
    private val binding: ItemFontBinding,
    private val downloadFont: (font: Font) -> Unit,
    private val selectFont: (font: Font) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    //폰트 데이터를 받아서 뷰를 처리해주는 함수
    fun bind(font: Font, hasFile: Boolean, isChecked: Boolean) {
        //Font를 선택하거나 다운받는 로직들
        binding.itemFontRootLayout.setOnClickListener {
            // A font with no file is downloaded, and a downloaded font that is not selected gets
            // selected. Clicking the selected row does nothing.
            when {
                hasFile.not() -> downloadFont(font)
                isChecked.not() -> selectFont(font)
            }
        }

        //글꼴 미리보기 텍스트를 처리하는 로직
        binding.itemFontNameTextView.isVisible = font.drawableRes == null
        // Holders are reused, so the image is cleared when the font has no preview drawable. The
        // name text shows instead.
        if (font.drawableRes == null) {
            binding.itemFontNameImageView.setImageDrawable(null)
        } else {
            binding.itemFontNameImageView.setImageResource(font.drawableRes)
        }

        // 다운로드 버튼을 처리하는 로직도 같이 결합되어 있슴
        binding.itemFontDownloadButton.isVisible = hasFile.not()
        // Listeners are set again on every bind so they use this row's font.
        binding.itemFontDownloadButton.setOnClickListener {
            downloadFont(font)
        }

        //다운로드한 경우에만 보여주는 라디오 버튼 처리하는 로직
        binding.itemFontRadioButton.isVisible = hasFile
        binding.itemFontRadioButton.isChecked = isChecked
        binding.itemFontRadioButton.setOnClickListener {
            selectFont(font)
        }
    }
}
