/*
 * All models share one ApiService, taken from the ApiClient singleton when this interface
 * initializes.
 */
package com.norvorix.vn.base;

import com.norvorix.vn.ApiService;
import com.norvorix.vn.http.ApiClient;
import com.zdw.common.root.IMvpModel;

public interface BaseModel extends IMvpModel {
    ApiService mService = ApiClient.getInstance().getApiService();
}
