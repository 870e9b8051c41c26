/*
 * Builds per-message option rules with a small DSL. buildRule runs a block on a RuleBuilder, whose
 * byType and byPermission scopes add entries with unary plus and whose custom adds lambdas. It
 * then builds a Rule over the collected sets.
 */
package com.vallelix.feature.options.message

import com.vallelix.module.data.model.domain.MessageModel

/**
 * Whether an option is offered for one message: its type is one of the allowed types, it has
 * every required permission and every custom check passes.
 */
class Rule internal constructor(
    private val model: MessageModel,
    private val types: Set<MessageModel.Type>,
    private val permissions: Set<MessageModel.MessagePermission>,
    private val checks: List<() -> Boolean>,
) {
    /**
     * With no types added, nothing matches; empty permissions and checks always pass. Checks run
     * only after type and permissions pass, and stop at the first false.
     */
    fun isSatisfied(): Boolean =
        model.type in types && model.permissions.containsAll(permissions) && checks.all { it() }
}

fun buildRule(model: MessageModel, block: RuleBuilder.() -> Unit): Rule = RuleBuilder(model).apply(block).build()

class RuleBuilder internal constructor(private val model: MessageModel) {
    private val types = mutableSetOf<MessageModel.Type>()
    private val permissions = mutableSetOf<MessageModel.MessagePermission>()
    private val checks = mutableListOf<() -> Boolean>()

    fun byType(block: TypeScope.() -> Unit) = TypeScope().block()

    fun byPermission(block: PermissionScope.() -> Unit) = PermissionScope().block()

    fun custom(check: () -> Boolean) {
        checks += check
    }

    internal fun build() = Rule(model, types, permissions, checks)

    inner class TypeScope {
        operator fun MessageModel.Type.unaryPlus() {
            types += this
        }
    }

    inner class PermissionScope {
        operator fun MessageModel.MessagePermission.unaryPlus() {
            permissions += this
        }
    }
}
