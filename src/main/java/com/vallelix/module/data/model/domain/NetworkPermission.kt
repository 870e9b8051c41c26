package com.vallelix.module.data.model.domain

/**
 * Network-wide rights, named as the server lists them.
 */
enum class NetworkPermission(val permission: String) {
    PIN_UPDATE("pin_update"),
}
