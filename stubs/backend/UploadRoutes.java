/*
 * Stand-in for the app's servers (see Backend) behind the orchard's DNA and corpus uploads: the
 * OSS bucket the files are put to, and the task endpoints that save what was uploaded.
 *
 * OSS: common/getOssToken issues temporary credentials; the OSS client, whose endpoint is this
 * server, puts each file path-style (PUT /BUCKET/key) with them; the bucket keeps the bytes under
 * the key. A saved document names its files by their URL, whose path is the key.
 *
 * Tasks: garden/task/dnaAbility offers the translator's language pairs, DNA types and visibility
 * (and the last saved choice); saveDnaDoc saves a document whose two files were uploaded, in the
 * pair's languages, paying DNA_WATER grams to the orchard (OrchardRoutes) for each of the first
 * DNA_DAILY_TIMES new documents (one whose files were saved before pays nothing and does not
 * count). corpusDefaultConfig gives the last corpus choice; uploadCorpus saves a corpus whose files
 * were uploaded, paying a gram for each CORPUS_CHARS characters of the original (read as plain text,
 * blanks not counted), up to CORPUS_DAILY_WATER grams a day.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class UploadRoutes {

    /** The bucket the app's OssHelper puts to. */
    public static final String BUCKET = "example-bucket";
    public static final long FILE_SIZE_LIMIT = 10L * 1024 * 1024;
    public static final int DNA_WATER = 10;
    public static final int DNA_DAILY_TIMES = 3;
    public static final int CORPUS_CHARS = 100;
    public static final int CORPUS_DAILY_WATER = 300;

    private final OrchardRoutes orchard;

    /** The bucket's objects: key to bytes. */
    public final Map<String, byte[]> objects = new LinkedHashMap<>();
    /** Issued credentials by access key id. */
    public final Map<String, Map<String, Object>> tokens = new LinkedHashMap<>();
    public final List<Map<String, Object>> abilities = new ArrayList<>();
    public final List<Map<String, Object>> visibilities = new ArrayList<>();
    public final List<Map<String, Object>> dnaDocs = new ArrayList<>();
    public final List<Map<String, Object>> corpora = new ArrayList<>();
    public Map<String, Object> dnaConfig;
    public Map<String, Object> corpusConfig;
    public int dnaDailyTimes;
    public int corpusDailyWater;

    UploadRoutes(Backend backend) {
        orchard = backend.area(OrchardRoutes.class);
        orchard.tasks.add(new OrchardRoutes.Task("task-dna", "DNA", "上传DNA文档", DNA_WATER, 0));
        orchard.tasks.add(new OrchardRoutes.Task("task-corpus", "corpus", "贡献语料", CORPUS_DAILY_WATER, 0));
        addAbility(1, "zh", "中文", "en", "英语");
        addAbility(2, "en", "英语", "zh", "中文");
        addAbility(3, "zh", "中文", "ja", "日语");
        addVisibility(0, "仅自己可见", "只有你自己能使用这份DNA");
        addVisibility(1, "平台可见", "平台的译员都能参考这份DNA");

        backend.context("/" + BUCKET + "/", this::put);
        backend.post("app/common/getOssToken", call -> Backend.ok(issueToken()));
        backend.post("app/garden/task/dnaAbility", call -> Backend.ok(dnaAbility()));
        backend.post("app/garden/task/saveDnaDoc", this::saveDnaDoc);
        backend.post("app/garden/task/corpusDefaultConfig", call -> Backend.ok(corpusConfig));
        backend.post("app/garden/task/uploadCorpus", this::uploadCorpus);
    }

    private void addAbility(int code, String srcCode, String srcName, String tarCode, String tarName) {
        Map<String, Object> ability = new LinkedHashMap<>();
        ability.put("abilityCode", code);
        ability.put("srcCode", srcCode);
        ability.put("srcName", srcName);
        ability.put("tarCode", tarCode);
        ability.put("tarName", tarName);
        abilities.add(ability);
    }

    private void addVisibility(int code, String name, String detail) {
        Map<String, Object> visibility = new LinkedHashMap<>();
        visibility.put("code", code);
        visibility.put("name", name);
        visibility.put("detail", detail);
        visibilities.add(visibility);
    }

    Map<String, Object> issueToken() {
        Map<String, Object> token = new LinkedHashMap<>();
        // Access key ids here count up as STS.1, STS.2 and so on, whereas the STS service hands
        // out random ids after the same STS. prefix.
        token.put("accessKeyId", "STS." + (tokens.size() + 1));
        token.put("accessKeySecret", UUID.randomUUID().toString());
        token.put("expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
        token.put("securityToken", UUID.randomUUID().toString());
        tokens.put((String) token.get("accessKeyId"), token);
        return token;
    }

    /** OSS PutObject: the credentials must be ones issued here; the bytes are kept under the key. */
    private void put(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] bytes;
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            // Every method other than PUT is refused with 405 here, so the bucket can only be
            // written to; OSS itself also serves GetObject, HeadObject and DeleteObject on a
            // bucket.
            if (!"PUT".equals(exchange.getRequestMethod())) {
                ossError(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
                return;
            }
            String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
            // Only the access key id is taken from the "OSS id:signature" header, and the
            // signature after the last colon is never checked, unlike OSS, which recomputes it
            // with the key secret and answers SignatureDoesNotMatch when it differs; a Content-MD5
            // header is not compared with the body either, where OSS refuses a mismatch with
            // InvalidDigest.
            String keyId = authorization.startsWith("OSS ") && authorization.contains(":")
                    ? authorization.substring(4, authorization.lastIndexOf(':')) : "";
            Map<String, Object> token = tokens.get(keyId);
            if (token == null) {
                ossError(exchange, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
                return;
            }
            // The token's expiration is stored at issue but never compared with the clock here, so
            // credentials go on working past their hour, unlike OSS, which refuses expired STS
            // credentials.
            if (!token.get("securityToken").equals(exchange.getRequestHeaders().getFirst("x-oss-security-token"))) {
                ossError(exchange, 403, "InvalidSecurityToken", "The security token you provided is invalid.");
                return;
            }
            // Only path-style requests reach this handler, with the bucket as the first path
            // segment; OSS also takes virtual-hosted requests, whose Host header names the bucket
            // and whose path is the key alone.
            String key = exchange.getRequestURI().getPath().substring(BUCKET.length() + 2);
            synchronized (this) {
                objects.put(key, bytes);
            }
            exchange.getResponseHeaders().set("ETag", "\"" + HexFormat.of().withUpperCase().formatHex(md5(bytes)) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            exchange.sendResponseHeaders(200, -1);
        }
    }

    private static void ossError(HttpExchange exchange, int status, String code, String message) throws IOException {
        byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>" + BUCKET + "</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The uploaded bytes a file of a document names by its URL (the URL's path is the key). */
    public synchronized byte[] uploaded(String url) {
        return url == null ? null : objects.get(URI.create(url).getPath().substring(1));
    }

    private Map<String, Object> dnaAbility() {
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("code", 1);
        type.put("name", "翻译风格DNA");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ability", abilities);
        data.put("dnaType", List.of(type));
        data.put("fileSizeLimit", FILE_SIZE_LIMIT);
        data.put("visibility", visibilities);
        data.put("defaultConfig", dnaConfig);
        return data;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String field, String value) {
        for (Map<String, Object> item : list) {
            if (String.valueOf(item.get(field)).equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** A document's file (FileSrc) that names an uploaded object; the document is refused otherwise. */
    private byte[] file(JsonObject src, String what) {
        byte[] bytes = src == null ? null : uploaded(src.get("url").getAsString());
        if (bytes == null) {
            throw new Backend.Refusal(30003, what + "未上传");
        }
        if (bytes.length > FILE_SIZE_LIMIT) {
            throw new Backend.Refusal(30005, what + "超过大小限制");
        }
        return bytes;
    }

    private static JsonObject object(JsonObject body, String name) {
        return body.has(name) && body.get(name).isJsonObject() ? body.getAsJsonObject(name) : null;
    }

    private static String lan(JsonObject src) {
        return src.has("lan") && !src.get("lan").isJsonNull() ? src.get("lan").getAsString() : "";
    }

    private Object saveDnaDoc(Call call) {
        JsonObject body = call.body(JsonObject.class);
        if (!orchard.trId.equals(call.param("trId"))) {
            throw new Backend.Refusal(30001, "译员不存在");
        }
        Map<String, Object> ability = find(abilities, "abilityCode", call.param("abilityCode"));
        if (ability == null) {
            throw new Backend.Refusal(30002, "请选择语言对");
        }
        if (find(visibilities, "code", call.param("visibility")) == null) {
            throw new Backend.Refusal(30002, "请选择可见范围");
        }
        JsonObject src = object(body, "src");
        JsonObject tar = object(body, "tar");
        byte[] original = file(src, "原文");
        byte[] translation = file(tar, "译文");
        if (!ability.get("srcCode").equals(lan(src)) || !ability.get("tarCode").equals(lan(tar))) {
            throw new Backend.Refusal(30004, "文件的语言与语言对不符");
        }
        boolean known = false;
        for (Map<String, Object> doc : dnaDocs) {
            known |= Arrays.equals((byte[]) doc.get("srcBytes"), original) && Arrays.equals((byte[]) doc.get("tarBytes"), translation);
        }
        int water = 0;
        String detail;
        if (known) {
            detail = "这份文档已上传过，不计奖励";
        } else if (dnaDailyTimes < DNA_DAILY_TIMES) {
            water = DNA_WATER;
            dnaDailyTimes++;
            orchard.addWater("上传DNA文档", water);
            detail = "上传DNA文档获得" + water + "g水滴";
        } else {
            detail = "今日DNA上传奖励已达上限，明天再来吧";
        }
        if (dnaDailyTimes >= DNA_DAILY_TIMES) {
            orchard.findTask("task-dna").status = 2;
        }
        Map<String, Object> doc = new LinkedHashMap<>();
        doc.put("id", "dna-" + (dnaDocs.size() + 1));
        doc.put("abilityCode", ability.get("abilityCode"));
        doc.put("visibility", Integer.parseInt(call.param("visibility")));
        doc.put("src", Backend.GSON.fromJson(src, Map.class));
        doc.put("tar", Backend.GSON.fromJson(tar, Map.class));
        doc.put("srcBytes", original);
        doc.put("tarBytes", translation);
        doc.put("water", water);
        dnaDocs.add(doc);
        dnaConfig = new LinkedHashMap<>();
        dnaConfig.put("abilityCode", ability.get("abilityCode"));
        dnaConfig.put("visibility", doc.get("visibility"));
        dnaConfig.put("srcLan", ability.get("srcCode"));
        dnaConfig.put("tarLan", ability.get("tarCode"));
        return Backend.ok(result("DNA", (String) doc.get("id"), water, detail, dnaDailyTimes, DNA_DAILY_TIMES,
                DNA_WATER * DNA_DAILY_TIMES, dnaDailyTimes * DNA_WATER, DNA_WATER, 0));
    }

    private Object uploadCorpus(Call call) {
        JsonObject body = call.body(JsonObject.class);
        if (!orchard.trId.equals(call.param("trId"))) {
            throw new Backend.Refusal(30001, "译员不存在");
        }
        String importType = String.valueOf(call.param("importType"));
        String srcLan = call.param("srcLan");
        String tarLan = call.param("tarLan");
        if (srcLan == null || tarLan == null || srcLan.isEmpty() || tarLan.isEmpty() || srcLan.equals(tarLan)) {
            throw new Backend.Refusal(30002, "请选择不同的源语言和目标语言");
        }
        if (call.param("industryCode") == null || call.param("industryCode").isEmpty()) {
            throw new Backend.Refusal(30002, "请选择领域");
        }
        if (!List.of("1", "2", "3").contains(importType)) {
            throw new Backend.Refusal(30002, "请选择数据提交方式");
        }
        JsonObject src = object(body, "src");
        byte[] original = file(src, "原文");
        JsonObject tar = object(body, "tar");
        if ("1".equals(importType)) {
            file(tar, "译文");
        }
        int chars = (int) new String(original, StandardCharsets.UTF_8).codePoints().filter(c -> !Character.isWhitespace(c)).count();
        int water = 0;
        String detail;
        if (chars < CORPUS_CHARS) {
            detail = "原文有效字数" + chars + "字，不足" + CORPUS_CHARS + "字，未获得奖励";
        } else if (corpusDailyWater >= CORPUS_DAILY_WATER) {
            detail = "今日语料奖励已达上限，明天再来吧";
        } else {
            water = Math.min(chars / CORPUS_CHARS, CORPUS_DAILY_WATER - corpusDailyWater);
            corpusDailyWater += water;
            orchard.addWater("贡献语料", water);
            detail = "原文有效字数" + chars + "字，获得" + water + "g水滴";
        }
        Map<String, Object> corpus = new LinkedHashMap<>();
        corpus.put("id", "corpus-" + (corpora.size() + 1));
        corpus.put("importType", Integer.parseInt(importType));
        corpus.put("industryCode", call.param("industryCode"));
        corpus.put("srcLan", srcLan);
        corpus.put("tarLan", tarLan);
        corpus.put("src", Backend.GSON.fromJson(src, Map.class));
        corpus.put("tar", tar == null ? null : Backend.GSON.fromJson(tar, Map.class));
        corpus.put("chars", chars);
        corpus.put("water", water);
        corpora.add(corpus);
        corpusConfig = new LinkedHashMap<>();
        corpusConfig.put("importType", corpus.get("importType"));
        corpusConfig.put("industryCode", corpus.get("industryCode"));
        corpusConfig.put("srcLan", srcLan);
        corpusConfig.put("tarLan", tarLan);
        return Backend.ok(result("corpus", (String) corpus.get("id"), water, detail, corpora.size(), 0,
                CORPUS_DAILY_WATER, corpusDailyWater, CORPUS_DAILY_WATER, 0));
    }

    /** The task's answer (DnaUploadResultData). */
    private Map<String, Object> result(String type, String id, int water, String detail, int dailyFinishTimes,
                                       int dailyMaxTimes, int dailyMaxWater, int dailyWater, int maxWater, int minWater) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("awardSummary", "+" + water + "g");
        result.put("dailyFinishTimes", dailyFinishTimes);
        result.put("dailyMaxTimes", dailyMaxTimes);
        result.put("dailyMaxWater", dailyMaxWater);
        result.put("dailyRewardSummary", "今日已获得" + dailyWater + "g，每日最多" + dailyMaxWater + "g");
        result.put("dailyWater", dailyWater);
        result.put("detail", detail);
        result.put("icon", "");
        result.put("id", id);
        result.put("maxWater", maxWater);
        result.put("minWater", minWater);
        result.put("name", "");
        result.put("receiveTime", Instant.now().toString());
        result.put("status", water > 0 ? 2 : 1);
        result.put("type", type);
        result.put("water", water);
        return result;
    }
}
