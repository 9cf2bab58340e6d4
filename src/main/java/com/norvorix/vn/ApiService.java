package com.norvorix.vn;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.CombinationStatisticsEntity;
import com.norvorix.vn.entity.DDetailEntity;
import com.norvorix.vn.entity.DetectingHistoryContainerEntity;
import com.norvorix.vn.entity.DetectingTheBallContainerEntity;
import com.norvorix.vn.entity.DoubleNumberContainerEntity;
import com.norvorix.vn.entity.DreamContainerEntity;
import com.norvorix.vn.entity.FocusPictureEntity;
import com.norvorix.vn.entity.FullAccurateContainerEntity;
import com.norvorix.vn.entity.FullEntireRowStatisticEntity;
import com.norvorix.vn.entity.FullH3T3Entity;
import com.norvorix.vn.entity.FullMissContainerEntity;
import com.norvorix.vn.entity.FullPercentContainerEntity;
import com.norvorix.vn.entity.FullPercentMissContainerEntity;
import com.norvorix.vn.entity.KENOAllPeriodsEntity;
import com.norvorix.vn.entity.KenoDetailEntity;
import com.norvorix.vn.entity.LotteryDrawContainerEntity;
import com.norvorix.vn.entity.LotteryInfoContainerEntity;
import com.norvorix.vn.entity.LotteryInfoSingleContainerEntity;
import com.norvorix.vn.entity.LotteryXsdtEntity;
import com.norvorix.vn.entity.Max3dAllPeriodsEntity;
import com.norvorix.vn.entity.Max3dSingleDoubleEntity;
import com.norvorix.vn.entity.Max4dAllPeriodsEntity;
import com.norvorix.vn.entity.Max4dAnalysisEntity;
import com.norvorix.vn.entity.Max4dSingleDoubleEntity;
import com.norvorix.vn.entity.MaxEntireRowCycleEntity;
import com.norvorix.vn.entity.Mega645A7SingleDoubleEntity;
import com.norvorix.vn.entity.Mega645AllPeriodsEntity;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.entity.NumberPairContainerEntity;
import com.norvorix.vn.entity.PowerAllPeriodsEntity;
import com.norvorix.vn.entity.PowerAnalysisCodeEntity;
import com.norvorix.vn.entity.ProvinceEntity;
import com.norvorix.vn.entity.QueryResultEntity;
import com.norvorix.vn.entity.SelectionContainerEntity;
import com.norvorix.vn.entity.SelectionListEntity;
import com.norvorix.vn.entity.SerialCodeContainerEntity;
import com.norvorix.vn.entity.SpecialCalendarContainerEntity;
import com.norvorix.vn.entity.SpecialHeadTailContainerEntity;
import com.norvorix.vn.entity.SpecialMissContainerEntity;
import com.norvorix.vn.entity.SpecialYearContainerEntity;
import com.norvorix.vn.entity.TodayDrawContainerEntity;
import com.norvorix.vn.entity.TwoH3T3DistributedContainerEntity;
import com.norvorix.vn.entity.TwoH3T3SearchContainerEntity;
import com.norvorix.vn.entity.UpdateEntity;
import com.norvorix.vn.entity.VietlottContainerEntity;
import com.norvorix.vn.entity.ViewByDayContainerEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description :网络请求
 */

public interface ApiService {

    /**
     * desc:设备对接口
     */
    @GET("device/commit")
    Flowable<BaseEntity> commitDevice(@Query("deviceToken") String deviceToken,
                                      @Query("imei") String imei,
                                      @Query("deviceModel") String deviceModel,
                                      @Query("systemVersion") String systemVersion,
                                      @Query("softVersion") String softVersion);

    /**
     * 格式：GET /focusPicture/findPictures/?type=1
     * 描述：获取banner图列表
     */
    @GET("/focusPicture/findPictures/?type=1")
    Flowable<BaseEntity<FocusPictureEntity>> findPicture();

/**
 * 福彩首页接口
 */

    /**
     * desc：获取开奖信息
     */
    @GET("home/getLotteryDate")
    Flowable<BaseEntity<List<TodayDrawContainerEntity>>> getTodayDraw();


    /**
     * desc：获取开奖信息（Vietlott）
     */
    @GET("lottery/getVietlottLottery")
    Flowable<BaseEntity<VietlottContainerEntity>> getVietlottLottery();


