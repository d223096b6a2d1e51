/*
 * The accessor classes hold state only: each keeps its container and descriptor, and they differ
 * in type alone, so the class chosen is the only mark of a member's kind. descriptor is typed Any
 * so one base takes both descriptor kinds, and FunctionAccessor alone is built from a
 * FunctionDescriptor.
 */
package com.chartboost.heliumsdk.impl

/**
 * Reaches a member of [container]; [PropertyAccessorVisitor] picks the kind from the descriptor.
 */
internal abstract class PropertyAccessor<T>(val container: KPropertyContainer, val descriptor: Any)

internal class FunctionAccessor(container: KPropertyContainer, descriptor: FunctionDescriptor) :
    PropertyAccessor<Any?>(container, descriptor)

/**
 * Every subclass fixes T as Any?, so nothing read through them is typed more narrowly.
 */
internal class ConstantPropertyAccessor(container: KPropertyContainer, descriptor: PropertyDescriptor) :
    PropertyAccessor<Any?>(container, descriptor)

internal class FieldPropertyAccessor(container: KPropertyContainer, descriptor: PropertyDescriptor) :
    PropertyAccessor<Any?>(container, descriptor)

internal class FieldAndSetterPropertyAccessor(container: KPropertyContainer, descriptor: PropertyDescriptor) :
    PropertyAccessor<Any?>(container, descriptor)

internal class GetterPropertyAccessor(container: KPropertyContainer, descriptor: PropertyDescriptor) :
    PropertyAccessor<Any?>(container, descriptor)

internal class GetterWithFieldAccessor(container: KPropertyContainer, descriptor: PropertyDescriptor) :
    PropertyAccessor<Any?>(container, descriptor)

internal class GetterAndSetterAccessor(container: KPropertyContainer, descriptor: PropertyDescriptor) :
    PropertyAccessor<Any?>(container, descriptor)
