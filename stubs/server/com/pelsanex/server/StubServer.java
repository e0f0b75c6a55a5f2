/*
 * StubServer replaces the Pelsanex app's own back end (the server behind com.pelsanex.net.ApiService), which cannot
 * be had. It does the real work of each of the 34 calls the app makes: POST /api/<method>
 * with form fields "key" (ignored) and "data" (JSON), editUserInfo as multipart (head_img, key, data). Answers use
 * the envelope {"state":1,"msg":..,"data":..}; a refusal is {"state":0,"msg":..}. State lives in memory, seeded from
 * pelsanex-data.json on the classpath ("{base}" there becomes http://localhost:<port>/). GET /img/.. serves a
 * placeholder PNG (or an uploaded avatar), GET /news/<id>, /summary/<meet_id> and /tzgh/apptzghusercenter/about serve
 * small HTML pages, /files/.. a small PDF.
 * Run: java com.pelsanex.server.StubServer [port=8080]; in tests: StubServer.start(port) ... stop().
 */
package com.pelsanex.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StubServer {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private final HttpServer http;
    private final String base;
    private final JSONObject db;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Object[]> uploads = new HashMap<>(); // path -> {contentType, bytes}
    private final Random random = new Random();
    /**
     * One counter feeds new user ids, avatar file names, notice message_ids and feedback ids, so
     * no two of these get the same number within one run.
     */
    private int seq = 9000;

    /** Refusal: answered as {"state":0,"msg":message}. */
    static class No extends RuntimeException {
        No(String msg) { super(msg); }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        // The port is read back from the bound socket, so start(0) yields the port actually
        // chosen.
        base = "http://localhost:" + http.getAddress().getPort() + "/";
        try (InputStream in = StubServer.class.getResourceAsStream("/pelsanex-data.json")) {
            // "{base}" is replaced in the raw text before parsing, so every URL in the seed data
            // points at this server.
            db = JSON.parseObject(new String(read(in), StandardCharsets.UTF_8).replace("{base}", base));
        }
        for (Object o : db.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            // A seeded user without a nickname gets their user_name as one.
            u.putIfAbsent("user_nick_name", u.getString("user_name"));
            u.put("online", !u.getBooleanValue("disabled")); // seeded accounts count as signed in until they log out
        }
        // A single context receives every path; handle() routes by prefix.
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Pelsanex stub server at " + s.base);
        // This blocks the main thread forever, keeping the process alive while the server runs.
        Thread.currentThread().join();
    }

    // ---- read access for tests (live objects) ----
    public String base() { return base; }
    /**
     * These share the monitor that handle() holds around call(), so test reads never interleave
     * with a request's changes.
     */
    public synchronized String smsCode(String mobile) { return codes.get(mobile); }
    public synchronized JSONObject user(String userId) { return find("users", "user_id", userId); }
    public synchronized JSONArray feedback() { return db.getJSONArray("feedback"); }
    public synchronized JSONArray notices() { return db.getJSONArray("notices"); }
    public synchronized JSONArray articles() { return db.getJSONArray("articles"); }
    public synchronized JSONObject splash() { return db.getJSONObject("splash"); }
    public synchronized List<JSONObject> comments(int meetId) { return all("comments").filter(c -> c.getIntValue("meet_id") == meetId).collect(Collectors.toList()); }
    public synchronized List<JSONObject> collections(String userId) { return mine("collections", userId).collect(Collectors.toList()); }
    public synchronized List<JSONObject> history(String userId) { return mine("history", userId).collect(Collectors.toList()); }
    public synchronized List<JSONObject> favourites(String userId) { return mine("favourites", userId).collect(Collectors.toList()); }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // The body is read before routing, for GET requests too.
        byte[] body = read(ex.getRequestBody());
        try {
            if (path.startsWith("/api/") && "POST".equals(ex.getRequestMethod())) {
                Map<String, Object> form = parseForm(ex.getRequestHeaders().getFirst("Content-Type"), body);
                // Multipart forms deliver "data" as bytes, urlencoded ones as a String.
                String data = form.get("data") instanceof byte[] ? new String((byte[]) form.get("data"), StandardCharsets.UTF_8) : (String) form.get("data");
                // Missing or blank data becomes an empty object, so calls see null or 0 fields
                // rather than a parse error.
                JSONObject d = data == null || data.trim().isEmpty() ? new JSONObject() : JSON.parseObject(data);
                // An ordered object, so the envelope is written as state, msg, data.
                JSONObject res = new JSONObject(true);
                // Every call touching db, codes, uploads or seq runs under this lock.
                synchronized (this) {
                    try {
                        Object out = call(path.substring(5), d, form);
                        res.put("state", 1);
                        res.put("msg", "成功");
                        res.put("data", out);
                    } catch (No n) {
                        res.put("state", 0);
                        res.put("msg", n.getMessage());
                    }
                }
                // Without DisableCircularReferenceDetect, fastjson writes an object that appears
                // twice as a "$ref" reference. myUserList, for one, puts the same row objects in
                // both dataList and collectList.
                send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(res, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                Object[] up;
                synchronized (this) { up = uploads.get(path); }
                // Uploaded avatars are served with their stored type. Any other /img/ path gets
                // the built-in PNG.
                send(ex, 200, up == null ? "image/png" : (String) up[0], up == null ? PNG : (byte[]) up[1]);
            } else if (path.startsWith("/files/")) {
                send(ex, 200, "application/pdf", pdf());
            } else {
                String html;
                synchronized (this) { html = page(path); }
                if (html == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpServer treats a length of 0 as chunked. Every body sent here is non-empty; uploads
        // are refused when empty.
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    /** urlencoded: name -> String; multipart: name -> byte[] (and name + ".type" -> part Content-Type). */
    private static Map<String, Object> parseForm(String type, byte[] body) throws IOException {
        Map<String, Object> m = new HashMap<>();
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 maps each byte to exactly one char and back, so binary parts such as
            // head_img survive the split and the getBytes below unchanged.
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                // The preamble and the closing "--" piece carry no name and are skipped here. This
                // also guarantees h >= 0 for the substrings below.
                if (!name.find()) continue;
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(part.substring(0, h));
                if (ct.find()) m.put(name.group(1) + ".type", ct.group(1));
                String content = part.substring(h + 4);
                // This drops the CRLF that precedes the next boundary, which is not part of the
                // value.
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                // Multipart values stay byte[] even for text fields; handle() converts "data"
                // itself.
                m.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        } else {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int i = kv.indexOf('=');
                // Pairs without '=' or with an empty name are dropped. A repeated name keeps its
                // last value.
                if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    // ---- the calls ----
    private Object call(String method, JSONObject d, Map<String, Object> form) {
        switch (method) {
            case "getPhoneCode": {
                String mobile = phone(d);
                // The code is six digits with leading zeros, e.g. 42 gives "000042". A new request
                // replaces the previous code for that number.
                codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
                return "验证码已发送";
            }
            case "quickLogin": {
                String mobile = phone(d), code = codes.get(mobile);
                if (code == null) throw new No("请先获取验证码");
                if (!code.equals(d.getString("code"))) throw new No("验证码错误");
                // The code works once; it is removed before the disabled check, so it is consumed
                // even when login is then refused.
                codes.remove(mobile);
                JSONObject u = find("users", "user_phone", mobile);
                if (u == null) {
                    // phone() guarantees 11 digits, so this is the last four, e.g. "13800001234"
                    // gives "用户1234".
                    String name = "用户" + mobile.substring(7);
                    // New users get sendMsg "0", so saveMeetMsg refuses them.
                    u = of("user_id", String.valueOf(seq++), "user_phone", mobile, "user_name", name, "user_nick_name", name,
                            "firstLetter", "Y", "head_img", base + "img/avatar/default.png", "sendMsg", "0");
                    db.getJSONArray("users").add(u);
                }
                if (u.getBooleanValue("disabled")) throw new No("该账号已停用");
                u.put("online", true);
                u.put("token", d.getString("token"));
                return loginInfo(u);
            }
            case "userState": {
                JSONObject u = user(d.getString("userId"));
                // "1" only for a known user who is online and not disabled.
                return u != null && u.getBooleanValue("online") && !u.getBooleanValue("disabled") ? "1" : "0";
            }
            case "logout": {
                JSONObject u = me(d);
                u.put("online", false);
                u.remove("token");
                return "已退出登录";
            }
            case "editUserInfo": {
                JSONObject u = me(d);
                if (d.getIntValue("type") == 1) {
                    byte[] img = (byte[]) form.get("head_img");
                    if (img == null || img.length == 0) throw new No("请选择头像");
                    String ct = (String) form.getOrDefault("head_img.type", "image/png");
                    String p = "/img/avatar/" + u.getString("user_id") + "-" + seq++ + "." + ct.replaceAll(".*/", "");
                    uploads.put(p, new Object[]{ct, img});
                    u.put("head_img", base + p.substring(1));
                } else {
                    String nick = d.getString("user_nick_name");
                    if (nick == null || nick.trim().isEmpty()) throw new No("请输入昵称");
                    u.put("user_nick_name", nick.trim());
                }
                return loginInfo(u);
            }
            case "meetState": {
                String uid = d.getString("user_id");
                Map<String, Set<String>> byChannel = new LinkedHashMap<>();
                // Groups unread notices by their meeting's channel. Linked collections keep
                // first-seen order and list each meeting once.
                unreadNotices(uid).forEach(n -> byChannel.computeIfAbsent(String.valueOf(meeting(n.getIntValue("meet_id")).getIntValue("ch")),
                        k -> new LinkedHashSet<>()).add(n.getString("meet_id")));
                JSONObject u = user(uid);
                // channelTypeNum counts all channels; channelNotice lists only channels with
                // unread notices.
                return of("channelTypeNum", db.getJSONArray("meetChannels").size(), "channelNotice", new ArrayList<>(byChannel.keySet()),
                        "meetNotice", byChannel.entrySet().stream().map(e -> of("channelId", e.getKey(), "meetList", new ArrayList<>(e.getValue()))).collect(Collectors.toList()),
                        "sysMsgNum", String.valueOf(mine("sysMessages", uid).filter(m -> m.getIntValue("state") == 0).count()),
                        "sendMsg", u == null ? "0" : u.getString("sendMsg"));
            }
            case "getChannelList": {
                String uid = d.getString("user_id");
                return all("meetChannels").map(c -> of("name", c.getString("name"), "action", c.getIntValue("action"),
                        "ifNotice", channelUnread(uid, c.getIntValue("action")) ? "1" : "0")).collect(Collectors.toList());
            }
            case "meetIndex": {
                String uid = d.getString("user_id");
                int ch = d.getIntValue("client_channel_id");
                List<JSONObject> ms = meetings(ch);
                if (ms.isEmpty()) throw new No("暂无会议");
                // meetings() sorts latest first, so index 0 is the current meeting.
                JSONObject m = ms.get(0), u = user(uid);
                int id = m.getIntValue("meet_id");
                // pastMeetNotice looks only at the other meetings of the channel.
                return of("meetNotice", unread(uid, id) ? 1 : 0,
                        "pastMeetNotice", ms.stream().skip(1).anyMatch(p -> unread(uid, p.getIntValue("meet_id"))) ? 1 : 0,
                        "showComment", m.getIntValue("showComment"), "sendMsg", u == null ? "0" : u.getString("sendMsg"),
                        "channelNotice", channelUnread(uid, ch) ? "1" : "0",
                        "meetData", pick(m, "meet_id", "meet_title", "subsidiary_title", "meet_time", "meet_addr", "img_path"));
            }
            case "getMeetDeliberation": {
                int id = meetingOf(d).getIntValue("meet_id");
                List<JSONObject> cs = newest(all("comments").filter(c -> c.getIntValue("meet_id") == id), "create_time");
                // commentNum is the total, not the page size. Articles are sent on page 0 only.
                return of("commentNum", cs.size(), "commentList", page(cs, d),
                        "dataList", d.getIntValue("page_index") > 0 ? new JSONArray() : all("articles").filter(a -> a.getIntValue("meet") == id).map(this::news).collect(Collectors.toList()));
            }
            case "saveMeetComment": {
                JSONObject u = me(d);
                int id = meetingOf(d).getIntValue("meet_id");
                String text = text(d, "comment_content", "请输入评论内容");
                db.getJSONArray("comments").add(of("meet_id", id, "user_id", u.getString("user_id"),
                        "user_name", u.getString("user_name"), "head_img", u.getString("head_img"), "comment_content", text, "create_time", now()));
                return "评论成功";
            }
            case "meetMsgList": {
                String uid = d.getString("user_id");
                int id = meetingOf(d).getIntValue("meet_id");
                // Only notices naming this user as a receiver, each with that receiver's own
                // state.
                return page(newest(all("notices").filter(n -> n.getIntValue("meet_id") == id && receiver(n, uid) != null), "sendtime").stream()
                        .map(n -> of("message_id", n.getIntValue("message_id"), "content", n.getString("content"),
                                "sendtime", n.getString("sendtime"), "state", receiver(n, uid).getIntValue("state"))).collect(Collectors.toList()), d);
            }
            case "editMessageState": {
                // A request without meet_id is taken as a system message.
                if (!d.containsKey("meet_id")) { // system message
                    JSONObject m = mine("sysMessages", d.getString("user_id")).filter(x -> x.getIntValue("message_id") == d.getIntValue("message_id"))
                            .findFirst().orElseThrow(() -> new No("消息不存在"));
                    m.put("state", 1);
                    return "已读";
                }
                JSONObject n = find("notices", "message_id", d.getIntValue("message_id"));
                // The notice must belong to the given meeting and list this user as a receiver.
                JSONObject r = n == null || n.getIntValue("meet_id") != d.getIntValue("meet_id") ? null : receiver(n, d.getString("user_id"));
                if (r == null) throw new No("通知不存在");
                r.put("state", 1);
                // The reply and its time are what getConfirmList later shows; a new confirmation
                // overwrites them.
                r.put("reply", d.getString("comment_content"));
                r.put("replyTime", now());
                return "确认成功";
            }
            case "meetList": {
                String uid = d.getString("user_id");
                // The meeting named by meet_id is left out of the list. Without meet_id it is 0,
                // which no meeting with another id matches.
                return page(meetings(d.getIntValue("client_channel_id")).stream().filter(m -> m.getIntValue("meet_id") != d.getIntValue("meet_id")).map(m -> {
                    int id = m.getIntValue("meet_id");
                    JSONObject o = pick(m, "meet_id", "meet_title", "subsidiary_title", "meet_time", "meet_addr");
                    o.put("summary_url", base + "summary/" + id);
                    // meetNoticaBadge marks any notice to the user, read or not; reviewBadge only
                    // unread ones.
                    o.put("meetNoticaBadge", all("notices").anyMatch(n -> n.getIntValue("meet_id") == id && receiver(n, uid) != null) ? 1 : 0);
                    o.put("reviewBadge", unread(uid, id) ? 1 : 0);
                    return o;
                }).collect(Collectors.toList()), d);
            }
            case "meetMsgSituation": {
                int id = meetingOf(d).getIntValue("meet_id");
                // Only the notice with the highest message_id is summarised.
                List<JSONObject> ns = newest(all("notices").filter(n -> n.getIntValue("meet_id") == id), "message_id");
                if (ns.isEmpty()) return of("sendtime", "", "noNum", 0, "sureNum", 0, "messageId", 0, "userList", new JSONArray());
                JSONObject n = ns.get(0);
                List<JSONObject> rs = all(n.getJSONArray("receivers")).collect(Collectors.toList());
                // noNum is every receiver not in state 1, including those never reminded.
                long sure = rs.stream().filter(r -> r.getIntValue("state") == 1).count();
                return of("sendtime", n.getString("sendtime"), "noNum", rs.size() - sure, "sureNum", sure, "messageId", n.getIntValue("message_id"),
                        "userList", rs.stream().map(r -> of("user_id", r.getString("user_id"), "user_name", user(r.getString("user_id")).getString("user_name"),
                                "state", r.getIntValue("state"))).collect(Collectors.toList()));
            }
            case "sendMeetMsg": {
                JSONObject n = find("notices", "message_id", d.getIntValue("messageId"));
                if (n == null || n.getIntValue("meet_id") != d.getIntValue("meet_id")) throw new No("通知不存在");
                for (String id : ids(d.getString("user_id"))) {
                    JSONObject r = receiver(n, id);
                    // A user who is not yet a receiver is added to the notice.
                    if (r == null) n.getJSONArray("receivers").add(r = of("user_id", id));
                    // Resending marks the notice unread again and clears the earlier reply.
                    r.put("state", 0);
                    r.remove("reply");
                    r.remove("replyTime");
                    // A missing remind reads as 0, so the first reminder stores 1.
                    r.put("remind", r.getIntValue("remind") + 1);
                }
                return "发送成功";
            }
            case "saveMeetMsg": {
                JSONObject u = me(d);
                if (!"1".equals(u.getString("sendMsg"))) throw new No("没有发送通知的权限");
                int id = meetingOf(d).getIntValue("meet_id");
                String content = text(d, "content", "请输入通知内容");
                JSONArray rs = new JSONArray();
                // ids() has already removed duplicates and refused unknown users.
                for (String r : ids(d.getString("receive_ids"))) rs.add(of("user_id", r, "state", 0));
                db.getJSONArray("notices").add(of("message_id", seq++, "meet_id", id, "content", content,
                        "sendtime", now(), "meet_time", d.getString("meet_time"), "receivers", rs));
                return "发送成功";
            }
            case "getConfirmList": {
                int id = meetingOf(d).getIntValue("meet_id");
                List<JSONObject> list = new ArrayList<>();
                // Only confirmed receivers (state 1) appear, with their reply as the comment text.
                all("notices").filter(n -> n.getIntValue("meet_id") == id).forEach(n -> all(n.getJSONArray("receivers")).filter(r -> r.getIntValue("state") == 1)
                        .forEach(r -> list.add(of("meet_id", id, "user_id", r.getString("user_id"),
                                "user_name", user(r.getString("user_id")).getString("user_name"), "head_img", user(r.getString("user_id")).getString("head_img"),
                                "comment_content", r.getString("reply"), "create_time", r.getString("replyTime")))));
                List<JSONObject> sorted = newest(list.stream(), "create_time");
                return of("commentNum", sorted.size(), "commentList", sorted, "dataList", new JSONArray());
            }
            case "getMeetUserList": {
                // Called only so an unknown meeting is refused.
                meetingOf(d);
                return contacts(d.getString("user_id")).map(u -> of("user_id", u.getString("user_id"), "user_name", u.getString("user_name"),
                        "head_img", u.getString("head_img"))).collect(Collectors.toList());
            }
            case "getChannelAll":
                return all("infoChannels").map(c -> of("name", c.getString("name"), "action", c.getIntValue("action"), "ifFasten", c.getIntValue("ifFasten"),
                        "ifNotice", "0", "childNum", "0")).collect(Collectors.toList());
            case "getOneChannel":
                return all("planChannels").map(c -> of("name", c.getString("name"), "action", c.getIntValue("action"),
                        "childNum", c.getJSONArray("children").isEmpty() ? "0" : "1", "ifNotice", "0", "ifFasten", 0)).collect(Collectors.toList());
            case "getTwoChannel": {
                JSONObject c = find("planChannels", "action", d.getIntValue("channel_id"));
                if (c == null) throw new No("频道不存在");
                return all(c.getJSONArray("children")).map(x -> of("name", x.getString("name"), "action", x.getIntValue("action"),
                        "childNum", "0", "ifNotice", "0", "ifFasten", 0)).collect(Collectors.toList());
            }
            case "getHomeWealthData": {
                int ch = d.getIntValue("channel_id");
                // Banners are keyed by the channel id as a string; a channel without one gets an
                // empty array.
                JSONArray banner = db.getJSONObject("banners").getJSONArray(String.valueOf(ch));
                return of("dataList", page(articles(a -> a.getIntValue("ch") == ch), d), "banner", banner == null ? new JSONArray() : banner);
            }
            case "getPlanningList":
                return page(articles(a -> a.getIntValue("ch") == d.getIntValue("channel_id") && a.getIntValue("child") == d.getIntValue("child_id")), d);
            case "getMoreData":
                return db.getJSONObject("more");
            case "getStartPage":
                return db.getJSONObject("splash");
            case "searchInfo": {
                // Matching is case-insensitive on the trimmed keyword.
                String k = text(d, "keyword", "请输入关键字").toLowerCase();
                int type = d.getIntValue("type");
                // Type 1 searches meetings by title plus subtitle, type 4 the More entries, and
                // any other type articles whose cat equals it.
                Stream<JSONObject> items = type == 1
                        ? all("meetings").sorted(Comparator.comparing((JSONObject m) -> m.getString("meet_time")).reversed())
                            .map(m -> of("newsId", m.getIntValue("meet_id"), "newsTitle", m.getString("meet_title") + m.getString("subsidiary_title"),
                                    "newsPublishDate", m.getString("meet_time"), "newsUrl", "", "imgType", 1, "imgLocation", 0, "newsSingleImg", m.getString("img_path"),
                                    "newsMoreImg", "", "communityName", "", "newsTop", "", "labelColour", ""))
                        : type == 4 ? all(db.getJSONObject("more").getJSONArray("dataList")).map(this::moreNews)
                        : articles(a -> a.getIntValue("cat") == type).stream();
                List<JSONObject> found = items.filter(i -> i.getString("newsTitle").toLowerCase().contains(k)).collect(Collectors.toList());
                List<JSONObject> p = page(found, d);
                // Refusal covers both no match and a page past the end.
                if (p.isEmpty()) throw new No("未找到相关内容");
                return of("dataList", p, "banner", new JSONArray());
            }
            case "isCollect": {
                // Viewing also records history. An earlier entry for the same item is replaced, so
                // each item appears once per user with its latest time.
                JSONObject u = me(d, "userId");
                JSONObject item = item(d.getIntValue("action"));
                if (item != null) {
                    JSONArray h = db.getJSONArray("history");
                    h.removeIf(x -> same(x, u, item));
                    h.add(of("user_id", u.getString("user_id"), "id", item.getIntValue("newsId"), "cat", item.getIntValue("cat"), "time", now()));
                }
                return item != null && all("collections").anyMatch(x -> same(x, u, item)) ? 1 : 0;
            }
            case "addUserCollect": {
                JSONObject u = me(d, "userId");
                JSONObject item = item(d.getIntValue("action"));
                if (item == null) throw new No("内容不存在");
                JSONArray c = db.getJSONArray("collections");
                // Removing first means flag 1 twice leaves one record; any other flag only
                // removes.
                c.removeIf(x -> same(x, u, item));
                if (d.getIntValue("flag") == 1)
                    c.add(of("user_id", u.getString("user_id"), "id", item.getIntValue("newsId"), "cat", item.getIntValue("cat"), "time", now()));
                return d.getIntValue("flag") == 1 ? 1 : 0;
            }
            case "myCollect":
            case "myBrowsing": {
                boolean collect = method.equals("myCollect");
                int cat = d.getIntValue(collect ? "collectType" : "browsingType");
                return newest(mine(collect ? "collections" : "history", me(d).getString("user_id")).filter(x -> x.getIntValue("cat") == cat), "time").stream()
                        .map(x -> item(x.getIntValue("id"))).filter(Objects::nonNull).collect(Collectors.toList());
            }
            case "myMessageList":
                return newest(mine("sysMessages", me(d).getString("user_id")), "message_id").stream()
                        .map(m -> pick(m, "message_id", "content", "state")).collect(Collectors.toList());
            case "myUserList": {
                String uid = me(d).getString("user_id");
                List<JSONObject> list = contacts(uid).map(u -> {
                    JSONObject o = pick(u, "user_id", "user_name", "head_img", "firstLetter");
                    o.put("collect_state", isFavourite(uid, u.getString("user_id")) ? 1 : 0);
                    return o;
                }).collect(Collectors.toList());
                // collectList holds the same row objects as dataList.
                return of("dataList", list, "collectList", list.stream().filter(o -> o.getIntValue("collect_state") == 1).collect(Collectors.toList()));
            }
            case "collectUser": {
                String uid = me(d).getString("user_id"), target = d.getString("collectUserId");
                // A user cannot favourite themselves or an unknown id.
                if (user(target) == null || target.equals(uid)) throw new No("联系人不存在");
                JSONArray f = db.getJSONArray("favourites");
                // When no favourite exists this removes nothing.
                f.remove(favourite(uid, target));
                if (d.getIntValue("flag") == 1) f.add(of("user_id", uid, "target", target));
                return d.getIntValue("flag") == 1 ? "收藏成功" : "已取消收藏";
            }
            case "leaveWord": {
                JSONObject u = me(d);
                db.getJSONArray("feedback").add(of("id", seq++, "user_id", u.getString("user_id"), "content", text(d, "content", "请输入反馈内容"), "create_time", now()));
                return "提交成功";
            }
            default:
                throw new No("未知接口 " + method);
        }
    }

    /** GET pages: article / More entry (/news/<id>), meeting summary (/summary/<meet_id>), about page. */
    private String page(String path) {
        if (path.equals("/tzgh/apptzghusercenter/about"))
            return "<h2>关于我们</h2><p>本应用为常委会委员提供会议审议、资讯阅读与规划查阅服务。</p>";
        // matches() needs the whole path, e.g. "/news/12" but not "/news/12/x".
        Matcher m = Pattern.compile("/(news|summary)/(\\d+)").matcher(path);
        if (!m.matches()) return null;
        int id = Integer.parseInt(m.group(2));
        if (m.group(1).equals("summary")) {
            JSONObject meet = meeting(id);
            return meet == null ? null : "<h2>" + meet.getString("meet_title") + "会议纪要</h2><p>时间：" + meet.getString("meet_time")
                    + "</p><p>地点：" + meet.getString("meet_addr") + "</p>";
        }
        JSONObject item = item(id);
        return item == null ? null : "<h2>" + item.getString("newsTitle") + "</h2><p>" + item.getString("communityName") + " "
                + item.getString("newsPublishDate") + "</p><div class=\"textblock\"><p>" + item.getString("newsTitle") + "的正文。</p></div>";
    }

    private static byte[] pdf() {
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length 38>>stream\nBT /F1 14 Tf 20 50 Td (Pelsanex) Tj ET\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        // The 6 entries are the free entry 0 plus the five objects; trailer /Size must agree.
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            // Each object's offset is taken before it is appended. Char counts equal byte counts
            // because all text is ASCII and written as ISO-8859-1.
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        // startxref must point at the start of the xref table.
        int start = sb.length();
        return sb.append(xref).append("trailer<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n").toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- state helpers ----
    private Stream<JSONObject> all(String key) { return all(db.getJSONArray(key)); }
    /**
     * Every element of the array must be an object, or the cast throws.
     */
    private static Stream<JSONObject> all(JSONArray a) { return a.stream().map(o -> (JSONObject) o); }
    private Stream<JSONObject> mine(String key, String uid) { return all(key).filter(x -> Objects.equals(x.getString("user_id"), uid)); }
    private JSONObject find(String key, String field, Object v) {
        // Both sides compare as strings, so an id of 5 matches 5 or "5" in the data.
        return all(key).filter(x -> String.valueOf(v).equals(x.getString(field))).findFirst().orElse(null);
    }
    private JSONObject me(JSONObject d) { return me(d, "user_id"); }
    /**
     * Any known user id passes, online or not; a missing or unknown one is refused as not logged
     * in.
     */
    private JSONObject me(JSONObject d, String key) {
        JSONObject u = user(d.getString(key));
        if (u == null) throw new No("请先登录");
        return u;
    }
    private static String phone(JSONObject d) {
        String mobile = d.getString("mobile");
        // Exactly 11 digits starting with 1.
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new No("请输入正确的手机号");
        return mobile;
    }
    private static String text(JSONObject d, String key, String refusal) {
        String s = d.getString(key);
        if (s == null || s.trim().isEmpty()) throw new No(refusal);
        return s.trim();
    }
    private List<String> ids(String csv) {
        // For example, "a, b,,a" gives [a, b]; null or blank input is refused below.
        List<String> ids = Arrays.stream(csv == null ? new String[0] : csv.split(",")).map(String::trim).filter(s -> !s.isEmpty()).distinct().collect(Collectors.toList());
        if (ids.isEmpty()) throw new No("请选择接受者");
        // The whole list is checked before the caller changes anything.
        for (String id : ids) if (user(id) == null) throw new No("接收人不存在：" + id);
        return ids;
    }
    private JSONObject meeting(int id) { return find("meetings", "meet_id", id); }
    private JSONObject meetingOf(JSONObject d) {
        JSONObject m = meeting(d.getIntValue("meet_id"));
        if (m == null) throw new No("会议不存在");
        return m;
    }
    /** Meetings of a channel, latest first (the first is the current one). */
    private List<JSONObject> meetings(int ch) { return newest(all("meetings").filter(m -> m.getIntValue("ch") == ch), "meet_time"); }
    private static JSONObject receiver(JSONObject notice, String uid) {
        return all(notice.getJSONArray("receivers")).filter(r -> r.getString("user_id").equals(uid)).findFirst().orElse(null);
    }
    private Stream<JSONObject> unreadNotices(String uid) {
        return all("notices").filter(n -> { JSONObject r = receiver(n, uid); return r != null && r.getIntValue("state") == 0; });
    }
    private boolean unread(String uid, int meetId) { return unreadNotices(uid).anyMatch(n -> n.getIntValue("meet_id") == meetId); }
    private boolean channelUnread(String uid, int ch) { return unreadNotices(uid).anyMatch(n -> meeting(n.getIntValue("meet_id")).getIntValue("ch") == ch); }
    /** Users the given user can reach: everybody else whose account is active, by first letter. */
    private Stream<JSONObject> contacts(String uid) {
        // Self and disabled accounts are excluded. Ties on firstLetter are broken by user_id as
        // text.
        return all("users").filter(u -> !u.getString("user_id").equals(uid) && !u.getBooleanValue("disabled"))
                .sorted(Comparator.comparing((JSONObject u) -> u.getString("firstLetter")).thenComparing(u -> u.getString("user_id")));
    }
    private JSONObject favourite(String uid, String target) {
        return mine("favourites", uid).filter(x -> x.getString("target").equals(target)).findFirst().orElse(null);
    }
    private boolean isFavourite(String uid, String target) { return favourite(uid, target) != null; }
    private static boolean same(Object rec, JSONObject u, JSONObject item) {
        JSONObject x = (JSONObject) rec;
        // Matches on user and item id only, not on cat.
        return x.getString("user_id").equals(u.getString("user_id")) && x.getIntValue("id") == item.getIntValue("newsId");
    }
    /** Articles (news rows) matching, newest first. */
    private List<JSONObject> articles(java.util.function.Predicate<JSONObject> p) {
        // The whole comparator is reversed: newest date first, ties higher newsId first.
        return all("articles").filter(p).sorted(Comparator.comparing((JSONObject a) -> a.getString("newsPublishDate"))
                .thenComparing(a -> a.getIntValue("newsId")).reversed()).map(this::news).collect(Collectors.toList());
    }
    /** An article (meeting doc, news, plan) or a More entry by id, as a news row with its category "cat" (1-4). */
    private JSONObject item(int id) {
        // An article wins over a More entry with the same id.
        JSONObject a = find("articles", "newsId", id);
        if (a != null) return news(a);
        return all(db.getJSONObject("more").getJSONArray("dataList")).filter(m -> m.getIntValue("matrix_id") == id).map(this::moreNews).findFirst().orElse(null);
    }
    private JSONObject news(JSONObject a) {
        // Keys are removed from a copy, leaving the stored article intact.
        JSONObject o = (JSONObject) a.clone();
        o.remove("ch");
        o.remove("child");
        o.remove("meet");
        // newsUrl always points at this server's /news/<id> page, whatever the seed had.
        o.put("newsUrl", base + "news/" + a.getIntValue("newsId"));
        for (String k : new String[]{"newsSingleImg", "newsMoreImg", "communityName", "newsTop", "labelColour"}) o.putIfAbsent(k, "");
        o.putIfAbsent("imgLocation", 0);
        o.putIfAbsent("newsCommentsNum", 0);
        return o;
    }
    private JSONObject moreNews(JSONObject m) {
        String link = m.getString("link_path");
        // link_path is preferred; jzUrl is used when it is missing or empty.
        return of("newsId", m.getIntValue("matrix_id"), "cat", 4, "newsTitle", m.getString("matrix_title"),
                "newsUrl", link == null || link.isEmpty() ? m.getString("jzUrl") : link, "newsPublishDate", "", "imgType", 1, "imgLocation", 0,
                "newsSingleImg", m.getString("img_path"), "newsMoreImg", "", "communityName", "", "newsTop", "", "labelColour", "", "newsCommentsNum", 0);
    }
    private static JSONObject loginInfo(JSONObject u) {
        return pick(u, "user_id", "user_name", "user_nick_name", "user_phone", "head_img");
    }

    // ---- generic helpers ----
    private static <T> List<T> page(List<T> all, JSONObject d) {
        // page_index is 0-based and page_count defaults to 10. With 25 items and a count of 10,
        // index 2 gives items 20..24 and index 3 is refused. Index 0 on an empty list returns an
        // empty list.
        int i = d.getIntValue("page_index"), n = d.getIntValue("page_count") > 0 ? d.getIntValue("page_count") : 10;
        List<T> p = all.subList(Math.min(i * n, all.size()), Math.min((i + 1) * n, all.size()));
        if (p.isEmpty() && i > 0) throw new No("没有更多数据了");
        // subList is a view of the source list, so the page is copied out.
        return new ArrayList<>(p);
    }
    /** Sorted by key descending (numbers numerically); ties: later added first. */
    private static List<JSONObject> newest(Stream<JSONObject> s, String key) {
        List<JSONObject> l = s.collect(Collectors.toList());
        // Reversing first and then running List.sort, which is stable, makes ties come out
        // later-added first.
        Collections.reverse(l);
        l.sort((a, b) -> {
            Object x = b.get(key), y = a.get(key);
            // Numbers compare numerically, so 10 sorts before 9; as strings, "9" would come first.
            // Anything else compares as text, which orders now() stamps by time.
            return x instanceof Number && y instanceof Number ? Long.compare(((Number) x).longValue(), ((Number) y).longValue()) : String.valueOf(x).compareTo(String.valueOf(y));
        });
        return l;
    }
    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, src.get(k));
        return o;
    }
    private static JSONObject of(Object... kv) {
        JSONObject o = new JSONObject(true);
        // Arguments alternate key and value; keys must be Strings.
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
    /**
     * This format compares as text in time order, which newest() relies on for create_time and
     * similar fields.
     */
    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
