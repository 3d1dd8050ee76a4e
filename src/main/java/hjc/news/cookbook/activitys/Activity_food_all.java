/*
 * Lists recipes of one category, given by the "parentId" and "title" intent extras, in pages
 * fetched from the Juhe cook/index endpoint. The first page loads on create behind a loading
 * dialog. Pull-to-refresh resets the offset to 0 and replaces the list, while load-more adds 10 to
 * the offset and appends. Every response and error stops both swipe indicators, parsed recipes go
 * into goodAllData, which the adapter shares, and tapping a row opens Activity_details with that
 * recipe.
 */
package hjc.news.cookbook.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Activity_food_all extends BaseActivity implements OnRefreshListener,OnLoadMoreListener {
    private RecyclerView mRecyFoodsAll;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * True until the first successful parse; that response creates and attaches the adapter, and
     * later ones only notify it.
     */
    private boolean isFirst = true;
    /**
     * Offset sent as pn: 0 at first, then 10 and 20 after two load-mores; refresh sets it back to
     * 0.
     */
    private int mStartPosition = 0;
    private String parentId;
    /**
     * The same list instance the adapter holds, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<GoodAllEntity.ResultBean.DataBean> goodAllData = new ArrayList<>();
    private RecyGoodsAdapter recyGoodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_all);
        initView();
        // Runs after initView because the request it starts uses swipeToLoadLayout and
        // mRecyFoodsAll in its callback.
        initTitle();
    }

    private void initView() {
        mRecyFoodsAll = (RecyclerView) findViewById(R.id.swipe_target);
        RecyUtils.initRecyLinearLayoutOption(mRecyFoodsAll,false,true,this);

        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initTitle() {
        Intent intent = getIntent();
        parentId = intent.getStringExtra("parentId");
        String title = intent.getStringExtra("title");
        Log.e("tag","标签id是"+parentId);
        initTitleBar(null,R.mipmap.app_return,title,0,null);
        showLoading("数据加载中。。。",false);
        getAllFoods(false,""+mStartPosition);
    }

    @Override
    public void onLoadMore() {
        // Advances the offset by 10 before requesting, e.g. from 0 to 10 for the second page.
        mStartPosition+=10;
        getAllFoods(true,""+mStartPosition);
    }

    @Override
    public void onRefresh() {
        mStartPosition=0;
        getAllFoods(false,""+mStartPosition);
    }

    /**
     * isLoading true appends the results and false replaces them; the string offset is sent as pn,
     * with cid set to parentId.
     */
    private void getAllFoods(final boolean isLoading,String mStartPosition) {
        OkHttpUtils
                .post()
                .url("http://apis.juhe.cn/cook/index")
                .addParams("key","YOUR_JUHE_API_KEY")
                .addParams("cid",parentId)
                .addParams("pn",mStartPosition)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.e("tag_all",e.toString());
                        // Both indicators are stopped whichever action started the request, so
                        // neither stays spinning after a failure.
                        endLoading();
                        swipeToLoadLayout.setLoadingMore(false);
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtils.e("tag_all","所有的菜品数据"+s);
                        endLoading();
                        swipeToLoadLayout.setLoadingMore(false);
                        swipeToLoadLayout.setRefreshing(false);
                        try {
                            GoodAllEntity goodAllEntity = new Gson().fromJson(s,GoodAllEntity.class);

                            List<GoodAllEntity.ResultBean.DataBean> data = goodAllEntity.getResult().getData();
                            if (isLoading){
                                // A load-more response appends, e.g. 10 rows shown plus 10 fetched
                                // gives 20 rows.
                                goodAllData.addAll(data);
                            }else {
                                goodAllData.clear();
                                goodAllData.addAll(data);
                            }

                            if (isFirst){
                                recyGoodsAdapter = new RecyGoodsAdapter(Activity_food_all.this,goodAllData);
                                mRecyFoodsAll.setAdapter(recyGoodsAdapter);
                                isFirst = false;
                            }
                            recyGoodsAdapter.notifyDataSetChanged();
                            // Set again on every response; the listener reads goodAllData at click
                            // time, so the position maps to the current list.
                            recyGoodsAdapter.setOnHomeLitener(new OnHomeTouchLitener() {
                                @Override
                                public void click(View v, int position) {
                                    GoodAllEntity.ResultBean.DataBean dataBean = goodAllData.get(position);
                                    Intent intent = new Intent(Activity_food_all.this,Activity_details.class);
                                    intent.putExtra("data",dataBean);
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                            // A parse failure or a missing result leaves the list and adapter as
                            // they were.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
