/*
 * Adapts the host framework's init, login, payment, role-report and lifecycle calls to the vivo
 * union SDK. Setup runs in order: applicationOnCreate copies app credentials into Config, InitSDK
 * reads push keys, and initChannelSDK starts the vivo SDK and registers the account and
 * missed-order handlers. A vivo login triggers a real-name query and then the backend token check,
 * whose success fills PrileLorConfig's static session fields and mUid/mAccount. Payment fetches an
 * order from the partner backend, keeps the returned signature and param in shared fields, and
 * calls payV2. Unfinished paid orders come back through the missed-order handler and are settled
 * through Goserver, and results reach the game as integer codes on the JyslSDK result callback.
 */
package com.prilelor.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dcproxy.framework.DcInit;
import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.bean.DcRoleParam;
import com.dcproxy.framework.funHttp.httputil.BaseJsonResponse;
import com.dcproxy.framework.funHttp.httputil.DcHttp;
import com.dcproxy.framework.funHttp.httputil.HttpContract;
import com.dcproxy.framework.httpcontroller.PartnerController;
import com.dcproxy.framework.plugin.DcPublicPlugin;
import com.dcproxy.framework.plugin.DcStatisticsPlugin;
import com.dcproxy.framework.util.DcLogUtil;
import com.dcproxy.framework.util.DcToast;
import com.dcproxy.framework.util.PlatformConfig;
import com.dcproxy.framework.util.StringUtil;
import com.dcproxy.framework.util.x;
import com.dcproxy.openapi.JyslSDK;
import com.prilelor.gameapi.util.AccountSetMideo;
import com.prilelor.vivo.plugin.ProxyPayPlugin;
import com.prilelor.vivo.plugin.UploadEvent;
import com.prilelor.vivo.push.PushUtils;
import com.prilelor.vivo.util.Config;
import com.prilelor.vivo.util.VivoUnionHelper;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance holds the per-session vivo state; the callbacks below read and write its
 * fields, so that state outlives each individual call.
 */
public class ProxyPluginSDK {
    public void vivoSDK(){
    }

	private static ProxyPluginSDK mInstance = null;
    private Activity mActivity;

    private String TAG = "vivo-proxy";
    /**
     * Last payment param passed on to SdkPay; the pay callback reads its price, possibly
     * discounted, to report the amount, so it is set before payV2 runs.
     */
    private DcPayParam mParam;

    private String mUid = "";
    private String mAccount = "";
    private String mAppId = "";
    private String mCpId = "";
    private String mAppKey = "";
    /**
     * vivo uid from the account callback; sent to the backend as cp_openId, used as the ext uid in
     * payments, and used as the key for missed-order queries.
     */
    private String mOpenId = "";
    /**
     * accessKey returned with each backend order and passed to vivo as the pay signature; each new
     * order replaces it.
     */
    private String mVivoSignature = "";
    /**
     * Age sent when the real-name query fails; nothing in this class assigns it beyond its initial
     * value.
     */
    private String mAge = "";

    /**
     * Push credentials from PlatformConfig; push starts only when both id and key are non-empty.
     */
    private String pu_api_id = "";
    private String pu_api_key = "";
    private String pu_api_secret = "";

    private long mTimeOut = 5000L;
    private long mLastCheckOrderTime = 0L;

	private ProxyPluginSDK() {
	}

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static ProxyPluginSDK getInstance() {
		if (mInstance == null)
			mInstance = new ProxyPluginSDK();
		return mInstance;
	}

