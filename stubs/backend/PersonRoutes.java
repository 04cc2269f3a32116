/*
 * Stand-in for the person endpoints of the app's servers (see Backend): each translator's resume
 * (base info, contact, job and project experience, "my style": introduction, video and
 * certificates), the certificate types offered, and the personal status (mood, state, signature).
 *
 * What a save sends, the resume (app/tr/resume/{trId}) gives back. The base info is kept as sent,
 * except that audited names (auditStatus "y") stay; experience months come back as "yyyy.MM". A
 * video or certificate image must name a file put to the OSS bucket (UploadRoutes); a certificate
 * must be of a type getCertificateType offers.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PersonRoutes {

    public static final class BaseInfo {
        public String realName;
        public String nickname;
        public String sex;
        public int age;
        public String graduateSchool;
        public String education;
        public String major;
        public String workLife;
        public String city;
        public String qq;
        public String email;
        public String auditStatus = "n";
    }

    public static final class Work {
        public String id;
        public String companyName;
        /** As sent: "yyyy-MM-dd HH:mm:ss". */
        public LocalDateTime startTime;
        public LocalDateTime endTime;
        public String workDesc;
    }

    public static final class Project {
        public String id;
        public String projectName;
        public String industryName;
        public String projectDesc;
    }

    public static final class Certificate {
        public String id;
        public String trId;
        public String category;
        public String lan;
        public String typeName;
        public String fileUrl;
    }

    public static final class Resume {
        public final BaseInfo base = new BaseInfo();
        public String introduction;
        public String mediaUrl;
        public final List<Certificate> certificates = new ArrayList<>();
        public final List<Project> projects = new ArrayList<>();
        public final List<Work> works = new ArrayList<>();
    }

    private static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy.MM");

    private final Backend backend;
    private final Map<String, Resume> resumes = new HashMap<>();
    /** The personal status each translator saved last, by trId (the fields updateDefine was sent). */
    public final Map<String, JsonObject> defines = new HashMap<>();
    /** Certificate types: category, then language, then the certificates. */
    public final Map<String, Map<String, List<String>>> certificateTypes = new LinkedHashMap<>();
    private int nextId = 1;

    PersonRoutes(Backend backend) {
        this.backend = backend;
        Map<String, List<String>> written = new LinkedHashMap<>();
        written.put("英语", List.of("CATTI二级笔译", "CATTI三级笔译", "英语专业八级"));
        written.put("日语", List.of("CATTI二级笔译（日语）", "日本语能力测试N1"));
        certificateTypes.put("笔译", written);
        Map<String, List<String>> spoken = new LinkedHashMap<>();
        spoken.put("法语", List.of("CATTI二级口译（法语）", "法语专业八级"));
        spoken.put("韩语", List.of("CATTI三级口译（韩语）", "韩国语能力考试六级"));
        certificateTypes.put("口译", spoken);

        backend.get("app/tr/resume/certificateType", call -> Backend.ok(certificateTypes));
        backend.get("app/tr/resume/*", this::resume);
        backend.post("app/tr/resume/detail", this::saveBaseInfo);
        backend.post("app/tr/resume/contact", this::saveContact);
        backend.post("app/tr/resume/work", this::saveWork);
        backend.delete("app/tr/resume/work", call -> Backend.ok(remove(mine(call).works, call.param("id"), w -> w.id)));
        backend.post("app/tr/resume/project", this::saveProject);
        backend.delete("app/tr/resume/project", call -> Backend.ok(remove(mine(call).projects, call.param("id"), p -> p.id)));
        backend.post("app/tr/resume/mien", this::saveStyle);
        backend.delete("app/tr/resume/media", this::deleteMedia);
        backend.delete("app/tr/resume/trCertificate", call -> Backend.ok(remove(mine(call).certificates, call.param("id"), c -> c.id)));
        backend.post("app/ossToken", this::ossToken);
        backend.post("app/updateDefine", this::updateDefine);
    }

    /** The translator's resume; a new account's has its user name as nickname and nothing else. */
    public Resume resume(AccountRoutes.Account account) {
        return resumes.computeIfAbsent(account.trId, id -> {
            Resume resume = new Resume();
            resume.base.nickname = account.username;
            return resume;
        });
    }

    private AccountRoutes.Account user(Call call) {
        return backend.area(AccountRoutes.class).user(call);
    }

    /** The caller's resume; the trId the call names, if it names one, must be the caller's. */
    private Resume mine(Call call) {
        AccountRoutes.Account account = user(call);
        String trId = call.param("trId");
        if (trId != null && !trId.equals(account.trId)) {
            throw new Backend.Refusal(0, "无权修改他人简历");
        }
        return resume(account);
    }

    private String newId(String kind) {
        return kind + "-" + nextId++;
    }

    private static String required(String value, String what) {
        if (value == null || value.trim().isEmpty()) {
            throw new Backend.Refusal(0, what + "不能为空");
        }
        return value.trim();
    }

    private Object resume(Call call) {
        AccountRoutes.Account account = user(call);
        String trId = call.path().substring(call.path().lastIndexOf('/') + 1);
        if (!trId.equals(account.trId)) {
            throw new Backend.Refusal(0, "无权查看他人简历");
        }
        Resume resume = resume(account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("introduction", resume.introduction);
        data.put("mediaUrl", resume.mediaUrl);
        data.put("trCertificateList", resume.certificates);
        List<Map<String, Object>> projects = new ArrayList<>();
        for (Project project : resume.projects) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", project.id);
            item.put("projectName", project.projectName);
            item.put("industryName", project.industryName);
            item.put("projectDesc", project.projectDesc);
            projects.add(item);
        }
        data.put("trUserProjectList", projects);
        List<Map<String, Object>> works = new ArrayList<>();
        for (Work work : resume.works) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", work.id);
            item.put("companyName", work.companyName);
            item.put("startTime", SHOWN.format(work.startTime));
            item.put("endTime", SHOWN.format(work.endTime));
            item.put("workDesc", work.workDesc);
            works.add(item);
        }
        data.put("trUserWorkList", works);
        data.put("translatorDto", resume.base);
        return Backend.ok(data);
    }

    private Object saveBaseInfo(Call call) {
        Resume resume = mine(call);
        BaseInfo sent = call.body(BaseInfo.class);
        BaseInfo base = resume.base;
        if (!"y".equals(base.auditStatus)) {
            base.realName = required(sent.realName, "姓名");
            base.nickname = required(sent.nickname, "昵称");
        }
        if (sent.age < 1 || sent.age > 99) {
            throw new Backend.Refusal(0, "年龄须在0-100之间");
        }
        base.sex = sent.sex;
        base.age = sent.age;
        base.graduateSchool = sent.graduateSchool;
        base.education = sent.education;
        base.major = sent.major;
        base.workLife = sent.workLife;
        base.city = sent.city;
        base.qq = sent.qq;
        base.email = sent.email;
        return Backend.ok(null);
    }

    private Object saveContact(Call call) {
        Resume resume = mine(call);
        resume.base.email = required(call.param("email"), "邮箱");
        resume.base.qq = required(call.param("qq"), "QQ");
        return Backend.ok(null);
    }

    private static LocalDateTime month(String sent, String what) {
        try {
            return LocalDateTime.parse(required(sent, what), SENT);
        } catch (DateTimeParseException e) {
            throw new Backend.Refusal(0, what + "格式错误");
        }
    }

    private Object saveWork(Call call) {
        Resume resume = mine(call);
        Work work = call.param("id") == null ? null : found(resume.works, call.param("id"), w -> w.id);
        if (work == null) {
            work = new Work();
            work.id = newId("work");
            resume.works.add(work);
        }
        work.companyName = required(call.param("companyName"), "公司名称");
        work.startTime = month(call.param("startTime"), "开始时间");
        work.endTime = month(call.param("endTime"), "结束时间");
        work.workDesc = required(call.param("workDesc"), "工作描述");
        return Backend.ok(null);
    }

    private Object saveProject(Call call) {
        Resume resume = mine(call);
        Project project = call.param("id") == null ? null : found(resume.projects, call.param("id"), p -> p.id);
        if (project == null) {
            project = new Project();
            project.id = newId("project");
            resume.projects.add(project);
        }
        project.projectName = required(call.param("projectName"), "项目名称");
        project.industryName = required(call.param("industryName"), "行业");
        project.projectDesc = required(call.param("projectDesc"), "项目描述");
        return Backend.ok(null);
    }

    /**
     * Saves what is sent: the introduction, the video (when a URL is sent), a certificate (when
     * one is sent).
     */
    private Object saveStyle(Call call) {
        Resume resume = mine(call);
        String introduction = call.param("introduction");
        if (introduction != null && !introduction.isEmpty()) {
            resume.introduction = introduction;
        }
        String mediaUrl = call.param("mediaUrl");
        if (mediaUrl != null && !mediaUrl.isEmpty()) {
            resume.mediaUrl = uploaded(mediaUrl, "视频");
        }
        JsonObject body = call.body(JsonObject.class);
        JsonObject sent = body.getAsJsonObject("trCertificate");
        if (sent != null) {
            Certificate certificate = Backend.GSON.fromJson(sent, Certificate.class);
            Map<String, List<String>> languages = certificateTypes.get(certificate.category);
            List<String> types = languages == null ? null : languages.get(certificate.lan);
            if (types == null || !types.contains(certificate.typeName)) {
                throw new Backend.Refusal(0, "证书类型不存在");
            }
            certificate.fileUrl = uploaded(certificate.fileUrl, "证书照片");
            certificate.id = newId("cert");
            certificate.trId = user(call).trId;
            resume.certificates.add(certificate);
        }
        return Backend.ok(null);
    }

    private String uploaded(String url, String what) {
        if (backend.area(UploadRoutes.class).uploaded(url) == null) {
            throw new Backend.Refusal(0, what + "未上传");
        }
        return url;
    }

    private Object deleteMedia(Call call) {
        mine(call).mediaUrl = null;
        return Backend.ok(null);
    }

    /** The V1 calls name the translator by the trId they send. */
    private AccountRoutes.Account named(Call call) {
        AccountRoutes.Account account = backend.area(AccountRoutes.class).account(call.param("trId"));
        if (account == null) {
            throw new Backend.Refusal(AccountRoutes.AUTHENTICATION_FAILED, "身份验证失败");
        }
        return account;
    }

    /** Credentials for putting the resume's files to the OSS bucket, as the orchard's token call gives. */
    private Object ossToken(Call call) {
        named(call);
        return Backend.ok(backend.area(UploadRoutes.class).issueToken());
    }

    private Object updateDefine(Call call) {
        AccountRoutes.Account account = named(call);
        JsonObject define = call.body(JsonObject.class);
        define.remove("trId");
        defines.put(account.trId, define);
        return Backend.ok(null);
    }

    private interface Id<T> {
        String of(T item);
    }

    private static <T> T find(List<T> list, String id, Id<T> key) {
        for (T item : list) {
            if (key.of(item).equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** The item with that id; an id not in the list is refused. */
    private static <T> T found(List<T> list, String id, Id<T> key) {
        T item = find(list, id, key);
        if (item == null) {
            throw new Backend.Refusal(0, "记录不存在");
        }
        return item;
    }

    private static <T> Object remove(List<T> list, String id, Id<T> key) {
        list.remove(found(list, id, key));
        return null;
    }
}
