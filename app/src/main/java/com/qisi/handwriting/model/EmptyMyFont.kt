/*
 * Every instance has the same empty key and no state.
 */
package com.qisi.handwriting.model

/**
 * Stands for "no handwritten font yet".
 */
class EmptyMyFont : BaseFontItem {
    override val key: String
        get() = ""
}
