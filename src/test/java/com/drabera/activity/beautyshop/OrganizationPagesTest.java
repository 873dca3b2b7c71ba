package com.drabera.activity.beautyshop;

import static com.drabera.fragment.ShopFlow.bridge;
import static com.drabera.fragment.ShopFlow.next;
import static com.drabera.fragment.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;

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

import server.Server;
import server.State;

/** E3: an organisation from the shop tab's nearby list, its doctor, the doctor's cases and products. */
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

    @Test
    public void anOrganisationLeadsToItsDoctorsCasesAndProducts() {
        TabBeautyShopFragment tab = ShopFlow.openShopTab();
        NearbyFragment nearby = ShopFlow.page(tab, 0, NearbyFragment.class);
        final RecyclerView organs = (RecyclerView) ShopFlow.byId(nearby, R.id.recycler);
        waitFor(() -> organs.getAdapter().getItemCount() > 0);
        ShopFlow.tapRow(organs, 0);
        OrganizationH5Activity organ = next(tab.getActivity(), OrganizationH5Activity.class);
        assertEquals("机构主页", ((TextView) organ.findViewById(R.id.title)).getText().toString());

        bridge(organ).doctorDetail("{\"doctorId\":\"3001\"}");
        DoctorH5Activity doctor = next(organ, DoctorH5Activity.class);
        assertEquals("医生主页", ((TextView) doctor.findViewById(R.id.title)).getText().toString());

        bridge(doctor).lookAllCase("{\"doctorId\":3001}");
        DoctorCustomerMoreActivity cases = next(doctor, DoctorCustomerMoreActivity.class);
        final RecyclerView diaries = cases.findViewById(R.id.rv_project);
        waitFor(() -> diaries.getAdapter().getItemCount() > 0);
        for (Object d : ((BaseQuickAdapter<?, ?>) diaries.getAdapter()).getData()) {
            assertEquals(3001, State.num(server.state().find("diaries", ((DiaryBean) d).getId()), "servicePersonalId"));
        }

        bridge(doctor).lookAllDiscountProject("{\"doctorId\":\"3001\"}");
        DoctorHotSellMoreActivity products = next(doctor, DoctorHotSellMoreActivity.class);
        final RecyclerView list = products.findViewById(R.id.rv_project);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (Object p : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            assertEquals(3001, ((ShareCommodityListBean) p).getServicePersonalId());
        }
        ShopFlow.tapRow(list, 0);
        next(products, ProjectDetailActivity.class);
    }
}
