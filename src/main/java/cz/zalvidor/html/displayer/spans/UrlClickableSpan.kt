package cz.zalvidor.html.displayer.spans

import android.text.style.ClickableSpan
import android.view.View
import cz.zalvidor.utils.ui.IntentLauncher

class UrlClickableSpan(private val url: String) : ClickableSpan() {

	override fun onClick(view: View) {
		IntentLauncher.startWebIntent(view.context, url)
	}

	/**
	 * Spans are equal when they point to the same URL.
	 */
	override fun equals(other: Any?): Boolean {
		return other is UrlClickableSpan && url == other.url
	}

	override fun hashCode(): Int {
		// The hash derives only from the URL, consistent with equals, so equal spans hash alike.
		return url.hashCode()
	}

}