    /**
     * Receives orders that vivo reports as paid but not completed, both after registration at init
     * and after queryMissOrderResult, and hands them to checkOrder.
     */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List<OrderResultInfo> orderResultInfos) {
            Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
            checkOrder(orderResultInfos);
        }
    };

	/**
	 * Runs before initChannelSDK, because it loads the push keys that initChannelSDK checks; while
	 * those fields still hold their initial values, push stays off.
	 */
	public void InitSDK() {

        mActivity = JyslSDK.getInstance().getActivity();
        DcInit.getInstance().beginInit();

        pu_api_id = PlatformConfig.getInstance().getData("pu_api_id", "");
        pu_api_key = PlatformConfig.getInstance().getData("pu_api_key", "");
        pu_api_secret = PlatformConfig.getInstance().getData("pu_api_secret", "");
        if(!TextUtils.isEmpty(pu_api_id) && !TextUtils.isEmpty(pu_api_key) ){
            PushUtils.initApplication(x.app());
        }
	}

	/**
	 * Starts push, the vivo SDK and the missed-order handler, reports result code 1 with the game,
	 * partner, channel and package ids, and only then registers the account callback.
	 */
	public void initChannelSDK() {
        DcLogUtil.d(TAG, "初始化成功");
        mActivity = JyslSDK.getInstance().getActivity();
        //初始化push
        if(!TextUtils.isEmpty(pu_api_id) && !TextUtils.isEmpty(pu_api_key)){
            PushUtils.init(mActivity);
            PushUtils.turnOnPush(mActivity);
        }

        // When login is switched off, a message is shown and init stops here, so isInit stays
        // false and every later login or pay call comes back to this method.
        if(PrileLorConfig.IS_OPEN_LOGIN == 1){
            DcToast.showMessageLong(mActivity,PrileLorConfig.IS_OPEN_LOGIN_MSG);
            return;
        }
		
        VivoUnionHelper.initSdk(mActivity);
        VivoUnionHelper.registerMissOrderEventHandler(mActivity,mMissOrderEventHandler);

        // Marked initialized before the result callback, so a login call made from inside that
        // callback goes straight to VivoUnionSDK.login.
        PrileLorConfig.getInstance().setIsInit(true);
        JSONObject initInfo = new JSONObject();
		try {
			initInfo.put("game_id", PrileLorConfig.JYSL_GAMEID);
			initInfo.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
			initInfo.put("channel_id", PrileLorConfig.JYSL_CHANNEL_ID);
            initInfo.put("game_pkg", PlatformConfig.getInstance().getData("JYSL_GAME_PKG", ""));

            JyslSDK.getInstance().getResultCallback().onResult(1, initInfo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
        //vivo游戏联运登录
        VivoUnionSDK.registerAccountCallback(JyslSDK.getInstance().getActivity(), mAccountCallback);
    }
    /**
     * Handles vivo account events: a login triggers a real-name query before token verification, a
     * logout forwards to logout(), and a cancel reopens the login screen.
     */
    private VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String userName, String uid, final String authToken) {
            DcLogUtil.d(TAG, "onVivoAccountLogin");
            mOpenId = uid;
            //获取用户实名信息
            VivoUnionSDK.getRealNameInfo(mActivity, new VivoRealNameInfoCallback(){
                @Override
                public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                    SortedMap<String, String> Param = new TreeMap<>();
                    Param.put("cp_openId",mOpenId);
                    Param.put("authtoken",authToken);
                    Param.put("cp_age",age+"");
                    loginVerifyToken(Param);
                }
                @Override
                public void onGetRealNameInfoFailed() {
                    SortedMap<String, String> Param = new TreeMap<>();
                    Param.put("cp_openId",mOpenId);
                    Param.put("authtoken",authToken);
                    Param.put("cp_age",mAge);
                    loginVerifyToken(Param);
                }
            });

        }

        @Override
        public void onVivoAccountLogout(int i) {
            DcLogUtil.d(TAG, "onVivoAccountLogout");
            logout();
        }

        @Override
        public void onVivoAccountLoginCancel() {
            DcLogUtil.d(TAG, "onVivoAccountLoginCancel");
            login();//登录界面选择取消登录，自动跳转到重新整个登录界面
        }
    };
