/*
 * Builds the home screen of a recipe app: an image banner, a grid of cuisine categories and a list
 * of recommended dishes. onCreate sets up the views, then fires two independent POST requests
 * through OkHttpUtils. Each response is parsed with Gson and stored in a field. That field is
 * handed to a new adapter, and the adapter's click listener reads the same field by position to
 * open a follow-up screen. The loading indicator opened in onCreate is closed only by the category
 * request.
 */
package hjc.news.cookbook.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hjc.news.cookbook.R;
import hjc.news.cookbook.adapter.RecyCookStyleAdapter;
import hjc.news.cookbook.adapter.RecyGoodsAdapter;
import hjc.news.cookbook.base.BaseActivity;
import hjc.news.cookbook.entitys.GoodAllEntity;
import hjc.news.cookbook.entitys.StyleEntity;
import hjc.news.cookbook.interfaces.OnHomeTouchLitener;
import hjc.news.cookbook.log.LogUtils;
import hjc.news.cookbook.ui.banner.BannerAdapter;
import hjc.news.cookbook.ui.banner.BannerView;
import hjc.news.cookbook.utils.RecyUtils;

import java.util.List;

import okhttp3.Call;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRecyTui;
    private RecyclerView mRecyCookStyle;
    private RecyCookStyleAdapter recyCookStyleAdapter;
    /**
     * Categories from the first result group of the category response; null until that request
     * succeeds, and read by position in the grid's click listener.
     */
    private List<StyleEntity.ResultBean.ListBean> resultStyle;
    /**
     * Dishes from the search response; the list adapter shows it and its click listener reads it,
     * so both see the same items.
     */
    private List<GoodAllEntity.ResultBean.DataBean> goodAllData;
    //banner图片资源
    private  Integer[] mBannerPaths = new Integer[]{
            R.drawable.banner2,
            R.drawable.banner3,
            R.drawable.banner4,
            R.drawable.banner5,
    };
    /**
     * Captions for the banner, read by position; it needs at least as many entries as
     * mBannerPaths, because getCount takes its size from that array.
     */
    private String[] mBannerDescs = new String[]{
            "",
            "~",
            "",
            ""
    };
    private Integer[] styeImageId =
            new Integer[]{R.mipmap.dongbeicai,
                    R.mipmap.dundoufu,
                    R.mipmap.duojiaoyutou,
                    R.mipmap.ganbianjiangdou,
                    R.mipmap.laziji,
                    R.mipmap.shaomai,
                    R.mipmap.taiyeji,
                    R.mipmap.wuxiangsuyu,
                    R.mipmap.yanjianrou,
                    R.mipmap.zigongyanbangcai
            };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initBaner and initView, since both look up views by id.
        setContentView(R.layout.activity_main);
        initBaner();
        // Views are prepared before the requests start, so the RecyclerViews exist when a response
        // sets their adapters.
        initView();
        showLoading("数据加载中。。。", false);
        // The two requests run independently and may finish in either order; each fills its own
        // RecyclerView.
        startGetNetData();
        startSearch("红烧肉");
    }

    private void initView() {
        mRecyTui = ((RecyclerView) findViewById(R.id.recyTui));
        findViewById(R.id.reSearch).setOnClickListener(this);
        mRecyCookStyle = ((RecyclerView) findViewById(R.id.recyCookStyle));
        //菜系RecyclerView
        RecyUtils.initRecyGraidOption(mRecyCookStyle,false,3,this);
        RecyUtils.initRecyLinearLayoutOption(mRecyTui,false,false,this);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reSearch:
                jumpActivity(Activity_search.class);
                break;
        }
    }
    /**
     * Queries the recipe search endpoint for the given dish name and, on result code "200", shows
     * the returned dishes in mRecyTui.
     */
    private void startSearch(String search) {
        OkHttpUtils
                .post()
                .url("http://apis.juhe.cn/cook/query.php")
                .addParams("menu", search)
                .addParams("key", "YOUR_JUHE_API_KEY")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Network failures are only logged; no dialog is shown and the list stays
                        // empty.
                        LogUtils.e("tag",e.toString());
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtils.e("tag","搜索的数据"+s);
                        try {
                            GoodAllEntity allEntity = new Gson().fromJson(s, GoodAllEntity.class);
                            String resultcode = allEntity.getResultcode();
                            // A missing resultcode makes equals throw a NullPointerException,
                            // which the catch below turns into the same dialog as a non-200 code.
                            if(resultcode.equals("200")){
                                goodAllData = allEntity.getResult().getData();
                                final RecyGoodsAdapter recyGoodsAdapter = new RecyGoodsAdapter(MainActivity.this,goodAllData);
                                mRecyTui.setAdapter(recyGoodsAdapter);
                                // The listener is attached after setAdapter; until this line runs,
                                // taps on items do nothing because the adapter checks for null.
                                recyGoodsAdapter.setOnHomeLitener(new OnHomeTouchLitener() {
                                    @Override
                                    public void click(View v, int position) {
                                        GoodAllEntity.ResultBean.DataBean dataBean = goodAllData.get(position);
                                        Intent intent = new Intent(MainActivity.this,Activity_details.class);
                                        //转化成序列化对象
                                        //详情页面需要上一页的所有数据
                                        intent.putExtra("data",dataBean);
                                        startActivity(intent);
                                    }
                                });
                            }else {
                                showDialogMsg("暂无推荐菜品");
                            }
                        } catch (Exception e) {
                            showDialogMsg("暂无推荐菜品");
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the cuisine categories and shows the first group's list in the grid; it ends the
     * loading indicator on both success and failure.
     */
    private void startGetNetData() {
        OkHttpUtils
                .post()
                .url("http://apis.juhe.cn/cook/category")
                .addParams("key", "YOUR_JUHE_API_KEY")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        endLoading();
                        LogUtils.e("tag","菜品获取出错"+e.toString());
                    }

                    @Override
                    public void onResponse(Call call, String s) {
                        LogUtils.e("tag","获取到的数据"+s);
                        // Loading ends before parsing, so a parse error or a non-200 code still
                        // closes it.
                        endLoading();
                        try {
                            StyleEntity styleEntity = new Gson().fromJson(s, StyleEntity.class);
                            String resultcode = styleEntity.getResultcode();
                            if(resultcode.equals("200")){
                                List<StyleEntity.ResultBean> result = styleEntity.getResult();
                                // Only the first group is used: with groups [A, B], the grid shows
                                // A's list and B is dropped. An empty result list throws here and
                                // is caught below.
                                resultStyle = result.get(0).getList();
                                recyCookStyleAdapter = new RecyCookStyleAdapter(MainActivity.this, resultStyle,styeImageId);
                                mRecyCookStyle.setAdapter(recyCookStyleAdapter);
                                recyCookStyleAdapter.setOnHomeLitener(new OnHomeTouchLitener() {
                                    @Override
                                    public void click(View v, int position) {
                                        String id = resultStyle.get(position).getId();
                                        String title = resultStyle.get(position).getName();
                                        Intent intent = new Intent(MainActivity.this,Activity_food_all.class);
                                        intent.putExtra("title",title);
                                        // The clicked category's own id is sent under the key
                                        // "parentId", together with its name as "title".
                                        intent.putExtra("parentId",id);
                                        startActivity(intent);
                                    }
                                });

                            }

                        } catch (Exception e) {
                            // Parse failures here are only printed; unlike startSearch, no dialog
                            // is shown and the grid stays empty.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initBaner() {
        BannerView mBannerView = (BannerView) findViewById(R.id.banner_view);
        mBannerView.setAdapter(new BannerAdapter() {
            @Override
            public View getView(int position, View convertView) {
                // A new ImageView is created only when the banner has no recycled view to hand
                // back; the cast below relies on every view being made here.
                if (convertView == null) {
                    convertView = new ImageView(MainActivity.this);
                }
                ImageView view = (ImageView) convertView;
                //  设置缩放类型，图片铺满控件
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(MainActivity.this).load(mBannerPaths[position]).into(view);
                return convertView;
            }

            @Override
            public int getCount() {
                return mBannerPaths.length;
            }

            @Override
            public String getBannerDesc(int position) {
                return mBannerDescs[position];
            }
        });
    }
}
