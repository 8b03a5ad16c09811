/*
 * Keeps a stack of child fragments inside the childContent container of parent_fragment. When the
 * view is created, the subclass supplies the first child. That child is committed with
 * addToBackStack, so the root screen itself counts as one back-stack entry. For that reason,
 * popToRoot and popChildBackStack treat a count of one as the root. trackVisibleScreen follows the
 * last child down through nested parents to report the visible screen.
 */
package com.gartara.presentation.ui.base.parentfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.R
import com.gartara.presentation.ui.base.fragment.BaseFragment

abstract class BaseParentFragment : Fragment() {

  protected abstract fun getInitialFragment(): BaseFragment?

  fun popToRoot() {
    if (activity != null && isAdded) {
      val backStackCount = childFragmentManager.backStackEntryCount

      // Pops the count minus one entries and keeps the root: with three entries it pops two. The
      // count is read once, before any pop runs.
      for (i in 1 until backStackCount) {
        if (activity != null && isAdded) {
          childFragmentManager.popBackStack()
        }
      }
    }
  }

  fun popChildBackStack(): Boolean {
    // Returns true only when a pop was made. At the root, or when detached, it returns false so
    // the caller can handle back itself.
    return if (activity != null && isAdded && childFragmentManager.backStackEntryCount > 1) {
      childFragmentManager.popBackStack()
      true
    } else if (activity != null && isAdded && childFragmentManager.backStackEntryCount == 1) {
      false
    } else {
      false
    }
  }

  fun trackVisibleScreen() {
    childFragmentManager.fragments.lastOrNull()?.let { topFragment ->
      if (topFragment.isVisible) {
        when (topFragment) {
          is BaseFragment -> topFragment.trackScreen(true)
          is BaseParentFragment -> topFragment.trackVisibleScreen()
          else -> Unit
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.parent_fragment, container, false)

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val fragment = getInitialFragment()
    if (fragment != null) {
      replaceChildFragment(fragment)
    }
  }

  private fun replaceChildFragment(fragment: Fragment) {
    activity?.let { activity ->
      if (!activity.isFinishing) {
        childFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.childContent, fragment).commit()
      }
    }
  }
}
