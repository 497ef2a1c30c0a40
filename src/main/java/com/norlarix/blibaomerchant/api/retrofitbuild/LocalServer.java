package com.norlarix.blibaomerchant.api.retrofitbuild;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The one setting that points every URL the app calls at a local back-end stand-in:
 * the JVM system property {@code blibao.server}, e.g. {@code -Dblibao.server=http://127.0.0.1:8080/}.
 * Unset, the code's own URLs stand. Set, the mapping is:
 * <ul>
 * <li>each UrlEnum service X (through UrlEnum.setUrl, all three environments): {@code <server>/X/<path>};</li>
 * <li>each BaseUrl page or upload root K: {@code <server>/web/K/<path>};</li>
 * <li>any other absolute URL a Retrofit interface names (@GET("http://..."), @Url):
 *     {@code <server>/abs/<host>/<path>} (query kept), by ServiceFactory's interceptor.</li>
 * <li>the same for the requests the app makes outside ServiceFactory: {@link #INTERCEPTOR} on its other
 *     OkHttp clients, {@link #url(String)} at HttpURLConnection and WebView call sites, {@link Images} as
 *     Universal Image Loader's downloader and {@link GlideModule} (manifest meta-data) for Glide.</li>
 * <li>the network-printer scan (IPUtils.getLocAddress) probes 127.0.0.x, this machine, not the LAN.</li>
 * </ul>
 */
public class LocalServer {
    public static final String PROPERTY = "blibao.server";
    private static String applied;

    /**
     * The server root ending in "/", or null when the setting is off.
     */
    public static String get() {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * Points every UrlEnum service at the stand-in; does nothing without the setting, or when it
     * already points at that server (a new server value re-points them).
     */
    public static synchronized void apply() {
        String server = get();
        if (server == null || server.equals(applied)) {
            return;
        }
        for (UrlEnum e : UrlEnum.values()) {
            String url = server + e.name() + "/";
            e.setUrl(url, url, url);
        }
        applied = server;
    }

    /**
     * The URL of a UrlEnum service, the setting applied first.
     */
    public static String url(UrlEnum service) {
        apply();
        return service.getUrl();
    }

    /**
     * A BaseUrl root: its own URL without the setting, {@code <server>/web/<key>/} with it.
     */
    public static String page(String key, String url) {
        String server = get();
        return server == null ? url : server + "web/" + key + "/";
    }

    /**
     * {@code <server>/abs/<host>/<path>} for a URL that does not already go to the stand-in.
     */
    public static HttpUrl rewrite(HttpUrl url) {
        String server = get();
        if (server == null || url.toString().startsWith(server)) {
            return url;
        }
        HttpUrl base = HttpUrl.get(server);
        HttpUrl.Builder b = base.newBuilder().addPathSegment("abs").addPathSegment(url.host());
        for (String segment : url.encodedPathSegments()) {
            b.addEncodedPathSegment(segment);
        }
        return b.encodedQuery(url.encodedQuery()).encodedFragment(url.encodedFragment()).build();
    }

    /**
     * An absolute http(s) URL as {@link #rewrite} maps it; any other string (javascript:, file paths)
     * and every URL without the setting unchanged.
     */
    public static String url(String url) {
        HttpUrl parsed = url == null || get() == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : rewrite(parsed).toString();
    }

    /** Sends each request of an OkHttp client to {@link #rewrite}'s URL. */
    public static final Interceptor INTERCEPTOR = chain ->
            chain.proceed(chain.request().newBuilder().url(rewrite(chain.request().url())).build());

    /** Universal Image Loader's downloader (both initImageLoader): http(s) images through {@link #url(String)}. */
    public static class Images extends BaseImageDownloader {
        public Images(Context context) {
            super(context);
        }

        @Override
        protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
            return super.getStreamFromNetwork(url(imageUri), extra);
        }
    }

    /** Glide 3 module (manifest meta-data "GlideModule"): every http(s) load goes through {@link #url(String)}. */
    public static class GlideModule implements com.bumptech.glide.module.GlideModule {
        @Override
        public void applyOptions(Context context, GlideBuilder builder) {
        }

        @Override
        public void registerComponents(Context context, Glide glide) {
            glide.register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
                @Override
                public ModelLoader<GlideUrl, InputStream> build(Context c, GenericLoaderFactory factories) {
                    return (model, width, height) ->
                            new HttpUrlFetcher(new GlideUrl(url(model.toStringUrl()), model::getHeaders));
                }

                @Override
                public void teardown() {
                }
            });
        }
    }
}
