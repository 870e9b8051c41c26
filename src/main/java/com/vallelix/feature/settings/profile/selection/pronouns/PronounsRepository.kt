/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.vallelix.feature.settings.profile.selection.pronouns

class PronounsRepository