    /**
     * desc：获取历史开奖信息
     */
    @GET("lottery/getLotteryInfoBydate")
    Flowable<BaseEntity<LotteryInfoContainerEntity>> getLotteryInfoBydate(@Query("regionGroupCodes") String regionGroupCodes,
                                                                          @Query("regionCode") String regionCode,
                                                                          @Query("date") String date);

    /**
     * desc:获取地区列表
     */
    @GET("region/getTraditionList")
    Flowable<BaseEntity<List<ProvinceEntity>>> getTraditionList(@Query("date") String date,
                                                                @Query("regionGroupCode") String regionGroupCode);

    /**
     * desc:获取每周开奖列表
     */
    @GET("baselottery/getWeekList")
    Flowable<BaseEntity<LotteryDrawContainerEntity>> getDraWeekList(@Query("lotCode") String lotCode,
                                                                    @Query("regionCode") String regionCode);

    /**
     * desc:北部彩开奖信息
     */
    @GET("north/getLotteryNorthInfo")
    Flowable<BaseEntity<LotteryInfoContainerEntity>> getNorthLottery();

    /**
     * 福彩机选接口
     */

    /**
     * desc：获取可选择的地区
     */
    @GET("vote/getList")
    Flowable<BaseEntity<SelectionListEntity>> getSelectionList(@Query("type") String type,
                                                               @Query("regionCode") String regionCode);


    /**
     * desc：投票接口
     */
    @POST("vote/save")
    Flowable<BaseEntity<SelectionContainerEntity>> sendVote(@Query("code") String code,
                                                            @Query("type") String type,
                                                            @Query("regionCode") String regionCode);

    /**
     * 福彩号码查询接口
     */

    /**
     * desc:开奖号查詢接口
     */
    @GET("findNumber/getLottery")
    Flowable<BaseEntity<QueryResultEntity>> queryResultData(@Query("regionCode") String regionCode,
                                                            @Query("date") String date);


    /**
     * desc:双色球开奖号码
     */
    @GET("power/getLotteryPowerInfo")
    Flowable<BaseEntity<VietlottContainerEntity>> getLotteryPowerInfo();



    /**
     * desc:获取投票结果分析
     */
    @GET("/combinationStatistics/getList")
    Flowable<BaseEntity<CombinationStatisticsEntity>> getCombinationStatistics(@Query("type") String type,
                                                                                 @Query("num") String num);


    /**
     * desc:版本更新
     */
    @GET("version/lastVersion")
    Flowable<BaseEntity<UpdateEntity>> updateVersion(@Query("flag")int flag,
                                                     @Query("s")String aSign);

    /**
     * desc:大乐透开奖号码
     */
    @GET("mega/getLotteryMegaInfo")
    Flowable<BaseEntity<VietlottContainerEntity>> getLotteryMegaInfo();


    /**
     * desc:获取历史开奖号码（双色球）
     */
    @GET("power/getLotteryPowerHistory")
    Flowable<BaseEntity<PowerAllPeriodsEntity>> getPowerHistory(@Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("week") String week);


    /**
     * desc:Max4D开奖号码
     */
    @GET("max4D/getLotteryMax4DInfo")
    Flowable<BaseEntity<VietlottContainerEntity>> getLotteryMax4DInfo();

    /**
     * desc:获取历史开奖号码（Max4D）
     */
    @GET("max4D/getLotteryMax4DHistory")
    Flowable<BaseEntity<Max4dAllPeriodsEntity>> getMax4DHistory(@Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("week") String week);


    /**
     * desc:Max3D开奖号码
     */
    @GET("max3D/getLotteryMax3DInfo")
    Flowable<BaseEntity<VietlottContainerEntity>> getLotteryMax3DInfo();

    /**
     * desc:获取历史开奖号码（Max3D）
     */
    @GET("max3D/getLotteryMax3DHistory")
    Flowable<BaseEntity<Max3dAllPeriodsEntity>> getLotteryMax3DHistory(@Query("pageNo") int pageNo,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("week") String week);


    /**
     * desc:vietkeno开奖号码
     */
    @GET("keno/getLotteryKenoInfo")
    Flowable<BaseEntity<VietlottContainerEntity>> getLotteryKenoInfo();

