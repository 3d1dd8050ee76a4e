/*
 * Stores one server address string in the private SharedPreferences file NETADRESS under the key
 * serverAddress, through a single shared instance. saveUrl writes it asynchronously and getUrl
 * reads it back, returning an empty string when nothing is saved. clearLoginData wipes the whole
 * file.
 */
package hjc.news.cookbook.Db;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareJumpUrl {

    private SharedPreferences preferences;
    private static ShareJumpUrl mInstance;
    private static final String DB_NAME ="NETADRESS";

    private ShareJumpUrl(Context context){
        preferences = context.getSharedPreferences(DB_NAME,
                Context.MODE_PRIVATE);
    }

    public static ShareJumpUrl getsInstance(Context context){
        if (mInstance == null){
            synchronized (ShareJumpUrl.class){
                if (mInstance == null){
                    mInstance = new ShareJumpUrl(context);
                }
            }
        }
        return mInstance;
    }

    public void saveUrl(String name){
        preferences.edit().putString("serverAddress",name).apply();
    }

    public String getUrl(){
        return preferences.getString("serverAddress","");
    }

    public void clearLoginData(){
        SharedPreferences.Editor editor = preferences.edit();
        // clear plus commit removes every key in NETADRESS and writes synchronously, unlike the
        // apply used by saveUrl.
        editor.clear();
        editor.commit();
    }
}
