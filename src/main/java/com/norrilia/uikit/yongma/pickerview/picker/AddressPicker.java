/*
 * Shows three linked wheels for a province → city → county tree of CityData and reports the chosen
 * names. makeWheels fills each wheel from the choice one level up. It then registers listeners so
 * that a new province resets city and county to their first entries, and a new city resets the
 * county. The three wheel fields are set only in makeWheels, so onSubmit depends on show having
 * run first. Lookups go through children and nameAt, which turn missing lists and out-of-range
 * indexes into empty lists and empty strings.
 */
package com.norrilia.uikit.yongma.pickerview.picker;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrilia.uikit.yongma.pickerview.entity.CityData;
import com.norrilia.uikit.yongma.pickerview.listeners.OnLinkageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 省市区三级联动选择器：换省时市、区两列随之更新，换市时区一列随之更新。
 * A hidden column stays at its first entry and is reported as an empty string.
 */
public class AddressPicker extends WheelPicker {

    private List<CityData> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private float provinceWeight = 1f;
    private float cityWeight = 1f;
    private String selectedProvince;
    private String selectedCity;
    private OnLinkageListener onLinkageListener;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView countyWheel;

    public AddressPicker(Activity activity, List<CityData> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /**
     * Width shares of the province and city columns; the county column takes what is left.
     */
    public void setColumnWeight(float provinceWeight, float cityWeight) {
        this.provinceWeight = provinceWeight;
        this.cityWeight = cityWeight;
    }

    /**
     * The wheels open at this province and city when both are in the data.
     */
    public void setSelectedItem(String province, String city) {
        this.selectedProvince = province;
        this.selectedCity = city;
    }

    public void setOnLinkageListener(OnLinkageListener onLinkageListener) {
        this.onLinkageListener = onLinkageListener;
    }

    @Override
    protected void makeWheels(LinearLayout wheels) {
        provinceWheel = makeWheel();
        cityWheel = makeWheel();
        countyWheel = makeWheel();
        // indexOf gives 0 when the name is not found, including null, so an unmatched province
        // opens at the first one. The city is then searched only among that province's cities.
        int provinceIndex = indexOf(provinces, selectedProvince);
        provinceWheel.setItems(names(provinces), provinceIndex);
        int cityIndex = indexOf(children(provinces, provinceIndex), selectedCity);
        cityWheel.setItems(names(children(provinces, provinceIndex)), cityIndex);
        // The county always opens at its first entry, because setSelectedItem takes no county.
        countyWheel.setItems(names(children(children(provinces, provinceIndex), cityIndex)), 0);
        provinceWheel.setOnSelectedListener(new WheelView.OnSelectedListener() {
            @Override
            public void onSelected(int index) {
                // The cities are fetched once and reused, so the county list is built from the
                // city that is now first.
                List<CityData> cities = children(provinces, index);
                cityWheel.setItems(names(cities), 0);
                countyWheel.setItems(names(children(cities, 0)), 0);
            }
        });
        cityWheel.setOnSelectedListener(new WheelView.OnSelectedListener() {
            @Override
            public void onSelected(int index) {
                // The province wheel's current index is read here rather than the one it opened
                // with, so this stays correct after the province has changed.
                countyWheel.setItems(names(children(children(provinces, provinceWheel.getSelectedIndex()), index)), 0);
            }
        });
        // A hidden wheel is still built and linked, only not added to the row. It keeps the index
        // it opened with, and onSubmit can still read it to find the cities.
        if (!hideProvince) {
            wheels.addView(provinceWheel, column(provinceWeight));
        }
        wheels.addView(cityWheel, column(cityWeight));
        if (!hideCounty) {
            // Default weights 1 and 1 give max(0, 1-1-1) = 0, which column turns into 1, so all
            // three columns are equal. Weights 0.3 and 0.3 give the county 0.4.
            wheels.addView(countyWheel, column(Math.max(0f, 1f - provinceWeight - cityWeight)));
        }
    }

    private LinearLayout.LayoutParams column(float weight) {
        // A width of 0 lets the row split its width by weight. A zero or negative weight becomes
        // 1.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight > 0 ? weight : 1f);
    }

    @Override
    protected void onSubmit() {
        if (onLinkageListener == null) {
            return;
        }
        // The lists are rebuilt from the wheels' indexes at submit time, so they match what is
        // shown even after touch changes.
        List<CityData> cities = children(provinces, provinceWheel.getSelectedIndex());
        List<CityData> counties = children(cities, cityWheel.getSelectedIndex());
        String province = hideProvince ? "" : nameAt(provinces, provinceWheel.getSelectedIndex());
        String city = nameAt(cities, cityWheel.getSelectedIndex());
        // A county node has null children, so its list is empty and nameAt gives "".
        String county = hideCounty ? "" : nameAt(counties, countyWheel.getSelectedIndex());
        onLinkageListener.onAddressPicked(province, city, county);
    }

    /**
     * Returns an empty list for a null list, an out-of-range index (including the 0 used on an
     * empty list) or a leaf node, so callers never null-check.
     */
    private static List<CityData> children(List<CityData> list, int index) {
        if (list == null || index < 0 || index >= list.size() || list.get(index).children == null) {
            return Collections.emptyList();
        }
        return list.get(index).children;
    }

    private static List<String> names(List<CityData> list) {
        List<String> names = new ArrayList<>();
        for (CityData data : list) {
            names.add(data.name);
        }
        return names;
    }

    private static String nameAt(List<CityData> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index).name : "";
    }

    /**
     * Returns the first match, and 0 when none matches or the list is empty.
     */
    private static int indexOf(List<CityData> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name.equals(name)) {
                return i;
            }
        }
        return 0;
    }
}
