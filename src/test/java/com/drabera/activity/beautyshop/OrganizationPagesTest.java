/*
 * Robolectric tests that walk from the shop tab's nearby list to an organisation page, then
 * through its JavaScript bridge to a doctor page, the doctor's case and product lists, and a
 * product page. The Server is static and shared by both tests: it is started before the first test
 * and stopped after the last, and ShopFlow.forget runs after each test. Each test reaches the
 * organisation page through openFirstOrganisation. Lists are checked against the server's own
 * records, so a row from another doctor fails the test.
 */
package com.drabera.activity.beautyshop;

import static com.drabera.fragment.ShopFlow.bridge;
import static com.drabera.fragment.ShopFlow.next;
import static com.drabera.fragment.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabera.bean.show.DiaryBean;
import com.drabera.bean.headline.ShareCommodityListBean;
import com.drabera.fragment.ShopFlow;
import com.drabera.fragment.TabBeautyShopFragment;
import com.drabera.fragment.beautyshop.NearbyFragment;
import com.lanravik.norrilia.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import server.State;

/** An organisation from the shop tab's nearby list, its doctor, the doctor's cases and products; its phone. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationPagesTest {

    private static Server server;

    @BeforeClass
    public static void startServer() {
        server = ShopFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void forget() {
        ShopFlow.forget();
    }

    /** Opens the shop tab and taps the first organisation of its nearby list. */
    private static OrganizationH5Activity openFirstOrganisation() {
        TabBeautyShopFragment tab = ShopFlow.openShopTab();
        NearbyFragment nearby = ShopFlow.page(tab, 0, NearbyFragment.class);
        final RecyclerView organs = (RecyclerView) ShopFlow.byId(nearby, R.id.recycler);
        // The nearby list fills in after a server reply, so tapping row 0 before any row exists
        // would have nothing to tap.
        waitFor(() -> organs.getAdapter().getItemCount() > 0);
        ShopFlow.tapRow(organs, 0);
        // The activity is looked for from the tab's host activity, because the fragment's row tap
        // starts it from there.
        OrganizationH5Activity organ = next(tab.getActivity(), OrganizationH5Activity.class);
        assertEquals("机构主页", ((TextView) organ.findViewById(R.id.title)).getText().toString());
        return organ;
    }

    @Test
    public void aDeniedCallPermissionOnTheOrganisationPageIsToldAndNothingDials() {
        OrganizationH5Activity organ = openFirstOrganisation();
        // Denying the permission and asking for a rationale makes the page show its own
        // explanation dialog before the system request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(organ.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        bridge(organ).call("{\"phoneNumber\":\"0571-88000000\"}");
        ShadowLooper.idleMainLooper();
        // The right button of that explanation dialog is what leads to the system permission
        // request read on the next line.
        ShopFlow.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        ShadowActivity.PermissionsRequest asked = shadowOf(organ).getLastRequestedPermission();
        // Robolectric never answers a permission request by itself, so the denial is fed back with
        // the same request code and permissions.
        organ.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您拒绝了打电话权限，无法拨打电话", ShadowToast.getTextOfLatestToast());
        // No next screen means no dial intent was started after the refusal.
        assertNull(ShopFlow.nextScreen(organ));
    }

    @Test
    public void anOrganisationLeadsToItsDoctorsCasesAndProducts() {
        OrganizationH5Activity organ = openFirstOrganisation();

        // The doctor id goes in as a string here and as a number for lookAllCase, so the bridge is
        // exercised with both forms.
        bridge(organ).doctorDetail("{\"doctorId\":\"3001\"}");
        DoctorH5Activity doctor = next(organ, DoctorH5Activity.class);
        assertEquals("医生主页", ((TextView) doctor.findViewById(R.id.title)).getText().toString());

        bridge(doctor).lookAllCase("{\"doctorId\":3001}");
        DoctorCustomerMoreActivity cases = next(doctor, DoctorCustomerMoreActivity.class);
        final RecyclerView diaries = cases.findViewById(R.id.rv_project);
        // The case list also loads from the server, so the test waits for rows before reading the
        // adapter's data.
        waitFor(() -> diaries.getAdapter().getItemCount() > 0);
        for (Object d : ((BaseQuickAdapter<?, ?>) diaries.getAdapter()).getData()) {
            // Each diary is looked up in the server state by its id, and its servicePersonalId
            // must be 3001, so every listed case belongs to the chosen doctor.
            assertEquals(3001, State.num(server.state().find("diaries", ((DiaryBean) d).getId()), "servicePersonalId"));
        }

        bridge(doctor).lookAllDiscountProject("{\"doctorId\":\"3001\"}");
        DoctorHotSellMoreActivity products = next(doctor, DoctorHotSellMoreActivity.class);
        final RecyclerView list = products.findViewById(R.id.rv_project);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (Object p : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Product rows carry servicePersonalId themselves, so no server lookup is needed here.
            assertEquals(3001, ((ShareCommodityListBean) p).getServicePersonalId());
        }
        ShopFlow.tapRow(list, 0);
        // Only the opening of the detail page is checked; the returned activity is not used.
        next(products, ProjectDetailActivity.class);
    }
}
