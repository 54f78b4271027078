package com.tp.config.model;

/** Reply of ApiClientRetrofit.getOriginStorage, which has no caller; no field is read. */
public class OriginStorage {
}
