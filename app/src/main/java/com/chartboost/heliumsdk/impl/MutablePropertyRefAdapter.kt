/*
 * Provides a one-argument mutable property reference whose get and set run through the reflected
 * getter and setter. It is built from an owner class, name, signature and flags, with or without a
 * bound receiver.
 */
package com.chartboost.heliumsdk.impl

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

public open class MutablePropertyRefAdapter : MutablePropertyReference1 {

    /**
     * Unbound form: NO_RECEIVER is passed, so the reference is not tied to an instance.
     */
    public constructor(
        owner: Class<*>, name: String, signature: String, flags: Int) : super(
        CallableReference.NO_RECEIVER, owner, name, signature, flags)

    public constructor(
        receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : super(
        receiver, owner, name, signature, flags)

    /**
     * Flags are 0 for a KClass container and 1 otherwise. The cast throws ClassCastException for a
     * container that is not a ClassBasedDeclarationContainer.
     */
    public constructor(
        container: KDeclarationContainer, name: String, signature: String) : super(
        CallableReference.NO_RECEIVER,
        (container as ClassBasedDeclarationContainer).jClass,
        name, signature,
        if (container is KClass<*>) 0 else 1)

    public override fun get(receiver: Any?): Any? {
        return getter.call(receiver)
    }

    /**
     * Calls the reflected setter with the receiver and the new value as its two arguments.
     */
    public override fun set(receiver: Any?, value: Any?) {
        setter.call(receiver, value)
    }
}
