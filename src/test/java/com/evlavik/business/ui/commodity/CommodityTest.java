/*
 * Drives the commodity screens of the app against a stub backend and checks both what the screens
 * show and what the backend keeps. Each test first calls openCommodityTab, which sets the goods
 * list that names, firstRow and openGood read, then moves through the good form and its service,
 * spec and price screens using view-tree helpers that find views by id, type, content description
 * or text. Results are read back from the backend through stored. Waits (waitUntil,
 * waitForRequests, waitForUpload, waitForToast) keep the steps in order, because lists, pickers
 * and uploads fill in asynchronously.
 */
package com.evlavik.business.ui.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.business.AppTestBase;
import com.evlavik.business.R;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.ServiceBean;
import com.evlavik.business.net.bean.ServiceDetailBean;
import com.evlavik.business.net.bean.request.AddGoodsData;
import com.evlavik.business.ui.commodity.addcommodity.AddCommodityFragment;
import com.evlavik.business.ui.main.MainFragment;
import com.luck.picture.lib.config.PictureSelectionConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** The commodity tab, adding, editing and deleting a good, its service details, specs and prices. */
public class CommodityTest extends AppTestBase {

    /**
     * Set by openCommodityTab and read by names, firstRow and openGood, so those helpers need the
     * tab opened first in every test.
     */
    private RecyclerView goods;

    private void openCommodityTab() throws Exception {
        RadioButton tab = enterShop(0).getView().findViewById(R.id.rbtn_commodity);
        tab.setPressed(true);  // the app acts only on a pressed (tapped) tab
        click(tab);
        // The list is taken from the fragment's own rv field, not looked up by id, so every later
        // row read goes through the adapter the fragment actually fills.
        goods = ((CommodityFragment) CommodityFragment.getInstance()).rv;
    }

    /** Names of the goods the list shows. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        // One name per adapter item, in adapter order, so comparing with a fixed list also checks
        // the order.
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++) {
            names.add(text(row(goods, i), R.id.tv_goodsName));
        }
        return names;
    }

    /** Texts the list's first row shows, or null while the list is empty. */
    private List<String> firstRow() {
        // Returning null instead of reading row 0 lets waitUntil with Objects.equals keep polling
        // while the list is still empty, rather than failing on a missing row.
        return goods.getAdapter().getItemCount() == 0 ? null : visibleTexts(row(goods, 0));
    }

