/*
 * Supplies the declared functions of a function-class descriptor. Function gets one non-suspend
 * invoke, SuspendFunction gets one suspend invoke, and the KFunction and KSuspendFunction kinds
 * declare none here.
 */
package builtins.functions

import descriptors.FunctionDescriptor
import resolve.scopes.GivenFunctionsMemberScope
import storage.StorageManager

class FunctionMemberScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : GivenFunctionsMemberScope(storageManager, containingClass) {

    /**
     * The cast holds because FunctionClassDescriptor creates this scope with itself as the
     * containing class.
     */
    protected override fun computeDeclaredFunctions(): List<FunctionDescriptor> = when ((containingClass as builtins.functions.FunctionClassDescriptor).functionKind) {
        builtins.functions.FunctionClassKind.Function -> listOf(
            builtins.functions.FunctionInvokeDescriptor.Factory.create(containingClass as builtins.functions.FunctionClassDescriptor, isSuspendFunction = false)
        )
        builtins.functions.FunctionClassKind.SuspendFunction -> listOf(
            builtins.functions.FunctionInvokeDescriptor.Factory.create(containingClass as builtins.functions.FunctionClassDescriptor, isSuspendFunction = true)
        )
        else -> listOf()
    }
}
