/*
 * Functional interface that lets a three-argument lambda be called with normal call syntax.
 */
package app.function

fun interface ThreeArgFunction<in T1, in T2, in T3, R> : Function<R> {
    operator fun invoke(t1: T1, t2: T2, t3: T3): R
}
