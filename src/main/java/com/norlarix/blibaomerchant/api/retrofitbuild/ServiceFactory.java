/*
 * Creates and caches the Retrofit services. findApiService hands out one dynamic proxy per
 * interface. Each call on that proxy reads the method's @YUrl, or else the interface's, resolves
 * it through LocalServer.url, and forwards to the service that create caches for that base URL.
 * create and retrofit cache by base URL over one lazily built OkHttpClient. That client runs
 * LocalServer's rewrite first and the registered interceptors after it. addOkHttpInterceptor
 * empties the client and both caches, so services created after it use the new chain.
 */
package com.norlarix.blibaomerchant.api.retrofitbuild;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services. A service's base URL comes from its interface's @YUrl, or from a
 * method's own @YUrl, read at each call (so the environment and LocalServer apply). All services
 * share one OkHttpClient carrying the interceptors added through addOkHttpInterceptor (the token
 * interceptor) and, when LocalServer is on, the rewrite of other absolute URLs.
 */
public class ServiceFactory {
    /**
     * Kept in order of arrival, with at most one instance per class.
     */
    private static final List<Interceptor> interceptors = new ArrayList<>();
    private static final Map<String, Retrofit> retrofits = new HashMap<>();
    /**
     * Keyed by interface name plus "@" plus base URL, so one interface at two roots yields two
     * services.
     */
    private static final Map<String, Object> services = new HashMap<>();
    /**
     * Never cleared; the proxies stay valid because each call goes through create again.
     */
    private static final Map<Class<?>, Object> proxies = new HashMap<>();
    /**
     * Null until first use, and again after each addOkHttpInterceptor.
     */
    private static OkHttpClient client;

    /** One interceptor of each kind: a later one (the application started again) replaces the earlier. */
    public static synchronized void addOkHttpInterceptor(Interceptor interceptor) {
        // Walks backwards so that remove(i) does not shift indices still to be checked.
        for (int i = interceptors.size() - 1; i >= 0; i--) {
            if (interceptors.get(i).getClass() == interceptor.getClass()) {
                interceptors.remove(i);
            }
        }
        interceptors.add(interceptor);
        // Reset so the next getOkHttpClient rebuilds with the new list; services already handed
        // out keep the old client.
        client = null;
        retrofits.clear();
        services.clear();
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            // Added first, so the interceptors after it see the rewritten URL.
            builder.addInterceptor(LocalServer.INTERCEPTOR);
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * Called from create, which already holds the class lock; Retrofit requires a baseUrl ending
     * in "/" and throws otherwise.
     */
    private static synchronized Retrofit retrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    // scalars first, so Observable<String> answers stay raw text
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * The service at a given base URL (ApiManager's services carry no @YUrl).
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(String baseUrl, Class<T> service) {
        // For example, "com.norlarix...ApiService@" followed by the base URL.
        String key = service.getName() + "@" + baseUrl;
        Object s = services.get(key);
        if (s == null) {
            s = retrofit(baseUrl).create(service);
            services.put(key, s);
        }
        return (T) s;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T findApiService(final Class<T> service) {
        Object proxy = proxies.get(service);
        if (proxy == null) {
            // Read once, when the proxy is made; a method's own @YUrl takes precedence at each
            // call.
            final YUrl typeUrl = service.getAnnotation(YUrl.class);
            proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
                @Override
                public Object invoke(Object p, Method method, Object[] args) throws Throwable {
                    // equals, hashCode and toString run on the handler itself rather than on a
                    // Retrofit service.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    YUrl url = method.getAnnotation(YUrl.class);
                    if (url == null) {
                        url = typeUrl;
                    }
                    // Fails when the method is called, not when the proxy is made.
                    if (url == null) {
                        throw new IllegalArgumentException(service.getName() + "." + method.getName() + " has no @YUrl");
                    }
                    try {
                        // The base URL is resolved at every call, so a later blobao-style
                        // LocalServer setting also reaches proxies handed out earlier.
                        return method.invoke(create(LocalServer.url(url.value()), service), args);
                    } catch (InvocationTargetException e) {
                        // Unwraps the exception so callers see the service's own exception rather
                        // than InvocationTargetException.
                        throw e.getCause();
                    }
                }
            });
            proxies.put(service, proxy);
        }
        return (T) proxy;
    }
}
