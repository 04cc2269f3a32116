/*
 * Stand-in for the entry (term) task endpoints of the app's servers (see Backend): the term
 * translation tasks a translator has received, each with its entries (a source term, how often it
 * occurs, the reference translations others gave, the translator's own translation), the example
 * sentences of each source term, and the term types an added term may have. Saving an entry keeps
 * what was sent, so the next detail call returns it; adding one appends it to its task; submitting
 * takes the translated entries and makes the task done.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class EntryRoutes {

    /** A task's state: received and being translated, or submitted (done). */
    public static final String IN_PROGRESS = "1";
    public static final String DONE = "2";

    /** A reference translation of an entry (EntryTermListItem). termType 2 is a reference, 3 a term. */
    public static final class Term {
        public String id;
        public int resultStatus;
        public String srcText;
        public int termType;
        public int freq;
        public boolean isChecked;
        public String tranText;
    }

    /** An entry of a task (EntryDetail), as the app reads and saves it. */
    public static final class Entry {
        public String createTime = "";
        public int freq;
        public String id;
        public String remark = "";
        public String srcText;
        public String taskNo;
        public String tranText;
        public Object updateTime = "";
        public int position;
        public int resultStatus;
        public int termType = 2;
        public int termOperateType;
        public String textTermId;
        public String itemSentence;
        public List<Term> termList = new ArrayList<>();

        /** Adds a reference translation (termType 2, accepted) and returns this entry. */
        public Entry reference(String id, String tranText, int freq) {
            return term(id, tranText, 2, 1, freq);
        }

        /** Adds a translation of the term of any type and status, and returns this entry. */
        public Entry term(String id, String tranText, int termType, int resultStatus, int freq) {
            Term term = new Term();
            term.id = id;
            term.srcText = srcText;
            term.tranText = tranText;
            term.termType = termType;
            term.resultStatus = resultStatus;
            term.freq = freq;
            termList.add(term);
            return this;
        }
    }

    /** A received term translation task (TermTask with its amounts and entries). */
    public static final class EntryTask {
        public final String taskNo;
        public final String trId;
        public String slan = "en";
        public String tlan = "zh";
        public double baseAmt = 10;
        public double addAmt;
        public long createTime = System.currentTimeMillis();
        public long limitTime = createTime + 86_400_000L;
        public long submitTime;
        public String remark = "";
        public String termType = "";
        public String expressWay = "";
        public String status = IN_PROGRESS;
        public final List<Entry> entries = new ArrayList<>();
        /** The entries the translator submitted. */
        public final List<Entry> submitted = new ArrayList<>();

        EntryTask(String taskNo, String trId) {
            this.taskNo = taskNo;
            this.trId = trId;
        }

        /** Adds an entry of a source term that occurs freq times, and returns it. */
        public Entry entry(String textTermId, String srcText, int freq) {
            Entry entry = new Entry();
            entry.id = textTermId;
            entry.textTermId = textTermId;
            entry.srcText = srcText;
            entry.freq = freq;
            entry.taskNo = taskNo;
            entry.position = entries.size();
            entries.add(entry);
            return entry;
        }
    }

    private final Backend backend;
    public final Map<String, EntryTask> tasks = new LinkedHashMap<>();
    /** The example sentences of each source term, by its textTermId. */
    public final Map<String, List<String>> sentences = new HashMap<>();
    /** The types an added term may have. */
    public final List<String> termRemarks = new ArrayList<>(Arrays.asList("术语", "专有名词", "缩略语", "固定搭配"));

    EntryRoutes(Backend backend) {
        this.backend = backend;
        backend.get("app/entry/entryDetail", this::entryDetail);
        backend.get("app/entry/entrySentList", this::entrySentList);
        backend.post("app/entry/saveSingleTermTask", this::saveSingleTermTask);
        backend.post("app/entry/submitEntryTask", this::submitEntryTask);
        backend.get("app/entry/termRemark", call -> {
            user(call);
            return Backend.ok(termRemarks);
        });
    }

    /** A task the translator trId has received (what receiving an entry task leaves). */
    public EntryTask receive(String taskNo, String trId) {
        EntryTask task = new EntryTask(taskNo, trId);
        tasks.put(taskNo, task);
        return task;
    }

    private AccountRoutes.Account user(Call call) {
        return backend.area(AccountRoutes.class).user(call);
    }

    private EntryTask task(String taskNo) {
        EntryTask task = tasks.get(taskNo);
        if (task == null) {
            throw new Backend.Refusal(0, "任务不存在");
        }
        return task;
    }

    /** The translator's own task, still open to changes. */
    private EntryTask ownOpenTask(Call call, String taskNo) {
        AccountRoutes.Account account = user(call);
        EntryTask task = task(taskNo);
        if (!task.trId.equals(account.trId)) {
            throw new Backend.Refusal(0, "无权操作该任务");
        }
        if (DONE.equals(task.status)) {
            throw new Backend.Refusal(0, "任务已提交");
        }
        return task;
    }

    private static Map<String, Object> codeMsg(String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 0);
        result.put("msg", msg);
        return result;
    }

    private Object entryDetail(Call call) {
        user(call);
        EntryTask task = task(call.param("taskNo"));
        Map<String, Object> termTask = new LinkedHashMap<>();
        termTask.put("amt", task.baseAmt + task.addAmt);
        termTask.put("createTime", task.createTime);
        termTask.put("id", task.taskNo);
        termTask.put("limitTime", task.limitTime);
        termTask.put("num", task.entries.size());
        termTask.put("cooperateParams", Backend.GSON.toJson(Map.of("termType", task.termType)));
        termTask.put("params", Backend.GSON.toJson(Map.of("expressWay", task.expressWay)));
        termTask.put("remark", task.remark);
        termTask.put("slan", task.slan);
        termTask.put("status", task.status);
        termTask.put("submitTime", task.submitTime);
        termTask.put("taskNo", task.taskNo);
        termTask.put("tlan", task.tlan);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("addAmt", task.addAmt);
        detail.put("baseAmt", task.baseAmt);
        detail.put("list", task.entries);
        detail.put("termTask", termTask);
        return Backend.ok(detail);
    }

    private Object entrySentList(Call call) {
        user(call);
        List<Map<String, String>> list = new ArrayList<>();
        for (String sentence : sentences.getOrDefault(call.param("entryId"), new ArrayList<>())) {
            list.add(Map.of("srcText", sentence));
        }
        return Backend.ok(list);
    }

    /**
     * Saves one entry (termInfo) of the task: an entry is known by its textTermId (its id changes
     * to the reference picked), an added term by its id. addFlag "y" adds a term the translator
     * found in an example sentence.
     */
    private Object saveSingleTermTask(Call call) {
        Map<String, Object> body = call.body(Map.class);
        EntryTask task = ownOpenTask(call, call.param("taskNo"));
        Entry sent = Backend.GSON.fromJson(Backend.GSON.toJsonTree(body.get("termInfo")), Entry.class);
        if (sent == null || sent.srcText == null || sent.srcText.isEmpty()) {
            return Backend.failed(0, "词条不能为空");
        }
        if ("y".equals(call.param("addFlag"))) {
            if (sent.itemSentence == null || !sent.itemSentence.contains(sent.srcText)) {
                return Backend.failed(0, "例句中原文不存在");
            }
            sent.position = task.entries.size();
            task.entries.add(sent);
            return Backend.ok(codeMsg("新增成功"));
        }
        for (int i = 0; i < task.entries.size(); i++) {
            if (sameEntry(task.entries.get(i), sent)) {
                task.entries.set(i, sent);
                return Backend.ok(codeMsg("保存成功"));
            }
        }
        return Backend.failed(0, "词条不存在");
    }

    private static boolean sameEntry(Entry kept, Entry sent) {
        if (kept.textTermId != null && !kept.textTermId.isEmpty()) {
            return kept.textTermId.equals(sent.textTermId);
        }
        return Objects.equals(kept.id, sent.id);
    }

    /** Takes the translated entries sent (list) and makes the task done. */
    private Object submitEntryTask(Call call) {
        EntryTask task = ownOpenTask(call, call.param("taskNo"));
        Map<String, Object> body = call.body(Map.class);
        Entry[] list = Backend.GSON.fromJson(Backend.GSON.toJsonTree(body.get("list")), Entry[].class);
        if (list == null || list.length == 0) {
            return Backend.failed(0, "当前无翻译结果，不可提交");
        }
        for (Entry sent : list) {
            for (int i = 0; i < task.entries.size(); i++) {
                if (sameEntry(task.entries.get(i), sent)) {
                    task.entries.set(i, sent);
                }
            }
        }
        task.submitted.clear();
        task.submitted.addAll(Arrays.asList(list));
        task.status = DONE;
        task.submitTime = System.currentTimeMillis();
        return Backend.ok(codeMsg("提交成功"));
    }
}
