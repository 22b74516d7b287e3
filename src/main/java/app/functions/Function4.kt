/*
 * Declares a generic interface over four parameter types and result R, extending f_2<R>.
 */
package app.functions

import al.f_2

interface Function4<P1, P2, P3, P4, R> : f_2<R>
