/*
 * Declares the Retrofit endpoints for the app's backend, each as a POST that serializes a request
 * object into the body and emits the parsed reply as an RxJava Observable. Paths are relative, so
 * they resolve against whatever base URL the Retrofit instance is built with. Many methods share
 * one path, such as Login.ashx or SystemMsg.ashx, and differ only in the body type passed. A
 * trailing "?" on some paths adds an empty query and nothing else. Most calls map straight to a
 * bean. homeSearch, order and productDetai3 return the raw ResponseBody for the caller to read.
 * addGood and newAddGood send a prebuilt RequestBody under a form-urlencoded header; upDateGood
 * sends one with no header set. operationSerivce2 is overloaded by body type, so the argument's
 * static type picks the body that gets sent.
 */
package com.fenvilio.shopmanager.api;

import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.bean.AddGoodBean;
import com.fenvilio.shopmanager.home.bean.ExpressBean;
import com.fenvilio.shopmanager.home.bean.GoodDetailBean;
import com.fenvilio.shopmanager.home.bean.KeFuBean;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.home.bean.OrderDetailBean;
import com.fenvilio.shopmanager.home.bean.ProductBean;
import com.fenvilio.shopmanager.home.bean.ScreenBean;
import com.fenvilio.shopmanager.home.bean.SystemMsgBean;
import com.fenvilio.shopmanager.home.bean.TodayDataBean;
import com.fenvilio.shopmanager.home.bean.VipBean;
import com.fenvilio.shopmanager.home.bean.VipDetailBean;
import com.fenvilio.shopmanager.home.request.ChangeKcRequest;
import com.fenvilio.shopmanager.home.request.DeleteServiceRequest;
import com.fenvilio.shopmanager.home.request.ExpressRequest;
import com.fenvilio.shopmanager.home.request.GoodDetailRequest;
import com.fenvilio.shopmanager.home.request.MessageRequest;
import com.fenvilio.shopmanager.home.request.OneRequest;
import com.fenvilio.shopmanager.home.request.OperationServiceRequest;
import com.fenvilio.shopmanager.home.request.OperationServiceRequest2;
import com.fenvilio.shopmanager.home.request.OrderDetailRequest;
import com.fenvilio.shopmanager.home.request.OrderRequest;
import com.fenvilio.shopmanager.home.request.OrderRequest1;
import com.fenvilio.shopmanager.home.request.ProductRequest;
import com.fenvilio.shopmanager.home.request.ReminderSuditRequest;
import com.fenvilio.shopmanager.home.request.ScreenRequest;
import com.fenvilio.shopmanager.home.request.SendGoodRequest;
import com.fenvilio.shopmanager.home.request.ServiceRequest;
import com.fenvilio.shopmanager.home.request.ShowProductRequest;
import com.fenvilio.shopmanager.home.request.SystemMsgRequest;
import com.fenvilio.shopmanager.home.request.TwoThreeRequest;
import com.fenvilio.shopmanager.home.request.UpImageRequest;
import com.fenvilio.shopmanager.home.request.VipDetailRequest;
import com.fenvilio.shopmanager.home.request.VipListRequest;
import com.fenvilio.shopmanager.login.bean.LoginBean;
import com.fenvilio.shopmanager.login.bean.OneBean;
import com.fenvilio.shopmanager.login.bean.RegisterBean;
import com.fenvilio.shopmanager.login.bean.SendCodeBean;
import com.fenvilio.shopmanager.login.bean.ServiceListBean;
import com.fenvilio.shopmanager.login.bean.VerificationCodeBean;
import com.fenvilio.shopmanager.login.request.ChangePassWordRequest;
import com.fenvilio.shopmanager.login.request.LoginRequest1;
import com.fenvilio.shopmanager.login.request.LoginRequest2;
import com.fenvilio.shopmanager.login.request.LoginRequest3;
import com.fenvilio.shopmanager.login.request.PutStoreMessageRequest;
import com.fenvilio.shopmanager.login.request.RegisterLogoRequest;
import com.fenvilio.shopmanager.login.request.RegisterRequest;
import com.fenvilio.shopmanager.login.request.SendCodeRequest1;
import com.fenvilio.shopmanager.login.request.ServiceListRequest;
import com.fenvilio.shopmanager.login.request.TodayDataRequest;
import com.fenvilio.shopmanager.login.request.VerificationCodeRequest;
import com.fenvilio.shopmanager.me.bean.BankBean;
import com.fenvilio.shopmanager.me.bean.CardBean;
import com.fenvilio.shopmanager.me.bean.ComplaintBean;
import com.fenvilio.shopmanager.me.bean.MineBean;
import com.fenvilio.shopmanager.me.bean.MoneyBean;
import com.fenvilio.shopmanager.me.bean.OrderListBean;
import com.fenvilio.shopmanager.me.bean.QuBean;
import com.fenvilio.shopmanager.me.bean.SearchBankBean;
import com.fenvilio.shopmanager.me.bean.ServiceDetailBean;
import com.fenvilio.shopmanager.me.bean.ShengBean;
import com.fenvilio.shopmanager.me.bean.ShiBean;
import com.fenvilio.shopmanager.me.bean.TwoBeanBean;
import com.fenvilio.shopmanager.me.request.BankRequest;
import com.fenvilio.shopmanager.me.request.CardRequest;
import com.fenvilio.shopmanager.me.request.ComplaintRequest;
import com.fenvilio.shopmanager.me.request.FeedBackRequest;
import com.fenvilio.shopmanager.me.request.KqRequest;
import com.fenvilio.shopmanager.me.request.KuaiQianRequest;
import com.fenvilio.shopmanager.me.request.LatLonRequest;
import com.fenvilio.shopmanager.me.request.MoneyRequest;
import com.fenvilio.shopmanager.me.request.MyOrderListRequest;
import com.fenvilio.shopmanager.me.request.PhoneRequest;
import com.fenvilio.shopmanager.me.request.PrivacyRequest;
import com.fenvilio.shopmanager.me.request.QuRequest;
import com.fenvilio.shopmanager.me.request.SearchBankRequest;
import com.fenvilio.shopmanager.me.request.ServiceDetailRequest;
import com.fenvilio.shopmanager.me.request.ShengRequest;
import com.fenvilio.shopmanager.me.request.ShiRequest;
import com.fenvilio.shopmanager.me.request.ShopEditRequest;
import com.fenvilio.shopmanager.me.request.SignContractRequest;
import com.fenvilio.shopmanager.me.request.StoreMessageBean;
import com.fenvilio.shopmanager.me.request.StoreRequest;
import com.fenvilio.shopmanager.me.request.TwoBankRequest;
import com.fenvilio.shopmanager.me.request.YiBaoRequest;
import com.fenvilio.shopmanager.record.bean.DataBean;
import com.fenvilio.shopmanager.record.request.DataRequest;
import com.fenvilio.shopmanager.richeditor.request.ImageRequest;
import com.fenvilio.shopmanager.shop.bean.MyShopBean;
import com.fenvilio.shopmanager.shop.bean.ShopGoodBean;
import com.fenvilio.shopmanager.shop.bean.StatusMessageBean2;
import com.fenvilio.shopmanager.shop.bean.TypeBean;
import com.fenvilio.shopmanager.shop.request.ChangeBRequest;
import com.fenvilio.shopmanager.shop.request.ChangeLogoRequest;
import com.fenvilio.shopmanager.shop.request.ChangeShopNameRequest;
import com.fenvilio.shopmanager.shop.request.RecommendRequest;
import com.fenvilio.shopmanager.shop.request.ShopGoodListRequest;
import com.fenvilio.shopmanager.shop.request.ShopRequest;
import com.fenvilio.shopmanager.shop.request.SortRequest;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <p>描述：网络请求接口</p>
 */
