/*
 * Lists the states a service run can be in, each paired with a string key.
 */
package cz.zalvidor.services

import cz.zalvidor.domain.enums.EnumKey

enum class ServiceState(override val key: String) : EnumKey {
    STOPPED("stopped"),
    RUNNING("running"),
    FINISHED_SUCCESSFULLY("finished-successfully"),
    FINISHED_UNSUCCESSFULLY("finished-unsuccessfully");
}
