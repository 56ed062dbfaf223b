/*
 * Providers of a premise by key, with NOT_DEFINED and UNKNOWN as two separate constants beside the
 * six named providers.
 */
package cz.zalvidor.domain.enums.premise

import cz.zalvidor.domain.enums.EnumKey

enum class PremiseProviderType(override val key: String) : EnumKey {
    BALIK_NA_POSTU("balik-na-postu"),
    ULOZENKA("ulozenka"),
    ZASILKOVNA("zasilkovna"),
    BALIKOVNA("balikovna"),
    PPL_PARCEL_SHOP("ppl-parcel-shop"),
    DPD_PICKUP("dpd-pickup"),
    NOT_DEFINED("not-defined"),
    UNKNOWN("unknown")
}
