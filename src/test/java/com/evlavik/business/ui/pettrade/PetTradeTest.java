/*
 * Exercises the shop's pet trade screens: the list with its paging and filters, the add form, and
 * the detail form with edit, sale state changes and sold marking. It also covers the forms' checks
 * and a detail restored after recreate. Most tests reach the list through openList, which sets the
 * list field that shown, filter and openDetail read, so it must run before those helpers. Rows are
 * matched as "name state" strings, and stored reads listings straight from BusinessApi to check
 * what was really saved. Pickers are driven through the latest dialog's NumberPicker or
 * DatePicker, and pictures through pickPicture or returnPickedPicture followed by waitForUpload.
 */
package com.evlavik.business.ui.pettrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evlavik.business.AppTestBase;
import com.evlavik.business.R;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.PetTradeBean;
import com.evlavik.business.ui.calendar.CalendarFragment;
import com.evlavik.business.ui.pettrade.addpet.AddPetFragment;
import com.evlavik.business.ui.pettrade.pettradedetail.PetTradeDetailFragment;
import com.evlavik.business.utils.DateUtil;
import com.haibin.calendarview.CalendarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The pet trade listings, adding one, its detail and edit, putting it on/off sale and selling it. */
public class PetTradeTest extends AppTestBase {

    /**
     * The list fragment on top after openList; shown, filter and openDetail read its rv and
     * window.
     */
    private PetTradeFragment list;

    /** Taps home's pet-trade shortcut and waits for the first listings. */
    private void openList(View home) {
        click(home.findViewById(R.id.tv_petTrade));
        waitForTop(PetTradeFragment.class);
        list = (PetTradeFragment) top();
        // A non-empty shown() means the first page is in before any test reads rows.
        waitUntil("listings", () -> !shown().isEmpty());
    }

    /** "name state" of each row the list shows. */
    private List<String> shown() {
        List<String> rows = new ArrayList<>();
        // Rows not laid out yield null from row and are skipped, so the result covers only rows on
        // screen.
        for (int i = 0; i < list.rv.getAdapter().getItemCount(); i++) {
            View row = row(list.rv, i);
            TextView title = row == null ? null : row.findViewById(R.id.tv_title);
            // Each entry joins title and state with one space, as in "雪球 在售".
            if (title != null) rows.add(title.getText() + " " + ((TextView) row.findViewById(R.id.tv_state)).getText());
        }
        return rows;
    }

    private void waitForRows(String... rows) {
        // The comparison is ordered, so the rows must match exactly, with none missing or extra.
        waitUntil("rows " + Arrays.toString(rows), () -> Arrays.asList(rows).equals(shown()));
    }

    /** Opens the filter popup, applies the edits and confirms. */
    private void filter(String name, boolean reset, String... labels) {
        click(list.getView().findViewById(R.id.tv_screen));
        View pop = list.window.getContentView();
        // Reset comes first so that the name and labels below land on a cleared popup.
        if (reset) click(pop.findViewById(R.id.tv_reset));
        // A null name leaves the field as it is, so an earlier keyword keeps applying; an empty
        // one clears it.
        if (name != null) ((EditText) pop.findViewById(R.id.et_title)).setText(name);
        // Each label is tapped once, on top of whatever the popup already holds.
        for (String label : labels) click(withText(pop, label));
        click(pop.findViewById(R.id.tv_confirm));
    }

