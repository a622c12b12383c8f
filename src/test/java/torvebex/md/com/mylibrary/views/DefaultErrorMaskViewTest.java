/*
 * Tests DefaultErrorMaskView's states on a view built in code. The view starts gone. Loading shows
 * the progress area and hides the text area. Error and empty share the title view with different
 * texts, and only error shows the retry view. retries counts how often the retry listener fires,
 * so the second test can show that clicks do nothing outside the error state.
 */
package torvebex.md.com.mylibrary.views;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import torvebex.md.com.mylibrary.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DefaultErrorMaskViewTest {

    private DefaultErrorMaskView mask;
    /**
     * A fresh counter for each test, since JUnit creates a new instance for every test method.
     */
    private final AtomicInteger retries = new AtomicInteger();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attribute set is empty, so the texts checked below come from the view's own
        // defaults, not from XML.
        mask = new DefaultErrorMaskView(activity, Robolectric.buildAttributeSet().build());
        mask.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries.incrementAndGet();
            }
        });
    }

    private int visibility(int id) {
        return mask.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) mask.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesBetweenItsStates() {
        assertEquals(View.GONE, mask.getVisibility());

        mask.setLoadingStatus();
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals(View.VISIBLE, visibility(R.id.progressLayout));
        assertEquals(View.GONE, visibility(R.id.textLayout));
        assertEquals("加载中…", text(R.id.progressTitle));

        mask.setErrorStatus();
        assertEquals(View.GONE, visibility(R.id.progressLayout));
        assertEquals(View.VISIBLE, visibility(R.id.retryTitle));
        assertEquals("网络不给力，请检查网络设置", text(R.id.title));

        mask.setEmptyStatus();
        assertEquals(View.GONE, visibility(R.id.retryTitle));
        assertEquals("暂无数据", text(R.id.title));

        mask.setVisibleGone();
        assertEquals(View.GONE, mask.getVisibility());
    }

    @Test
    public void onlyTheErrorStateRetries() {
        mask.setEmptyStatus();
        // performClick runs a click listener even on a gone view, so a count of 0 shows that the
        // mask itself ignores retry in the empty state.
        mask.findViewById(R.id.retryTitle).performClick();
        assertEquals(0, retries.get());

        mask.setErrorStatus();
        mask.findViewById(R.id.retryTitle).performClick();
        assertEquals(1, retries.get());
        assertEquals(View.VISIBLE, visibility(R.id.progressLayout));

        // 已经转为加载中，再点不会重复请求
        mask.findViewById(R.id.retryTitle).performClick();
        assertEquals(1, retries.get());
    }
}
