/*
 * Declares an empty class with no members or dependencies.
 */
package com.vallelix.usecase

class AcknowledgeNewsReadUseCase
