// Stand-in for the coupon app's server, which cannot be had here: a small working server
// that keeps its data in memory. This class loads the seed file and answers every request
// from that data and from what earlier requests changed.
package couponserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** In-memory data of the coupon server and the business logic on top of it. */
class Store {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // Shapes of the seed file, filled by Gson.
    static class Seed {
        List<Supplier> suppliers;
        List<User> users;
        List<Batch> batches;
        List<CardRange> cards;
        Version version;
    }

    static class Supplier {
        String supplierId, supplierName;
        List<Shop> shops;
    }

    static class Shop {
        String shopId, shopName, province, city;
    }

    static class User {
        String userId, userName, password, userType, roleName, area, supplierId;
        List<String> shops;
    }

    static class Batch {
        String batchId, batchName, supplierId, source;
        double amount;
        int validDays;
        List<String> shops;
    }

    static class CardRange {
        String batchId, first, shopId, userId;
        int count;
        Integer usedDaysAgo;
    }

    static class Version {
        String version, apk, introduction;
        int apkSize;
    }

    /** One coupon card; useDate is null while it is not redeemed. */
    static class Card {
        String number, shopId, userId;
        Batch batch;
        LocalDate validDate;
        LocalDateTime useDate;
    }

    final LocalDate today;
    final Version version;
    private final Map<String, Supplier> suppliers = new LinkedHashMap<>();
    private final Map<String, Shop> shops = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Batch> batches = new LinkedHashMap<>();
    private final Map<String, Card> cards = new LinkedHashMap<>();
    /** User names that had a failed login and now need a verify code. */
    private final Set<String> flagged = new HashSet<>();
    /** The last verify code made for each user name. */
    private final Map<String, String> verifyCodes = new HashMap<>();

    Store() {
        LocalDateTime start = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        today = start.toLocalDate();
        Seed seed;
        try (InputStream in = Store.class.getResourceAsStream("/couponserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json not found on the classpath");
            }
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        version = seed.version;
        for (Supplier s : seed.suppliers) {
            suppliers.put(s.supplierId, s);
            s.shops.forEach(shop -> shops.put(shop.shopId, shop));
        }
        for (User u : seed.users) {
            u.password = md5(u.password); // only the hash is kept, as the app sends hashes
            users.put(u.userName, u);
        }
        seed.batches.forEach(b -> batches.put(b.batchId, b));
        // Redeemed seed cards of one day get times one minute apart: today's count back from
        // the start time, earlier days count up from 09:00.
        Map<Integer, Integer> perDay = new HashMap<>();
        for (CardRange r : seed.cards) {
            Batch batch = batches.get(r.batchId);
            BigInteger first = new BigInteger(r.first);
            for (int i = 0; i < r.count; i++) {
                Card c = new Card();
                String digits = first.add(BigInteger.valueOf(i)).toString();
                c.number = "0".repeat(Math.max(0, r.first.length() - digits.length())) + digits;
                c.batch = batch;
                c.validDate = today.plusDays(batch.validDays);
                if (r.usedDaysAgo != null) {
                    int k = perDay.merge(r.usedDaysAgo, 1, Integer::sum) - 1;
                    LocalDate day = today.minusDays(r.usedDaysAgo);
                    LocalDateTime t = r.usedDaysAgo == 0 ? start.minusMinutes(k) : day.atTime(9, 0).plusMinutes(k);
                    c.useDate = t.isBefore(day.atStartOfDay()) ? day.atStartOfDay() : t;
                    c.shopId = r.shopId;
                    c.userId = r.userId;
                }
                cards.put(c.number, c);
            }
        }
    }

    // ---- passport service ----

    synchronized JsonObject login(String userName, String password, String verifyCode) {
        if (userName.isEmpty() || password.isEmpty()) {
            return reply("1001", "请输入用户名和密码");
        }
        if (flagged.contains(userName)) {
            String expected = verifyCodes.get(userName);
            if (expected == null || !expected.equalsIgnoreCase(verifyCode)) {
                return reply("1002", "验证码错误");
            }
            verifyCodes.remove(userName); // single use
        }
        User u = users.get(userName);
        if (u == null || !u.password.equalsIgnoreCase(password)) {
            flagged.add(userName);
            return reply("1002", "用户名或密码错误");
        }
        flagged.remove(userName);
        Supplier supplier = suppliers.get(u.supplierId);
        Shop firstShop = u.shops.isEmpty() ? null : shops.get(u.shops.get(0));
        JsonObject r = put(reply("0000", "登录成功"), "userId", u.userId, "userName", u.userName,
                "supplierId", u.supplierId, "supplierName", supplier == null ? "" : supplier.supplierName,
                "avatarImage", "", "shopId", firstShop == null ? "" : firstShop.shopId,
                "shopName", firstShop == null ? "" : firstShop.shopName, "roleName", u.roleName,
                "area", u.area, "userType", u.userType);
        JsonArray list = new JsonArray();
        for (String id : u.shops) {
            Shop s = shops.get(id);
            list.add(put(new JsonObject(), "shopId", s.shopId, "shopName", s.shopName,
                    "province", s.province, "city", s.city));
        }
        r.add("shopList", list);
        return r;
    }

    synchronized void putVerifyCode(String userName, String code) {
        verifyCodes.put(userName, code);
    }

    synchronized String getVerifyCode(String userName) {
        return verifyCodes.get(userName);
    }

    synchronized JsonObject changePassword(String userId, String oldPassword, String newPassword) {
        User u = users.values().stream().filter(x -> x.userId.equals(userId)).findFirst().orElse(null);
        if (u == null) {
            return reply("1001", "用户不存在");
        }
        if (!u.password.equalsIgnoreCase(oldPassword)) {
            return reply("1001", "原密码错误");
        }
        if (newPassword.isEmpty()) {
            return reply("1001", "新密码不能为空");
        }
        u.password = newPassword.toLowerCase(Locale.ROOT);
        return reply("0000", "修改成功");
    }

