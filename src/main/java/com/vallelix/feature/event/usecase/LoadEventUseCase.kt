/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.vallelix.feature.event.usecase

class LoadEventUseCase
