/*
 * Picks a PropertyAccessor implementation for each descriptor the visitor dispatches on. Functions
 * get a FunctionAccessor. Properties get one of six accessors, chosen by whether they are const
 * and by how many Java members back them. The Unit data argument is not used.
 */
package com.chartboost.heliumsdk.impl

/**
 * A visitor that creates a [PropertyAccessor] for a function or property descriptor.
 */
internal open class PropertyAccessorVisitor(
    private val container: KPropertyContainer
) : DescriptorVisitor<PropertyAccessor<*>, Unit>() {
    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Unit): PropertyAccessor<*> =
        FunctionAccessor(container, descriptor)

    override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: Unit): PropertyAccessor<*> {
        // Adds one for a Java field and one for a Java setter, so the count is 0, 1 or 2; a
        // non-const property with a field but no setter counts 1 and gets GetterWithFieldAccessor.
        val fieldCount = (if (descriptor.javaField != null) 1 else 0) + (if (descriptor.javaSetter != null) 1 else 0)

        return when {
            descriptor.isConst -> when (fieldCount) {
                0 -> {
                    ConstantPropertyAccessor(container, descriptor)
                }
                1 -> {
                    FieldPropertyAccessor(container, descriptor)
                }
                2 -> {
                    FieldAndSetterPropertyAccessor(container, descriptor)
                }
                else -> throw UnsupportedPropertyException("Unsupported property: $descriptor")
            }

            else -> when (fieldCount) {
                0 -> {
                    GetterPropertyAccessor(container, descriptor)
                }
                1 -> {
                    GetterWithFieldAccessor(container, descriptor)
                }
                2 -> {
                    GetterAndSetterAccessor(container, descriptor)
                }
                else -> throw UnsupportedPropertyException("Unsupported property: $descriptor")
            }

        }
    }
}
