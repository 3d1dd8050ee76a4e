/*
 * Searches recipes by name. The button reads the trimmed text from edPut, clears the box and posts
 * the text as "menu" to the Juhe cook/query.php endpoint behind a loading dialog. A response whose
 * resultcode is "200" gets a fresh RecyGoodsAdapter over its recipe list, replacing any earlier
 * results. Any other code, or a response that cannot be parsed, shows a no-results dialog instead,
 * and tapping a result opens Activity_details with that recipe.
 */
package hjc.news.cookbook.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hjc.news.cookbook.R;
import hjc.news.cookbook.adapter.RecyGoodsAdapter;
import hjc.news.cookbook.base.BaseActivity;
import hjc.news.cookbook.entitys.GoodAllEntity;
import hjc.news.cookbook.interfaces.OnHomeTouchLitener;
import hjc.news.cookbook.log.LogUtils;
import hjc.news.cookbook.utils.RecyUtils;

import java.util.List;

import okhttp3.Call;

public class Activity_search extends BaseActivity implements View.OnClickListener{

    private EditText edPut;
    private RecyclerView mRecySearch;
    /**
     * Holds the latest results; the click listener reads it at tap time, so positions map to the
     * current adapter's list.
     */
    private List<GoodAllEntity.ResultBean.DataBean> goodAllData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initTitleBar(null,R.mipmap.app_return,"搜索",0,null);
        initView();
    }

    private void initView() {
        edPut = (EditText) findViewById(R.id.edPut);
        findViewById(R.id.teStartSearch).setOnClickListener(this);
        mRecySearch = (RecyclerView) findViewById(R.id.recySearch);
        RecyUtils.initRecyLinearLayoutOption(mRecySearch,false,true,this);
    }

    @Override
    public void onClick(View v) {
        // The trimmed text is sent as is, so an empty box sends an empty menu value.
        String s = edPut.getText().toString().trim();
        startSearch(s);
        // Cleared right away, before the response arrives, since s already holds the query.
        edPut.setText("");
    }

    /**
     * 开始搜索
     * @param s
     */
    private void startSearch(String s) {
        showLoading("数据加载中。。。");
        OkHttpUtils
                .post()
                .url("http://apis.juhe.cn/cook/query.php")
                .addParams("menu",s)
                .addParams("key","YOUR_JUHE_API_KEY")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network error only closes the dialog and logs; earlier results stay on
                        // screen.
                        endLoading();
                        LogUtils.e("tag",e.toString());
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtils.e("tag","搜索的数据"+s);
                        endLoading();
                        try {
                            GoodAllEntity goodAllEntity = new Gson().fromJson(s,GoodAllEntity.class);
                            // resultcode is compared as a string, so it must be exactly "200"; a
                            // null resultcode throws and lands in the catch below.
                            if (goodAllEntity.getResultcode().equals("200")){
                                goodAllData = goodAllEntity.getResult().getData();
                                // A new adapter per search, rather than updating one, so the
                                // previous result list is dropped in full.
                                RecyGoodsAdapter recyGoodsAdapter = new RecyGoodsAdapter(Activity_search.this,goodAllData);
                                mRecySearch.setAdapter(recyGoodsAdapter);
                                recyGoodsAdapter.setOnHomeLitener(new OnHomeTouchLitener() {
                                    @Override
                                    public void click(View v, int position) {
                                        GoodAllEntity.ResultBean.DataBean dataBean = goodAllData.get(position);
                                        Intent intent = new Intent(Activity_search.this,Activity_details.class);
                                        intent.putExtra("data",dataBean);
                                        startActivity(intent);
                                    }
                                });
                            }else {
                                showDialogMsg("暂无您搜索的菜品，请切换关键词后重试");
                            }

                        }catch (Exception e){
                            // Parsing or null-field failures show the same message as a non-200
                            // code.
                            showDialogMsg("暂无您搜索的菜品，请切换关键词后重试");
                            e.printStackTrace();
                        }
                    }
                });
    }
}
