/*
 * Declares a generic interface over six parameter types and result R, extending f_2<R>.
 */
package app.functions

import al.f_2

interface Function6<P1, P2, P3, P4, P5, P6, R> : f_2<R>