public interface Api {

    //登录
    @POST("Login.ashx?")
    Observable<LoginBean> login1(@Body LoginRequest1 request);
    //登录
    @POST("Login.ashx?")
    Observable<LoginBean> login2(@Body LoginRequest2 request);
    //极光登录
    @POST("Login.ashx?")
    Observable<StatusMessageBean> loginJg(@Body LoginRequest3 request);
    //上传经纬度
    @POST("SystemMsg.ashx")
    Observable<StatusMessageBean> senddMap(@Body LatLonRequest request);
    //修改密码
    @POST("Login.ashx?")
    Observable<StatusMessageBean> changePassWord(@Body ChangePassWordRequest request);
    //今日数据
    @POST("manage_index.ashx?")
    Observable<TodayDataBean> todayData(@Body TodayDataRequest request);
    //系统消息
    @POST("SystemMsg.ashx")
    Observable<SystemMsgBean> systemMsg(@Body SystemMsgRequest request);
    //首页搜索
    @POST("manage_index.ashx?")
    Observable<ResponseBody> homeSearch(@Body OrderRequest1 request);
    //获取验证码
    @POST("SendAuthCode.ashx?")
    Observable<SendCodeBean> sendCode(@Body SendCodeRequest1 request);
    //验证验证码
    @POST("Login.ashx?")
    Observable<VerificationCodeBean> verificationCode(@Body VerificationCodeRequest request);
    //注册
    @POST("Login.ashx?")
    Observable<RegisterBean> registerStore(@Body RegisterRequest request);
    //快递信息
    @POST("ExpressMsg.ashx?")
    Observable<ExpressBean> express(@Body ExpressRequest request);
    //联系平台
    @POST("member.ashx")
    Observable<KeFuBean> serivce(@Body ServiceRequest request);
    //操作客服
    @POST("member.ashx")
    Observable<StatusMessageBean> operationSerivce(@Body OperationServiceRequest request);
    //操作客服
    @POST("member.ashx")
    Observable<StatusMessageBean> operationSerivce2(@Body OperationServiceRequest2 request);
    //操作客服
    @POST("member.ashx")
    Observable<StatusMessageBean> operationSerivce2(@Body DeleteServiceRequest request);
    //修改店铺信息
    @POST("Login.ashx?")
    Observable<StatusMessageBean> putStoreMessage(@Body PutStoreMessageRequest request);
    //图片上传
    @POST("Product.ashx")
    Observable<StatusMessageBean> putImage(@Body ImageRequest request);
    //店铺信息
    @POST("SystemMsg.ashx")
    Observable<MyShopBean> shop(@Body ShopRequest request);
    //修改LOGO
    @POST("SystemMsg.ashx")
    Observable<StatusMessageBean> changeLogo2(@Body RegisterLogoRequest request);
    //修改LOGO
    @POST("SystemMsg.ashx")
    Observable<StatusMessageBean> changeLogo(@Body ChangeLogoRequest request);
    //更换banner
    @POST("SystemMsg.ashx")
    Observable<StatusMessageBean2> changeBanner(@Body ChangeBRequest request);
    //修改店铺名字
    @POST("SystemMsg.ashx")
    Observable<StatusMessageBean> changeShopName(@Body ChangeShopNameRequest request);
    //店铺信息编辑信息
    @POST("SystemMsg.ashx")
    Observable<StatusMessageBean> editShop(@Body ShopEditRequest request);
    //产品分类
    @POST("SystemMsg.ashx")
    Observable<TypeBean> goodType(@Body SortRequest request);
    //订单
    @POST("OrderMsg.ashx?")
    Observable<ResponseBody> order(@Body OrderRequest request);
    //添加产品
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("Product.ashx")
    Observable<StatusMessageBean> addGood(@Body RequestBody str);
    //添加产品
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("Product.ashx")
    Observable<AddGoodBean> newAddGood(@Body RequestBody str);
    //修改产品
    @POST("Product.ashx")
    Observable<StatusMessageBean> upDateGood(@Body RequestBody str);
    //上传图片
    @POST("Product.ashx")
    Observable<StatusMessageBean> upImage(@Body UpImageRequest request);
    //推荐产品
    @POST("Product.ashx")
    Observable<StatusMessageBean> recommend(@Body RecommendRequest request);
    //修改库存提醒
    @POST("Product.ashx")
    Observable<StatusMessageBean> chageKc(@Body ChangeKcRequest request);
    //产品上下架
    @POST("Product.ashx")
    Observable<StatusMessageBean> isShow(@Body ShowProductRequest request);
    //三级联动
    @POST("SystemMsg.ashx?")
    Observable<OneBean> getOne(@Body OneRequest request);
    //三级联动
    @POST("SystemMsg.ashx")
    Observable<OneBean> getTwoThree(@Body TwoThreeRequest request);
    //产品详情
    @POST("Product.ashx?")
    Observable<ResponseBody> productDetai3(@Body GoodDetailRequest request);
    //收入明细
    @POST("SystemMsg.ashx")
    Observable<MoneyBean> money(@Body MoneyRequest request);
    //产品搜索
    @POST("Product.ashx?")
    Observable<ProductBean> product(@Body ProductRequest request);
    //按条件查询
    @POST("Product.ashx?")
    Observable<ScreenBean> sxData(@Body ScreenRequest request);
    //产品详情1
    @POST("Product.ashx?")
    Observable<GoodDetailBean> productDetail(@Body GoodDetailRequest request);
    //产品详情1
    @POST("Product.ashx?")
    Observable<NewGoodDetailBean> productDetail2(@Body GoodDetailRequest request);
    /**
     * Fetches a CardBean from the shared SystemMsg.ashx path. The body type is the only thing the
     * call sends that sets it apart from the other SystemMsg.ashx methods. Like every method here,
     * it only builds an Observable, and the POST goes out when that Observable is subscribed.
     */
    @POST("SystemMsg.ashx")
    Observable<CardBean> card(@Body CardRequest request);
    //获取服务列表
    @POST("ShopService.ashx?")
    Observable<ServiceListBean> getServiceList(@Body ServiceListRequest request);
    //获取服务详情
    @POST("SystemMsg.ashx")
    Observable<ServiceDetailBean> getServiceMessage(@Body ServiceDetailRequest request);
    //提醒审核
    @POST("Product.ashx?")
    Observable<StatusMessageBean> reminderSudit(@Body ReminderSuditRequest request);
    //获取订单列表
    @POST("OrderMsg.ashx")
    Observable<OrderListBean> orderList(@Body MyOrderListRequest request);
    //获取订单详情
    @POST("OrderMsg.ashx?")
    Observable<OrderDetailBean> orderDetail(@Body OrderDetailRequest request);
    //发货
    @POST("OrderMsg.ashx?")
    Observable<StatusMessageBean> sendGood(@Body SendGoodRequest request);
    //客户列表
    @POST("member.ashx")
    Observable<VipBean> vipList(@Body VipListRequest request);
    //客户行为详情
    @POST("member.ashx")
    Observable<VipDetailBean> vipDetail(@Body VipDetailRequest request);
    //门店信息
    @POST("SystemMsg.ashx")
    Observable<StoreMessageBean> getStoreMessage(@Body StoreRequest request);
    //开通易宝
    @POST("SystemMsg.ashx")
    Observable<StatusMessageBean> yiBao(@Body YiBaoRequest request);
    //开通快钱
    @POST("SystemMsg.ashx")
    Observable<StatusMessageBean> kuaiQian(@Body KuaiQianRequest request);
    //供应商查询地址
    @POST("ShengShiQu.ashx")
    Observable<ShengBean> getSheng(@Body ShengRequest request);
    //供应商查询地址
    @POST("ShengShiQu.ashx")
    Observable<ShiBean> getShi(@Body ShiRequest request);
    //供应商查询地址
    @POST("ShengShiQu.ashx")
    Observable<ShiBean> getKqShi(@Body KqRequest request);
    //供应商查询地址
    @POST("ShengShiQu.ashx")
    Observable<QuBean> getQu(@Body QuRequest request);
    //修改隐私策略
    @POST("SystemMsg.ashx")
    Observable<StatusMessageBean> getSystemMsg(@Body PrivacyRequest request);
    //修改电话
    @POST("SystemMsg.ashx")
    Observable<StatusMessageBean> getSystemMsg2(@Body PhoneRequest request);
    //数据
    @POST("SystemMsg.ashx")
    Observable<DataBean> data(@Body DataRequest request);
    //我的信息
    @POST("SystemMsg.ashx")
    Observable<MineBean> mine(@Body Object request);
    //签署合同
    @POST("SystemMsg.ashx")
    Observable<StatusMessageBean> signContract(@Body SignContractRequest request);
    //反馈信息
    @POST("SystemMsg.ashx")
    Observable<StatusMessageBean> feedBack(@Body FeedBackRequest request);
    //投诉建议
    @POST("SystemMsg.ashx")
    Observable<ComplaintBean> complaint(@Body ComplaintRequest request);
    //开通银行卡
    @POST("bank.ashx")
    Observable<BankBean> bankData(@Body BankRequest request);
    //搜索银行
    @POST("bank.ashx")
    Observable<SearchBankBean> searchBank(@Body SearchBankRequest request);
    //开户银行
    @POST("bank.ashx")
    Observable<TwoBeanBean> twoBank(@Body TwoBankRequest request);
    //店铺商品列表
    @POST("SystemMsg.ashx")
    Observable<ShopGoodBean> shopGoodList(@Body ShopGoodListRequest request);
    //发送消息
    @POST("member.ashx")
    Observable<StatusMessageBean> sendMessage(@Body MessageRequest request);
}
