/*
 * Keeps app-wide state in static fields: the application context, access token, maintenance
 * version, guide topics, selected venue and an article cache DAO. onCreate captures the context,
 * builds the DAO, configures the Universal Image Loader singleton, then reads saved values from a
 * private SharedPreferences file. Each setter updates its field and writes the same value under
 * its preference key with apply(), so values survive a restart. Every static accessor assumes
 * onCreate has already run, because preferences, articleDao and context stay null until then.
 */
package com.bridedex.offercal;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder;
import com.bridedex.offercal.dao.CategoryDao;
import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.model.Venue;

public class App extends Application {
    private static Context context;
    private static String accessToken;
    private static int maintenanceVersion;
    private static String guideTopics;
    private static Venue selectedVenue;
    private static CategoryDao<Article> articleDao;

    private static SharedPreferences preferences;

    public static Context getContext() {
        return context;
    }

    /**
     * Clearing first removes the old key, then a second apply() writes the new token, so the field
     * and the stored value always end up equal.
     */
    public static void setAccessToken(String accessToken) {
        clearAccessToken();
        App.accessToken = accessToken;
        preferences.edit().putString("user_access_token", accessToken).apply();
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setMaintenanceVersion(int maintenanceVersion) {
        App.maintenanceVersion = maintenanceVersion;
        preferences.edit().putInt("maintenance_version", App.maintenanceVersion).apply();
    }

    public static int getMaintenanceVersion() {
        return maintenanceVersion;
    }

    public static void setGuideTopics(String guideTopics) {
        App.guideTopics = guideTopics;
        preferences.edit().putString("guide_topics", App.guideTopics).apply();
    }

    public static String getGuideTopics() {
        return guideTopics;
    }

    /**
     * venue must be non-null, because toJson is called on it right after the field is assigned.
     */
    public static void setSelectedVenue(Venue venue) {
        App.selectedVenue = venue;
        preferences.edit().putString("selected_venue", App.selectedVenue.toJson()).apply();
    }

    public static Venue getSelectedVenue() {
        return selectedVenue;
    }

    /**
     * Login state is only whether a token is held; it is not checked with the server here, and
     * UnauthorizedListener clears it on a 401.
     */
    public static boolean isLoggedIn() {
        return getAccessToken() != null;
    }

    public static void clearAccessToken() {
        accessToken = null;
        preferences.edit().remove("user_access_token").apply();
    }

    /**
     * Needs articleDao, which exists only after onCreate.
     */
    public static void clearArticleCache() {
        articleDao.deleteAll();
    }

    /**
     * Defaults when a key is missing: token null, version 0, topics null, and a built-in venue
     * JSON with id "0".
     */
    private void loadPreferences() {
        preferences = context.getSharedPreferences("user_info_database", Context.MODE_PRIVATE);
        accessToken = preferences.getString("user_access_token", null);
        maintenanceVersion = preferences.getInt("maintenance_version", 0);
        guideTopics = preferences.getString("guide_topics", null);
        selectedVenue = new Venue().fromJson(preferences.getString("selected_venue", "{\"id\": \"0\",\"name\": \"全部\"}"));
    }

    public static void initImageLoader(Context context) {
        // LIFO runs the most recently queued image task first; denyCacheImageMultipleSizesInMemory
        // keeps one size per image URI in memory.
        ImageLoaderConfiguration config = new Builder(context)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .diskCacheSize(10 * 1024 * 1024)
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Configures the shared ImageLoader singleton with a 2 MB memory cache and 10 MB disk cache; this
        // must run before any image is loaded through it.
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // context must be set before anything else, because loadPreferences and the static
        // initializers of RequestManager and ImageHelper all read it through getContext().
        context = getApplicationContext();
        articleDao = new CategoryDao<>(context, "article");
        initImageLoader(context);
        // Runs last, so a setter called before this point would find preferences null.
        loadPreferences();
    }
}
