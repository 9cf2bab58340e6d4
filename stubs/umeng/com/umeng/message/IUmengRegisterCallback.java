// Stand-in for Umeng push (com.umeng, not served here): the result of registering the device.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
