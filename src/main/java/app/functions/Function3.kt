/*
 * Declares a three-parameter interface extending f_2<R>, whose method e returns R.
 */
package app.functions

import al.f_2

interface Function3<P1, P2, P3, R> : f_2<R> {
    fun e(p1: P1, p2: P2, p3: P3): R
}
