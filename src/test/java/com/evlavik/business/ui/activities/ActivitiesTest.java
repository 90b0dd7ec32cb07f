/*
 * Robolectric UI tests that drive the shop's activity screens through the AppTestBase helpers
 * (enterShop, click, waitForTop, waitUntil, row, find). The shop starts with four activities in
 * four states, and the tests read them back by title. Each test reaches the list through openList
 * or the home shortcut, then opens an activity's detail or the create form and fills it with the
 * pick and type helpers. Results are checked twice: in the UI, by reading row texts column by
 * column, and on the backend, by calling BusinessApi directly and blocking for its first result.
 * Pictures go through the base class's picker and upload helpers, and waitForUpload holds the test
 * until each upload has settled.
 */
package com.evlavik.business.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavik.business.AppTestBase;
import com.evlavik.business.R;
import com.evlavik.business.config.GlobalConfig;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.ActivitiesBean;
import com.evlavik.business.ui.activities.activitiesdetail.ActivitiesDetailFragment;
import com.evlavik.business.ui.activities.addactivities.AddActivitiesFragment;
import com.evlavik.business.ui.calendar.CalendarFragment;
import com.evlavik.business.utils.DateUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The activities list, creating an activity, its detail, edit, publish, cancel and participants. */
public class ActivitiesTest extends AppTestBase {

    /**
     * Set by openList or listPagesAndFilters; column, state and openDetail all read its rv, so it
     * must be set before any of them is used.
     */
    private ActivitiesFragment list;

    /** Enters the shop and taps home's activity shortcut; returns once the list shows its first rows. */
    private void openList() throws Exception {
        click(enterShop(0).getView().findViewById(R.id.tv_activityManage));
        waitForTop(ActivitiesFragment.class);
        list = (ActivitiesFragment) top();
        // Rows load asynchronously, so the helper waits until at least one title has been bound.
        waitUntil("activities", () -> !column(R.id.tv_title).isEmpty());
    }

