/*
 * Shows a dialog with three linked wheels for province, city and district, filled from a Province
 * list whose entries hold nested city and district lists. Turning the province wheel rebuilds the
 * city wheel, and turning the city wheel rebuilds the district wheel, each reading the current
 * indexes of the wheels above it. If an existing address is given through setCurrentAddr before
 * setUpData, each wheel moves to the entry whose code matches that address. On confirm, the chosen
 * names and codes are written into that address object, or into a new one, and passed to the
 * OnTitleClickListener before the dialog closes.
 */
package com.project.fanthful.me.addressmanage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.AddressResponse;
import com.project.fanthful.view.wheelView.OnWheelChangedListener;
import com.project.fanthful.view.wheelView.WheelView;
import com.project.fanthful.view.wheelView.wheelAdapters.ArrayWheelAdapter;

import java.util.List;

public class AddressDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {
	private OnTitleClickListener listener ;
	protected AddressDialog(Context context) {
		super(context);
		init(context);
	}

	protected AddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	public AddressDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	/**
	 * The content view must be set before setUpViews looks up the wheels and titles, and those
	 * views must exist before setUpListener attaches listeners to them.
	 */
	private void init(Context context){
		mContext = context;
		setContentView(R.layout.address_dialog);
		setWindow();
		setUpViews();
		setUpListener();
	}

	private Context mContext;
	private WheelView mViewProvince;
	private WheelView mViewCity;
	private WheelView mViewDistrict;
	private TextView title_sure,title_cancel;
	private String province,city,district;
	private String provinceCode,cityCode,districtCode;
	private List<Province> mProvinceDatas;
	private AddressResponse.DataEntity.AddressListEntity addresses;
	private String codeId;

	/**
	 * Anchors the dialog to the bottom of the screen at full width with its own animation, and
	 * removes the decor padding so the content reaches the screen edges.
	 */
	private void setWindow(){
		Window window = this.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.BOTTOM;
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(wl);
		window.setWindowAnimations(R.style.popwin_anim_style);
		window.getDecorView().setPadding(0, 0, 0, 0);
	}

	public void setOnTitleClickListener( OnTitleClickListener l ){
		listener = l;
	}

	public void onClick(View v) {
		switch (v.getId()){
			case R.id.title_left:{
				this.dismiss();
				break;
			}
			// showSelectedResult runs first so the name and code fields hold the current wheel
			// choice before they are copied.
			case R.id.title_right:{
				showSelectedResult();
				// An address passed in through setCurrentAddr is changed in place, so the caller's
				// object already holds the new area when the listener runs.
				if(addresses!=null){
					addresses.setAreaCode1(provinceCode);
					addresses.setAreaCode2(cityCode);
					addresses.setAreaCode3(districtCode);
					addresses.setAreaName1(province);
					addresses.setAreaName2(city);
					addresses.setAreaName3(district);
				}else{
					addresses = new AddressResponse.DataEntity.AddressListEntity();
					addresses.setAreaCode1(provinceCode);
					addresses.setAreaCode2(cityCode);
					addresses.setAreaCode3(districtCode);
					addresses.setAreaName1(province);
					addresses.setAreaName2(city);
					addresses.setAreaName3(district);
				}

				// The listener is called without a null check, so setOnTitleClickListener has to
				// be called before the confirm button is used.
				listener.onTitleRightClickListener(addresses);
				this.dismiss();
				break;
			}
		}
	}

	private void setUpViews() {
		mViewProvince = (WheelView) findViewById(R.id.id_province);
		mViewCity = (WheelView) findViewById(R.id.id_city);
		mViewDistrict = (WheelView) findViewById(R.id.id_district);
		setBackGround();
		title_cancel = ((TextView)findViewById(R.id.title_left));
		title_sure =  ((TextView)findViewById(R.id.title_right));
	}

	private void setBackGround() {

	}

	private void setUpListener() {
		mViewProvince.addChangingListener(this);
		mViewCity.addChangingListener(this);
		mViewDistrict.addChangingListener(this);

		title_cancel.setOnClickListener(this);
		title_sure.setOnClickListener(this);
	}


