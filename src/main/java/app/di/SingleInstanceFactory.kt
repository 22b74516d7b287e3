/*
 * Shares one T across calls: create builds it on the first call that finds the cache empty and
 * returns the cached value after that. createInstance evaluates the bean definition with the
 * context's scope and parameters. On any Exception it reports a stack trace cut at the first
 * sun.reflect frame, then rethrows the error wrapped.
 */
package app.di

import app.scope.a_2

class SingleInstanceFactory<T>(beanDefinition: a_2<T>) : InstanceFactory<T>(beanDefinition) {
    var instance: T? = null

    override fun create(context: InstanceContext): T {
        // The lock stops two threads that both see null from each building an instance.
        synchronized(this) {
            if (this.instance == null) {
                this.instance = this.createInstance(context)
            }
        }
        // A null result leaves the cache empty, so this throws and the next call tries again.
        return this.instance ?: throw IllegalStateException("Single instance created couldn't return value")
    }

    fun createInstance(context: InstanceContext): T {
        return instance ?: context.run {
            if (koin.c.d(mo.b_2.DEBUG)) {
                koin.c.a("| create instance for $beanDefinition")
            }
            try {
                beanDefinition.d(context.scope, this@run.parameters ?: oo.a_2(null))
            } catch (e: Exception) {
                // Keep the stack trace up to the first reflection frame
                val stackTrace = e.toString() + "\n\t" + e.stackTrace
                    .takeWhile { !it.className.startsWith("sun.reflect") }
                    .joinToString("\n\t")
                koin.c.b(
                    mo.b_2.ERROR,
                    "Instance creation error : could not create instance for $beanDefinition: $stackTrace"
                )
                throw ko.c_2("Could not create instance for $beanDefinition", e)
            }
        }
    }
}
