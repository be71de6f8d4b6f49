/*
 * Public facade of the push SDK: a single instance stores the context given to init and forwards
 * configuration, account binding, badge, custom notification and reporting calls to the managers
 * and stores that do the work. init must run first for bindAccount, unBindAccount and
 * removeNotification, which all use the stored context. The two report paths reject a message
 * whose msgId and pushId are both zero with -101. Otherwise they return 0 after handing off to
 * TokenStore.
 */
package com.yy.pushsvc;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.bridge.IPreMsgAdapter;
import com.yy.pushsvc.bridge.IPushCallback;
import com.yy.pushsvc.bridge.IYYPushTokenCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.OptionConfig;
import com.yy.pushsvc.core.log.LogConfig;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TicketInfo;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.YYTokenBindHttp;
import com.yy.pushsvc.services.report.YYTokenUnBindHttp;
import com.yy.pushsvc.template.TemplateConfig;
import com.yy.pushsvc.template.TemplateManager;

public class YYPush {

	public static String TAG = "YYPush";

	public Context mContext = null;

	// Holder
	public static class Holder {
		/**
		 * The JVM creates this instance when Holder is first initialized, that is, on the first
		 * getInstace call, and class initialization makes that creation thread-safe.
		 */
		public static YYPush instance = new YYPush();
	}

	public static YYPush getInstace() {
		return Holder.instance;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * 初始化
	 * 
	 * @param context 上下文
	 * @param regCallback 注册回调
	 * @param receiveCb 接收回调
	 */

	public void init(Context context, IYYPushTokenCallback regCallback, IPushCallback receiveCb) {

		// Stays null until init runs, so methods that use mContext depend on this call.
		mContext = context;

		YYPushManager.getInstace().init(context, regCallback, receiveCb);

	}


	/**
	 * 设置自定义配置信息
	 *
	 * @param config
	 */
	public void setOptionConfig(OptionConfig config){
		// Null configs are ignored, so the previously set config stays in effect.
		if (config == null) return ;
		AppInfo.instance().setOptConfig(config);
	}

	/**
	 * 设置日志配置信息
	 *
	 * @param logConfig
	 */
	public void setLogConfig(LogConfig logConfig){
		if (logConfig == null) return ;
		AppInfo.instance().setLogConfig(logConfig);
	}

	/**
	 * 配置日志目录
	 */
	@Deprecated
	public void setLogDir(String dir){
		if (dir == null) return ;
		// The directory is wrapped in a new LogConfig, which replaces any config set earlier
		// through setLogConfig.
		AppInfo.instance().setLogConfig(new LogConfig(dir, false, true));
	}

	/**
	 * 配置本地模板
	 * @param config
	 */
	public void setTemplateConfig(TemplateConfig config){
		TemplateManager.getInstance().setConfig(config);
	}

	public void setPreMsgAdapter(IPreMsgAdapter preMsgAdapter){
		YYPushCallBackManager.getInstance().setPreMsgAdapter(preMsgAdapter);
	}

	/**
	 * 绑定账号
	 * @param account
	 */
	public int bindAccount(String account,int platformType,String platformValue) {
		// The account and platform pair travel as one TicketInfo, and the result code comes
		// straight from YYTokenBindHttp.
		return  YYTokenBindHttp.getinstance().bindAccount(mContext,new  TicketInfo(account,platformType,platformValue));
	}

	/**
	 *解绑账户
	 * @param account
	 */
	public int  unBindAccount(String account) {
		return YYTokenUnBindHttp.getinstance().unBindAccount(mContext,account);
	}

	/**
	 * 清空角标
	 */
	public int clearBadgeCount() {
		return TemplateManager.getInstance().clearBadgeCount();
	}

	/**
	 * 增加角标数
	 * @param num
	 */
	public int addBadgeCount(int num) {
		return TemplateManager.getInstance().addBadgeCount(num);
	}

	/**
	 * 减少角标数
	 * @param num
	 */
	public int reduceBadgeCount(int num) {
		return TemplateManager.getInstance().reduceBadgeCount(num);
	}

	public void dealWithCustomNotificaion(String extra, long msgId, String msg, int badge, int showType) {
		TemplateManager.getInstance().dealWithCustomImMsg(extra, msgId, msg, badge, showType);
	}

	/**
	 * 移除通知
	 */
	public void removeNotification(Intent intent){
		try {
			if(intent!=null&&intent.hasExtra("notificationId")){
				// hasExtra is checked first, so the default 0 is not used for a missing id. A null
				// mContext makes the next line throw, and the catch below logs that.
				int notificationId = intent.getIntExtra("notificationId", 0);
				((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
			}
		}catch (Throwable e){
			PushLog.inst().log(TAG +","+ e);
		}
	}

	/**
	 * 统计通知展示
	 * @param context
	 * @param channelType
	 * @param msgId
	 * @param pushId
	 * @return
	 */

	public int uploadNotificationShowEvtToWellato(Context context, String channelType,  long msgId, long pushId,boolean isUnreadMsg) {
		int res = 0;
		PushLog.inst()
				.log(TAG + ".uploadNotificationShowEvtToWellato msgid:" + msgId + ", pushid:" + pushId + ", channelType:"
						+ channelType +", isUnreadMsg:" + isUnreadMsg);
		// Example: msgId 7 with pushId 0 is reported and returns 0. Only when both are 0 is
		// nothing sent, and -101 is returned.
		if( pushId == 0 && msgId == 0){
			res = -101;
		}else{
			TokenStore.getInstance().uploadNotificationShowReport( context,channelType,msgId,pushId,isUnreadMsg);
		}
		return res;
	}
	/**
	 * 统计通知点击数
	 * @param channelType 频道类型
	 * @param msgId
	 * @param pushId
	 * @param context 上下文
	 * @return 错误码 0代表成功，-101代表参数错误
	 */
	public int uploadClickEvtToWellato(Context context, String channelType, long msgId, long pushId) {
		// Defaults isUnreadMsg to false.
		return uploadClickEvtToWellato( context, channelType,msgId,pushId,false);
	}

	public int uploadClickEvtToWellato(Context context, String channelType,  long msgId, long pushId,boolean isUnreadMsg) {
		int res = 0;
		PushLog.inst()
				.log(TAG + ".uploadClickEvtToWellato msgid:" + msgId + ", pushid:" + pushId + ", channelType:"
						+ channelType );
		if( pushId == 0 && msgId == 0){
			res = -101;
		}else{
			// Passes the fixed code 4 with the ids. The method returns 0 whatever TokenStore does
			// with the report.
			TokenStore.getInstance().uploadChannelReportStatistics(context,channelType,msgId,pushId,
					4,isUnreadMsg);
		}

		return res;
	}

}
