/*
 * Exercises small helpers under Robolectric: the bottom-slide animator, PriorityRunnable ordering
 * in a PriorityBlockingQueue, the property-reference adapters, and PropertyAccessorVisitor's
 * choice of accessor kind. The top-level Holder, doubled and Constants exist only as reflection
 * targets. The doubled extension compiles onto the file facade HelpersTestKt, which the reference
 * test loads by name, so renaming this file breaks that lookup.
 */
package com.chartboost.heliumsdk.impl

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.PriorityBlockingQueue
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each member has a different shape for the visitor test: name has a getter and a setter, stored
 * has a backing field, computed has only a getter, and twice is a function.
 */
class Holder {
    var name = "first"
    val stored = 0
    val computed: Int
        get() = 1

    fun twice() = 2
}

val String.doubled: String
    get() = this + this

/**
 * A const val compiles to a static field with no getter, which is why the visitor gives
 * FieldPropertyAccessor for it.
 */
object Constants {
    const val NAME = "constant"
}

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun bottomSlideMovesTheViewUpFromItsHeight() {
        val view = View(RuntimeEnvironment.getApplication())
        // Measuring at exactly 50 by 120 gives the view a height of 120, the distance below its
        // place at which the slide starts.
        view.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))

        val animator = BottomSlideAnimator().createAnimators(view).single() as ObjectAnimator
        assertEquals(400, animator.duration)
        assertTrue(animator.interpolator is DecelerateInterpolator)
        // Fraction 0 puts the view its full height down (120) and fraction 1 brings it back to 0,
        // so the view rises into place.
        animator.setCurrentFraction(0f)
        assertEquals(120f, view.translationY)
        animator.setCurrentFraction(1f)
        assertEquals(0f, view.translationY)
    }

    @Test
    fun higherPriorityRunsFirst() {
        fun task(value: Int) = object : PriorityRunnable() {
            override val priority = value
            override fun run() {}
        }
        val queue = PriorityBlockingQueue(listOf(task(1), task(5), task(3)))
        // Polling drains the queue highest priority first: 5, then 3, then 1.
        assertEquals(listOf(5, 3, 1), List(3) { (queue.poll() as PriorityRunnable).priority })
        // Comparing with something that is not a PriorityRunnable gives -1 rather than throwing.
        assertEquals(-1, task(1).compareTo("other"))
    }

    @Test
    fun propertyReferencesReadAndWrite() {
        val holder = Holder()
        // Each adapter takes the owning container, the property name and the JVM signature of its
        // getter.
        assertEquals("first", PropertyRefAdapter(Holder::class, "name", "getName()Ljava/lang/String;").get(holder))

        val name = MutablePropertyRefAdapter(Holder::class, "name", "getName()Ljava/lang/String;")
        name.set(holder, "second")
        assertEquals("second", name.get(holder))

        // A top-level extension has no owning class, so its container is the Kotlin package built
        // from the file facade class.
        val facade = Reflection.getOrCreateKotlinPackage(Class.forName("com.chartboost.heliumsdk.impl.HelpersTestKt"))
        assertEquals("abab", PropertyRefAdapter(facade, "doubled", "getDoubled(Ljava/lang/String;)Ljava/lang/String;").get("ab"))
    }

    @Test
    fun visitorPicksTheAccessorKind() {
        val visitor = PropertyAccessorVisitor(KPropertyContainer(Holder::class.java))
        fun kind(property: KProperty<*>) = visitor.visitPropertyDescriptor(PropertyDescriptor(property), Unit).javaClass

        assertEquals(FieldPropertyAccessor::class.java, kind(Constants::NAME))
        assertEquals(GetterPropertyAccessor::class.java, kind(Holder::computed))
        assertEquals(GetterAndSetterAccessor::class.java, kind(Holder::name))
        assertEquals(GetterWithFieldAccessor::class.java, kind(Holder::stored))
        assertTrue(visitor.visitFunctionDescriptor(FunctionDescriptor(Holder::twice), Unit) is FunctionAccessor)
    }
}
