/*
 * Answer of a version check: version text, release notes, download address and a forced-update
 * flag, all read by field name.
 */
package com.norvorix.vn.entity;

/**
 * Answer of version/lastVersion. forcedUpdate 0 lets the user close the dialog.
 */
public class UpdateEntity {

    /**
     * The version is kept as text, so no comparison with the installed version happens here.
     */
    private String versionNumber;
    private String description;
    private String downloadAddress;
    /**
     * An int, not a boolean; only 0 is documented, and an absent key also reads as 0, which lets
     * the user close the dialog.
     */
    private int forcedUpdate;

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public int getForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(int forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }
}
