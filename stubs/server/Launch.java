/*
 * Part of the stand-in for the app's own server (see Server): the new-user red envelope of the
 * running campaign (redPacketActivities; its query and the login reward are in Home). A customer
 * opens their envelope once: the first of its three parts is theirs, a random share of
 * singlePacketAmount, and the rest is left for the friends they invite, whose openings are rows
 * of packetInviteRecords (customerPacketId, custId, drawAmount, createDate). The customer's
 * packet is a row of customerPackets (activityType 1, state 1 while friends still have to open
 * it, 2 when it is all opened). Before it, the start asks for the newest release of the app
 * (appVersions: packageName, versionCode, downloadUrl).
 */
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import static server.Server.fail;
import static server.Server.ok;
import static server.Server.page;
import static server.Server.route;
import static server.State.dbl;
import static server.State.num;
import static server.State.str;

class Launch {

    private static final Random RANDOM = new Random();

    static void register() {
        route("customerPacket/saveForClient", Launch::openEnvelope);
        route("packetInviteRecord/openedEnvelopeRecordList4Page", Launch::helpers);
        route("appVersion/appVersion", Launch::newestVersion);
    }

    /** The release of the package with the highest versionCode. */
    private static JsonObject newestVersion(Server.Req r) {
        JsonObject newest = null;
        for (JsonObject version : r.state.list("appVersions")) {
            if (str(version, "packageName").equals(r.p("packageName"))
                    && (newest == null || num(version, "versionCode") > num(newest, "versionCode"))) {
                newest = version;
            }
        }
        return newest == null ? fail(0, "没有这个应用") : ok(newest);
    }

    /** What is still to be opened of the customer's envelope: its amount less what was opened. */
    static double remaining(State state, JsonObject packet, JsonObject campaign) {
        double opened = dbl(packet, "amount");
        for (JsonObject record : state.list("packetInviteRecords")) {
            if (str(record, "customerPacketId").equals(str(packet, "id"))) {
                opened += dbl(record, "drawAmount");
            }
        }
        return Math.max(0, Math.round((dbl(campaign, "singlePacketAmount") - opened) * 100) / 100.0);
    }

    /**
     * The customer opens their envelope of the campaign: receivedDrawAmount is their part (30 to
     * 70 per cent of singlePacketAmount), unreceivedDrawAmount1 and 2 split the rest, shown in the
     * two envelopes left for friends.
     */
    private static JsonObject openEnvelope(Server.Req r) {
        JsonObject user = Home.actor(r);
        if (user == null) {
            return fail(0, "请先登录");
        }
        JsonObject campaign = r.state.find("redPacketActivities", r.p("packetActivityId"));
        if (campaign == null) {
            return fail(0, "活动已结束");
        }
        for (JsonObject p : r.state.list("customerPackets")) {
            if (str(p, "custId").equals(str(user, "id")) && str(p, "activityId").equals(str(campaign, "id"))
                    && str(p, "activityType").equals("1")) {
                return fail(0, "您已拆过新人红包");
            }
        }
        int cents = (int) Math.round(dbl(campaign, "singlePacketAmount") * 100);
        int own = cents * (30 + RANDOM.nextInt(41)) / 100;
        int first = (cents - own) / 2 + RANDOM.nextInt(Math.max(1, (cents - own) / 4));
        JsonObject packet = new JsonObject();
        packet.addProperty("custId", num(user, "id"));
        packet.addProperty("activityId", num(campaign, "id"));
        packet.addProperty("activityType", "1");
        packet.addProperty("amount", money(own));
        packet.addProperty("state", 1);
        packet.addProperty("areaId", r.p("areaId"));
        packet.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        r.state.insert("customerPackets", packet);
        JsonObject data = new JsonObject();
        data.addProperty("customerPacketId", num(packet, "id"));
        data.addProperty("receivedDrawAmount", money(own));
        data.addProperty("unreceivedDrawAmount1", money(first));
        data.addProperty("unreceivedDrawAmount2", money(cents - own - first));
        return ok(data);
    }

    private static String money(int cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    /** The friends who opened the customer's envelope (newest first, paged) and what they opened in all. */
    private static JsonObject helpers(Server.Req r) {
        JsonObject user = r.user();
        JsonObject packet = r.state.find("customerPackets", r.p("customerPacketId"));
        if (user == null || packet == null || !str(packet, "custId").equals(str(user, "id"))) {
            return fail(0, "红包不存在");
        }
        JsonObject campaign = r.state.find("redPacketActivities", str(packet, "activityId"));
        List<JsonObject> rows = new ArrayList<>();
        double sum = 0;
        for (JsonObject record : r.state.list("packetInviteRecords")) {
            if (str(record, "customerPacketId").equals(str(packet, "id"))) {
                JsonObject friend = r.state.find("customers", str(record, "custId"));
                JsonObject row = new JsonObject();
                row.addProperty("createDate", str(record, "createDate"));
                row.addProperty("drawAmount", dbl(record, "drawAmount"));
                row.addProperty("nickName", str(friend, "nickName"));
                row.addProperty("icon", str(friend, "icon"));
                rows.add(0, row);
                sum += dbl(record, "drawAmount");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("packetActivityId", num(packet, "activityId"));
        data.addProperty("activityEndTime", str(campaign, "endTime"));
        data.addProperty("addUpAmount", Math.round(sum * 100) / 100.0);
        data.add("paginationVO", page(rows, r));
        return ok(data);
    }
}
