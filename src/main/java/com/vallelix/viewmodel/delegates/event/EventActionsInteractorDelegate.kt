/*
 * Declares an empty class with no members or dependencies.
 */
package com.vallelix.viewmodel.delegates.event

class EventActionsInteractorDelegate
