package com.dorraria.yuyi.im.http;

import com.dorraria.appframework2.http.factory.OkHttpFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the yuyi services on the framework's OkHttp client (its public-params, cache and logging
 * interceptors). The base URL is the backend setting when it is given, else the service's BASE_URL.
 */
public class ServiceFactory {

    /**
     * The setting (a system property) that points every backend base URL at the backend stand-in,
     * e.g. -Dyuyi.backend=http://127.0.0.1:PORT/. Without it the code's own hosts stay.
     */
    public static final String BACKEND = "yuyi.backend";

    private static final ServiceFactory INSTANCE = new ServiceFactory();

    private ServiceFactory() {
    }

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The base URL the setting gives, or null when it is not set.
     */
    public static String backendUrl() {
        return System.getProperty(BACKEND);
    }

    public <S> S createService(Class<S> serviceClass, IPublicParams publicParams) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl(serviceClass))
                .client(OkHttpFactory.INSTANCE.getOkHttpClient(publicParams == null ? null : framework(publicParams)))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    private static com.dorraria.appframework2.http.IPublicParams framework(IPublicParams publicParams) {
        return new com.dorraria.appframework2.http.IPublicParams() {
            @Override
            public void fillHeaders(HashMap<String, String> params) {
                publicParams.fillHeaders(params);
            }

            @Override
            public void fillParams(HashMap<String, String> params) {
                publicParams.fillParams(params);
            }
        };
    }

    /**
     * BASE_URL is a static field when the service declares it const (ServiceApiV2), and a getter
     * on the companion when it is a plain val (ServiceApi).
     */
    private static String baseUrl(Class<?> serviceClass) {
        String backend = backendUrl();
        if (backend != null) {
            return backend;
        }
        try {
            try {
                return (String) serviceClass.getField("BASE_URL").get(null);
            } catch (NoSuchFieldException e) {
                Object companion = serviceClass.getField("Companion").get(null);
                return (String) companion.getClass().getMethod("getBASE_URL").invoke(companion);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(serviceClass.getSimpleName() + " has no BASE_URL", e);
        }
    }
}
