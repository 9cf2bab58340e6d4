/*
 * Pairs a number-pair string with an int count. The only constructor takes both, so no no-argument
 * constructor exists and callers must supply both values up front.
 */
package com.norvorix.vn.entity;

public class DetectingTheBallNumberPairEntity {

    private String numberPair;
    private int count;

    public DetectingTheBallNumberPairEntity( String numberPair, int count) {
        this.numberPair = numberPair;
        this.count = count;
    }

    public String getNumberPair() {
        return numberPair;
    }

    public void setNumberPair(String numberPair) {
        this.numberPair = numberPair;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
