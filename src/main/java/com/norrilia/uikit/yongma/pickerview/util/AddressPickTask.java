/*
 * Parses the bundled asset file into a CityData tree with Gson off the main thread, then hands the
 * result to a callback on the main thread. Any exception while opening or parsing gives null. Null
 * or an empty list reports failure, and anything else reports success. If no callback is set by
 * the time onPostExecute runs, the result is dropped.
 */
package com.norrilia.uikit.yongma.pickerview.util;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrilia.uikit.yongma.pickerview.entity.CityData;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * 在后台读取assets中的省市区数据(city.json)，读完在主线程回调
 */
public class AddressPickTask extends AsyncTask<Void, Void, List<CityData>> {

    public static final String CITY_FILE = "city.json";

    private Activity activity;
    private Callback callback;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * A missing or unreadable file gives null, which reports onAddressInitFailed.
     */
    @Override
    protected List<CityData> doInBackground(Void... voids) {
        // try-with-resources closes the reader, and the asset stream with it, on both success and
        // failure.
        try (Reader reader = new InputStreamReader(activity.getAssets().open(CITY_FILE), "UTF-8")) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CityData objects rather than maps.
            return new Gson().fromJson(reader, new TypeToken<List<CityData>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<CityData> data) {
        if (callback == null) {
            return;
        }
        if (data == null || data.isEmpty()) {
            callback.onAddressInitFailed();
        } else {
            callback.onAddressInitSuccess(data);
        }
    }

    public interface Callback {
        void onAddressInitFailed();

        void onAddressInitSuccess(List<CityData> data);
    }
}
