/*
 * Grid reply as nested lists: the outer list holds rows, and each inner list holds one row's
 * cells.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * Answer of the tanqiu* grid lists: rows of ten cells each, and the largest count in them.
 */
public class DetectingTheBallContainerEntity {

    private List<List<DetectingTheBallEntity>> lotteryInfo;
    /**
     * Taken as sent and not recomputed from the cells, so it agrees with them only if the reply
     * does.
     */
    private int max;

    public List<List<DetectingTheBallEntity>> getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(List<List<DetectingTheBallEntity>> lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
