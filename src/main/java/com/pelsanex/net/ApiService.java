/*
 * Declares the Retrofit endpoints the app calls. Every form method posts to api/<name> with two
 * url-encoded fields: key, and data holding a JSON string built by a model, as SearchModel and
 * SendMeetNoticeModel do. Each method returns an RxJava Observable of a BaseGenericResult for
 * single replies or a BaseListGenericResult for lists; the raw BaseGenericResult ones carry no
 * typed payload. The Observables are cold, so no request is sent until subscription, and each
 * subscription sends it again. editUserInfo is the one multipart call.
 */
package com.pelsanex.net;

import com.pelsanex.view.info.AddressBookInfo;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.ChannelAllInfo;
import com.pelsanex.view.info.ConsiderationInfo;
import com.pelsanex.view.info.LoginInfo;
import com.pelsanex.view.info.MainStateInfo;
import com.pelsanex.view.info.MeetAddressBookInfo;
import com.pelsanex.view.info.MeetInfo;
import com.pelsanex.view.info.MoreInfo;
import com.pelsanex.view.info.MsgInfo;
import com.pelsanex.view.info.MyMeetMsgInfo;
import com.pelsanex.view.info.PreviousMeetingsInfo;
import com.pelsanex.view.info.ReceiveMeetNoticeInfo;
import com.pelsanex.view.info.SplashInfo;
import com.pelsanex.view.info.WealthInfo;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 接口:表单 POST /api/<方法名>,字段 key 与 data(JSON 字符串)
 */
public interface ApiService {

    /**
     * The reply type matches ConsiderationContract's deliberation list, which is paged by meeting
     * id and page index.
     */
    @FormUrlEncoded
    @POST("api/getMeetDeliberation")
    Observable<BaseGenericResult<ConsiderationInfo>> getMeetDeliberation(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/saveMeetComment")
    Observable<BaseGenericResult<String>> saveMeetComment(@Field("key") String key, @Field("data") String data);

    /**
     * Returns one WealthInfo page, the same type that NewsFragmentContract.getNewsData and
     * SearchContract expect.
     */
    @FormUrlEncoded
    @POST("api/getHomeWealthData")
    Observable<BaseGenericResult<WealthInfo>> getHomeWealthData(@Field("key") String key, @Field("data") String data);

    /**
     * Returns a plain list of DataListBean rather than a WealthInfo wrapper, matching
     * getPlansNewsData.
     */
    @FormUrlEncoded
    @POST("api/getPlanningList")
    Observable<BaseListGenericResult<WealthInfo.DataListBean>> getPlanningList(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/getPhoneCode")
    Observable<BaseGenericResult<String>> getPhoneCode(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/quickLogin")
    Observable<BaseGenericResult<LoginInfo>> quickLogin(@Field("key") String key, @Field("data") String data);

    /**
     * List reply for MeetAddressBookContract, one MeetAddressBookInfo per member.
     */
    @FormUrlEncoded
    @POST("api/getMeetUserList")
    Observable<BaseListGenericResult<MeetAddressBookInfo>> getMeetUserList(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/myMessageList")
    Observable<BaseListGenericResult<MsgInfo>> myMessageList(@Field("key") String key, @Field("data") String data);

    /**
     * String reply; NotificationMeetMsgContract sends the message id, meeting id, user id and
     * comment to it.
     */
    @FormUrlEncoded
    @POST("api/editMessageState")
    Observable<BaseGenericResult<String>> editMessageState(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/meetList")
    Observable<BaseListGenericResult<PreviousMeetingsInfo>> meetList(@Field("key") String key, @Field("data") String data);

    /**
     * Shares ConsiderationInfo with getMeetDeliberation, so both screens parse the same shape.
     */
    @FormUrlEncoded
    @POST("api/getConfirmList")
    Observable<BaseGenericResult<ConsiderationInfo>> getConfirmList(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/myUserList")
    Observable<BaseGenericResult<AddressBookInfo>> myUserList(@Field("key") String key, @Field("data") String data);

    /**
     * Raw result: the caller can read status but gets no typed data back.
     */
    @FormUrlEncoded
    @POST("api/collectUser")
    Observable<BaseGenericResult> collectUser(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/getChannelAll")
    Observable<BaseListGenericResult<ChannelAllInfo>> getChannelAll(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/addUserCollect")
    Observable<BaseGenericResult> addUserCollect(@Field("key") String key, @Field("data") String data);

    /**
     * Used with addUserCollect by NewsDetailsContract; both return raw results.
     */
    @FormUrlEncoded
    @POST("api/isCollect")
    Observable<BaseGenericResult> isCollect(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/meetIndex")
    Observable<BaseGenericResult<MeetInfo>> meetIndex(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/meetMsgSituation")
    Observable<BaseGenericResult<ReceiveMeetNoticeInfo>> meetMsgSituation(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/sendMeetMsg")
    Observable<BaseGenericResult<String>> sendMeetMsg(@Field("key") String key, @Field("data") String data);

    /**
     * myCollect and myBrowsing share the DataListBean item type, so one list view can show either.
     */
    @FormUrlEncoded
    @POST("api/myCollect")
    Observable<BaseListGenericResult<WealthInfo.DataListBean>> myCollect(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/myBrowsing")
    Observable<BaseListGenericResult<WealthInfo.DataListBean>> myBrowsing(@Field("key") String key, @Field("data") String data);

    /**
     * getOneChannel, getTwoChannel and getChannelAll all return ChannelAllInfo lists.
     */
    @FormUrlEncoded
    @POST("api/getOneChannel")
    Observable<BaseListGenericResult<ChannelAllInfo>> getOneChannel(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/getChannelList")
    Observable<BaseGenericResult> getChannelList(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/getTwoChannel")
    Observable<BaseListGenericResult<ChannelAllInfo>> getTwoChannel(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/userState")
    Observable<BaseGenericResult<String>> userState(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/meetState")
    Observable<BaseGenericResult<MainStateInfo>> meetState(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/getMoreData")
    Observable<BaseGenericResult<MoreInfo>> getMoreData(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/meetMsgList")
    Observable<BaseListGenericResult<MyMeetMsgInfo>> meetMsgList(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/leaveWord")
    Observable<BaseGenericResult<String>> leaveWord(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/getStartPage")
    Observable<BaseGenericResult<SplashInfo>> getStartPage(@Field("key") String key, @Field("data") String data);

    /**
     * data holds keyword, type, page_index and page_count, as built by SearchModel.
     */
    @FormUrlEncoded
    @POST("api/searchInfo")
    Observable<BaseGenericResult<WealthInfo>> searchInfo(@Field("key") String key, @Field("data") String data);

    @FormUrlEncoded
    @POST("api/logout")
    Observable<BaseGenericResult<String>> logout(@Field("key") String key, @Field("data") String data);

    /**
     * data holds user_id, content, receive_ids, meet_id and meet_time, as built by
     * SendMeetNoticeModel.
     */
    @FormUrlEncoded
    @POST("api/saveMeetMsg")
    Observable<BaseGenericResult<String>> saveMeetMsg(@Field("key") String key, @Field("data") String data);

    /**
     * Multipart: the image goes as its own part, and key and data go as RequestBody parts instead
     * of form fields.
     */
    @Multipart
    @POST("api/editUserInfo")
    Observable<BaseGenericResult<LoginInfo>> editUserInfo(@Part MultipartBody.Part head_img, @Part("key") RequestBody key, @Part("data") RequestBody params);
}
