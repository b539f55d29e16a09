/*
 * Shows the fragment_haema_friends layout as a panel that closes itself: the close button removes
 * this fragment through the parent fragment manager in one committed transaction.
 */
package com.cyritec.haema.ui.journal.emotion

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentHaemaFriendsBinding
import com.cyritec.haema.util.extension.viewBinding

class HaemaFriendsFragment : Fragment(R.layout.fragment_haema_friends) {
    private val binding: FragmentHaemaFriendsBinding by viewBinding(viewBindingFactory = FragmentHaemaFriendsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        // An empty listener makes the root clickable, so taps on it are consumed here and do not
        // reach views beneath this fragment.
        binding.rootLayout.setOnClickListener { }
        binding.closeButton.setOnClickListener {
            parentFragmentManager
                .beginTransaction()
                .apply {
                    remove(this@HaemaFriendsFragment)
                    commit()
                }
        }
    }
}
