/*
 * Creates a dynamic proxy for a service interface, backed by a new instance of the class named in
 * the interface's @ServiceName. The method from validates the interface, then resolves and caches
 * the implementation Class by name. It instantiates that class with its no-arg constructor and
 * wraps it in InnerInvocationHandler, which forwards calls by reflection. Each call to from makes
 * a new instance; only the Class lookup is cached.
 */
package com.talbetor.commonhttp.portals

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object PortalS {
    private val clazzMap=Collections.synchronizedMap(ConcurrentHashMap<String, Class<*>>())

    @JvmStatic
    fun <T> from(service: Class<T>): T {

        validateServiceInterface(service)
        val serviceName = service.getAnnotation(ServiceName::class.java)
            ?: throw IllegalArgumentException("${service.name} 没有注解接口实现方法")
        val implClass = findImplClazz(service, serviceName.value)
        val newInstance = try {
            implClass.newInstance()
        } catch (e: Exception) {
            throw IllegalStateException("${implClass.name} 实例化失败")
        }

        return Proxy.newProxyInstance(service.classLoader, arrayOf(service), InnerInvocationHandler(newInstance)) as T
    }

    private fun findImplClazz(service: Class<*>, clsName: String): Class<*> {
        var o = clazzMap[clsName]
        if (null == o) {
            synchronized(clazzMap) {
                try {
                    val c = Class.forName(clsName)
                    o = c
                    // Validation runs before caching, so a class that fails it is never stored and
                    // is checked again on the next call.
                    validateServiceImplementation(service, o!!)
                    clazzMap[clsName] = o!!
                } catch (e: ClassNotFoundException) {
                    throw IllegalArgumentException("${service.name} 接口注解方法: $clsName 未找到")
                }
            }
        }
        return o!!
    }

    /**
     * Passes only if an interface the class declares directly is the service or a supertype of it;
     * interfaces reached through a superclass are not examined.
     */
    private fun validateServiceImplementation(serviceInterface: Class<*>, target: Class<*>): Boolean {

        target.interfaces.forEach {
            if (it.isAssignableFrom(serviceInterface)) {
                return true
            }
        }

        throw IllegalStateException("${target.name} 未实现接口 ${serviceInterface.name}")
    }

    private fun validateServiceInterface(service: Class<*>) {


        if (!service.isInterface) {
            throw IllegalArgumentException("${service.name} 必须是接口")
        }

        //不能有父接口
        if (service.interfaces.isNotEmpty()) {
            throw IllegalArgumentException("${service.name} 不允许继承其他接口")
        }

    }

    class InnerInvocationHandler(val instance: Any) : InvocationHandler {
        @Throws(Throwable::class)
        override fun invoke(proxy: Any, method: Method, originArgs: Array<out Any?>?): Any {

            // Methods declared by Any, such as equals, hashCode and toString, run on the handler
            // itself, so the proxy's identity and text come from the handler.
            val target: Any = if (method.declaringClass == Any::class.java) this else instance
            val args: Array<out Any?> = originArgs ?: emptyArray<Any>()
            return try {
                // A null result, including from a void method, is returned as Unit because invoke
                // is declared to return a non-null Any.
                method.invoke(target, *args) ?: Unit
            } catch (e: InvocationTargetException) {
                // Unwraps the reflection wrapper so callers see the implementation's own
                // exception.
                throw e.targetException ?: e
            }
        }


    }
}
