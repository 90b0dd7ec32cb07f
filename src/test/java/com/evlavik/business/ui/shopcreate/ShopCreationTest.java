/*
 * Drives the shop-creation screens through the app's UI. Each test logs in, opens the shop list,
 * taps a row button to reach a creation step, fills fields and presses confirm, then reads back
 * what was saved through BusinessApi's blocking calls. The helpers share one flow: openFromList
 * waits for the six-row list and for the step's opening requests. confirm clears the toast record
 * before it clicks, so the text it returns belongs to that click alone. pickRegion and pickAndShow
 * fill the region wheels and the pictures, and the check tests assert one message per confirm in
 * the screens' own order.
 */
package com.evlavik.business.ui.shopcreate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavik.business.AppTestBase;
import com.evlavik.business.R;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.CertificationInfoBean;
import com.evlavik.business.net.bean.ShopBaseInfoBean;
import com.evlavik.business.ui.shopcreate.shopcreate1.ShopCreate1Fragment;
import com.evlavik.business.ui.shopcreate.shopcreate2.ShopCreate2Fragment;
import com.evlavik.business.ui.shopcreate.shopcreate3.ShopCreate3Fragment;
import com.evlavik.business.ui.shopcreate.shopcreate4.ShopCreate4Fragment;
import com.evlavik.business.ui.shoplist.ShopListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The four steps of shop creation, from the shop list and back to it. */
public class ShopCreationTest extends AppTestBase {

    /**
     * The image views of step 2, in the order its checks report them missing; qualificationChecks
     * pairs index i here with message i, so reordering this array breaks that test.
     */
    private static final int[] PICTURES = {R.id.iv_business_license, R.id.iv_license, R.id.iv_idcard1, R.id.iv_idcard2};

    /** Opens the shop list and taps the row's button; the screen it opens has answered its prefill. */
    private RecyclerView openFromList(int position, int button, Class<? extends Fragment> screen) throws Exception {
        launch();
        waitForTop(ShopListFragment.class);
        RecyclerView list = find(R.id.rv);
        // Waits for all six rows first, so a position such as 5 refers to a row the list already
        // holds.
        waitUntil("shops", () -> list.getAdapter().getItemCount() == 6);
        click(row(list, position).findViewById(button));
        waitForTop(screen);
        // Lets the opened step's prefill answers arrive before callers read its fields; reading
        // earlier could see the empty layout text.
        waitForRequests();
        // The list is returned so a test can look at its rows again after coming back from the
        // steps.
        return list;
    }

    private String text(int id) {
        return this.<TextView>find(id).getText().toString();
    }

    private void type(int id, String text) {
        this.<EditText>find(id).setText(text);
    }

