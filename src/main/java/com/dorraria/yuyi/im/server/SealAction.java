/*
 * Sends blocking JSON POSTs to the V1 server. updateDefine turns the status object into a Gson
 * tree, adds the signed-in translator's trId and hands it to post. post resolves the path against
 * the base URL, runs the call synchronously on the framework's shared OkHttp client and parses the
 * body into the requested type. Non-2xx replies and I/O failures both surface as HttpException.
 */
package com.dorraria.yuyi.im.server;

import android.content.Context;

import com.dorraria.appframework2.http.factory.OkHttpFactory;
import com.dorraria.yuyi.im.SealUserInfoManager;
import com.dorraria.yuyi.im.http.ServiceFactory;
import com.dorraria.yuyi.im.http.api.ServiceApi;
import com.dorraria.yuyi.im.server.network.http.HttpException;
import com.dorraria.yuyi.im.server.response.SignResponse;
import com.dorraria.yuyi.im.server.response.TrUserDefineInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The requests of the old screens (BaseActivity.action), run by BaseActivity.request on a worker
 * thread: each calls the V1 server (ServiceApi's host, or the backend setting) and waits for it.
 */
public class SealAction {

    /**
     * Sent as the Content-Type of every request body.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    protected Context mContext;
    private final Gson gson = new Gson();

    public SealAction(Context context) {
        mContext = context;
    }

    /**
     * Saves the signed-in translator's personal status (mood, state, signature).
     */
    public SignResponse updateDefine(TrUserDefineInfo info) throws HttpException {
        // Built as a JSON tree rather than a string so that trId can sit beside the info's own
        // fields; if info already has a trId, addProperty replaces it.
        JsonObject body = gson.toJsonTree(info).getAsJsonObject();
        body.addProperty("trId", SealUserInfoManager.getInstance().trID);
        return post("/app/updateDefine", body, SignResponse.class);
    }

    private <T> T post(String path, JsonObject body, Class<T> type) throws HttpException {
        // The backend setting, when present, takes precedence over ServiceApi's host, matching
        // what ServiceFactory does.
        String base = ServiceFactory.backendUrl() != null ? ServiceFactory.backendUrl() : ServiceApi.Companion.getBASE_URL();
        Request request = new Request.Builder()
                .url(HttpUrl.get(base).resolve(path))
                .post(RequestBody.create(gson.toJson(body), JSON))
                .build();
        // try-with-resources closes the response and frees its connection on every path, including
        // the throws below.
        try (Response response = OkHttpFactory.INSTANCE.getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpException("HTTP " + response.code() + " " + path);
            }
            // A body that does not fit type raises Gson's JsonSyntaxException, which this catch
            // does not turn into HttpException.
            return gson.fromJson(response.body().string(), type);
        } catch (IOException e) {
            throw new HttpException(path, e);
        }
    }
}
