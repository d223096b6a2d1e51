/*
 * Compares runnables in reverse priority order, so priority 5 sorts before priority 1; objects
 * that are not PriorityRunnable sort after.
 */
package com.chartboost.heliumsdk.impl

abstract class PriorityRunnable : Runnable, Comparable<Any> {
    abstract val priority: Int
    override fun compareTo(other: Any): Int {
        return if (other is PriorityRunnable) {
            other.priority.compareTo(priority)
        } else -1
    }
}
