/*
 * Stand-in for the orchard's endpoints of the app's servers (see Backend) that the orchard home
 * calls: one translator's orchard kept in memory. The account holds water (grams), gold and one
 * tree; watering spends water and raises the tree LEVEL_WATER grams a level up to MAX_LEVEL, each
 * level reached paying gold (every fifth a shake chance instead); collecting a droplet or a task's
 * reward adds water; a shake spends a chance and adds gold. A new account is not initialised: the
 * first-run guide's initAccount starts it with the chosen prize category.
 */
package backend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrchardRoutes {

    /** Grams of water that take the tree one level up. */
    public static final int LEVEL_WATER = 30;
    public static final int MAX_LEVEL = 16;

    /** A task of the droplet task list (TaskWaterDrop): 0 to do, 1 ready to claim, 2 claimed. */
    public static final class Task {
        public final String id;
        public final String type;
        public final String name;
        public final int water;
        public int status;

        Task(String id, String type, String name, int water, int status) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.water = water;
            this.status = status;
        }
    }

    private final Backend backend;
    public final String trId = "10001";

    public int isInit;
    public int water = 100;
    public int gold;
    public int totalGold;
    public int usedGold;
    public int totalWater = 100;
    /** Grams one watering spends, and how many waterings the multiple watering does at once. */
    public int watering = 10;
    public int maxWateringTimes = 5;
    public int dailyWatering;
    public int dailyWateringLimit = 100;
    /** Shakes left, and how long (ms) the shake offer lasts. */
    public int shakeTimes = 3;
    public long shakeCountDown = 3_600_000L;

    public String treeId = "tree-1";
    public int level = 1;
    /** Grams given to the tree since its current level. */
    public int currentWatering;
    public int treeWatering;
    public int isMax;
    /** At the top level: 1 while the prize can be drawn; isReceivedReward 1 once it was taken. */
    public int isReceiveReward;
    public int isReceivedReward;
    public String rewardCategoryId;
    public int rewardCategoryChangeTimes = 3;

    /** Floating droplets not yet collected: id, water, what earned them, ms until collectable. */
    public final List<Map<String, Object>> droplets = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();
    /** Water received and spent (WaterRecord), newest last. */
    public final List<Map<String, Object>> waterRecords = new ArrayList<>();
    /** What the translator received from the orchard (Record), newest last. */
    public final List<Map<String, Object>> harvest = new ArrayList<>();
    /** Receiving addresses (AddressInfo); the one with defaultStatus 1 is the default. */
    public final List<Map<String, Object>> addresses = new ArrayList<>();
    /** The prize categories (RewardCategoryItem) with their prizes. */
    public final List<Map<String, Object>> categories = new ArrayList<>();

    OrchardRoutes(Backend backend) {
        this.backend = backend;
        addDroplet("drop-1", 5, "pe", "校对任务", 0);
        addDroplet("drop-2", 8, "audit", "审校任务", 0);
        addDroplet("drop-3", 6, "mark", "标注任务", 0);
        tasks.add(new Task("task-sign", "sign", "每日签到", 10, 1));
        tasks.add(new Task("task-regular", "regular", "定时领水滴", 5, 1));
        tasks.add(new Task("task-resume", "resume", "完善简历", 20, 0));
        tasks.add(new Task("task-bind", "bindWechat", "绑定微信", 10, 0));
        tasks.add(new Task("task-enterprise", "enterpriseWechat", "添加企业微信", 10, 0));
        tasks.add(new Task("task-mp", "mpWechat", "关注公众号", 10, 0));
        tasks.add(new Task("task-share", "share", "分享果园", 10, 0));
        tasks.add(new Task("task-invite", "invite", "邀请好友", 50, 0));
        addCategory("1", "电子产品类", new String[][]{{"p-101", "蓝牙耳机", "2"}, {"p-102", "充电宝", "2"}});
        addCategory("2", "母婴类", new String[][]{{"p-201", "婴儿湿巾", "2"}, {"p-202", "儿童绘本", "2"}});
        addCategory("3", "其他", new String[][]{{"p-301", "保温杯", "2"}, {"p-302", "帆布包", "2"}});
        addCategory("4", "虚拟类", new String[][]{{"p-401", "视频会员月卡", "1"}, {"p-402", "话费充值券", "1"}});

        backend.post("app/garden/tree/info", call -> Backend.ok(info()));
        backend.post("app/garden/tree/watering", this::watering);
        backend.post("app/garden/tree/waterRecord", call -> Backend.ok(reversed(waterRecords)));
        backend.post("app/garden/tree/receiveSeed", this::receiveSeed);
        backend.post("app/garden/tree/guide", call -> Backend.ok(rules()));
        backend.post("app/garden/tree/initAccount", this::initAccount);
        backend.post("app/garden/user/guide", call -> Backend.ok(guideConfig()));
        backend.post("app/garden/user/unclaimedWater", this::unclaimedWater);
        backend.post("app/garden/user/reviceWater", this::collect);
        backend.post("app/garden/gold/shake", this::shake);
        backend.post("app/garden/gold/exchangeList", this::exchangeList);
        backend.post("app/garden/gold/queryTrDefaultAddress", call -> Backend.ok(defaultAddress()));
        backend.post("app/garden/task/list", call -> Backend.ok(taskList()));
        backend.post("app/garden/task/finish", this::finishTask);
        backend.post("app/garden/task/receiveReward", this::receiveReward);
        backend.post("app/garden/task/userInvite", call -> Backend.ok(shareInfo("invite", "邀请你一起来种果树")));
        backend.post("app/garden/task/userShare", call -> Backend.ok(shareInfo("share", "我在果园种了一棵果树")));
        backend.post("app/garden/reward/getRewardCategoryList", call -> Backend.ok(rewardCategories()));
        backend.post("app/garden/reward/selectRewardCategory", this::selectRewardCategory);
        backend.post("app/common/getMpWechatUrl", call -> Backend.ok(backend.url() + "static/qr/mp.png"));
        backend.post("app/common/getEnterpriseWechatUrl", call -> Backend.ok(backend.url() + "static/qr/enterprise.png"));
    }

    public void addDroplet(String id, int grams, String orderType, String orderTypeName, long countDown) {
        Map<String, Object> droplet = new LinkedHashMap<>();
        droplet.put("countDown", countDown);
        droplet.put("id", id);
        droplet.put("orderId", "order-" + id);
        droplet.put("orderType", orderType);
        droplet.put("orderTypeName", orderTypeName);
        droplet.put("trId", trId);
        droplet.put("water", grams);
        droplets.add(droplet);
    }

    /** Adds a received product or prize to the harvest (Record). */
    public Map<String, Object> addHarvest(String productId, String productName, int exchangePrice, int productAttr) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", "record-" + (harvest.size() + 1));
        record.put("createTime", System.currentTimeMillis());
        record.put("productId", productId);
        record.put("productName", productName);
        record.put("productSn", "SN" + productId);
        record.put("exchangePrice", exchangePrice);
        record.put("exchangeCode", productAttr == 1 ? "CODE-" + (harvest.size() + 1) : null);
        record.put("exchangeDetail", "");
        record.put("productAttr", productAttr);
        record.put("status", 0);
        record.put("type", 1);
        record.put("trId", trId);
        record.put("tree", treeId);
        record.put("pic", backend.url() + "static/product/" + productId + ".png");
        for (String field : new String[]{"city", "deliveryCompany", "deliverySn", "detailAddress", "name",
                "phoneNumber", "province", "region", "street"}) {
            record.put(field, "");
        }
        harvest.add(record);
        return record;
    }

    private void addCategory(String id, String name, String[][] prizes) {
        List<Map<String, Object>> rewards = new ArrayList<>();
        int sort = 0;
        for (String[] prize : prizes) {
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("categoryId", id);
            reward.put("createTime", "2024-01-01 00:00:00");
            reward.put("exchangePrice", 0);
            reward.put("id", prize[0]);
            reward.put("lockStock", 0);
            reward.put("lowStock", 0);
            reward.put("pic", backend.url() + "static/product/" + prize[0] + ".png");
            reward.put("price", 0);
            reward.put("productAttr", Integer.parseInt(prize[2]));
            reward.put("productId", prize[0]);
            reward.put("productName", prize[1]);
            reward.put("sale", 0);
            reward.put("skuCode", "SKU" + prize[0]);
            reward.put("sort", sort++);
            reward.put("stock", 100);
            reward.put("type", 1);
            reward.put("updateTime", "2024-01-01 00:00:00");
            rewards.add(reward);
        }
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("categoryId", id);
        category.put("categoryName", name);
        category.put("categoryPic", backend.url() + "static/category/" + id + ".png");
        category.put("rewardList", rewards);
        categories.add(category);
    }

    private Map<String, Object> category(String id) {
        for (Map<String, Object> category : categories) {
            if (category.get("categoryId").equals(id)) {
                return category;
            }
        }
        return null;
    }

    private void record(String message, int grams) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("createTime", System.currentTimeMillis());
        record.put("message", message);
        record.put("water", grams);
        waterRecords.add(record);
    }

    public void addWater(String message, int grams) {
        water += grams;
        totalWater += grams;
        record(message, grams);
    }

    private void addGold(int amount) {
        gold += amount;
        totalGold += amount;
    }

    /** Gold paid when the tree reaches a level. */
    public static int goldForLevel(int level) {
        return level * 10;
    }

    /** The shake's gold, growing with the tree. */
    public int shakeGold() {
        return 5 + level * 2;
    }

    private int finishTaskNum() {
        int ready = 0;
        for (Task task : tasks) {
            if (task.status == 1) {
                ready++;
            }
        }
        return ready;
    }

    public Map<String, Object> tree() {
        Map<String, Object> tree = new LinkedHashMap<>();
        tree.put("createTime", "2024-01-01 00:00:00");
        int toNext = LEVEL_WATER - currentWatering;
        tree.put("currentMessage", isMax == 1 ? "果树已满级，快去领取奖品吧"
                : "再浇" + toNext + "g水升到" + (level + 1) + "级");
        tree.put("currentPercentage", isMax == 1 ? 100 : currentWatering * 100 / LEVEL_WATER);
        tree.put("currentWatering", currentWatering);
        tree.put("id", treeId);
        tree.put("level", level);
        tree.put("nextWatrerint", isMax == 1 ? 0 : toNext);
        tree.put("totalWatering", treeWatering);
        tree.put("isMax", isMax);
        tree.put("trId", trId);
        tree.put("updateTime", "2024-01-01 00:00:00");
        tree.put("isReceiveReward", isReceiveReward);
        tree.put("rewardChangeTimes", rewardCategoryChangeTimes);
        tree.put("isReceivedReward", isReceivedReward);
        tree.put("rewardCategory", rewardCategoryId == null ? null : category(rewardCategoryId));
        tree.put("rewardCategoryChangeTimes", rewardCategoryChangeTimes);
        return tree;
    }

    /** The orchard home's info (OrchardHomeInfo). */
    public Map<String, Object> info() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("createTime", "2024-01-01 00:00:00");
        info.put("dailyWateringLimit", dailyWateringLimit);
        info.put("dailyWatering", dailyWatering);
        info.put("days", 1);
        info.put("gold", gold);
        info.put("isInit", isInit);
        info.put("maxWateringTimes", maxWateringTimes);
        info.put("shakeCountDown", String.valueOf(shakeTimes > 0 ? shakeCountDown : 0));
        info.put("shakeEndTime", "");
        info.put("shakeTimes", shakeTimes);
        info.put("totalGold", totalGold);
        info.put("totalWater", totalWater);
        info.put("totalWatering", treeWatering);
        info.put("trId", trId);
        List<Map<String, Object>> trees = new ArrayList<>();
        trees.add(tree());
        info.put("trees", trees);
        info.put("updateTime", "2024-01-01 00:00:00");
        info.put("usedGold", usedGold);
        info.put("water", water);
        info.put("watering", watering);
        info.put("isDailyWateringLimit", dailyWatering >= dailyWateringLimit ? 1 : 0);
        info.put("finishTaskNum", finishTaskNum());
        return info;
    }

    private Object watering(Call call) {
        String grams = call.param("water");
        int spend = grams == null ? watering : Integer.parseInt(grams);
        if (isInit != 1) {
            throw new Backend.Refusal(20001, "果园还未开启");
        }
        if (!treeId.equals(call.param("treeId"))) {
            throw new Backend.Refusal(20002, "果树不存在");
        }
        if (isMax == 1) {
            throw new Backend.Refusal(20003, "果树已满级");
        }
        if (spend <= 0 || spend > water) {
            throw new Backend.Refusal(20004, "水滴不足");
        }
        if (dailyWatering >= dailyWateringLimit) {
            throw new Backend.Refusal(20005, "今日浇水次数已达上限");
        }
        water -= spend;
        record("浇水", -spend);
        dailyWatering += Math.max(1, spend / watering);
        treeWatering += spend;
        currentWatering += spend;
        List<Map<String, Object>> awards = new ArrayList<>();
        while (currentWatering >= LEVEL_WATER && level < MAX_LEVEL) {
            currentWatering -= LEVEL_WATER;
            level++;
            Map<String, Object> award = new LinkedHashMap<>();
            boolean shake = level % 5 == 0;
            award.put("goldReward", shake ? 0 : goldForLevel(level));
            award.put("shakeTimes", shake ? 1 : 0);
            award.put("upgradeToLevel", level);
            award.put("isShake", shake ? 1 : 0);
            if (shake) {
                shakeTimes++;
            } else {
                addGold(goldForLevel(level));
            }
            awards.add(award);
        }
        if (level == MAX_LEVEL) {
            // The water past the top level stays with the tree; the prize can now be drawn.
            currentWatering = 0;
            isMax = 1;
            isReceiveReward = 1;
            isReceivedReward = 0;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("account", info());
        result.put("awards", awards);
        return Backend.ok(result);
    }

    private Object receiveSeed(Call call) {
        if (isMax != 1 || isReceivedReward != 1) {
            throw new Backend.Refusal(20006, "果树成熟并领取奖品后才能领取种子");
        }
        treeId = "tree-" + (Integer.parseInt(treeId.substring(5)) + 1);
        level = 1;
        currentWatering = 0;
        treeWatering = 0;
        isMax = 0;
        isReceiveReward = 0;
        isReceivedReward = 0;
        rewardCategoryId = null;
        return Backend.ok(info());
    }

    private String rules() {
        return "1. 做任务领水滴，水滴可以用来给果树浇水；\n"
                + "2. 每次浇水消耗" + watering + "g水滴，也可以一次浇水" + maxWateringTimes + "次；\n"
                + "3. 每浇" + LEVEL_WATER + "g水滴果树升一级，升级可获得金币奖励；\n"
                + "4. 果树升到" + MAX_LEVEL + "级即成熟，可领取所选类别中的一件奖品；\n"
                + "5. 每天有" + shakeTimes + "次摇一摇机会，摇一摇可获得金币；\n"
                + "6. 金币可在“我的金币”中兑换商品。";
    }

    /** The first-run guide: one level's worth of water is poured in two waterings. */
    public Map<String, Object> guideConfig() {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("water", water);
        config.put("level", level);
        config.put("gold", gold);
        config.put("experience", currentWatering);
        config.put("afterWatering", water - LEVEL_WATER);
        config.put("afterWateringLevel", level + 1);
        config.put("afterWateringGold", goldForLevel(level + 1));
        config.put("afterWateringExperience", 0);
        return config;
    }

    private Object initAccount(Call call) {
        String categoryId = call.param("categoryId");
        if (isInit == 1) {
            throw new Backend.Refusal(20007, "果园已开启");
        }
        if (category(String.valueOf(categoryId)) == null) {
            throw new Backend.Refusal(20008, "请选择奖品类别");
        }
        // What the guide showed: one level's worth of water poured, its gold paid.
        Map<String, Object> guide = guideConfig();
        water = (Integer) guide.get("afterWatering");
        record("新手引导浇水", -LEVEL_WATER);
        treeWatering += LEVEL_WATER;
        level = (Integer) guide.get("afterWateringLevel");
        addGold((Integer) guide.get("afterWateringGold"));
        rewardCategoryId = categoryId;
        isInit = 1;
        return Backend.ok(info());
    }

    private Object unclaimedWater(Call call) {
        String size = call.param("size");
        int limit = size == null ? droplets.size() : Math.min(droplets.size(), Integer.parseInt(size));
        return Backend.ok(new ArrayList<>(droplets.subList(0, limit)));
    }

    private Object collect(Call call) {
        String id = call.param("recordId");
        for (Iterator<Map<String, Object>> it = droplets.iterator(); it.hasNext(); ) {
            Map<String, Object> droplet = it.next();
            if (droplet.get("id").equals(id)) {
                if (((Number) droplet.get("countDown")).longValue() > 0) {
                    throw new Backend.Refusal(20009, "水滴还没成熟");
                }
                it.remove();
                addWater("收取" + droplet.get("orderTypeName") + "水滴", (Integer) droplet.get("water"));
                return Backend.ok(info());
            }
        }
        throw new Backend.Refusal(20010, "水滴已被收取");
    }

    private Object shake(Call call) {
        if (shakeTimes <= 0) {
            throw new Backend.Refusal(20011, "今天的摇一摇次数已用完");
        }
        shakeTimes--;
        int reward = shakeGold();
        addGold(reward);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("goldReward", reward);
        result.put("remainingTimes", shakeTimes);
        return Backend.ok(result);
    }

    private Object exchangeList(Call call) {
        String pageNum = call.param("pageNum");
        String pageSize = call.param("pageSize");
        int page = pageNum == null ? 1 : Integer.parseInt(pageNum);
        int size = pageSize == null ? 10 : Integer.parseInt(pageSize);
        List<Map<String, Object>> newestFirst = reversed(harvest);
        int from = Math.min((page - 1) * size, newestFirst.size());
        int to = Math.min(from + size, newestFirst.size());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("pages", (newestFirst.size() + size - 1) / size);
        result.put("records", new ArrayList<>(newestFirst.subList(from, to)));
        result.put("total", newestFirst.size());
        result.put("size", size);
        return Backend.ok(result);
    }

    public Map<String, Object> defaultAddress() {
        for (Map<String, Object> address : addresses) {
            if (Integer.valueOf(1).equals(address.get("defaultStatus"))) {
                return address;
            }
        }
        return null;
    }

    private Map<String, Object> task(Task task) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("dailyFinishTimes", task.status == 0 ? 0 : 1);
        map.put("dailyMaxTimes", 1);
        map.put("dailyMaxWater", task.water);
        map.put("dailyWater", task.status == 2 ? task.water : 0);
        map.put("detail", task.name + "即可获得" + task.water + "g水滴");
        map.put("icon", backend.url() + "static/task/" + task.type + ".png");
        map.put("id", task.id);
        map.put("maxWater", task.water);
        map.put("minWater", task.water);
        map.put("name", task.name);
        map.put("receiveTime", task.status == 2 ? "明日可领" : "");
        map.put("status", task.status);
        map.put("type", task.type);
        map.put("dailyRewardSummary", "每日最多" + task.water + "g");
        map.put("awardSummary", "+" + task.water + "g");
        map.put("json", "regular".equals(task.type) ? "{\"receiveCountDown\":0}" : null);
        map.put("water", task.water);
        return map;
    }

    private List<Map<String, Object>> taskList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Task task : tasks) {
            list.add(task(task));
        }
        return list;
    }

    public Task findTask(String id) {
        for (Task task : tasks) {
            if (task.id.equals(id)) {
                return task;
            }
        }
        throw new Backend.Refusal(20012, "任务不存在");
    }

    private Object finishTask(Call call) {
        Task task = findTask(call.param("taskId"));
        if (task.status == 0) {
            task.status = 1;
        }
        return Backend.ok(new LinkedHashMap<String, Object>());
    }

    private Object receiveReward(Call call) {
        Task task = findTask(call.param("taskId"));
        if (task.status != 1) {
            throw new Backend.Refusal(20013, task.status == 0 ? "任务还未完成" : "奖励已领取");
        }
        task.status = 2;
        addWater("完成任务：" + task.name, task.water);
        return Backend.ok(task(task));
    }

    private Map<String, Object> shareInfo(String kind, String title) {
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("icon", backend.url() + "static/share/icon.png");
        share.put("summary", "做任务领水滴，果树成熟领奖品");
        share.put("title", title);
        share.put("uri", backend.url() + "garden/" + kind + "?trId=" + trId);
        return share;
    }

    private Map<String, Object> rewardCategories() {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rewardCategoryList", categories);
        result.put("selectedRewardCategoryId", rewardCategoryId == null ? "" : rewardCategoryId);
        return result;
    }

    private Object selectRewardCategory(Call call) {
        if (!treeId.equals(call.param("treeId"))) {
            throw new Backend.Refusal(20002, "果树不存在");
        }
        Map<String, Object> category = category(String.valueOf(call.param("categoryId")));
        if (category == null) {
            throw new Backend.Refusal(20008, "请选择奖品类别");
        }
        rewardCategoryId = (String) category.get("categoryId");
        return Backend.ok(category);
    }

    private static List<Map<String, Object>> reversed(List<Map<String, Object>> list) {
        List<Map<String, Object>> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }
}
