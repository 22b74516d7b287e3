/*
 * Groups what an instance factory needs to build a value; parameters may be null.
 */
package app.di

import go.b_2
import koin.a_2
import ro.h_2

class InstanceContext(
    val koin: b_2,
    val scope: h_2,
    val parameters: a_2?
)
