/*
 * Holds string key constants whose values match their own field names.
 */
package com.norvorix.vn.config;

public class IntentConfig {
    public final static String main_tag = "main_tag";
    public final static String address_type = "address_type";
    public final static String not_select = "not_select";
    public final static String regionCode = "regionCode";

}
