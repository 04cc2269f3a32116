/*
 * Stand-in for the task endpoints of the app's servers (see Backend): the task pools and lists
 * (all, marking, PE/audit, entry, custom, and the orchard's light tasks), receiving a task (it
 * leaves the pool and runs for the translator who took it), the "don't remind" flags, today's
 * estimate, and the operation: the orders with reward plans, the lucky draw (a draw spends a
 * chance and records what it drew), the surprise after a light task, the e-card notice and the
 * reward reminder. Everything is kept in memory; the translator is the one the request comes from.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class TaskRoutes {

    /** Light task kinds (allType) and the custom (regular) orders. */
    public static final int MARKING = 2;
    public static final int PE = 3;
    public static final int AUDIT = 4;
    public static final int ENTRY = 5;
    public static final int CUSTOM = 0;

    /** What a receive answers (ResultCodeMsg.code) when the task is no longer in the pool. */
    public static final int GONE = -3;

    /** A task (MultiMainBeanItem fields in item), in a pool until a translator receives it. */
    public static final class Task {
        public final Map<String, Object> item = new LinkedHashMap<>();
        /** True for the orchard's light tasks (their own lists and receive calls). */
        public final boolean garden;
        /** The translator who received it; null while it is in the pool. */
        public String receiver;
        public long receivedAt;

        Task(boolean garden) {
            this.garden = garden;
        }

        public String id() {
            return (String) item.get("id");
        }

        public int allType() {
            return (Integer) item.get("allType");
        }

        /** The number a receive names: the task id, the entry task's taskNo, the order's taskNo. */
        String receiveKey() {
            if (allType() == ENTRY) {
                return (String) termTask().get("taskNo");
            }
            return allType() == CUSTOM ? (String) item.get("taskNo") : id();
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> termTask() {
            return (Map<String, Object>) item.get("termTask");
        }

        double pay() {
            return allType() == ENTRY ? (Double) item.get("baseAmt") + (Double) item.get("addAmt") : (Double) item.get("amount");
        }
    }

    /** A prize grade of a plan (PlanDetail): code 1..6, what it gives, its weight and stock. */
    public static final class Prize {
        public final int code;
        public final double amt;
        public final int coin;
        public final String cardName;
        public final double percent;
        public int stock;

        public Prize(int code, double amt, int coin, String cardName, double percent, int stock) {
            this.code = code;
            this.amt = amt;
            this.coin = coin;
            this.cardName = cardName;
            this.percent = percent;
            this.stock = stock;
        }

        Map<String, Object> json() {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("amt", amt);
            detail.put("cardId", cardName == null ? "" : "card-" + code);
            detail.put("cardName", cardName);
            detail.put("code", code);
            detail.put("coin", coin);
            detail.put("content", "");
            detail.put("endNum", 0);
            detail.put("percent", percent);
            detail.put("rewardNum", stock);
            detail.put("startNum", 0);
            return detail;
        }
    }

    /** The operation going on: its lucky draw plan (plate) and its surprise plan. */
    public static final class Operation {
        public final String id = "op-" + UUID.randomUUID().toString().substring(0, 8);
        public final String plateId = "plate-" + id;
        public final String surpriseId = "surprise-" + id;
        public long startTime;
        public long endTime;
        public String remarkBottom = "活动期间完成轻任务即可参与，奖励以实际到账为准。";
        /** The task kinds (allType) that count: "2,3,4". */
        public String applicationFlow = "2,3,4";
        /** Light tasks to submit for one draw. */
        public int perTime = 3;
        /** Null for an operation without a turntable (or without surprises). */
        public List<Prize> plate = new ArrayList<>();
        public List<Prize> surprise = new ArrayList<>();
    }

    private final Backend backend;
    private final Random random = new Random();

    /** Each translator's task abilities (Ability); none means the task lists show no-ability. */
    public final Map<String, List<Map<String, Object>>> abilities = new HashMap<>();
    public final List<Task> tasks = new ArrayList<>();
    /** orderId + "/" + orderFlow of the notices each translator turned off. */
    public final Map<String, Set<String>> noRemind = new HashMap<>();
    public Operation operation;
    /** Draws left in the operation's lucky draw, by trId. */
    public final Map<String, Integer> chances = new HashMap<>();
    /** What each translator won (Reward): planType 5 the turntable, 6 surprises. */
    public final Map<String, List<Map<String, Object>>> rewards = new HashMap<>();
    /** Packages that already brought a surprise. */
    private final Set<String> surprised = new HashSet<>();
    /** An e-card waiting to be announced, by trId (queryFirstDot answers 1 once). */
    public final Set<String> eCards = new HashSet<>();
    /** The reward plans (Plan) of each order in an operation, by orderId. */
    public final Map<String, List<Map<String, Object>>> plans = new LinkedHashMap<>();
    /** Rewards of finished plans not yet announced (amt, coin), by trId. */
    public final Map<String, List<double[]>> pendingRewards = new HashMap<>();
    public String planRemark = "奖励将在活动结束后7个工作日内发放至账户。";

    TaskRoutes(Backend backend) {
        this.backend = backend;
        backend.get("app/tr/user/ability", this::abilities);
        backend.get("app/task/all/waitList", call -> Backend.ok(all(user(call))));
        backend.get("app/getTrOrderPool", call -> Backend.ok(pool(user(call), false, MARKING)));
        backend.get("app/pePool", call -> Backend.ok(pool(user(call), false, taskType(call))));
        backend.get("app/entry/entryList", this::entryList);
        backend.get("app/task/normal/waitList", call -> Backend.ok(pool(user(call), false, CUSTOM)));
        backend.get("app/garden/task/markList", call -> Backend.ok(pool(user(call), true, MARKING)));
        backend.get("app/garden/task/peList", call -> Backend.ok(pool(user(call), true, taskType(call))));
        backend.post("app/receiveMarking", call -> receive(call, false, MARKING, call.param("taskId")));
        backend.post("app/receivePeTask", call -> receive(call, false, taskType(call), call.param("taskId")));
        backend.post("app/entry/receiveEntryTask", call -> receive(call, false, ENTRY, call.param("taskNo")));
        backend.post("app/garden/task/receiveMarking", call -> receive(call, true, MARKING, call.param("taskId")));
        backend.post("app/garden/task/receivePeTask", call -> receive(call, true, taskType(call), call.param("taskId")));
        backend.post("app/task/normal/receive", this::receiveCustom);
        backend.get("app/getNoRemind", this::getNoRemind);
        backend.post("app/saveNoRemind", this::saveNoRemind);
        backend.get("app/trPredictToday", this::predictToday);
        backend.get("app/operation/queryOperationOrders", call -> Backend.ok(new ArrayList<>(plans.keySet())));
        backend.get("app/operation/goingOperationOverall", this::operationOverall);
        backend.get("app/operation/trOperationPlanRewardOverall", this::planRewardOverall);
        backend.post("app/operation/operate/luckDraw", this::luckDraw);
        backend.post("app/operation/operate/winPrize", this::winPrize);
        backend.get("app/queryFirstDot", call -> Backend.ok(eCards.remove(user(call).trId) ? 1 : 0));
        backend.get("app/operation/rewardRemind", this::rewardRemind);
        backend.get("app/operation/planDetail", call -> Backend.ok(plans.get(call.param("orderId"))));
        backend.get("app/operation/planRemark", call -> Backend.ok(planRemark));
    }

    private AccountRoutes.Account user(Call call) {
        return backend.area(AccountRoutes.class).user(call);
    }

    private static int taskType(Call call) {
        return Integer.parseInt(call.param("taskType"));
    }

    // ---- seeding (tests and the start command) ----

    /** Gives a translator an ability (what passing an ability test does). */
    public void ability(String trId, String title) {
        Map<String, Object> ability = new LinkedHashMap<>();
        ability.put("applyId", "apply-" + UUID.randomUUID());
        ability.put("title", title);
        ability.put("slan", "en");
        ability.put("tlan", "zh");
        ability.put("auditLevel", 1);
        ability.put("createId", trId);
        ability.put("category", "translate");
        ability.put("createTime", System.currentTimeMillis());
        abilities.computeIfAbsent(trId, id -> new ArrayList<>()).add(ability);
    }

    /** A light task (marking, PE or audit) in the pool, with its sentences. */
    public Task lightTask(int allType, boolean garden, String orderId, double amount, String... sentences) {
        Task task = base(allType, garden, orderId, amount);
        List<Map<String, Object>> sentList = new ArrayList<>();
        for (int i = 0; i < sentences.length; i++) {
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("auditResult", 0);
            sent.put("createTime", "");
            sent.put("id", task.id() + "-s" + i);
            sent.put("isModify", 0);
            sent.put("isModifyMt", 0);
            sent.put("isSubmit", 0);
            sent.put("markResult", 1 + i % 5);
            sent.put("orderId", orderId);
            sent.put("peText", "译文" + (i + 1));
            sent.put("sentenceId", "sentence-" + i);
            sent.put("srcText", sentences[i]);
            sent.put("taskId", task.id());
            sent.put("taskType", allType);
            sent.put("wordCount", sentences[i].length());
            sentList.add(sent);
        }
        task.item.put("sentList", sentList);
        task.item.put("sentCount", sentences.length);
        if (garden) {
            task.item.put("minWater", 5);
            task.item.put("maxWater", 10);
        }
        tasks.add(task);
        return task;
    }

    /** An entry (term) task in the pool, with its terms. */
    public Task entryTask(String taskNo, double baseAmt, String remark, String... terms) {
        Task task = base(ENTRY, false, "entry-order-" + taskNo, 0);
        task.item.put("baseAmt", baseAmt);
        task.item.put("addAmt", 0.0);
        Map<String, Object> termTask = new LinkedHashMap<>();
        termTask.put("amt", baseAmt);
        termTask.put("cooperateParams", "");
        termTask.put("createTime", "");
        termTask.put("id", "term-task-" + taskNo);
        termTask.put("isAutoCancel", 0);
        termTask.put("limitTime", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2));
        termTask.put("num", terms.length);
        termTask.put("params", "");
        termTask.put("remark", remark);
        termTask.put("slan", "en");
        termTask.put("status", "1");
        termTask.put("taskNo", taskNo);
        termTask.put("tlan", "zh");
        task.item.put("termTask", termTask);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String term : terms) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("createTime", "");
            bean.put("currentTransText", "");
            bean.put("delFlag", "0");
            bean.put("firstTermId", "");
            bean.put("freq", 2);
            bean.put("id", "term-" + term);
            bean.put("remark", "");
            bean.put("resultStatus", 0);
            bean.put("srcText", term);
            bean.put("taskNo", taskNo);
            bean.put("termCount", 1);
            bean.put("termId", "");
            bean.put("termLibraryType", "");
            bean.put("termList", new ArrayList<>());
            bean.put("termOperateType", 0);
            bean.put("termRepositoryId", "");
            bean.put("termType", 0);
            bean.put("textTermId", "");
            list.add(bean);
        }
        task.item.put("list", list);
        tasks.add(task);
        return task;
    }

    /** A custom (regular) order pushed to translators. */
    public Task customOrder(String taskNo, String title, String amt) {
        Task task = base(CUSTOM, false, "order-" + taskNo, 0);
        task.item.put("firstType", 0);
        task.item.put("taskNo", taskNo);
        task.item.put("pushId", "push-" + taskNo);
        task.item.put("title", title);
        task.item.put("amt", amt);
        task.item.put("lables", List.of("文档翻译", "加急"));
        task.item.put("slanName", "英文");
        task.item.put("tlanName", "中文");
        task.item.put("num", "3000");
        task.item.put("composType", "Word排版");
        task.item.put("role", 10);
        task.item.put("clientName", "客户A");
        task.item.put("orderTime", "2024-05-01");
        Map<String, Object> cooperate = new LinkedHashMap<>();
        cooperate.put("taskNo", taskNo);
        cooperate.put("limitTime", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3));
        task.item.put("trTaskCooperate", cooperate);
        tasks.add(task);
        return task;
    }

    private Task base(int allType, boolean garden, String orderId, double amount) {
        Task task = new Task(garden);
        String id = "task-" + UUID.randomUUID().toString().substring(0, 8);
        long now = System.currentTimeMillis();
        Map<String, Object> item = task.item;
        item.put("actualTime", 0);
        item.put("addAmount", 0.0);
        item.put("addAmt", 0.0);
        item.put("allType", allType);
        item.put("amount", amount);
        item.put("amt", null);
        item.put("baseAmt", 0.0);
        item.put("clientName", "");
        item.put("composType", null);
        item.put("dealTime", 30);
        item.put("exampleFileList", new ArrayList<>());
        item.put("firstLimitTime", now + TimeUnit.DAYS.toMillis(1));
        item.put("firstType", 1);
        item.put("hasOperation", false);
        item.put("id", id);
        item.put("lables", new ArrayList<>());
        // Minutes to finish once received; a received task's deadline (ms) replaces it.
        item.put("limitTime", 30);
        item.put("list", new ArrayList<>());
        item.put("machineFileList", new ArrayList<>());
        item.put("manuscriptFileList", new ArrayList<>());
        item.put("num", null);
        item.put("orderId", orderId);
        item.put("orderTime", "");
        item.put("packageNo", "pkg-" + id);
        item.put("packageSort", 1);
        item.put("remark", "请按照术语表处理，保持格式一致。");
        item.put("remarkList", "");
        item.put("reportFileList", new ArrayList<>());
        item.put("role", 0);
        item.put("sentCount", 0);
        item.put("sentList", new ArrayList<>());
        item.put("status", 1);
        item.put("taskId", id);
        item.put("taskType", allType);
        item.put("termTask", null);
        item.put("totalAmt", amount);
        item.put("tags", 0);
        item.put("isPreview", false);
        item.put("taskNo", null);
        item.put("pushId", null);
        item.put("title", null);
        item.put("hasRead", false);
        item.put("isTimer", 0);
        item.put("minWater", 0);
        item.put("maxWater", 0);
        item.put("itemType", 0);
        return task;
    }

    /** Starts an operation over the next week; its plans are set on the returned object. */
    public Operation operation() {
        operation = new Operation();
        operation.startTime = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1);
        operation.endTime = operation.startTime + TimeUnit.DAYS.toMillis(7);
        return operation;
    }

    /** A reward plan of an order (Plan): type 1 steps by tasks done, with their rewards. */
    public Map<String, Object> plan(String orderId, int type, String applicationFlow, Long endTime, double... amounts) {
        Map<String, Object> plan = new LinkedHashMap<>();
        String id = "plan-" + UUID.randomUUID().toString().substring(0, 8);
        plan.put("applicationFlow", applicationFlow);
        plan.put("createTime", "");
        plan.put("endTime", endTime);
        plan.put("followOrder", endTime == null ? 1 : 0);
        plan.put("id", id);
        plan.put("operationId", operation == null ? "op-" + orderId : operation.id);
        plan.put("orderId", orderId);
        List<Map<String, Object>> details = new ArrayList<>();
        for (int i = 0; i < amounts.length; i++) {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("amt", amounts[i]);
            detail.put("coin", 10 * (i + 1));
            detail.put("createTime", "");
            detail.put("finishCount", 10 * (i + 1));
            detail.put("id", id + "-" + i);
            detail.put("operationId", plan.get("operationId"));
            detail.put("orderId", orderId);
            detail.put("planId", id);
            detail.put("rewardNum", i + 1);
            detail.put("sort", i + 1);
            detail.put("startSort", 3 * i + 1);
            detail.put("endSort", 3 * i + 3);
            detail.put("updateTime", "");
            details.add(detail);
        }
        plan.put("planDetailList", details);
        plan.put("startTime", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        plan.put("type", type);
        plan.put("updateTime", "");
        plans.computeIfAbsent(orderId, o -> new ArrayList<>()).add(plan);
        return plan;
    }

    public List<Map<String, Object>> rewards(String trId) {
        return rewards.computeIfAbsent(trId, id -> new ArrayList<>());
    }

    // ---- lists ----

    private Object abilities(Call call) {
        return Backend.ok(abilities.getOrDefault(user(call).trId, new ArrayList<>()));
    }

    private List<Map<String, Object>> pool(AccountRoutes.Account user, boolean garden, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Task task : tasks) {
            if (task.garden == garden && task.allType() == type && task.receiver == null) {
                list.add(task.item);
            }
        }
        return list;
    }

    /** The translator's running tasks first, then every task of the pools (not the orchard's). */
    private List<Map<String, Object>> all(AccountRoutes.Account user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Task task : tasks) {
            if (!task.garden && user.trId.equals(task.receiver)) {
                list.add(task.item);
            }
        }
        for (Task task : tasks) {
            if (!task.garden && task.receiver == null) {
                list.add(task.item);
            }
        }
        return list;
    }

    private Object entryList(Call call) {
        List<Map<String, Object>> list = pool(user(call), false, ENTRY);
        String limit = call.param("limit");
        int max = limit == null ? list.size() : Math.min(list.size(), Integer.parseInt(limit));
        return Backend.ok(new ArrayList<>(list.subList(0, max)));
    }

    // ---- receiving ----

    private Task find(boolean garden, int type, String key) {
        for (Task task : tasks) {
            if (task.garden == garden && task.allType() == type && task.receiveKey().equals(key)) {
                return task;
            }
        }
        return null;
    }

    /** ResultCodeMsg: 0 and the water it brings, or GONE when someone received it already. */
    private Object receive(Call call, boolean garden, int type, String key) {
        AccountRoutes.Account user = user(call);
        Task task = key == null ? null : find(garden, type, key);
        Map<String, Object> result = new LinkedHashMap<>();
        if (task == null || task.receiver != null) {
            result.put("code", GONE);
            result.put("msg", "任务已被领取，请换一个任务");
            result.put("water", null);
            return Backend.ok(result);
        }
        take(task, user);
        result.put("code", 0);
        result.put("msg", "领取成功");
        result.put("water", task.item.get("minWater"));
        return Backend.ok(result);
    }

    private void take(Task task, AccountRoutes.Account user) {
        long now = System.currentTimeMillis();
        task.receiver = user.trId;
        task.receivedAt = now;
        task.item.put("status", 2);
        task.item.put("limitTime", now + TimeUnit.MINUTES.toMillis(((Number) task.item.get("dealTime")).longValue()));
    }

    /** A custom order: an empty answer when received, the refusal's message when it is gone. */
    private Object receiveCustom(Call call) {
        AccountRoutes.Account user = user(call);
        Task task = find(false, CUSTOM, String.valueOf(call.param("taskNo")));
        if (task == null || task.receiver != null || !String.valueOf(task.item.get("pushId")).equals(call.param("pushId"))) {
            return Backend.failed(0, "订单已被其他译员领取");
        }
        take(task, user);
        return Backend.ok(null);
    }

    private Object getNoRemind(Call call) {
        boolean off = noRemind.getOrDefault(user(call).trId, new HashSet<>())
                .contains(call.param("orderId") + "/" + call.param("orderFlow"));
        return Backend.ok(Map.of("noRemind", off ? 1 : 0));
    }

    private Object saveNoRemind(Call call) {
        noRemind.computeIfAbsent(user(call).trId, id -> new HashSet<>()).add(call.param("orderId") + "/" + call.param("orderFlow"));
        return Backend.ok(Map.of("noRemind", 1));
    }

    /** What the tasks received today pay. */
    private Object predictToday(Call call) {
        String trId = user(call).trId;
        long dayStart = System.currentTimeMillis() - System.currentTimeMillis() % TimeUnit.DAYS.toMillis(1);
        double total = 0;
        for (Task task : tasks) {
            if (trId.equals(task.receiver) && task.receivedAt >= dayStart) {
                total += task.pay();
            }
        }
        return Backend.ok(total);
    }

    // ---- the operation ----

    private Map<String, Object> planJson(String id, List<Prize> prizes, int type) {
        if (prizes == null) {
            return null;
        }
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("applicationFlow", operation.applicationFlow);
        plan.put("createTime", "");
        plan.put("id", id);
        plan.put("maxAmt", prizes.stream().mapToDouble(p -> p.amt).max().orElse(0));
        plan.put("operationId", operation.id);
        plan.put("perTime", operation.perTime);
        plan.put("planDetail", "");
        List<Map<String, Object>> details = new ArrayList<>();
        prizes.forEach(p -> details.add(p.json()));
        plan.put("planDetailList", details);
        plan.put("type", type);
        plan.put("updateTime", "");
        return plan;
    }

    /** OperationListInfo of the operation going on; empty when there is none. */
    private Object operationOverall(Call call) {
        user(call);
        long now = System.currentTimeMillis();
        if (operation == null || now < operation.startTime || now > operation.endTime) {
            return Backend.ok(null);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("actualAmt", 0.0);
        info.put("actualCardNum", 0.0);
        info.put("actualCoin", 0.0);
        info.put("amt", 0.0);
        info.put("cardNum", 0.0);
        info.put("coin", 0.0);
        info.put("createId", "admin");
        info.put("createTime", operation.startTime);
        info.put("endTime", operation.endTime);
        info.put("id", operation.id);
        info.put("plate", planJson(operation.plateId, operation.plate, 5));
        info.put("surprise", planJson(operation.surpriseId, operation.surprise, 6));
        info.put("planType", "5,6");
        info.put("publishTime", operation.startTime);
        info.put("remarkBottom", operation.remarkBottom);
        info.put("startTime", operation.startTime);
        info.put("status", 1);
        info.put("updateTime", "");
        info.put("verifyId", "");
        return Backend.ok(info);
    }

    /** TurnTableBean: draws left and what the translator won in that plan's kind. */
    private Object planRewardOverall(Call call) {
        String trId = user(call).trId;
        int planType = Integer.parseInt(call.param("planType"));
        List<Map<String, Object>> won = new ArrayList<>();
        for (Map<String, Object> reward : rewards(trId)) {
            if ((Integer) reward.get("planType") == planType) {
                won.add(reward);
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("remainTimes", chances.getOrDefault(trId, 0));
        bean.put("reward", won);
        return Backend.ok(bean);
    }

    private Prize pick(List<Prize> prizes) {
        double total = 0;
        for (Prize prize : prizes) {
            total += prize.stock > 0 ? prize.percent : 0;
        }
        double at = random.nextDouble() * Math.max(total, 1);
        for (Prize prize : prizes) {
            if (prize.stock > 0) {
                at -= prize.percent;
                if (at < 0) {
                    return prize;
                }
            }
        }
        return null;
    }

    private Map<String, Object> record(String trId, Prize prize, String planId, int planType) {
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("amt", prize == null ? 0.0 : prize.amt);
        reward.put("cardId", prize == null || prize.cardName == null ? "" : "card-" + prize.code);
        reward.put("cardName", prize == null ? "" : prize.cardName);
        reward.put("code", prize == null ? 0 : prize.code);
        reward.put("coin", prize == null ? 0.0 : (double) prize.coin);
        reward.put("createTime", System.currentTimeMillis());
        reward.put("id", "reward-" + UUID.randomUUID().toString().substring(0, 8));
        reward.put("operationId", operation.id);
        reward.put("planId", planId);
        reward.put("planType", planType);
        reward.put("randomNum", random.nextInt(10000));
        reward.put("trId", trId);
        rewards(trId).add(reward);
        return reward;
    }

    private static Map<String, Object> prizeCode(int code, String msg, int rewardCode) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("rewardCode", rewardCode);
        return answer;
    }

    /** PrizeCodeMsg: the grade drawn (0 nothing), -1 without draws left, -3 once it ended. */
    private Object luckDraw(Call call) {
        String trId = user(call).trId;
        long now = System.currentTimeMillis();
        if (operation == null || operation.plate == null || !operation.id.equals(call.param("operationId")) || now > operation.endTime) {
            return Backend.ok(prizeCode(0, "活动已结束", -3));
        }
        int left = chances.getOrDefault(trId, 0);
        if (left <= 0) {
            return Backend.ok(prizeCode(0, "暂无抽奖次数，完成轻任务可获得抽奖机会", -1));
        }
        chances.put(trId, left - 1);
        Prize prize = pick(operation.plate);
        if (prize != null) {
            prize.stock--;
        }
        record(trId, prize, operation.plateId, 5);
        return Backend.ok(prizeCode(0, "", prize == null ? 0 : prize.code));
    }

    /**
     * PrizeCodeMsg after a light task is submitted: a surprise (1 cash, 2 coins, 3..5 cards, msg
     * the amount or card) once per package while the operation's surprise counts that kind of
     * task; 0 otherwise.
     */
    private Object winPrize(Call call) {
        String trId = user(call).trId;
        String packageNo = call.param("packageNo");
        String taskType = call.param("taskType");
        if (operation == null || operation.surprise == null || !operation.applicationFlow.contains(String.valueOf(taskType))
                || !surprised.add(packageNo)) {
            return Backend.ok(prizeCode(0, "", 0));
        }
        Prize prize = pick(operation.surprise);
        if (prize == null) {
            return Backend.ok(prizeCode(0, "", 0));
        }
        prize.stock--;
        record(trId, prize, operation.surpriseId, 6);
        String msg = prize.code == 1 ? trim(prize.amt) : prize.code == 2 ? String.valueOf(prize.coin) : prize.cardName;
        return Backend.ok(prizeCode(0, msg, prize.code));
    }

    private static String trim(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }

    /** RewardRemindBean of the rewards not yet announced; they count as announced afterwards. */
    private Object rewardRemind(Call call) {
        List<double[]> pending = pendingRewards.remove(user(call).trId);
        Map<String, Object> bean = new LinkedHashMap<>();
        double amt = 0;
        double coin = 0;
        if (pending != null) {
            for (double[] reward : pending) {
                amt += reward[0];
                coin += reward[1];
            }
        }
        bean.put("count", pending == null ? 0 : pending.size());
        bean.put("totalAmt", trim(amt));
        bean.put("totalCoin", trim(coin));
        return Backend.ok(bean);
    }
}
