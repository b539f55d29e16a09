/*
 * Asks whether to leave journal writing: the exit button finishes the whole hosting activity,
 * while the keep-writing button and the outer area both use the activity's back handling.
 */
package com.cyritec.haema.ui.journal.add

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogAddJournalExitBinding
import com.cyritec.haema.util.extension.viewBinding

/**
 * (ui 전용) 저널에 작성을 나갈 때 정말 나가기 할 것인지 물어보는 다이얼로그
 */
class AddJournalExitDialogFragment : DialogFragment(R.layout.dialog_add_journal_exit) {

    private val binding by viewBinding(DialogAddJournalExitBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.addJournalExitRootLayout.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.addJournalExitButton.setOnClickListener {
            // This skips back handling and closes the writing screen at once.
            requireActivity().finish()
        }

        binding.addJournalExitKeepWritingButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
