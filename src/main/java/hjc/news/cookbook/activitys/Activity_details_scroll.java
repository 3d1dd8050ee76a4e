/*
 * Pages through a recipe's steps one screen at a time. It reads the DataBean and the tapped
 * "position" from the intent, then wraps each StepsBean in its own Fragment_details whose
 * arguments hold that step under "data". The list goes to a ViewPager through
 * TableAndPagerAdapter, and the pager jumps to the tapped step; a missing position extra gives 0,
 * the first step.
 */
package hjc.news.cookbook.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import hjc.news.cookbook.R;
import hjc.news.cookbook.adapter.TableAndPagerAdapter;
import hjc.news.cookbook.base.BaseActivity;
import hjc.news.cookbook.entitys.GoodAllEntity;
import hjc.news.cookbook.fragments.Fragment_details;

import java.util.ArrayList;
import java.util.List;

public class Activity_details_scroll extends BaseActivity {
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_scroll);
        initTitleBar(null,R.mipmap.app_return,"步骤",0,null);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        GoodAllEntity.ResultBean.DataBean data = (GoodAllEntity.ResultBean.DataBean) intent.getSerializableExtra("data");
        int touchPosition = intent.getIntExtra("position",0);
        List<GoodAllEntity.ResultBean.DataBean.StepsBean> steps = data.getSteps();
        ViewPager mScrShow = (ViewPager) findViewById(R.id.scr_show);

        fm = getSupportFragmentManager();
        ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();
        fragmentsList.clear();
        int size = steps.size();
        // One fragment per step, in step order, so pager index i matches steps.get(i) and the
        // position sent from Activity_details.
        for (int i = 0;i < size;i++){
            GoodAllEntity.ResultBean.DataBean.StepsBean stepsBean = steps.get(i);
            Fragment_details fragmentDetails = new Fragment_details();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",stepsBean);
            fragmentDetails.setArguments(bundle);
            fragmentsList.add(fragmentDetails);
        }

        TableAndPagerAdapter adapter = new TableAndPagerAdapter(fm,fragmentsList);
        mScrShow.setAdapter(adapter);
        // Comes after setAdapter, since a pager with no adapter has no pages to select.
        mScrShow.setCurrentItem(touchPosition);
    }
}
