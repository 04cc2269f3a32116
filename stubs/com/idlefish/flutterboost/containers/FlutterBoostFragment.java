/*
 * Stand-in for FlutterBoost's FlutterBoostFragment, the fragment a Flutter route shows in. The
 * route is Dart code outside this project, so the page is a plain text naming the route and its
 * params. Only the members the app calls.
 */
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends the androidx Fragment instead of Flutter's FlutterFragment, which the real container
 * extends, so no FlutterEngine is attached and the url and params never reach Dart code.
 */
public class FlutterBoostFragment extends Fragment {
    public static final String ARG_URL = "url";
    public static final String ARG_URL_PARAM = "url_param";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView page = new TextView(requireContext());
        page.setText("Flutter page " + requireArguments().getString(ARG_URL) + "\n"
                + requireArguments().getSerializable(ARG_URL_PARAM));
        return page;
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterBoostFragment> fragmentClass;
        private String url;
        private HashMap<String, Object> params;

        public CachedEngineFragmentBuilder(Class<? extends FlutterBoostFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public CachedEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<String, Object> params) {
            this.params = params == null ? null : new HashMap<>(params);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterBoostFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(ARG_URL, url);
                args.putSerializable(ARG_URL_PARAM, params);
                fragment.setArguments(args);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not create " + fragmentClass.getName(), e);
            }
        }
    }
}
