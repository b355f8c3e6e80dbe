// A small working replacement for the HTTP client library: API interfaces whose methods carry @GET
// and @Query become real GET requests against the base URL; bodies go through the converter
// factories, results through the call adapter factories and the callback executor.
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class Retrofit {
    public final HttpClient client;
    public final HttpUrl baseUrl;
    public final List<Converter.Factory> converterFactories;
    public final List<CallAdapter.Factory> callAdapterFactories;
    public final Executor callbackExecutor;
    public final boolean validateEagerly;
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    public Retrofit(HttpClient client, HttpUrl baseUrl, List<Converter.Factory> converterFactories,
                    List<CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        this.callbackExecutor = callbackExecutor;
        this.validateEagerly = validateEagerly;
    }

    public ServiceMethod loadServiceMethod(Method method) {
        return serviceMethods.computeIfAbsent(method, m -> new ServiceMethod(this, m));
    }

    public Converter<?> responseBodyConverter(Type type) {
        for (Converter.Factory factory : converterFactories) {
            Converter<?> converter = factory.responseBodyConverter(type, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("No converter for " + type);
    }

    public CallAdapter<?> callAdapter(Type returnType) {
        for (CallAdapter.Factory factory : callAdapterFactories) {
            CallAdapter<?> adapter = factory.get(returnType, this);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("No call adapter for " + returnType);
    }

    /** One API method: its path, query names, body converter and call adapter. */
    public static class ServiceMethod {
        public final Retrofit retrofit;
        public final String path;
        public final String[] queryNames;
        public final Converter<Object> converter;
        public final CallAdapter<Object> adapter;

        @SuppressWarnings("unchecked")
        public ServiceMethod(Retrofit retrofit, Method method) {
            GET get = method.getAnnotation(GET.class);
            if (get == null) {
                throw new IllegalArgumentException("HTTP method annotation is required: " + method.getName());
            }
            this.retrofit = retrofit;
            this.path = get.value();
            Annotation[][] annotations = method.getParameterAnnotations();
            queryNames = new String[annotations.length];
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof Query) {
                        queryNames[i] = ((Query) annotation).value();
                    }
                }
                if (queryNames[i] == null) {
                    throw new IllegalArgumentException("No @Query on parameter " + i + " of " + method.getName());
                }
            }
            Type returnType = method.getGenericReturnType();
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalArgumentException("Return type must be parameterized: " + returnType);
            }
            converter = (Converter<Object>) retrofit.responseBodyConverter(((ParameterizedType) returnType).getActualTypeArguments()[0]);
            adapter = (CallAdapter<Object>) retrofit.callAdapter(returnType);
        }

        public Object invoke(Object[] args) {
            // A leading slash in the path is dropped, which keeps it under the base path; Retrofit
            // resolves such a path from the host root.
            StringBuilder url = new StringBuilder(retrofit.baseUrl.resolve(path).toString());
            for (int i = 0; i < args.length; i++) {
                if (args[i] != null) {
                    url.append(url.indexOf("?") < 0 ? '?' : '&')
                            .append(URLEncoder.encode(queryNames[i], StandardCharsets.UTF_8)).append('=')
                            .append(URLEncoder.encode(String.valueOf(args[i]), StandardCharsets.UTF_8));
                }
            }
            return adapter.adapt(new HttpCall(URI.create(url.toString())));
        }

        /** A GET of one URL on the client's threads; a body that is not 2xx is not converted. */
        public class HttpCall implements Call<Object> {
            public final URI uri;

            public HttpCall(URI uri) {
                this.uri = uri;
            }

            /**
             * Each execute or enqueue starts a new request, any number of times; Retrofit's call
             * throws IllegalStateException on a second one.
             */
            @Override
            public ResponseWrapper<Object> execute() throws IOException {
                ResponseWrapper<String> raw = retrofit.client.get(uri);
                // A 204 or 205 body still goes through the converter here; Retrofit answers those
                // codes with a null body and no conversion.
                return new ResponseWrapper<>(raw.code, raw.isSuccessful() ? converter.convert(raw.body) : null);
            }

            @Override
            public void enqueue(Callback<Object> callback) {
                retrofit.client.executor.execute(() -> {
                    ResponseWrapper<Object> response;
                    try {
                        response = execute();
                    } catch (Exception e) {
                        callback.onFailure(this, e);
                        return;
                    }
                    callback.onResponse(this, response);
                });
            }
        }
    }
}
