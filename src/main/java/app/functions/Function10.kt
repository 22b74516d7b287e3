/*
 * Declares a generic interface over ten parameter types and result R, extending f_2<R>.
 */
package app.functions

import al.f_2

interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : f_2<R>
