/*
 * Event object carrying a single flag that says whether playback is enabled.
 */
package com.norvorix.vn.event;

public class UpdatePlayStatusEvent {
    public boolean enablePlay;

    public UpdatePlayStatusEvent(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }
}