    /** Confirms the step and returns the message shown at once (by the checks, before any request). */
    private String confirm() {
        // Clearing first means a null result says this click showed no toast, instead of returning
        // a toast left over from an earlier confirm.
        ShadowToast.reset();
        click(find(R.id.tv_confirm));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the region picker and turns its three wheels to these rows. */
    private void pickRegion(int province, int city, int district) {
        click(find(R.id.tv_selectAddress));
        // The newest dialog is the picker the click just opened; its whole decor view is searched
        // because the wheels sit somewhere inside its layout.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered depth-first in child order, and indexes 0, 1 and 2 are used below as
        // province, city and district.
        collectWheels(picker, wheels);
        wheels.get(0).setValue(province);
        wheels.get(1).setValue(city);
        wheels.get(2).setValue(district);
        // After this confirm the label shows the three chosen names joined by single spaces.
        click(withText(picker, "确定"));
    }

    /**
     * A NumberPicker is added and not descended into, any other ViewGroup has each child visited
     * in index order, and plain views are skipped.
     */
    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private void pickAndShow(int id, File file) throws InterruptedException {
        ImageView picture = find(id);
        pickPicture(picture, file);
        // Waits until the view actually holds a drawable, so the next check or confirm sees the
        // picture in place.
        waitUntil("picture shown", () -> picture.getDrawable() != null);
    }

    /** The saved info prefills; the region picker fills the three levels; saving moves to step 2. */
    @Test
    public void baseInfoPrefillsPicksRegionAndSaves() throws Exception {
        login();
        openFromList(3, R.id.tv_again, ShopCreate1Fragment.class);   // S1004, base info refused
        assertEquals("喵星人美容馆", text(R.id.et_shopName));
        assertEquals("浙江省 杭州市 拱墅区", text(R.id.tv_selectAddress));
        assertEquals("莫干山路50号", text(R.id.et_Address));
        // At these rows the chosen city has no third level, so the district part of the label is
        // empty and the text ends in a space.
        pickRegion(4, 2, 0);   // 东莞市 has no districts
        assertEquals("广东省 东莞市 ", text(R.id.tv_selectAddress));
        // A second pick replaces all three levels, showing the label is rebuilt and not appended
        // to.
        pickRegion(3, 1, 2);
        assertEquals("江苏省 苏州市 吴中区", text(R.id.tv_selectAddress));
        type(R.id.et_Address, "东吴北路1号");
        // The name comes from the prefill, the region from the picker and only the street is
        // typed, so the save sends a mix of all three sources.
        confirm();
        waitForTop(ShopCreate2Fragment.class);
        // Reads from the server rather than the screen, so the assertion proves the save request
        // carried each field.
        ShopBaseInfoBean saved = BusinessApi.getShopBaseInfo("S1004").blockingFirst().getData();
        // Joined with spaces so one assertion covers province, city, area, street and name, and a
        // wrong field shows in the failure text.
        assertEquals("江苏省 苏州市 吴中区 东吴北路1号 喵星人美容馆", saved.getProvinceName() + " " + saved.getCityName() + " "
                + saved.getAreaName() + " " + saved.getShopAddress() + " " + saved.getShopName());
    }

    /** A business signer (no ID number) who agrees to the terms is saved and step 4 opens. */
    @Test
    public void businessSignerSaves() throws Exception {
        login();
        openFromList(4, R.id.tv_complete, ShopCreate3Fragment.class);   // S1005, stopped before step 3
        View business = find(R.id.rbtn_business);
        // The pressed state is set as a real tap would leave it, and then the click is performed.
        business.setPressed(true);
        click(business);
        assertEquals("签约人企业姓名", text(R.id.tv_signerName));
        // Choosing business removes the ID-number row entirely, and the test types no ID number
        // afterwards.
        assertEquals(View.GONE, find(R.id.ll_idNum).getVisibility());
        type(R.id.et_signerName, "苏州汪汪物流有限公司");
        type(R.id.et_signerBank, "建设银行苏州分行");
        type(R.id.et_signerBankAccount, "6217001234567890");
        type(R.id.et_signerBankPhone, "13800000000");
        // Ticks the agreement box; without it confirm stops at the terms message, as signerChecks
        // shows.
        click(find(R.id.cb_agree));
        confirm();
        waitForTop(ShopCreate4Fragment.class);
        CertificationInfoBean saved = BusinessApi.getCertificationInfo("S1005").blockingFirst().getData();
        // The business option is stored as signer type 1.
        assertEquals(1, saved.getSignerType());
        assertEquals("苏州汪汪物流有限公司 6217001234567890", saved.getSignerName() + " " + saved.getSignerBankAccount());
    }

    /** A new shop goes through the four steps; after a refresh the list shows it under review. */
    @Test
    public void newShopThroughFourStepsGoesToReview() throws Exception {
        login();
        RecyclerView list = openFromList(5, R.id.tv_create, ShopCreate1Fragment.class);   // a hospital (type 3)
        type(R.id.et_shopName, "爱宠医院");
        // Wheel rows (0, 0, 3) choose the first province, the first city and the fourth district.
        pickRegion(0, 0, 3);
        type(R.id.et_Address, "中关村大街1号");
        type(R.id.et_connectName, "李娜");
        type(R.id.et_connectPhone, "13900000000");
        confirm();
        waitForTop(ShopCreate2Fragment.class);
        // Step 2 makes its own requests when it opens; waiting keeps their answers from arriving
        // after the pictures are set.
        waitForRequests();
        File png = pngFile("picture.png");
        // The same file serves for all four pictures, since step 2 refuses to save while any one
        // is missing.
        for (int picture : PICTURES) {
            pickAndShow(picture, png);
        }
        confirm();
        waitForTop(ShopCreate3Fragment.class);
        waitForRequests();
        type(R.id.et_signerName, "李娜");
        type(R.id.et_signerIdNum, "110101199001011234");
        type(R.id.et_signerBank, "中国银行北京分行");
        type(R.id.et_signerBankAccount, "6216601234567890");
        type(R.id.et_signerBankPhone, "13900000000");
        click(find(R.id.cb_agree));
        confirm();
        waitForTop(ShopCreate4Fragment.class);
        // Step 4 has no fields; its confirm only leads back to the shop list.
        click(find(R.id.tv_confirm));
        waitForTop(ShopListFragment.class);

        // The rows are reloaded by pulling the refresh layout, and the new state is then polled
        // for, not asserted at once.
        pullToRefresh(find(R.id.swipe));
        waitUntil("new shop under review", () -> visibleTexts(row(list, 5)).contains("审核中"));
        assertEquals(View.VISIBLE, row(list, 5).findViewById(R.id.tv_wait).getVisibility());
        // The row's visible texts are passed as the failure message, so a mismatch prints
        // everything the row shows.
        assertTrue(visibleTexts(row(list, 5)).toString(), visibleTexts(row(list, 5)).contains("店铺名称：爱宠医院"));
    }

    /** Each empty field, in the code's order, shows its message; nothing is saved. */
    @Test
    public void baseInfoChecks() throws Exception {
        login();
        openFromList(5, R.id.tv_create, ShopCreate1Fragment.class);
        // Each confirm runs with one more field filled and expects the next message, so the
        // asserted order is name, region, address, contact name and contact phone.
        assertEquals("商铺名称不能为空", confirm());
        type(R.id.et_shopName, "爱宠医院");
        assertEquals("商铺区域不能为空", confirm());
        // Any region passes the region check, so the first rows of every wheel are enough.
        pickRegion(0, 0, 0);
        assertEquals("详细地址不能为空", confirm());
        type(R.id.et_Address, "中关村大街1号");
        assertEquals("联系人姓名不能为空", confirm());
        type(R.id.et_connectName, "李娜");
        assertEquals("联系人电话不能为空", confirm());
        // Row 5's shop was created by the tap in openFromList, so its id is read from the server's
        // list instead of being known in advance.
        String shopId = BusinessApi.getUserShops().blockingFirst().getData().get(5).getShopId();
        // An empty saved name shows that every failing confirm stopped in the screen's checks and
        // no save reached the server.
        assertEquals("", BusinessApi.getShopBaseInfo(shopId).blockingFirst().getData().getShopName());
    }

    /** Each missing picture, in the code's order, shows its message; nothing is saved. */
    @Test
    public void qualificationChecks() throws Exception {
        login();
        // Creates a type-3 shop and saves its step-1 data straight through the API, so the test
        // starts at step 2 without driving step 1's screen.
        String shopId = BusinessApi.createShop(3).blockingFirst().getData().getShopId();
        ShopBaseInfoBean info = new ShopBaseInfoBean();
        info.setShopId(shopId);
        info.setShopName("爱宠医院");
        info.setProvinceName("北京市");
        info.setCityName("北京市");
        info.setShopAddress("中关村大街1号");
        info.setContactName("李娜");
        info.setContactPhone("13900000000");
        // blockingFirst waits for the save to finish before the list is opened, so row 5 already
        // shows the shop at step 2.
        BusinessApi.saveShopBaseInfo(info).blockingFirst();
        openFromList(5, R.id.tv_complete, ShopCreate2Fragment.class);
        File png = pngFile("picture.png");
        String[] messages = {"营业执照不能为空", "许可证不能为空", "身份证正面照片不能为空", "身份证反面照片不能为空"};
        // Each round expects the message for picture i and then supplies that picture. After the
        // fourth picture no further confirm is made.
        for (int i = 0; i < messages.length; i++) {
            assertEquals(messages[i], confirm());
            pickAndShow(PICTURES[i], png);
        }
        // A null licence URL shows that none of the failing confirms saved anything.
        assertEquals(null, BusinessApi.getQualificationInfo(shopId).blockingFirst().getData().getBusinessLicenseUrl());
    }

    /** The agreement box, then each empty field in the code's order, shows its message; nothing is saved. */
    @Test
    public void signerChecks() throws Exception {
        login();
        openFromList(4, R.id.tv_complete, ShopCreate3Fragment.class);   // S1005
        // The agreement box is checked before any field, so with everything empty its message
        // comes first.
        assertEquals("请勾选同意《用户条款》", confirm());
        click(find(R.id.cb_agree));
        assertEquals("签约人姓名不能为空", confirm());
        type(R.id.et_signerName, "张伟");
        assertEquals("签约人身份证号不能为空", confirm());
        type(R.id.et_signerIdNum, "330106198801011234");
        assertEquals("签约人银行不能为空", confirm());
        type(R.id.et_signerBank, "招商银行苏州分行");
        assertEquals("签约人银行账户不能为空", confirm());
        type(R.id.et_signerBankAccount, "6225880112345678");
        assertEquals("银行预留手机号不能为空", confirm());
        // Switching to business after the personal fields are filled, then clearing the name,
        // brings up the business form of the name message.
        View business = find(R.id.rbtn_business);
        business.setPressed(true);
        click(business);
        type(R.id.et_signerName, "");
        assertEquals("签约人企业姓名不能为空", confirm());
        // S1005's signer name stays null, so no failing confirm saved the certification.
        assertEquals(null, BusinessApi.getCertificationInfo("S1005").blockingFirst().getData().getSignerName());
    }

    /** Each step, restored after a rotation, still works on its shop. */
    @Test
    public void restoredStepsKeepTheirShop() throws Exception {
        login();
        openFromList(3, R.id.tv_again, ShopCreate1Fragment.class);   // S1004
        // Rebuilds the activity as a rotation does; each step is then waited for again along with
        // its reloaded data before anything is asserted.
        recreate();
        waitForTop(ShopCreate1Fragment.class);
        waitForRequests();
        // The prefilled region after the rebuild shows the restored step still knows which shop it
        // edits.
        assertEquals("浙江省 杭州市 拱墅区", text(R.id.tv_selectAddress));
        // Confirms with the prefilled data unchanged; reaching step 2 shows the save worked for
        // the restored shop.
        confirm();
        waitForTop(ShopCreate2Fragment.class);
        recreate();
        waitForTop(ShopCreate2Fragment.class);
        waitForRequests();
        confirm();
        waitForTop(ShopCreate3Fragment.class);
        recreate();
        waitForTop(ShopCreate3Fragment.class);
        waitForRequests();
        // The bank name is S1004's saved certification, reloaded by the restored step 3.
        assertEquals("招商银行杭州分行", text(R.id.et_signerBank));
        click(find(R.id.cb_agree));
        confirm();
        waitForTop(ShopCreate4Fragment.class);
        recreate();
        waitForTop(ShopCreate4Fragment.class);
        click(find(R.id.tv_confirm));
        waitForTop(ShopListFragment.class);
    }
}