//初始化和登录
	public void login() {
		// Before init has succeeded, this only calls initChannelSDK and returns without opening
		// the vivo login; the account callback fires only after a later login call.
		DcLogUtil.e(TAG, "login start");
		if (!PrileLorConfig.getInstance().isInit()) {
			initChannelSDK();
			return;
		}
        VivoUnionSDK.login(JyslSDK.getInstance().getActivity());
	}

    /**
     * Posts the vivo open id, token and age to the backend auth endpoint; success sets up the
     * session, and failure retries login only for h5 games.
     */
    public void loginVerifyToken(SortedMap<String, String> Param) {
		DcHttp.url(HttpContract.SDK_AUTHLOGIN).param(Param).post(new BaseJsonResponse() {
			@Override
			public void onSuccess(final JSONObject data) {
				JyslSDK.getInstance().getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// getString throws when user_id or token is missing, which skips the rest
						// of this block, including the login flag and the missed-order check;
						// username is optional through optString.
						try {
							DcPublicPlugin.getInstance().loginSuccessData(data);
							PrileLorConfig.sUid = data.getString("user_id");
							PrileLorConfig.sAccount = data.getString("user_id");
							PrileLorConfig.sNewUid = data.getString("user_id");
							PrileLorConfig.sToken = data.getString("token");
							PrileLorConfig.sUserName = data.optString("username");

                            mUid = PrileLorConfig.sUid;
                            mAccount = PrileLorConfig.sAccount;

                            // Once logged in, vivo is asked for paid but unfinished orders for
                            // this open id; they arrive through mMissOrderEventHandler.
                            JyslSDK.getInstance().getActivity().runOnUiThread(new Runnable() {//登录成功 检查订单
                                @Override
                                public void run() {
                                    VivoUnionSDK.queryMissOrderResult(mOpenId);
                                }
                            });

                            // The account statistic is registered when the report returns true or
                            // throws, but not when it returns false.
                            try {
								boolean reported = AccountSetMideo.ReportMideo(x.app(), data.getString("user_id"), 1);
								if (reported) {
									DcStatisticsPlugin.getInstance().registerEvent("account", true);
								}
							} catch (Exception e) {
								e.printStackTrace();
								DcStatisticsPlugin.getInstance().registerEvent("account", true);
							}
							PrileLorConfig.getInstance().setIsLogin(true);

                            // The login behaviour event carries the channel string as ext2, or "0"
                            // when vivo returns null.
                            VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
                                @Override
                                public void onReadResult(String s) {

                                    SortedMap<String, String> Param = new TreeMap<>();
                                    Param.put("ext2",s==null ? "0" : s);
                                    //vivo 行为上报
                                    UploadEvent.sendEventParam(UploadEvent.VIVO_LOGIN_EVENT,"event",Param);
                                }
                            });

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}

			@Override
			public void onSuccess(JSONArray jsonArray) {
			}

			@Override
			public void onFail(JSONObject jsonObject) {
				DcLogUtil.e("loginVerifyToken",
						"onFaile msg: " + (jsonObject != null && jsonObject.has("msg") ? jsonObject.optString("msg") : ""));
                // Game_Type defaults to h5 when unset, so only games configured otherwise skip the
                // automatic retry.
                if(PlatformConfig.getInstance().getData("Game_Type","h5").equals("h5")){
                    login();
                }

            }

			@Override
			public void onMessage(String info) {
				DcToast.showMessage(JyslSDK.getInstance().getActivity(), info);
			}

			@Override
			public void onComplete() {
			}
		});
	}

    /**
     * Sends result code 7 with the uid and account from the last successful login, which keep
     * their initial empty values before any login, and then reopens login for h5 games.
     */
    public void logout() {
		DcLogUtil.d(TAG, "logout start");
		JSONObject js = new JSONObject();
		try {
			js.put("uid", mUid);
			js.put("account", mAccount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        JyslSDK.getInstance().getResultCallback().onResult(7, js);

        if(PlatformConfig.getInstance().getData("Game_Type","h5").equals("h5")){
            login();
        }

    }

	/**
	 * Checks init and session, asks the partner backend for an order, applies any discount, and
	 * then hands off to SdkPay depending on payType.
	 */
	public void localpay(DcPayParam param) {
		DcLogUtil.d(TAG, "pay start=>get order");
		if (!PrileLorConfig.getInstance().isInit()) {
			initChannelSDK();
			return;
		}
		// A missing uid or token means there is no session yet, so login is started and this pay
		// request is dropped; the game has to call pay again.
		if (PrileLorConfig.sUid == null || TextUtils.isEmpty(PrileLorConfig.sToken)) {
			login();
			return;
		}
        // With no activity set, nothing happens and no result code is sent.
        if (mActivity != null) {
			 DcLogUtil.d("start getOrderId");
            ProxyPayPlugin.payOrderId(mActivity, PrileLorConfig.sUid, param, new PartnerController.SuccessCallback() {
				@Override
				public void onSuccess(JSONObject data) {
					String orderid = "";
					try {
						orderid = data.has("orderId") ? data.getString("orderId") : "";
						param.setOrderID(orderid);
						if (param.getProductDesc().equals("")) {
							param.setProductDesc(param.getProductName());
						}
						// Kept in a field because SdkPay reads it as the vivo signature.
						mVivoSignature = data.has("accessKey") ? data.getString("accessKey") : "";
						
						//1=SDK支付 2、3=不处理 其他值=SDK支付
						int payType = (data.has("payType")) ? data.getInt("payType") : 1;
						int zero_one_discount = (data.has("zero_one_discount"))?data.getInt("zero_one_discount"):0;
		                double pay_discount = (data.has("pay_discount"))?data.getDouble("pay_discount"):1.00;
			            // The discount applies only when zero_one_discount is 1, and pay_discount
			            // is in tenths: a price of 6.0 with pay_discount 8 becomes 6.0 * 0.8 =
			            // 4.8.
			            if(zero_one_discount == 1){
		                	DcLogUtil.d(TAG,"折扣前的金额： "+param.getPrice());
		                	//折扣计算
		                	float discount_money = (float)(param.getPrice()*(pay_discount/10));
		                	DcLogUtil.d(TAG,"折扣后的金额： " + discount_money);
		                	param.setPrice(discount_money);
		                }
			            DcLogUtil.d("vivo payType = " + payType);
		                String callback_url = "";
						if(data != null){
							callback_url = (data.has("callback_url"))?data.getString("callback_url"):"";
							 DcLogUtil.d("vivo get orderId => get callback_url success!!!");
						}else{
							DcLogUtil.e("vivo get orderId => pay_data is null!!!");
						}
		                 
		                 // callback_url becomes the notify url given to vivo; it is empty when the
		                 // backend omits it.
		                 param.setPayNotifyUrl(callback_url);
						 // Stored before paying, so the pay callback computes the reported amount
						 // from this same, discounted param.
						 mParam = param;
		                // payType 2 and 3 stop here and send no result code; every other value
		                // pays through the vivo SDK.
		                switch(payType){
		                	case 1://SDK
		                		 SdkPay(param);
		                		 break;
		                	case 2:
		                	case 3:
		                		 break;
		                	default:
		                		SdkPay(param);
		                		 break;
		                }
                        
					} catch (JSONException e) {
						e.printStackTrace();
						JyslSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
					}
				}

				@Override
				public void onFaile(String msg) {
					JyslSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
				}
			});
		}
	}

    /**
     * Pays through vivo payV2 using Config.APP_ID from applicationOnCreate, mVivoSignature from
     * the backend order and mOpenId from login, so all three steps must have run first.
     */
    public void SdkPay(DcPayParam param){
        // The amount is in hundredths of the price; rounding absorbs float error, so 6.48 scales
        // to a value near 648 and becomes 648.
        double values = param.getPrice()*100.0F;
        int amount = (int) Math.round(values);
        DcLogUtil.d(TAG, "sdk pay=>DcPayParam: " + param.toString());
        DcLogUtil.d(TAG, "sdk 下单金额: " + amount);

        String cpOrderNumber = param.getOrderID();
        String extInfo = param.getExtension();
        String notifyUrl = param.getPayNotifyUrl();
        String productName = param.getProductName();
        String productDesc = param.getProductDesc();

        // This map is only logged; vivo receives the builder's values below, which repeat these
        // fields and add the signature and ext uid.
        HashMap<String, String> params=new HashMap<>();
        params.put("appId",Config.APP_ID);
        params.put("cpOrderNumber",cpOrderNumber);
        params.put("extInfo",extInfo);
        params.put("notifyUrl",notifyUrl);
        params.put("orderAmount",""+amount);
        params.put("productDesc",productDesc);
        params.put("productName",productName);
        params.put("balance","0");
        params.put("vip","0");
        params.put("level",""+param.getRoleLevel());
        params.put("party","0");
        params.put("roleId",param.getRoleId());
        params.put("roleName",param.getRoleName());
        params.put("serverName",param.getServerName());


        DcLogUtil.d("签名信息： "+params.toString());
        VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
                .setAppId(Config.APP_ID)
                .setCpOrderNo(cpOrderNumber)
                .setExtInfo(extInfo)
                .setNotifyUrl(notifyUrl)
                .setOrderAmount(""+amount)
                .setProductDesc(productDesc)
                .setProductName(productName)
                .setBalance("0")
                .setVipLevel("0")
                .setRoleLevel(""+param.getRoleLevel())
                .setParty("0")
                .setRoleId(param.getRoleId())
                .setRoleName(param.getRoleName())
                .setServerName(param.getServerName())
                .setVivoSignature(mVivoSignature)
                .setExtUid(mOpenId)
                .build();

        VivoUnionSDK.payV2(JyslSDK.getInstance().getActivity(), vivoPayInfo, mVivoPayCallback);
    }

    /**
     * Maps vivo pay results to game result codes: 0 reports success (9) and completes the order,
     * -1 only logs, -100 re-queries missed orders, and any other value reports failure (11).
     */
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int ret, OrderResultInfo orderResultInfo) {
            DcLogUtil.d(TAG, "pay result=>code: " + ret + ", orderinfo: " + orderResultInfo.toString());
            if (ret == 0) {
                DcLogUtil.d(TAG, "用户支付成功");

                VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {//支付成功回调
                    @Override
                    public void onReadResult(String s) {

                        // Recomputes the amount from mParam the same way SdkPay does, so 4.8 gives
                        // 480, which is sent as game_ver in the pay event.
                        int amount = Math.round(mParam.getPrice()*100.0F);

                        SortedMap<String, String> Param = new TreeMap<>();
                        Param.put("ext2",s==null ? "0" : s);
                        Param.put("game_ver",""+amount);
                        //vivo 行为上报
                        UploadEvent.sendEventParam(UploadEvent.VIVO_PAY_EVENT,"event",Param);
                    }
                });
                JyslSDK.getInstance().getResultCallback().onResult(9, StringUtil.toJSON("{msg:'支付成功'}"));
                VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());//支付成功 上报给vivo

            } else if (ret == -1) {
                // A cancel sends no result code to the game.
                DcLogUtil.e(TAG, "用户支付取消");

            }else if (ret == -100) {
                DcLogUtil.e(TAG, "未知状态，请查询订单");
                // With the status unknown, any paid orders come back through
                // mMissOrderEventHandler and are settled through Goserver.
                VivoUnionSDK.queryMissOrderResult(mOpenId);

            }
            else {
                DcLogUtil.d(TAG, "支付失败");
                JyslSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
            }
        }

    };

	/**
	 * Refreshes the cached activity that pay and the exit dialog depend on.
	 */
	public void onCreate(Bundle savedInstanceState) {
	        mActivity = JyslSDK.getInstance().getActivity();
	}

	public void onStart() {
	}

	public void onResume() {
        DcLogUtil.d(TAG, "onResume");
	}

	public void onPause() {
        DcLogUtil.d(TAG, "onPause");
	}

	public void onStop() {
	}

	public void onRestart() {
	}

	/**
	 * Ends the whole process when the host activity is destroyed.
	 */
	public void onDestroy() {
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void onNewIntent(Intent intent) {
	}

	/**
	 * Always reports the back press as handled; the vivo exit dialog opens only when an activity
	 * is set, and confirming it finishes that activity.
	 */
	public boolean onBackPressed() {
		if (mActivity != null) {
            DcLogUtil.d("调起退出游戏提示框");
			VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
						@Override
						public void onExitCancel() {
                            DcLogUtil.e("取消退出游戏！！！");
						}

						@Override
						public void onExitConfirm() {
                            DcLogUtil.e("退出游戏！！！");
						    if(mActivity != null){
                                mActivity.finish();
                            }
						}
					}
			);
		}
        return true;
	}

	/**
	 * Copies the vivo credentials from PlatformConfig into the static Config, which SdkPay reads
	 * for the app id, so this must run before any payment.
	 */
	public void applicationOnCreate(final Context context) {
        mAppId = PlatformConfig.getInstance().getData("appId", "");
        mCpId = PlatformConfig.getInstance().getData("cpId", "");
        mAppKey = PlatformConfig.getInstance().getData("appKey", "");
        Config.APP_ID = mAppId;
        Config.CP_ID = mCpId;
        Config.APP_KEY = mAppKey;
	}

    /**
     * Null or empty lists are ignored; each order is settled by its own request, so a failing
     * order does not stop the others.
     */
    public void checkOrder(List<OrderResultInfo> list) {
        if (list == null || list.isEmpty()) {
            return ;
        }
        for (int i = 0; i < list.size(); i++) {
         sendProp(list.get(i));
        }
    }

    /**
     * Asks the backend to deliver one order and, once it confirms, marks that order complete with
     * vivo by its trans number, passing true as the second argument.
     */
    private void sendProp(final OrderResultInfo orderResultInfo) {

        Goserver(orderResultInfo.getCpOrderNumber(),orderResultInfo.getTransNo(), new PartnerController.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo(),true);
            }
            @Override
            public void onFaile(String msg) {
            }
        });
        //服务端充值
    }

    /**
     * Posts the vivo cp order number and trans number to a partner path built from JYSL_PARTNERID
     * and JYSL_GAME_PKG.
     */
    public void Goserver(String CpOrder,String TransNo,PartnerController.SuccessCallback  callback){
        String callback_url =  "https://sdk.partner.example/partner/pay/"+PlatformConfig.getInstance().getData("JYSL_PARTNERID", "")+"/"+PlatformConfig.getInstance().getData("JYSL_GAME_PKG", "")+"/";
        DcHttp.url(callback_url)
                .param("bdCpOrderNumber", CpOrder)
                .param("bdTransNo",TransNo)
                .post(new BaseJsonResponse() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                    }

                    @Override
                    public void onSuccess(JSONArray jsonArray) {

                    }

                    // Only this handler reaches the caller: a result of 0 counts as success, while
                    // any other value or a missing result counts as failure, with the whole
                    // response as the message; onSuccess does not call back.
                    @Override
                    public void onFail(JSONObject jsonObject) {
                        try {
                            int result = jsonObject.getInt("result");
                            if(result == 0){
                                callback.onSuccess(jsonObject);
                            }else{
                                callback.onFaile(jsonObject.toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFaile(jsonObject.toString());
                        }

                    }

                    @Override
                    public void onMessage(String info) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the vivo role record from the role id, the level as text, the role name, the server
     * id and the server name.
     */
    private void reportRoleInfo(DcRoleParam param){//上报
        VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(param.getRoleId(),param.getRoleLevel()+"",param.getRoleName(),param.getServerId(),param.getServerName()));
    }

    /**
     * Reads the create-role snapshot from PrileLorConfig and reports nothing when it is null.
     */
    public  void createRole(){//上报创建角色信息
        DcLogUtil.d(TAG, "createRole 上报");
        DcRoleParam param = PrileLorConfig.onCreateRoleInfo;
        if(param != null){
            reportRoleInfo(param);
        }

    }

    /**
     * Same as createRole, using the enter-game snapshot.
     */
    public void enterGame() {
        DcLogUtil.d(TAG, "enterGame 上报");
        DcRoleParam param = PrileLorConfig.onEnterRoleInfo;
        if(param != null){
            reportRoleInfo(param);
        }
    }

    /**
     * Same as createRole, using the level-up snapshot.
     */
    public void roleUpLevel() {
        DcLogUtil.d(TAG, "roleUpLevel 上报");
        DcRoleParam param = PrileLorConfig.onLevelUpRoleInfo;
        if(param != null){
            reportRoleInfo(param);
        }
    }
}
