/*
 * Read-only counterpart of the mutable adapter: its constructors forward the owner class, name,
 * signature and flags to PropertyReference1, and get goes through the reflected getter.
 */
package com.chartboost.heliumsdk.impl

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

public open class PropertyRefAdapter : PropertyReference1 {

    public constructor(
        owner: Class<*>, name: String, signature: String, flags: Int) : super(
        CallableReference.NO_RECEIVER, owner, name, signature, flags)

    /**
     * Bound form: the given receiver is stored with the reference in place of NO_RECEIVER.
     */
    public constructor(
        receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : super(
        receiver, owner, name, signature, flags)

    /**
     * Owner comes from the ClassBasedDeclarationContainer cast, and flags are 0 for a KClass
     * container and 1 otherwise.
     */
    public constructor(
        container: KDeclarationContainer, name: String, signature: String) : super(
        CallableReference.NO_RECEIVER,
        (container as ClassBasedDeclarationContainer).jClass,
        name, signature,
        if (container is KClass<*>) 0 else 1)

    /**
     * Passes the receiver as the reflected getter's only argument.
     */
    public override fun get(receiver: Any?): Any? {
        return getter.call(receiver)
    }
}
