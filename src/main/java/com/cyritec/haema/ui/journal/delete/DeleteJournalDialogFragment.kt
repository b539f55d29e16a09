/*
 * Shows a delete confirmation dialog whose delete button asks the activity-shared journal details
 * view model to delete the journal, and closes itself once that view model reports a successful
 * deletion. The click listeners are set before the result observer is registered, and both are set
 * up after the view exists. Tapping outside the inner card or pressing cancel dismisses the dialog
 * without deleting.
 */
package com.cyritec.haema.ui.journal.delete

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogDeleteJournalBinding
import com.cyritec.haema.ui.journal.details.JournalDetailsViewModel
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.result.successOrNull
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DeleteJournalDialogFragment :
  DialogFragment(R.layout.dialog_delete_journal) {

  private val binding by viewBinding(DialogDeleteJournalBinding::bind)

  private val viewModel: JournalDetailsViewModel by sharedViewModel()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    setupObserver()
  }

  private fun setupViews() {
    with(binding) {
      deleteJournalRootLayout.setOnClickListener {
        dismiss()
      }

      // The empty listener makes the inner card clickable, so taps on it are consumed there
      // instead of reaching the root layout's dismiss listener.
      deleteJournalInnerLayout.setOnClickListener {}

      deleteJournalCancelButton.setOnClickListener {
        dismiss()
      }

      deleteJournalDeleteButton.setOnClickListener {
        // The dialog stays open here and closes only when the observer below sees a success.
        viewModel.deleteJournal()
      }
    }
  }

  private fun setupObserver() {
    viewModel.deleteJournalResult.observe(viewLifecycleOwner) { result ->
      if (result.successOrNull() != null) {
        dismiss()
      }
    }
  }
}
