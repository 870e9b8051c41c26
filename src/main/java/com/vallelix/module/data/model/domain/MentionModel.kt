/*
 * Pairs a mentioned user's eid with the name shown for them.
 */
package com.vallelix.module.data.model.domain

data class MentionModel(val userEid: String, val name: String)
