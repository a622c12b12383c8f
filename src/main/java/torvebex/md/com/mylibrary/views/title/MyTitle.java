/*
 * Custom title bar that inflates a fixed layout into itself and exposes setters for a centre
 * title, a left back icon or text, two right icon buttons with text badges, a right text button
 * and a divider. Both constructors run init, so every child-view field is looked up once before
 * any setter can use it. Setters follow shared conventions: a resource id of -1 means "no image",
 * and a null name or listener leaves that part as it was. Most setters only make views visible and
 * never hide them, so the layout's initial visibilities are the defaults.
 */
package torvebex.md.com.mylibrary.views.title;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import torvebex.md.com.mylibrary.R;

public class MyTitle extends RelativeLayout {

    private Context mContext;
    private View mView;
    private RelativeLayout layout_title;
    private ViewGroup backLayout;
    private TextView title, right_text, textleft;
    private ImageView back;
    private BGABadgeImageView rightBtn;
    private BGABadgeImageView rightBtn2;
    private ViewGroup right;
    private View dividerView;
    private ImageView title_img;

    public MyTitle(Context context) {
        super(context);

        mContext = context;
        init();
    }

    public MyTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {

        // With attachToRoot true, the layout's children are added under this RelativeLayout and
        // inflate returns this view, so the lookups below search those children.
        mView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_my_title, this, true);

        layout_title = (RelativeLayout) mView.findViewById(R.id.layout_title);
        backLayout = (ViewGroup) mView.findViewById(R.id.back_layout);
        back = (ImageView) mView.findViewById(R.id.back_btn);
        title_img = (ImageView) mView.findViewById(R.id.title_img);
        title = (TextView) mView.findViewById(R.id.title_name);
        right_text = (TextView) mView.findViewById(R.id.right_text);
        textleft = (TextView) mView.findViewById(R.id.textleft);
        rightBtn = (BGABadgeImageView) mView.findViewById(R.id.right_btn);
        rightBtn2 = (BGABadgeImageView) mView.findViewById(R.id.right_btn2);
        right = (ViewGroup) mView.findViewById(R.id.right);

        // Looked up on this view directly, which searches the same inflated children as mView.
        dividerView = findViewById(R.id.view_divider);
    }

    /**
     * Colors only the inner title layout, not this outer container, so any space this view has
     * beyond that layout keeps its own background.
     */
    @Override
    public void setBackgroundColor(int color) {
        layout_title.setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        title.setTextColor(color);
    }

    public void setTitleName(String name) {
        // Null leaves the title untouched, but an empty string still makes the title visible with
        // no text.
        if (name != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(name);
        }
    }

    public void setTitleImg(int id) {
        // A -1 id is treated as "no image" and leaves the view unchanged; any other value is
        // passed as a resource id.
        if (id != -1) {
            title_img.setVisibility(View.VISIBLE);
            title_img.setImageResource(id);
        }
    }

    public void setTitleName(String name, int id) {
        if (name != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(name);
        }
        if (id != -1) {
            Drawable nav_up = getResources().getDrawable(id);
            // setCompoundDrawables draws a drawable using its own bounds, so bounds are set to the
            // drawable's minimum size. The drawable is placed to the right of the title text.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            title.setCompoundDrawables(null, null, nav_up, null);
        }
    }

    public void setTitleName(String name, int id, OnClickListener listener) {
        if (name != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(name);
        }
        if (id != -1) {
            Drawable nav_up = getResources().getDrawable(id);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            title.setCompoundDrawables(null, null, nav_up, null);
        }
        // A null listener keeps whatever click listener the title already had.
        if (listener != null) {
            title.setOnClickListener(listener);
        }
    }

    public void setBackButtonOnClickListener(OnClickListener listener) {
        if (listener != null) {
            // The click target is the surrounding back layout, not just the icon, and the icon is
            // only revealed when a listener is supplied.
            backLayout.setOnClickListener(listener);
            back.setVisibility(View.VISIBLE);
        }
    }

    public void setBackButton(int id, OnClickListener listener) {
        // The icon image can change even when the listener is null, in which case its visibility
        // stays as it was.
        if (id != -1) {
            back.setImageResource(id);
        }

        if (listener != null) {
            backLayout.setOnClickListener(listener);
            back.setVisibility(View.VISIBLE);
        }

    }

    //左侧文字按钮
    public void setBackButton(String left, OnClickListener listener) {
        // The back icon is hidden every time, leaving a text-only button; an empty label leaves
        // the left text view as it was.
        back.setVisibility(View.GONE);
        if (listener != null) {
            backLayout.setOnClickListener(listener);
        }
        if (!TextUtils.isEmpty(left)) {
            textleft.setVisibility(View.VISIBLE);
            textleft.setText(left);
        }
    }

    //左侧文字按钮和图标
    public void setBackButton(int id, String left, OnClickListener listener) {
        if (id != -1) {
            back.setImageResource(id);
        }

        if (listener != null) {
            backLayout.setOnClickListener(listener);
            back.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(left)) {
            textleft.setVisibility(View.VISIBLE);
            textleft.setText(left);
        }

    }

    public void setRightButton(int id, OnClickListener listener) {
        if (id != -1) {
            rightBtn.setImageResource(id);
        }
        if (listener != null) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setOnClickListener(listener);
        }
    }

    public void setRightButtonNum(String num) {
        // Empty text or "0" returns early, so a badge already shown stays in place.
        if (TextUtils.isEmpty(num) || num.equals("0")) {
            return;
        }
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.showTextBadge(num);
        // The badge background color is read from resources and reapplied on each call.
        rightBtn.getBadgeViewHelper().setBadgeBgColorInt(getResources().getColor(R.color.color_badgebg));
    }


    public void updateRightButton(int num) {
        // For num 5 the badge shows "5"; 0 leaves any existing badge alone. Unlike
        // setRightButtonNum, this neither changes visibility nor sets the badge color.
        if (num != 0) {
            rightBtn.showTextBadge(num + "");
        }
    }

    public void setRightButton2(int id, OnClickListener listener) {
        if (id != -1) {
            rightBtn2.setImageResource(id);
        }
        if (listener != null) {
            rightBtn2.setVisibility(View.VISIBLE);
            rightBtn2.setOnClickListener(listener);
        }
    }

    /**
     * Same as updateRightButton but for the second right icon.
     */
    public void updateRightButton2(int num) {
        if (num != 0) {
            rightBtn2.showTextBadge(num + "");
        }
    }


    public void setRightButton(String name, OnClickListener listener) {
        right_text.setVisibility(View.VISIBLE);
        right_text.setText(name);
        // The listener goes on the whole right container rather than the text view, and a null
        // listener is passed straight through.
        right.setOnClickListener(listener);
    }

    /**
     * Changes only the label; the click listener on the right container is kept.
     */
    public void setRightButtonText(String name) {
        right_text.setVisibility(View.VISIBLE);
        right_text.setText(name);

    }

    public void setDividerViewVisible(boolean visible) {
        if (visible) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

    public ViewGroup getRightlayout() {
        return right;
    }

    public String getRight_textStr() {
        // Returns the label with surrounding whitespace removed, e.g. " Save " becomes "Save".
        return right_text.getText().toString().trim();
    }

}
