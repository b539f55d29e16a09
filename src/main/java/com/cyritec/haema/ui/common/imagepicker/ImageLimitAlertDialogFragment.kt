/*
 * A plain Fragment that acts as an alert. A tap on its root layout or on its close button runs the
 * same transaction, which removes it from the parent fragment manager, and nothing is reported
 * back to the caller.
 */
package com.cyritec.haema.ui.common.imagepicker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogImageLimitAlertBinding
import com.cyritec.haema.util.extension.viewBinding

class ImageLimitAlertDialogFragment : Fragment(R.layout.dialog_image_limit_alert) {
    private val binding: DialogImageLimitAlertBinding by viewBinding(DialogImageLimitAlertBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    private fun init() {
        // A tap anywhere on the root layout dismisses the alert, not only a tap on the button.
        binding.imageLimitDialogRootLayout.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }

        binding.imageLimitDialogCloseButton.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
    }
}