    /**
     * desc:获取历史开奖号码（Keno）
     */
    @GET("keno/getLotteryKenoHistory")
    Flowable<BaseEntity<KENOAllPeriodsEntity>> getLotteryKenoHistory(@Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("date") String date);

    /**
     * 中部彩开奖信息
     */
    @GET("centre/getLotteryCentreInfo")
    Flowable<BaseEntity<LotteryInfoContainerEntity>>getLotteryCentreInfo();

    /**
     * 南部彩开奖信息
     */
    @GET("south/getLotterySouthInfo")
    Flowable<BaseEntity<LotteryInfoContainerEntity>> getLotterySouthInfo();


    /**
     * 详细开奖结果(单个)
     */
    @GET("lottery/getLotteryInfoBydate")
    Flowable<BaseEntity<LotteryInfoSingleContainerEntity>>getSingleLotteryInfo(@Query("lotCode")String lotCode,
                                                                                @Query("regionCode")String regionCode,
                                                                                 @Query("date")String date);

    /**
     * 反馈接口
     */
    @GET("feedback/commit")
    Flowable<BaseEntity>feedBackCommit(@Query("nickname")String nickname,
                                                  @Query("contact")String contact,
                                                  @Query("content")String content,
                                                  @Query("source")String source);

    /**
     * 解梦查询
     */
    @GET("dreamBook/findDreamBook")
    Flowable<BaseEntity<DreamContainerEntity>> getDreamData(@Query("name") String name,
                                                            @Query("input") String input);

    /**
     * desc:获取期号
     */
    @GET("keno/getIssueList")
    Flowable<BaseEntity<List<String>>> getIssueList();

    /**
     * desc:获取开奖信息
     */
    @GET("keno/getLotteryDetail")
    Flowable<BaseEntity<KenoDetailEntity>> getLotteryDetail(@Query("preDrawIssue") long preDrawIssue);

    /**
     * desc:keno比例分布
     */
    @GET("kenoPercent/getList")
    Flowable<BaseEntity<Mega645AnalysisEntity>> getKenoPercent(@Query("start") String start,
                                                               @Query("end") String end);

    /**
     * desc:max4d位置统计
     */
    @GET("max4dstatistics/getList")
    Flowable<BaseEntity<Max4dAnalysisEntity>> getMaxPosition(@Query("week") String week,
                                                             @Query("num") int num,
                                                             @Query("type") String type);


    /**
     * desc:max4d单双
     */
    @GET("max4dstatistics/getSingleDoubleList")
    Flowable<BaseEntity<Max4dSingleDoubleEntity>> getMaxSingleDouble(@Query("week") String week,
                                                                     @Query("num") int num);

    /**
     * desc:整行周期
     */
    @GET("/lottoEntireRowCycle/getEntireRowCycle")
    Flowable<BaseEntity<FullEntireRowStatisticEntity>> getEntireRowCycle(@Query("lotCode") String lotCode,
                                                                         @Query("regionCode") String regionCode,
                                                                         @Query("startDate") String startDate,
                                                                         @Query("endDate") String endDate,
                                                                         @Query("code") String code,
                                                                         @Query("includeAll") String includeAll);


    /**
     * desc:最大整行周期
     */
    @GET("/lottoEntireRowCycle/getMaxEntireRowCycle")
    Flowable<BaseEntity<MaxEntireRowCycleEntity>> getMaxEntireRowCycle(@Query("lotCode") String lotCode,
                                                                       @Query("regionCode") String regionCode,
                                                                       @Query("startDate") String startDate,
                                                                       @Query("endDate") String endDate,
                                                                       @Query("code") String code);


    /**
     * desc:Giải，Đầu/Đuôi,全奖，头/尾（0-9），表示一个号码，例如全奖：88尾：8,头：9
     */
    @GET("fullAwardAccurate/getList")
    Flowable<BaseEntity<FullAccurateContainerEntity>> getFullAccurate(@Query("lotCode") String lotCode,
                                                                      @Query("regionCode") String regionCode,
                                                                      @Query("num") int num,
                                                                      @Query("week") String week,
                                                                      @Query("code") String code);