    /** Taps the good's row and returns its form once filled. */
    private View openGood(String name) {
        // Waiting comes first because the list fills after a request; indexOf on a name not yet
        // listed would give -1.
        waitUntil(name + " listed", () -> names().contains(name));
        // The names are read again after the wait; if two goods share a name, the first row with
        // it is opened.
        click(row(goods, names().indexOf(name)));
        waitForTop(AddCommodityFragment.class);
        View form = top().getView();
        // The form appears before the good's data is in, so the name field is polled until it
        // holds this good's name.
        waitUntil("form of " + name, () -> text(form, R.id.et_commodityName).equals(name));
        return form;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in pre-order: the root itself is tested first, then each child subtree in
     * turn; null when no view of the type exists.
     */
    private static <T extends View> T firstOf(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = firstOf(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static View described(View root, String description) {
        // String.valueOf turns a missing description into the text "null", so views without one
        // are compared rather than throwing; the search is depth-first like firstOf.
        if (description.contentEquals(String.valueOf(root.getContentDescription()))) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = described(((ViewGroup) root).getChildAt(i), description);
            if (found != null) return found;
        }
        return null;
    }

    /** Chooses option in the picker under field, once the app's requests (the picker's options) are answered. */
    private static void choose(View field, String option) {
        waitForRequests();
        click(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = firstOf(picker.getWindow().getDecorView(), NumberPicker.class);
        // The wheel's value is taken as the option's index in the displayed values, which holds
        // only while the wheel's minimum value is 0; an option that is not offered gives an index
        // of -1.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        // The picker's confirm button has no id here, so it is found by its text.
        click(withText(picker.getWindow().getDecorView(), "确定"));
    }

    /** Waits until the upload's loading dialog is gone and its callback has kept the URL. */
    private static void waitForUpload() {
        // Both parts are needed: with no loading dialog shown yet the first part already holds, so
        // the callback check keeps the wait from passing before the upload has finished.
        waitUntil("upload", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()) && uploadCallbacksDone());
    }

    private void pickCover(View form, String name) throws Exception {
        pickPicture(form.findViewById(R.id.iv_activityCover), pngFile(name));
        waitForUpload();
    }

    private void addPicture(View form, String name) throws Exception {
        // The pause matters because a cover or picture pick has usually just started the picker.
        Thread.sleep(800);  // as pickPicture: the picker ignores a start within 0.8 s of the last one
        // The add tile of the picture grid is reached by its content description, since it is not
        // looked up by id.
        click(described(form.findViewById(R.id.mpv), "add"));
        returnPickedPicture(pngFile(name));
        waitForUpload();
    }

    /**
     * Text is set directly, with no keyboard; the form's text listeners still see the change.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The good the backend holds under that name in the shop, or null. */
    private static ServiceDetailBean stored(String name) {
        // Only the first page of up to 100 goods is searched, and the detail is fetched for the
        // first match under shop S1001; both calls block the test thread until the backend
        // answers.
        for (ServiceBean.RecordsBean good : BusinessApi.getPetShopGoodsList(1, 100).blockingFirst().getData().getRecords()) {
            if (good.getGoodsName().equals(name)) return BusinessApi.getGoodsDetail("S1001", good.getGoodsId()).blockingFirst().getData();
        }
        return null;
    }

    /** The tab lists the shop's goods; a row opens it for editing, 新增商品 an empty form; event 9 reloads. */
    @Test
    public void commodityTabListsGoods() throws Exception {
        openCommodityTab();
        // The exact list, in order, so a good out of place also fails the wait.
        waitUntil("goods", () -> names().equals(Arrays.asList("猫咪寄养", "小型犬洗澡", "宠物美容造型")));
        assertEquals(Arrays.asList("猫咪寄养", "销量：35", "¥ 60.00", "已上架"), visibleTexts(row(goods, 0)));
        assertEquals("未上架", text(row(goods, 2), R.id.tv_state));

        View form = openGood("小型犬洗澡");
        assertEquals("88.00", text(form, R.id.et_price));
        // Edit mode shows the save bar and hides the add button; the empty form at 282 shows the
        // reverse.
        assertTrue(shown(form, R.id.rl_save) && !shown(form, R.id.tv_confirm));
        back();
        click(CommodityFragment.getInstance().getView().findViewById(R.id.tv_addCommodity));
        waitForTop(AddCommodityFragment.class);
        assertEquals("", text(top().getView(), R.id.et_commodityName));
        assertTrue(shown(top().getView(), R.id.tv_confirm) && !shown(top().getView(), R.id.rl_save));
        back();

        // The good is removed through the API, not through the app, so the list stays stale until
        // the event below is posted.
        BusinessApi.deleteGoods("G1003").blockingFirst();
        EventBus.getDefault().post(new BusinessEvent(9));
        waitUntil("reloaded", () -> names().equals(Arrays.asList("猫咪寄养", "小型犬洗澡")));
    }

    /** A good with its type, pet, unit, pictures, service, spec and price is added and listed, then edited. */
    @Test
    public void addGoodThenEditIt() throws Exception {
        openCommodityTab();
        click(CommodityFragment.getInstance().getView().findViewById(R.id.tv_addCommodity));
        waitForTop(AddCommodityFragment.class);
        View form = top().getView();
        assertTrue(shown(form, R.id.tv_confirm) && !shown(form, R.id.rl_save));
        // Type comes before pet and unit; formChecksStopTheSave shows that pet and unit refuse to
        // open until a type is chosen.
        choose(form.findViewById(R.id.tv_commodityType), "寄养");
        choose(form.findViewById(R.id.tv_commodityPet), "猫");
        choose(form.findViewById(R.id.tv_unit), "晚");
        type(form, R.id.et_commodityName, "猫咪包月寄养");
        type(form, R.id.et_price, "1500");
        pickCover(form, "cover.png");
        addPicture(form, "room.png");
        addPicture(form, "yard.png");
        assertEquals(5, PictureSelectionConfig.getInstance().maxSelectNum);  // up to six pictures in all
        click(form.findViewById(R.id.ll_service));
        View service = top().getView();
        type(row(service.findViewById(R.id.rv), 0), R.id.et_name, "独立猫房");
        type(row(service.findViewById(R.id.rv), 0), R.id.et_count, "30晚");
        click(service.findViewById(R.id.tv_confirm));
        click(form.findViewById(R.id.ll_specs));
        addSpec("房型", "标准间");
        click(find(R.id.tv_confirm));
        // One spec with one value gives 1 × 1 = 1 combination, hence a single price row.
        RecyclerView prices = openPrices(form);
        assertEquals(1, prices.getAdapter().getItemCount());
        type(row(prices, 0), R.id.et_specsPrice, "1500");
        click(find(R.id.tv_confirm));
        // In add mode the form's tv_confirm is the add button; edit mode uses tv_save instead.
        click(form.findViewById(R.id.tv_confirm));
        waitForToast("添加成功");
        waitForTop(MainFragment.class);
        waitUntil("listed", () -> Objects.equals(firstRow(), Arrays.asList("猫咪包月寄养", "销量：0", "¥ 1500.00", "未上架")));
        // The cover image loads after the row text, so its drawable is polled separately.
        waitUntil("cover", () -> ((ImageView) row(goods, 0).findViewById(R.id.iv_cover)).getDrawable() != null);

        form = openGood("猫咪包月寄养");
        assertTrue(!shown(form, R.id.tv_confirm) && shown(form, R.id.rl_save));
        assertEquals(Arrays.asList("寄养", "猫", "晚"), Arrays.asList(text(form, R.id.tv_commodityType), text(form, R.id.tv_commodityPet), text(form, R.id.tv_unit)));
        // The grid holds the two added pictures plus one more child for the add tile: 3 children −
        // 1 = 2, with the cover kept apart.
        assertEquals(2, ((ViewGroup) form.findViewById(R.id.mpv)).getChildCount() - 1);
        // The count of distinct stored pictures at 339 still being 2 shows the failed picture
        // leaves nothing behind.
        addFailedPictureAndDelete(form.findViewById(R.id.mpv));
        type(form, R.id.et_price, "1400");
        // Toggling the switch turns the listed state from "未上架" to "已上架" and the stored sale state
        // to 1.
        click(form.findViewById(R.id.switch_state));
        click(form.findViewById(R.id.tv_save));
        waitForToast("修改成功");
        waitForTop(MainFragment.class);
        waitUntil("edited", () -> Objects.equals(firstRow(), Arrays.asList("猫咪包月寄养", "销量：0", "¥ 1400.00", "已上架")));
        ServiceDetailBean saved = stored("猫咪包月寄养");
        assertEquals(Arrays.asList(10000001, 1, 4, 1), Arrays.asList(saved.getGoodsType(), saved.getPetType(), saved.getUnitId(), saved.getSaleState()));
        // Cover and pictures must be stored as URLs under the upload endpoint, not local paths,
        // and no picture may repeat the cover.
        assertTrue(saved.getCover().startsWith(oss.getEndpoint() + "/"));
        assertEquals(2, new HashSet<>(saved.getPictureList()).size());
        assertTrue(saved.getPictureList().get(0).startsWith(oss.getEndpoint() + "/") && !saved.getPictureList().contains(saved.getCover()));
        assertEquals("独立猫房", saved.getGoodsDetails().get(0).getNameDes());
        assertEquals("标准间", saved.getSpuList().get(0).getSkuList().get(0).getSkuName());
        // The spec price is stored as typed, "1500", while the list at 322 shows the base price
        // formatted as "¥ 1500.00".
        assertEquals("1500", saved.getEntryList().get(0).getEntryPrice());
    }

    /** After its confirm, a good is deleted and leaves the list. */
    @Test
    public void deleteGoodAfterConfirm() throws Exception {
        openCommodityTab();
        View form = openGood("小型犬洗澡");
        click(form.findViewById(R.id.tv_delete));
        // The confirm is taken as the most recent dialog; the cast fails if some other dialog was
        // shown last.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除该商品吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        waitForToast("删除成功");
        waitForTop(MainFragment.class);
        waitUntil("gone", () -> names().equals(Arrays.asList("猫咪寄养", "宠物美容造型")));
        // A null from stored shows the delete reached the backend, not just the list.
        assertNull(stored("小型犬洗澡"));
    }

    /** Service rows are added, typed and deleted, and go back to the form, which saves them. */
    @Test
    public void serviceDetailsReturnToTheForm() throws Exception {
        openCommodityTab();
        View form = openGood("小型犬洗澡");
        click(form.findViewById(R.id.ll_service));
        View service = top().getView();
        RecyclerView rows = service.findViewById(R.id.rv);
        assertEquals("吹干梳毛", text(row(rows, 1), R.id.et_name));
        // Row 0 has no delete icon, so the first service row can't be removed; later rows can.
        assertTrue(!shown(row(rows, 0), R.id.iv_delete) && shown(row(rows, 1), R.id.iv_delete));
        click(service.findViewById(R.id.tv_mainRight));
        type(row(rows, 2), R.id.et_name, "精油护理");
        type(row(rows, 2), R.id.et_count, "1瓶");
        click(service.findViewById(R.id.tv_mainRight));
        type(row(rows, 3), R.id.et_name, "修剪指甲");
        type(row(rows, 3), R.id.et_count, "1次");
        click(row(rows, 1).findViewById(R.id.iv_delete));  // a middle row of four: the rows after it keep their texts
        click(service.findViewById(R.id.tv_mainRight));  // a row added after it: typing there changes no other row
        type(row(rows, 3), R.id.et_name, "驱虫");
        type(row(rows, 3), R.id.et_count, "1支");
        // Trace: start [沐浴, 吹干梳毛]; two rows added gives four; deleting row 1 leaves [沐浴, 精油护理,
        // 修剪指甲]; the next added row becomes row 3 and holds 驱虫.
        List<String> shownRows = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) shownRows.add(text(row(rows, i), R.id.et_name) + " " + text(row(rows, i), R.id.et_count));
        assertEquals(Arrays.asList("沐浴 1次", "精油护理 1瓶", "修剪指甲 1次", "驱虫 1支"), shownRows);
        click(service.findViewById(R.id.tv_confirm));
        waitForTop(AddCommodityFragment.class);
        click(form.findViewById(R.id.tv_save));
        waitForToast("修改成功");
        List<String> saved = new ArrayList<>();
        for (AddGoodsData.GoodsDetailsBean detail : stored("小型犬洗澡").getGoodsDetails()) saved.add(detail.getNameDes() + " " + detail.getCountDes());
        // The stored details must match the shown rows in the same order.
        assertEquals(shownRows, saved);
    }

    /** Specs get their values and ids from the backend's uuids; confirming them fetches every combination. */
    @Test
    public void specsFetchTheirCombinations() throws Exception {
        openCommodityTab();
        View form = openGood("小型犬洗澡");
        click(form.findViewById(R.id.ll_specs));
        addSpec("体型", "小型", "中型");
        addSpec("毛长", "短毛");
        RecyclerView specs = find(R.id.rv);
        // A newly added spec goes after the existing one, so 毛长 is row 1.
        assertEquals("毛长", text(row(specs, 1), R.id.tv_specsName));
        click(find(R.id.tv_confirm));
        // 体型 has two values and 毛长 one, so 2 × 1 = 2 combinations, one per price row.
        RecyclerView prices = openPrices(form);
        assertEquals(Arrays.asList("体型", "小型", "毛长", "短毛"), visibleTexts(row(prices, 0).findViewById(R.id.rv_specs)));
        assertEquals(Arrays.asList("体型", "中型", "毛长", "短毛"), visibleTexts(row(prices, 1).findViewById(R.id.rv_specs)));
        // The price screen is left without confirming; the fetched combinations are saved anyway.
        back();
        click(form.findViewById(R.id.tv_save));
        waitForToast("修改成功");

        ServiceDetailBean saved = stored("小型犬洗澡");
        List<String> ids = new ArrayList<>();
        for (AddGoodsData.SpuListBean spec : saved.getSpuList()) {
            ids.add(spec.getSpuId());
            for (AddGoodsData.SpuListBean.SkuListBean value : spec.getSkuList()) ids.add(value.getSkuId());
        }
        // Two spec ids plus three value ids give 5, and all must differ.
        assertEquals(5, new HashSet<>(ids).size());
        for (String id : ids) assertTrue(id, id.matches("[0-9a-f]{32}"));
        // ids is [体型's id, 小型, 中型, 毛长's id, 短毛], so the second combination's first pair must be
        // ids 0 and 2, 体型 with 中型.
        AddGoodsData.EntryListBean.SpuSkuListBean medium = saved.getEntryList().get(1).getSpuSkuList().get(0);
        assertEquals(Arrays.asList(ids.get(0), ids.get(2)), Arrays.asList(medium.getSpuId(), medium.getSkuId()));
    }

    /** When the new specs' combinations can't be fetched, the user is told and the old ones are dropped. */
    @Test
    public void failedCombinationsDropTheOldOnes() throws Exception {
        openCommodityTab();
        View form = openGood("猫咪寄养");
        click(form.findViewById(R.id.ll_specs));
        addSpec("毛长", "短毛");
        int port = backend.getPort();
        // Stopping the backend makes the combination request fail when the specs are confirmed.
        backend.stop();
        click(find(R.id.tv_confirm));
        waitForToast("网络连接失败，请检查网络");
        // Restarting on the same port lets the app's later requests reach the backend again at the
        // address it already uses.
        backend = BackendServer.start(port);
        // An empty price list shows the old combinations were cleared, not kept.
        assertTrue(((BaseQuickAdapter<?, ?>) openPrices(form).getAdapter()).getData().isEmpty());
    }

    /** An edited spec's row shows its new name; deleting one value and adding another leaves the rest as typed. */
    @Test
    public void editedSpecKeepsItsValues() throws Exception {
        openCommodityTab();
        View form = openGood("小型犬洗澡");
        click(form.findViewById(R.id.ll_specs));
        addSpec("体型", "小型", "中型", "大型");
        RecyclerView specs = find(R.id.rv);
        click(row(specs, 0));
        View editor = top().getView();
        RecyclerView rows = editor.findViewById(R.id.rv);
        type(editor, R.id.et_specsName, "犬型");
        // Trace: values [小型, 中型, 大型]; deleting row 1 leaves [小型, 大型]; the added row 2 gets 巨型,
        // giving the order checked at 462.
        click(row(rows, 1).findViewById(R.id.iv_delete));
        click(editor.findViewById(R.id.tv_mainRight));
        waitUntil("value added", () -> rows.getAdapter().getItemCount() == 3);
        type(row(rows, 2), R.id.et_specsValue, "巨型");
        click(editor.findViewById(R.id.tv_confirm));
        assertEquals("犬型", text(row(specs, 0), R.id.tv_specsName));
        click(find(R.id.tv_confirm));
        // The save waits for the combination requests the spec change starts.
        waitForRequests();
        click(form.findViewById(R.id.tv_save));
        waitForToast("修改成功");
        List<String> values = new ArrayList<>();
        for (AddGoodsData.SpuListBean.SkuListBean value : stored("小型犬洗澡").getSpuList().get(0).getSkuList()) values.add(value.getSkuName());
        assertEquals(Arrays.asList("小型", "大型", "巨型"), values);
    }

    /** Each combination gets its price and sale switch, which go back to the form and are saved. */
    @Test
    public void pricesPerCombinationReturnToTheForm() throws Exception {
        openCommodityTab();
        View form = openGood("猫咪寄养");
        RecyclerView prices = openPrices(form);
        assertEquals("60.00", text(row(prices, 0), R.id.et_specsPrice));
        assertTrue(((Switch) row(prices, 0).findViewById(R.id.switch_state)).isChecked());
        type(row(prices, 1), R.id.et_specsPrice, "95");
        // Clicking row 0's switch turns it off, so it is stored with sale state 0, while row 1
        // keeps 1.
        click(row(prices, 0).findViewById(R.id.switch_state));
        click(find(R.id.tv_confirm));
        waitForTop(AddCommodityFragment.class);
        click(form.findViewById(R.id.tv_save));
        waitForToast("修改成功");
        List<AddGoodsData.EntryListBean> saved = stored("猫咪寄养").getEntryList();
        // The first price keeps the loaded "60.00"; the typed one is stored as "95", without
        // formatting.
        assertEquals(Arrays.asList("60.00", "95"), Arrays.asList(saved.get(0).getEntryPrice(), saved.get(1).getEntryPrice()));
        assertEquals(Arrays.asList(0, 1), Arrays.asList(saved.get(0).getSaleState(), saved.get(1).getSaleState()));
    }

    /** The good form's checks: each missing field shows its message and nothing is saved; pet and unit wait for a type. */
    @Test
    public void formChecksStopTheSave() throws Exception {
        // The login comes first because this test adds a good through the API before any screen
        // opens.
        login();
        AddGoodsData bare = new AddGoodsData();  // a good stored without service details
        bare.setShopId("S1001");
        bare.setGoodsName("猫砂盆清洁");
        bare.setBasePrice("20");
        bare.setGoodsType(10000000);
        bare.setPetType(1);
        bare.setUnitId(1);
        bare.setUnitName("次");
        bare.setCover("https://evlavik.oss-cn-hangzhou.aliyuncs.com/goods/bare/cover.jpg");
        bare.setPictureList(Arrays.asList("https://evlavik.oss-cn-hangzhou.aliyuncs.com/goods/bare/1.jpg"));
        // An empty details list makes saving this good's form fail with "请编辑服务详情" at 524.
        bare.setGoodsDetails(new ArrayList<>());
        BusinessApi.addGoods(bare).blockingFirst();
        openCommodityTab();
        click(CommodityFragment.getInstance().getView().findViewById(R.id.tv_addCommodity));
        waitForTop(AddCommodityFragment.class);
        View form = top().getView();
        View confirm = form.findViewById(R.id.tv_confirm);
        // Each click shows the message for the first field still missing, in the order type, pet,
        // name, price, unit, cover, pictures; filling one field moves the message on to the next.
        expectMessage(form.findViewById(R.id.tv_commodityPet), "请先选择商品类型");
        expectMessage(form.findViewById(R.id.tv_unit), "请先选择商品类型");
        expectMessage(confirm, "请选择商品种类");
        choose(form.findViewById(R.id.tv_commodityType), "美容");
        expectMessage(confirm, "请选择适用宠物");
        choose(form.findViewById(R.id.tv_commodityPet), "狗");
        expectMessage(confirm, "请输入商品名称");
        type(form, R.id.et_commodityName, "泰迪造型");
        expectMessage(confirm, "请输入单价");
        type(form, R.id.et_price, "99");
        expectMessage(confirm, "请选择单位");
        choose(form.findViewById(R.id.tv_unit), "次");
        expectMessage(confirm, "请选择活动封面");
        pickCover(form, "cover.png");
        expectMessage(confirm, "请选择活动图片");
        // Null here shows none of the refused clicks reached the backend.
        assertNull(stored("泰迪造型"));
        back();

        form = openGood("猫砂盆清洁");
        expectMessage(form.findViewById(R.id.tv_save), "请编辑服务详情");
        // The refused save leaves the form on top.
        assertTrue(top() instanceof AddCommodityFragment);
    }

    /** The spec and price screens' checks: a blank spec value or price keeps its screen open. */
    @Test
    public void blankSpecValuesAndPricesKeepTheirScreen() throws Exception {
        openCommodityTab();
        View form = openGood("猫咪寄养");
        click(form.findViewById(R.id.ll_specs));
        click(row(find(R.id.rv), 0));
        View editor = top().getView();
        // Blanking value row 1 makes the editor refuse to confirm.
        type(row(editor.findViewById(R.id.rv), 1), R.id.et_specsValue, "");
        expectMessage(editor.findViewById(R.id.tv_confirm), "请填写规格的全部规格值");
        // The blank value kept in the spec makes the specs screen refuse too, and its title shows
        // it stays open.
        back();  // the blank value stays in the spec
        expectMessage(find(R.id.tv_confirm), "请填写全部规格的规格值");
        assertEquals("商品规格", text(top().getView(), R.id.tvMainTitle));
        back();

        RecyclerView prices = openPrices(form);
        type(row(prices, 0), R.id.et_specsPrice, "");
        expectMessage(find(R.id.tv_confirm), "请填写全部规格的价格");
        assertEquals("规格价格", text(top().getView(), R.id.tvMainTitle));
    }

    private static void expectMessage(View button, String message) {
        // Clearing toasts first keeps a toast with the same text from an earlier step from
        // satisfying the wait.
        ShadowToast.reset();
        click(button);
        waitForToast(message);
    }

    private void back() {
        click(find(R.id.iv_back));
    }

    /** Opens the form's price screen once the spec combinations (fetched after the specs change) are in. */
    private RecyclerView openPrices(View form) {
        waitForRequests();
        click(form.findViewById(R.id.ll_specsPrice));
        return find(R.id.rv);
    }

    /** On the specs screen: adds a spec with the values through the spec editor. */
    private void addSpec(String name, String... values) {
        // On the specs screen tv_mainRight opens the editor; in the editor the same id adds a
        // value row.
        click(find(R.id.tv_mainRight));
        View editor = top().getView();
        RecyclerView rows = editor.findViewById(R.id.rv);
        type(editor, R.id.et_specsName, name);
        for (int i = 0; i < values.length; i++) {
            // The first value uses the row the editor starts with, so a row is added only from the
            // second value on; for 小型, 中型 that is type, add, wait for 2 rows, type.
            if (i > 0) click(editor.findViewById(R.id.tv_mainRight));
            // Copied into a local so the lambda can capture the expected row count.
            int n = i + 1;
            waitUntil("value row " + n, () -> rows.getAdapter().getItemCount() == n);
            type(row(rows, i), R.id.et_specsValue, values[i]);
        }
        waitForRequests();   // the spec's own id
        click(editor.findViewById(R.id.tv_confirm));
    }

    private static boolean shown(View root, int id) {
        // Both INVISIBLE and GONE count as not shown; a missing id throws.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A good's form, restored after a rotation, still edits that good. */
    @Test
    public void restoredFormEditsItsGood() throws Exception {
        openCommodityTab();
        openGood("小型犬洗澡");
        // Recreating the activity restores the form from saved state instead of a fresh open.
        recreate();
        waitForTop(AddCommodityFragment.class);
        View form = top().getView();
        // Pending requests are waited out before the labels are read.
        waitForRequests();
        assertEquals(Arrays.asList("洗护", "次"), Arrays.asList(text(form, R.id.tv_commodityType), text(form, R.id.tv_unit)));
        assertTrue(shown(form, R.id.rl_save) && !shown(form, R.id.tv_confirm));
        type(form, R.id.et_price, "99");
        click(form.findViewById(R.id.tv_save));
        waitForToast("修改成功");
        // The base price comes back as "99.00" though "99" was typed, unlike the spec prices at
        // 480.
        assertEquals("99.00", stored("小型犬洗澡").getBasePrice());
    }
}
