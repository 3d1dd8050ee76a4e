/*
 * Network helpers. One checks reachability with a single ping. The other runs a GET request with
 * the app's distribution channel appended and returns the body as a string.
 */
package hjc.news.cookbook.utils;

import android.content.Context;
import android.util.Log;

import com.meituan.android.walle.WalleChannelReader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtil {
/*
* 返回true说明有网络，返回false说明没有网络
**/
	public static boolean isNetworkAvailable(Context context){
		boolean isnetok=false;
		String ip ="/system/bin/ping -c 1 202.108.22.5";
		Runtime runtime = Runtime.getRuntime();
		Process process ;
		try {
			process = runtime.exec(ip);
			// Blocks until ping exits; exit status 0 means a reply was received.
			int status =process.waitFor();
			if (status == 0) {
				isnetok=true;
			}else {
				isnetok=false;
			}
		}catch (Exception e){
			e.printStackTrace();
			isnetok=false;
			Log.e("isNetworkAvailable","---isNetworkAvailable-----false-----");
		}
		return isnetok;
	}


	/*
	 * get请求通用方法
	 * Strurl (Api)
	 * isGet 为true时不发请求，直接返回空字符串
	 * return String(json数据)
	 */
	public static String requestDataget(Context context, String Strurl, Boolean isGet){
		String path =Strurl;//请求路径
		InputStream is =null;
		URL url = null;
		String result="";
		// When isGet is true, no request is sent and the result is "".
		if (isGet) {
		}else {
			//带上渠道查询
			String channel= WalleChannelReader.getChannel(context.getApplicationContext());
			// Appends with "&", so Strurl must already contain a query string.
			path = path+"&store="+channel;//请求路径
			Log.e("Liu","请求接口："+path);


			try{
				url = new URL(path);
				// This is blocking network I/O; on Android's main thread it throws, and the catch
				// returns "".
				HttpURLConnection conn =(HttpURLConnection)url.openConnection();
				//设置请求方法为GET
				conn.setRequestMethod("GET");
				//添加http防屏蔽请求头
				conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/45.0.2454.101 Safari/537.36");
				//获得服务器端响应码
				int code =conn.getResponseCode();
				// Only 200 reads the body; any other code or any exception returns "".
				if (code==HttpURLConnection.HTTP_OK) {
					is=conn.getInputStream();//返回值
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] buffer=new byte[1024];
					int len =-1;
					while((len=is.read(buffer))!=-1){
						bos.write(buffer,0,len);
					}
					// Decodes the bytes with the platform default charset.
					result = new String(bos.toByteArray());//返回json数据
					is.close();
					System.out.print("返回结果： "+result);
				}else {
					Log.e("liu","请求失败，失败原因:"+code);
				}
			}catch (Exception e){
				e.printStackTrace();
				Log.e("liu","请求失败，请检查logcat日志控制台");
			}
		}

		return result;
	}

}
