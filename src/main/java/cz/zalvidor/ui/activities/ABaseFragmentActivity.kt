/*
 * Hosts one content fragment, supplied by the subclass, in the shared fragment container layout.
 * The fragment manager keeps track of it through the subclass's tag. The base class is told to
 * show the home button, and pressing it finishes the activity. Activity results are passed on to
 * the fragment found by that tag.
 */
package cz.zalvidor.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.res.LayoutIds
import app.res.ViewIds

abstract class ABaseFragmentActivity : ABaseActivity() {

  private val layoutId: Int = LayoutIds.activity_with_fragment

  protected abstract fun getContentFragment(): Fragment

  protected abstract fun getFragmentTag(): String

  override fun getLayoutId(): Int {
    return layoutId
  }

  override fun shouldShowHomeButton(): Boolean {
    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Only a fresh start adds the fragment; on recreation the fragment manager restores the
    // existing one, which a new replace would discard.
    if (savedInstanceState == null) {
      addFragment(getContentFragment(), getFragmentTag())
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // If no fragment carries the tag, nothing is forwarded, and the base handling still runs
    // afterward.
    supportFragmentManager.findFragmentByTag(getFragmentTag())?.onActivityResult(requestCode, resultCode, data)
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        finish()
        true
      }
      else              -> super.onOptionsItemSelected(item)
    }
  }

  private fun addFragment(fragment: Fragment, fragmentTag: String) {
    supportFragmentManager.beginTransaction().apply {
      // Replace, not add, so the container never holds more than this one fragment.
      replace(ViewIds.fragment_container, fragment, fragmentTag)
    }.commit()
  }
}
