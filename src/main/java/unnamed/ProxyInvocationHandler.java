/*
 * Dynamic-proxy handler that turns calls on a service interface into work for an
 * ApiServiceFactory.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import javax.annotation.Nullable;

public class ProxyInvocationHandler implements InvocationHandler {
    public final ApiServiceFactory delegate;
    public final Class serviceClass;
    public final RuntimePlatform defaultHandler;
    public final Object[] emptyArgs;

    @Override
    @Nullable
    public Object invoke(Object proxy, Method method, @Nullable Object[] args) throws Throwable {
        // Methods declared on Object, such as equals or toString, run against this handler rather
        // than being treated as service calls.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        } else {
            // Interface default methods go to RuntimePlatform only when it supports them; every
            // other method is resolved to a service method and invoked, with null arguments
            // replaced by the shared empty array.
            return defaultHandler.supportsDefaultMethods && method.isDefault() ? defaultHandler.invokeDefaultMethod(method, serviceClass, proxy, args) : delegate.loadServiceMethod(method).invoke(args != null ? args : emptyArgs);
        }
    }

    public ProxyInvocationHandler(ApiServiceFactory factory, Class serviceClass) {
        this.delegate = factory;
        this.serviceClass = serviceClass;
        this.defaultHandler = RuntimePlatform.DEFAULT;
        this.emptyArgs = new Object[0];
    }
}
