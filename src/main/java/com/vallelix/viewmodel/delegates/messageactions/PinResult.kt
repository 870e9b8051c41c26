package com.vallelix.viewmodel.delegates.messageactions

/**
 * What pinning or unpinning a message ended in.
 */
class PinResult