    // ---- coupon service ----

    synchronized JsonObject searchCard(JsonObject p) {
        Card c = cards.get(str(p, "cardNumber"));
        JsonObject error = checkCard(c, str(p, "supplierId"));
        if (error != null) {
            return error;
        }
        return put(reply("0000", "查询成功"), "cardNumber", c.number, "cardName", c.batch.batchName,
                "price", isSelfma(c) ? "" : money(c.batch.amount), "validDate", c.validDate.format(DAY),
                "source", c.batch.source);
    }

    synchronized JsonObject consumeCard(JsonObject p) {
        Card c = cards.get(str(p, "cardNumber"));
        JsonObject error = checkCard(c, str(p, "supplierId"));
        if (error != null) {
            return error;
        }
        String shopId = str(p, "shopId");
        boolean ownShop = suppliers.get(c.batch.supplierId).shops.stream().anyMatch(s -> s.shopId.equals(shopId));
        if (!ownShop) {
            return reply("1001", "分店不存在");
        }
        c.useDate = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        c.shopId = shopId;
        c.userId = str(p, "userId");
        return reply("0000", "核销成功");
    }

    /** Returns the error reply for a card that cannot be searched or consumed, else null. */
    private JsonObject checkCard(Card c, String supplierId) {
        if (c == null || !(supplierId.isEmpty() || supplierId.equals(c.batch.supplierId))) {
            return reply("1001", "券码不存在");
        }
        if (c.useDate != null) {
            return reply("1001", "该券码已核销");
        }
        if (c.validDate.isBefore(today)) {
            return reply("1001", "该券码已过期");
        }
        return null;
    }

    synchronized JsonObject batchList(JsonObject p) {
        String supplierId = str(p, "supperId");
        String shopId = str(p, "shopId");
        JsonArray list = new JsonArray();
        for (Batch b : batches.values()) {
            boolean supplierOk = supplierId.isEmpty() || supplierId.equals(b.supplierId);
            boolean shopOk = shopId.isEmpty() || b.shops.contains("all") || b.shops.contains(shopId);
            if (supplierOk && shopOk) {
                list.add(put(new JsonObject(), "batchId", b.batchId, "batchName", b.batchName));
            }
        }
        JsonObject r = reply("0000", "查询成功");
        r.add("cardbatchInfo", list);
        return r;
    }

    synchronized JsonObject checkList(JsonObject p) {
        List<Card> found = redeemed(p);
        if (found == null) {
            return reply("1001", "日期格式错误");
        }
        found.sort(Comparator.comparing((Card c) -> c.useDate).reversed().thenComparing(c -> c.number));
        int page = positive(str(p, "page"), 1);
        int size = positive(str(p, "pageCount"), 20);
        JsonArray list = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(found.size(), from + size); i++) {
            Card c = found.get((int) i);
            list.add(put(new JsonObject(), "cardNumber", c.number, "productName", c.batch.batchName,
                    "useDate", c.useDate.format(TIME), "source", c.batch.source, "amount", money(amountOf(c))));
        }
        JsonObject r = put(reply("0000", "查询成功"), "total", String.valueOf(found.size()));
        r.add("cardList", list);
        return r;
    }

    synchronized JsonObject checkAmount(JsonObject p) {
        List<Card> found = redeemed(p);
        if (found == null) {
            return reply("1001", "日期格式错误");
        }
        return put(reply("0000", "查询成功"), "amount", money(found.stream().mapToDouble(Store::amountOf).sum()));
    }

    /** Redeemed cards matching the filters of checkList/checkAmount; null if a date is malformed. */
    private List<Card> redeemed(JsonObject p) {
        String supplierId = str(p, "supperId");
        String shopId = str(p, "shopId");
        String batchId = str(p, "batchId");
        String source = str(p, "cardsource");
        LocalDate begin, end;
        try {
            begin = str(p, "beginDate").isEmpty() ? null : LocalDate.parse(str(p, "beginDate"), DAY);
            end = str(p, "enddDate").isEmpty() ? null : LocalDate.parse(str(p, "enddDate"), DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
        List<Card> found = new ArrayList<>();
        for (Card c : cards.values()) {
            if (c.useDate == null) {
                continue;
            }
            LocalDate day = c.useDate.toLocalDate();
            if ((supplierId.isEmpty() || supplierId.equals(c.batch.supplierId))
                    && (shopId.isEmpty() || shopId.equals(c.shopId))
                    && (batchId.isEmpty() || batchId.equals(c.batch.batchId))
                    && (source.isEmpty() || source.equals(c.batch.source))
                    && (begin == null || !day.isBefore(begin))
                    && (end == null || !day.isAfter(end))) {
                found.add(c);
            }
        }
        return found;
    }

    // ---- helpers ----

    private static boolean isSelfma(Card c) {
        return "selfma".equals(c.batch.source);
    }

    private static double amountOf(Card c) {
        return isSelfma(c) ? 0 : c.batch.amount;
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static int positive(String s, int fallback) {
        try {
            int n = Integer.parseInt(s.trim());
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A field of the request JSON as a string; missing, null or non-scalar gives "". */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    static JsonObject reply(String code, String msg) {
        return put(new JsonObject(), "code", code, "msg", msg);
    }

    /** Adds string properties given as key, value, key, value, ... and returns the object. */
    static JsonObject put(JsonObject o, String... keysAndValues) {
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    /** Lowercase hex MD5 of the UTF-8 bytes of the text. */
    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
