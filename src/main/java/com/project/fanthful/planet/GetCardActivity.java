/*
 * Shows the card a user just received, passed in the launch intent under "cardData", and plays a
 * fill animation on a progress bar. onCreate reads that extra first, because initView and
 * updatePage both dereference it. startProgressAnim runs a background thread that posts 101
 * messages about 10 ms apart to mHandler, which sets the bar's progress on the thread that created
 * the handler. Both the button and the back key finish the screen with transitions disabled.
 */
package com.project.fanthful.planet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.HomeResponse;

import torvebex.md.com.mylibrary.BaseActivity;

public class GetCardActivity extends BaseActivity {
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.get_card_num)
    TextView getCardNum;
    @InjectView(R.id.get_card_value)
    TextView getCardValue;
    @InjectView(R.id.ll_num_and_value)
    LinearLayout llNumAndValue;
    @InjectView(R.id.cardRecyclerView)
    RecyclerView cardRecyclerView;
    @InjectView(R.id.card_from)
    TextView cardFrom;
    @InjectView(R.id.card_content)
    TextView cardContent;
    @InjectView(R.id.btn_get_card)
    TextView btnGetCard;
    @InjectView(R.id.card_content_desc)
    TextView cardContentDesc;
    /**
     * Deserialized from the intent extra; it is read before any view setup.
     */
    private HomeResponse.DataEntity.ReceivedListEntity cardData;
    private GetCardRecyclerViewAdapter adapter;
    /**
     * Starting progress, shared with the handler as its base offset.
     */
    private int currentLength;
    ScaleAnimation scaleAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_get_one_card);
        ButterKnife.inject(this);
        //获取启动Activity时传递过来的数据
        cardData = ((HomeResponse.DataEntity.ReceivedListEntity) getIntent().getSerializableExtra("cardData"));
        //初始化View
        initView();
        //填充数据
        updatePage(cardData);
        //初始化动画
        initAnim();
        // With these arguments, currentLength becomes 20 and speed becomes 15, so the messages
        // carry 0, 15, 30 and so on up to 1500.
        startProgressAnim(200,1500,1000);
    }

    /**
     * @param currentValue 当前值
     * @param getValue     增加的值
     * @param maxValue     最大值
     */
    private void startProgressAnim(int currentValue, int getValue, int maxValue) {
        //当前的进度
        currentLength = currentValue / 10;
        // The bar shows the starting value at once, before the first message arrives.
        progressBar.setProgress(currentLength);
        //每次增加的值
        final int speed = getValue / 100;
        //设置进度条进度，每10毫秒递增一次
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Steps 0 through 100 inclusive make 101 messages. With the 10 ms sleep, the run
                // lasts about one second.
                for (int i = 0; i <= 100; i++) {
                    try {
                        Message message = mHandler.obtainMessage();
                        // The cumulative amount added is carried in the what field, not as a
                        // delta.
                        message.what = speed * i;
                        mHandler.sendMessage(message);
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 接收子线程发送的数据，并用此方法更新UI
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Divides the cumulative amount by 10 and wraps at 100. With base 20: what 600 gives
            // 80, what 810 gives 101 % 100 = 1, and the final 1500 gives 170 % 100 = 70.
            int progress = (currentLength + (msg.what / 10)) % 100;
            Log.e("handleMessage", progress + "");
            progressBar.setProgress(progress);
        }
    };


    //初始化View，设置RecyclerView属性
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Lays the cards out horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardRecyclerView.setLayoutManager(linearLayoutManager);
        //初始化RecyclerView的适配器
        adapter = new GetCardRecyclerViewAdapter(this, cardData.getNewCardList());
        cardRecyclerView.setAdapter(adapter);
    }

    //初始化动画
    private void initAnim() {
        // Grows from 20% to full size in both axes, pivoting on the view's center, over 1000 ms.
        scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(1000);
        cardRecyclerView.setAnimation(scaleAnimation);
    }

    @OnClick(R.id.btn_get_card)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_card:
                finish();
                // Passing 0, 0 suppresses the exit transition animation.
                overridePendingTransition(0, 0);
                break;
        }
    }

    //填充数据
    private void updatePage(HomeResponse.DataEntity.ReceivedListEntity cardData) {
        // With no new cards, every text view keeps its layout default.
        if (cardData.getNewCardList() == null || cardData.getNewCardList().size() == 0) {
            return;
        }
        cardFrom.setText(String.format(getString(R.string.get_card_from), cardData.getCardFromName()));
        //迭代出得到的新卡有几张
        getCardNum.setText(String.format(getString(R.string.get_card_num), cardData.getNewCardList().size()));
        //获得升级值得到的经验值
        getCardValue.setText(String.format(getString(R.string.get_card_value), cardData.getGetExperience() + ""));
        cardContent.setText("赠送您 " + cardData.getGetProName());
    }

    //判断监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, 0);
        }
        // Other keys, and back after finish, still reach the base class.
        return super.onKeyDown(keyCode, event);
    }

}
