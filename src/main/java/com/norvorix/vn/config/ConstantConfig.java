/*
 * Holds int codes in families separated by blank lines. Values repeat across families: 1 is
 * SOURTHERN, HEAD, SPECIALPRIZE, VIET and VI_VN. An int therefore means something only within the
 * family its reader expects, and a code compared against another family's code can match by
 * accident.
 */
package com.norvorix.vn.config;

public class ConstantConfig {

    public static final int  SOURTHERN= 1;
    public static final int  NORTH= 2;
    public static final int  CENTRAL= 3;

    public static final int  HEAD= 1;
    public static final int  TAIL= 2;
    public static final int  ANDTAIL= 3;

    /**
     * All is 0 and the codes continue from 2, so 1 is unused in this family. These short codes are
     * separate from the game codes further down: XSDT123 is 5 here, but XSDT123CODE is 700001.
     */
    public static final int  All= 0;
    public static final int  XSMB= 2;
    public static final int  XSMN= 3;
    public static final int  XSMT= 4;
    public static final int  XSDT123= 5;
    public static final int  XSDT6X36= 6;
    public static final int  XSTT4= 7;

    /**
     * The DFULLPRIZE codes 0 to 4 and the DSPECNUMBER codes 5 and 6 form one unbroken run, so none
     * of these seven values collide.
     */
    public static final int  DFULLPRIZEBYWEEK = 0;
    public static final int  DFULLPRIZEBYDATE = 1;
    public static final int  DFULLPRIZELESS2= 2;
    public static final int  DFULLPRIZEKILLNUMBER= 3;
    public static final int  FORECASTHISTORY= 4;

    public static final int  DSPECNUMBERBYDATE= 5;
    public static final int  DSPECNUMBERBYWEEK= 6;

    public static final int  SPECIALPRIZE= 1;
    public static final int  AllPRIZE= 0;
    public static final int  SPECIALNOTAPPEARING= 9;

    public static final int  SPECIALNUMBERPERIOD= 10;
    public static final int  SPECIALNUMBERBYWEEK= 11;
    public static final int  SPECIALNUMBERBYMONTH= 12;
    public static final int  SPECIALHEADTAIL= 13;

    public static final int  DEFAULT= 0;
    /**
     * Ten minutes in milliseconds: 10*60*1000 = 600000. It is computed in int arithmetic and then
     * widened to long, far below the int limit.
     */
    public static final long  endMilliseconds= 10*60*1000;

    public static final int  DOUBLENUMBER= 1001;
    public static final int  SERIALCODE= 1002;
    public static final int  VIEWBYDAY= 1003;

    public static final int  HEADTAIL= 1004;
    public static final int  HEADTAILSEARCH= 1005;
    public static final int  NUMBERPAIR= 1006;

    public static final int  FULLPRIZEBYHEADTAIL= 1007;
    public static final int  FULLPRIZEPERCENT= 1008;
    public static final int  FULLPRIZEACCURATE= 1009;
    public static final int  FULLPRIZENOTAPPEARING= 10010;
    public static final int  FULLPRIZENOTPERCENTCONTRAST= 10011;

    public static final int  COMBINATIONSTATISTIC= 9991;
    public static final int  FULLAWARDLISTSTATISTIC= 9992;
    public static final int  FULLROWSTASTISTIC= 9993;
    public static final int  MAXENTIREROWTASTISTIC= 9994;

    public static final int KENOCODE = 1000001;
    public static final int MEGA645CODE = 400001;
    public static final int MAX4DCODE = 500001;
    public static final int POWERCODE = 600001;
    public static final int XSDT123CODE = 700001;
    public static final int XSDT6X36CODE = 800001;
    public static final int XSTT4CODE = 900001;
    public static final int MAX3DCODE = 1100001;


    /**
     * VIET and VI_VN are both 1, so either name gives the same language code.
     */
    public static final int VIET  = 1;
    public static final int VI_VN  = 1;
    public static final int  CN_ZH  = 2;
    public static final int  ENGLISH = 3;


}
