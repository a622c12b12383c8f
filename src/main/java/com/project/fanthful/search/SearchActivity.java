/*
 * Runs a product search screen with a text box, a grid of recent searches, a grid of suggested
 * keywords loaded from the network, and a list of dropdown suggestions shown while typing.
 * onCreate registers with EventBus, binds the views, hooks up the text box and starts the
 * suggestion request. onResume rereads both stored history lists, so the recent grid and the
 * dropdown pool are fresh each time the screen shows. Typing filters the dropdown history into the
 * suggestion list and shows it in place of the recommendation block, and clearing the box swaps
 * them back. Every way of choosing a keyword opens SearchResultActivity with a
 * GuessYouLikeResponse keyword entity under the extra "keylistentity".
 */
package com.project.fanthful.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.project.fanthful.R;
import com.project.fanthful.model.EventBusMsgModel;
import com.project.fanthful.network.Response.GuessYouLikeResponse;
import com.project.fanthful.network.Response.KeyWordsResponse;
import com.project.fanthful.network.request.SearchRequest;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.utils.DisplayUtil;
import torvebex.md.com.mylibrary.utils.MySharedpreferences;
import torvebex.md.com.mylibrary.views.scroView.NoScroolGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {

    @InjectView(R.id.search_tv)
    ImageView tvSearch;
    @InjectView(R.id.search_cancle)
    ImageView search_cancle;
    @InjectView(R.id.tv_content)
    TextView tv_content;

    /**
     * Adapter for the suggested-keyword grid, created when the suggestion request succeeds.
     */
    private SearchGridAdapter searchGridAdapter;
    @InjectView(R.id.near_search_grid)
    NoScroolGridView nearSearchGrid;
    @InjectView(R.id.guess_search_grid)
    NoScroolGridView guessSearchGrid;
    @InjectView(R.id.search_pair_lv)
    ListView searchPairLv;
    @InjectView(R.id.recommend_linear)
    LinearLayout recommendLinear;


    /**
     * Adapter for the typed-text suggestion list; a new one is built on every text change that
     * finds matches.
     */
    private SearchListAdapter listAdapter;
    /**
     * key holds the latest non-empty search text, and changeColor highlights it inside each
     * suggestion row.
     */
    private String key, defaultKey;
    @InjectView(R.id.search_et)
    EditText searchEt;

    /**
     * history feeds the recent-search grid, and dropdownHistory is the pool that typed text is
     * matched against; both are reread from shared preferences on every resume and may be null.
     */
    private List<String> history,dropdownHistory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Registering here and unregistering in onDestroy keeps onDataSynEvent live for the whole
        // lifetime of the screen, including while it is in the background.
        EventBus.getDefault().register(this);
        // Views must be bound before initSearchEt and getYouLike run, because both touch injected
        // fields.
        ButterKnife.inject(this);
        initSearchEt();
        getYouLike();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume rather than once, so history stored while another screen was on top
        // shows up on return.
        initSearchHistory();
    }

    private void initSearchHistory() {
        history = MySharedpreferences.getListFromJson(
                "history");
        dropdownHistory = MySharedpreferences.getListFromJson(
                "dropdownhistory");
        // A null or empty history hides both the heading and the grid instead of showing an empty
        // grid.
        if(null!=history&&history.size()!=0){
            List<GuessYouLikeResponse.DataEntity.KeyListEntity> data=new ArrayList<>();
            tv_content.setVisibility(View.VISIBLE);
            nearSearchGrid.setVisibility(View.VISIBLE);
            // Each stored string is wrapped in the same keyword entity the suggestion grid uses,
            // so the recent grid can reuse SearchGridAdapter and its click behaviour.
            for(int i=0;i<history.size();i++){
                GuessYouLikeResponse.DataEntity.KeyListEntity entity=new GuessYouLikeResponse.DataEntity.KeyListEntity();
                entity.setProName(history.get(i));
                data.add(entity);
            }
            nearSearchGrid.setAdapter(new SearchGridAdapter(SearchActivity.this,data));
        }else{
            tv_content.setVisibility(View.GONE);
            nearSearchGrid.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset nulls the bound views, so any callback arriving afterwards must check them, as
        // getYouLike's response does.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }
    private void initSearchEt() {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text restores the recommendation block; any other text updates key and
                // rebuilds the suggestions, so each keystroke reruns the filter.
                String content = searchEt.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    recommendLinear.setVisibility(View.VISIBLE);
                    searchPairLv.setVisibility(View.GONE);
                } else {
                    key = content;
                    requestRelateKeyWord(key);
                }
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action opens results. Returning false leaves the action's
                // default handling to the editor.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    // Blank input is refused as the search button refuses it.
                    if (StringUtils.isBlank(searchEt.getText().toString().trim())) {
                        ToastUtils.showShort(getString(R.string.error_mgs));
                        return false;
                    }
                    // Wraps the trimmed text in a keyword entity, the same shape the grids pass,
                    // before opening the results screen.
                    GuessYouLikeResponse.DataEntity.KeyListEntity model = new GuessYouLikeResponse.DataEntity.KeyListEntity();
                    model.setProName(searchEt.getText().toString().trim());
                    Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("keylistentity", model);
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.search_tv, R.id.search_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancle:
                finish();
                break;
            case R.id.search_tv:
                // Blank or whitespace-only text shows an error toast and opens nothing; otherwise
                // the trimmed text goes to the results screen exactly as in the keyboard search
                // action.
                if (StringUtils.isBlank(searchEt.getText().toString().trim())) {
                    ToastUtils.showShort(getString(R.string.error_mgs));
                    return;
                }
                GuessYouLikeResponse.DataEntity.KeyListEntity model = new GuessYouLikeResponse.DataEntity.KeyListEntity();
                model.setProName(searchEt.getText().toString().trim());
                Intent intent = new Intent(this, SearchResultActivity.class);
                intent.putExtra("keylistentity", model);
                startActivity(intent);

            default:
                break;
        }

    }

    /**
     * 修改字体颜色
     */
    private void changeColor(TextView tv) {
        // Only the first occurrence of key is coloured. For the text "red shoes" and key "sh",
        // indexOf gives 4 and the span covers indexes 4 to 6, so "sh" turns dark while the rest
        // keeps the grey set in getView. When key is absent, the plain trimmed text is set back.
        String str = tv.getText().toString().trim();
        int sindex = str.indexOf(key);
        if (sindex == -1) {
            tv.setText(str);
        } else {
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#28292a")), sindex, sindex + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBusMsgModel msg) {
        // Messages with any other key are ignored.
        if (msg.getKey().equals("1")) {
            finish();
        }
    }


    /**
     * Backs the dropdown suggestion list. Each row is built as a fresh 44dp single-line grey
     * TextView with 15dp of left padding, and tapping a row opens results for that row's name.
     */
    class SearchListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<KeyWordsResponse.DataEntity.KeyListEntity> list = new ArrayList();
        private Context context;

        public SearchListAdapter(Context c, List<KeyWordsResponse.DataEntity.KeyListEntity> list) {

            this.context = c;
            layoutInflater = LayoutInflater.from(c);
            this.list = list;

        }


        public int getCount() {
            return list.size();
        }

        public Object getItem(int i) {
            return list.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(final int i, View view, ViewGroup viewgroup) {
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_tag, null);
                ViewHolder holder = new ViewHolder();
                holder.tv = (TextView) view.findViewById(R.id.tv);

                view.setTag(holder);
            } else {
                ViewHolder holder = (ViewHolder) view.getTag();
            }
            // The row returned is this new TextView, not the inflated or recycled view, so
            // changeColor's highlighting is applied to a view built only for this position.
            TextView tv = new TextView(SearchActivity.this);
            tv.setText(list.get(i).getProName());
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(SearchActivity.this, 44));
            tv.setLayoutParams(params);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setSingleLine(true);
            tv.setTextColor(Color.parseColor("#acacac"));
            tv.setPadding(DisplayUtil.dip2px(SearchActivity.this, 15), 0, 0, 0);
            changeColor(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped entity is copied into a GuessYouLikeResponse entity because the
                    // results screen is started with that type under "keylistentity".
                    GuessYouLikeResponse.DataEntity.KeyListEntity model = new GuessYouLikeResponse.DataEntity.KeyListEntity();
                    model.setProName(list.get(i).getProName());
                    Intent intent = new Intent(context, SearchResultActivity.class);
                    intent.putExtra("keylistentity", model);
                    context.startActivity(intent);
                }
            });
            return tv;
        }

        protected class ViewHolder {
            TextView tv;
        }

    }

    private void getYouLike() {
        // Shows the wait dialog for the suggestion request; both callback paths hide it again.
        showWaitDialog();
        SearchRequest.guessYouLike(new MDBaseResponseCallBack<GuessYouLikeResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(GuessYouLikeResponse response) {
                hideWaitDialog();
                // Only a non-null response with status "1" fills the grid; anything else shows a
                // data error toast.
                if (null != response && "1".equals(response.getStatus())) {
                    List<GuessYouLikeResponse.DataEntity.KeyListEntity> datas = response.getData().getKeyList();
                    int len = datas.size();
                    // The grid shows at most five suggestions. With eight returned, subList(0, 5)
                    // passes the first five; with three, all three pass unchanged.
                    if (len <= 5) {
                        searchGridAdapter = new SearchGridAdapter(SearchActivity.this, datas);
                    } else {
                        searchGridAdapter = new SearchGridAdapter(SearchActivity.this, datas.subList(0, 5));
                    }
                    // The response can arrive after ButterKnife.reset has nulled the grid, so the
                    // adapter is set only while the grid is still bound.
                    if (guessSearchGrid != null) {
                        guessSearchGrid.setAdapter(searchGridAdapter);
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });
    }


    /**
     * Backs both the recent-search grid and the suggested-keyword grid. It recycles inflated rows
     * through ViewHolder and passes the entity itself to the results screen on tap.
     */
    class SearchGridAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<GuessYouLikeResponse.DataEntity.KeyListEntity> list = new ArrayList();
        private Context context;

        public SearchGridAdapter(Context c, List<GuessYouLikeResponse.DataEntity.KeyListEntity> list) {

            this.context = c;
            layoutInflater = LayoutInflater.from(c);
            this.list = list;

        }


        public int getCount() {
            return list.size();
        }

        public Object getItem(int i) {
            return list.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewgroup) {
            ViewHolder holder;
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_tag, null);
                holder = new ViewHolder();
                holder.tv = (TextView) view.findViewById(R.id.tv);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv.setText(list.get(i).getProName());
            holder.tv.setTextColor(Color.parseColor("#28292a"));
            holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.tv.setGravity(Gravity.CENTER);
            // A fresh listener is set on each bind because a recycled row must open the keyword at
            // its current position i.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SearchResultActivity.class);
                    intent.putExtra("keylistentity", list.get(i));
                    context.startActivity(intent);
                }
            });
            return view;
        }

        protected class ViewHolder {
            TextView tv;
        }

    }

    /**
     * 联系词
     *
     */
    private void requestRelateKeyWord(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<KeyWordsResponse.DataEntity.KeyListEntity> datas = new ArrayList<>();
        //从下拉历史中筛选包含关键词的记录
        for (int i = 0; null!=dropdownHistory&&i < dropdownHistory.size(); i++) {
            String historyKey = dropdownHistory.get(i);
            // Matching is a plain case-sensitive substring test against each non-null dropdown
            // history entry, in stored order.
            if (null != historyKey && historyKey.contains(key)) {
                KeyWordsResponse.DataEntity.KeyListEntity dataEntity = new KeyWordsResponse.DataEntity.KeyListEntity();
                dataEntity.setProName(historyKey);
                datas.add(dataEntity);
                // The size check runs after adding, so at most six matches are collected; with ten
                // matching entries, the loop stops once the sixth is added.
                if (datas.size() > 5) {
                    break;
                }
            }
        }
        // With no matches, the visibility and the previous list adapter are left as they were.
        if (datas.size() != 0) {
            recommendLinear.setVisibility(View.GONE);
            searchPairLv.setVisibility(View.VISIBLE);
            listAdapter = new SearchListAdapter(this, datas);
            searchPairLv.setAdapter(listAdapter);
        }
    }
}