	/**
	 * Call after setCurrentAddr so the code matching can preselect entries; updateCities runs with
	 * the province wheel at its current index before the loop moves it to the matching province.
	 */
	public void setUpData(List<Province> proviences) {
		mProvinceDatas = proviences;
		mViewProvince.setViewAdapter(new ArrayWheelAdapter<>(mContext, proviences));
		mViewProvince.setVisibleItems(7);
		mViewCity.setVisibleItems(7);
		mViewDistrict.setVisibleItems(7);
		updateCities();
		if(addresses!=null){
			for(int i=0;i<proviences.size();i++){
				if(proviences.get(i).getCode().equals(addresses.getAreaCode1())){
					mViewProvince.setCurrentItem(i);
					break;
				}
			}
		}
	}

	/**
	 * Only province and city changes rebuild lower wheels; the district wheel's value is read only
	 * when the choice is confirmed.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == mViewProvince) {
			updateCities();
		} else if (wheel == mViewCity) {
			updateAreas();
		}
	}

	/**
	 * With no stored address the city wheel goes back to its first entry; with one, the wheel
	 * moves only if a city code matches. Any exception, such as an index outside the lists, is
	 * printed and the rest of the update is skipped.
	 */
	private void updateCities(){
		try{
			int pCurrent = mViewProvince.getCurrentItem();
			List<City> cities = mProvinceDatas.get(pCurrent).getCityList();
			mViewCity.setViewAdapter(new ArrayWheelAdapter<>(mContext, cities));
			if(addresses!=null){
				for(int i=0;i<cities.size();i++){
					if(cities.get(i).getCode().equals(addresses.getAreaCode2())){
						mViewCity.setCurrentItem(i);
						break;
					}
				}
			}else{
				mViewCity.setCurrentItem(0);
			}
			// Rebuilds the districts so they belong to the city now shown.
			updateAreas();
		}catch (Exception e){
			e.printStackTrace();
		}


	}

	/**
	 * Uses the current province and city indexes to find the district list, and picks the start
	 * entry the same way updateCities does.
	 */
	private void updateAreas(){
		try{
			int pCurrent = mViewProvince.getCurrentItem();
			int cCurrent = mViewCity.getCurrentItem();
			List<District> districts = mProvinceDatas.get(pCurrent).getCityList().get(cCurrent).getDistrictList();
			mViewDistrict.setViewAdapter(new ArrayWheelAdapter<>(mContext, districts));
			if(addresses!=null){
				for(int i=0;i<districts.size();i++){
					if(districts.get(i).getCode().equals(addresses.getAreaCode3())){
						mViewDistrict.setCurrentItem(i);
						break;
					}
				}
			}else{
				mViewDistrict.setCurrentItem(0);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Reads names and codes along one index path, e.g. province 2, city 0, district 3 reads the
	 * entry at index 3 of the district list of city 0 in province 2. If a lookup throws, fields
	 * set before it keep their new values and the rest keep their earlier ones.
	 */
	private void showSelectedResult() {
		try{
			province = mProvinceDatas.get(mViewProvince.getCurrentItem()).getName();
			city = mProvinceDatas.get(mViewProvince.getCurrentItem()).getCityList().get(mViewCity.getCurrentItem()).getName();
			district = mProvinceDatas.get(mViewProvince.getCurrentItem()).getCityList().get(mViewCity.getCurrentItem()).getDistrictList().get(mViewDistrict.getCurrentItem()).getName();
			provinceCode = mProvinceDatas.get(mViewProvince.getCurrentItem()).getCode();
			cityCode = mProvinceDatas.get(mViewProvince.getCurrentItem()).getCityList().get(mViewCity.getCurrentItem()).getCode();
			districtCode = mProvinceDatas.get(mViewProvince.getCurrentItem()).getCityList().get(mViewCity.getCurrentItem()).getDistrictList().get(mViewDistrict.getCurrentItem()).getCode();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public interface OnTitleClickListener{
		public void onTitleRightClickListener(AddressResponse.DataEntity.AddressListEntity addresses);
	}

	/**
	 * Keeps the reference; it decides which entries setUpData and the wheel updates preselect, and
	 * it is the object filled in on confirm.
	 */
	public void setCurrentAddr(AddressResponse.DataEntity.AddressListEntity addresses){
		this.addresses = addresses;
	}

}
