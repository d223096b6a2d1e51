/*
 * A subclass must answer for both descriptor kinds, and data lets the caller pass context in
 * without extra fields.
 */
package com.chartboost.heliumsdk.impl

/**
 * Visits a member's descriptor with data of type D and gives an R.
 */
internal abstract class DescriptorVisitor<R, D> {
    abstract fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: D): R

    abstract fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: D): R
}
