/*
 * A named entry for the picker library's IPickerViewData. getPickerViewText returns the name,
 * which has a setter but no plain getter. The nested CityBean holds a city name and a list of area
 * strings. Together they form a three-level tree: this name, its cities, and each city's areas.
 */
package com.norlarix.blibaomerchant.event;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

public class JsonBean implements IPickerViewData {
    private List<JsonBean.CityBean> cityList;
    private String name;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<JsonBean.CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<JsonBean.CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {
        private List<String> area;
        private String name;

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
