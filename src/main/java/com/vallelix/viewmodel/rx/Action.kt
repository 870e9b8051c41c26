package com.vallelix.viewmodel.rx

/**
 * Marker for everything a screen asks its view model to do.
 */
interface Action