    private View openDetail(String name) {
        // The index in shown() is used as the row position, which holds while every row is laid
        // out.
        click(row(list.rv, shown().indexOf(name)));
        waitForTop(PetTradeDetailFragment.class);
        return top().getView();
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // Depth-first: the root itself, then each child in order; the first match is returned, or
        // null if there is none.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps a picker field, turns its wheel to option and confirms. */
    private static void choose(View form, int field, String option) {
        click(form.findViewById(field));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = first(sheet, NumberPicker.class);
        // The wheel goes to option's position among its displayed values, so option must be
        // spelled exactly as shown.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        click(withText(sheet, "确定"));
    }

    private static void chooseBirthday(View form, int year, int month, int day) {
        click(form.findViewById(R.id.tv_petBirthday));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // DatePicker months start at zero, so month 3 is passed as 2 and the field shows it as 03.
        first(sheet, DatePicker.class).updateDate(year, month - 1, day);
        click(withText(sheet, "确定"));
    }

    private static void type(View form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    private static String text(View form, int field) {
        return ((TextView) form.findViewById(field)).getText().toString();
    }

    private static boolean shownOn(View form, int id) {
        return form.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void waitForUpload() {
        // The upload counts as done once the latest dialog is closed and uploadCallbacksDone
        // reports its callbacks finished.
        waitUntil("upload", () -> !ShadowDialog.getLatestDialog().isShowing() && uploadCallbacksDone());
    }

    private void pickCover(View form, File file) throws InterruptedException {
        pickPicture(form.findViewById(R.id.iv_cover), file);
        waitForUpload();
    }

    private void addPicture(View form, File file) throws InterruptedException {
        ViewGroup pictures = form.findViewById(R.id.mpv);
        Thread.sleep(800);  // as pickPicture: the picker ignores a start within 0.8 s of the last one
        click(pictures.getChildAt(pictures.getChildCount() - 1));  // the "+" cell
        // The file goes back to the picker as its chosen picture.
        returnPickedPicture(file);
        waitForUpload();
    }

    private void save(View form, int button, String message) {
        click(form.findViewById(button));
        // Every save is checked by its toast, whether that is a success or one of the form's check
        // messages.
        waitForToast(message);
    }

    private static List<PetTradeBean> stored(String name) {
        // Reads listings through the API, outside the UI, so tests see what was saved; the name
        // argument narrows the result.
        return BusinessApi.getPetTradeList(1, 20, name, 0, -1, null, null).blockingFirst().getData().getRecords();
    }

    private View openAddPet() throws Exception {
        openList(enterShop(0).getView());
        click(list.getView().findViewById(R.id.tv_mainRight));  // 新增宠物
        waitForTop(AddPetFragment.class);
        return top().getView();
    }

    /** The listings come in pages; name, trade type, sale state and date range narrow them. */
    @Test
    public void listPagesAndFilters() throws Exception {
        View home = enterShop(0).getView();
        // Ten listings are created before the list opens, so with the three existing ones the list
        // holds thirteen across two pages.
        for (int i = 1; i <= 10; i++) {
            PetTradeBean pet = new PetTradeBean();
            pet.setPetName("幼猫" + i);
            pet.setPetTradeType(1);
            pet.setPetPrice("100");
            BusinessApi.createPetTrade(pet).blockingFirst();
        }
        openList(home);
        waitUntil("second page", () -> shown().size() == 13);
        // The new listings come first, so the three existing ones sit at positions 10 to 12.
        assertEquals(Arrays.asList("布丁 已售", "雪球 在售", "奶糖 待售"), shown().subList(10, 13));

        filter("雪", false);
        waitForRows("雪球 在售");
        // The empty name clears "雪", and the label keeps only the free listings, two of the three.
        filter("", false, "无偿");
        waitForRows("布丁 已售", "雪球 在售");
        // Null keeps the name, and the sale state label narrows the free listings to the sold one.
        filter(null, false, "已售");
        waitForRows("布丁 已售");
        // Reset alone brings back all thirteen rows.
        filter(null, true);
        waitUntil("all", () -> shown().size() == 13);

        click(list.getView().findViewById(R.id.tv_calendar));
        waitForTop(CalendarFragment.class);
        CalendarView calendar = top().getView().findViewById(R.id.calendarView);
        // Two day clicks pick the range; only the two listings dated inside it stay.
        calendar.clickDay(2024, 5, 1);
        calendar.clickDay(2024, 5, 2);
        click(top().getView().findViewById(R.id.tv_confirm));
        waitForTop(PetTradeFragment.class);
        assertEquals("20240501-20240502", text(list.getView(), R.id.tv_calendar));
        waitForRows("雪球 在售", "奶糖 待售");
    }

    /** A filled form creates the listing, opens its detail, and the list shows it. */
    @Test
    public void addedListingOpensItsDetail() throws Exception {
        View form = openAddPet();
        type(form, R.id.et_petname, "团子");
        choose(form, R.id.tv_petTradeType, "有偿领养");
        // The paid trade type shows the price row; the free type in addFormChecksEachField hides
        // it.
        assertTrue(shownOn(form, R.id.ll_price));
        type(form, R.id.et_price, "1999");
        choose(form, R.id.tv_petKind, "狗");
        pickCover(form, pngFile("cover.png"));
        addPicture(form, pngFile("one.png"));
        // A failed picture is added and then deleted, leaving only one.png, as the count of one
        // below checks.
        addFailedPictureAndDelete(form.findViewById(R.id.mpv));
        type(form, R.id.et_petGrade, "宠物级");
        type(form, R.id.et_petTypeName, "柯基");
        choose(form, R.id.tv_petGender, "公");
        chooseBirthday(form, 2024, 3, 8);
        assertEquals("2024-03-08", text(form, R.id.tv_petBirthday));
        choose(form, R.id.tv_petVaccine, "第三针");
        type(form, R.id.et_petDeworming, "3");
        View no = form.findViewById(R.id.rbtn_petSterilized_no);
        // The button is set pressed before the click, as openOrderTab does for its tab.
        no.setPressed(true);
        click(no);
        type(form, R.id.et_petDescription, "短腿小可爱");
        save(form, R.id.tv_confirm, "创建成功");

        waitForTop(PetTradeDetailFragment.class);
        View detail = top().getView();
        assertEquals("团子", text(detail, R.id.et_petname));
        assertEquals("上架", text(detail, R.id.tv_confirm));
        PetTradeBean pet = stored("团子").get(0);
        // The price typed as "1999" is stored with two decimals.
        assertEquals("1999.00", pet.getPetPrice());
        assertEquals(Arrays.asList(2, 1, 3, 3, 0), Arrays.asList(pet.getPetKind(), pet.getPetGender(),
                pet.getPetVaccine(), pet.getPetDeworming(), pet.getSaleState()));
        assertFalse(pet.isPetSterilized());
        assertEquals("2024-03-08", DateUtil.formatYMD(pet.getPetBirthday()));
        // The uploaded cover is stored as a URL under the oss endpoint.
        assertTrue(pet.getPetTradeCover().startsWith(oss.getEndpoint() + "/"));
        assertEquals(1, pet.getPetPictureArr().size());
        waitUntil("list reloaded", () -> shown().contains("团子 待售"));
    }

    /** A row opens its detail, filled from the listing; the edits and a new cover are saved. */
    @Test
    public void detailIsEditedAndSaved() throws Exception {
        openList(enterShop(0).getView());
        View detail = openDetail("奶糖 待售");
        assertEquals(Arrays.asList("奶糖", "有偿", "2800.00", "猫", "赛级", "英国短毛猫", "母", "2024-02-10", "第二针", "2"),
                Arrays.asList(text(detail, R.id.et_petname), text(detail, R.id.tv_petTradeType), text(detail, R.id.et_price),
                        text(detail, R.id.tv_petKind), text(detail, R.id.et_petGrade), text(detail, R.id.et_petTypeName),
                        text(detail, R.id.tv_petGender), text(detail, R.id.tv_petBirthday), text(detail, R.id.tv_petVaccine),
                        text(detail, R.id.et_petDeworming)));

        type(detail, R.id.et_petname, "奶糖宝宝");
        type(detail, R.id.et_price, "2600");
        pickCover(detail, pngFile("new-cover.png"));
        // The failed picture is removed again, so the listing keeps its two pictures.
        addFailedPictureAndDelete(detail.findViewById(R.id.mpv));
        save(detail, R.id.tv_save, "修改成功");

        PetTradeBean pet = stored("奶糖宝宝").get(0);
        assertEquals("2600.00", pet.getPetPrice());
        assertEquals(2, pet.getPetPictureArr().size());
        assertTrue(pet.getPetTradeCover().startsWith(oss.getEndpoint() + "/"));
        assertFalse(pet.isPetSterilized());
        waitUntil("list reloaded", () -> shown().contains("奶糖宝宝 待售"));
    }

    /** Put on sale, taken off and put on again; the buttons and the list follow. */
    @Test
    public void putOnAndTakenOffSale() throws Exception {
        openList(enterShop(0).getView());
        View detail = openDetail("奶糖 待售");
        // A listing not on sale offers save but not the sold button.
        assertTrue(shownOn(detail, R.id.tv_save) && !shownOn(detail, R.id.tv_quit));

        save(detail, R.id.tv_confirm, "发布成功");
        // Once on sale, the confirm button reads 下架 and save gives way to the sold button.
        assertEquals("下架", text(detail, R.id.tv_confirm));
        assertTrue(shownOn(detail, R.id.tv_quit) && !shownOn(detail, R.id.tv_save));
        waitUntil("on sale", () -> shown().contains("奶糖 在售"));

        // Taking the listing off sale brings back the first set of buttons.
        save(detail, R.id.tv_confirm, "已取消发布");
        assertEquals("上架", text(detail, R.id.tv_confirm));
        assertTrue(shownOn(detail, R.id.tv_save) && !shownOn(detail, R.id.tv_quit));
        waitUntil("off sale", () -> shown().contains("奶糖 待售"));

        save(detail, R.id.tv_confirm, "发布成功");
        waitUntil("on sale again", () -> shown().contains("奶糖 在售"));
    }

    /** A listing on sale is marked sold; no buttons are left and the list shows it sold. */
    @Test
    public void markedSold() throws Exception {
        openList(enterShop(0).getView());
        View detail = openDetail("雪球 在售");
        save(detail, R.id.tv_quit, "已标记为已售");
        // A sold listing keeps none of the three buttons.
        assertFalse(shownOn(detail, R.id.tv_save) || shownOn(detail, R.id.tv_quit) || shownOn(detail, R.id.tv_confirm));
        waitUntil("sold", () -> shown().contains("雪球 已售"));
    }

    /** The add form's checks: each missing field in form order shows its message, and nothing is created. */
    @Test
    public void addFormChecksEachField() throws Exception {
        View form = openAddPet();
        // Each save shows the message of the first missing field, so filling the fields in form
        // order walks through every check.
        save(form, R.id.tv_confirm, "请输入宠物名称");
        type(form, R.id.et_petname, "团子");
        save(form, R.id.tv_confirm, "请选择领养方式");
        choose(form, R.id.tv_petTradeType, "无偿领养");
        // With the free type the price row is hidden, so no price check appears in the chain.
        assertFalse(shownOn(form, R.id.ll_price));
        save(form, R.id.tv_confirm, "请选择宠物类型");
        choose(form, R.id.tv_petKind, "猫");
        save(form, R.id.tv_confirm, "请选择宠物封面");
        pickCover(form, pngFile("cover.png"));
        save(form, R.id.tv_confirm, "请选择宠物图片");
        addPicture(form, pngFile("one.png"));
        save(form, R.id.tv_confirm, "请输入宠物品级");
        type(form, R.id.et_petGrade, "宠物级");
        save(form, R.id.tv_confirm, "请输入宠物品种");
        type(form, R.id.et_petTypeName, "狸花猫");
        save(form, R.id.tv_confirm, "请选择宠物性别");
        choose(form, R.id.tv_petGender, "母");
        save(form, R.id.tv_confirm, "请选择宠物出生日期");
        chooseBirthday(form, 2024, 1, 1);
        save(form, R.id.tv_confirm, "请选择疫苗针数");
        choose(form, R.id.tv_petVaccine, "第一针");
        save(form, R.id.tv_confirm, "请输入驱虫次数");
        // An eleven-digit count, above Integer.MAX_VALUE, gets its own message instead of passing.
        type(form, R.id.et_petDeworming, "99999999999");
        save(form, R.id.tv_confirm, "请输入正确的驱虫次数");
        type(form, R.id.et_petDeworming, "1");
        save(form, R.id.tv_confirm, "请输入宠物描述");
        // The last save fails too, so no listing named 团子 exists and the form stays on top.
        assertTrue(stored("团子").isEmpty());
        assertTrue(top() instanceof AddPetFragment);
    }

    /** The detail form's checks: each emptied field, and the pictures all removed, show their message; nothing is saved. */
    @Test
    public void detailChecksEachField() throws Exception {
        openList(enterShop(0).getView());
        View detail = openDetail("奶糖 待售");
        int[] fields = {R.id.et_petname, R.id.et_petGrade, R.id.et_petTypeName, R.id.et_petDeworming, R.id.et_petDescription};
        String[] messages = {"请输入宠物名称", "请输入宠物品级", "请输入宠物品种", "请输入驱虫次数", "请输入宠物描述"};
        for (int i = 0; i < fields.length; i++) {
            // Each field's text is kept and put back after its check, so only one field is empty
            // at a time.
            String kept = text(detail, fields[i]);
            type(detail, fields[i], "");
            save(detail, R.id.tv_save, messages[i]);
            type(detail, fields[i], kept);
        }
        String deworming = text(detail, R.id.et_petDeworming);
        type(detail, R.id.et_petDeworming, "99999999999");
        save(detail, R.id.tv_save, "请输入正确的驱虫次数");
        type(detail, R.id.et_petDeworming, deworming);
        ViewGroup pictures = detail.findViewById(R.id.mpv);
        // The last child is the "+" cell, so removing the first picture until one child is left
        // clears every picture.
        while (pictures.getChildCount() > 1) {
            click(((ViewGroup) pictures.getChildAt(0)).getChildAt(1));  // the first picture's "×"
        }
        save(detail, R.id.tv_save, "请选择宠物图片");
        PetTradeBean pet = stored("奶糖").get(0);
        // The update time and picture count are unchanged, showing that no failed save reached the
        // listing.
        assertEquals("2024-05-01 10:00:00", pet.getUpdateTime());
        assertEquals(2, pet.getPetPictureArr().size());
    }

    /** A listing's detail, restored after a rotation, still shows and saves that listing. */
    @Test
    public void restoredDetailSavesItsListing() throws Exception {
        openList(enterShop(0).getView());
        openDetail("奶糖 待售");
        recreate();
        waitForTop(PetTradeDetailFragment.class);
        View detail = top().getView();
        // After recreate the detail is new but filled from the same listing.
        assertEquals("英国短毛猫 2024-02-10", text(detail, R.id.et_petTypeName) + " " + text(detail, R.id.tv_petBirthday));
        type(detail, R.id.et_price, "2600");
        save(detail, R.id.tv_save, "修改成功");
        // The price saved from the restored detail lands on 奶糖.
        assertEquals("2600.00", stored("奶糖").get(0).getPetPrice());
    }
}
