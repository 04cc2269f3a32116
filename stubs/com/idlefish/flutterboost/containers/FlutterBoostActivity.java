/*
 * Stand-in for FlutterBoost's FlutterBoostActivity, the activity a Flutter route shows in. The
 * route is Dart code outside this project, so the page is a plain text naming the route and its
 * params. Only the members the app calls, plus finishContainer, which a Flutter page's pop ends in.
 */
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Extends the platform Activity instead of Flutter's FlutterActivity, which the real container
 * extends, so no FlutterEngine is attached and no Dart code ever sees the route.
 */
public class FlutterBoostActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_URL_PARAM = "url_param";
    public static final String EXTRA_UNIQUE_ID = "unique_id";
    public static final String EXTRA_BACKGROUND_MODE = "background_mode";
    public static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";
    public static final String ACTIVITY_RESULT_KEY = "ActivityResult";

    private final String who = UUID.randomUUID().toString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText("Flutter page " + getIntent().getStringExtra(EXTRA_URL) + "\n"
                + getIntent().getSerializableExtra(EXTRA_URL_PARAM));
        setContentView(page);
    }

    public String getUniqueId() {
        String uniqueId = getIntent().getStringExtra(EXTRA_UNIQUE_ID);
        return uniqueId != null ? uniqueId : who;
    }

    /** Closes the page with RESULT_OK, handing the result map back under ACTIVITY_RESULT_KEY. */
    public void finishContainer(Map<String, Object> result) {
        Intent data = new Intent();
        if (result != null) {
            data.putExtra(ACTIVITY_RESULT_KEY, new HashMap<>(result));
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        /**
         * The background mode and the destroy-engine flag are only written into the intent extras,
         * and this stub's activity never reads them; the real container uses them to choose a
         * transparent or opaque surface and to decide whether the engine is destroyed with the
         * activity.
         */
        private FlutterActivityLaunchConfigs.BackgroundMode backgroundMode =
                FlutterActivityLaunchConfigs.BackgroundMode.opaque;
        private boolean destroyEngineWithActivity;
        private String url;
        private HashMap<String, Object> params;
        private String uniqueId;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode backgroundMode) {
            this.backgroundMode = backgroundMode;
            return this;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngineWithActivity) {
            this.destroyEngineWithActivity = destroyEngineWithActivity;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            this.params = params == null ? null : new HashMap<>(params);
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name())
                    .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngineWithActivity)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_URL_PARAM, (Serializable) params)
                    .putExtra(EXTRA_UNIQUE_ID, uniqueId);
        }
    }
}
