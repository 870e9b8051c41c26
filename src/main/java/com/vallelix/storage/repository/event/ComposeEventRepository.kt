/*
 * Declares an empty class with no parameters, fields or methods.
 */
package com.vallelix.storage.repository.event

class ComposeEventRepository
