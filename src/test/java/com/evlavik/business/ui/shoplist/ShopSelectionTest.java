package com.evlavik.business.ui.shoplist;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavik.business.AppTestBase;
import com.evlavik.business.R;
import com.evlavik.business.bean.UserShopBean;
import com.evlavik.business.config.GlobalConfig;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.ui.main.MainFragment;
import com.evlavik.business.ui.shopcreate.shopcreate1.ShopCreate1Fragment;
import com.evlavik.business.ui.shopcreate.shopcreate3.ShopCreate3Fragment;

import java.util.List;

import org.junit.Test;

/** The shop list's row buttons enter a shop, create one, or resume or redo its creation. */
public class ShopSelectionTest extends AppTestBase {

    private RecyclerView shopList() throws Exception {
        login();
        launch();
        waitForTop(ShopListFragment.class);
        RecyclerView list = find(R.id.rv);
        waitUntil("shops", () -> list.getAdapter().getItemCount() == 6);
        return list;
    }

    /** Entering an approved shop makes it the current one and opens the main tabs on it. */
    @Test
    public void enterApprovedShop() throws Exception {
        click(row(shopList(), 1).findViewById(R.id.tv_enter));   // S1002, a consignment (type 1) shop
        waitForTop(MainFragment.class);
        assertEquals("S1002", GlobalConfig.currentShopId);
        assertEquals(1, GlobalConfig.currentShopType);
        waitUntil("home tab on the shop", () -> visibleTexts(top().getView()).contains("安心宠物托运"));
    }

    /** The row of a type not applied for creates a shop of that type and opens step 1. */
    @Test
    public void createShopOfRowType() throws Exception {
        click(row(shopList(), 5).findViewById(R.id.tv_create));   // type 3, hospital
        waitForTop(ShopCreate1Fragment.class);
        List<UserShopBean> shops = BusinessApi.getUserShops().blockingFirst().getData();
        assertEquals(6, shops.size());
        assertEquals(3, shops.get(5).getShopType());
        assertEquals(0, shops.get(5).getShopState());
    }

    /** "Complete" resumes at the step the edit state names; "again" redoes the first refused step. */
    @Test
    public void resumeAndRedo() throws Exception {
        RecyclerView list = shopList();
        click(row(list, 4).findViewById(R.id.tv_complete));   // S1005, edit state 3
        waitForTop(ShopCreate3Fragment.class);
        activity.onBackPressed();
        waitForTop(ShopListFragment.class);
        click(row(list, 3).findViewById(R.id.tv_again));      // S1004, steps 1 and 2 refused
        waitForTop(ShopCreate1Fragment.class);
    }
}
