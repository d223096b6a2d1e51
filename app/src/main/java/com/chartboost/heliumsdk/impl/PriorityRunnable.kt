package com.chartboost.heliumsdk.impl

abstract class PriorityRunnable : Runnable, Comparable<Any> {
    abstract val priority: Int
    override fun compareTo(other: Any): Int {
        return if (other is PriorityRunnable) {
            val priority1 = priority
            val priority2 = other.priority
            // Order is reversed so a higher priority sorts first, e.g. 5 before 1.
            priority2.compareTo(priority1)
        } else -1
    }
}