    /**
     * 描述：准确率
     * 参数
     * code：字符串，多个数字用逗号分隔
     */
    @GET("/fullAwardAccurate/getList")
    Flowable<BaseEntity<FullAccurateContainerEntity>> getFullAwardAccurate(@Query("lotCode") String lotCode,
                                                                           @Query("regionCode") String regionCode,
                                                                           @Query("startDate") String startDate,
                                                                           @Query("endDate") String endDate,
                                                                           @Query("code") String code,
                                                                           @Query("week") String week);
/**
 * 划重点APP
 */
    /**
     * desc:Chu kỳ phân tích giải，全奖分析周期
     */
    @GET("fullAwardMiss/getList")
    Flowable<BaseEntity<FullMissContainerEntity>> getFullAwardMiss(@Query("lotCode") String lotCode,
                                                                   @Query("regionCode") String regionCode,
                                                                   @Query("startdate") String startdate,
                                                                   @Query("enddate") String enddate,
                                                                   @Query("stopdate") String stopdate,
                                                                   @Query("moreNum") int moreNum);

    /**
     * desc：头尾分布--Phân bố Đầu/Đuôi，头/尾分布,type:1:头，2：尾
     */
    @GET("headtail/getList")
    Flowable<BaseEntity<FullH3T3Entity>> getFullHeadTail(@Query("lotCode") String lotCode,
                                                         @Query("regionCode") String regionCode,
                                                         @Query("num") int num,
                                                         @Query("week") String week,
                                                         @Query("type") String type);


    /**
     * desc:khoảng thời gian chuyển đối cuộc thi，全奖%历史周期，
     */
    @GET("fullAwardPercentMiss/getList")
    Flowable<BaseEntity<FullPercentMissContainerEntity>> getFullAwardPercentMissList(@Query("lotCode") String lotCode,
                                                                                     @Query("lotCode2") String lotCode2,
                                                                                     @Query("regionCode") String regionCode,
                                                                                     @Query("regionCode2") String regionCode2);


    /**
     * desc:giải là Giải% dự đoán，Giải% dự đoán
     */
    @GET("fullAwardPercent/getList")
    Flowable<BaseEntity<FullPercentContainerEntity>> getPercentList(@Query("lotCode") String lotCode,
                                                                    @Query("lotCode2") String lotCode2,
                                                                    @Query("regionCode") String regionCode,
                                                                    @Query("regionCode2") String regionCode2,
                                                                    @Query("num") int num,
                                                                    @Query("week") String week);


