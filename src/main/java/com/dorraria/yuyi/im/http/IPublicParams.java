package com.dorraria.yuyi.im.http;

import java.util.HashMap;

/**
 * What every request of a service carries besides its own fields: each method fills the map it is
 * given, in place.
 */
public interface IPublicParams {
    void fillParams(HashMap<String, String> params);

    void fillHeaders(HashMap<String, String> params);
}
