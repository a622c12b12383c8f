/*
 * Wait dialog built on MyBasicDialog that outside touches do not close. One constructor uses the
 * wait layout as it is. The other inflates the same layout itself so it can put the given tip text
 * into the label before the view is used.
 */
package torvebex.md.com.mylibrary.views.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.R;

public class WaitDialog extends MyBasicDialog {

    public WaitDialog(BaseActivity baseActivity) {
        super(baseActivity);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_wait);
    }

    public WaitDialog(BaseActivity baseActivity, String tipStr) {
        super(baseActivity);
        setCanceledOnTouchOutside(false);
        ViewGroup v = (ViewGroup) View.inflate(baseActivity,
                R.layout.dialog_wait, null);
        setContentView(v);
        TextView tv = (TextView) v.findViewById(R.id.tv_wait_tip);
        tv.setText(tipStr);
    }

}
