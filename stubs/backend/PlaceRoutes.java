/*
 * Stand-in for the place lists of the app's servers (see Backend) that the orchard's address form
 * picks from: provinces, the cities of a province and the areas of a city (PlaceData), a few of
 * each, looked up by the parent's code.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlaceRoutes {

    /** Each place by the code of the place it lies in ("" for the provinces). */
    private final Map<String, List<Map<String, Object>>> places = new LinkedHashMap<>();

    PlaceRoutes(Backend backend) {
        add("", "33", "浙江省", "浙江");
        add("33", "3301", "杭州市", "杭州");
        add("3301", "330106", "西湖区", "西湖");
        add("3301", "330110", "余杭区", "余杭");
        add("33", "3302", "宁波市", "宁波");
        add("3302", "330203", "海曙区", "海曙");
        add("3302", "330212", "鄞州区", "鄞州");
        add("", "44", "广东省", "广东");
        add("44", "4401", "广州市", "广州");
        add("4401", "440104", "越秀区", "越秀");
        add("4401", "440106", "天河区", "天河");
        add("44", "4403", "深圳市", "深圳");
        add("4403", "440304", "福田区", "福田");
        add("4403", "440305", "南山区", "南山");
        add("", "11", "北京市", "北京");
        add("11", "1101", "北京市", "北京");
        add("1101", "110105", "朝阳区", "朝阳");
        add("1101", "110108", "海淀区", "海淀");
        backend.post("app/common/getProvinceList", call -> Backend.ok(places.get("")));
        backend.post("app/common/getCityList", call -> Backend.ok(in(call.param("provinceCode"))));
        backend.post("app/common/getAreaList", call -> Backend.ok(in(call.param("cityCode"))));
    }

    private void add(String parent, String code, String name, String shortName) {
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("code", code);
        place.put("name", name);
        place.put("shortName", shortName);
        places.computeIfAbsent(parent, key -> new ArrayList<>()).add(place);
    }

    /** The places in the one of that code; none for no code. */
    private List<Map<String, Object>> in(String parent) {
        return parent == null || parent.isEmpty() ? new ArrayList<>() : places.getOrDefault(parent, new ArrayList<>());
    }
}
