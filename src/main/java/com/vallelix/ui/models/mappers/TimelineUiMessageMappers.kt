/*
 * Declares an empty class, TimelineUiMessageMappers, with no members.
 */
package com.vallelix.ui.models.mappers

class TimelineUiMessageMappers
