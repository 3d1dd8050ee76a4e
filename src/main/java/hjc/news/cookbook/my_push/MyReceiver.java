/*
 * Turns push broadcasts into app actions. onReceive reads the JSON extra and passes it to
 * dealPushData, which stores a type and URL in instance fields. For the notification-opened
 * action, jumpView then reads those fields to choose an activity. dealPushData must run before
 * jumpView in the same call, or jumpView sees an earlier value. Other actions are only logged, and
 * the full bundle is dumped at the end.
 */
package hjc.news.cookbook.my_push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import hjc.news.cookbook.Db.ShareJumpUrl;
import hjc.news.cookbook.activitys.MainActivity;
import hjc.news.cookbook.activitys.WebViewActivity;
import hjc.news.cookbook.entitys.BasePushEntity;
import hjc.news.cookbook.entitys.PushEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG ="Tag";
	/**
	 * Holds the extras of the intent being handled; it is reassigned on every broadcast.
	 */
	Bundle bundle;

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			bundle=intent.getExtras();
			// Custom JSON attached to the push; it can be null or empty for pushes without extra
			// data.
			String extras=bundle.getString("cn.jpush.android.EXTRA");//附加的数据


			// With no extra data, dealPushData is skipped, so mType and mURl keep their current
			// values, starting at "1" and "".
			if (!TextUtils.isEmpty(extras)) {

				dealPushData(extras,context);
			}

			Log.e("tag","第一打印"+extras);




			// The open check comes after parsing so jumpView sees this push's type.
			if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Logger.e(TAG, "[MyReceiver] 用户点击打开了通知");

				jumpView(context,bundle);

			}
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Logger.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			}
			if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Logger.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));


			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Logger.e(TAG, "[MyReceiver] 接收到推送下来的通知");

			}
			Logger.e("tag_push","最后的所有文本打印"+intent.getAction() +
					", extras: " + printBundle(bundle));
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	/**
	 * Push type shared by dealPushData and jumpView: "1" is a normal notification, "2" broadcasts
	 * the URL, "3" saves it, and "4" opens it in a web view on click.
	 */
	private String mType="1";
	private String mURl="";
	/**
	 * 处理推送内容
	 * 要求json数据
	 */
	private void dealPushData(String extras, Context context){
		try{
			BasePushEntity pushE= new Gson().fromJson(extras,BasePushEntity.class);
			// A null type throws at isEmpty and ends in the catch, which resets mType to "1".
			mType=pushE.getDType();
			if (mType.isEmpty()){
				mType="1";
			}else {
				if (mType.equals("1")){
					Log.e("tag","正常通知，不做处理");

				}else {//不是正常通知的数据，调用处理逻辑
					// The same JSON is parsed a second time as PushEntity, only to read the URL
					// that the base entity does not expose.
					PushEntity p=new Gson().fromJson(extras,PushEntity.class);
					mURl=p.getDUrl();
					if (mType.equals("2")){
						Log.e("tag2", "下载链接执行"+mURl);
						// Type "2" sends the URL under "extras" as an in-process broadcast for any
						// registered local receiver.
						Intent mIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
						mIntent.putExtra("extras", mURl);
						LocalBroadcastManager.getInstance(context).sendBroadcast(mIntent);
					}else if (mType.equals("3")){
						ShareJumpUrl.getsInstance(context.getApplicationContext()).saveUrl(mURl);
						Log.e("tag3", "数据保存");
					}else if(mType.equals("4")){

						Log.e("tag4", "跳转网页代码在上面");
						// Leaving mType at "4" is what makes jumpView open WebViewActivity. Any
						// other type, such as "5", keeps the URL but falls through to
						// MainActivity.
						mType="4";//使可以跳转

					}

				}




			}





		}catch (Exception e){
			// Bad JSON falls back to a normal notification, so a click opens MainActivity.
			mType="1";
			e.printStackTrace();
		}
	}
	/**
	 * 用户点击打开了通知
	 * 跳转页面
	 */
	private void jumpView(Context context,Bundle bundle){
		Logger.e(TAG, "用户点击打开了通知");
		if (mType.equals("4")){
			Log.e("tag","4跳转webview"+mURl + "&&&"+mType);
			Intent intent = new Intent(context, WebViewActivity.class);
			Bundle bundle1 = new Bundle();
			bundle1.putSerializable("url", mURl);
			intent.putExtras(bundle1);
			// NEW_TASK is needed because the activity is started from a receiver context, not an
			// activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

		}else {
			Log.e("tag","其他跳转webview"+mURl + "%%%%"+mType);
			//打开自定义的Activity
			Intent i = new Intent(context, MainActivity.class);
			// Forwards the whole push bundle, so MainActivity can read the raw JPush extras
			// itself.
			i.putExtras(bundle);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Each key is read with its own type: notification id as int, connection change as
		// boolean, and the extra expanded into one line per JSON field.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}else if (key.equals("cn.jpush.android.EXTRA")) {//jpush 返回的extra信息，自定义的json数据
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Logger.i(TAG, "This message has no Extra data");
					// An empty extra adds nothing for that key.
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// A JSON error drops only the extra's lines; the lines already built are still
					// returned.
					Logger.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}

}
