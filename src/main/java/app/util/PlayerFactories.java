package app.util;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;

/**
 * Factories the live player builds its ExoPlayer from. Every HTTP request (streams and DRM
 * licences) carries the playlist's user agent and may follow cross-protocol redirects.
 */
public final class PlayerFactories {
    /**
     * Only static factory methods, so the class is never instantiated.
     */
    private PlayerFactories() {
    }

    /** HTTP factory used for DRM licence requests. */
    public static HttpDataSource.Factory createDataSourceConfig(Context context, String userAgent) {
        // Each call builds a new factory, so no settings are shared between calls. The context
        // argument is not used here.
        return new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setAllowCrossProtocolRedirects(true);
    }

    /** Data source for the media itself: local/asset URIs plus HTTP with the user agent. */
    public static DataSource.Factory createDataSourceFactory(Context context, String userAgent) {
        // DefaultDataSource serves local, asset and content URIs itself and sends http and https
        // through the factory above.
        return new DefaultDataSource.Factory(context, createDataSourceConfig(context, userAgent));
    }

    /** Renderers with extension renderers preferred (or merely allowed) when present. */
    public static RenderersFactory createRenderersFactory(Context context, boolean preferExtensionRenderer) {
        // The application context is used so the factory does not hold on to an activity. MODE_ON
        // tries extension renderers after the built-in ones, and MODE_PREFER tries them first.
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(preferExtensionRenderer
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }
}
