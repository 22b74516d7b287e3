/*
 * Base for factories that turn an InstanceContext into a T, each holding the bean definition it
 * was made for.
 */
package app.di

import app.scope.a_2

abstract class InstanceFactory<T>(val beanDefinition: a_2<T>) {
    abstract fun create(context: InstanceContext): T
}
