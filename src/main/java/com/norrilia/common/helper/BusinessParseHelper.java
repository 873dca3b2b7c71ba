/*
 * Turns a JSON string carrying a numeric type field into an activity launch. parse reads the type
 * and picks one of four launchers. Each launcher builds an Intent for the caller-supplied class
 * with a chatId extra and, except for type 1, the whole JSON text under data. Types 1 to 3 launch
 * only when all their required keys are present, while type 4 launches without checking. Unknown
 * types or malformed JSON start nothing.
 */
package com.norrilia.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessParseHelper {

    /**
     * Returns true only if the object contains every one of the given keys.
     */
    private boolean validJsonKeys(JSONObject jsonObject, String... keys) {
        for (String key : keys) {
            if (!jsonObject.has(key)) {
                return false;
            }
        }
        return true;
    }

    public void parse(Context context, String data, Class clazz) {
        try {
            JSONObject json = new JSONObject(data);
            // optInt yields 0 when type is missing or not numeric, which matches no case, so
            // nothing is launched.
            int type = json.optInt("type");
            switch (type) {
                case 1:
                    openChatActivity(context, json, clazz);
                    break;
                case 2:
                    openChatActivityByOrganization(context, json, clazz);
                    break;
                case 3:
                    openChatActivityByGoods(context, json, clazz);
                    break;
                case 4:
                    openContactActivity(context, json, clazz);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认参数 chatId
     *
     * @param context
     * @param json
     * @param clazz
     */
    private void openChatActivity(Context context, JSONObject json, Class clazz) {
        if (validJsonKeys(json, "chatId")) {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("chatId", json.optString("chatId"));
            // Starting an activity from a non-Activity context, such as a service or the
            // application, requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private void openChatActivityByOrganization(Context context, JSONObject json, Class clazz) {
        // The organization keys are only checked for presence. They reach the target solely inside
        // the data extra, not as separate extras.
        if (validJsonKeys(json, "chatId", "organId", "organName")) {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("chatId", json.optString("chatId"));
            intent.putExtra("data", json.toString());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private void openChatActivityByGoods(Context context, JSONObject json, Class clazz) {
        if (validJsonKeys(json, "chatId", "organId", "organName", "goodsName",
                "goodsImgUrl", "goodsPrice")) {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("chatId", json.optString("chatId"));
            intent.putExtra("data", json.toString());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }


    /**
     * No key check here: a missing chatId becomes an empty string through optString, and the
     * activity still starts.
     */
    private void openContactActivity(Context context, JSONObject json, Class clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("chatId", json.optString("chatId"));
        intent.putExtra("data", json.toString());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


}
