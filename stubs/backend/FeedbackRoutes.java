/*
 * Stand-in for the translation feedback endpoints of the app's servers (see Backend): the
 * feedback on sentences a translator translated (source, the translator's text, the reference
 * text), paged by cursor; the rating labels offered for one to three stars; and the translator's
 * rating of a feedback. A rated feedback turns from to-rate (2) to rated (1), and its rating is
 * given back.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FeedbackRoutes {

    public static final String RATED = "1";
    public static final String TO_RATE = "2";

    /** One feedback (FeedbackBean). */
    public static final class Feedback {
        public final String id;
        public final String trId;
        public final String orderId;
        public final String sentenceId;
        public final String srcText;
        public final String peText;
        public final String referText;
        public final String createTime = String.valueOf(System.currentTimeMillis());
        public String status = TO_RATE;
        /** The fields the app keeps its rating input in, sent empty. */
        public final List<Label> labelList = new ArrayList<>();
        public final String remark = "";

        Feedback(String id, String trId, String orderId, String srcText, String peText, String referText) {
            this.id = id;
            this.trId = trId;
            this.orderId = orderId;
            this.sentenceId = "s-" + id;
            this.srcText = srcText;
            this.peText = peText;
            this.referText = referText;
        }
    }

    /** A translator's rating of a feedback (CommitRating). */
    public static final class Rating {
        public String id;
        public String orderId;
        public String rateLabel;
        public float rateStar;
        public String remark;
    }

    /** A rating label (Label): configKey is what a rating's rateLabel lists. */
    public static final class Label {
        public final String configKey;
        public final int configType;
        public final String configValue;
        public final String remark = null;

        Label(String configKey, int configType, String configValue) {
            this.configKey = configKey;
            this.configType = configType;
            this.configValue = configValue;
        }
    }

    private final Backend backend;
    public final List<Feedback> feedback = new ArrayList<>();
    /** The ratings given, by feedback id. */
    public final Map<String, Rating> ratings = new LinkedHashMap<>();
    /** The labels offered for one, two and three stars. */
    public final Map<String, List<Label>> labels = new LinkedHashMap<>();

    FeedbackRoutes(Backend backend) {
        this.backend = backend;
        labels.put("1", List.of(new Label("wrong_meaning", 1, "意思错误"), new Label("missing", 1, "漏译")));
        labels.put("2", List.of(new Label("term_error", 2, "术语错误"), new Label("grammar", 2, "语法问题")));
        labels.put("3", List.of(new Label("not_fluent", 3, "不够通顺"), new Label("style", 3, "风格不符")));
        backend.get("app/sentExample/trSentFeedbackPage", this::page);
        backend.get("app/sentExample/rateLabel", call -> {
            user(call);
            return Backend.ok(labels);
        });
        backend.post("app/sentExample/saveSentFeedbackEvaluate", this::save);
        backend.get("app/sentExample/sentFeedbackEvaluate", this::rating);
    }

    /** Gives the translator trId a feedback on a sentence of order orderId. */
    public Feedback give(String trId, String orderId, String srcText, String peText, String referText) {
        Feedback item = new Feedback(String.valueOf(feedback.size() + 1), trId, orderId, srcText, peText, referText);
        feedback.add(item);
        return item;
    }

    private AccountRoutes.Account user(Call call) {
        return backend.area(AccountRoutes.class).user(call);
    }

    private Feedback own(Call call) {
        String trId = user(call).trId;
        String id = call.param("id");
        return feedback.stream().filter(f -> f.id.equals(id) && f.trId.equals(trId)).findFirst()
                .orElseThrow(() -> new Backend.Refusal(0, "反馈不存在"));
    }

    /** size items of the translator's feedback with that status (any when absent), after the item id. */
    private Object page(Call call) {
        String trId = user(call).trId;
        String status = call.param("status");
        String after = call.param("id");
        int size = Integer.parseInt(call.param("size"));
        List<Feedback> page = new ArrayList<>();
        boolean started = after == null;
        for (Feedback item : feedback) {
            if (!started) {
                started = item.id.equals(after);
                continue;
            }
            if (item.trId.equals(trId) && (status == null || status.equals(item.status)) && page.size() < size) {
                page.add(item);
            }
        }
        return Backend.ok(page);
    }

    private Object save(Call call) {
        Feedback item = own(call);
        int stars = Integer.parseInt(call.param("rateStar"));
        if (stars < 1 || stars > 5) {
            return Backend.failed(0, "请选择评分");
        }
        Rating rating = new Rating();
        rating.id = item.id;
        rating.orderId = call.param("orderId");
        rating.rateStar = stars;
        rating.remark = call.param("remark");
        rating.rateLabel = call.param("rateLabel");
        ratings.put(item.id, rating);
        item.status = RATED;
        return Backend.ok(rating);
    }

    /** The rating of a feedback; no data while it has none. */
    private Object rating(Call call) {
        return Backend.ok(ratings.get(own(call).id));
    }
}