    /**
     * desc:vận động đều，号码连续登场，尾连
     */
    @GET("continuousCode/getList")
    Flowable<BaseEntity<SerialCodeContainerEntity>> getSerialCode(@Query("lotCode") String lotCode,
                                                                  @Query("regionCode") String regionCode,
                                                                  @Query("num") int num,
                                                                  @Query("type") int type,
                                                                  @Query("count") int count,
                                                                  @Query("week") String week,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageLimit") int pageLimit);

    /**
     * desc:đăng dậy lặn xuống，局内对应遗漏
     */
    @GET("specialMiss/getList")
    Flowable<BaseEntity<SpecialMissContainerEntity>> getSpecialMiss(@Query("lotCode") String lotCode,
                                                                    @Query("regionCode") String regionCode,
                                                                    @Query("startdate") String startdate,
                                                                    @Query("enddate") String enddate,
                                                                    @Query("code") String code);


    /**
     * desc:Special，Đặc biệt
     */
    @GET("specialCalendar/getList")
    Flowable<BaseEntity<SpecialCalendarContainerEntity>> getSpecialCalendar(@Query("lotCode") String lotCode,
                                                                            @Query("regionCode") String regionCode,
                                                                            @Query("date") String date);


    /**
     * desc:月度，按月查询
     */
    @GET("specialCalendar/getYearMonthList")
    Flowable<BaseEntity<SpecialYearContainerEntity>> getSpecialYear(@Query("lotCode") String lotCode,
                                                                    @Query("regionCode") String regionCode,
                                                                    @Query("date") String date);



    /**
     * desc:Special，头/尾分布
     */
    @GET("specialHeadTail/getList")
    Flowable<BaseEntity<SpecialHeadTailContainerEntity>> getSpecialHeadTail(@Query("lotCode") String lotCode,
                                                                            @Query("regionCode") String regionCode,
                                                                            @Query("enddate") String enddate,
                                                                            @Query("week") String week,
                                                                            @Query("type") String type);



    /**
     * desc:双头对，两头对
     */
    @GET("pairnum/getList")
    Flowable<BaseEntity<NumberPairContainerEntity>> getNumberPair(@Query("lotCode") String lotCode,
                                                                  @Query("regionCode") String regionCode,
                                                                  @Query("num") int num,
                                                                  @Query("week") String week);

    /**
     * desc:按日查看
     */
    @GET("appdateview/getList")
    Flowable<BaseEntity<ViewByDayContainerEntity>> getViewByDay(@Query("lotCode") String lotCode,
                                                                @Query("regionCode") String regionCode,
                                                                @Query("num") int num,
                                                                @Query("week") String week);

    /**
     * desc:số cặp，成对数字
     */
    @GET("appdouble/getList")
    Flowable<BaseEntity<DoubleNumberContainerEntity>> getDoubleNumber(@Query("lotCode") String lotCode,
                                                                      @Query("regionCode") String regionCode,
                                                                      @Query("num") int num,
                                                                      @Query("type") int type,
                                                                      @Query("numtype") int numtype,
                                                                      @Query("week") String week);

    /**
     * desc：头尾分布--Phân bố Đầu/Đuôi，头尾分布
     */
    @GET("app2Dheadtail/getList")
    Flowable<BaseEntity<TwoH3T3DistributedContainerEntity>> get2DDistributed(@Query("lotCode") String lotCode,
                                                                             @Query("regionCode") String regionCode,
                                                                             @Query("num") int num,
                                                                             @Query("type") String type,
                                                                             @Query("codeArr") String codeArr,
                                                                             @Query("week") String week);


    /**
     * desc：头尾查询 Tra cứu đầu/đuôi，Head tail query
     */
    @GET("headtailsearch2D/getList")
    Flowable<BaseEntity<TwoH3T3SearchContainerEntity>> get2DSearch(@Query("lotCode") String lotCode,
                                                                   @Query("regionCode") String regionCode,
                                                                   @Query("num") int num,
                                                                   @Query("week") String week,
                                                                   @Query("code") String code,
                                                                   @Query("type") String type);

    /**
     * desc：频次--ten là trọng điểm，频次重点
     */
    @GET("tanqiuHistory/getDateList")
    Flowable<BaseEntity<DetectingHistoryContainerEntity>> getHistoryList(@Query("regionCode") String regionCode,
                                                                         @Query("type") String type,
                                                                         @Query("startdate") String startdate,
                                                                         @Query("enddate") String enddate,
                                                                         @Query("first") String first,
                                                                         @Query("last") String last);

    /**
     * desc：giải là trọng điểm，符到重点-很多数字
     */
    @GET("tanqiufullAward/getDateList")
    Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateList(@Query("regionCode") String regionCode,
                                                                      @Query("type") String type,
                                                                      @Query("date") String date,
                                                                      @Query("count") int count);
    /**
     * desc：giải là trọng điểm，期划重点-上期
     */
    @GET("tanqiufullAward/getDateTwoList")
    Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateTwoList(@Query("regionCode") String regionCode,
                                                                         @Query("date") String date,
                                                                         @Query("count") int count);
    /**
     * desc：giải là trọng điểm，期划重点-当期
     */
    @GET("tanqiuSpecial/getDateList")
    Flowable<BaseEntity<DetectingTheBallContainerEntity>> getSpecialDateList(@Query("regionCode") String regionCode,
                                                                             @Query("type") String type,
                                                                             @Query("date") String date,
                                                                             @Query("count") int count);

    /**
     * desc：giải là trọng điểm，周划重点
     */
    @GET("tanqiufullAward/getWeekList")
    Flowable<BaseEntity<DetectingTheBallContainerEntity>> getWeekList(@Query("regionCode") String regionCode,
                                                                      @Query("type") String type,
                                                                      @Query("week") String week,
                                                                      @Query("count") int count);
    /**
     * desc:遗漏，划重点-遗漏
     */
    @GET("tanqiufullAward/getDateMissList")
    Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateMissList(@Query("regionCode") String regionCode,
                                                                          @Query("type") String type,
                                                                          @Query("date") String date,
                                                                          @Query("count") int count);

    /**
     * desc：周划重点，周划重点
     */
    @GET("tanqiuSpecial/getWeekList")
    Flowable<BaseEntity<DetectingTheBallContainerEntity>> getSpecialWeekList(@Query("regionCode") String regionCode,
                                                                             @Query("type") String type,
                                                                             @Query("week") String week,
                                                                             @Query("count") int count);

    /*
     * desc：头尾分布详情--Chi tiết phân bổ Đầu/Đuôi，头/尾分布，《大小，单双》详情
     */
    @GET("tanqiuDetail/getDateList")
    Flowable<BaseEntity<DDetailEntity>> getDetailByDate(@Query("regionCode") String regionCode,
                                                        @Query("type") String type,
                                                        @Query("position") String position,
                                                        @Query("date") String date,
                                                        @Query("count") int count);


    /**
     * desc：头尾分布周详情--Phân bổ Đầu/Đuôi Zhou chi tiết，头/尾分布周《大小，单双》详情
     */
    @GET("tanqiuDetail/getWeekList")
    Flowable<BaseEntity<DDetailEntity>> getDetailByWeek(@Query("regionCode") String regionCode,
                                                        @Query("type") String type,
                                                        @Query("position") String position,
                                                        @Query("week") String week,
                                                        @Query("count") int count);


    /**
     * desc:6x36数据
     */
    @GET("xsdt6x36/getLotteryXsdt6x36Info")
    Flowable<BaseEntity<LotteryXsdtEntity>> getLotteryXsdt6x36Info();

    /**
     * desc:4数据
     */
    @GET("xstt4/getLotteryXstt4Info")
    Flowable<BaseEntity<LotteryXsdtEntity>> getLotteryXstt4Info();

    /**
     * desc:123数据
     */
    @GET("xsdt123/getLotteryXsdt123Info")
    Flowable<BaseEntity<LotteryXsdtEntity>> getLotteryXsdt123Info();



    /**
     * desc:双色球比例分布
     */
    @GET("powerPercent/getList")
    Flowable<BaseEntity<Mega645AnalysisEntity>> getPowerPercent(@Query("week") String week,
                                                                @Query("num") int num);

    /**
     * desc:大乐透比例分布
     */
    @GET("megaPercent/getList")
    Flowable<BaseEntity<Mega645AnalysisEntity>> getMegaPercent(@Query("week") String week,
                                                               @Query("num") int num);


    /**
     * desc：历史开奖号码（大乐透）
     */
    @GET("mega/getLotteryMegaHistory")
    Flowable<BaseEntity<Mega645AllPeriodsEntity>> getMegaHistory(@Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("week") String week);


    /**
     * desc:大乐透单双
     */
    @GET("megaPercent/getSingleDoubleList")
    Flowable<BaseEntity<Mega645A7SingleDoubleEntity>> getMegaSingleDoubleList(@Query("week") String week,
                                                                              @Query("num") int num);


    /**
     * desc:双色单双
     */
    @GET("powerPercent/getSingleDoubleList")
    Flowable<BaseEntity<Mega645A7SingleDoubleEntity>> getPowerSingleDoubleList(@Query("week") String week,
                                                                               @Query("num") int num);

    /**
     * desc:max3d单双
     */
    @GET("max3dstatistics/getSingleDoubleList")
    Flowable<BaseEntity<Max3dSingleDoubleEntity>> get3DSingleDoubleList(@Query("week") String week,
                                                                        @Query("num") int num);


    /**
     * desc:双色球连号
     */
    @GET("powerContinuous/getList")
    Flowable<BaseEntity<PowerAnalysisCodeEntity>> getPowerContinuous(@Query("week") String week,
                                                                     @Query("num") int num,
                                                                     @Query("type") int type,
                                                                     @Query("count") int count,
                                                                     @Query("color") String color,
                                                                     @Query("pageNum") int pageNum,
                                                                     @Query("pageLimit") int pageLimit);

    /**
     * desc:大乐透连号
     */
    @GET("megaContinuous/getList")
    Flowable<BaseEntity<PowerAnalysisCodeEntity>> getMegaContinuous(@Query("week") String week,
                                                                    @Query("num") int num,
                                                                    @Query("type") int type,
                                                                    @Query("count") int count,
                                                                    @Query("pageNum") int pageNum,
                                                                    @Query("pageLimit") int pageLimit);




}
