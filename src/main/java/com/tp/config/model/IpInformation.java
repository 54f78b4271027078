package com.tp.config.model;

/** Reply of ipinfo.io/json (Moshi). */
public class IpInformation {
    public String country;
    public String city;
}
