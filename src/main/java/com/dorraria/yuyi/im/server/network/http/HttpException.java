package com.dorraria.yuyi.im.server.network.http;

/**
 * A request of the old data listener (OnDataListener.doInBackground) that failed.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
