// Part of the small HTTP replacement (see Retrofit): routes calls on an API proxy to its methods.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ApiServiceHandler implements InvocationHandler {
    public final Retrofit retrofit;
    public final Class<?> service;

    public ApiServiceHandler(Retrofit retrofit, Class<?> service) {
        this.retrofit = retrofit;
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // Default interface methods also land here, unlike Retrofit, which runs them directly.
        return retrofit.loadServiceMethod(method).invoke(args == null ? new Object[0] : args);
    }
}
