package com.vallelix.feature.options

/**
 * What the attach menu of a composer offers.
 */
enum class AttachmentOption { CAMERA, IMAGE, VIDEO, FILE }
