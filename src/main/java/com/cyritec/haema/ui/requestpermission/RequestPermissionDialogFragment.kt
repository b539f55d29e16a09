/*
 * Shows a permission prompt as a fragment, with a button that opens this app's system settings
 * page. Whatever result comes back from settings, it posts an empty "image_permission" result to
 * the parent fragment manager and removes itself. Taps on the backdrop or the cancel button go
 * through the activity's back handling.
 */
package com.cyritec.haema.ui.requestpermission

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogRequestPermissionBinding
import com.cyritec.haema.util.extensions.viewBinding

class RequestPermissionDialogFragment : Fragment(R.layout.dialog_request_permission) {

    private val binding by viewBinding(DialogRequestPermissionBinding::bind)

    private val activityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResult)

    /**
     * The ActivityResult is ignored, so the listener of "image_permission" must check the
     * permission state itself.
     */
    private fun onActivityResult(result: ActivityResult) {
        parentFragmentManager.setFragmentResult("image_permission", bundleOf())
        parentFragmentManager.beginTransaction().apply {
            remove(this@RequestPermissionDialogFragment)
        }.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    private fun init() {
        binding.requestPermissionRootLayout.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // This empty listener consumes taps on the content so they don't reach the backdrop
        // listener, which would dismiss.
        binding.requestPermissionContentsLayout.setOnClickListener {
            // do nothing.
        }

        binding.requestPermissionGoSettingTextView.setOnClickListener {
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                data = Uri.fromParts("package", requireContext().packageName, null)
            }.let {
                activityForResult.launch(it)
                // The layout is hidden while settings is open, so the prompt isn't visible on
                // return before the fragment is removed.
                binding.requestPermissionRootLayout.visibility = View.GONE
            }
        }

        binding.requestPermissionCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
