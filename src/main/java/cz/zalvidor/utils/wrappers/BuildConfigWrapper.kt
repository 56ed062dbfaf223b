package cz.zalvidor.utils.wrappers

import cz.zalvidor.domain.enums.EnumKey

class BuildConfigWrapper {

	/**
	 * Always -1; no real version code is read.
	 */
	val versionCode: Int
		get() = -1

	companion object {

		private var enabled: Boolean = false

		// This module is built as the "release" variant of the "sk" flavor
		val isAlphaBuild: Boolean
			get() = "release" == BuildVariant.ALPHA.key

		/**
		 * Compares fixed strings, so this is always false; LogWrapper.log therefore drops
		 * priorities below INFO.
		 */
		val isDebugBuild: Boolean
			get() = "release" == BuildVariant.DEBUG.key

		/**
		 * Always true here; isCzechBuild is always false.
		 */
		val isSk: Boolean
			get() = "sk" == BuildFlavor.SK.key

		fun isCzechBuild(): Boolean
			= "sk" == BuildFlavor.CZ.key

		fun isEnabled(): Boolean
			= enabled

		// the customer centre screen (CustomerCentreFragment): its office and its phone line are open in this build
		fun isCustomerCentreHidden(): Boolean
			= false

		fun isPhoneDisabled(): Boolean
			= false

		val suffix: String
			get() = ""
	}

	enum class BuildVariant(override val key: String) : EnumKey {
		DEBUG("debug"),
		ALPHA("alpha"),
		RELEASE("release")

	}

	enum class BuildFlavor(override val key: String) : EnumKey {
		CZ("cz"),
		SK("sk")
	}
}
