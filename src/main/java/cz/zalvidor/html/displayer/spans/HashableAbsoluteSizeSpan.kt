package cz.zalvidor.html.displayer.spans

import android.text.style.AbsoluteSizeSpan
import java.util.Objects

/**
 * Absolute size span whose equality and hash code depend on its size and unit.
 */
class HashableAbsoluteSizeSpan(size: Int, dip: Boolean) : AbsoluteSizeSpan(size, dip) {

	override fun equals(other: Any?): Boolean {
		// Hashes exactly the fields equals compares, so equal spans share a hash code.
		return other is HashableAbsoluteSizeSpan && size == other.size && dip == other.dip
	}

	override fun hashCode(): Int {
		return Objects.hash(size, dip)
	}

}
