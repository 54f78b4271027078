/*
 * Moshi reads the reply's country_short key into countrySort; city is matched by its own name.
 */
package com.tp.config.model;

import com.squareup.moshi.Json;

/** Reply of api.infoip.io (Moshi). */
public class IpInformationBackUp {
    @Json(name = "country_short")
    public String countrySort;
    public String city;
}
