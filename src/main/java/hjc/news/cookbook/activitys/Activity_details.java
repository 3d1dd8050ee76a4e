/*
 * Shows one recipe passed in as a serialized DataBean under the extra "data": its first album
 * image, name, tags, intro, main ingredients, seasonings and a list of steps. initData must run
 * before initView, because it assigns the data field that initView reads. Tapping a step opens
 * Activity_details_scroll with the whole recipe and the tapped step's index, so that screen can
 * start on that step.
 */
package hjc.news.cookbook.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hjc.news.cookbook.R;
import hjc.news.cookbook.adapter.RecyStepsAdapter;
import hjc.news.cookbook.base.BaseActivity;
import hjc.news.cookbook.entitys.GoodAllEntity;
import hjc.news.cookbook.interfaces.OnHomeTouchLitener;
import hjc.news.cookbook.utils.RecyUtils;

import java.io.Serializable;
import java.util.List;

public class Activity_details extends BaseActivity {

    private RecyclerView recyTep;
    private GoodAllEntity.ResultBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        initData();
        initView();
    }

    private void initData() {
        Serializable serializableExtra = getIntent().getSerializableExtra("data");
        // The cast expects a GoodAllEntity.ResultBean.DataBean under "data"; a missing extra
        // leaves data null and getTitle throws.
        data = (GoodAllEntity.ResultBean.DataBean) serializableExtra;
        String title = data.getTitle();
        initTitleBar(null,R.mipmap.app_return,title,0,null);
    }

    private void initView() {
        ImageView mImaIcon = (ImageView) findViewById(R.id.imaIcon);
        TextView mTeName = (TextView) findViewById(R.id.teName);
        TextView mTeQian = (TextView) findViewById(R.id.teQian);
        TextView mTeContents = (TextView) findViewById(R.id.teContents);
        recyTep = (RecyclerView) findViewById(R.id.recyTep);
        RecyUtils.initRecyLinearLayoutOption(recyTep,false,false,this);
        TextView teMain = (TextView) findViewById(R.id.teMain);
        TextView teOther = (TextView) findViewById(R.id.teOther);

        String title = data.getTitle();//菜名
        String tags = data.getTags();
        String imtro = data.getImtro();
        // Expects at least one album entry; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        String s = data.getAlbums().get(0);//图片路径
        String ingredients = data.getIngredients();
        String burden = data.getBurden();

        Glide.with(this).load(s).into(mImaIcon);
        mTeName.setText(title);
        // Each text view shows a label in #F7653f followed by its value in #020202.
        mTeQian.setText(getHtmlText("标签：","#F7653f",tags,"#020202"));
        mTeContents.setText(getHtmlText("其它：","#F7653f",imtro,"#020202"));
        teMain.setText(getHtmlText("主食材：","#F7653f",ingredients,"#020202"));
        teOther.setText(getHtmlText("配料：","#F7653f",burden,"#020202"));
        List<GoodAllEntity.ResultBean.DataBean.StepsBean> steps = data.getSteps();
        RecyStepsAdapter recyStepsAdapter = new RecyStepsAdapter(this,steps);
        recyTep.setAdapter(recyStepsAdapter);
        recyStepsAdapter.setOnHomeLitener(new OnHomeTouchLitener() {
            @Override
            public void click(View v, int position) {
                Intent intent = new Intent(Activity_details.this,Activity_details_scroll.class);
                // The full recipe is passed rather than just the step, because the next screen
                // builds one page per step.
                intent.putExtra("data",data);
                intent.putExtra("position",position);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取带字体样式的文字（全部）
     * @param s
     * @param colorOne
     * @param s1
     * @param colorTwo
     * @return
     */
    private Spanned getHtmlText(String s, String colorOne, String s1, String colorTwo) {
        // Example: getHtmlText("A:", "#F7653f", "salt", "#020202") builds <font color='#F7653f'
        // size='16sp'>A:</font><font color='#020202' size='16sp'>salt</font>, which Html.fromHtml
        // turns into two differently colored spans.
        String htmlStr = "<font color='"+colorOne+"' size='16sp'>"+
                s +"</font>" +
                "<font color='"+colorTwo+"' size='16sp'>"+
                s1 +"</font>";

        return Html.fromHtml(htmlStr);
    }
}
