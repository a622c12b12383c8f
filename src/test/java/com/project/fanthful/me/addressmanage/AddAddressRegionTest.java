/*
 * Checks that AddAddressActivity's region tree yields nested province, city and district lists
 * carrying codes. It also checks that confirming the region dialog without turning a wheel writes
 * the first name at each level, joined by spaces, into the address field.
 */
package com.project.fanthful.me.addressmanage;

import android.app.Dialog;
import android.widget.EditText;

import com.project.fanthful.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AddAddressRegionTest {

    /** The region tree comes from raw/diqu, and confirming the picker writes the chosen names. */
    @Test
    public void pickerConfirmsRegionFromRawDiqu() {
        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // Each first code extends its parent's: 110000, 110100, 110101.
        List<Province> provinces = activity.getProvince(activity);
        City city = provinces.get(0).getCityList().get(0);
        assertEquals("110000", provinces.get(0).getCode());
        assertEquals("110100", city.getCode());
        assertEquals("110101", city.getDistrictList().get(0).getCode());

        activity.showSelectDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheels are still at index 0, so confirming must pick the first province, city and
        // district.
        dialog.findViewById(R.id.title_right).performClick();
        assertEquals(provinces.get(0).getName() + " " + city.getName() + " " + city.getDistrictList().get(0).getName(),
                ((EditText) activity.findViewById(R.id.et_add_address)).getText().toString());
    }
}
