/*
 * Reports the outcome of a permission request as either success or failure.
 */
package com.norvorix.vn.callback;

/**
 * 用于权限回调
 */
public interface IPermissionsListener {
    void onPermissionsSuccess();
    void onPermissionsFail();
}
