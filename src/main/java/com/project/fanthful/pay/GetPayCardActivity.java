/*
 * Pops up after gift cards are obtained, showing the card images in a horizontal list, the card
 * count and a value line, with a scale-in animation and a progress bar. onCreate reads the cards
 * and value from the intent, binds the views, fills the page, then starts both animations. The
 * progress bar is driven by a background thread that posts about a hundred messages to a
 * main-thread Handler, which turns each into a progress value. The button and the back key both
 * close the page with no transition.
 */
package com.project.fanthful.pay;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.PayCardResponse;

import torvebex.md.com.mylibrary.BaseActivity;

import java.util.ArrayList;

/**
 * 这个类是获取礼品卡之后弹出的页面
 */
public class GetPayCardActivity extends BaseActivity{

    /**
     * Taken from the "cardvalue" intent extra and only used to fill the value line.
     */
    private String cardvalue;

    @InjectView(R.id.cardRecyclerView)
    RecyclerView cardRecyclerView;

    private GetPayCardRecyclerViewAdapter adapter;

    @InjectView(R.id.card_content)
    TextView cardContent;



    @InjectView(R.id.get_card_value)
    TextView get_card_value;



    /**
     * Never null after onCreate: a missing extra becomes an empty list, so the adapter and the
     * card count still work.
     */
    private ArrayList<PayCardResponse.DataEntity.CardListEntity> cardData;

    @InjectView(R.id.btn_get_card)
    TextView btnGetCard;

    @InjectView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Starting progress, one tenth of the value passed to startProgressAnim; the Handler adds each
     * step to it.
     */
    private int currentLength;//当前进度条


    /**
     *  <p>动画相关</p>
     */

    ScaleAnimation scaleAnimation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_get_pay_card);
        // Must run before initView and updatePage, which use the injected views.
        ButterKnife.inject(this);

        cardData = getIntent().getSerializableExtra("cardData") == null ?
                new ArrayList<PayCardResponse.DataEntity.CardListEntity>()
                : (ArrayList<PayCardResponse.DataEntity.CardListEntity>) getIntent().getSerializableExtra("cardData");
        cardvalue = getIntent().getStringExtra("cardvalue");

        initView();
        updatePage();

        initAnim();
        // With these values currentLength is 20 and speed is 15, so the bar goes from 20 up to 99,
        // wraps to 1 and ends at 70.
        startProgressAnim(200, 1500, 1000);

    }


    private void initView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new GetPayCardRecyclerViewAdapter(this,cardData);
        cardRecyclerView.setAdapter(adapter);

    }


    private void initAnim(){
        // 放大，首先开始处在屏幕的中间，由小变到大
        scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // 设置动画执行的时间
        scaleAnimation.setDuration(1000);
        // The scale from 20% to full size around the centre runs for 1000 ms, starting when the
        // list is next drawn.
        cardRecyclerView.setAnimation(scaleAnimation);

    }



    //开始模拟加载过程
    private void startProgressAnim(int currentValue, int getValue,
                                   int maxValue) {
        currentLength = currentValue / 10;
        progressBar.setProgress(currentLength);
        // Step size per message, e.g. 1500 / 100 = 15.
        final int speed = getValue / 100;
        // 启动线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 101 messages, about 10 ms apart, so the run takes roughly a second; msg.what
                // carries the raw value from 0 to speed*100.
                for (int i = 0; i <= 100; i++) {
                    try {
                        Message msg = mHandler.obtainMessage();
                        msg.what = speed * i;
                        mHandler.sendMessage(msg);
                        // 10毫秒刷新一次界面
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    /**
     * Created with the activity, so it is bound to the main looper and setProgress runs on the UI
     * thread even though the messages come from the worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Example: i = 54 gives what 810, so 20 + 81 = 101, and modulo 100 shows 1.
            int pregress = (currentLength + msg.what / 10) % 100;
            Log.e("handleMessage", pregress + "");
            progressBar.setProgress(pregress);
        }
    };


    @OnClick({R.id.btn_get_card})
    public void onClick(View view){



        switch (view.getId()){

            case R.id.btn_get_card:
                finish();
                overridePendingTransition(0, 0);

                break;


            default:
                break;
        }


    }

    private void updatePage() {

        // The value is joined to an empty string, so a missing extra prints as "null".
        get_card_value.setText(String.format(getString(R.string.get_card_value), ""+cardvalue));


        if(cardData != null){
            cardContent.setText("恭喜您获得" + cardData.size() + "张卡");
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Finishes without a transition but still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK){

            finish();
            overridePendingTransition(0, 0);

        }

        return super.onKeyDown(keyCode, event);
    }
}
