/*
 * Serves a fixed list of page fragments to a ViewPager2. The count is the list size, and position
 * n returns the nth instance as passed in, not a new fragment.
 */
package com.cyritec.haema.ui.movie.add

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Hands out the given page fragments in order.
 */
class AddMoviePagerAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
