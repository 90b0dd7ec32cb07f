/*
 * Parses the bundled region JSON once, on the first getInstance call, into three nested lists
 * indexed alike. Picker positions p, c and d therefore select matching entries in each list. The
 * getters return the live lists, not copies.
 */
package com.evlavik.business.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.business.bean.JsonBean;
import com.evlavik.business.config.BusinessContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The provinces, cities and districts of the region picker, read once from assets/region.json as
 * three parallel lists: provinces[p], cities[p][c], districts[p][c][d].
 */
public class BusinessRegionManager {

    private static BusinessRegionManager instance;

    private final List<JsonBean> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();
    private final List<List<List<String>>> regions = new ArrayList<>();

    /**
     * The first call does the whole file read and parse on the calling thread.
     */
    public static synchronized BusinessRegionManager getInstance() {
        if (instance == null) {
            instance = new BusinessRegionManager();
        }
        return instance;
    }

    private BusinessRegionManager() {
        // Expects an array of provinces, each with a "name" and a "city" array. Each city has a
        // "name" and an "area" array of district names.
        JSONArray data = JSON.parseArray(readAsset("region.json"));
        for (int p = 0; p < data.size(); p++) {
            JSONObject province = data.getJSONObject(p);
            JsonBean bean = new JsonBean();
            bean.setName(province.getString("name"));
            provinces.add(bean);
            // Per-province lists are built fully and then appended, so cities.get(p) and
            // regions.get(p) line up with provinces.get(p). For example, a province with 2 cities
            // adds a 2-entry list to each.
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            JSONArray cityArray = province.getJSONArray("city");
            for (int c = 0; c < cityArray.size(); c++) {
                JSONObject city = cityArray.getJSONObject(c);
                cityNames.add(city.getString("name"));
                cityAreas.add(city.getJSONArray("area").toJavaList(String.class));
            }
            cities.add(cityNames);
            regions.add(cityAreas);
        }
    }

    private static String readAsset(String name) {
        // BusinessContext.context must already be set, which the Application's onCreate does, so
        // this must not run before that.
        try (InputStream in = BusinessContext.context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until read returns -1, then decodes the whole buffer as
            // UTF-8 at once. A multi-byte character split across chunks is therefore still decoded
            // correctly.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception that escapes
            // getInstance.
            throw new IllegalStateException("region data missing", e);
        }
    }

    public List<JsonBean> getProvices() {
        return provinces;
    }

    public List<List<String>> getCitys() {
        return cities;
    }

    public List<List<List<String>>> getRegions() {
        return regions;
    }
}
