/*
 * Pairs a display label with a server base address; both are set in the constructor and can be
 * replaced later.
 */
package com.norvorix.vn.entity;

/**
 * A server choice of the debug settings: a name and its base address.
 */
public class ServiceSettingEntity {

    private String name;
    /**
     * The base address is stored exactly as given, with no checking.
     */
    private String api;

    public ServiceSettingEntity(String name, String api) {
        this.name = name;
        this.api = api;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }
}
