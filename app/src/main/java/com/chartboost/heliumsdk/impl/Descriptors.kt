/*
 * The KFunction and KProperty wrappers let accessor code ask a property whether it is const, which
 * Java field backs it and which Java setter it has.
 */
package com.chartboost.heliumsdk.impl

import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaSetter

/**
 * The class whose members the accessors reach.
 */
internal class KPropertyContainer(val jClass: Class<*>)

internal class FunctionDescriptor(val function: KFunction<*>)

/**
 * A Kotlin property as kotlin-reflect sees it.
 */
internal class PropertyDescriptor(val property: KProperty<*>) {
    val isConst: Boolean
        get() = property.isConst

    val javaField: Field?
        get() = property.javaField

    /**
     * A read-only KProperty gives null here, since only KMutableProperty has a setter.
     */
    val javaSetter: Method?
        get() = (property as? KMutableProperty<*>)?.javaSetter

    override fun toString() = property.toString()
}

internal class UnsupportedPropertyException(message: String) : RuntimeException(message)
