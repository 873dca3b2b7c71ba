/*
 * Part of the stand-in for the app's own server (see Server): the loan library's endpoints
 * (com.norrilia.yongma.data.network.YongMaApi), POST app/yongma/... and app/pay/... with a JSON
 * body, each answered in the library's envelope {"result": 1, "desc": ..., "data": ...} (another
 * result is an error the library shows).
 *
 * State (tables of State): ymLoanUsers (the credit accounts: the steps saved, isOpen 0 not open /
 * 1 waiting for audit / 2 open / 3 refused, the encrypted-then-checked pay password), ymMerchants
 * (with their stage plans: nper, monthly rate) and ymProducts from the seed, ymOrders (one per
 * scanned merchant order: audit 0 waiting / 1 passed / 2 refused; after payOrder its bill status 1
 * waiting for the lender, 3 repaying, 5 repaid, 9 cancelled), ymDetails (the stages of a lent
 * order, made from its amount, nper and interest when first asked for), ymCodes (SMS and e-mail
 * codes sent) and ymTickets (face checks started). Nothing pays: WeChat pay prepares an order
 * whose result stays NOTPAY, and only a paid stage would change the bills.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;

public class YongMa {

    static final String KEY_FILE = "stubs/server/yongma_private_key.txt";
    private static final Random RANDOM = new Random();
    private static final int MIN_AMOUNT = 1000;
    private static final int MAX_AMOUNT = 30000;

    static void register() {
        String p = "app/yongma/";
        // ---- the credit account
        Server.route(p + "queryOpenYongMa", YongMa::queryOpen);
        Server.route(p + "queryUserStep", r -> {
            JsonObject user = userOf(r, r.p("userId"));
            JsonObject step = new JsonObject();
            step.add("id", user == null ? JsonNull.INSTANCE : user.get("id"));
            step.addProperty("step", user == null ? 0 : State.num(user, "step"));
            step.addProperty("userId", r.p("userId"));
            return ok(step);
        });
        Server.route(p + "queryUserInfo", r -> {
            JsonObject user = r.state.find("ymLoanUsers", r.p("id"));
            if (user == null) {
                return fail("用户不存在");
            }
            JsonObject info = user.deepCopy();
            info.remove("payPassword");
            JsonObject data = new JsonObject();
            data.add("bloanUser", info);
            return ok(data);
        });
        Server.route(p + "sendSms", r -> sendCode(r, r.p("phone"), r.p("phone").matches("1\\d{10}")));
        Server.route(p + "sendEmailSms", r -> sendCode(r, r.p("email"), r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")));
        Server.route(p + "validEmailSms", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("verifyCode", codeMatches(r, r.p("email"), r.p("verifyCode")) ? 1 : 0);
            return ok(data);
        });
        Server.route(p + "saveStep1Data", r -> {
            if (!codeMatches(r, r.p("phone"), r.p("verifyCode"))) {
                return fail("验证码不正确");
            }
            if (!r.has("realName") || !r.p("identityCardNo").matches("\\d{17}[\\dXx]") || !r.p("bankCardNo").matches("\\d{12,19}")) {
                return fail("身份信息不完整");
            }
            JsonObject user = r.has("id") ? r.state.find("ymLoanUsers", r.p("id")) : userOf(r, r.p("userId"));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userId", r.p("userId"));
                user.addProperty("isOpen", 0);
                user.addProperty("step", 0);
                r.state.insert("ymLoanUsers", user);
            }
            copy(r, user, "realName", "identityCardNo", "bankCardNo", "phone");
            return saved(user, 1);
        });
        Server.route(p + "saveStep2Data", r -> {
            JsonObject user = r.state.find("ymLoanUsers", r.p("id"));
            if (user == null || State.num(user, "step") < 1) {
                return fail("请先完成身份认证");
            }
            if (!r.has("area") || !r.has("address") || !r.has("email")) {
                return fail("请填写完整的居住和工作信息");
            }
            copy(r, user, "area", "address", "jobName", "jobArea", "jobAddress", "email");
            return saved(user, 2);
        });
        Server.route(p + "saveStep3Data", r -> {
            JsonObject user = r.state.find("ymLoanUsers", r.p("id"));
            if (user == null || State.num(user, "step") < 2) {
                return fail("请先完成前面的步骤");
            }
            if (r.i("parentTypes", 0) < 1 || r.i("parentTypes", 0) > 3 || !r.has("parentName") || !r.has("friendName")
                    || !r.p("parentPhone").matches("1\\d{10}") || !r.p("friendPhone").matches("1\\d{10}")) {
                return fail("请填写完整的联系人信息");
            }
            copy(r, user, "parentName", "parentPhone", "friendName", "friendPhone");
            user.addProperty("parentTypes", r.i("parentTypes", 0));
            user.addProperty("friendTypes", r.i("friendTypes", 0));
            return saved(user, 3);
        });
        Server.route(p + "saveStep5Data", r -> {
            JsonObject user = r.state.find("ymLoanUsers", r.p("id"));
            if (user == null || State.num(user, "step") < 3) {
                return fail("请先完成前面的步骤");
            }
            if (r.files.isEmpty()) {
                return fail("请上传人脸照片");
            }
            user.addProperty("facePhoto", r.state.keep(r.files.get(0)));
            // submitted: the account waits for the audit
            user.addProperty("step", -1);
            user.addProperty("isOpen", 1);
            return ok(JsonNull.INSTANCE);
        });
        Server.route(p + "getLivenessFaceToken", r -> {
            if (!r.has("realName") || !r.p("identityCardNo").matches("\\d{17}[\\dXx]|\\d{15}")) {
                return fail("姓名或身份证号不正确");
            }
            JsonObject ticket = new JsonObject();
            copy(r, ticket, "realName", "identityCardNo");
            ticket.addProperty("token", Long.toHexString(RANDOM.nextLong()));
            // a check passes only when the verification service reports a pass; none is reachable
            ticket.addProperty("passed", false);
            r.state.insert("ymTickets", ticket);
            JsonObject data = new JsonObject();
            data.add("token", ticket.get("token"));
            data.addProperty("ticketId", State.str(ticket, "id"));
            return ok(data);
        });
        Server.route(p + "notifyFaceResult", r -> {
            JsonObject ticket = r.state.find("ymTickets", r.p("ticketId"));
            JsonObject user = r.state.find("ymLoanUsers", r.p("loanUserId"));
            int status;
            if (ticket == null || !ticket.get("passed").getAsBoolean()) {
                status = 2;
            } else if (user == null || !State.str(user, "realName").equals(State.str(ticket, "realName"))
                    || !State.str(user, "identityCardNo").equalsIgnoreCase(State.str(ticket, "identityCardNo"))) {
                status = 3;
            } else {
                status = 1;
                user.addProperty("step", -1);
                user.addProperty("isOpen", 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", status);
            return ok(data);
        });

        // ---- scanning a merchant's code and applying
        Server.route(p + "getQrCodeInfo", r -> {
            JsonObject merchant = r.state.findBy("ymMerchants", "qrCode", r.p("id"));
            JsonObject data = new JsonObject();
            if (merchant == null) {
                data.addProperty("status", 1);
                data.addProperty("message", "二维码的商家信息不存在");
                data.add("rows", JsonNull.INSTANCE);
                return ok(data);
            }
            JsonObject rows = new JsonObject();
            rows.addProperty("id", State.str(merchant, "id"));
            rows.add("merchantName", merchant.get("merchantName"));
            JsonArray stages = new JsonArray();
            for (JsonElement e : merchant.getAsJsonArray("stages")) {
                JsonObject stage = new JsonObject();
                stage.add("nper", e.getAsJsonObject().get("nper"));
                stage.addProperty("stageName", State.num(e.getAsJsonObject(), "nper") + "期");
                stages.add(stage);
            }
            rows.add("stageList", stages);
            rows.add("list", new JsonArray());
            data.addProperty("status", 1);
            data.add("message", JsonNull.INSTANCE);
            data.add("rows", rows);
            return ok(data);
        });
        Server.route(p + "getMerchatProductList", r -> {
            JsonObject merchant = r.state.find("ymMerchants", r.p("merchantId"));
            JsonArray rows = new JsonArray();
            for (JsonObject product : r.state.list("ymProducts")) {
                if (merchant != null && State.str(product, "merchantId").equals(r.p("merchantId"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", State.str(product, "id"));
                    row.add("merchantName", merchant.get("merchantName"));
                    row.add("goodsName", product.get("goodsName"));
                    row.add("status", product.get("status"));
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            return ok(data);
        });
        Server.route(p + "isWaitAudit", r -> {
            JsonObject data = new JsonObject();
            JsonObject waiting = null;
            for (JsonObject order : r.state.list("ymOrders")) {
                if (State.str(order, "userId").equals(r.p("userId")) && State.num(order, "status") == 999
                        && State.num(order, "auditStatus") == 0 && order.has("loanAgreementNum")) {
                    waiting = order;
                }
            }
            data.addProperty("isNeedWait", waiting == null ? 0 : 1);
            data.addProperty("loanUserId", waiting == null ? 0 : State.num(waiting, "loanUserId"));
            data.addProperty("orderId", waiting == null ? null : State.str(waiting, "id"));
            return ok(data);
        });
        Server.route(p + "confirmQrCodeInfo", r -> {
            JsonObject merchant = r.state.find("ymMerchants", r.p("merchantId"));
            JsonObject product = r.state.find("ymProducts", r.p("productId"));
            if (merchant == null || product == null || !State.str(product, "merchantId").equals(r.p("merchantId"))) {
                return fail("商家或服务项目不存在");
            }
            if (!r.has("loanAgreementUrl") || !r.has("invoiceUrl")) {
                return fail("请上传合同和发票图片");
            }
            JsonObject user = userOf(r, r.p("userId"));
            JsonObject order = new JsonObject();
            copy(r, order, "userId", "merchantId", "productId", "itemName", "loanAgreementUrl", "invoiceUrl");
            order.add("organizationName", merchant.get("merchantName"));
            order.addProperty("loanUserId", user == null ? 0 : State.num(user, "id"));
            order.addProperty("auditStatus", 0);
            order.addProperty("status", 999);
            order.addProperty("applyTime", now());
            r.state.insert("ymOrders", order);
            JsonObject data = new JsonObject();
            data.addProperty("id", State.str(order, "id"));
            data.add("loanUserId", order.get("loanUserId"));
            return ok(data);
        });
        Server.route(p + "uploadApplyCashFile", r -> {
            List<String> urls = new ArrayList<>();
            for (Server.Part part : r.files) {
                if ("files".equals(part.name)) {
                    urls.add(r.state.keep(part));
                }
            }
            if (urls.isEmpty()) {
                return fail("没有收到图片");
            }
            JsonObject data = new JsonObject();
            data.addProperty("picUrl", String.join(",", urls));
            return ok(data);
        });
        Server.route(p + "hopeApplyCash", r -> {
            JsonObject order = r.state.find("ymOrders", r.p("id"));
            if (order == null) {
                return fail("订单不存在");
            }
            if (r.i("hopeLoanAmount", 0) <= 0 || !hasStage(r.state.find("ymMerchants", State.str(order, "merchantId")), r.i("hopeStageNumber", 0))) {
                return fail("期望金额或分期数不正确");
            }
            order.addProperty("hopeLoanAmount", r.i("hopeLoanAmount", 0));
            order.addProperty("hopeStageNumber", r.i("hopeStageNumber", 0));
            return ok(JsonNull.INSTANCE);
        });
        Server.route(p + "submitCashProtocol", r -> {
            JsonObject order = r.state.find("ymOrders", r.p("id"));
            if (order == null) {
                return fail("订单不存在");
            }
            if (!r.has("loanAgreementNum")) {
                return fail("协议编号为空");
            }
            order.addProperty("loanAgreementNum", r.p("loanAgreementNum"));
            return ok(JsonNull.INSTANCE);
        });
        Server.route(p + "getLoanLimit", r -> {
            JsonObject order = orderFor(r);
            JsonObject data = new JsonObject();
            data.addProperty("loanLimit", order != null && State.num(order, "auditStatus") == 1 ? State.num(order, "loanLimit") : 0);
            return ok(data);
        });
        Server.route(p + "getApplyCashResultStatus", r -> {
            JsonObject user = r.state.find("ymLoanUsers", r.p("loanUserId"));
            JsonObject order = orderFor(r);
            JsonObject data = new JsonObject();
            data.add("loanUserName", user == null ? JsonNull.INSTANCE : user.get("realName"));
            int status;
            if (order != null) {
                JsonObject merchant = r.state.find("ymMerchants", State.str(order, "merchantId"));
                int audit = State.num(order, "auditStatus");
                status = audit == 1 ? 1 : audit == 2 ? 2 : 0;
                data.add("lenderName", merchant == null ? JsonNull.INSTANCE : merchant.get("lenderName"));
                data.add("organizationName", order.get("organizationName"));
                data.add("itemName", order.get("itemName"));
                data.addProperty("hopeStageNumber", State.num(order, "hopeStageNumber"));
                if (audit == 1) {
                    data.add("loanLimit", order.get("loanLimit"));
                }
            } else {
                int isOpen = user == null ? 0 : State.num(user, "isOpen");
                status = isOpen == 2 ? 1 : isOpen == 3 ? 2 : 0;
            }
            data.addProperty("status", status);
            return ok(data);
        });

        // ---- paying the merchant in instalments
        Server.route(p + "getStageInterest", r -> {
            JsonObject merchant = r.state.find("ymMerchants", r.p("merchantId"));
            if (merchant == null) {
                return fail("商家不存在");
            }
            int amount = Math.max(0, r.i("orderAmount", 0));
            JsonArray rows = new JsonArray();
            for (JsonElement e : merchant.getAsJsonArray("stages")) {
                JsonObject stage = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("id", stage.get("id"));
                row.add("nper", stage.get("nper"));
                row.addProperty("interest", money(interest(amount, stage)));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            return ok(data);
        });
        Server.route(p + "queryReturnStagePlan", r -> {
            JsonObject merchant = merchantOfStage(r.state, r.p("stageId"));
            if (merchant == null) {
                return fail("分期方案不存在");
            }
            JsonObject stage = stage(merchant, r.p("stageId"));
            int amount = Math.max(0, r.i("orderAmount", 0));
            List<JsonObject> bills = plan(amount, State.num(stage, "nper"), interest(amount, stage), charges(amount, merchant), now());
            JsonObject rows = new JsonObject();
            rows.addProperty("loanAmount", money(amount));
            rows.addProperty("allInterest", money(interest(amount, stage)));
            rows.addProperty("allCharges", money(charges(amount, merchant)));
            rows.addProperty("lastRepayTime", String.valueOf(day(now())));
            rows.add("lenderName", merchant.get("lenderName"));
            rows.addProperty("stageNumber", String.valueOf(State.num(stage, "nper")));
            JsonArray detail = new JsonArray();
            for (JsonObject bill : bills) {
                JsonObject b = new JsonObject();
                b.add("nper", bill.get("nper"));
                b.add("amount", bill.get("amount"));
                b.add("interest", bill.get("interest"));
                b.add("charges", bill.get("charges"));
                b.add("lastRepayTime4String", bill.get("lastRepayTime4String"));
                detail.add(b);
            }
            rows.add("billDetail", detail);
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            return ok(data);
        });
        Server.route(p + "queryHasPayPassword", r -> {
            JsonObject user = r.state.find("ymLoanUsers", r.p("loanUserId"));
            if (user == null) {
                return fail("用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("result", State.str(user, "payPassword").isEmpty() ? 2 : 1);
            return ok(data);
        });
        Server.route(p + "setPayPassword", r -> {
            JsonObject user = r.state.find("ymLoanUsers", r.p("id"));
            String password = decrypt(r.p("payPassword"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (password == null || !password.matches("\\d{6}")) {
                return fail("支付密码必须是6位数字");
            }
            user.addProperty("payPassword", password);
            return ok(JsonNull.INSTANCE);
        });
        Server.route(p + "payOrder", r -> {
            JsonObject order = r.state.find("ymOrders", r.p("id"));
            JsonObject user = r.state.find("ymLoanUsers", r.p("loanUserId"));
            if (order == null || user == null || State.num(order, "loanUserId") != State.num(user, "id")) {
                return fail("订单不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", State.str(order, "id"));
            String password = decrypt(r.p("pwd"));
            int amount = r.i("orderAmount", 0);
            JsonObject merchant = r.state.find("ymMerchants", State.str(order, "merchantId"));
            JsonObject stage = merchant == null ? null : stage(merchant, r.p("stageId"));
            String refusal = null;
            if (State.num(order, "auditStatus") != 1 || State.num(order, "status") != 999) {
                refusal = "该订单不能付款";
            } else if (password == null || !password.equals(State.str(user, "payPassword"))) {
                refusal = "支付密码错误";
            } else if (amount < MIN_AMOUNT || amount > MAX_AMOUNT) {
                refusal = "单笔" + MIN_AMOUNT + "起，最多" + MAX_AMOUNT;
            } else if (amount > State.num(order, "loanLimit")) {
                refusal = "超出可用额度" + State.num(order, "loanLimit") + "元";
            } else if (stage == null || State.num(stage, "nper") != r.i("nper", 0)) {
                refusal = "分期方案不存在";
            }
            if (refusal != null) {
                data.addProperty("status", 0);
                data.addProperty("result", refusal);
                return ok(data);
            }
            order.addProperty("loanAmount", amount);
            order.addProperty("stageNumber", State.num(stage, "nper"));
            order.addProperty("stageId", State.num(stage, "id"));
            order.addProperty("totalInterest", interest(amount, stage));
            order.addProperty("charges", charges(amount, merchant));
            order.addProperty("billNo", "YM" + State.str(order, "id"));
            order.addProperty("orderNo", "NO" + State.str(order, "id"));
            order.addProperty("payApplyTime", now());
            // the lender pays the merchant later; until then the bill waits
            order.addProperty("status", 1);
            data.addProperty("status", 1);
            data.addProperty("result", "付款申请已提交，等待放款");
            return ok(data);
        });
        Server.route(p + "queryLendStatus", r -> {
            JsonObject order = r.state.find("ymOrders", r.p("id"));
            if (order == null) {
                return fail("订单不存在");
            }
            JsonObject user = r.state.find("ymLoanUsers", State.str(order, "loanUserId"));
            JsonObject merchant = r.state.find("ymMerchants", State.str(order, "merchantId"));
            JsonObject rows = new JsonObject();
            rows.addProperty("id", State.num(order, "id"));
            rows.addProperty("orgId", State.num(order, "merchantId"));
            int status = State.num(order, "status");
            rows.addProperty("status", status);
            rows.addProperty("billStatus", status == 5 ? 3 : status);
            rows.addProperty("orderAmount", money(State.num(order, "loanAmount")));
            rows.add("loanUserName", user == null ? JsonNull.INSTANCE : user.get("realName"));
            rows.add("organizationName", order.get("organizationName"));
            rows.add("orderNo", order.get("orderNo"));
            rows.addProperty("loanUserId", State.num(order, "loanUserId"));
            rows.add("itemName", order.get("itemName"));
            rows.add("lenderName", merchant == null ? JsonNull.INSTANCE : merchant.get("lenderName"));
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            return ok(data);
        });
        Server.route(p + "cacelLendApply", r -> {
            JsonObject order = r.state.find("ymOrders", r.p("id"));
            if (order == null) {
                return fail("订单不存在");
            }
            int status = State.num(order, "status");
            if (status != 1 && status != 4 && status != 11) {
                return fail("该订单不能撤销");
            }
            order.addProperty("status", 9);
            return ok(JsonNull.INSTANCE);
        });

        // ---- bills and repayment
        Server.route(p + "queryStageBills", r -> {
            List<JsonObject> mine = new ArrayList<>();
            int notPayed = 0;
            List<JsonObject> orders = r.state.list("ymOrders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i);
                if (State.str(order, "loanUserId").equals(r.p("loanUserId"))) {
                    mine.add(billRow(r.state, order));
                    if (State.num(order, "status") == 3) {
                        notPayed++;
                    }
                }
            }
            int size = 10;
            int page = Math.max(1, r.i("pageNo", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                list.add(mine.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("page", page);
            data.addProperty("notPayedTimes", notPayed);
            data.addProperty("total", Math.max(1, (mine.size() + size - 1) / size));
            data.addProperty("records", mine.size());
            data.add("StageBillsList", list);
            return ok(data);
        });
        Server.route(p + "repayDetail", r -> {
            JsonObject order = r.state.find("ymOrders", r.p("stageBillId"));
            if (order == null || State.num(order, "status") < 3 || State.num(order, "status") > 5) {
                return fail("账单不存在");
            }
            List<JsonObject> details = details(r.state, order);
            double basic = 0;
            JsonArray list = new JsonArray();
            for (JsonObject d : details) {
                list.add(detailRow(d, details));
                if (State.num(d, "status") == 0) {
                    basic += State.dbl(d, "amount");
                }
            }
            JsonObject data = new JsonObject();
            data.add("details", list);
            data.addProperty("expiredCharges", 0);
            data.add("applyTime", order.get("applyTime"));
            data.addProperty("loanAmount", State.num(order, "loanAmount"));
            data.add("itemName", order.get("itemName"));
            data.add("organizationName", order.get("organizationName"));
            data.addProperty("totalPay", round(State.num(order, "loanAmount") + State.dbl(order, "totalInterest") + State.dbl(order, "charges")));
            data.addProperty("stageNumber", State.num(order, "stageNumber"));
            data.addProperty("charges", money(State.dbl(order, "charges")));
            data.addProperty("totalInsterest", money(State.dbl(order, "totalInterest")));
            data.addProperty("shouldPayBasicAmount", money(basic));
            return ok(data);
        });
        Server.route(p + "repayment", r -> {
            JsonObject detail = r.state.find("ymDetails", r.p("id"));
            if (detail == null) {
                return fail("账单不存在");
            }
            JsonObject order = r.state.find("ymOrders", State.str(detail, "stageBillId"));
            JsonObject payInfo = detailRow(detail, details(r.state, order));
            payInfo.addProperty("charges", State.dbl(detail, "charges"));
            JsonObject data = new JsonObject();
            data.add("payInfo", payInfo);
            data.add("itemName", order.get("itemName"));
            data.add("organizationName", order.get("organizationName"));
            return ok(data);
        });
        Server.route(p + "advanceRepay", r -> {
            JsonObject order = r.state.find("ymOrders", r.p("bstageBillId"));
            if (order == null || State.num(order, "status") != 3) {
                return fail("账单不存在或已还清");
            }
            double basic = 0;
            double interest = -1;
            JsonArray notPay = new JsonArray();
            for (JsonObject d : details(r.state, order)) {
                if (State.num(d, "status") == 0) {
                    basic += State.dbl(d, "amount");
                    notPay.add(State.num(d, "nper"));
                    if (interest < 0) {
                        // early repayment owes the interest of the current stage only
                        interest = State.dbl(d, "interest");
                    }
                }
            }
            double charge = round(basic * 0.01);
            JsonObject records = new JsonObject();
            records.addProperty("id", State.num(order, "id"));
            records.add("projectName", order.get("itemName"));
            records.add("organizationName", order.get("organizationName"));
            records.add("billNo", order.get("billNo"));
            records.add("applyTime", order.get("applyTime"));
            records.add("notPayTimes", notPay);
            records.add("expiredTimes", new JsonArray());
            records.addProperty("isExpired", 0);
            records.addProperty("aheadPayBasicAmount", money(basic));
            records.addProperty("aHeadPayCharge", money(charge));
            records.addProperty("totalInserest", money(Math.max(0, interest)));
            records.addProperty("aheadPayExpiredCharge", money(0));
            records.addProperty("aheadPayExpiredTotalInsterest", money(0));
            records.addProperty("aheadPayTotalAmount", money(basic + charge + Math.max(0, interest)));
            JsonObject data = new JsonObject();
            data.add("showStageBillRecords", records);
            return ok(data);
        });
        Server.route(p + "saveRepayContact", r -> {
            JsonObject order = r.state.find("ymOrders", r.p("bstageBillId"));
            if (order == null) {
                return fail("账单不存在");
            }
            order.addProperty("repayContactSigned", true);
            return ok(JsonNull.INSTANCE);
        });

        // ---- WeChat pay: an order is prepared, nothing is paid
        Server.route("app/pay/wechatPay", r -> {
            if (!r.has("outTradeNo") || r.i("totalFee", 0) <= 0 || !"APP".equals(r.p("tradeType"))) {
                return fail("支付参数错误");
            }
            JsonObject trade = new JsonObject();
            copy(r, trade, "outTradeNo", "body", "totalFee", "notifyUrl");
            trade.addProperty("payResult", "NOTPAY");
            r.state.insert("ymTrades", trade);
            JsonObject data = new JsonObject();
            data.addProperty("timeStamp", String.valueOf(now()));
            data.addProperty("appid", "YOUR_WX_APP_ID");
            data.addProperty("prepay_id", "wx" + State.str(trade, "id"));
            // paySign is random hex here, not a signature that WeChat Pay computes over the other
            // fields with a merchant key. The appid and prepay_id were not issued by WeChat
            // either, so WeChat will not accept this order for payment.
            data.addProperty("paySign", Long.toHexString(RANDOM.nextLong()).toUpperCase());
            data.addProperty("signType", "MD5");
            data.addProperty("packageValue", "Sign=WXPay");
            data.addProperty("nonceStr", Long.toHexString(RANDOM.nextLong()));
            return ok(data);
        });
        Server.route("app/pay/getPayResult", r -> {
            JsonObject trade = null;
            for (JsonObject t : r.state.list("ymTrades")) {
                if (State.str(t, "outTradeNo").equals(r.p("billNo"))) {
                    trade = t;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("payResult", trade == null ? "NOTPAY" : State.str(trade, "payResult"));
            return ok(data);
        });
    }

    // ---------------------------------------------------------------- the account

    private static JsonElement queryOpen(Server.Req r) {
        JsonObject user = userOf(r, r.p("userId"));
        JsonObject data = new JsonObject();
        if (user == null) {
            data.addProperty("isOpen", 0);
            data.addProperty("step", 0);
            data.addProperty("auditStatus", 0);
            data.addProperty("applyCount", 0);
            data.add("id", JsonNull.INSTANCE);
            return ok(data);
        }
        JsonObject last = null;
        int count = 0;
        for (JsonObject order : r.state.list("ymOrders")) {
            if (State.str(order, "loanUserId").equals(State.str(user, "id"))) {
                last = order;
                count++;
            }
        }
        data.addProperty("isOpen", State.num(user, "isOpen"));
        data.addProperty("step", State.num(user, "step"));
        data.addProperty("auditStatus", last == null ? 0 : State.num(last, "auditStatus"));
        data.addProperty("applyCount", count);
        data.addProperty("id", State.num(user, "id"));
        return ok(data);
    }

    private static JsonObject userOf(Server.Req r, String userId) {
        return userId.isEmpty() ? null : r.state.findBy("ymLoanUsers", "userId", userId);
    }

    private static JsonElement saved(JsonObject user, int step) {
        if (State.num(user, "step") < step) {
            user.addProperty("step", step);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", State.num(user, "id"));
        return ok(data);
    }

    private static JsonElement sendCode(Server.Req r, String to, boolean valid) {
        if (!valid) {
            return fail("号码格式不正确");
        }
        JsonObject code = r.state.findBy("ymCodes", "to", to);
        if (code == null) {
            code = new JsonObject();
            code.addProperty("to", to);
            r.state.insert("ymCodes", code);
        }
        // The code is only stored in ymCodes, and nothing is sent by SMS or e-mail, so the code
        // that saveStep1Data and validEmailSms check has to be read from this state. Each new
        // request for the same number or address replaces the code stored before.
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        return ok(JsonNull.INSTANCE);
    }

    private static boolean codeMatches(Server.Req r, String to, String code) {
        JsonObject sent = r.state.findBy("ymCodes", "to", to);
        return sent != null && !code.isEmpty() && State.str(sent, "code").equals(code);
    }

    /** The pay password sent RSA/PKCS#1-encrypted and Base64-encoded, or null when it can't be read. */
    static String decrypt(String base64) {
        try {
            String key = new String(Files.readAllBytes(Paths.get(KEY_FILE)), StandardCharsets.US_ASCII).replaceAll("\\s", "");
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- orders and bills

    /** The order a result request names, else the loan user's latest one. */
    private static JsonObject orderFor(Server.Req r) {
        if (r.has("orderId") && !"null".equals(r.p("orderId"))) {
            return r.state.find("ymOrders", r.p("orderId"));
        }
        JsonObject last = null;
        for (JsonObject order : r.state.list("ymOrders")) {
            if (State.str(order, "loanUserId").equals(r.p("loanUserId"))) {
                last = order;
            }
        }
        return last;
    }

    private static boolean hasStage(JsonObject merchant, int nper) {
        if (merchant != null) {
            for (JsonElement e : merchant.getAsJsonArray("stages")) {
                if (State.num(e.getAsJsonObject(), "nper") == nper) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject stage(JsonObject merchant, String stageId) {
        for (JsonElement e : merchant.getAsJsonArray("stages")) {
            if (State.str(e.getAsJsonObject(), "id").equals(stageId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject merchantOfStage(State state, String stageId) {
        for (JsonObject merchant : state.list("ymMerchants")) {
            if (stage(merchant, stageId) != null) {
                return merchant;
            }
        }
        return null;
    }

    /** Total interest: amount x monthly rate x nper. */
    static double interest(int amount, JsonObject stage) {
        return round(amount * State.dbl(stage, "rate") * State.num(stage, "nper"));
    }

    /** The service charge, paid with the first stage. */
    static double charges(int amount, JsonObject merchant) {
        return round(amount * State.dbl(merchant, "chargeRate"));
    }

    /**
     * The stages of a loan: the principal and the interest split evenly (the last stage takes what
     * is left over), the charge on the first, each due a month after the one before.
     */
    static List<JsonObject> plan(int amount, int nper, double interest, double charges, long start) {
        List<JsonObject> bills = new ArrayList<>();
        double principalEach = Math.floor(amount * 100.0 / nper) / 100;
        double interestEach = Math.floor(interest * 100 / nper) / 100;
        for (int k = 1; k <= nper; k++) {
            JsonObject bill = new JsonObject();
            bill.addProperty("nper", k);
            bill.addProperty("amount", money(k < nper ? principalEach : amount - principalEach * (nper - 1)));
            bill.addProperty("interest", money(k < nper ? interestEach : interest - interestEach * (nper - 1)));
            bill.addProperty("charges", money(k == 1 ? charges : 0));
            long due = plusMonths(start, k);
            bill.addProperty("lastRepayTime", due);
            bill.addProperty("lastRepayTime4String", new SimpleDateFormat("yyyy-MM-dd").format(new Date(due * 1000)));
            bills.add(bill);
        }
        return bills;
    }

    /** The stages of a lent order, made from its amount, nper and interest the first time. */
    private static List<JsonObject> details(State state, JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : state.list("ymDetails")) {
            if (State.str(d, "stageBillId").equals(State.str(order, "id"))) {
                list.add(d);
            }
        }
        if (list.isEmpty()) {
            for (JsonObject bill : plan(State.num(order, "loanAmount"), State.num(order, "stageNumber"),
                    State.dbl(order, "totalInterest"), State.dbl(order, "charges"), State.num(order, "auditTime"))) {
                bill.addProperty("stageBillId", State.num(order, "id"));
                bill.addProperty("status", 0);
                bill.addProperty("createTime", State.num(order, "auditTime"));
                state.insert("ymDetails", bill);
                bill.addProperty("detailsNo", State.str(order, "billNo") + "-" + State.num(bill, "nper"));
                list.add(bill);
            }
        }
        return list;
    }

    /** One stage as the bill screens read it; only the earliest unpaid stage can be paid. */
    private static JsonObject detailRow(JsonObject d, List<JsonObject> all) {
        JsonObject row = d.deepCopy();
        double total = State.dbl(d, "amount") + State.dbl(d, "interest") + State.dbl(d, "charges");
        int left = (int) Math.floor((State.num(d, "lastRepayTime") - now()) / 86400.0);
        boolean unpaid = State.num(d, "status") == 0;
        JsonObject first = null;
        for (JsonObject o : all) {
            if (State.num(o, "status") == 0) {
                first = o;
                break;
            }
        }
        row.addProperty("canPayStatus", unpaid && first != null && State.num(first, "id") == State.num(d, "id") ? 1 : 0);
        row.addProperty("isExpired", unpaid && left < 0 ? 1 : 0);
        row.addProperty("expiredDay", unpaid && left < 0 ? -left : 0);
        row.addProperty("leftPayDays", left);
        row.addProperty("expiredCharges", money(0));
        row.addProperty("shouldPaytotal", money(total));
        row.addProperty("payedAmount", money(unpaid ? 0 : total));
        return row;
    }

    /** An order as a row of the loan records (StageBillsListBean). */
    private static JsonObject billRow(State state, JsonObject order) {
        JsonObject row = new JsonObject();
        int status = State.num(order, "status");
        row.addProperty("id", State.num(order, "id"));
        row.addProperty("orderId", State.num(order, "id"));
        row.addProperty("status", status);
        int audit = State.num(order, "auditStatus");
        row.addProperty("loanStatus", audit == 1 ? 1 : audit == 2 ? 2 : 0);
        row.addProperty("auditStatus", audit);
        row.add("projectName", order.get("itemName"));
        row.add("organizationName", order.get("organizationName"));
        row.add("merchantId", order.get("merchantId"));
        row.add("productId", order.get("productId"));
        row.add("billNo", order.get("billNo"));
        row.addProperty("loanUserId", State.num(order, "loanUserId"));
        row.addProperty("loanAmount", status == 999 ? State.num(order, "hopeLoanAmount") : State.num(order, "loanAmount"));
        row.addProperty("stageNumber", status == 999 ? State.num(order, "hopeStageNumber") : State.num(order, "stageNumber"));
        row.add("applyTime", order.get("applyTime"));
        row.addProperty("applyTime4String", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(State.num(order, "applyTime") * 1000L)));
        row.addProperty("auditTime", State.num(order, "auditTime"));
        row.addProperty("isExpired", 0);
        row.addProperty("isFinish", status == 5 ? 1 : 0);
        if (status == 3 || status == 5) {
            long next = 0;
            long paid = 0;
            for (JsonObject d : details(state, order)) {
                if (State.num(d, "status") == 0 && next == 0) {
                    next = State.num(d, "lastRepayTime");
                }
                paid = Math.max(paid, State.num(d, "payedTime"));
            }
            row.addProperty("lastRepayTime", next);
            row.addProperty("payedTime", paid);
        }
        return row;
    }

    // ---------------------------------------------------------------- helpers

    private static void copy(Server.Req r, JsonObject to, String... fields) {
        for (String field : fields) {
            to.addProperty(field, r.p(field));
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long plusMonths(long seconds, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis() / 1000;
    }

    private static int day(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String money(double value) {
        return String.format("%.2f", round(value));
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", 1);
        reply.addProperty("desc", "操作成功");
        reply.add("data", data);
        return reply;
    }

    static JsonObject fail(String desc) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", 0);
        reply.addProperty("desc", desc);
        reply.add("data", JsonNull.INSTANCE);
        return reply;
    }
}
