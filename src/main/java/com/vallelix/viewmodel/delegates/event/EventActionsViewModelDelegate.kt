/*
 * An empty interface whose nested Impl class implements it with no members.
 */
package com.vallelix.viewmodel.delegates.event

interface EventActionsViewModelDelegate {
    class Impl : EventActionsViewModelDelegate
}
