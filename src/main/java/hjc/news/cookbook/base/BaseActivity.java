/*
 * Shared activity base with a title bar setup, one tracked loading dialog, a one-button message
 * dialog and a plain activity jump. The title bar finds its views by the fixed ids teTitle,
 * imaLeft and imaRight, so a subclass must set a layout containing them before calling
 * initTitleBar. The showLoading overloads close any earlier loading dialog before building a new
 * one, and endLoading closes it and clears the field.
 */
package hjc.news.cookbook.base;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hjc.news.cookbook.R;
import hjc.news.cookbook.ui.CommonDialog;

public class BaseActivity extends FragmentActivity {
    /**
     * Loading dialog from the latest showLoading, or null once endLoading has run.
     */
    private CommonDialog loadingDialog;

    /**
     * 标题栏：图标为0时隐藏该侧，左侧没有点击事件时关闭页面
     */
    public void initTitleBar(View.OnClickListener leftAction, int leftIcon, String title, int rightIcon, View.OnClickListener rightAction) {
        ((TextView) findViewById(R.id.teTitle)).setText(title);
        // A null left action becomes "close this page", so a back icon works without the caller
        // passing a listener.
        if (leftAction == null) {
            leftAction = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            };
        }
        initTitleIcon(R.id.imaLeft, leftIcon, leftAction);
        // A null rightAction leaves the right icon with no click listener.
        initTitleIcon(R.id.imaRight, rightIcon, rightAction);
    }

    private void initTitleIcon(int id, int icon, View.OnClickListener action) {
        ImageView imageView = (ImageView) findViewById(id);
        // Icon 0 means no drawable resource, so that side is hidden and its listener is not set.
        if (icon == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(icon);
            imageView.setOnClickListener(action);
        }
    }

    public void showLoading(String msg) {
        showLoading(msg, true);
    }

    public void showLoading(String msg, boolean cancelable) {
        // Dismissing first stops repeated calls from leaving an earlier loading dialog open with
        // nothing referencing it.
        endLoading();
        loadingDialog = new CommonDialog.Builder(this)
                .setView(R.layout.dialog_loading)
                .create();
        loadingDialog.setText(R.id.teMsg, msg);
        // If the user cancels the dialog, loadingDialog keeps the reference until endLoading or
        // the next showLoading.
        loadingDialog.setCancelable(cancelable);
    }

    public void endLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showDialogMsg(String msg) {
        // This dialog is local and not tracked, so endLoading does not close it; only its sure
        // button dismisses it.
        final CommonDialog dialog = new CommonDialog.Builder(this)
                .setView(R.layout.dialog_msg)
                .addDefaultAnimation()
                .create();
        dialog.setText(R.id.teMsg, msg);
        dialog.setOnClickListener(R.id.teSure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void jumpActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
