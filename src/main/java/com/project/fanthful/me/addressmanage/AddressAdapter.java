/*
 * Binds a list of address entries to list rows, each showing the receiver's name, phone, combined
 * area and street text, a default-address radio button and a selected highlight. The adapter holds
 * the list it is given and reuses row views through a Holder kept in each view's tag. Every click
 * in a row is passed with its position to the one OnItemClick callback set through setClick.
 * updateDefualtAddr and setAddrSelectById rewrite flags on the held entries and then refresh the
 * list, so the caller's entry objects change in place, while getSelection maps an address id back
 * to a row index.
 */
package com.project.fanthful.me.addressmanage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.AddressResponse;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {

    private Activity mActivity;
    /**
     * Starts as an empty list so getCount returns zero before any data arrives.
     */
    private List<AddressResponse.DataEntity.AddressListEntity> mListsData;
    private OnItemClick mClick ;

    public AddressAdapter(Activity pActivity) {
        mActivity = pActivity;
        mListsData = new ArrayList<>();
    }

    /**
     * Swaps in the caller's list object itself rather than copying it, so the adapter and the
     * caller share the same entries from then on.
     */
    public void addData(List<AddressResponse.DataEntity.AddressListEntity> lists) {
        mListsData = lists ;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListsData.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View pView, ViewGroup pViewGroup) {

        Holder holder;
        // Views are inflated and looked up only for a new row; a recycled row reuses the Holder
        // from its tag, so every field set below must be reset on each bind.
        if (pView == null) {
            holder = new Holder();
            pView = View.inflate(mActivity, R.layout.list_address_item, null);

            holder.rootLayout = (LinearLayout) pView.findViewById(R.id.ll_root);
            holder.relative_address_item_content = (RelativeLayout) pView.findViewById(R.id.relative_address_item_content);
            holder.list_address_item_person_name = (TextView) pView.findViewById(R.id.list_address_item_person_name);
            holder.list_address_item_tel = (TextView) pView.findViewById(R.id.list_address_item_tel);
            holder.list_address_item_address_name = (TextView) pView.findViewById(R.id.list_address_item_address_name);
            holder.radiobutton_address_item_defaddress = (RadioButton)pView.findViewById(R.id.radiobutton);
            holder.tv_edit = (TextView) pView.findViewById(R.id.tv_edit);
            holder.tv_del = (TextView) pView.findViewById(R.id.tv_del);

            pView.setTag(holder);
        } else {
            holder = (Holder) pView.getTag();
        }

        holder.list_address_item_person_name.setText(mListsData.get(position).getReceiveName());
        holder.list_address_item_tel.setText(mListsData.get(position).getReceivePhone());
        // Joins the three area names and the street with no separator, e.g. "A" + "B" + "C" + "12
        // Road" gives "ABC12 Road".
        String addrs = mListsData.get(position).getAreaName1()+mListsData.get(position).getAreaName2()
                +mListsData.get(position).getAreaName3()+mListsData.get(position).getAddress();
        holder.list_address_item_address_name.setText(addrs);

        // Only the exact string "1" checks the button; any other value clears it, which also
        // clears a recycled row that was checked before.
        if(mListsData.get(position).getIsDefault().equals("1"))
            holder.radiobutton_address_item_defaddress.setChecked(true);
        else
            holder.radiobutton_address_item_defaddress.setChecked(false);


        // The root and both action texts get the same selected state, so any selector drawables on
        // them switch together.
        if(mListsData.get(position).isSelect()){
            holder.rootLayout.setSelected(true);
            holder.tv_edit.setSelected(true);
            holder.tv_del.setSelected(true);
        }else{
            holder.rootLayout.setSelected(false);
            holder.tv_edit.setSelected(false);
            holder.tv_del.setSelected(false);
        }

        // 设置点击事件
        holder.relative_address_item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New listeners are attached on every bind, so a recycled row reports its current
                // position rather than the one it was built for; clicks made before setClick is
                // called do nothing.
                if(mClick != null )
                    mClick.ensureOrderSelectAddress(position,v);
            }
        });

        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClick != null )
                    mClick.onClickEdit(position,v);
            }
        });

        holder.radiobutton_address_item_defaddress .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClick != null )
                    mClick.setDefault(position, v );
            }
        });
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClick != null )
                    mClick.onClickDelete(position, v);
            }
        });
        return pView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    class Holder {
        LinearLayout rootLayout ;
        TextView list_address_item_person_name;
        TextView list_address_item_tel;
        TextView list_address_item_address_name;
        RadioButton radiobutton_address_item_defaddress;
        RelativeLayout relative_address_item_content;
        TextView tv_edit;
        TextView tv_del;
    }

    /**
     * 将默认地址选中
     * @param addrId
     */
    public void updateDefualtAddr(String addrId){
        // Each entry whose id matches gets "1" and every other entry gets "0"; if no id matches,
        // no entry is left as default.
        for(int i=0;i<mListsData.size();i++){
            if(mListsData.get(i).getAddressId().equals(addrId)){
                mListsData.get(i).setIsDefault("1");
            }else{
                mListsData.get(i).setIsDefault("0");
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置事件回调
     * @param click
     */
    public void setClick(OnItemClick click){
        this.mClick = click ;
    }


    public List<AddressResponse.DataEntity.AddressListEntity>  getListsData(){
        return mListsData;
    }


    /**
     * Marks the matching entry as selected and clears all others, then redraws so the highlight in
     * getView follows.
     */
    public void setAddrSelectById(String id){
        for(int i=0;i<mListsData.size();i++){
            if(mListsData.get(i).getAddressId().equals(id)){
                mListsData.get(i).setSelect(true);
            }else{
                mListsData.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first matching index, e.g. ids ["a","x","x"] with "x" give 1; no match gives -1.
     */
    public int getSelection(String id){
        int sel = -1 ;
        for(int i=0;i<mListsData.size();i++){
            if(mListsData.get(i).getAddressId().equals(id)){
                sel = i ;
                break ;
            }
        }
        return sel ;
    }

    /**
     * Row actions; each method gets the row position and the view that was clicked.
     */
    public interface OnItemClick{
        void onClickEdit(int position,View view);
        void ensureOrderSelectAddress(int position,View view);
        void onClickDelete(int position,View view);
        void setDefault(int position,View view);
    }

}
