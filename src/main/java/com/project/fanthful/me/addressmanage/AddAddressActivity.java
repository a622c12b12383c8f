/*
 * Lets the user enter or edit a delivery address and send it to the server. onCreate finds the
 * views and loads a province, city and district tree from a bundled raw JSON file. If an "address"
 * entity was passed in, it fills the form from that entity and keeps it in addresses. Touching the
 * region field opens AddressDialog over the tree, and its confirm callback writes the chosen names
 * and codes into addresses, creating the entity if absent. The title's save button runs
 * saveAddress, which builds an AddressModel, checks required fields in order and only then sends
 * it through SettingRequest; a successful reply closes the screen.
 */
package com.project.fanthful.me.addressmanage;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.model.AddressModel;
import com.project.fanthful.network.Response.AddressResponse;
import com.project.fanthful.network.request.SettingRequest;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.utils.MDMyUtils;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名: AddAddressActivity
 * 描述：添加收件地址
 */
public class AddAddressActivity extends BaseActivity {

    private MyTitle myTitle;
    private EditText et_add_name;
    private EditText et_add_phone;
    private EditText et_add_address;
    private EditText et_add_address_detail;
    private EditText et_add_email;
    private TextView saveTv;//保存
    /**
     * Province tree parsed once in initAddress and given whole to each dialog. It is empty when
     * the raw file cannot be read or parsed.
     */
    private List<Province> mProvinceDatas;
    /**
     * Holds the region names and codes, and for an edit the address id. It is null for a new
     * address until a region is picked; saveAddress then uses an empty entity in its place.
     */
    private AddressResponse.DataEntity.AddressListEntity addresses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // initAddress must run before the extras are read, because filling the form uses the
        // EditText fields it assigns.
        initTitle();
        initAddress();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            addresses = (AddressResponse.DataEntity.AddressListEntity) bundle.getSerializable("address");
            if (addresses != null) {
                Log.d("GJH", "AddressIsNull:非空");
                et_add_name.setText(addresses.getReceiveName());
                et_add_phone.setText(addresses.getReceivePhone());
                // The three region names are joined with single spaces, the same format the dialog
                // callback writes.
                et_add_address.setText(addresses.getAreaName1() + " " + addresses.getAreaName2() + " " + addresses.getAreaName3());
                et_add_address_detail.setText(addresses.getAddress());
                // The post code is shown in the field named et_add_email, and saveAddress reads it
                // back from that field as the post code.
                et_add_email.setText(addresses.getPostCode());
            } else {
                Log.d("GJH", "AddressIsNull:空");
            }

        }
    }

    private void initAddress() {
        // The raw file is read and parsed on the calling thread during onCreate, before any view
        // is looked up.
        mProvinceDatas = getProvince(this);

        et_add_address = (EditText) findViewById(R.id.et_add_address);
        // Opens the picker when the finger lifts. Returning false lets the EditText still handle
        // the touch itself.
        et_add_address.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showSelectDialog();
                }
                return false;
            }
        });

        et_add_name = (EditText) findViewById(R.id.et_add_name);
        et_add_phone = (EditText) findViewById(R.id.et_add_phone);
        et_add_address_detail = (EditText) findViewById(R.id.et_add_address_detail);
        et_add_email = (EditText) findViewById(R.id.et_add_email);
    }

    /**
     * Reads the raw resource into a buffer sized by available() and decodes it as UTF-8. Any
     * failure is printed and gives an empty string. The JSONArray constructor in getProvince then
     * throws, so the province list comes back empty.
     */
    private String getLocationJson(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.diqu)) {
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            return new String(buffer, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds a three-level list. Each top-level item is a province with a "cityList" array, and
     * each city may have an "areaList" array. Names and codes use optString, so a missing key
     * becomes an empty string instead of an error.
     */
    public List<Province> getProvince(Context context) {
        List<Province> provinceList = new ArrayList<>();
        String jsonString = this.getLocationJson(context);

        try {
            JSONArray jsonArray = new JSONArray(jsonString);

            for (int i = 0; i < jsonArray.length(); ++i) {
                Province province = new Province();
                JSONObject provinceObject = jsonArray.getJSONObject(i);
                province.setName(provinceObject.optString("name"));
                province.setCode(provinceObject.optString("code"));

                List<City> cityList = new ArrayList<>();
                // A province with no "cityList" throws JSONException, which ends parsing in the
                // outer catch. Provinces added before it are kept and later ones are dropped.
                JSONArray cityArray = provinceObject.getJSONArray("cityList");

                for (int j = 0; j < cityArray.length(); ++j) {
                    City city = new City();
                    JSONObject cityObject = cityArray.getJSONObject(j);
                    city.setName(cityObject.optString("name"));
                    city.setCode(cityObject.optString("code"));
                    // The city is added before its districts are parsed. Because the list holds
                    // the same object, the district list attached afterwards still shows up in it.
                    cityList.add(city);

                    List<District> areaList = new ArrayList<>();
                    //获取区县数据信息
                    try {
                        JSONArray areaArray = cityObject.getJSONArray("areaList");
                        for (int k = 0; areaArray != null && k < areaArray.length(); ++k) {
                            District district = new District();
                            JSONObject areaObject = areaArray.getJSONObject(k);
                            district.setName(areaObject.optString("name"));
                            district.setCode(areaObject.optString("code"));
                            areaList.add(district);
                        }
                    } catch (Exception e1) {
                        // A city whose "areaList" is missing or malformed gets one District built
                        // with the no-argument constructor instead of an empty list. Any districts
                        // parsed before the error stay ahead of it.
                        areaList.add(new District());
                    }


                    city.setDistrictList(areaList);

                }

                province.setCityList(cityList);
                provinceList.add(province);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return provinceList;
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        // Cancel closes the screen without saving; the right-hand save button starts validation
        // and the upload.
        myTitle = (MyTitle) findViewById(R.id.add_address_title);
        myTitle.setTitleName("收件地址");
        myTitle.setBackButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitle.setRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
    }


    public void showSelectDialog() {
        // A new dialog is built on every touch and given the current selection and the full
        // province tree.
        final AddressDialog addressDialog = new AddressDialog(this, R.style.add_dialog);
        addressDialog.setCurrentAddr(addresses);
        addressDialog.setUpData(mProvinceDatas);//所有的数据
        addressDialog.setOnTitleClickListener(new AddressDialog.OnTitleClickListener() {
            @Override
            public void onTitleRightClickListener(AddressResponse.DataEntity.AddressListEntity data) {
                Log.e("AddressListEntity", data.toString() + "");
                String province = data.getAreaName1();
                String city = data.getAreaName2();
                String district = data.getAreaName3();

                // When the picked entry has no district, only province and city are shown, for
                // example "A B" instead of "A B C".
                if (TextUtils.isEmpty(district)) {
                    et_add_address.setText(province + " " + city);
                } else {
                    et_add_address.setText(province + " " + city + " " + district);
                }
                // Both branches copy the same six values. When editing, the existing entity is
                // kept, so its address id and other data survive. A new address starts from a
                // fresh entity that holds only the region.
                if (addresses != null) {
                    addresses.setAreaName1(data.getAreaName1());
                    addresses.setAreaName2(data.getAreaName2());
                    addresses.setAreaName3(data.getAreaName3());
                    addresses.setAreaCode1(data.getAreaCode1());
                    addresses.setAreaCode2(data.getAreaCode2());
                    addresses.setAreaCode3(data.getAreaCode3());
                } else {
                    addresses = new AddressResponse.DataEntity.AddressListEntity();
                    addresses.setAreaName1(data.getAreaName1());
                    addresses.setAreaName2(data.getAreaName2());
                    addresses.setAreaName3(data.getAreaName3());
                    addresses.setAreaCode1(data.getAreaCode1());
                    addresses.setAreaCode2(data.getAreaCode2());
                    addresses.setAreaCode3(data.getAreaCode3());
                }
            }
        });
        // The field shows a focused background while the dialog is open; the dismiss listener
        // below puts the normal background back.
        if (!addressDialog.isShowing()) {
            et_add_address.setBackgroundResource(R.drawable.bg_add_address_et_focused);
            addressDialog.show();
        }


        addressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                et_add_address.setBackgroundResource(R.drawable.bg_add_address_et);
            }
        });
    }

    private void saveAddress() {
        // 未选择地区时使用空地址，交由下面的校验提示
        AddressResponse.DataEntity.AddressListEntity current = addresses != null
                ? addresses : new AddressResponse.DataEntity.AddressListEntity();
        // All values are read and the model is built on every save attempt, but it is only sent
        // when every check below passes.
        String token = UserDataManeger.getInstance().getUserToken();
        String id = current.getAddressId();
        String name = et_add_name.getText().toString().trim();
        String phone = et_add_phone.getText().toString().trim();
        String code = et_add_email.getText().toString().trim();
        String addr = et_add_address_detail.getText().toString().trim();

        // Region names and codes come from addresses, which only the passed-in entity or the
        // picker callback fill. The text of et_add_address is used only in the emptiness check
        // below.
        String province = current.getAreaName1();
        String city = current.getAreaName2();
        String district = current.getAreaName3();

        String provinceCode = current.getAreaCode1();
        String cityCode = current.getAreaCode2();
        String districtCode = current.getAreaCode3();

        AddressModel addressModel = new AddressModel();
        addressModel.setToken(token);
        addressModel.setAreaCode1(provinceCode);
        addressModel.setAreaCode2(cityCode);
        addressModel.setAreaCode3(districtCode);
        addressModel.setAreaName1(province);
        addressModel.setAreaName2(city);
        addressModel.setAreaName3(district);
        // The id is null for a new address. When editing, it carries the id of the entity passed
        // in.
        addressModel.setAddId(id);
        addressModel.setAddStreet(addr);
        addressModel.setAddName(name);
        addressModel.setPhone(phone);
        addressModel.setPostCode(code);


        // Checks run in this order and stop at the first failure with one toast: name, region
        // text, street detail, phone present, then phone format through MDMyUtils.isPhone. The
        // post code is never checked.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(getString(R.string.hint_address_empty_name));
        } else if (TextUtils.isEmpty(et_add_address.getText().toString().trim())) {
            ToastUtils.showShort(getString(R.string.hint_address_empty_district));
        } else if (TextUtils.isEmpty(et_add_address_detail.getText().toString().trim())) {
            ToastUtils.showShort(getString(R.string.hint_address_empty_street));
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.hint_address_empty_phone));
        } else if (!MDMyUtils.isPhone(phone)) {
            ToastUtils.showShort(getString(R.string.hint_address_error_phone));
        } else {
            Log.e("addressModel", addressModel.toString() + "");
            addAddress(addressModel);
        }
    }

    private void addAddress(AddressModel addressModel) {
        // The wait dialog is hidden in both callbacks, so either a reply or an error clears it.
        showWaitDialog();
        SettingRequest.saveAddress(addressModel, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                // Only a non-null response with status "1" counts as success; it shows the
                // server's info text and closes the screen. Any other reply shows the generic data
                // error and keeps the form open.
                if (response != null && response.getStatus().equals("1")) {
                    ToastUtils.show(response.getInfo(), Toast.LENGTH_SHORT);
                    finish();
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });
    }


    private void modifyAddress(int addressId, String areaCode, String direction,
                               String postCode, String phoneNo, String addressee) {
    }
}
