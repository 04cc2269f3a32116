/*
 * Stand-in for the orchard's common endpoints of the app's servers (see Backend): the reference
 * lists of languages and industries that the orchard's forms offer.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers both list endpoints with fixed lists built in the constructor, three languages and three
 * industries keyed by iolId, ignoring every request field and header.
 */
public final class CommonRoutes {

    private final List<Map<String, Object>> languages = new ArrayList<>();
    private final List<Map<String, Object>> industries = new ArrayList<>();

    CommonRoutes(Backend backend) {
        addLanguage("zh", "中文", "Chinese");
        addLanguage("en", "英语", "English");
        addLanguage("ja", "日语", "Japanese");
        addIndustry("1", "法律");
        addIndustry("2", "医疗");
        addIndustry("3", "机械");
        backend.post("app/common/getLanList", call -> Backend.ok(languages));
        backend.post("app/common/getIndustryList", call -> Backend.ok(industries));
    }

    private void addLanguage(String iolId, String nameCn, String nameEn) {
        Map<String, Object> language = new LinkedHashMap<>();
        language.put("iolId", iolId);
        language.put("nameCn", nameCn);
        language.put("nameEn", nameEn);
        languages.add(language);
    }

    private void addIndustry(String iolId, String name) {
        Map<String, Object> industry = new LinkedHashMap<>();
        industry.put("iolId", iolId);
        industry.put("name", name);
        industries.add(industry);
    }
}
