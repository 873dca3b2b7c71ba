/*
 * Part of the stand-in for the app's own server (see Server): its whole state, in memory. It
 * starts as the seed file's tables (cities, areas, dicts, adverts, customers, organs, doctors,
 * projectCates, products, coupons, articles, videos, diaries, questions, pointGoods, ...), each a
 * list of JSON objects with an "id", and changes as requests save things. Relations between a
 * customer and a record (likes, follows, collections) are sets of "custId|recordType|recordId"
 * in the order they were made (follows and collections start from the seed's tables of them);
 * tokens and SMS codes are kept apart.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {

    private final JsonObject tables;
    /** Dictionaries by masterCode. */
    final JsonObject dicts;
    /** token -> customer id */
    final Map<String, Integer> tokens = new HashMap<>();
    /** mobile -> last SMS code issued */
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> likes = new LinkedHashSet<>();
    final Set<String> follows = new LinkedHashSet<>();
    final Set<String> collections = new LinkedHashSet<>();
    /** uploaded files by the name they are served under (files/<name>) */
    final Map<String, Server.Part> files = new HashMap<>();
    private int nextId = 100000;

    private State(JsonObject seed) {
        this.tables = seed;
        this.dicts = seed.has("dicts") ? seed.getAsJsonObject("dicts") : new JsonObject();
        for (JsonElement e : table("follows")) {
            JsonObject f = e.getAsJsonObject();
            follows.add(key(f.get("custId").getAsString(), f.get("recordType").getAsString(), f.get("recordId").getAsString()));
        }
        for (JsonElement e : table("collections")) {
            JsonObject c = e.getAsJsonObject();
            collections.add(key(c.get("custId").getAsString(), c.get("recordType").getAsString(), c.get("recordId").getAsString()));
        }
    }

    public static State load(String path) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new State(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The named table (created empty when the seed has none). */
    public JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    public List<JsonObject> list(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public JsonObject find(String name, Object id) {
        String wanted = String.valueOf(id);
        for (JsonElement e : table(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsString().equals(wanted)) {
                return o;
            }
        }
        return null;
    }

    /** The first record of the table whose field has the value (compared as text), or null. */
    public JsonObject findBy(String name, String field, String value) {
        for (JsonElement e : table(name)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** The last SMS code issued to the mobile and not yet used (what its owner reads on the phone), or null. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Gives the record a new id and adds it to the table. */
    public JsonObject insert(String name, JsonObject record) {
        record.addProperty("id", nextId++);
        table(name).add(record);
        return record;
    }

    /** Keeps an uploaded file; the answer is its address ("/files/<name>", made absolute in replies). */
    public String keep(Server.Part part) {
        String name = part.filename == null ? "" : part.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String kept = (nextId++) + (ext.matches("\\.[A-Za-z0-9]{1,5}") ? ext : "");
        files.put(kept, part);
        return "/files/" + kept;
    }

    public static String key(Object custId, Object recordType, Object recordId) {
        return custId + "|" + recordType + "|" + recordId;
    }

    public boolean has(Set<String> relation, JsonObject customer, Object recordType, Object recordId) {
        return customer != null && relation.contains(key(str(customer, "id"), recordType, recordId));
    }

    /** How many customers hold the relation to the record. */
    public int count(Set<String> relation, Object recordType, Object recordId) {
        String suffix = "|" + recordType + "|" + recordId;
        int n = 0;
        for (String k : relation) {
            if (k.endsWith(suffix)) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- field helpers

    public static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String field) {
        try {
            return (int) Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double dbl(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
