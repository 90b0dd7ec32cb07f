// Stand-in for the merchant app's backend server, written from the app's
// callers (net/ApiService.java, net/BusinessApi.java and the presenters/adapters reading each
// response). Serves all 66 POST endpoints over com.sun.net.httpserver with in-memory state seeded
// from backend-seed.json. Envelope: {"success":bool,"message":"...","data":...}; HTTP 401 without a
// valid "token" header; business errors are HTTP 200 with success=false.
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stub.backend.Store.*;

public class BackendServer {
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("api/v1/verifyCode/get", "api/v1/login",
            "api/v1/app/common/lastVersion", "api/v1/shop/app/welcome/get"));
    private static final String[] SHOP_ROW = {"shopId", "shopType", "shopState", "shopName", "createTime", "expiresTime",
            "errorMsg", "review1State", "review2State", "review3State", "editState"};
    private static final String[] BASE_INFO = {"shopId", "shopName", "provinceName", "cityName", "areaName", "shopAddress",
            "contactName", "contactPhone"};
    private static final String[] QUALIFICATION = {"businessLicenseUrl", "licenceUrl", "idPositiveUrl", "idBackUrl"};
    private static final String[] CERTIFICATION = {"signerType", "signerName", "signerIdNum", "signerBank",
            "signerBankAccount", "signerBankPhone"};
    private static final String[] ORDER_ROW = {"orderId", "orderName", "orderType", "orderStatus", "createTime", "phone", "shopPrice"};
    private static final String[] ORDER_DETAIL = {"shopId", "hasEntry", "goodsEntry", "hasDelivery", "backDeliveryState",
            "acceptTime", "startTime", "overTime", "refuseReason"};
    private static final String[] GOODS_FIELDS = {"goodsName", "cover", "pictureList", "unitId", "unitName", "goodsType",
            "petType", "hasEntry", "saleState", "goodsDetails", "spuList", "entryList"};
    private static final String[] ACTIVITY_FIELDS = {"activityOrganization", "activityTitle", "activityTypeCode",
            "activityTypeName", "activityCapacity", "activityLocation", "activityDescription", "activityRemark",
            "leaderUserName", "leaderUserPhone", "activityCover", "activityPictureArr"};
    private static final String[] PET_FIELDS = {"petName", "petTradeType", "petTradeCover", "petGrade", "petTypeName",
            "petKind", "petGender", "petVaccine", "petDeworming", "petSterilized", "petDescription", "petPictureArr"};
    private static final String[] WITHDRAWAL_ROW = {"withdrawalId", "shopId", "withdrawalAmount", "transferAmount",
            "serviceCharge", "serviceChargePercent", "realWithdrawalAmount", "realTransferAmount", "realServiceCharge",
            "applyTime", "overTime", "withdrawalState", "withdrawalMethod"};
    private static final String[] ACTIVITY_TYPES = {"全部", "聚会", "比赛", "课堂"};

    private final HttpServer server;
    private Store st = new Store();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> outbox = new HashMap<>();      // phone -> last code sent
    private final Map<String, Long> codeSentAt = new HashMap<>();   // phone -> time of an unused code
    private final Map<String, String> tokens = new HashMap<>();     // token -> phone
    private final Map<String, String> imTokens = new HashMap<>();   // phone -> IM token
    private int deliveryTurn;

    private static final class Res {
        final String message;
        final Object data;
        Res(String message, Object data) { this.message = message; this.data = data; }
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() { return server.getAddress().getPort(); }

    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

    public void stop() { server.stop(0); }

    /** Back to the seed data with no one logged in, as after a restart (lets tests share one server). */
    public synchronized void reset() {
        st = new Store();
        outbox.clear();
        codeSentAt.clear();
        tokens.clear();
        imTokens.clear();
        deliveryTurn = 0;
    }

    /** The last SMS code "sent" to this phone (null if none). */
    public synchronized String lastSmsCode(String phone) { return outbox.get(phone); }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8400);
        System.out.println("Backend stand-in listening on " + s.getBaseUrl());
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JSONObject out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            byte[] raw = readAll(ex.getRequestBody());
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                status = 405;
                out = envelope(false, "只支持POST请求", null);
            } else {
                String user = PUBLIC.contains(path) ? null : tokens.get(token(ex));
                if (!PUBLIC.contains(path) && user == null) {
                    status = 401;
                    out = envelope(false, "登录已失效，请重新登录", null);
                } else {
                    String text = new String(raw, StandardCharsets.UTF_8).trim();
                    JSONObject body = text.isEmpty() ? null : JSON.parseObject(text);
                    Res r = dispatch(path, body == null ? new JSONObject() : body, user);
                    if (r == null) {
                        status = 404;
                        out = envelope(false, "接口不存在：" + path, null);
                    } else {
                        out = envelope(true, r.message, r.data);
                    }
                }
            }
        } catch (Fail f) {
            out = envelope(false, f.getMessage(), f.data);
        } catch (JSONException | ClassCastException e) {
            status = 400;
            out = envelope(false, "请求格式错误", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = envelope(false, "服务器内部错误", null);
        }
        byte[] bytes = JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String token(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("token");
        if (empty(t)) t = ex.getRequestHeaders().getFirst("Authorization");
        return t == null ? "" : t.replaceFirst("^Bearer ", "").trim();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JSONObject envelope(boolean success, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("success", success);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    private static Res ok(Object data) { return new Res("获取成功", data); }

    private static Res done(String message) { return new Res(message, null); }

    // ---- dispatch: one case per ApiService endpoint ----

    private Res dispatch(String p, JSONObject b, String user) {
        final String v2 = "api/v2/business/";
        switch (p) {
            // app / account / IM
            case "api/v1/app/common/lastVersion": return lastVersion(b);
            case "api/v1/shop/app/welcome/get": return ok(st.db.getJSONObject("welcome"));
            case "api/v1/verifyCode/get": return sendCode(b);
            case "api/v1/login": return login(b);
            case "api/v1/user/rCloud/token": return imToken(user);
            case "api/v1/user/basicInfo/list": return imUsers(b);
            // shop lifecycle
            case "api/v1/shop/userShops/get": return userShops(user);
            case "api/v1/shop/create": return createShop(b, user);
            case "api/v1/shop/baseInfo/get": return ok(pick(shop(user, b), BASE_INFO));
            case "api/v1/shop/baseInfo/save": return saveBaseInfo(b, user);
            case "api/v1/shop/qualificationInfo/get": return ok(pick(shop(user, b), QUALIFICATION));
            case "api/v1/shop/qualificationInfo/save": return saveQualification(b, user);
            case "api/v1/shop/certificationInfo/get": return ok(pick(shop(user, b), CERTIFICATION));
            case "api/v1/shop/certificationInfo/save": return saveCertification(b, user);
            case "api/v1/shop/shopInfo/get": return shopInfo(b, user);
            case "api/v1/shop/shopInfo/save": return saveShopInfo(b, user);
            case "api/v1/shop/businessState/update": return businessState(b, user);
            // console
            case v2 + "petShop/console/shopInfo":
            case v2 + "transportShop/console/shopInfo":
                return ok(pick(shop(user, b), "shopId", "shopType", "shopName", "shopScore", "shopCover", "businessState"));
            case v2 + "petShop/console/todayInfo":
            case v2 + "transportShop/console/todayInfo": return todayInfo(b, user);
            // orders
            case v2 + "petShop/order/page": return orderPage(b, user);
            case v2 + "petShop/order/detail": return orderDetail(b, user);
            case v2 + "petShop/order/accept": return moveOrder(b, user, 2, "接单成功", 1);
            case v2 + "petShop/order/refuse": return refuseOrder(b, user);
            case v2 + "petShop/order/start": return moveOrder(b, user, 3, "订单已开始", 2);
            case v2 + "petShop/order/over": return overOrder(b, user);
            case v2 + "petShop/order/delivery/sys/info": return ok(st.db.getJSONObject("deliverySys"));
            case v2 + "petShop/order/backDelivery/info": return backDeliveryInfo(b, user);
            case v2 + "petShop/order/delivery/back": return backDelivery(b, user);
            case v2 + "petShop/order/comment/get": return comment(b, user);
            case v2 + "petShop/order/comment/reply": return replyComment(b, user);
            // goods
            case v2 + "petShop/goods/types/get": return goodsTypes();
            case v2 + "petShop/goods/petTypes": return ok(named(perType("petTypes", b), "petTypeName"));
            case v2 + "petShop/goods/units/get": return ok(named(perType("units", b), "unitName"));
            case v2 + "petShop/goods/common/entryGet": return entries(b);
            case v2 + "petShop/goods/uuid/get": return ok(uuid());
            case v2 + "petShop/goods/add": return saveGoods(b, user, true);
            case v2 + "petShop/goods/update": return saveGoods(b, user, false);
            case v2 + "petShop/goods/details": return ok(goodsView(goods(b, user)));
            case v2 + "petShop/goods/delete": return deleteGoods(b, user);
            case v2 + "petShop/goods/page": return goodsPage(b, user);
            // activities
            case v2 + "community/activity/create": return createActivity(b, user);
            case v2 + "community/activity/update": return updateActivity(b, user);
            case v2 + "community/activity/publish": return activityState(b, user, 1, "发布成功", 0);
            case v2 + "community/activity/cancel": return activityState(b, user, 4, "活动已取消", 0, 1);
            case v2 + "community/activity/info": return ok(activityView(activity(b, user)));
            case v2 + "community/activity/list": return activityList(b, user);
            case v2 + "community/activity/joinedUserList":
                return ok(page(rows(arr(activity(b, user).get("joinedUsers"))), b, u -> pick(u, "nickname", "phone")));
            // pet trade
            case v2 + "petTrade/create": return createPet(b, user);
            case v2 + "petTrade/update": return updatePet(b, user);
            case v2 + "petTrade/publish": return petState(b, user, 1, "发布成功", 0);
            case v2 + "petTrade/cancel": return petState(b, user, 0, "已取消发布", 1);
            case v2 + "petTrade/sold": return petState(b, user, 2, "已标记为已售", 0, 1);
            case v2 + "petTrade/list": return petList(b, user);
            // wallet & finance
            case v2 + "petShop/wallet/walletInfo":
                return ok(pick(shop(user, b), "shopId", "withdrawableAmount", "unavailableAmount"));
            case v2 + "petShop/wallet/serviceCharge": return serviceCharge(b, user);
            case v2 + "petShop/wallet/apply": return applyWithdrawal(b, user);
            case v2 + "petShop/wallet/income/overview": return incomeOverview(b, user);
            case v2 + "petShop/wallet/income/page":
                return ok(page(incomes(b, user), b, r -> pick(r, "orderId", "payerId", "orderOverTime", "shopPrice", "walletPrice")));
            case v2 + "petShop/wallet/apply/overview": return applyOverview(b, user);
            case v2 + "petShop/wallet/apply/page": return ok(page(withdrawals(b, user), b, r -> pick(r, WITHDRAWAL_ROW)));
            case v2 + "petShop/wallet/apply/detail": return applyDetail(b, user);
            case v2 + "petShop/wallet/apply/bankInfo": return bankInfo(b, user);
            case v2 + "petShop/finance/transaction/page":
                return ok(page(transactions(b, user), b, r -> pick(r, "transactionType", "orderId", "orderTime", "money")));
            case v2 + "petShop/finance/transaction/total": return transactionTotal(b, user);
            default: return null;
        }
    }

    // ---- app / account / IM ----

    private Res lastVersion(JSONObject b) {
        JSONObject v = st.db.getJSONObject("version").clone();
        v.put("hasNewVersion", v.getIntValue("versionCode") > b.getIntValue("appVersionCode"));
        return ok(v);
    }

    private Res sendCode(JSONObject b) {
        String phone = need(b, "phone", "手机号不能为空");
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        outbox.put(phone, code);
        codeSentAt.put(phone, System.currentTimeMillis());
        // The code is only printed to standard output and kept in outbox, where tests read it
        // through lastSmsCode; this stub sends no text message, unlike the backend it stands in
        // for, which delivers the code to the phone.
        System.out.println("SMS to " + phone + ": code " + code);
        return done("验证码已发送");
    }

    private Res login(JSONObject b) {
        String phone = need(b, "phone", "手机号不能为空");
        String code = need(b, "code", "验证码不能为空");
        Long sentAt = codeSentAt.get(phone);
        if (sentAt == null || !code.equals(outbox.get(phone))) throw new Fail("验证码错误");
        if (System.currentTimeMillis() - sentAt > st.settings().getIntValue("smsCodeValidMinutes") * 60000L) {
            throw new Fail("验证码已过期，请重新获取");
        }
        JSONObject account = account(phone);
        if (account == null) throw new Fail("该手机号未注册商家账号");
        codeSentAt.remove(phone);
        String token = uuid();
        tokens.put(token, phone);
        JSONObject data = new JSONObject(true);
        data.put("token", token);
        data.put("user", pick(account, "imUserId", "nickName", "avatar", "phone"));
        return new Res("登录成功", data);
    }

    private JSONObject account(String phone) {
        for (JSONObject a : rows(st.list("accounts"))) if (phone.equals(a.getString("phone"))) return a;
        return null;
    }

    private Res imToken(String user) {
        String imUserId = account(user).getString("imUserId");
        String t = imTokens.get(user);
        // The IM server reads the user a token was issued for from its part after '@' (stubs/rong RongIM.connect).
        if (t == null) imTokens.put(user, t = "rc-" + uuid() + "@" + imUserId);
        JSONObject o = new JSONObject(true);
        o.put("token", t);
        o.put("userId", imUserId);
        return ok(o);
    }

    private Res imUsers(JSONObject b) {
        List<JSONObject> known = rows(st.list("accounts"));
        known.addAll(rows(st.list("imUsers")));
        JSONArray out = new JSONArray();
        for (Object id : arr(b.get("userIds"))) {
            for (JSONObject u : known) {
                if (u.getString("imUserId").equals(String.valueOf(id))) {
                    JSONObject o = pick(u, "imUserId", "nickName", "avatar");
                    o.put("userId", id);
                    out.add(o);
                }
            }
        }
        return ok(out);
    }

    // ---- shops ----

    private List<JSONObject> myShops(String user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : rows(st.list("shops"))) if (user.equals(s.getString("owner"))) out.add(s);
        return out;
    }

    private JSONObject shop(String user, JSONObject b) {
        String id = need(b, "shopId", "请先选择店铺");
        for (JSONObject s : myShops(user)) if (id.equals(s.getString("shopId"))) return s;
        throw new Fail("店铺不存在");
    }

    private Res userShops(String user) {
        JSONArray out = new JSONArray();
        boolean[] has = new boolean[4];
        for (JSONObject s : myShops(user)) {
            out.add(pick(s, SHOP_ROW));
            int t = s.getIntValue("shopType");
            if (t >= 0 && t < 4) has[t] = true;
        }
        for (int t = 0; t < 4; t++) {
            if (has[t]) continue;
            JSONObject row = new JSONObject(true);   // one "not applied" row per missing type: the app's create button
            row.put("shopType", t);
            row.put("shopState", -1);
            row.put("editState", 0);
            out.add(row);
        }
        return ok(out);
    }

    private Res createShop(JSONObject b, String user) {
        Integer type = b.getInteger("shopType");
        if (type == null || type < 0 || type > 3) throw new Fail("店铺类型不正确");
        JSONObject s = new JSONObject(true);
        s.put("shopId", st.newId("S"));
        s.put("owner", user);
        s.put("shopType", type);
        s.put("shopState", 0);
        s.put("editState", 1);
        s.put("review1State", 1);
        s.put("review2State", 1);
        s.put("review3State", 1);
        s.put("errorMsg", "");
        s.put("createTime", now());
        s.put("expiresTime", "");
        s.put("shopName", "");
        s.put("shopPictureArr", new JSONArray());
        s.put("businessState", 0);
        s.put("shopScore", 0);
        s.put("withdrawableAmount", "0.00");
        s.put("unavailableAmount", "0.00");
        st.list("shops").add(s);
        return new Res("创建成功", pick(s, "shopId"));
    }

    /** The shop whose opening documents may still be edited (to complete, or rejected). */
    private JSONObject editableShop(JSONObject b, String user) {
        JSONObject s = shop(user, b);
        int state = s.getIntValue("shopState");
        if (state == 1) throw new Fail("店铺审核中，暂不能修改");
        if (state == 3) throw new Fail("店铺已通过审核，不能修改开店资料");
        return s;
    }

    /** Records a finished creation step: editState moves on, a rejected step counts as resubmitted. */
    private static void stepDone(JSONObject s, int step) {
        if (s.getIntValue("editState") < step + 1) s.put("editState", step + 1);
        s.put("review" + step + "State", 1);
    }

    private Res saveBaseInfo(JSONObject b, String user) {
        JSONObject s = editableShop(b, user);
        need(b, "shopName", "商铺名称不能为空");
        need(b, "provinceName", "商铺区域不能为空");
        need(b, "cityName", "商铺区域不能为空");
        need(b, "shopAddress", "详细地址不能为空");
        need(b, "contactName", "联系人姓名不能为空");
        need(b, "contactPhone", "联系人电话不能为空");
        s.put("areaName", "");
        copy(b, s, "shopName", "provinceName", "cityName", "areaName", "shopAddress", "contactName", "contactPhone");
        stepDone(s, 1);
        return done("保存成功");
    }

    private Res saveQualification(JSONObject b, String user) {
        JSONObject s = editableShop(b, user);
        if (s.getIntValue("editState") < 2) throw new Fail("请先填写店铺基础信息");
        need(b, "businessLicenseUrl", "营业执照不能为空");
        need(b, "licenceUrl", "许可证不能为空");
        need(b, "idPositiveUrl", "身份证正面照片不能为空");
        need(b, "idBackUrl", "身份证反面照片不能为空");
        copy(b, s, QUALIFICATION);
        stepDone(s, 2);
        return done("保存成功");
    }

    private Res saveCertification(JSONObject b, String user) {
        JSONObject s = editableShop(b, user);
        if (s.getIntValue("editState") < 3) throw new Fail("请先上传资质信息");
        int type = b.getIntValue("signerType");
        if (type != 0 && type != 1) throw new Fail("签约类型不正确");
        need(b, "signerName", type == 0 ? "签约人姓名不能为空" : "签约人企业姓名不能为空");
        if (type == 0) need(b, "signerIdNum", "签约人身份证号不能为空");
        need(b, "signerBank", "签约人银行不能为空");
        need(b, "signerBankAccount", "签约人银行账户不能为空");
        need(b, "signerBankPhone", "银行预留手机号不能为空");
        s.put("signerIdNum", "");
        copy(b, s, CERTIFICATION);
        stepDone(s, 3);
        s.put("shopState", 1);      // step 4 is a static page: the shop goes to review now
        s.put("errorMsg", "");
        return done("提交成功，请等待审核");
    }

    private Res shopInfo(JSONObject b, String user) {
        JSONObject o = pick(shop(user, b), "shopId", "shopName", "shopAddress", "contactName", "contactPhone",
                "description", "expiresTime", "shopCover", "shopPictureArr");
        if (o.get("shopPictureArr") == null) o.put("shopPictureArr", new JSONArray());
        return ok(o);
    }

    private Res saveShopInfo(JSONObject b, String user) {
        copy(b, shop(user, b), "shopCover", "description", "shopPictureArr");
        return done("保存成功");
    }

    private Res businessState(JSONObject b, String user) {
        JSONObject s = shop(user, b);
        Integer state = b.getInteger("businessState");
        if (state == null || (state != 0 && state != 1)) throw new Fail("营业状态不正确");
        if (s.getIntValue("shopState") != 3) throw new Fail("店铺未通过审核，不能营业");
        s.put("businessState", state);
        return done(state == 1 ? "已切换为营业中" : "已切换为休息中");
    }

    private Res todayInfo(JSONObject b, String user) {
        String shopId = shop(user, b).getString("shopId");
        int today = 0, waiting = 0;
        for (JSONObject o : rows(st.list("orders"))) {
            if (!shopId.equals(o.getString("shopId"))) continue;
            if (isToday(o.getString("createTime"))) today++;
            if (o.getIntValue("orderStatus") == 1) waiting++;
        }
        JSONArray out = new JSONArray();
        out.add(counter("今日订单", today));
        out.add(counter("待接单", waiting));
        return ok(out);
    }

    private static JSONObject counter(String name, int counts) {
        JSONObject o = new JSONObject(true);
        o.put("name", name);
        o.put("counts", counts);
        return o;
    }

    // ---- orders ----

    /** Rows of `list` belonging to the request's shop that pass `keep`, newest `timeKey` first. */
    private List<JSONObject> shopRows(String list, JSONObject b, String user, String timeKey, Predicate<JSONObject> keep) {
        String shopId = shop(user, b).getString("shopId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows(st.list(list))) if (shopId.equals(r.getString("shopId")) && keep.test(r)) out.add(r);
        if (timeKey != null) {
            out.sort(Comparator.comparing((JSONObject r) -> String.valueOf(r.getString(timeKey))).reversed());
        }
        return out;
    }

    private Res orderPage(JSONObject b, String user) {
        int status = b.getIntValue("orderStatus");
        Integer type = b.getInteger("orderType");
        String keyword = b.getString("orderId");
        Long from = ms(b.get("createTime1")), to = ms(b.get("createTime2"));
        List<JSONObject> rows = shopRows("orders", b, user, "createTime", o -> (status == 10 || o.getIntValue("orderStatus") == status)
                && (type == null || type.equals(o.getInteger("orderType")))
                && (empty(keyword) || o.getString("orderId").contains(keyword.trim()))
                && inRange(o.getString("createTime"), from, to));
        return ok(page(rows, b, o -> pick(o, ORDER_ROW)));
    }

    private JSONObject order(JSONObject b, String user) {
        String id = need(b, "orderId", "订单号不能为空");
        String shopId = b.getString("shopId");
        Set<String> mine = new HashSet<>();
        for (JSONObject s : myShops(user)) mine.add(s.getString("shopId"));
        for (JSONObject o : rows(st.list("orders"))) {
            if (id.equals(o.getString("orderId")) && mine.contains(o.getString("shopId"))
                    && (empty(shopId) || shopId.equals(o.getString("shopId")))) return o;
        }
        throw new Fail("订单不存在");
    }

    private Res orderDetail(JSONObject b, String user) {
        JSONObject o = order(b, user);
        JSONObject d = pick(o, ORDER_ROW);
        d.putAll(pick(o, ORDER_DETAIL));
        d.put("orderTypeName", goodsTypeName(o.getIntValue("orderType")));
        d.put("hasComment", o.get("comment") != null);
        return ok(d);
    }

    private Res moveOrder(JSONObject b, String user, int to, String message, int from) {
        JSONObject o = order(b, user);
        if (o.getIntValue("orderStatus") != from) throw new Fail("订单当前状态不能执行此操作");
        o.put("orderStatus", to);
        o.put(to == 2 ? "acceptTime" : "startTime", now());
        return done(message);
    }

    private Res refuseOrder(JSONObject b, String user) {
        JSONObject o = order(b, user);
        String reason = need(b, "description", "请输入拒单原因");
        int status = o.getIntValue("orderStatus");
        if (status != 1 && status != 2) throw new Fail("订单当前状态不能拒单");
        o.put("orderStatus", 6);
        o.put("refuseReason", reason);
        return done("已拒绝该订单");
    }

    private Res overOrder(JSONObject b, String user) {
        JSONObject o = order(b, user);
        String code = need(b, "orderCode", "请输入订单码");
        if (o.getIntValue("orderStatus") != 3) throw new Fail("订单当前状态不能完成");
        if (!code.equals(o.getString("orderCode"))) throw new Fail("订单码错误，请核对后重试");
        String now = now();
        o.put("orderStatus", 4);
        o.put("overTime", now);
        // settle: the shop gets the price minus the platform commission
        BigDecimal price = dec(o.get("shopPrice"));
        BigDecimal wallet = price.subtract(price.multiply(dec(st.settings().get("commissionRate"))));
        JSONObject income = new JSONObject(true);
        income.put("shopId", o.getString("shopId"));
        income.put("orderId", o.getString("orderId"));
        income.put("payerId", o.getString("phone"));
        income.put("orderOverTime", now);
        income.put("shopPrice", money(price));
        income.put("walletPrice", money(wallet));
        st.list("incomes").add(0, income);
        JSONObject tx = new JSONObject(true);
        tx.put("shopId", o.getString("shopId"));
        tx.put("transactionType", 1);
        tx.put("orderId", o.getString("orderId"));
        tx.put("orderTime", now);
        tx.put("money", money(price));
        st.list("transactions").add(0, tx);
        JSONObject s = shop(user, o);
        s.put("withdrawableAmount", money(dec(s.get("withdrawableAmount")).add(wallet)));
        return done("订单已完成");
    }

    private Res backDeliveryInfo(JSONObject b, String user) {
        JSONObject o = order(b, user);
        if (empty(o.getString("deliveryPersonName"))) throw new Fail("暂无配送员信息");
        return ok(pick(o, "deliveryPersonName", "deliveryPersonPhone"));
    }

    private Res backDelivery(JSONObject b, String user) {
        JSONObject o = order(b, user);
        if (!o.getBooleanValue("hasDelivery") || o.getIntValue("backDeliveryState") != -2) {
            throw new Fail("该订单当前不能申请返程配送");
        }
        JSONArray people = st.list("deliveryPersons");
        JSONObject person = people.getJSONObject(deliveryTurn++ % people.size());
        o.put("backDeliveryState", 0);
        copy(person, o, "deliveryPersonName", "deliveryPersonPhone");
        return done("已申请返程配送，配送员：" + person.getString("deliveryPersonName"));
    }

    private Res comment(JSONObject b, String user) {
        JSONObject c = order(b, user).getJSONObject("comment");
        if (c == null) throw new Fail("该订单暂无评价");
        return ok(pick(c, "nickname", "comment", "commentTime", "score", "reply", "replyTime"));
    }

    private Res replyComment(JSONObject b, String user) {
        JSONObject c = order(b, user).getJSONObject("comment");
        String reply = need(b, "reply", "回复内容不能为空");
        if (c == null) throw new Fail("该订单暂无评价");
        if (!empty(c.getString("reply"))) throw new Fail("该评价已回复");
        c.put("reply", reply);
        c.put("replyTime", now());
        return done("回复成功");
    }

    // ---- goods ----

    private Res goodsTypes() {
        JSONArray out = new JSONArray();
        for (JSONObject t : rows(st.list("goodsTypes"))) {
            JSONObject o = pick(t, "typeCode", "typeName");
            o.put("name", t.getString("typeName"));
            o.put("sonTypes", named(t.getJSONArray("sonTypes"), "typeName"));
            out.add(o);
        }
        return ok(out);
    }

    private String goodsTypeName(int code) {
        for (JSONObject t : rows(st.list("goodsTypes"))) {
            for (JSONObject s : rows(t.getJSONArray("sonTypes"))) if (s.getIntValue("typeCode") == code) return s.getString("typeName");
        }
        return "";
    }

    private JSONArray perType(String table, JSONObject b) {
        JSONObject byType = st.db.getJSONObject(table);
        JSONArray a = byType.getJSONArray(String.valueOf(b.getIntValue("typeCode")));
        return a != null ? a : byType.getJSONArray("default");
    }

    /** Copies of the rows with a "name" key (picker text) taken from `key`. */
    private static JSONArray named(JSONArray a, String key) {
        JSONArray out = new JSONArray();
        for (JSONObject r : rows(a)) {
            JSONObject o = new JSONObject(true);
            o.putAll(r);
            o.put("name", r.getString(key));
            out.add(o);
        }
        return out;
    }

    /** One entry per combination of one sku of each spu (cartesian product). */
    private Res entries(JSONObject b) {
        List<JSONArray> combos = new ArrayList<>();
        combos.add(new JSONArray());
        boolean any = false;
        for (JSONObject spu : rows(arr(b.get("spuList")))) {
            JSONArray skus = arr(spu.get("skuList"));
            if (skus.isEmpty()) continue;
            any = true;
            List<JSONArray> next = new ArrayList<>();
            for (JSONArray c : combos) {
                for (JSONObject sku : rows(skus)) {
                    JSONArray n = new JSONArray(new ArrayList<>(c));
                    JSONObject pair = pick(spu, "spuId", "spuName");
                    pair.putAll(pick(sku, "skuId", "skuName"));
                    n.add(pair);
                    next.add(n);
                }
            }
            combos = next;
        }
        JSONArray out = new JSONArray();
        if (any) {
            for (JSONArray c : combos) {
                JSONObject e = new JSONObject(true);
                e.put("entryPrice", "");
                e.put("saleState", 1);
                e.put("spuSkuList", c);
                out.add(e);
            }
        }
        return ok(out);
    }

    private JSONObject goods(JSONObject b, String user) {
        String id = need(b, "goodsId", "商品ID不能为空");
        for (JSONObject g : shopRows("goods", b, user, null, g -> true)) if (id.equals(g.getString("goodsId"))) return g;
        throw new Fail("商品不存在");
    }

    private Res saveGoods(JSONObject b, String user, boolean add) {
        JSONObject g;
        if (add) {
            g = new JSONObject(true);
            g.put("goodsId", st.newId("G"));
            g.put("shopId", shop(user, b).getString("shopId"));
            g.put("sales", 0);
            g.put("createTime", now());
        } else {
            g = goods(b, user);
        }
        need(b, "goodsName", "商品名称不能为空");
        BigDecimal price = amount(b.get("basePrice"), "商品价格");
        copy(b, g, GOODS_FIELDS);
        g.put("basePrice", money(price));
        if (add) st.list("goods").add(0, g);
        return new Res(add ? "添加成功" : "修改成功", pick(g, "goodsId"));
    }

    private JSONObject goodsView(JSONObject g) {
        JSONObject o = pick(g, "goodsId", "shopId", "goodsName", "basePrice", "goodsType", "petType", "unitId", "unitName",
                "cover", "pictureList", "saleState", "sales", "hasEntry", "goodsDetails", "spuList", "entryList");
        o.put("goodsTypeName", goodsTypeName(g.getIntValue("goodsType")));
        for (String k : new String[]{"pictureList", "goodsDetails", "spuList", "entryList"}) if (o.get(k) == null) o.put(k, new JSONArray());
        return o;
    }

    private Res deleteGoods(JSONObject b, String user) {
        st.list("goods").remove(goods(b, user));
        return done("删除成功");
    }

    private Res goodsPage(JSONObject b, String user) {
        return ok(page(shopRows("goods", b, user, null, g -> true), b,
                g -> pick(g, "goodsId", "goodsName", "saleState", "sales", "basePrice", "cover")));
    }

    // ---- activities ----

    private JSONObject activity(JSONObject b, String user) {
        String id = need(b, "activityId", "活动ID不能为空");
        for (JSONObject a : shopRows("activities", b, user, null, a -> true)) if (id.equals(a.getString("activityId"))) return a;
        throw new Fail("活动不存在");
    }

    private void fillActivity(JSONObject b, JSONObject a) {
        need(b, "activityTitle", "请输入活动主题");
        if (ms(b.get("activityStartTime")) == null && a.get("activityStartTime") == null) throw new Fail("请选择活动时间");
        copy(b, a, ACTIVITY_FIELDS);
        if (b.get("activityStartTime") != null) a.put("activityStartTime", timeText(b.get("activityStartTime")));
        int type = a.getIntValue("activityTypeCode");
        if (empty(a.getString("activityTypeName")) && type >= 0 && type < 4) a.put("activityTypeName", ACTIVITY_TYPES[type]);
        if (a.get("activityPictureArr") == null) a.put("activityPictureArr", new JSONArray());
    }

    private static JSONObject activityView(JSONObject a) {
        JSONObject o = new JSONObject(true);
        o.putAll(a);
        o.remove("joinedUsers");
        o.put("activityStartTime", ms(a.get("activityStartTime")));   // a Date in the app's ActivitiesBean
        o.put("joinPersonNum", arr(a.get("joinedUsers")).size());
        return o;
    }

    private Res createActivity(JSONObject b, String user) {
        JSONObject a = new JSONObject(true);
        a.put("activityId", st.newId("A"));
        a.put("shopId", shop(user, b).getString("shopId"));
        a.put("activityState", 0);
        a.put("createTime", now());
        fillActivity(b, a);
        a.put("joinedUsers", new JSONArray());
        st.list("activities").add(0, a);
        return new Res("创建成功", activityView(a));
    }

    private Res updateActivity(JSONObject b, String user) {
        JSONObject a = activity(b, user);
        if (a.getIntValue("activityState") != 0) throw new Fail("只有未发起的活动可以修改");
        fillActivity(b, a);
        return done("修改成功");
    }

    private Res activityState(JSONObject b, String user, int to, String message, int... from) {
        JSONObject a = activity(b, user);
        int state = a.getIntValue("activityState");
        for (int f : from) {
            if (f == state) {
                a.put("activityState", to);
                return done(message);
            }
        }
        throw new Fail("活动当前状态不能执行此操作");
    }

    private Res activityList(JSONObject b, String user) {
        String title = b.getString("title");
        int type = b.getIntValue("activityTypeCode");
        Integer state = b.getInteger("activityState");
        Long from = ms(b.get("startTime")), to = ms(b.get("endTime"));
        List<JSONObject> rows = shopRows("activities", b, user, "createTime", a -> (empty(title) || a.getString("activityTitle").contains(title.trim()))
                && (type == 0 || a.getIntValue("activityTypeCode") == type)
                && (state == null || state == a.getIntValue("activityState"))
                && inRange(a.getString("activityStartTime"), from, to));
        return ok(page(rows, b, a -> {
            JSONObject o = pick(a, "activityId", "activityTitle", "activityLocation", "activityStartTime", "activityState",
                    "activityCover", "activityTypeCode", "activityTypeName");
            o.put("joinPersonNum", arr(a.get("joinedUsers")).size());
            return o;
        }));
    }

    // ---- pet trade ----

    private JSONObject pet(JSONObject b, String user) {
        String id = need(b, "petTradeId", "宠物交易ID不能为空");
        for (JSONObject p : shopRows("petTrades", b, user, null, p -> true)) if (id.equals(p.getString("petTradeId"))) return p;
        throw new Fail("宠物交易不存在");
    }

    private void fillPet(JSONObject b, JSONObject p) {
        need(b, "petName", "请输入宠物名称");
        int type = b.getIntValue("petTradeType");
        if (type != 1 && type != 2) throw new Fail("请选择领养方式");
        copy(b, p, PET_FIELDS);
        p.put("petPrice", type == 1 ? money(amount(b.get("petPrice"), "宠物价格")) : "0.00");
        if (b.get("petBirthday") != null) p.put("petBirthday", timeText(b.get("petBirthday")));
        if (p.get("petPictureArr") == null) p.put("petPictureArr", new JSONArray());
        p.put("updateTime", now());
    }

    private static JSONObject petView(JSONObject p) {
        JSONObject o = new JSONObject(true);
        o.putAll(p);
        o.put("petBirthday", ms(p.get("petBirthday")));   // a Date in the app's PetTradeBean
        return o;
    }

    private Res createPet(JSONObject b, String user) {
        JSONObject p = new JSONObject(true);
        p.put("petTradeId", st.newId("PT"));
        p.put("shopId", shop(user, b).getString("shopId"));
        p.put("saleState", 0);
        p.put("createTime", now());
        fillPet(b, p);
        st.list("petTrades").add(0, p);
        return new Res("创建成功", petView(p));
    }

    private Res updatePet(JSONObject b, String user) {
        JSONObject p = pet(b, user);
        if (p.getIntValue("saleState") == 2) throw new Fail("已售出的宠物不能修改");
        fillPet(b, p);
        return done("修改成功");
    }

    private Res petState(JSONObject b, String user, int to, String message, int... from) {
        JSONObject p = pet(b, user);
        int state = p.getIntValue("saleState");
        for (int f : from) {
            if (f == state) {
                p.put("saleState", to);
                p.put("updateTime", now());
                return done(message);
            }
        }
        throw new Fail(state == 2 ? "该宠物已售出" : "当前状态不能执行此操作");
    }

    private Res petList(JSONObject b, String user) {
        String name = b.getString("petName");
        int type = b.getIntValue("petTradeType");
        int state = b.containsKey("saleState") ? b.getIntValue("saleState") : -1;
        Long from = ms(b.get("startTime")), to = ms(b.get("endTime"));
        List<JSONObject> rows = shopRows("petTrades", b, user, "createTime", p -> (empty(name) || p.getString("petName").contains(name.trim()))
                && (type == 0 || p.getIntValue("petTradeType") == type)
                && (state == -1 || p.getIntValue("saleState") == state)
                && inRange(p.getString("createTime"), from, to));
        return ok(page(rows, b, BackendServer::petView));
    }

    // ---- wallet & finance ----

    private BigDecimal[] charge(JSONObject b) {
        BigDecimal amount = amount(b.get("withdrawalAmount"), "提现金额");
        BigDecimal fee = new BigDecimal(money(amount.multiply(dec(st.settings().get("serviceChargeRate")))));
        return new BigDecimal[]{amount, fee, amount.subtract(fee)};
    }

    private Res serviceCharge(JSONObject b, String user) {
        shop(user, b);
        BigDecimal[] c = charge(b);
        JSONObject o = new JSONObject(true);
        o.put("serviceCharge", money(c[1]));
        o.put("serviceChargePercent", st.settings().getString("serviceChargePercent"));
        o.put("transferAmount", money(c[2]));
        return ok(o);
    }

    private Res applyWithdrawal(JSONObject b, String user) {
        JSONObject s = shop(user, b);
        BigDecimal[] c = charge(b);
        BigDecimal balance = dec(s.get("withdrawableAmount"));
        if (c[0].signum() <= 0) throw new Fail("提现金额必须大于0");
        if (c[0].compareTo(balance) > 0) throw new Fail("提现金额超过可提现金额");
        if (empty(s.getString("signerBankAccount"))) throw new Fail("请先完善收款银行卡信息");
        JSONObject w = new JSONObject(true);
        w.put("withdrawalId", st.newId("W"));
        w.put("shopId", s.getString("shopId"));
        w.put("withdrawalAmount", money(c[0]));
        w.put("serviceCharge", money(c[1]));
        w.put("serviceChargePercent", st.settings().getString("serviceChargePercent"));
        w.put("transferAmount", money(c[2]));
        w.put("applyTime", now());
        w.put("withdrawalState", 0);
        w.put("withdrawalMethod", "银行卡");
        copy(s, w, "signerName", "signerBank", "signerBankAccount");
        st.list("withdrawals").add(0, w);
        s.put("withdrawableAmount", money(balance.subtract(c[0])));
        return new Res("提现申请已提交", pick(w, "withdrawalId"));
    }

    private List<JSONObject> incomes(JSONObject b, String user) {
        Long from = ms(b.get("orderOverTimeStart")), to = ms(b.get("orderOverTimeEnd"));
        return shopRows("incomes", b, user, "orderOverTime", r -> inRange(r.getString("orderOverTime"), from, to));
    }

    private Res incomeOverview(JSONObject b, String user) {
        BigDecimal wallet = BigDecimal.ZERO, price = BigDecimal.ZERO;
        for (JSONObject r : incomes(b, user)) {
            wallet = wallet.add(dec(r.get("walletPrice")));
            price = price.add(dec(r.get("shopPrice")));
        }
        JSONObject o = new JSONObject(true);
        o.put("totalWalletPrice", money(wallet));
        o.put("shopPrice", money(price));
        return ok(o);
    }

    private List<JSONObject> withdrawals(JSONObject b, String user) {
        int state = b.containsKey("withdrawalState") ? b.getIntValue("withdrawalState") : -1;
        Long from = ms(b.get("applyTimeStart")), to = ms(b.get("applyTimeEnd"));
        return shopRows("withdrawals", b, user, "applyTime",
                w -> (state == -1 || w.getIntValue("withdrawalState") == state) && inRange(w.getString("applyTime"), from, to));
    }

    private Res applyOverview(JSONObject b, String user) {
        BigDecimal total = BigDecimal.ZERO;
        List<JSONObject> rows = withdrawals(b, user);
        for (JSONObject w : rows) total = total.add(dec(w.get("withdrawalAmount")));
        JSONObject o = new JSONObject(true);
        o.put("totalAmount", money(total));
        o.put("num", String.valueOf(rows.size()));
        return ok(o);
    }

    private Res applyDetail(JSONObject b, String user) {
        JSONObject s = shop(user, b);
        String id = need(b, "withdrawalId", "提现记录ID不能为空");
        List<JSONObject> all = shopRows("withdrawals", b, user, "applyTime", w -> true);
        for (int i = 0; i < all.size(); i++) {
            JSONObject w = all.get(i);
            if (!id.equals(w.getString("withdrawalId"))) continue;
            JSONObject o = new JSONObject(true);
            o.putAll(w);
            copy(s, o, "shopName", "contactPhone");
            o.put("lastApplyTime", i + 1 < all.size() ? all.get(i + 1).getString("applyTime") : "");
            o.put("platformContact", st.settings().getString("platformContact"));
            return ok(o);
        }
        throw new Fail("提现记录不存在");
    }

    private Res bankInfo(JSONObject b, String user) {
        JSONObject s = shop(user, b);
        if (empty(s.getString("signerBankAccount"))) throw new Fail("尚未绑定收款银行卡");
        return ok(pick(s, "signerName", "signerBank", "signerBankAccount"));
    }

    private List<JSONObject> transactions(JSONObject b, String user) {
        int type = b.containsKey("transactionType") ? b.getIntValue("transactionType") : 3;
        Long from = ms(b.get("createTime1")), to = ms(b.get("createTime2"));
        return shopRows("transactions", b, user, "orderTime", t -> (type != 0 && type != 1 || t.getIntValue("transactionType") == type)
                && inRange(t.getString("orderTime"), from, to));
    }

    /** Always carries a data object: the app reads it without checking success. */
    private Res transactionTotal(JSONObject b, String user) {
        int[] num = new int[2];
        BigDecimal[] sum = {BigDecimal.ZERO, BigDecimal.ZERO};
        String failure = null;
        try {
            for (JSONObject t : transactions(b, user)) {
                int k = t.getIntValue("transactionType") == 1 ? 1 : 0;
                num[k]++;
                sum[k] = sum[k].add(dec(t.get("money")));
            }
        } catch (Fail f) {
            failure = f.getMessage();
        }
        JSONObject o = new JSONObject(true);
        o.put("totalRevenueOrderNum", String.valueOf(num[1]));
        o.put("totalRevenueMoney", money(sum[1]));
        o.put("totalExpenditureOrderNum", String.valueOf(num[0]));
        o.put("totalExpenditureMoney", money(sum[0]));
        o.put("netIncome", money(sum[1].subtract(sum[0])));
        if (failure != null) throw new Fail(failure, o);
        return ok(o);
    }
}
