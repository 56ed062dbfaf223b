/*
 * An empty activity whose companion holds a private tag, its simple class name.
 */
package cz.zalvidor.ui.activities.contents.debug

import android.app.Activity

class ServiceManagerActivity : Activity() {
    companion object {
        private val TAG: String = ServiceManagerActivity::class.java.simpleName
    }
}
