/*
 * Drives MainActivity under Robolectric with CityGeocoder as the geocoder and checks the stored
 * keys cityName, cityId and districtId in SPUtils, together with the city labels the tabs show.
 * One test server serves every test of the class, and each test starts from Session.reset, which
 * empties the city and login keys. Tests seed SPUtils or the location shadows before building the
 * activity, because setup already reads them. They then idle the main looper through
 * Session.waitFor until the server's answers reach SPUtils or the views.
 */
package com.drabera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drabera.event.NetworkConnectChangeEvent;
import com.drabera.activity.headline.LocationActivity;
import com.lanravik.norrilia.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import server.TestServer;

/**
 * The city of the tabs. The location fix's city is taken when none is stored and offered as
 * a switch when another one is; a city or an area chosen from LocationActivity's lists (from the
 * server) reaches the tabs; without location permission the user is told, and without network
 * the home tab says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CityGeocoder.class)
public class CityTest {

    private static Server server;

    /**
     * Started once for the class, so every test talks to the same server instance and its state.
     */
    @BeforeClass
    public static void startServer() throws InterruptedException {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void loggedOut() {
        // Tests that need a stored city put it back after this reset, before MainActivity is
        // built.
        Session.reset();
    }

    /** The device is in Hangzhou and lets the app locate it; its geocoder names the city. */
    private static void locatedIn(String city) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted up front, so starting MainActivity does not end in
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location and the GPS provider are both switched on, so the shadow reports GPS as an
        // enabled provider.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        // A request for GPS's last known location now returns this fix, stamped with the current
        // time.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Whatever coordinates are asked about, CityGeocoder answers with this name, so the
        // locality the app resolves is the argument.
        CityGeocoder.city = city;
    }

    /**
     * findViewById returns the first match in tree order, so this reads the first tab under the
     * frame that holds a tv_select_city, whether or not that tab is shown.
     */
    private static String label(MainActivity main) {
        return ((TextView) main.findViewById(R.id.frame).findViewById(R.id.tv_select_city)).getText().toString();
    }

    /** The label of the tab now shown (each tab has its own city label). */
    private static String shownLabel(MainActivity main) {
        // Each child of the frame is one tab's view; the first visible child is the tab on screen,
        // and null comes back when no child is visible.
        ViewGroup frame = main.findViewById(R.id.frame);
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i).getVisibility() == View.VISIBLE) {
                return ((TextView) frame.getChildAt(i).findViewById(R.id.tv_select_city)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void locatedCityBecomesTheCityOfTheTabs() throws Exception {
        locatedIn("杭州市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait ends once the located name has been resolved to the id 330100; the stored name
        // and the home label must then carry the located name as given.
        Session.waitFor(() -> SPUtils.getInstance().getString("cityId").equals("330100"));
        assertEquals("杭州市", SPUtils.getInstance().getString("cityName"));
        assertEquals("杭州市", label(main));
    }

    @Test
    public void anotherLocatedCityIsOfferedAsASwitch() throws Exception {
        // A different city is stored before start, so the located city differs from it and the app
        // must offer a switch instead of overwriting the stored one.
        SPUtils.getInstance().put("cityName", "上海");
        SPUtils.getInstance().put("cityId", "310100");
        locatedIn("杭州市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The offer is a platform DialogFragment, found by tag in the framework fragment manager
        // rather than the support one that Session.envelopeDialog searches.
        Session.waitFor(() -> main.getFragmentManager().findFragmentByTag("citySwitchDialogFragment") != null);
        DialogFragment offer = (DialogFragment) main.getFragmentManager().findFragmentByTag("citySwitchDialogFragment");
        assertTrue(((TextView) offer.getDialog().findViewById(R.id.tv_location_city)).getText().toString().contains("杭州市"));
        // Until the user confirms, the stored city stays as it was seeded.
        assertEquals("上海", SPUtils.getInstance().getString("cityName"));

        // Confirming with tv_determine triggers the switch, which is seen when the stored id moves
        // to the located city's 330100.
        offer.getDialog().findViewById(R.id.tv_determine).performClick();
        Session.waitFor(() -> SPUtils.getInstance().getString("cityId").equals("330100"));
        assertEquals("杭州市", SPUtils.getInstance().getString("cityName"));
        assertEquals("杭州市", label(main));
    }

    /** Taps the city label of the home tab and opens the city list it starts, laid out. */
    private static LocationActivity cityList(MainActivity main, IntentForResult[] started) throws Exception {
        // Idling the looper after the tap lets the click's work run, including any permission
        // prompt, before the started intents are read.
        main.findViewById(R.id.tv_select_city).performClick();
        ShadowLooper.idleMainLooper();
        // started[0] is handed back to the caller, which later delivers LocationActivity's result
        // against this same intent.
        do {
            started[0] = shadowOf(main).getNextStartedActivityForResult();
        } while (started[0].intent.getComponent() == null); // past the permission prompt
        // LocationActivity is built from the intent MainActivity started, so it gets the same
        // extras.
        final LocationActivity location = Robolectric.buildActivity(LocationActivity.class, started[0].intent).setup().get();
        final RecyclerView cities = location.findViewById(R.id.rv_all_city);
        // the header (area, current city, hot cities) and the server's six cities
        Session.waitFor(() -> cities.getAdapter().getItemCount() == 1 + 6);
        // A RecyclerView creates row views only once it has a size, so without this layout
        // withText would find no rows to search.
        layOut(cities);
        return location;
    }

    /**
     * EXACTLY specs force a 1080 by 8000 pixel size whatever the layout params say; the tall
     * height keeps rows from being dropped as off screen.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    /**
     * Searches only the direct children of the list, one per row, for a descendant with the id and
     * exact text; the first match wins, and null means no row matched.
     */
    private static View withText(ViewGroup list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void cityChosenFromTheListReachesTheThreeTabs() throws Exception {
        SPUtils.getInstance().put("cityName", "杭州");
        SPUtils.getInstance().put("cityId", "330100");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentForResult[] started = new IntentForResult[1];
        LocationActivity location = cityList(main, started);
        // The city screen shows the name stored before start as the current city.
        assertEquals("杭州", ((TextView) location.findViewById(R.id.tv_current_city)).getText().toString());

        // Tapping a city row finishes LocationActivity at once.
        withText((RecyclerView) location.findViewById(R.id.rv_all_city), R.id.tv_city, "上海").performClick();
        assertTrue(location.isFinishing());
        // Robolectric does not pass results between separately built activities, so the result
        // code and intent are delivered to MainActivity by hand.
        shadowOf(main).receiveResult(started[0].intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        // The stored id reaching 310100 shows that MainActivity handled the result.
        Session.waitFor(() -> SPUtils.getInstance().getString("cityId").equals("310100"));
        assertEquals("上海", shownLabel(main));
        // radio2 and radio3 switch to the other two tabs; the looper is idled after each switch so
        // any label update runs before the label of the visible tab is read.
        main.findViewById(R.id.radio2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("上海", shownLabel(main));
        main.findViewById(R.id.radio3).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("上海", shownLabel(main));
    }

    @Test
    public void areaChosenFromTheListReachesTheHomeTab() throws Exception {
        SPUtils.getInstance().put("cityName", "杭州");
        SPUtils.getInstance().put("cityId", "330100");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentForResult[] started = new IntentForResult[1];
        LocationActivity location = cityList(main, started);
        // tv_switch_area shows the area list, whose four items arrive from the server, hence the
        // wait.
        location.findViewById(R.id.tv_switch_area).performClick();
        final RecyclerView areas = location.findViewById(R.id.rv_area);
        assertEquals(View.VISIBLE, areas.getVisibility());
        Session.waitFor(() -> areas.getAdapter().getItemCount() == 4);
        // The city list is laid out again once the area list is visible, so the area rows exist as
        // child views; the click then goes to the parent of the matching name text.
        layOut(location.findViewById(R.id.rv_all_city));
        ((View) withText(areas, R.id.tv_city, "西湖区").getParent()).performClick();

        assertTrue(location.isFinishing());
        shadowOf(main).receiveResult(started[0].intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        // The home label then shows the area name, and the area's id 330106 is stored as
        // districtId.
        ShadowLooper.idleMainLooper();
        assertEquals("西湖区", label(main));
        assertEquals("330106", SPUtils.getInstance().getString("districtId"));
    }

    @Test
    public void refusedLocationPermissionIsToldToTheUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The request code is taken from the permission request MainActivity made at start, so the
        // answer given below matches that request.
        int request = shadowOf(main).getLastRequestedPermission().requestCode;
        // The rationale flag for coarse location is set before the denial is delivered; the toast
        // is checked in that state.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        main.onRequestPermissionsResult(request, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("拒绝定位权限无法获取当前定位", ShadowToast.getTextOfLatestToast());
        // No city was located, so cityName keeps the empty value Session.reset gave it.
        assertEquals("", SPUtils.getInstance().getString("cityName"));
    }

    @Test
    public void offlineHomeTabShowsTheNoNetworkView() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection; it is set before setup
        // because the state layout is checked right after setup, without any wait.
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frame).findViewById(R.id.state_layout).getVisibility());
    }

    /** Locating again on a network change ends the locating before it, and leaving the tabs ends it too. */
    @Test
    public void locatingAgainEndsTheEarlierLocating() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Counts the location listeners registered at start; a count above zero shows that
        // locating began.
        int listening = shadowOf(manager).getLocationUpdateListeners().size();
        assertTrue(listening > 0);
        // A network change event makes the app locate again; an unchanged count shows the earlier
        // listener was removed when the new one was added.
        EventBus.getDefault().post(new NetworkConnectChangeEvent());
        assertEquals(listening, shadowOf(manager).getLocationUpdateListeners().size());
        // Once the activity is destroyed, no listener remains.
        controller.pause().stop().destroy();
        assertEquals(0, shadowOf(manager).getLocationUpdateListeners().size());
    }
}
