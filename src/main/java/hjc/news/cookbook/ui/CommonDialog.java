/*
 * Builds and shows a configurable dialog. Builder collects settings in DialogParams. create()
 * makes the dialog with the chosen theme, and apply sets its content view and window size, gravity
 * and animation. create() also sets outside-touch cancelling and shows the dialog at once. setText
 * and setOnClickListener look up views in that content, so call them after create().
 */
package hjc.news.cookbook.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import hjc.news.cookbook.R;

public class CommonDialog extends Dialog {

    private View mDialogView;

    /**
     * A theme id of 0 lets Dialog use its default theme.
     */
    public CommonDialog(Context context) {
        this(context, 0);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The id must exist in the content view; an unknown id returns null and the call throws
     * NullPointerException.
     */
    public void setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }

    public void setText(@IdRes int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void apply(Builder.DialogParams p, Window window) {
        // Needs either a View or a layout id; with neither set, creation fails here.
        if (p.mView == null && p.mViewLayoutResId == 0) {
            throw new NullPointerException("大哥请设置布局!!!");
        }

        mDialogView = p.mView;
        if (mDialogView == null) {
            // A layout id is inflated only when no View was given, so a View passed to the builder
            // wins.
            mDialogView = LayoutInflater.from(p.context).inflate(p.mViewLayoutResId, null);
        }

        this.setContentView(mDialogView);

        // Size defaults to WRAP_CONTENT in both directions unless the builder changed it.
        window.setLayout(p.mWidth, p.mHeight);

        window.setGravity(p.mGravity);
        // 0 means no animation was chosen, so the theme's animation stays.
        if (p.mAnimation != 0)
            window.setWindowAnimations(p.mAnimation);
    }

    /**
     * 通用对话框建造者
     * 1.设置view, setView(int viewLayoutResId) || setView(View view)
     * 2.设置宽度 setWidth(int width)
     * 3.设置高度 setHeight(int height)
     * 4.设置宽高 setWidthAndHeight(double widthScanle, double heightScanle, Window window)
     */
    public static class Builder {
        private DialogParams P;

        public Builder(Context context) {
            // The single-argument form uses the app's dialog_style theme.
            this(context, R.style.dialog_style);
        }

        public Builder(Context context, int themeResId) {
            P = new DialogParams(context, themeResId);
        }

        public Builder setView(@LayoutRes int viewLayoutResId) {
            // The two setView forms clear each other, so the last call decides the content.
            P.mView = null;
            P.mViewLayoutResId = viewLayoutResId;
            return this;
        }

        public Builder setView(View view) {
            P.mView = view;
            P.mViewLayoutResId = 0;
            return this;
        }

        public Builder setWidth(int width) {
            P.mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            P.mHeight = height;
            return this;
        }

        /**
         * Scales screen size: on a 1080x1920 display, 0.8 and 0.5 give 864x960. A height scale of
         * exactly 1 gives WRAP_CONTENT, not full height.
         */
        public Builder setWidthAndHeight(double widthScanle, double heightScanle, Window window) {
            Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            P.mWidth = (int) (d.getWidth() * widthScanle);

            if (heightScanle == 1)
                P.mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
            else
                P.mHeight = (int) (d.getHeight() * heightScanle);
            return this;
        }

        /**
         * 从下部出现
         */
        public Builder showAnimationFromBottom() {
            // Sets both the bottom slide style and bottom gravity; a later setGravity can override
            // the gravity.
            P.mAnimation = R.style.main_menu_animstyle;
            P.mGravity = Gravity.BOTTOM;
            return this;
        }

        /**
         * 使用默认的过渡动画
         */
        public Builder addDefaultAnimation() {
            P.mAnimation = R.style.dialog_scale_anim;
            return this;
        }

        public Builder setGravity(int gravity) {
            P.mGravity = gravity;
            return this;
        }

        public Builder setTouchSide(boolean touchSide) {
            P.mTouchOutside = touchSide;
            return this;
        }

        public Builder setBackGround(@DrawableRes int resId) {
            P.mBackGroundResId = resId;
            return this;
        }

        public Builder showAnimation(int styleResId) {
            P.mAnimation = styleResId;
            return this;
        }

        /**
         * 创建弹出框实例
         *
         * @return CommonDialog
         */
        public CommonDialog create() {
            // The dialog is already shown when returned, so callers do not call show().
            CommonDialog dialog = new CommonDialog(P.context, P.themeResId);
            Window window = dialog.getWindow();
            dialog.apply(P, window);
            dialog.setCanceledOnTouchOutside(P.mTouchOutside); //对话框之外的区域触碰时取消
            dialog.show();
            return dialog;
        }


        /**
         * Plain holder filled by Builder and read once by apply; field defaults give a centered,
         * wrap-size dialog with no animation that does not cancel on outside touch.
         */
        public static class DialogParams {
            public Context context;
            public int themeResId;

            public int mViewLayoutResId;
            public View mView;

            public int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
            public int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;

            public int mAnimation = 0;
            public int mGravity = Gravity.CENTER;

            public int mBackGroundResId;

            public boolean mTouchOutside = false;

            public DialogParams(Context context, int themeResId) {
                this.context = context;
                this.themeResId = themeResId;
            }
        }
    }
}
