package com.dorraria.yuyi.im.server.network.async;

import com.dorraria.yuyi.im.server.network.http.HttpException;

public interface OnDataListener {
    /**
     * Start the thread request network.
     *
     * @param what      This is the flag bit of the request function to distinguish between different requests
     * @param parameter Other data to be carried through the request.
     * @return Returns the request result.
     * @throws HttpException When requesting an abnormal exception.
     */
    Object doInBackground(int what, String parameter) throws HttpException;

    /**
     * Called after the request succeeds.
     *
     * @param what    The request function's flag.
     * @param result  Request result.
     */
    void onSuccess(int what, Object result);

    /**
     * Called after the request fails.
     *
     * @param what         The request function's flag.
     * @param responseCode Response status code.
     * @param response     The contents of the response.
     */
    void onFailure(int what, int responseCode, Object response);
}
