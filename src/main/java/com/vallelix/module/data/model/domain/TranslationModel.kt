package com.vallelix.module.data.model.domain

/**
 * A translation applied to a message.
 */
class TranslationModel
