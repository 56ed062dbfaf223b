/*
 * An empty activity whose companion holds only a private class-name tag.
 */
package cz.zalvidor.ui.activities.contents.debug

import android.app.Activity

class DebugActivity : Activity() {
    companion object {
        private val TAG: String = DebugActivity::class.java.simpleName
    }
}
