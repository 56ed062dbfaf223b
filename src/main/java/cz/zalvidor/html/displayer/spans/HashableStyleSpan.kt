package cz.zalvidor.html.displayer.spans

import android.text.style.StyleSpan

/**
 * Style span whose equality and hash code depend on its style.
 */
class HashableStyleSpan(style: Int) : StyleSpan(style) {

	override fun equals(other: Any?): Boolean {
		return other is HashableStyleSpan && style == other.style
	}

	override fun hashCode(): Int {
		// The style alone is the hash, matching the one field equals compares.
		return style
	}

}
