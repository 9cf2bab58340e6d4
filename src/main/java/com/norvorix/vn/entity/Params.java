package com.norvorix.vn.entity;

/**
 * 网络请求参数
 */
public class Params {
    public int num;//每页记录的条数
    public String week;//上一页的周的标识
    public String endTimeYMD;//上一页的截至时间
    public boolean loading = true;//是否显示加载
    public String regionCode;//地区码
    public String lotCode;//彩种
    public int includeAll = 0;//是否包含全部数据
}