    /** The texts of one view in each row of the list. */
    private List<String> column(int id) {
        List<String> texts = new ArrayList<>();
        // Rows that are not laid out (row returns null) or lack the view are skipped. state pairs
        // two columns by index, so it relies on every row with a title also having a state label.
        for (int i = 0; i < list.rv.getAdapter().getItemCount(); i++) {
            View row = row(list.rv, i);
            TextView text = row == null ? null : row.findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** The state label of the activity's row, or null while the list has no such row. */
    private String state(String title) {
        int position = column(R.id.tv_title).indexOf(title);
        return position < 0 ? null : column(R.id.tv_state).get(position);
    }

    /** Taps the row of the activity and returns the detail once its pages are shown. */
    private View openDetail(String title) {
        click(row(list.rv, column(R.id.tv_title).indexOf(title)));
        waitForTop(ActivitiesDetailFragment.class);
        View detail = top().getView();
        // The detail fills its fields after it opens, so the helper waits until the theme field
        // shows the tapped title.
        waitUntil("detail of " + title, () -> detail.findViewById(R.id.et_theme) != null && text(detail, R.id.et_theme).equals(title));
        return detail;
    }

    private void back() {
        click(find(R.id.iv_back));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static <T extends View> T child(View root, Class<T> type) {
        // Depth-first search that checks the root itself first, returns the first match and
        // returns null when the tree has none.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = child(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the view, then turns the picker dialog it opens to the value and confirms. */
    private static void pickType(View kind, int option) {
        click(kind);
        // The picker is the dialog shown most recently; its decor view is the root that child and
        // withText search.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        child(picker, NumberPicker.class).setValue(option);
        click(withText(picker, "确定"));
    }

    /** Taps the view, then sets the date picker it opens to the day and confirms. */
    private static void pickDay(View startTime, int year, int month, int day) {
        click(startTime);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // DatePicker months start at zero, so month 8 is passed as 7 and the field then shows
        // 2024-08-20.
        child(picker, DatePicker.class).updateDate(year, month - 1, day);
        click(withText(picker, "确定"));
    }

    /** Picks the cover through the 相册 sheet and waits while it uploads. */
    private void pickCover(View form) throws Exception {
        pickPicture(form.findViewById(R.id.iv_cover), pngFile("cover.png"));
        waitForUpload();
    }

    /** Picks a picture through the grid's add cell and waits while it uploads. */
    private void addPicture(View form) throws Exception {
        Thread.sleep(800);  // the picker ignores a start within 0.8 s of the last one, as a double tap
        ViewGroup grid = form.findViewById(R.id.mpv);
        click(grid.getChildAt(grid.getChildCount() - 1));
        returnPickedPicture(pngFile("picture.png"));
        waitForUpload();
    }

    private static void waitForUpload() {
        // The loading dialog is captured right after the pick. The wait ends only when it has
        // closed and the base class reports that the upload callbacks are done.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("upload", () -> !loading.isShowing() && uploadCallbacksDone());
    }

    /** The list pages through the shop's activities; title, type, state and date range narrow it. */
    @Test
    public void listPagesAndFilters() throws Exception {
        enterShop(0);
        // Seven more activities plus the four the shop starts with make 11 rows, so the list must
        // load a second page to show them all.
        for (int i = 1; i <= 7; i++) {
            ActivitiesBean more = new ActivitiesBean();
            more.setShopId(GlobalConfig.currentShopId);
            more.setActivityTitle("读书会" + i);
            more.setActivityStartTime(new Date());
            BusinessApi.createActivities(more).blockingFirst();
        }
        click(find(R.id.tv_activityManage));
        waitForTop(ActivitiesFragment.class);
        list = (ActivitiesFragment) top();
        waitUntil("second page", () -> column(R.id.tv_title).size() == 11);
        // The seeded activities come after the seven new ones. Index 10 is the last seeded row,
        // and rows 7 to 10 show one of each of the four states.
        assertEquals("春季萌宠聚会", column(R.id.tv_title).get(10));
        assertEquals("活动地点：太子湾公园", column(R.id.tv_address).get(10));
        assertEquals("活动时间：2024-04-20 14:00:00", column(R.id.tv_time).get(10));
        assertEquals(Arrays.asList("未发起", "筹备中", "已完成", "已取消"), column(R.id.tv_state).subList(7, 11));

        click(list.getView().findViewById(R.id.tv_screen));
        type(list.window.getContentView(), R.id.et_title, "聚会");
        click(list.window.getContentView().findViewById(R.id.tv_confirm));
        waitUntil("title", () -> Arrays.asList("周末狗狗聚会", "春季萌宠聚会").equals(column(R.id.tv_title)));

        click(list.getView().findViewById(R.id.tv_screen));
        // Clears the title typed in the previous round so that only type and state narrow this
        // one; the result 春季萌宠聚会 is both a 聚会 and 已取消.
        type(list.window.getContentView(), R.id.et_title, "");
        click(((ViewGroup) list.window.getContentView().findViewById(R.id.labelsType)).getChildAt(1));  // 聚会
        click(((ViewGroup) list.window.getContentView().findViewById(R.id.labelsState)).getChildAt(5));  // 已取消
        click(list.window.getContentView().findViewById(R.id.tv_confirm));
        waitUntil("type and state", () -> Arrays.asList("春季萌宠聚会").equals(column(R.id.tv_title)));

        click(list.getView().findViewById(R.id.tv_screen));
        click(list.window.getContentView().findViewById(R.id.tv_reset));
        click(list.window.getContentView().findViewById(R.id.tv_confirm));
        // After reset, the list is back to all 11 rows before the date range is applied.
        waitUntil("reset", () -> column(R.id.tv_title).size() == 11);
        click(list.getView().findViewById(R.id.tv_calendar));
        waitForTop(CalendarFragment.class);
        CalendarView calendar = find(R.id.calendarView);
        // The range ends on 2024-06-15, the day 周末狗狗聚会 starts (its detail shows that date), so the
        // expected result shows the end day is included.
        calendar.clickDay(2024, 5, 12);
        calendar.clickDay(2024, 6, 15);
        click(find(R.id.tv_confirm));
        waitForTop(ActivitiesFragment.class);
        waitUntil("range", () -> Arrays.asList("周末狗狗聚会", "宠物护理小课堂").equals(column(R.id.tv_title)));
    }

    /** A filled form uploads its pictures, creates the activity and opens its detail; the list shows it. */
    @Test
    public void createActivity() throws Exception {
        openList();
        click(list.getView().findViewById(R.id.tv_mainRight));
        waitForTop(AddActivitiesFragment.class);
        View form = top().getView();
        type(form, R.id.et_plan, "萌宠乐园");
        type(form, R.id.et_theme, "狗狗运动会");
        // On this form, option 1 shows 比赛, and the saved activity stores type code 2 for it.
        pickType(form.findViewById(R.id.tv_kind), 1);
        assertEquals("比赛", text(form, R.id.tv_kind));
        type(form, R.id.et_charge, "王芳");
        type(form, R.id.et_chargePhone, "13800000002");
        pickCover(form);
        addPicture(form);
        addFailedPictureAndDelete(form.findViewById(R.id.mpv));
        pickDay(form.findViewById(R.id.tv_startTime), 2024, 8, 20);
        assertEquals("2024-08-20", text(form, R.id.tv_startTime));
        type(form, R.id.et_personCount, "40");
        type(form, R.id.et_place, "滨江公园");
        type(form, R.id.et_description, "赛跑和飞盘。");
        click(form.findViewById(R.id.tv_confirm));
        waitForToast("创建成功");
        // A successful create goes straight to the new activity's detail rather than back to the
        // list.
        waitForTop(ActivitiesDetailFragment.class);
        View detail = top().getView();
        waitUntil("detail", () -> detail.findViewById(R.id.et_theme) != null && text(detail, R.id.et_theme).equals("狗狗运动会"));
        assertEquals("2024-08-20", text(detail, R.id.tv_startTime));
        // A new activity is 未发起, and that state shows save, publish and cancel, like 猫咪摄影大赛.
        assertTrue(shown(detail, R.id.tv_save) && shown(detail, R.id.tv_confirm) && shown(detail, R.id.tv_quit));

        back();
        waitForTop(ActivitiesFragment.class);
        waitUntil("new row", () -> "未发起".equals(state("狗狗运动会")));
        // The newest activity comes first, so its id is read from row 0 of the adapter data.
        assertEquals("狗狗运动会", column(R.id.tv_title).get(0));
        // The backend copy is checked field by field because the list shows only the title,
        // address, time and state.
        ActivitiesBean saved = BusinessApi.getActivitiesInfo(list.adapter.getData().get(0).getActivityId()).blockingFirst().getData();
        assertEquals("萌宠乐园|2|比赛|王芳|13800000002|40|滨江公园|赛跑和飞盘。|2024-08-20",
                String.join("|", saved.getActivityOrganization(), "" + saved.getActivityTypeCode(), saved.getActivityTypeName(),
                        saved.getLeaderUserName(), saved.getLeaderUserPhone(), "" + saved.getActivityCapacity(),
                        saved.getActivityLocation(), saved.getActivityDescription(), DateUtil.formatYMD(saved.getActivityStartTime())));
        // The cover and the first picture are stored as URLs under the upload endpoint, not as
        // local files.
        assertTrue(saved.getActivityCover().startsWith(oss.getEndpoint() + "/"));
        assertTrue(saved.getActivityPictureArr().get(0).startsWith(oss.getEndpoint() + "/"));
    }

    /** The detail shows the activity's form, its participant count, and the buttons its state allows. */
    @Test
    public void detailShowsInfoCountAndButtonsByState() throws Exception {
        openList();
        View preparing = openDetail("周末狗狗聚会");
        SlidingTabLayout tabs = preparing.findViewById(R.id.slt);
        assertEquals("活动信息", tabs.getTitleView(0).getText().toString());
        // The tab title carries the participant count; the same 12 participants appear when
        // participantsArePaged pages through them.
        assertEquals("参与用户(12)", tabs.getTitleView(1).getText().toString());
        assertEquals(Arrays.asList("萌宠乐园", "聚会", "张伟", "13800000000", "2024-06-15", "20", "西湖文化广场", "带上狗狗一起社交。", "请自带牵引绳"),
                Arrays.asList(text(preparing, R.id.et_plan), text(preparing, R.id.tv_kind), text(preparing, R.id.et_charge),
                        text(preparing, R.id.et_chargePhone), text(preparing, R.id.tv_startTime), text(preparing, R.id.et_personCount),
                        text(preparing, R.id.et_place), text(preparing, R.id.et_description), text(preparing, R.id.et_remarks)));
        // 筹备中 leaves only cancel, 未发起 shows all three buttons, and 已完成 shows none.
        assertTrue(shown(preparing, R.id.tv_quit) && !shown(preparing, R.id.tv_save) && !shown(preparing, R.id.tv_confirm));
        back();

        View notStarted = openDetail("猫咪摄影大赛");
        assertEquals("参与用户(0)", ((SlidingTabLayout) notStarted.findViewById(R.id.slt)).getTitleView(1).getText().toString());
        assertTrue(shown(notStarted, R.id.tv_quit) && shown(notStarted, R.id.tv_save) && shown(notStarted, R.id.tv_confirm));
        back();

        View finished = openDetail("宠物护理小课堂");
        assertTrue(!shown(finished, R.id.tv_quit) && !shown(finished, R.id.tv_save) && !shown(finished, R.id.tv_confirm));
    }

    /** Back closes the cover sheet only; edits are saved, and the list and the detail show them. */
    @Test
    public void editActivity() throws Exception {
        openList();
        View detail = openDetail("猫咪摄影大赛");
        click(detail.findViewById(R.id.iv_cover));   // back closes the cover sheet and leaves the detail open
        // Back is sent to the activity, and idle runs the queued main-thread work before the
        // checks.
        activity.onBackPressed();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(top() instanceof ActivitiesDetailFragment);
        type(detail, R.id.et_theme, "夏日猫咪摄影大赛");
        pickType(detail.findViewById(R.id.tv_kind), 1);
        type(detail, R.id.et_personCount, "35");
        addPicture(detail);
        addFailedPictureAndDelete(detail.findViewById(R.id.mpv));
        click(detail.findViewById(R.id.tv_save));
        waitForToast("修改成功");
        back();
        waitUntil("edited row", () -> column(R.id.tv_title).contains("夏日猫咪摄影大赛"));
        View again = openDetail("夏日猫咪摄影大赛");
        // Option 1 on this form shows 聚会, and the backend stores it as type code 1.
        assertEquals("聚会", text(again, R.id.tv_kind));
        assertEquals("35", text(again, R.id.et_personCount));
        // A1004 is the id of 猫咪摄影大赛, the activity edited above.
        ActivitiesBean saved = BusinessApi.getActivitiesInfo("A1004").blockingFirst().getData();
        assertEquals(1, saved.getActivityTypeCode());
        assertTrue(saved.getActivityPictureArr().get(0).startsWith(oss.getEndpoint() + "/"));
    }

    /** Publishing leaves only cancel, and the list shows 筹备中. */
    @Test
    public void publishActivity() throws Exception {
        openList();
        View detail = openDetail("猫咪摄影大赛");
        click(detail.findViewById(R.id.tv_confirm));
        waitForToast("发布成功");
        assertTrue(shown(detail, R.id.tv_quit) && !shown(detail, R.id.tv_save) && !shown(detail, R.id.tv_confirm));
        back();
        waitUntil("published row", () -> "筹备中".equals(state("猫咪摄影大赛")));
    }

    /** Cancelling leaves no buttons, and the list shows 已取消. */
    @Test
    public void cancelActivity() throws Exception {
        openList();
        View detail = openDetail("周末狗狗聚会");
        click(detail.findViewById(R.id.tv_quit));
        waitForToast("活动已取消");
        assertTrue(!shown(detail, R.id.tv_quit) && !shown(detail, R.id.tv_save) && !shown(detail, R.id.tv_confirm));
        back();
        waitUntil("cancelled row", () -> "已取消".equals(state("周末狗狗聚会")));
        // The backend now holds state 4 for 周末狗狗聚会, the state the list shows as 已取消.
        assertEquals(4, BusinessApi.getActivitiesInfo("A1003").blockingFirst().getData().getActivityState());
    }

    /** The participants tab pages through who joined. */
    @Test
    public void participantsArePaged() throws Exception {
        openList();
        View detail = openDetail("周末狗狗聚会");
        SlidingTabLayout tabs = detail.findViewById(R.id.slt);
        click(tabs.getTitleView(1));
        RecyclerView users = detail.findViewById(R.id.rv);
        List<String> phones = new ArrayList<>();
        // The list is rebuilt on every poll so that its size tracks the rows bound at that moment,
        // and rows without a phone view are left out. Reaching 12 participants requires the second
        // page.
        waitUntil("second page", () -> {
            phones.clear();
            for (int i = 0; i < users.getAdapter().getItemCount(); i++) {
                View row = row(users, i);
                if (row != null && row.findViewById(R.id.tv_phone) != null) phones.add(text(row, R.id.tv_name) + " " + text(row, R.id.tv_phone));
            }
            return phones.size() == 12;
        });
        assertEquals("小林 13911110001", phones.get(0));
        assertEquals("七喜 13911110012", phones.get(11));
    }

    /** A participants page that fails to load (no network) is asked for again when the list is scrolled to its end. */
    @Test
    public void participantsPageFailedIsAskedAgain() throws Exception {
        openList();
        View detail = openDetail("周末狗狗聚会");
        click(((SlidingTabLayout) detail.findViewById(R.id.slt)).getTitleView(1));
        RecyclerView users = detail.findViewById(R.id.rv);
        // The next page request is made to fail, and scrolling to the end again must then fetch it
        // until all 12 participants are shown.
        failNextPage(users, 10);
        scrollAgainUntil(users, 12);
        assertEquals("七喜 13911110012", text(row(users, 11), R.id.tv_name) + " " + text(row(users, 11), R.id.tv_phone));
    }

    /** Each empty field the form checks is named in turn, and nothing is created. */
    @Test
    public void createChecksEachField() throws Exception {
        openList();
        click(list.getView().findViewById(R.id.tv_mainRight));
        waitForTop(AddActivitiesFragment.class);
        View form = top().getView();
        // Each refusal is followed by filling in the field it names, so the messages must appear
        // in exactly this order, one per tap.
        refused(form, R.id.tv_confirm, "请输入策划方");
        type(form, R.id.et_plan, "萌宠乐园");
        refused(form, R.id.tv_confirm, "请输入活动主题");
        type(form, R.id.et_theme, "狗狗运动会");
        refused(form, R.id.tv_confirm, "请选择活动类型");
        // Any type satisfies the check; option 0 is enough.
        pickType(form.findViewById(R.id.tv_kind), 0);
        refused(form, R.id.tv_confirm, "请输入负责人");
        type(form, R.id.et_charge, "王芳");
        refused(form, R.id.tv_confirm, "请输入负责人手机号");
        type(form, R.id.et_chargePhone, "13800000002");
        refused(form, R.id.tv_confirm, "请选择活动封面");
        pickCover(form);
        refused(form, R.id.tv_confirm, "请选择活动图片");
        addPicture(form);
        refused(form, R.id.tv_confirm, "请选择开始时间");
        pickDay(form.findViewById(R.id.tv_startTime), 2024, 8, 20);
        refused(form, R.id.tv_confirm, "请输入期望来访人数");
        // An eleven-digit count is refused with a different message from an empty one.
        type(form, R.id.et_personCount, "99999999999");
        refused(form, R.id.tv_confirm, "请输入正确的期望来访人数");
        type(form, R.id.et_personCount, "40");
        refused(form, R.id.tv_confirm, "请输入活动地点");
        type(form, R.id.et_place, "滨江公园");
        refused(form, R.id.tv_confirm, "请输入活动描述");
        back();
        waitForTop(ActivitiesFragment.class);
        // The backend still has only the four seeded activities, so none of the refused taps
        // created anything.
        assertEquals(4, BusinessApi.getActivitiesList(1, 10, null, 0, null, null, null).blockingFirst().getData().getTotal());
    }

    /** On the edit form too, each emptied field (and the missing pictures) is named, and nothing is saved. */
    @Test
    public void editChecksEachField() throws Exception {
        openList();
        View detail = openDetail("猫咪摄影大赛");
        // The seeded 猫咪摄影大赛 has no pictures, so saving is refused for them before any text field
        // is checked.
        refused(detail, R.id.tv_save, "请选择活动图片");
        addPicture(detail);
        int[] fields = {R.id.et_plan, R.id.et_theme, R.id.et_charge, R.id.et_chargePhone, R.id.et_personCount, R.id.et_place, R.id.et_description};
        String[] messages = {"请输入策划方", "请输入活动主题", "请输入负责人", "请输入负责人手机号", "请输入期望来访人数", "请输入活动地点", "请输入活动描述"};
        for (int i = 0; i < fields.length; i++) {
            // Each field is emptied alone and then restored, so each refusal can only be about
            // that one field.
            String kept = text(detail, fields[i]);
            type(detail, fields[i], "");
            refused(detail, R.id.tv_save, messages[i]);
            type(detail, fields[i], kept);
        }
        type(detail, R.id.et_personCount, "99999999999");
        refused(detail, R.id.tv_save, "请输入正确的期望来访人数");
        // Even with a picture added on the form, every save was refused, so the backend still has
        // no pictures for this activity.
        assertEquals(0, BusinessApi.getActivitiesInfo("A1004").blockingFirst().getData().getActivityPictureArr().size());
    }

    /** Taps the button and waits for the check's message. */
    private static void refused(View form, int button, String message) {
        click(form.findViewById(button));
        waitForToast(message);
    }

    /** An activity's detail, restored after a rotation, still shows that activity and who joined it. */
    @Test
    public void restoredDetailShowsItsActivityAndUsers() throws Exception {
        openList();
        openDetail("周末狗狗聚会");
        // The activity is recreated as on a rotation, so the detail must rebuild its tabs and
        // fields from its saved state.
        recreate();
        waitForTop(ActivitiesDetailFragment.class);
        View detail = top().getView();
        SlidingTabLayout tabs = detail.findViewById(R.id.slt);
        // The tabs are built again after the restore, so the test waits for both before reading
        // the count.
        waitUntil("tabs", () -> tabs.getTabCount() == 2);
        assertEquals("参与用户(12)", tabs.getTitleView(1).getText().toString());
        assertEquals("聚会 2024-06-15", text(detail, R.id.tv_kind) + " " + text(detail, R.id.tv_startTime));
        click(tabs.getTitleView(1));
        RecyclerView users = detail.findViewById(R.id.rv);
        waitUntil("users", () -> row(users, 0) != null && row(users, 0).findViewById(R.id.tv_phone) != null);
        assertEquals("小林 13911110001", text(row(users, 0), R.id.tv_name) + " " + text(row(users, 0), R.id.tv_phone));
    }
}
